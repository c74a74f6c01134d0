package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import com.google.android.material.tabs.TabLayout;
import v1.c_2;
import v1.d_2;

/**
 * Binding for activity_my_task. The root must be a LinearLayout, and all eleven child views are
 * required.
 */
public final class MyTaskBinding2 implements c_2 {

    @n0_2
    public final LinearLayout rootView;

    @n0_2
    public final ImageView back;

    @n0_2
    public final TabLayout createTabLayout;

    @n0_2
    public final LinearLayout createTaskView;

    @n0_2
    public final ViewPager createViewpager;

    @n0_2
    public final TextView myCreateTask;

    @n0_2
    public final TextView myTaskText;

    @n0_2
    public final View statusBarHeight;

    @n0_2
    public final TabLayout tabLayout;

    @n0_2
    public final ImageView taskSearch;

    @n0_2
    public final LinearLayout taskView;

    @n0_2
    public final ViewPager viewpager;

    /**
     * No null checks here; bind is the path that guarantees every field is set.
     */
    public MyTaskBinding2(@n0_2 LinearLayout rootView, @n0_2 ImageView back,
                          @n0_2 TabLayout createTabLayout, @n0_2 LinearLayout createTaskView,
                          @n0_2 ViewPager createViewpager, @n0_2 TextView myCreateTask,
                          @n0_2 TextView myTaskText, @n0_2 View statusBarHeight,
                          @n0_2 TabLayout tabLayout, @n0_2 ImageView taskSearch,
                          @n0_2 LinearLayout taskView, @n0_2 ViewPager viewpager) {
        this.rootView = rootView;
        this.back = back;
        this.createTabLayout = createTabLayout;
        this.createTaskView = createTaskView;
        this.createViewpager = createViewpager;
        this.myCreateTask = myCreateTask;
        this.myTaskText = myTaskText;
        this.statusBarHeight = statusBarHeight;
        this.tabLayout = tabLayout;
        this.taskSearch = taskSearch;
        this.taskView = taskView;
        this.viewpager = viewpager;
    }

    @Override
    @n0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @n0_2
    public static MyTaskBinding2 inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static MyTaskBinding2 inflate(@n0_2 LayoutInflater inflater,
                                                @p0_2 ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The root is added by hand below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static MyTaskBinding2 bind(@n0_2 View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Checks follow this order. The first null ends the block, and its id is the one
            // reported.
            id = R.id.back;
            ImageView back = (ImageView) d_2.a(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.create_tab_layout;
            TabLayout createTabLayout = (TabLayout) d_2.a(rootView, id);
            if (createTabLayout == null) {
                break missingId;
            }

            id = R.id.create_task_view;
            LinearLayout createTaskView = (LinearLayout) d_2.a(rootView, id);
            if (createTaskView == null) {
                break missingId;
            }

            id = R.id.create_viewpager;
            // The two ViewPager lookups use separate ids, so create_viewpager and viewpager must
            // each exist in the layout.
            ViewPager createViewpager = (ViewPager) d_2.a(rootView, id);
            if (createViewpager == null) {
                break missingId;
            }

            id = R.id.my_create_task;
            TextView myCreateTask = (TextView) d_2.a(rootView, id);
            if (myCreateTask == null) {
                break missingId;
            }

            id = R.id.my_task_text;
            TextView myTaskText = (TextView) d_2.a(rootView, id);
            if (myTaskText == null) {
                break missingId;
            }

            id = R.id.status_bar_height;
            // No cast: status_bar_height may be any view type, so only its presence is checked.
            View statusBarHeight = d_2.a(rootView, id);
            if (statusBarHeight == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) d_2.a(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.task_search;
            ImageView taskSearch = (ImageView) d_2.a(rootView, id);
            if (taskSearch == null) {
                break missingId;
            }

            id = R.id.task_view;
            LinearLayout taskView = (LinearLayout) d_2.a(rootView, id);
            if (taskView == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = (ViewPager) d_2.a(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root cast happens after the child checks. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new MyTaskBinding2((LinearLayout) rootView, back, createTabLayout, createTaskView,
                    createViewpager, myCreateTask, myTaskText, statusBarHeight, tabLayout, taskSearch,
                    taskView, viewpager);
        }
        // getResourceName throws Resources.NotFoundException if the id is not in the app's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
