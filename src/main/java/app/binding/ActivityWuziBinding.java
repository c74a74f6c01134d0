/*
 * Gives typed access to the views of the activity_wuzi layout. inflate builds the layout and hands
 * its root to bind, which looks up fifteen child views and one included layout by id, then passes
 * them to the constructor. The resulting object keeps final references to those views, and getRoot
 * returns the outer FrameLayout. Lookups run in a fixed order, and the first one that returns null
 * ends binding with a NullPointerException naming that id. The included wuzi_stat_layout is
 * wrapped in its own WuziStatBinding, so its inner views are reached one level down.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.google.android.material.appbar.AppBarLayout;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder of the layout's views; all fields are set once in the constructor and are never
 * reassigned.
 */
public final class ActivityWuziBinding implements ViewBinding {
    /**
     * Outer view of the layout, typed as FrameLayout because bind casts the root to that class. A
     * root of any other class fails with ClassCastException when bind reaches the constructor
     * call.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout addWuzi;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout filterList;

    @NonNull
    public final RecyclerView filterListView;

    @NonNull
    public final LinearLayout filterListWrapper;

    @NonNull
    public final TextView filterState;

    @NonNull
    public final LinearLayout filterStateView;

    @NonNull
    public final TextView filterUser;

    @NonNull
    public final LinearLayout filterUserView;

    @NonNull
    public final ImageView filterValueArrow;

    @NonNull
    public final SwipeToLoadLayout refresh;

    @NonNull
    public final RefreshFooter swipeLoadMoreFooter;

    @NonNull
    public final RefreshHeader swipeRefreshHeader;

    @NonNull
    public final RecyclerView swipeTarget;

    @NonNull
    public final TitleBar titleBar;

    /**
     * A nested binding rather than a View: bind wraps the included layout's root in
     * WuziStatBinding, so that layout's views are read through this object.
     */
    @NonNull
    public final WuziStatBinding wuziStatLayout;

    /**
     * Stores the given references as they are, with no lookup or null check of its own. bind is
     * the path that checks every view before calling it.
     */
    public ActivityWuziBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addWuzi,
            @NonNull AppBarLayout appBar, @NonNull FrameLayout filterList,
            @NonNull RecyclerView filterListView, @NonNull LinearLayout filterListWrapper,
            @NonNull TextView filterState, @NonNull LinearLayout filterStateView,
            @NonNull TextView filterUser, @NonNull LinearLayout filterUserView,
            @NonNull ImageView filterValueArrow, @NonNull SwipeToLoadLayout refresh,
            @NonNull RefreshFooter swipeLoadMoreFooter, @NonNull RefreshHeader swipeRefreshHeader,
            @NonNull RecyclerView swipeTarget, @NonNull TitleBar titleBar,
            @NonNull WuziStatBinding wuziStatLayout) {
        this.rootView = rootView;
        this.addWuzi = addWuzi;
        this.appBar = appBar;
        this.filterList = filterList;
        this.filterListView = filterListView;
        this.filterListWrapper = filterListWrapper;
        this.filterState = filterState;
        this.filterStateView = filterStateView;
        this.filterUser = filterUser;
        this.filterUserView = filterUserView;
        this.filterValueArrow = filterValueArrow;
        this.refresh = refresh;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.titleBar = titleBar;
        this.wuziStatLayout = wuziStatLayout;
    }

    /**
     * Returns the same FrameLayout instance passed to the constructor, so callers can hand it to
     * setContentView or add it to a parent.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    @NonNull
    public static ActivityWuziBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. If attachToParent is true, parent must be non-null,
     * because addView is called on it directly.
     */
    @NonNull
    public static ActivityWuziBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot so that inflate returns the layout's own root rather than
        // the parent. A non-null parent still supplies layout params, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.activity_wuzi, parent, false);
        // The view is added only after inflation and before binding, so bind sees the same view
        // tree whether or not it was attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated view. It returns normally only when all sixteen
     * lookups succeed.
     */
    @NonNull
    public static ActivityWuziBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is reassigned before every lookup, so at any break it holds the id that just failed.
        // The success path returns from inside the block, so the code after the block runs only
        // after a break. For example, if filter_state is missing, the five lookups before it
        // succeed and the exception names filter_state.
        missingId: {
            id = R.id.add_wuzi;
            // Each result is cast to the type the field expects. A view with a matching id but
            // another class throws ClassCastException here, not the missing-view exception.
            LinearLayout addWuzi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (addWuzi == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.filter_list;
            FrameLayout filterList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            id = R.id.filter_list_view;
            RecyclerView filterListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (filterListView == null) {
                break missingId;
            }

            id = R.id.filter_list_wrapper;
            LinearLayout filterListWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterListWrapper == null) {
                break missingId;
            }

            id = R.id.filter_state;
            TextView filterState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterState == null) {
                break missingId;
            }

            id = R.id.filter_state_view;
            LinearLayout filterStateView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterStateView == null) {
                break missingId;
            }

            id = R.id.filter_user;
            TextView filterUser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterUser == null) {
                break missingId;
            }

            id = R.id.filter_user_view;
            LinearLayout filterUserView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterUserView == null) {
                break missingId;
            }

            id = R.id.filter_value_arrow;
            ImageView filterValueArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (filterValueArrow == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeToLoadLayout refresh = (SwipeToLoadLayout) ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.swipe_load_more_footer;
            RefreshFooter swipeLoadMoreFooter = (RefreshFooter) ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadMoreFooter == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_header;
            RefreshHeader swipeRefreshHeader = (RefreshHeader) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshHeader == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            RecyclerView swipeTarget = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.wuzi_stat_layout;
            // Kept as a plain View with no cast, since only its existence is checked before it is
            // handed to the nested binding.
            View wuziStatLayout = ViewBindings.findChildViewById(rootView, id);
            if (wuziStatLayout == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind receives a non-null root. Any
            // failure inside it propagates out of this method.
            WuziStatBinding binding_wuziStatLayout = WuziStatBinding.bind(wuziStatLayout);

            // The root itself is cast only here, after every child lookup has passed.
            return new ActivityWuziBinding((FrameLayout) rootView, addWuzi, appBar, filterList,
                    filterListView, filterListWrapper, filterState, filterStateView, filterUser,
                    filterUserView, filterValueArrow, refresh, swipeLoadMoreFooter,
                    swipeRefreshHeader, swipeTarget, titleBar, binding_wuziStatLayout);
        }
        // Turns the numeric id into its resource name so the message identifies the missing view
        // in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
