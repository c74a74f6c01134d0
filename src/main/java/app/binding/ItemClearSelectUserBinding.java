/*
 * Binds the item_clear_select_user layout. bind looks up three child views, avatar, clear and
 * name, and stores them with the FrameLayout root; inflate creates the tree first. The first id
 * that resolves to nothing ends binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder for the root and its three child views.
 */
public final class ItemClearSelectUserBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView clear;

    @NonNull
    public final TextView name;

    public ItemClearSelectUserBinding(@NonNull FrameLayout rootView,
            @NonNull RoundedImageView avatar, @NonNull TextView clear, @NonNull TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.clear = clear;
        this.name = name;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClearSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClearSelectUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned view is the item's root; a parent, when
        // given, only provides layout params.
        View root = inflater.inflate(R.layout.item_clear_select_user, parent, false);
        // Passing true here requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClearSelectUserBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id keeps the last id tried, so at a break it names the view that was missing. For
        // example, if clear is missing, avatar resolves, id becomes R.id.clear, and the message
        // names it.
        missingId: {
            id = R.id.avatar;
            RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.clear;
            TextView clear = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Reached only when all three views exist; the root must be a FrameLayout for the cast
            // to pass.
            return new ItemClearSelectUserBinding((FrameLayout) rootView, avatar, clear, name);
        }
        // Runs only after a break and names the missing id in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
