/*
 * Binds R.layout.layout_kanban_overdue_task: a LinearLayout root with two LinearLayouts
 * (list_view, task_done_percent_list), three TextViews (wancheng_anshi_count, wancheng_count,
 * wancheng_percent) and a CircleProgressView (wancheng_progress). Callers get a binding either by
 * inflating the layout through inflate or by passing an already inflated tree to bind. Either way,
 * bind resolves all six IDs before any field is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.CircleProgressView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OverdueTaskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout listView;

    @NonNull
    public final LinearLayout taskDonePercentList;

    @NonNull
    public final TextView wanchengAnshiCount;

    @NonNull
    public final TextView wanchengCount;

    @NonNull
    public final TextView wanchengPercent;

    /**
     * Typed as CircleProgressView, so the view under wancheng_progress in the layout must be that
     * class or a subclass.
     */
    @NonNull
    public final CircleProgressView wanchengProgress;

    /**
     * Arguments are positional and three of them are TextViews, so bind must pass them in this
     * exact order for each field to refer to the right view.
     */
    public OverdueTaskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listView,
            @NonNull LinearLayout taskDonePercentList, @NonNull TextView wanchengAnshiCount,
            @NonNull TextView wanchengCount, @NonNull TextView wanchengPercent,
            @NonNull CircleProgressView wanchengProgress) {
        this.rootView = rootView;
        this.listView = listView;
        this.taskDonePercentList = taskDonePercentList;
        this.wanchengAnshiCount = wanchengAnshiCount;
        this.wanchengCount = wanchengCount;
        this.wanchengPercent = wanchengPercent;
        this.wanchengProgress = wanchengProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverdueTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverdueTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but with attach set to false yields a root with layout params
        // for that parent; the manual addView then attaches it only on request.
        View root = inflater.inflate(R.layout.layout_kanban_overdue_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverdueTaskBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so when a lookup returns null the value left in id
        // is exactly the missing view's ID.
        missingId: {
            id = R.id.list_view;
            LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.task_done_percent_list;
            LinearLayout taskDonePercentList = ViewBindings.findChildViewById(rootView, id);
            if (taskDonePercentList == null) {
                break missingId;
            }

            id = R.id.wancheng_anshi_count;
            TextView wanchengAnshiCount = ViewBindings.findChildViewById(rootView, id);
            if (wanchengAnshiCount == null) {
                break missingId;
            }

            id = R.id.wancheng_count;
            TextView wanchengCount = ViewBindings.findChildViewById(rootView, id);
            if (wanchengCount == null) {
                break missingId;
            }

            id = R.id.wancheng_percent;
            TextView wanchengPercent = ViewBindings.findChildViewById(rootView, id);
            if (wanchengPercent == null) {
                break missingId;
            }

            id = R.id.wancheng_progress;
            // This is the last lookup; reaching the return below means all six views exist under
            // rootView.
            CircleProgressView wanchengProgress = ViewBindings.findChildViewById(rootView, id);
            if (wanchengProgress == null) {
                break missingId;
            }

            return new OverdueTaskBinding((LinearLayout) rootView, listView, taskDonePercentList,
                    wanchengAnshiCount, wanchengCount, wanchengPercent, wanchengProgress);
        }
        // The name from getResourceName is appended to the fixed prefix. A missing
        // wancheng_percent therefore produces a message naming that entry, and wancheng_progress
        // after it is not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
