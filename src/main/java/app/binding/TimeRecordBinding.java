/*
 * Inflates or wraps the layout_jixie_daka_chakan layout, a LinearLayout root with eight required
 * children: a RoundedImageView avatar, five TextViews and two LinearLayouts. The inflate overloads
 * inflate the layout and pass the root to bind. Bind resolves the eight ids in alphabetical order
 * and either returns a complete binding or throws naming the first id it could not find. All
 * fields are final and set once by the constructor.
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

public final class TimeRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The only image child, a RoundedImageView bound to id avatar; every other child is a TextView
     * or a LinearLayout.
     */
    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final LinearLayout endImageView;

    @NonNull
    public final TextView endTime;

    /**
     * hours1 and hours2 are bound to ids hours_1 and hours_2; both are TextViews, so they can be
     * swapped in a constructor call without a compile error.
     */
    @NonNull
    public final TextView hours1;

    @NonNull
    public final TextView hours2;

    @NonNull
    public final TextView name;

    /**
     * Like endImageView, this is a LinearLayout container rather than an image view, despite its
     * name.
     */
    @NonNull
    public final LinearLayout startImageView;

    @NonNull
    public final TextView startTime;

    /**
     * Stores the arguments as given without checking them. Their order matches the alphabetical
     * lookup order in bind, from avatar to startTime.
     */
    public TimeRecordBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
            @NonNull LinearLayout endImageView, @NonNull TextView endTime, @NonNull TextView hours1,
            @NonNull TextView hours2, @NonNull TextView name,
            @NonNull LinearLayout startImageView, @NonNull TextView startTime) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.endImageView = endImageView;
        this.endTime = endTime;
        this.hours1 = hours1;
        this.hours2 = hours2;
        this.name = name;
        this.startImageView = startImageView;
        this.startTime = startTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching is done separately, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_jixie_daka_chakan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeRecordBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then holds its resource id.
        int id;
        missingId: {
            // Lookups stop at the first missing id. For example, if hours_2 and start_time are
            // both missing, hours_2 is the fifth lookup, so it alone is named in the exception.
            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.end_image_view;
            LinearLayout endImageView = ViewBindings.findChildViewById(rootView, id);
            if (endImageView == null) {
                break missingId;
            }

            id = R.id.end_time;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.hours_1;
            TextView hours1 = ViewBindings.findChildViewById(rootView, id);
            if (hours1 == null) {
                break missingId;
            }

            id = R.id.hours_2;
            TextView hours2 = ViewBindings.findChildViewById(rootView, id);
            if (hours2 == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.start_image_view;
            LinearLayout startImageView = ViewBindings.findChildViewById(rootView, id);
            if (startImageView == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new TimeRecordBinding((LinearLayout) rootView, avatar, endImageView, endTime,
                    hours1, hours2, name, startImageView, startTime);
        }
        // Reached only by a break, so id holds the failed lookup; getResourceName supplies its
        // full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
