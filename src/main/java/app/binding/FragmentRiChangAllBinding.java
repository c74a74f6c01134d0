/*
 * Binds the fragment_ri_chang_all layout. inflate creates the view tree, and bind looks up five
 * child views by id, casts them and stores them with the FrameLayout root in final fields. The
 * first lookup that finds nothing stops binding with a NullPointerException that names the missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshHeader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder for the layout's root and the five views that bind looks up.
 */
public final class FragmentRiChangAllBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView noDataView;

    @NonNull
    public final SwipeToLoadLayout refresh;

    @NonNull
    public final RefreshHeader swipeRefreshHeader;

    @NonNull
    public final ScrollView swipeTarget;

    /**
     * Stores the references without checking them; bind validates each one before calling.
     */
    public FragmentRiChangAllBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
            @NonNull ImageView noDataView, @NonNull SwipeToLoadLayout refresh,
            @NonNull RefreshHeader swipeRefreshHeader, @NonNull ScrollView swipeTarget) {
        this.rootView = rootView;
        this.container = container;
        this.noDataView = noDataView;
        this.refresh = refresh;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRiChangAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRiChangAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout's root; the parent, when
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_ri_chang_all, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRiChangAllBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id holds whichever lookup ran last, so a break leaves it naming the view that was not
        // found. Example: if refresh is absent, container and no_data_view are found, id equals
        // R.id.refresh, and the message names it.
        missingId: {
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.no_data_view;
            ImageView noDataView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeToLoadLayout refresh = (SwipeToLoadLayout) ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_header;
            RefreshHeader swipeRefreshHeader = (RefreshHeader) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshHeader == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            // The lookup requires a ScrollView here; another class under this id throws
            // ClassCastException instead of the missing-view exception.
            ScrollView swipeTarget = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (swipeTarget == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root must be a FrameLayout for this
            // cast to pass.
            return new FragmentRiChangAllBinding((FrameLayout) rootView, container, noDataView,
                    refresh, swipeRefreshHeader, swipeTarget);
        }
        // Runs only after a break from the labeled block and converts the failing id to its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
