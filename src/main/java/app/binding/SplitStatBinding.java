package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;
import v1.c_2;
import v1.d_2;

/**
 * View set of activity_fenbaofang_stat. The constructor checks nothing, so only bind guarantees
 * non-null fields.
 */
public final class SplitStatBinding implements c_2 {

    @n0_2
    public final LinearLayout rootView;

    @n0_2
    public final RecyclerView swipeTarget;

    @n0_2
    public final TitleBar titleBar;

    public SplitStatBinding(@n0_2 LinearLayout rootView,
                             @n0_2 RecyclerView swipeTarget, @n0_2 TitleBar titleBar) {
        this.rootView = rootView;
        this.swipeTarget = swipeTarget;
        this.titleBar = titleBar;
    }

    @Override
    @n0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @n0_2
    public static SplitStatBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static SplitStatBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fenbaofang_stat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static SplitStatBinding bind(@n0_2 View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Views are checked in this order, so when both are missing only swipe_target is
            // reported.
            id = R.id.swipe_target;
            RecyclerView swipeTarget = (RecyclerView) d_2.a(rootView, id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) d_2.a(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new SplitStatBinding((LinearLayout) rootView, swipeTarget, titleBar);
        }
        // getResourceName gives the full name, such as package:id/title_bar, and throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
