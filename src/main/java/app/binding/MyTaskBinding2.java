/*
 * Builds a typed holder for activity_my_task: a LinearLayout root plus two parallel sets of
 * TabLayout, ViewPager and LinearLayout container. One set is tabLayout, viewpager and taskView;
 * the other is createTabLayout, createViewpager and createTaskView. Alongside them sit back and
 * search image views, two text views and a status bar spacer view. inflate creates the tree
 * detached, attaches it if asked and calls bind. bind either returns all eleven children or throws
 * naming the first absent id. Connecting each TabLayout to its ViewPager is left to callers; this
 * class only finds the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyTaskBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TabLayout createTabLayout;

    @NonNull
    public final LinearLayout createTaskView;

    @NonNull
    public final ViewPager createViewpager;

    @NonNull
    public final TextView myCreateTask;

    @NonNull
    public final TextView myTaskText;

    @NonNull
    public final View statusBarHeight;

    /**
     * tabLayout and createTabLayout share the TabLayout type, and viewpager and createViewpager
     * share ViewPager, so pairing a tab strip with the other set's pager compiles without error.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView taskSearch;

    @NonNull
    public final LinearLayout taskView;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Twelve parameters, root first, then the children in alphabetical order of their ids. The two
     * TabLayouts and two ViewPagers can be swapped in a call without a compile error, and nothing
     * here validates the arguments.
     */
    public MyTaskBinding2(@NonNull LinearLayout rootView, @NonNull ImageView back,
                          @NonNull TabLayout createTabLayout, @NonNull LinearLayout createTaskView,
                          @NonNull ViewPager createViewpager, @NonNull TextView myCreateTask,
                          @NonNull TextView myTaskText, @NonNull View statusBarHeight,
                          @NonNull TabLayout tabLayout, @NonNull ImageView taskSearch,
                          @NonNull LinearLayout taskView, @NonNull ViewPager viewpager) {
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
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyTaskBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyTaskBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the new root, not the parent, is returned to bind.
        // Attaching, when requested, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_my_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyTaskBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Ids are tried alphabetically, from back through viewpager. When several are absent,
            // only the earliest is named; for example, with both create_tab_layout and tab_layout
            // absent, create_tab_layout is reported.
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.create_tab_layout;
            TabLayout createTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (createTabLayout == null) {
                break missingId;
            }

            id = R.id.create_task_view;
            LinearLayout createTaskView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (createTaskView == null) {
                break missingId;
            }

            id = R.id.create_viewpager;
            // The cast requires the androidx ViewPager class (or a subclass) under this id. A
            // ViewPager2 is not a ViewPager and would fail with ClassCastException.
            ViewPager createViewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (createViewpager == null) {
                break missingId;
            }

            id = R.id.my_create_task;
            TextView myCreateTask = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (myCreateTask == null) {
                break missingId;
            }

            id = R.id.my_task_text;
            TextView myTaskText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (myTaskText == null) {
                break missingId;
            }

            id = R.id.status_bar_height;
            // Found as a plain View with no cast, so any view class under status_bar_height is
            // accepted.
            View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
            if (statusBarHeight == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.task_search;
            ImageView taskSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (taskSearch == null) {
                break missingId;
            }

            id = R.id.task_view;
            LinearLayout taskView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (taskView == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout root; any other root class throws
            // ClassCastException here.
            return new MyTaskBinding2((LinearLayout) rootView, back, createTabLayout, createTaskView,
                    createViewpager, myCreateTask, myTaskText, statusBarHeight, tabLayout, taskSearch,
                    taskView, viewpager);
        }
        // id is the one whose lookup returned null. For example, if only task_search is absent,
        // the message ends in id/task_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
