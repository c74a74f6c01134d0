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

// Binding Android view to the layout: res/layout/layout_wuzi_yes_no_edit_3.xml.
public final class WuziYesNoEditBinding implements ViewBinding {
    // Holds the root view for this layout.
    @NonNull
    public final LinearLayout rootLayout;

    // References a child view with ID "no" from the layout.
    @NonNull
    public final TextView no;

    // References a child view with ID "required" from the layout.
    @NonNull
    public final TextView required;

    // References a child view with ID "title" from the layout.
    @NonNull
    public final TextView title;

    // References a child view with ID "yes" from the layout.
    @NonNull
    public final TextView yes;

    /**
     * Assigns the views as given, without checks. bind() is the path that guarantees each one was
     * found.
     */
    public WuziYesNoEditBinding(@NonNull LinearLayout rootView, @NonNull TextView no,
                                @NonNull TextView required, @NonNull TextView title, @NonNull TextView yes) {
        // Initialize final fields with the bound views.
        this.rootLayout = rootView;
        this.no = no;
        this.required = required;
        this.title = title;
        this.yes = yes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Return this binding's root view.
        return rootLayout;
    }

    // Inflate the layout without attaching it to a parent.
    @NonNull
    public static WuziYesNoEditBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves root without parent-generated layout params.
        return inflate(inflater, null, false);
    }

    // Inflate the layout and optionally attach it to a parent.
    @NonNull
    public static WuziYesNoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflate the layout resource into a View hierarchy.
        View root = inflater.inflate(R.layout.layout_wuzi_yes_no_edit_3, parent, false);
        // The inflater never attaches, which keeps root as the layout's own view. parent must be
        // non-null when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Bind an inflated view to this binding.
    @NonNull
    public static WuziYesNoEditBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being resolved, so the error below can name the first one that
        // failed.
        int id;
        missing_id:
        {
            // Resolve child view "no" by ID from the inflated layout.
            id = R.id.no;
            // The expected class comes from this assignment. A non-TextView with the ID "no"
            // throws ClassCastException.
            TextView no = ViewBindings.findChildViewById(rootView, id);
            if (no == null) {
                break missing_id;
            }

            // Resolve child view "required" by ID from the inflated layout.
            id = R.id.required;
            TextView required = ViewBindings.findChildViewById(rootView, id);
            if (required == null) {
                break missing_id;
            }

            // Resolve child view "title" by ID from the inflated layout.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missing_id;
            }

            // Resolve child view "yes" by ID from the inflated layout.
            id = R.id.yes;
            TextView yes = ViewBindings.findChildViewById(rootView, id);
            if (yes == null) {
                break missing_id;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new WuziYesNoEditBinding((LinearLayout) rootView, no, required, title, yes);
        }
        // Reached when a required child view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID in lookup order is reported, even if later ones are also
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
