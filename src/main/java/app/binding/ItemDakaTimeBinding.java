/*
 * Gives typed access to the views of one item_daka_time layout: a day TextView and three further
 * views kept as plain View. inflate creates the tree and forwards the root to bind. bind finds the
 * four children in turn and builds the binding, or throws an error naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvolix.rwg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDakaTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView day;

    /**
     * selectDate, timeBg and today are typed as View, so any widget class at those ids binds
     * without a cast, but callers get only View methods such as visibility and background.
     */
    @NonNull
    public final View selectDate;

    @NonNull
    public final View timeBg;

    @NonNull
    public final View today;

    public ItemDakaTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
            @NonNull View selectDate, @NonNull View timeBg, @NonNull View today) {
        this.rootView = rootView;
        this.day = day;
        this.selectDate = selectDate;
        this.timeBg = timeBg;
        this.today = today;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDakaTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDakaTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_daka_time, parent, false);
        // The inflater is always told not to attach, and the root is added here only on request.
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDakaTimeBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.select_date;
            View selectDate = ViewBindings.findChildViewById(rootView, id);
            if (selectDate == null) {
                break missingId;
            }

            id = R.id.time_bg;
            View timeBg = ViewBindings.findChildViewById(rootView, id);
            if (timeBg == null) {
                break missingId;
            }

            id = R.id.today;
            View today = ViewBindings.findChildViewById(rootView, id);
            if (today == null) {
                break missingId;
            }

            // rootView must be the layout's LinearLayout root, or the cast throws
            // ClassCastException.
            return new ItemDakaTimeBinding((LinearLayout) rootView, day, selectDate, timeBg, today);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
