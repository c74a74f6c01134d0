/*
 * Binds the item_my_cloud_image_8 layout, a LinearLayout holding eight RoundedImageView children,
 * to the fields image1 through image8. bind maps image_1 to image_8 onto them one to one in
 * ascending order. It stops at the first absent id with an exception naming it. Both inflate
 * overloads finish by calling bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The eight images are separate fields rather than an array, so code that fills them by position
 * must name each one.
 */
public final class ItemMyCloudImage8Binding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundedImageView image1;

    @NonNull
    public final RoundedImageView image2;

    @NonNull
    public final RoundedImageView image3;

    @NonNull
    public final RoundedImageView image4;

    @NonNull
    public final RoundedImageView image5;

    @NonNull
    public final RoundedImageView image6;

    @NonNull
    public final RoundedImageView image7;

    @NonNull
    public final RoundedImageView image8;

    /**
     * All eight image parameters share one type, so nothing at compile time stops image3 being
     * passed where image4 belongs; position alone decides which field gets which view.
     */
    public ItemMyCloudImage8Binding(@NonNull LinearLayout root,
            @NonNull RoundedImageView image1, @NonNull RoundedImageView image2,
            @NonNull RoundedImageView image3, @NonNull RoundedImageView image4,
            @NonNull RoundedImageView image5, @NonNull RoundedImageView image6,
            @NonNull RoundedImageView image7, @NonNull RoundedImageView image8) {
        this.root = root;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return root; }

    @NonNull
    public static ItemMyCloudImage8Binding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCloudImage8Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the LinearLayout root is returned for bind.
        View root = inflater.inflate(R.layout.item_my_cloud_image_8, parent, false);
        // Fails with NullPointerException when attachToParent is true and parent is null.
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static ItemMyCloudImage8Binding bind(@NonNull View rootView) {
        // Remembers the id under lookup so the failure path can report it.
        int id;
        missingId:
        {
            // Lookups go upward from image_1. With image_5 missing, the error names image_5 even
            // if image_6 to image_8 are missing too, and the four views already found are
            // discarded.
            id = R.id.image_1;
            RoundedImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image_2;
            RoundedImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image_3;
            RoundedImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.image_4;
            RoundedImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.image_5;
            RoundedImageView image5 = ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            id = R.id.image_6;
            RoundedImageView image6 = ViewBindings.findChildViewById(rootView, id);
            if (image6 == null) {
                break missingId;
            }

            id = R.id.image_7;
            RoundedImageView image7 = ViewBindings.findChildViewById(rootView, id);
            if (image7 == null) {
                break missingId;
            }

            id = R.id.image_8;
            RoundedImageView image8 = ViewBindings.findChildViewById(rootView, id);
            if (image8 == null) {
                break missingId;
            }

            // The argument order mirrors the id order image_1 to image_8. The cast requires the
            // layout root to be a LinearLayout.
            return new ItemMyCloudImage8Binding((LinearLayout) rootView, image1, image2, image3,
                    image4, image5, image6, image7, image8);
        }
        // For a missing image_5, the message is the fixed prefix followed by the package-qualified
        // name of image_5.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
