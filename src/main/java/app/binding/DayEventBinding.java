/*
 * Binds R.layout.layout_day_event, whose FrameLayout root must contain twelve views with fixed
 * IDs: eight TextViews named create_*, a FrameLayout create_view, a LinearLayout list_view, an
 * ImageView no_data_view and a NestedScrollView scroll_view. The static inflate methods create
 * that tree and pass it to bind, the one place where views are looked up. bind returns a binding
 * only when all twelve are found and otherwise throws, so every field of a built binding refers to
 * a view inside the same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DayEventBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView createCloud;

    @NonNull
    public final TextView createGongxu;

    @NonNull
    public final TextView createHetong;

    @NonNull
    public final TextView createJixie;

    @NonNull
    public final TextView createQianzheng;

    @NonNull
    public final TextView createTask;

    /**
     * Unlike the other create_* fields this one is a FrameLayout, so the view under create_view
     * must be of that type.
     */
    @NonNull
    public final FrameLayout createView;

    @NonNull
    public final TextView createWuzi;

    @NonNull
    public final TextView createYonggong;

    @NonNull
    public final LinearLayout listView;

    @NonNull
    public final ImageView noDataView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Takes the root first and then the views in alphabetical field order, the same order bind
     * passes them. Swapping two of the same-typed TextView arguments would still compile but bind
     * the wrong views.
     */
    public DayEventBinding(@NonNull FrameLayout rootView, @NonNull TextView createCloud,
            @NonNull TextView createGongxu, @NonNull TextView createHetong,
            @NonNull TextView createJixie, @NonNull TextView createQianzheng,
            @NonNull TextView createTask, @NonNull FrameLayout createView,
            @NonNull TextView createWuzi, @NonNull TextView createYonggong,
            @NonNull LinearLayout listView, @NonNull ImageView noDataView,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.createCloud = createCloud;
        this.createGongxu = createGongxu;
        this.createHetong = createHetong;
        this.createJixie = createJixie;
        this.createQianzheng = createQianzheng;
        this.createTask = createTask;
        this.createView = createView;
        this.createWuzi = createWuzi;
        this.createYonggong = createYonggong;
        this.listView = listView;
        this.noDataView = noDataView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DayEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without a parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DayEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Attaching, if asked for, happens through
        // addView on the next lines, and only then is parent used directly.
        View root = inflater.inflate(R.layout.layout_day_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DayEventBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing view. For example, if create_view is absent, the six
        // TextView lookups before it succeed and the break leaves id equal to R.id.create_view.
        // The remaining five views are never searched.
        missingId: {
            id = R.id.create_cloud;
            TextView createCloud = ViewBindings.findChildViewById(rootView, id);
            if (createCloud == null) {
                break missingId;
            }

            id = R.id.create_gongxu;
            TextView createGongxu = ViewBindings.findChildViewById(rootView, id);
            if (createGongxu == null) {
                break missingId;
            }

            id = R.id.create_hetong;
            TextView createHetong = ViewBindings.findChildViewById(rootView, id);
            if (createHetong == null) {
                break missingId;
            }

            id = R.id.create_jixie;
            TextView createJixie = ViewBindings.findChildViewById(rootView, id);
            if (createJixie == null) {
                break missingId;
            }

            id = R.id.create_qianzheng;
            TextView createQianzheng = ViewBindings.findChildViewById(rootView, id);
            if (createQianzheng == null) {
                break missingId;
            }

            id = R.id.create_task;
            TextView createTask = ViewBindings.findChildViewById(rootView, id);
            if (createTask == null) {
                break missingId;
            }

            id = R.id.create_view;
            FrameLayout createView = ViewBindings.findChildViewById(rootView, id);
            if (createView == null) {
                break missingId;
            }

            id = R.id.create_wuzi;
            TextView createWuzi = ViewBindings.findChildViewById(rootView, id);
            if (createWuzi == null) {
                break missingId;
            }

            id = R.id.create_yonggong;
            TextView createYonggong = ViewBindings.findChildViewById(rootView, id);
            if (createYonggong == null) {
                break missingId;
            }

            id = R.id.list_view;
            LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.no_data_view;
            ImageView noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            // The found view must be a NestedScrollView; a view of another type under scroll_view
            // fails on this assignment with ClassCastException.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            return new DayEventBinding((FrameLayout) rootView, createCloud, createGongxu,
                    createHetong, createJixie, createQianzheng, createTask, createView, createWuzi,
                    createYonggong, listView, noDataView, scrollView);
        }
        // Only reached through a break, with id naming the missing view. getResourceName resolves
        // it to a readable name, so the thrown message points at the layout entry that has to
        // exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
