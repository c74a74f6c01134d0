/*
 * Binds the activity_user_info layout to typed fields under a LinearLayout root: a rounded avatar
 * image, a name EditText, a save TextView and an ImageView at to_select_avatar. inflate builds the
 * tree and passes it to bind, which requires all four children before constructing the binding.
 * bind can also wrap a root that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final EditText editName;

    @NonNull
    public final TextView save;

    @NonNull
    public final ImageView toSelectAvatar;

    public UserInfoBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
            @NonNull EditText editName, @NonNull TextView save,
            @NonNull ImageView toSelectAvatar) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.editName = editName;
        this.save = save;
        this.toSelectAvatar = toSelectAvatar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent and no attaching, the form for a root
        // that is not yet placed in any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.avatar;
            // findChildViewById returns the match cast to the variable's type, so a view of
            // another class at the avatar id throws ClassCastException here rather than being
            // reported as missing.
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.edit_name;
            EditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.to_select_avatar;
            ImageView toSelectAvatar = ViewBindings.findChildViewById(rootView, id);
            if (toSelectAvatar == null) {
                break missingId;
            }

            return new UserInfoBinding((LinearLayout) rootView, avatar, editName, save,
                    toSelectAvatar);
        }
        // The message uses the full resource name, so a missing save view reads as the package
        // name followed by :id/save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
