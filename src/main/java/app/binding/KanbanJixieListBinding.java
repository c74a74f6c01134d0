/*
 * Binds R.layout.activity_kanban_lingxing_jixie_list, whose root is a LinearLayout holding a
 * list_title TextView and a list_view LinearLayout. Inflation and binding meet in bind, which
 * builds the object only when both children are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KanbanJixieListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView listTitle;

    @NonNull
    public final LinearLayout listView;

    public KanbanJixieListBinding(@NonNull LinearLayout rootView, @NonNull TextView listTitle,
            @NonNull LinearLayout listView) {
        this.rootView = rootView;
        this.listTitle = listTitle;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KanbanJixieListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root's layout params come only from the layout file
        // itself, and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KanbanJixieListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_kanban_lingxing_jixie_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KanbanJixieListBinding bind(@NonNull View rootView) {
        int id;
        // If list_title is missing, the block is left at once and list_view is never searched, so
        // the message names list_title even when both are absent.
        missingId: {
            id = R.id.list_title;
            TextView listTitle = ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) {
                break missingId;
            }

            id = R.id.list_view;
            LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The cast to LinearLayout relies on the layout's top element; both children were
            // already found under it by this point.
            return new KanbanJixieListBinding((LinearLayout) rootView, listTitle, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
