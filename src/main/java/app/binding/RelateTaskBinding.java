/*
 * Binds the activity_relate_task layout, rooted at a LinearLayout, to its five required children.
 * These are a title bar, a text under select_ok, and a SwipeToLoadLayout together with its refresh
 * header and a RecyclerView under swipe_target. inflate hands the fresh root to bind, which finds
 * every id below that root and throws on the first that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.TitleBar;

public final class RelateTaskBinding implements ViewBinding {

    /** The root view. */
    @NonNull
    public final LinearLayout rootView;

    /**
     * refresh, swipeRefreshHeader and swipeTarget are each found separately by id under the root;
     * bind does not check how they are nested.
     */
    @NonNull
    public final SwipeToLoadLayout refresh;

    @NonNull
    public final TextView selectOk;

    @NonNull
    public final RefreshHeader swipeRefreshHeader;

    /**
     * Here swipe_target is a RecyclerView; the declared type must match the layout element, or the
     * lookup fails with ClassCastException.
     */
    @NonNull
    public final RecyclerView swipeTarget;

    @NonNull
    public final TitleBar titleBar;

    public RelateTaskBinding(@NonNull LinearLayout rootView, @NonNull SwipeToLoadLayout refresh,
            @NonNull TextView selectOk, @NonNull RefreshHeader swipeRefreshHeader,
            @NonNull RecyclerView swipeTarget, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.selectOk = selectOk;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelateTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelateTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than parent,
        // which is what bind needs. The optional addView below does the attach and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_relate_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelateTaskBinding bind(@NonNull View rootView) {
        // id records the id being tried, so breaking out of the labeled block leaves it set to the
        // missing one.
        int id;
        missingId: {
            id = R.id.refresh;
            SwipeToLoadLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.select_ok;
            TextView selectOk = ViewBindings.findChildViewById(rootView, id);
            if (selectOk == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_header;
            RefreshHeader swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshHeader == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new RelateTaskBinding((LinearLayout) rootView, refresh, selectOk,
                    swipeRefreshHeader, swipeTarget, titleBar);
        }
        // getResourceName expands the int id to its package:type/entry name for a readable
        // message; for example, when only refresh was found, the message ends in id/select_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
