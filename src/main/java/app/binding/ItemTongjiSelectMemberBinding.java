/*
 * Binds the item_tongji_select_member row: a LinearLayout root holding a RoundedImageView under
 * avatar and a TextView under name. Both inflate overloads end in bind, which finds avatar, then
 * name. bind throws with the resource name of the first id it cannot find, so any binding it
 * returns holds both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTongjiSelectMemberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView name;

    public ItemTongjiSelectMemberBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView avatar, @NonNull TextView name) {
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
    public static ItemTongjiSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached and the XML root's layout_ attributes are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTongjiSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the row's own root; addView then attaches it,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_tongji_select_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTongjiSelectMemberBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, so a row lacking avatar reports avatar, and one with avatar but
        // no name reports name.
        int id;
        missingId: {
            id = R.id.avatar;
            // The element with id avatar must be a RoundedImageView or a subclass; a plain
            // ImageView there throws ClassCastException at this assignment.
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemTongjiSelectMemberBinding((LinearLayout) rootView, avatar, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
