/*
 * Binds the fragment_cloud_and_message layout, whose root is a LinearLayout, to seven child views:
 * three image views, a nested LinearLayout, a plain View, a TabLayout and a ViewPager. inflate
 * creates the tree and passes its root to bind, which resolves the ids one at a time and builds
 * the binding only when all seven exist. The tab layout and the pager are exposed separately and
 * nothing here links them, so any pairing between tabs and pages is done by the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorvolix.rwg.R;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudAndMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView clearRead;

    @NonNull
    public final LinearLayout cloudToolView;

    /**
     * Held as a plain View, so bind does no cast for it and any view type under status_bar_height
     * is accepted.
     */
    @NonNull
    public final View statusBarHeight;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView toAdd;

    @NonNull
    public final ImageView toSearch;

    @NonNull
    public final ViewPager viewpager;

    public CloudAndMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearRead,
            @NonNull LinearLayout cloudToolView, @NonNull View statusBarHeight,
            @NonNull TabLayout tabLayout, @NonNull ImageView toAdd, @NonNull ImageView toSearch,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.clearRead = clearRead;
        this.cloudToolView = cloudToolView;
        this.statusBarHeight = statusBarHeight;
        this.tabLayout = tabLayout;
        this.toAdd = toAdd;
        this.toSearch = toSearch;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CloudAndMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CloudAndMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, not parent, which is what
        // bind expects. addView below does the attaching when asked, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_cloud_and_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CloudAndMessageBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a break reports the missing one.
        int id;
        missingId: {
            id = R.id.clear_read;
            ImageView clearRead = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (clearRead == null) {
                break missingId;
            }

            id = R.id.cloud_tool_view;
            LinearLayout cloudToolView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cloudToolView == null) {
                break missingId;
            }

            // There is no cast here because findChildViewById already returns View, so only the
            // absence of the id can stop this step.
            id = R.id.status_bar_height;
            View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
            if (statusBarHeight == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.to_add;
            ImageView toAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toAdd == null) {
                break missingId;
            }

            id = R.id.to_search;
            ImageView toSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toSearch == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The LinearLayout cast matches getRoot's return type. A layout with another root type
            // fails here with ClassCastException, after all children were found.
            return new CloudAndMessageBinding((LinearLayout) rootView, clearRead, cloudToolView,
                    statusBarHeight, tabLayout, toAdd, toSearch, viewpager);
        }
        // For example, if only tab_layout is absent, id is R.id.tab_layout and the message ends
        // with id/tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
