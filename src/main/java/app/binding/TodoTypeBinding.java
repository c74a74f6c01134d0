/*
 * Inflates or wraps the layout_todo_type_2 layout, a LinearLayout root with one required TextView,
 * content. Both inflate overloads end in bind, which either finds content and builds the binding
 * or throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class TodoTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound to id content, which bind searches for below the root.
     */
    @NonNull
    public final TextView content;

    public TodoTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TodoTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TodoTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater; the attach step below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_todo_type_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TodoTypeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new TodoTypeBinding((LinearLayout) rootView, content);
        }
        // Reached only through the break, so id is the content id; the thrown message carries its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
