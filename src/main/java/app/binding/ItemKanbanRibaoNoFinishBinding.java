/*
 * Binds the item_kanban_ribao_no_finish layout. inflate creates the view tree, and bind looks up
 * avatar, date, name and title by id, then stores them with the LinearLayout root in final fields.
 * The first lookup that returns null ends binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder for the LinearLayout root and four child views.
 */
public final class ItemKanbanRibaoNoFinishBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView title;

    public ItemKanbanRibaoNoFinishBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView avatar, @NonNull TextView date, @NonNull TextView name,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.date = date;
        this.name = name;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKanbanRibaoNoFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKanbanRibaoNoFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the returned view is the item root; attachToParent
        // then adds it by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_kanban_ribao_no_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKanbanRibaoNoFinishBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is reassigned before every lookup. For example, if title is absent, avatar, date and
        // name resolve, id stays R.id.title, and the message names title.
        missingId: {
            id = R.id.avatar;
            RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four views are found; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemKanbanRibaoNoFinishBinding((LinearLayout) rootView, avatar, date, name,
                    title);
        }
        // Runs only after a break and converts the id left in id to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
