/*
 * Binds R.layout.item_todo_gongzhong, a LinearLayout root with three TextViews named count, title
 * and type. Both inflate overloads hand the new tree to bind, which fills the fields only if all
 * three IDs resolve under the root.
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

public final class TodoItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView type;

    /**
     * Assigns the views without checks, so the guarantee that each field holds the matching view
     * comes only from going through bind.
     */
    public TodoItemBinding2(@NonNull LinearLayout rootView, @NonNull TextView count,
            @NonNull TextView title, @NonNull TextView type) {
        this.rootView = rootView;
        this.count = count;
        this.title = title;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TodoItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attach, so the returned root
        // is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TodoItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_todo_gongzhong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TodoItemBinding2 bind(@NonNull View rootView) {
        int id;
        // count is tried first, then title, then type. The first miss ends the block and leaves
        // its ID in id for the message below.
        missingId: {
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            return new TodoItemBinding2((LinearLayout) rootView, count, title, type);
        }
        // Reached only when a lookup failed; the thrown NullPointerException carries the missing
        // view's resource name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
