/*
 * Gives typed access to the views of the activity_file_filter_result layout: the FrameLayout root
 * plus eight child views found by id. inflate and inflateWithParent build the view tree and pass
 * its root to bind, which can also be called on a tree inflated elsewhere. bind looks the ids up
 * one at a time in a fixed order and constructs the instance only after every lookup returns a
 * view. The first missing id ends the search and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.AIFileDialog;
import com.nortetec.redhat.widget.FileOperationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding of {@link FrameLayout} for layout {@code activity_file_filter_result.xml}.<br>
 * This class contains references of the xml view with ID.<br>
 */
public final class FileFilterResultBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AIFileDialog aiFileDialog;

    @NonNull
    public final TextView count;

    @NonNull
    public final FileOperationView operationView;

    @NonNull
    public final SwipeToLoadLayout refresh;

    @NonNull
    public final TextView selectAll;

    @NonNull
    public final RefreshFooter swipeLoadMoreFooter;

    @NonNull
    public final RefreshHeader swipeRefreshHeader;

    @NonNull
    public final RecyclerView swipeTarget;

    public FileFilterResultBinding(@NonNull FrameLayout rootView, @NonNull AIFileDialog aiFileDialog,
        @NonNull TextView count, @NonNull FileOperationView operationView, @NonNull SwipeToLoadLayout refresh,
        @NonNull TextView selectAll, @NonNull RefreshFooter swipeLoadMoreFooter, @NonNull RefreshHeader swipeRefreshHeader,
        @NonNull RecyclerView swipeTarget) {
        this.rootView = rootView;
        this.aiFileDialog = aiFileDialog;
        this.count = count;
        this.operationView = operationView;
        this.refresh = refresh;
        this.selectAll = selectAll;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileFilterResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FileFilterResultBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it supply layout params for the XML root, while attachToRoot false
        // makes inflate return the layout's own root instead of the parent, which is the view bind
        // needs; attaching, if asked for, happens in the next step.
        View root = inflater.inflate( R.layout.activity_file_filter_result, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return FileFilterResultBinding.bind(root);
    }

    @NonNull
    public static FileFilterResultBinding bind(@NonNull View pRootView) {
        // Reassigned before each lookup so that, when one fails, the throw at the end still holds
        // the id that was not found.
        int id;
        id = R.id.ai_file_dialog;
        AIFileDialog aiFileDialog = (AIFileDialog) ViewBindings.findChildViewById(pRootView, id);
        if (aiFileDialog != null) {
            id = R.id.count;
            TextView count = (TextView) ViewBindings.findChildViewById(pRootView, id);
            if (count != null) {
                id = R.id.operation_view;
                FileOperationView operationView = (FileOperationView) ViewBindings.findChildViewById(pRootView, id);
                if (operationView != null) {
                    id = R.id.refresh;
                    SwipeToLoadLayout refresh = (SwipeToLoadLayout) ViewBindings.findChildViewById(pRootView, id);
                    if (refresh != null) {
                        id = R.id.select_all;
                        TextView selectAll = (TextView) ViewBindings.findChildViewById(pRootView, id);
                        if (selectAll != null) {
                            id = R.id.swipe_load_more_footer;
                            RefreshFooter swipeLoadMoreFooter = (RefreshFooter) ViewBindings.findChildViewById(pRootView, id);
                            if (swipeLoadMoreFooter != null) {
                                id = R.id.swipe_refresh_header;
                                RefreshHeader swipeRefreshHeader = (RefreshHeader) ViewBindings.findChildViewById(pRootView, id);
                                if (swipeRefreshHeader != null) {
                                    id = R.id.swipe_target;
                                    RecyclerView swipeTarget = (RecyclerView) ViewBindings.findChildViewById(pRootView, id);
                                    if (swipeTarget != null) {
                                        // The cast requires the bound root to be a FrameLayout;
                                        // another root type fails here with ClassCastException
                                        // even after all eight views were found.
                                        return new FileFilterResultBinding(((FrameLayout)pRootView), aiFileDialog, count, operationView, refresh, selectAll, swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup. For example, with count present but operation_view
        // absent, id was last set to R.id.operation_view, so the message ends with that id's full
        // resource name, one ending in id/operation_view.
        throw new NullPointerException("Missing required view with ID: ".concat(pRootView.getResources().getResourceName(id)));
    }
}
