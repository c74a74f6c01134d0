/*
 * Binds the fragment_first_level_cloud layout to typed fields, none of them a nested binding, so
 * every lookup yields a plain view of the declared type. inflate builds the tree and passes its
 * root to bind, which checks the fifteen child ids one after another and stops at the first that
 * is absent. Besides text views and the add and search icons, the fields include a
 * SwipeToLoadLayout with its header, footer and NestedScrollView target, plus a TabLayout and a
 * ViewPager. All of them are found independently under the same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.google.android.material.tabs.TabLayout;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.TitleBar;

/**
 * Holds the sixteen views of fragment_first_level_cloud. All of them are required, and the root is
 * a FrameLayout.
 */
public final class FirstLevelCloudBinding implements ViewBinding {

    /** The root view. */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView cloudAdd;

    @NonNull
    public final ImageView cloudSearch;

    @NonNull
    public final TextView filterView;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final LinearLayout listView;

    @NonNull
    public final TextView projectName;

    @NonNull
    public final TextView publishFilterView;

    @NonNull
    public final SwipeToLoadLayout refresh;

    /**
     * Held as a plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View statusBarHeight;

    @NonNull
    public final RefreshFooter swipeLoadMoreFooter;

    @NonNull
    public final RefreshHeader swipeRefreshHeader;

    /**
     * Declared as NestedScrollView; if the layout puts a different view class under swipe_target,
     * the assignment in bind fails with ClassCastException rather than the missing-id error.
     */
    @NonNull
    public final NestedScrollView swipeTarget;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TabLayout typeView;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Takes the root plus the fifteen children in field order; it copies references and performs
     * no lookup, so bind is the only place the ids are checked.
     */
    public FirstLevelCloudBinding(@NonNull FrameLayout rootView, @NonNull ImageView cloudAdd,
            @NonNull ImageView cloudSearch, @NonNull TextView filterView,
            @NonNull LinearLayout header, @NonNull LinearLayout listView,
            @NonNull TextView projectName, @NonNull TextView publishFilterView,
            @NonNull SwipeToLoadLayout refresh, @NonNull View statusBarHeight,
            @NonNull RefreshFooter swipeLoadMoreFooter, @NonNull RefreshHeader swipeRefreshHeader,
            @NonNull NestedScrollView swipeTarget, @NonNull TitleBar titleBar,
            @NonNull TabLayout typeView, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.cloudAdd = cloudAdd;
        this.cloudSearch = cloudSearch;
        this.filterView = filterView;
        this.header = header;
        this.listView = listView;
        this.projectName = projectName;
        this.publishFilterView = publishFilterView;
        this.refresh = refresh;
        this.statusBarHeight = statusBarHeight;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.titleBar = titleBar;
        this.typeView = typeView;
        this.viewpager = viewpager;
    }

    /**
     * Narrowed from View to FrameLayout so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment; the root therefore
     * carries no layout params from a container.
     */
    @NonNull
    public static FirstLevelCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstLevelCloudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. The inflater uses parent only
        // for layout params and the explicit addView below performs the attach, so bind always
        // receives the layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_first_level_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstLevelCloudBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before the lookup, so a break carries the id that failed; reaching
        // the return means all fifteen were found.
        missingId: {
            id = R.id.cloud_add;
            ImageView cloudAdd = ViewBindings.findChildViewById(rootView, id);
            if (cloudAdd == null) {
                break missingId;
            }

            id = R.id.cloud_search;
            ImageView cloudSearch = ViewBindings.findChildViewById(rootView, id);
            if (cloudSearch == null) {
                break missingId;
            }

            id = R.id.filter_view;
            TextView filterView = ViewBindings.findChildViewById(rootView, id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.list_view;
            LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.project_name;
            TextView projectName = ViewBindings.findChildViewById(rootView, id);
            if (projectName == null) {
                break missingId;
            }

            id = R.id.publish_filter_view;
            TextView publishFilterView = ViewBindings.findChildViewById(rootView, id);
            if (publishFilterView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeToLoadLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.status_bar_height;
            View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
            if (statusBarHeight == null) {
                break missingId;
            }

            id = R.id.swipe_load_more_footer;
            RefreshFooter swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadMoreFooter == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_header;
            RefreshHeader swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshHeader == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            NestedScrollView swipeTarget = ViewBindings.findChildViewById(rootView, id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.type_View;
            TabLayout typeView = ViewBindings.findChildViewById(rootView, id);
            if (typeView == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Several share a type
            // (three TextViews, two ImageViews, two LinearLayouts), so a swap would still compile
            // but wire the wrong views.
            return new FirstLevelCloudBinding((FrameLayout) rootView, cloudAdd, cloudSearch,
                    filterView, header, listView, projectName, publishFilterView, refresh,
                    statusBarHeight, swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget, titleBar,
                    typeView, viewpager);
        }
        // Example: with every view present except viewpager, fourteen checks pass, the break
        // leaves id equal to R.id.viewpager, and the exception message ends with id/viewpager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
