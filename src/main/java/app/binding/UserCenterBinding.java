/*
 * Binds the activity_user_center layout, rooted at a LinearLayout, to thirteen required children.
 * Two of them, banzuLayout and guanliLayout, are bindings for nested layouts, built by their own
 * bind from the view under banzu_layout and guanli_layout. inflate creates the tree, and bind
 * looks up each id in order and returns only a complete instance. A gap in this layout ends
 * binding with a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class UserCenterBinding implements ViewBinding {

    /** The root view. */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout aboutUs;

    /**
     * The layout must use RoundedImageView under avatar, or the typed lookup throws
     * ClassCastException.
     */
    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LayoutSelfBanzuBinding banzuLayout;

    @NonNull
    public final TextView group;

    @NonNull
    public final SelfGuanliBinding guanliLayout;

    /**
     * logoff is a LinearLayout while logout is a TextView; the two ids differ only in their
     * endings, so check which one a change targets.
     */
    @NonNull
    public final LinearLayout logoff;

    @NonNull
    public final TextView logout;

    @NonNull
    public final LinearLayout modifyPassword;

    @NonNull
    public final TextView name;

    /**
     * redPoint is held as a plain View, so only View methods such as setVisibility are available
     * without a cast.
     */
    @NonNull
    public final View redPoint;

    @NonNull
    public final LinearLayout userInfo;

    @NonNull
    public final TextView userInfoText;

    /**
     * Takes fourteen references in field order. The nested parameters are binding objects, not
     * their root views, so a direct caller must bind those layouts first.
     */
    public UserCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUs,
            @NonNull RoundedImageView avatar, @NonNull ImageView back,
            @NonNull LayoutSelfBanzuBinding banzuLayout, @NonNull TextView group,
            @NonNull SelfGuanliBinding guanliLayout, @NonNull LinearLayout logoff,
            @NonNull TextView logout, @NonNull LinearLayout modifyPassword, @NonNull TextView name,
            @NonNull View redPoint, @NonNull LinearLayout userInfo,
            @NonNull TextView userInfoText) {
        this.rootView = rootView;
        this.aboutUs = aboutUs;
        this.avatar = avatar;
        this.back = back;
        this.banzuLayout = banzuLayout;
        this.group = group;
        this.guanliLayout = guanliLayout;
        this.logoff = logoff;
        this.logout = logout;
        this.modifyPassword = modifyPassword;
        this.name = name;
        this.redPoint = redPoint;
        this.userInfo = userInfo;
        this.userInfoText = userInfoText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind always receives the layout root; addView then
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCenterBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on a break it holds the missing id; on success
        // the block returns and the code after it is skipped.
        int id;
        missingId: {
            id = R.id.about_us;
            LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
            if (aboutUs == null) {
                break missingId;
            }

            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.banzu_layout;
            View banzuLayout = ViewBindings.findChildViewById(rootView, id);
            if (banzuLayout == null) {
                break missingId;
            }
            // Built as soon as banzu_layout is found, before group and the later ids are checked,
            // so any failure in its bind surfaces ahead of a later missing id in this layout.
            LayoutSelfBanzuBinding binding_banzuLayout = LayoutSelfBanzuBinding.bind(banzuLayout);

            id = R.id.group;
            TextView group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.guanli_layout;
            View guanliLayout = ViewBindings.findChildViewById(rootView, id);
            if (guanliLayout == null) {
                break missingId;
            }
            // Same pattern for guanli_layout: the found view is handed to SelfGuanliBinding.bind,
            // and only the resulting binding is stored.
            SelfGuanliBinding binding_guanliLayout = SelfGuanliBinding.bind(guanliLayout);

            id = R.id.logoff;
            LinearLayout logoff = ViewBindings.findChildViewById(rootView, id);
            if (logoff == null) {
                break missingId;
            }

            id = R.id.logout;
            TextView logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.modify_password;
            LinearLayout modifyPassword = ViewBindings.findChildViewById(rootView, id);
            if (modifyPassword == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.red_point;
            View redPoint = ViewBindings.findChildViewById(rootView, id);
            if (redPoint == null) {
                break missingId;
            }

            id = R.id.user_info;
            LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }

            id = R.id.user_info_text;
            TextView userInfoText = ViewBindings.findChildViewById(rootView, id);
            if (userInfoText == null) {
                break missingId;
            }

            // The cast lets getRoot() return a LinearLayout; a different root class throws
            // ClassCastException here, after all lookups have passed.
            return new UserCenterBinding((LinearLayout) rootView, aboutUs, avatar, back,
                    binding_banzuLayout, group, binding_guanliLayout, logoff, logout,
                    modifyPassword, name, redPoint, userInfo, userInfoText);
        }
        // Example: all ids up to name are found but red_point is absent; id equals R.id.red_point,
        // and the message ends in id/red_point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
