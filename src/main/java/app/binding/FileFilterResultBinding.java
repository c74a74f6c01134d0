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
import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * A view binding of {@link FrameLayout} for layout {@code activity_file_filter_result.xml}.<br>
 * This class contains references of the xml view with ID.<br>
 */
public final class FileFilterResultBinding implements c_2 {
    /**
     * The inflated root itself, cast in bind; getRoot returns this same object.
     */
    @n0_2
    public final FrameLayout rootView;

    /**
     * AIFileDialog and FileOperationView are checked by cast in bind. The XML must declare exactly
     * these classes, or a subclass of them.
     */
    @n0_2
    public final AIFileDialog aiFileDialog;

    @n0_2
    public final TextView count;

    @n0_2
    public final FileOperationView operationView;

    @n0_2
    public final SwipeToLoadLayout refresh;

    @n0_2
    public final TextView selectAll;

    /**
     * SwipeToLoadLayout finds its refresh header, load-more footer and scrolling target by the
     * fixed IDs swipe_refresh_header, swipe_load_more_footer and swipe_target. Renaming them
     * breaks that layout, not just this binding.
     */
    @n0_2
    public final RefreshFooter swipeLoadMoreFooter;

    @n0_2
    public final RefreshHeader swipeRefreshHeader;

    @n0_2
    public final RecyclerView swipeTarget;

    public FileFilterResultBinding(@n0_2 FrameLayout rootView, @n0_2 AIFileDialog aiFileDialog,
        @n0_2 TextView count, @n0_2 FileOperationView operationView, @n0_2 SwipeToLoadLayout refresh,
        @n0_2 TextView selectAll, @n0_2 RefreshFooter swipeLoadMoreFooter, @n0_2 RefreshHeader swipeRefreshHeader,
        @n0_2 RecyclerView swipeTarget) {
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

    @n0_2
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @n0_2
    public static FileFilterResultBinding inflate(@n0_2 LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes in the XML have nothing to resolve
        // against. The caller must set layout params when adding it.
        return inflateWithParent(inflater, null, false);
    }

    @n0_2
    public static FileFilterResultBinding inflateWithParent(@n0_2 LayoutInflater inflater,
        @p0_2 ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching happens below. A non-null
        // parent only supplies layout params. With attachToParent true and parent null, addView
        // throws NullPointerException.
        View root = inflater.inflate( R.layout.activity_file_filter_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FileFilterResultBinding.bind(root);
    }

    @n0_2
    public static FileFilterResultBinding bind(@n0_2 View pRootView) {
        // id tracks the lookup in progress, so the exception names the first missing view in this
        // order. All eight views are required.
        int id;
        id = R.id.ai_file_dialog;
        AIFileDialog aiFileDialog = (AIFileDialog) d_2.a(pRootView, id);
        if (aiFileDialog != null) {
            id = R.id.count;
            TextView count = (TextView) d_2.a(pRootView, id);
            if (count != null) {
                id = R.id.operation_view;
                FileOperationView operationView = (FileOperationView) d_2.a(pRootView, id);
                if (operationView != null) {
                    id = R.id.refresh;
                    SwipeToLoadLayout refresh = (SwipeToLoadLayout) d_2.a(pRootView, id);
                    if (refresh != null) {
                        id = R.id.select_all;
                        TextView selectAll = (TextView) d_2.a(pRootView, id);
                        if (selectAll != null) {
                            id = R.id.swipe_load_more_footer;
                            RefreshFooter swipeLoadMoreFooter = (RefreshFooter) d_2.a(pRootView, id);
                            if (swipeLoadMoreFooter != null) {
                                id = R.id.swipe_refresh_header;
                                RefreshHeader swipeRefreshHeader = (RefreshHeader) d_2.a(pRootView, id);
                                if (swipeRefreshHeader != null) {
                                    id = R.id.swipe_target;
                                    RecyclerView swipeTarget = (RecyclerView) d_2.a(pRootView, id);
                                    if (swipeTarget != null) {
                                        // Throws ClassCastException unless the layout's root is a
                                        // FrameLayout.
                                        return new FileFilterResultBinding(((FrameLayout)pRootView), aiFileDialog, count, operationView, refresh, selectAll, swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(pRootView.getResources().getResourceName(id)));
    }
}
