package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Binding Android view to the layout: res/layout/activity_create_apply.xml.
public final class CreateApplyBinding implements ViewBinding {
    // Holds the root view for this layout.
    @NonNull
    public final LinearLayout rootLayout;

    // References a child view with ID "content_view" from the layout.
    @NonNull
    public final LinearLayout contentView;

    // References a child view with ID "delete" from the layout.
    @NonNull
    public final TextView delete;

    // References a child view with ID "save" from the layout.
    @NonNull
    public final TextView save;

    // References a child view with ID "submit" from the layout.
    @NonNull
    public final TextView submit;

    // References a child view with ID "title_bar" from the layout.
    @NonNull
    public final TitleBar titleBar;

    /**
     * Assigns the views without null checks. bind() reaches this constructor only after every
     * lookup has returned a view.
     */
    public CreateApplyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
                              @NonNull TextView delete, @NonNull TextView save, @NonNull TextView submit,
                              @NonNull TitleBar titleBar) {
        // Initialize final fields with the bound views.
        this.rootLayout = rootView;
        this.contentView = contentView;
        this.delete = delete;
        this.save = save;
        this.submit = submit;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Return this binding's root view.
        return rootLayout;
    }

    // Inflate the layout without attaching it to a parent.
    @NonNull
    public static CreateApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, root receives no parent-generated layout params.
        return inflate(inflater, null, false);
    }

    // Inflate the layout and optionally attach it to a parent.
    @NonNull
    public static CreateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflate the layout resource into a View hierarchy.
        View root = inflater.inflate(R.layout.activity_create_apply, parent, false);
        // Attaching here rather than in the inflater keeps root as the layout's own LinearLayout.
        // If the inflater attached, it would return parent instead. A true flag requires a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Bind an inflated view to this binding.
    @NonNull
    public static CreateApplyBinding bind(@NonNull View rootView) {
        // Updated before each lookup. After a break, it identifies the view that stopped the
        // binding.
        int id;
        missing_id:
        {
            // Resolve child view "content_view" by ID from the inflated layout.
            id = R.id.content_view;
            // The target class is inferred from this assignment. A view with this ID that is not a
            // LinearLayout throws ClassCastException.
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missing_id;
            }

            // Resolve child view "delete" by ID from the inflated layout.
            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missing_id;
            }

            // Resolve child view "save" by ID from the inflated layout.
            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missing_id;
            }

            // Resolve child view "submit" by ID from the inflated layout.
            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missing_id;
            }

            // Resolve child view "title_bar" by ID from the inflated layout.
            id = R.id.title_bar;
            // TitleBar must be the exact class, or a subclass, used in the layout for this ID.
            // Otherwise the assignment throws ClassCastException.
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missing_id;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new CreateApplyBinding((LinearLayout) rootView, contentView, delete, save, submit, titleBar);
        }
        // Reached when a required child view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses the full resource name, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
