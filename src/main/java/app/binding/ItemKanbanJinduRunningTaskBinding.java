/*
 * Binds one item_kanban_jindu_running_task layout to typed fields: a rounded avatar image and the
 * name, percent and title text views under a LinearLayout root. A binding is created either
 * through inflate, which builds the tree and calls bind, or through bind alone for a tree that
 * already exists. Either way, all four children must be present or no binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemKanbanJinduRunningTaskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * If the view at the avatar id is a different class from RoundedImageView, the assignment in
     * bind throws ClassCastException rather than reporting a missing view.
     */
    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView percent;

    @NonNull
    public final TextView title;

    public ItemKanbanJinduRunningTaskBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView avatar, @NonNull TextView name, @NonNull TextView percent,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
        this.percent = percent;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKanbanJinduRunningTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is detached and the root's layout_ attributes
        // from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKanbanJinduRunningTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_kanban_jindu_running_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKanbanJinduRunningTaskBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            // A null from any lookup jumps past the constructor call to the error path, so a
            // partial binding is never created.
            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.percent;
            TextView percent = ViewBindings.findChildViewById(rootView, id);
            if (percent == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemKanbanJinduRunningTaskBinding((LinearLayout) rootView, avatar, name,
                    percent, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so bind's @NonNull result holds for every
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
