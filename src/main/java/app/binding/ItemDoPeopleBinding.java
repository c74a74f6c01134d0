/*
 * Binds the item_do_people layout, whose root is a LinearLayout. bind looks up avatar and name by
 * id and stores them with the root, and inflate creates the tree before calling bind. A missing
 * view ends binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder for the LinearLayout root and its two child views.
 */
public final class ItemDoPeopleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView name;

    public ItemDoPeopleBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDoPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDoPeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the item root is returned; attaching happens below only on
        // request, and a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_do_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDoPeopleBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // If name is the view missing, avatar resolves first, id is left at R.id.name, and that is
        // the id reported.
        missingId: {
            id = R.id.avatar;
            RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, not FrameLayout as in several other item bindings,
            // so the layout must keep that root class.
            return new ItemDoPeopleBinding((LinearLayout) rootView, avatar, name);
        }
        // Runs only after a break and reports the failing id by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
