/*
 * Holds typed references to the views of one item_banzu_daka layout: a rounded avatar image,
 * several text views, three image views and a see_image container. inflate builds the tree from
 * the layout and passes its root to bind. bind looks up the nine children in a fixed order and
 * constructs the binding only once every one is found. The fields are final, so the view
 * references stay the same for the life of the binding.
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

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBanzuDakaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    /**
     * Bound to the chuchang_time id rather than to an id that matches its own name, so searching
     * the layout for exit_time finds nothing.
     */
    @NonNull
    public final TextView exitTime;

    @NonNull
    public final TextView gongri;

    @NonNull
    public final ImageView jia;

    @NonNull
    public final ImageView jian;

    @NonNull
    public final TextView jinchangTime;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout seeImage;

    @NonNull
    public final ImageView select;

    public ItemBanzuDakaBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView avatar, @NonNull TextView exitTime, @NonNull TextView gongri,
            @NonNull ImageView jia, @NonNull ImageView jian, @NonNull TextView jinchangTime,
            @NonNull TextView name, @NonNull LinearLayout seeImage, @NonNull ImageView select) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.exitTime = exitTime;
        this.gongri = gongri;
        this.jia = jia;
        this.jian = jian;
        this.jinchangTime = jinchangTime;
        this.name = name;
        this.seeImage = seeImage;
        this.select = select;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBanzuDakaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes from the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBanzuDakaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_banzu_daka, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBanzuDakaBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first missing id, so when several views
            // are absent the error names only the earliest of them.
            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.chuchang_time;
            TextView exitTime = ViewBindings.findChildViewById(rootView, id);
            if (exitTime == null) {
                break missingId;
            }

            id = R.id.gongri;
            TextView gongri = ViewBindings.findChildViewById(rootView, id);
            if (gongri == null) {
                break missingId;
            }

            id = R.id.jia;
            ImageView jia = ViewBindings.findChildViewById(rootView, id);
            if (jia == null) {
                break missingId;
            }

            id = R.id.jian;
            ImageView jian = ViewBindings.findChildViewById(rootView, id);
            if (jian == null) {
                break missingId;
            }

            id = R.id.jinchang_time;
            TextView jinchangTime = ViewBindings.findChildViewById(rootView, id);
            if (jinchangTime == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.see_image;
            LinearLayout seeImage = ViewBindings.findChildViewById(rootView, id);
            if (seeImage == null) {
                break missingId;
            }

            id = R.id.select;
            ImageView select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            return new ItemBanzuDakaBinding((LinearLayout) rootView, avatar, exitTime, gongri, jia,
                    jian, jinchangTime, name, seeImage, select);
        }
        // getResourceName turns the int id into its full package:type/entry name. For example, a
        // missing avatar gives a message ending in id/avatar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
