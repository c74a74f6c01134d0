package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Binding Android view to the layout: res/layout/layout_progressbar_dialog.xml.
public final class ProgressBarDialogBinding implements ViewBinding {
    // Holds the root view for this layout.
    @NonNull
    public final FrameLayout rootLayout;

    // References a child view with ID "loading_image" from the layout.
    @NonNull
    public final ImageView loadingImage;

    // References a child view with ID "loading_text" from the layout.
    @NonNull
    public final TextView loadingText;

    /**
     * Takes already-resolved views and checks none of them for null. bind() only reaches this
     * constructor after both lookups succeed.
     */
    public ProgressBarDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView loadingImage,
                                    @NonNull TextView loadingText) {
        // Initialize final fields with the bound views.
        this.rootLayout = rootView;
        this.loadingImage = loadingImage;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Return this binding's root view.
        return rootLayout;
    }

    // Inflate the layout without attaching it to a parent.
    @NonNull
    public static ProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // Inflate the layout and optionally attach it to a parent.
    @NonNull
    public static ProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflate the layout resource into a View hierarchy.
        View root = inflater.inflate(R.layout.layout_progressbar_dialog, parent, false);
        // The inflater is told not to attach, so it returns the layout's own root rather than
        // parent, and bind() works on that root. When attachToParent is true, parent must not be
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Bind an inflated view to this binding.
    @NonNull
    public static ProgressBarDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the ID of the first view that was not
        // found.
        int id;
        missing_id:
        {
            // Resolve child view "loading_image" by ID from the inflated layout.
            id = R.id.loading_image;
            // The assignment fixes the expected class. A view with this ID but a different class
            // fails here with ClassCastException.
            ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missing_id;
            }

            // Resolve child view "loading_text" by ID from the inflated layout.
            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missing_id;
            }

            // Fails with ClassCastException if the layout root is not a FrameLayout.
            return new ProgressBarDialogBinding((FrameLayout) rootView, loadingImage, loadingText);
        }
        // Reached when a required child view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
