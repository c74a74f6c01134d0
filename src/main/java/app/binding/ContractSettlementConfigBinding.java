/*
 * Turns the activity_hetong_jiesuan_config layout into a holder of seventeen typed view
 * references: the FrameLayout root, the ok TextView, and five numbered groups, each of an avatar
 * image, a name text and a RoundLinearLayout. Callers either inflate through one of the two
 * inflate overloads or wrap an existing tree with bind. Every path ends in bind, which resolves
 * sixteen child ids in a fixed order and either returns a fully populated instance or throws,
 * naming the first id it could not find. Fields are final and set only by the constructor, so a
 * binding stays tied to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.RoundLinearLayout;

/**
 * Implements ViewBinding so that code working with any binding can reach the root through getRoot
 * without knowing this concrete layout.
 */
public final class ContractSettlementConfigBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Bound to the child with id ok; the field name and the id differ.
     */
    @NonNull
    public final TextView okButton;

    /**
     * Each of the five user groups is three fields bound to ids user_N_avatar, user_N_name and
     * user_N_view, with N from 1 to 5. The digit in each field name matches the digit in its id.
     */
    @NonNull
    public final RoundedImageView user1Avatar;

    @NonNull
    public final TextView user1Name;

    @NonNull
    public final RoundLinearLayout user1View;

    @NonNull
    public final RoundedImageView user2Avatar;

    @NonNull
    public final TextView user2Name;

    @NonNull
    public final RoundLinearLayout user2View;

    @NonNull
    public final RoundedImageView user3Avatar;

    @NonNull
    public final TextView user3Name;

    @NonNull
    public final RoundLinearLayout user3View;

    @NonNull
    public final RoundedImageView user4Avatar;

    @NonNull
    public final TextView user4Name;

    @NonNull
    public final RoundLinearLayout user4View;

    @NonNull
    public final RoundedImageView user5Avatar;

    @NonNull
    public final TextView user5Name;

    @NonNull
    public final RoundLinearLayout user5View;

    /**
     * Stores the arguments as given and does no checks of its own; only bind guarantees that each
     * argument was actually found in the tree.
     */
    public ContractSettlementConfigBinding(@NonNull FrameLayout rootView,
            @NonNull TextView okButton, @NonNull RoundedImageView user1Avatar,
            @NonNull TextView user1Name, @NonNull RoundLinearLayout user1View,
            @NonNull RoundedImageView user2Avatar, @NonNull TextView user2Name,
            @NonNull RoundLinearLayout user2View, @NonNull RoundedImageView user3Avatar,
            @NonNull TextView user3Name, @NonNull RoundLinearLayout user3View,
            @NonNull RoundedImageView user4Avatar, @NonNull TextView user4Name,
            @NonNull RoundLinearLayout user4View, @NonNull RoundedImageView user5Avatar,
            @NonNull TextView user5Name, @NonNull RoundLinearLayout user5View) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.user1Avatar = user1Avatar;
        this.user1Name = user1Name;
        this.user1View = user1View;
        this.user2Avatar = user2Avatar;
        this.user2Name = user2Name;
        this.user2View = user2View;
        this.user3Avatar = user3Avatar;
        this.user3Name = user3Name;
        this.user3View = user3View;
        this.user4Avatar = user4Avatar;
        this.user4Name = user4Name;
        this.user4View = user4View;
        this.user5Avatar = user5Avatar;
        this.user5Name = user5Name;
        this.user5View = user5View;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContractSettlementConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and the
        // root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContractSettlementConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater. Attaching is done separately
        // below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_hetong_jiesuan_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContractSettlementConfigBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.ok;
            // Lookups run in alphabetical id order: ok first, then users 1 to 5, each as avatar,
            // name, view. That order decides which id the error reports. For example, if
            // user_2_name and user_4_view are both absent, user_2_name is looked up fifth and
            // fails first, so only it is reported.
            TextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.user_1_avatar;
            RoundedImageView user1Avatar = ViewBindings.findChildViewById(rootView, id);
            if (user1Avatar == null) {
                break missingId;
            }

            id = R.id.user_1_name;
            TextView user1Name = ViewBindings.findChildViewById(rootView, id);
            if (user1Name == null) {
                break missingId;
            }

            id = R.id.user_1_view;
            RoundLinearLayout user1View = ViewBindings.findChildViewById(rootView, id);
            if (user1View == null) {
                break missingId;
            }

            id = R.id.user_2_avatar;
            RoundedImageView user2Avatar = ViewBindings.findChildViewById(rootView, id);
            if (user2Avatar == null) {
                break missingId;
            }

            id = R.id.user_2_name;
            TextView user2Name = ViewBindings.findChildViewById(rootView, id);
            if (user2Name == null) {
                break missingId;
            }

            id = R.id.user_2_view;
            RoundLinearLayout user2View = ViewBindings.findChildViewById(rootView, id);
            if (user2View == null) {
                break missingId;
            }

            id = R.id.user_3_avatar;
            RoundedImageView user3Avatar = ViewBindings.findChildViewById(rootView, id);
            if (user3Avatar == null) {
                break missingId;
            }

            id = R.id.user_3_name;
            TextView user3Name = ViewBindings.findChildViewById(rootView, id);
            if (user3Name == null) {
                break missingId;
            }

            id = R.id.user_3_view;
            RoundLinearLayout user3View = ViewBindings.findChildViewById(rootView, id);
            if (user3View == null) {
                break missingId;
            }

            id = R.id.user_4_avatar;
            RoundedImageView user4Avatar = ViewBindings.findChildViewById(rootView, id);
            if (user4Avatar == null) {
                break missingId;
            }

            id = R.id.user_4_name;
            TextView user4Name = ViewBindings.findChildViewById(rootView, id);
            if (user4Name == null) {
                break missingId;
            }

            id = R.id.user_4_view;
            RoundLinearLayout user4View = ViewBindings.findChildViewById(rootView, id);
            if (user4View == null) {
                break missingId;
            }

            id = R.id.user_5_avatar;
            RoundedImageView user5Avatar = ViewBindings.findChildViewById(rootView, id);
            if (user5Avatar == null) {
                break missingId;
            }

            id = R.id.user_5_name;
            TextView user5Name = ViewBindings.findChildViewById(rootView, id);
            if (user5Name == null) {
                break missingId;
            }

            id = R.id.user_5_view;
            RoundLinearLayout user5View = ViewBindings.findChildViewById(rootView, id);
            if (user5View == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. Several neighbours share a type, such as
            // the ok button and the name TextViews, so a swapped pair would still compile but
            // would bind the wrong views.
            return new ContractSettlementConfigBinding((FrameLayout) rootView, okButton, user1Avatar,
                    user1Name, user1View, user2Avatar, user2Name, user2View, user3Avatar, user3Name,
                    user3View, user4Avatar, user4Name, user4View, user5Avatar, user5Name, user5View
            );
        }
        // This point is reached only through a break, so id is the first missing one.
        // getResourceName gives the full package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an unchecked NullPointerException, and no partial binding is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
