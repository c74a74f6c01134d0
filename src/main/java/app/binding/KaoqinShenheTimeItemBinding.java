/*
 * Holds the day TextView and two plain Views, point and today, of the item_kaoqin_shenhe_time
 * layout. bind finds them under a LinearLayout root in that order and throws on the first one
 * missing. inflate creates the layout and passes it to bind.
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

public final class KaoqinShenheTimeItemBinding implements ViewBinding {
    @NonNull
    public final TextView day;

    /**
     * point and today are typed as View. Any view class under these ids is accepted, and callers
     * get only the View methods without a cast.
     */
    @NonNull
    public final View point;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View today;

    public KaoqinShenheTimeItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull View view, @NonNull View view2) {
        this.root = linearLayout;
        this.day = textView;
        this.point = view;
        this.today = view2;
    }

    @NonNull
    public static KaoqinShenheTimeItemBinding bind(@NonNull View view) {
        int missingId = R.id.day;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.day);
        if (textView != null) {
            missingId = R.id.point;
            // No cast follows these two lookups, so only a missing id, never a wrong view class,
            // can fail here.
            View pointView = ViewBindings.findChildViewById(view, R.id.point);
            if (pointView != null) {
                missingId = R.id.today;
                View todayView = ViewBindings.findChildViewById(view, R.id.today);
                if (todayView != null) {
                    // Reached only when all three views exist. The root must be a LinearLayout, or
                    // this cast throws.
                    return new KaoqinShenheTimeItemBinding((LinearLayout) view, textView, pointView, todayView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static KaoqinShenheTimeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static KaoqinShenheTimeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_kaoqin_shenhe_time, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
