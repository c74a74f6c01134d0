/*
 * Wraps one inflated start/end date picker layout with a FrameLayout root. It exposes cancel and
 * confirm TextViews, plus a TextView and LinearLayout container for each of the start and end
 * dates. inflate creates the tree and passes it to bind, which resolves each child by id and
 * throws at the first missing one before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

/**
 * View binding for layout_start_end_date_picker.
 */
final public class StartEndDatePickerBinding implements ViewBinding {
    /**
     * The same view bind received; getRoot returns it as a FrameLayout so no cast is needed.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView dateCancel;
    @NonNull
    public final TextView dateOk;
    @NonNull
    public final TextView endDate;
    @NonNull
    public final LinearLayout endDateView;
    @NonNull
    public final TextView startDate;
    @NonNull
    public final LinearLayout startDateView;

    /**
     * Stores the given views unchecked; the bind path is what guarantees they exist in one tree.
     */
    public StartEndDatePickerBinding(
            @NonNull FrameLayout root,
            @NonNull TextView dateCancel,
            @NonNull TextView dateOk,
            @NonNull TextView endDate,
            @NonNull LinearLayout endDateView,
            @NonNull TextView startDate,
            @NonNull LinearLayout startDateView
    ) {
        this.root = root;
        this.dateCancel = dateCancel;
        this.dateOk = dateOk;
        this.endDate = endDate;
        this.endDateView = endDateView;
        this.startDate = startDate;
        this.startDateView = startDateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static StartEndDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StartEndDatePickerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot stays false so the returned view is the layout root, not parent; attaching
        // happens afterwards by hand. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_start_end_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StartEndDatePickerBinding bind(@NonNull View rootView) {
        // Lookups use one reused id so each exception names the id that failed, e.g. a missing
        // end_date is reported before start_date because it is checked first.
        int id;
        id = R.id.date_cancel;
        // findChildViewById searches only descendants of rootView and yields null on no match.
        TextView dateCancel = ViewBindings.findChildViewById(rootView, id);
        if (dateCancel == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.date_ok;
        TextView dateOk = ViewBindings.findChildViewById(rootView, id);
        if (dateOk == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.end_date;
        TextView endDate = ViewBindings.findChildViewById(rootView, id);
        if (endDate == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.end_date_view;
        LinearLayout endDateView = ViewBindings.findChildViewById(rootView, id);
        if (endDateView == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.start_date;
        TextView startDate = ViewBindings.findChildViewById(rootView, id);
        if (startDate == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.start_date_view;
        LinearLayout startDateView = ViewBindings.findChildViewById(rootView, id);
        if (startDateView == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }


        // The cast throws ClassCastException unless rootView is a FrameLayout.
        return new StartEndDatePickerBinding(
                (FrameLayout) rootView,
                dateCancel,
                dateOk,
                endDate,
                endDateView,
                startDate,
                startDateView
        );
    }
}
