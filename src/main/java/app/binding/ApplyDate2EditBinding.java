/*
 * Wraps one inflated date-edit layout and exposes its root LinearLayout and four required child
 * views as typed final fields. Callers use an inflate overload, which builds the view tree and
 * passes it to bind, or call bind directly on a tree they already have. bind resolves each child
 * by id, throws on the first one it cannot find, and only then builds the binding.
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

/**
 * View binding for layout_apply_date_2_edit.
 */
final public class ApplyDate2EditBinding implements ViewBinding {
    /**
     * The same object bind received as rootView, so getRoot returns exactly the view tree the
     * layout produced.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout dateView;
    @NonNull
    public final TextView required;
    @NonNull
    public final TextView title;

    public ApplyDate2EditBinding(
            @NonNull LinearLayout root,
            @NonNull TextView dateText,
            @NonNull LinearLayout dateView,
            @NonNull TextView required,
            @NonNull TextView title
    ) {
        this.root = root;
        this.dateText = dateText;
        this.dateView = dateView;
        this.required = required;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ApplyDate2EditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplyDate2EditBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is passed as false so inflate returns the layout's own root rather than
        // parent, which bind needs; parent, if given, still supplies layout params. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_apply_date_2_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplyDate2EditBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and reuse id, so the exception names the first missing one,
        // e.g. a message ending in id/date_view.
        int id;
        id = R.id.date_text;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.date_view;
        LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
        if (dateView == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.required;
        TextView required = ViewBindings.findChildViewById(rootView, id);
        if (required == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }


        // The cast throws ClassCastException unless rootView is a LinearLayout.
        return new ApplyDate2EditBinding(
                (LinearLayout) rootView,
                dateText,
                dateView,
                required,
                title
        );
    }
}
