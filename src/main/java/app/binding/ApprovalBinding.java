package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import v1.c_2;
import v1.d_2;

/**
 * Binding for activity_shen_pi. The LinearLayout root and all eight named child views are
 * required.
 */
public final class ApprovalBinding implements c_2 {

    @n0_2
    public final LinearLayout rootView;

    @n0_2
    public final LinearLayout addApply;

    @n0_2
    public final ImageView back;

    @n0_2
    public final RecyclerView recyclerView;

    @n0_2
    public final ImageView redPoint;

    @n0_2
    public final View statusBarHeight;

    @n0_2
    public final TextView title;

    @n0_2
    public final TextView titleBarShenpi;

    @n0_2
    public final FrameLayout toReviewView;

    /**
     * The constructor stores references as given; nothing checks them for null.
     */
    public ApprovalBinding(@n0_2 LinearLayout rootView, @n0_2 LinearLayout addApply,
                           @n0_2 ImageView back, @n0_2 RecyclerView recyclerView,
                           @n0_2 ImageView redPoint, @n0_2 View statusBarHeight,
                           @n0_2 TextView title, @n0_2 TextView titleBarShenpi,
                           @n0_2 FrameLayout toReviewView) {
        this.rootView = rootView;
        this.addApply = addApply;
        this.back = back;
        this.recyclerView = recyclerView;
        this.redPoint = redPoint;
        this.statusBarHeight = statusBarHeight;
        this.title = title;
        this.titleBarShenpi = titleBarShenpi;
        this.toReviewView = toReviewView;
    }

    @Override
    @n0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @n0_2
    public static ApprovalBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static ApprovalBinding inflate(@n0_2 LayoutInflater inflater,
                                                @p0_2 ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. When attachToParent is true, addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_shen_pi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static ApprovalBinding bind(@n0_2 View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups stop at the first null in this order, so add_apply is reported ahead of any
            // later missing view.
            id = R.id.add_apply;
            LinearLayout addApply = (LinearLayout) d_2.a(rootView, id);
            if (addApply == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = (ImageView) d_2.a(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.red_point;
            ImageView redPoint = (ImageView) d_2.a(rootView, id);
            if (redPoint == null) {
                break missingId;
            }

            id = R.id.status_bar_height;
            // Kept as a plain View, so any widget type with this id passes.
            View statusBarHeight = d_2.a(rootView, id);
            if (statusBarHeight == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) d_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar_shenpi;
            TextView titleBarShenpi = (TextView) d_2.a(rootView, id);
            if (titleBarShenpi == null) {
                break missingId;
            }

            id = R.id.to_review_view;
            FrameLayout toReviewView = (FrameLayout) d_2.a(rootView, id);
            if (toReviewView == null) {
                break missingId;
            }

            // The root cast runs only after every child is found. A root of another type throws
            // ClassCastException.
            return new ApprovalBinding((LinearLayout) rootView, addApply, back, recyclerView, redPoint,
                    statusBarHeight, title, titleBarShenpi, toReviewView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as a NullPointerException carrying the resource name, for example
        // package:id/red_point.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
