/*
 * Holds typed references to the ten named views of the item_apply_type_4 layout: an avatar, a
 * header row, a custom list container, six text views and one image view. inflate creates the tree
 * and hands it to bind, which looks each id up in a fixed order and, if all are found, passes them
 * to the constructor together with the root. The root must be a FrameLayout, since bind casts it.
 * Each lookup is also cast to the widget type declared here, so a layout whose view under an id
 * has another type fails with a ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApplyType4ItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as the library's rounded image view rather than ImageView, so the layout must use that
     * class under the avatar id.
     */
    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final LinearLayout customList;

    @NonNull
    public final TextView date;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView obj;

    @NonNull
    public final ImageView redPoint;

    @NonNull
    public final TextView state;

    public ApplyType4ItemBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
            @NonNull LinearLayout customList, @NonNull TextView date,
            @NonNull RelativeLayout header, @NonNull TextView money, @NonNull TextView name,
            @NonNull TextView number, @NonNull TextView obj, @NonNull ImageView redPoint,
            @NonNull TextView state) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.customList = customList;
        this.date = date;
        this.header = header;
        this.money = money;
        this.name = name;
        this.number = number;
        this.obj = obj;
        this.redPoint = redPoint;
        this.state = state;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passing no parent means the root's layout_ attributes from the XML are ignored, since
     * LayoutInflater can only build layout params against a parent.
     */
    @NonNull
    public static ApplyType4ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplyType4ItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root instead of parent. Attaching
        // through addView afterwards gives the same result, while bind still receives the right
        // view. Passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_apply_type_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplyType4ItemBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a break reports the missing one.
        int id;
        missingId: {
            // Order matters only for which error appears. If avatar and custom_list are found but
            // date is not, the break leaves id at R.id.date and the thrown message names date,
            // even if later ids are absent too.
            id = R.id.avatar;
            RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.custom_list;
            LinearLayout customList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (customList == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.obj;
            TextView obj = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (obj == null) {
                break missingId;
            }

            id = R.id.red_point;
            ImageView redPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (redPoint == null) {
                break missingId;
            }

            id = R.id.state;
            TextView state = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            // All ten lookups succeeded, but the root cast still fails if the layout's top view is
            // not a FrameLayout.
            return new ApplyType4ItemBinding((FrameLayout) rootView, avatar, customList, date,
                    header, money, name, number, obj, redPoint, state);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
