/*
 * Binds the views of the activity_cloud layout into one object so callers reach them through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind. bind looks up each
 * id under the root in a fixed order, then either builds the binding through the constructor or
 * throws. The local id is shared across that whole lookup sequence, so the exception can name the
 * view that stopped it. After construction nothing is reassigned; the object only holds references
 * to views in the inflated hierarchy.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.google.android.material.tabs.TabLayout;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.AIFileDialog;
import com.nortetec.redhat.widget.FileMoreMenuView;
import com.nortetec.redhat.widget.TitleBar;

/**
 * Typed handles to the twenty-one named views of activity_cloud and its FrameLayout root. Every one
 * is required, so one missing view makes bind fail as a whole.
 */
public final class ActivityCloudBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts rootView to FrameLayout only after every child lookup has
     * succeeded, so a layout whose root is another type fails late, with ClassCastException.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout addCloudView;

    @NonNull
    public final AIFileDialog aiFileDialog;

    @NonNull
    public final LinearLayout btnView;

    @NonNull
    public final FileMoreMenuView fileMoreMenu;

    @NonNull
    public final TextView filter2;

    @NonNull
    public final TextView filter3;

    @NonNull
    public final FrameLayout filterListView;

    @NonNull
    public final TextView filterView;

    @NonNull
    public final ImageView jiaHao;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final LinearLayout listView;

    @NonNull
    public final TextView publishFilterView;

    @NonNull
    public final SwipeToLoadLayout refresh;

    @NonNull
    public final RefreshFooter swipeLoadMoreFooter;

    @NonNull
    public final RefreshHeader swipeRefreshHeader;

    @NonNull
    public final NestedScrollView swipeTarget;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final FrameLayout toRibao;

    @NonNull
    public final FrameLayout toZhoubao;

    @NonNull
    public final TabLayout typeView;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Stores each argument as given without checking it; the non-null guarantee comes from bind,
     * so code calling this constructor directly must supply every view itself.
     */
    public ActivityCloudBinding(@NonNull FrameLayout root, @NonNull FrameLayout addCloudView,
            @NonNull AIFileDialog aiFileDialog, @NonNull LinearLayout btnView,
            @NonNull FileMoreMenuView fileMoreMenu, @NonNull TextView filter2,
            @NonNull TextView filter3, @NonNull FrameLayout filterListView,
            @NonNull TextView filterView, @NonNull ImageView jiaHao, @NonNull ImageView menuButton,
            @NonNull LinearLayout listView,
            @NonNull TextView publishFilterView, @NonNull SwipeToLoadLayout refresh,
            @NonNull RefreshFooter swipeLoadMoreFooter, @NonNull RefreshHeader swipeRefreshHeader,
            @NonNull NestedScrollView swipeTarget, @NonNull TitleBar titleBar,
            @NonNull FrameLayout toRibao, @NonNull FrameLayout toZhoubao, @NonNull TabLayout typeView,
            @NonNull ViewPager viewpager) {
        this.root = root;
        this.addCloudView = addCloudView;
        this.aiFileDialog = aiFileDialog;
        this.btnView = btnView;
        this.fileMoreMenu = fileMoreMenu;
        this.filter2 = filter2;
        this.filter3 = filter3;
        this.filterListView = filterListView;
        this.filterView = filterView;
        this.jiaHao = jiaHao;
        this.menuButton = menuButton;
        this.listView = listView;
        this.publishFilterView = publishFilterView;
        this.refresh = refresh;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.titleBar = titleBar;
        this.toRibao = toRibao;
        this.toZhoubao = toZhoubao;
        this.typeView = typeView;
        this.viewpager = viewpager;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers get the root without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() { return root; }

    /**
     * With no parent, layout attributes that depend on a container are not turned into layout
     * params, and the root stays detached.
     */
    @NonNull
    public static ActivityCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCloudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching is wanted, so the inflater returns the layout's own
        // root rather than the parent; bind needs that root, and attaching is done on the next
        // line instead.
        View root = inflater.inflate(R.layout.activity_cloud, parent, false);
        // Calling with attachToParent true and a null parent throws NullPointerException here.
        if (attachToParent) { parent.addView(root); }
        // Binding runs after attaching, so a failed bind leaves the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCloudBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup; when a lookup fails it is still that id, which
        // the code after the block turns into a resource name.
        int id;
        // Labeled block used as a forward jump: any break skips the constructor call and lands on
        // the error path, while a full pass returns from inside, so the lines after the block run
        // only on failure.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null, so only the earliest
            // missing view is reported; if both filter_3 and title_bar are absent, the message
            // names filter_3.
            id = R.id.add_cloud_view;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when rootView is not a ViewGroup or nothing below it carries the id.
            FrameLayout addCloudView = ViewBindings.findChildViewById(rootView, id);
            if (addCloudView == null) {
                break missingId;
            }

            id = R.id.ai_file_dialog;
            AIFileDialog aiFileDialog = ViewBindings.findChildViewById(rootView, id);
            if (aiFileDialog == null) {
                break missingId;
            }

            id = R.id.btn_view;
            LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
            if (btnView == null) {
                break missingId;
            }

            id = R.id.file_more_menu;
            FileMoreMenuView fileMoreMenu = ViewBindings.findChildViewById(rootView, id);
            if (fileMoreMenu == null) {
                break missingId;
            }

            id = R.id.filter_2;
            TextView filter2 = ViewBindings.findChildViewById(rootView, id);
            if (filter2 == null) {
                break missingId;
            }

            id = R.id.filter_3;
            TextView filter3 = ViewBindings.findChildViewById(rootView, id);
            if (filter3 == null) {
                break missingId;
            }

            id = R.id.filter_list_view;
            FrameLayout filterListView = ViewBindings.findChildViewById(rootView, id);
            if (filterListView == null) {
                break missingId;
            }

            id = R.id.filter_view;
            TextView filterView = ViewBindings.findChildViewById(rootView, id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.jia_hao;
            ImageView jiaHao = ViewBindings.findChildViewById(rootView, id);
            if (jiaHao == null) {
                break missingId;
            }

            id = R.id.menu_button;
            ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.list_view;
            LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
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

            id = R.id.to_ribao;
            FrameLayout toRibao = ViewBindings.findChildViewById(rootView, id);
            if (toRibao == null) {
                break missingId;
            }

            id = R.id.to_zhoubao;
            FrameLayout toZhoubao = ViewBindings.findChildViewById(rootView, id);
            if (toZhoubao == null) {
                break missingId;
            }

            // Uses the id type_View exactly as spelled, capital V included; renaming it in the
            // layout requires changing this reference.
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

            // Reached only when all lookups returned non-null. The argument order must match the
            // constructor's, and a swap between same-typed neighbours would still compile, since
            // several are TextViews or FrameLayouts.
            return new ActivityCloudBinding((FrameLayout) rootView, addCloudView, aiFileDialog,
                    btnView, fileMoreMenu, filter2, filter3, filterListView, filterView, jiaHao,
                    menuButton, listView, publishFilterView, refresh, swipeLoadMoreFooter,
                    swipeRefreshHeader, swipeTarget, titleBar, toRibao, toZhoubao, typeView, viewpager);
        }
        // getResourceName expands the failing id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
