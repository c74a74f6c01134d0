package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.AIFileDialog;
import com.nortetec.redhat.widget.FileMoreMenuView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Binding Android view to the layout: res/layout/activity_search_cloud.xml.
public final class SearchCloudBinding implements ViewBinding {
    // Holds the root view for this layout.
    @NonNull
    public final FrameLayout rootLayout;

    // References a child view with ID "ai_file_dialog" from the layout.
    @NonNull
    public final AIFileDialog aiFileDialog;

    // References a child view with ID "edit_keyword" from the layout.
    @NonNull
    public final EditText editKeyword;

    // References a child view with ID "file_more_menu" from the layout.
    @NonNull
    public final FileMoreMenuView fileMoreMenu;

    // References a child view with ID "flag" from the layout.
    @NonNull
    public final TextView flag;

    // References a child view with ID "list_view" from the layout.
    @NonNull
    public final LinearLayout listView;

    // References a child view with ID "refresh" from the layout.
    @NonNull
    public final SwipeToLoadLayout refresh;

    // References a child view with ID "search" from the layout.
    @NonNull
    public final ImageView search;

    // References a child view with ID "swipe_load_more_footer" from the layout.
    @NonNull
    public final RefreshFooter swipeLoadMoreFooter;

    // References a child view with ID "swipe_refresh_header" from the layout.
    @NonNull
    public final RefreshHeader swipeRefreshHeader;

    // References a child view with ID "swipe_target" from the layout.
    @NonNull
    public final NestedScrollView swipeTarget;

    /**
     * Takes the ten resolved views without checking them. bind() reaches this constructor only
     * after every lookup has returned a view.
     */
    public SearchCloudBinding(@NonNull FrameLayout rootView, @NonNull AIFileDialog aiFileDialog,
                              @NonNull EditText editKeyword, @NonNull FileMoreMenuView fileMoreMenu,
                              @NonNull TextView flag, @NonNull LinearLayout listView,
                              @NonNull SwipeToLoadLayout refresh, @NonNull ImageView search,
                              @NonNull RefreshFooter swipeLoadMoreFooter,
                              @NonNull RefreshHeader swipeRefreshHeader, @NonNull NestedScrollView swipeTarget) {
        // Initialize final fields with the bound views.
        this.rootLayout = rootView;
        this.aiFileDialog = aiFileDialog;
        this.editKeyword = editKeyword;
        this.fileMoreMenu = fileMoreMenu;
        this.flag = flag;
        this.listView = listView;
        this.refresh = refresh;
        this.search = search;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Return this binding's root view.
        return rootLayout;
    }

    // Inflate the layout without attaching it to a parent.
    @NonNull
    public static SearchCloudBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves root without parent-generated layout params.
        return inflate(inflater, null, false);
    }

    // Inflate the layout and optionally attach it to a parent.
    @NonNull
    public static SearchCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflate the layout resource into a View hierarchy.
        View root = inflater.inflate(R.layout.activity_search_cloud, parent, false);
        // The inflater is told not to attach, so it returns the layout's FrameLayout rather than
        // parent. bind() relies on that for its cast.
        if (attachToParent) {
            // This dereferences parent, so a true flag requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    // Bind an inflated view to this binding.
    @NonNull
    public static SearchCloudBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it identifies the view that ended the
        // binding.
        int id;
        missing_id:
        {
            // Resolve child view "ai_file_dialog" by ID from the inflated layout.
            id = R.id.ai_file_dialog;
            // The assignment fixes the expected class. A view with this ID that is not an
            // AIFileDialog throws ClassCastException.
            AIFileDialog aiFileDialog = ViewBindings.findChildViewById(rootView, id);
            if (aiFileDialog == null) {
                break missing_id;
            }

            // Resolve child view "edit_keyword" by ID from the inflated layout.
            id = R.id.edit_keyword;
            EditText editKeyword = ViewBindings.findChildViewById(rootView, id);
            if (editKeyword == null) {
                break missing_id;
            }

            // Resolve child view "file_more_menu" by ID from the inflated layout.
            id = R.id.file_more_menu;
            FileMoreMenuView fileMoreMenu = ViewBindings.findChildViewById(rootView, id);
            if (fileMoreMenu == null) {
                break missing_id;
            }

            // Resolve child view "flag" by ID from the inflated layout.
            id = R.id.flag;
            TextView flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missing_id;
            }

            // Resolve child view "list_view" by ID from the inflated layout.
            id = R.id.list_view;
            LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missing_id;
            }

            // Resolve child view "refresh" by ID from the inflated layout.
            id = R.id.refresh;
            // Lookups run in field order. If several views are missing, only the earliest, in the
            // order ai_file_dialog, edit_keyword, file_more_menu and so on, is reported.
            SwipeToLoadLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missing_id;
            }

            // Resolve child view "search" by ID from the inflated layout.
            id = R.id.search;
            ImageView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missing_id;
            }

            // Resolve child view "swipe_load_more_footer" by ID from the inflated layout.
            id = R.id.swipe_load_more_footer;
            RefreshFooter swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadMoreFooter == null) {
                break missing_id;
            }

            // Resolve child view "swipe_refresh_header" by ID from the inflated layout.
            id = R.id.swipe_refresh_header;
            RefreshHeader swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshHeader == null) {
                break missing_id;
            }

            // Resolve child view "swipe_target" by ID from the inflated layout.
            id = R.id.swipe_target;
            // The XML must use NestedScrollView, or a subclass of it, for this ID. Any other
            // scroll container fails the assignment with ClassCastException.
            NestedScrollView swipeTarget = ViewBindings.findChildViewById(rootView, id);
            if (swipeTarget == null) {
                break missing_id;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout. The two refresh
            // widgets have distinct types, so swapping them would not compile, but the adjacent
            // LinearLayout and TextView arguments must stay in constructor order.
            return new SearchCloudBinding((FrameLayout) rootView, aiFileDialog, editKeyword, fileMoreMenu,
                    flag, listView, refresh, search, swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget);
        }
        // Reached when a required child view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. The message gives the full resource name of the first view
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
