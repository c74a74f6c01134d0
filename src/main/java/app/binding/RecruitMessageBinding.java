package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import v1.c_2;
import v1.d_2;

/**
 * Binding for activity_zhaopin_message. The root must be a FrameLayout, and topView wraps an
 * included layout.
 */
public final class RecruitMessageBinding implements c_2 {

    @n0_2
    public final FrameLayout rootView;

    @n0_2
    public final LinearLayout otherView;

    @n0_2
    public final RecyclerView recyclerView;

    @n0_2
    public final TextView title;

    @n0_2
    public final YingpinItemBinding topView;

    public RecruitMessageBinding(@n0_2 FrameLayout rootView,
                             @n0_2 LinearLayout otherView,
                             @n0_2 RecyclerView recyclerView, @n0_2 TextView title,
                             @n0_2 YingpinItemBinding topView) {
        this.rootView = rootView;
        this.otherView = otherView;
        this.recyclerView = recyclerView;
        this.title = title;
        this.topView = topView;
    }

    @Override
    @n0_2
    public FrameLayout getRoot() {
        return rootView;
    }

    @n0_2
    public static RecruitMessageBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static RecruitMessageBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_zhaopin_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static RecruitMessageBinding bind(@n0_2 View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.other_view;
            LinearLayout otherView = (LinearLayout) d_2.a(rootView, id);
            if (otherView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) d_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_view;
            // Looked up as a plain View because YingpinItemBinding.bind binds it as a whole just
            // below. Only top_view itself is checked here.
            View topView = d_2.a(rootView, id);
            if (topView == null) {
                break missingId;
            }
            // Runs only after all four ids are found, so a missing top_view is reported before the
            // nested layout is bound.
            YingpinItemBinding bindingtopView = YingpinItemBinding.bind(topView);

            return new RecruitMessageBinding((FrameLayout) rootView, otherView, recyclerView, title,
                    bindingtopView);
        }
        // The id reported is the first missing one among other_view, recycler_view, title and
        // top_view, in that order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
