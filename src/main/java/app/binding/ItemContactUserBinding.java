/*
 * Gives typed access to the five child views of the item_contact_user layout, whose root is a
 * FrameLayout. Both inflate overloads lead to bind. bind fetches avatar, flag, job, name and phone
 * in that order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemContactUserBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final ImageView flag;

    @NonNull
    public final TextView job;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView phone;

    /**
     * Assigns fields as given; any caller other than bind takes on the job of passing non-null
     * views.
     */
    public ItemContactUserBinding(@NonNull FrameLayout root, @NonNull RoundedImageView avatar,
            @NonNull ImageView flag, @NonNull TextView job, @NonNull TextView name,
            @NonNull TextView phone) {
        this.root = root;
        this.avatar = avatar;
        this.flag = flag;
        this.job = job;
        this.name = name;
        this.phone = phone;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() { return root; }

    @NonNull
    public static ItemContactUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item's own root, which bind needs,
        // rather than the parent.
        View root = inflater.inflate(R.layout.item_contact_user, parent, false);
        // A null parent with attachToParent true fails here with NullPointerException.
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static ItemContactUserBinding bind(@NonNull View rootView) {
        int id;
        // Every break leaves this block for the error path; only a full set of lookups reaches the
        // return inside it.
        missingId:
        {
            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.flag;
            ImageView flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }
            id = R.id.job;
            TextView job = ViewBindings.findChildViewById(rootView, id);
            if (job == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root changes type. job, name and
            // phone are all TextViews, so their order must be matched to the constructor by hand.
            return new ItemContactUserBinding((FrameLayout) rootView, avatar, flag, job, name,
                    phone);
        }
        // id still holds the lookup that failed; for example, it is R.id.job if flag was found but
        // job was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
