/*
 * Builds a typed view holder for the activity_shen_pi layout: a LinearLayout root plus eight
 * required child views, exposed as final fields so callers need not call findViewById. Both
 * inflate overloads end in bind. bind looks up each id beneath the root and stops at the first
 * absent one, throwing with its name; otherwise it passes every found view to the constructor.
 * Each instance is tied to the one tree it was built from, and a second inflate yields a separate
 * set of views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApprovalBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout addApply;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView redPoint;

    @NonNull
    public final View statusBarHeight;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleBarShenpi;

    @NonNull
    public final FrameLayout toReviewView;

    /**
     * Stores the references without any lookup or null check, because bind is where absent views
     * are caught. A direct caller must pass views from the same tree in this exact parameter
     * order.
     */
    public ApprovalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addApply,
                           @NonNull ImageView back, @NonNull RecyclerView recyclerView,
                           @NonNull ImageView redPoint, @NonNull View statusBarHeight,
                           @NonNull TextView title, @NonNull TextView titleBarShenpi,
                           @NonNull FrameLayout toReviewView) {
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
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApprovalBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because LayoutInflater.inflate returns the
        // parent instead of the new view when attaching. The parent is still used to build the
        // root's layout params, and attaching is done by hand below so bind receives the inflated
        // root itself.
        View root = inflater.inflate(R.layout.activity_shen_pi, parent, false);
        if (attachToParent) {
            // Attaching needs a parent, so true is meant to be passed together with a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApprovalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Ids are tried in alphabetical order of their names, which is also the constructor's
            // parameter order. If both back and title are absent, only back is reported.
            id = R.id.add_apply;
            // A view found under this id but of another class fails the cast with
            // ClassCastException and never reaches the missing-view message.
            LinearLayout addApply = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (addApply == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.red_point;
            ImageView redPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (redPoint == null) {
                break missingId;
            }

            id = R.id.status_bar_height;
            // Kept as a plain View, so there is no cast and any view class with this id is
            // accepted.
            View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
            if (statusBarHeight == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar_shenpi;
            TextView titleBarShenpi = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleBarShenpi == null) {
                break missingId;
            }

            id = R.id.to_review_view;
            FrameLayout toReviewView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (toReviewView == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout; a different root class fails
            // here with ClassCastException.
            return new ApprovalBinding((LinearLayout) rootView, addApply, back, recyclerView, redPoint,
                    statusBarHeight, title, titleBarShenpi, toReviewView);
        }
        // id still holds the last id tried, which is the absent one. getResourceName turns it into
        // the package:type/entry form, for example ending in id/red_point when only that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
