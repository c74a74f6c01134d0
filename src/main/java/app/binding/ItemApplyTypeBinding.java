/*
 * Binds the item_apply_type_7 layout's eleven named views into final fields under a FrameLayout
 * root. inflate creates the hierarchy detached, optionally adds it to the parent, then hands it to
 * bind. bind looks up each id in turn and either constructs the binding or throws, naming the
 * first id it could not find.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemApplyTypeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final LinearLayout customList;

    @NonNull
    public final TextView date;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final TextView inTime;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView name2;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView outTime;

    @NonNull
    public final ImageView redPoint;

    @NonNull
    public final TextView state;

    /**
     * Does no checks; only bind verifies that each view was found before calling this.
     */
    public ItemApplyTypeBinding(@NonNull FrameLayout root, @NonNull RoundedImageView avatar,
            @NonNull LinearLayout customList, @NonNull TextView date,
            @NonNull RelativeLayout header, @NonNull TextView inTime, @NonNull TextView name,
            @NonNull TextView name2, @NonNull TextView number, @NonNull TextView outTime,
            @NonNull ImageView redPoint, @NonNull TextView state) {
        this.root = root;
        this.avatar = avatar;
        this.customList = customList;
        this.date = date;
        this.header = header;
        this.inTime = inTime;
        this.name = name;
        this.name2 = name2;
        this.number = number;
        this.outTime = outTime;
        this.redPoint = redPoint;
        this.state = state;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() { return root; }

    @NonNull
    public static ItemApplyTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root is returned detached and without
        // container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemApplyTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout name differs from the class name; pointing this at another layout still
        // compiles, but bind then fails on the first id that layout lacks.
        View root = inflater.inflate(R.layout.item_apply_type_7, parent, false);
        // A null parent with attachToParent true throws NullPointerException here, after inflation
        // has already happened.
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static ItemApplyTypeBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still identifies the view that was not
        // found.
        int id;
        missingId:
        {
            // Checked from avatar through state, and the first null stops the search: if red_point
            // and state are both absent, only red_point is named.
            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.custom_list;
            LinearLayout customList = ViewBindings.findChildViewById(rootView, id);
            if (customList == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.in_time;
            TextView inTime = ViewBindings.findChildViewById(rootView, id);
            if (inTime == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_2;
            TextView name2 = ViewBindings.findChildViewById(rootView, id);
            if (name2 == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }
            id = R.id.out_time;
            TextView outTime = ViewBindings.findChildViewById(rootView, id);
            if (outTime == null) {
                break missingId;
            }


            id = R.id.red_point;
            ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
            if (redPoint == null) {
                break missingId;
            }

            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            // Runs only after all eleven lookups succeed. The cast throws ClassCastException if
            // the layout's root is not a FrameLayout. Seven of these arguments are TextViews, so
            // swapping two of them would compile unnoticed.
            return new ItemApplyTypeBinding((FrameLayout) rootView, avatar, customList, date,
                    header, inTime, name, name2, number, outTime, redPoint, state);
        }
        // Produces a message such as the prefix followed by the package-qualified name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
