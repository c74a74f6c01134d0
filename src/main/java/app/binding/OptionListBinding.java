/*
 * Inflates or wraps the layout_option_view layout, a FrameLayout root holding one LinearLayout
 * with id list_view. The inflate overloads inflate the layout and pass the root to bind, which
 * either finds list_view and builds the binding or throws naming the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class OptionListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Bound to id list_view. Although the name suggests a list, it is a plain LinearLayout, so any
     * rows must be added to it as child views.
     */
    @NonNull
    public final LinearLayout listView;

    public OptionListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; with attachToParent true and a null parent,
        // addView fails.
        View root = inflater.inflate(R.layout.layout_option_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionListBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.list_view;
            LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; a different root type throws
            // ClassCastException.
            return new OptionListBinding((FrameLayout) rootView, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
