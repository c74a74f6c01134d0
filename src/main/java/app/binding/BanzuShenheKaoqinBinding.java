/*
 * Maps the activity_banzu_shenhe_kaoqin layout onto fifteen typed views plus its root: eight text
 * views, four linear layouts, a RecyclerView, an image view and a TaskProgressBar. inflate turns
 * the layout into views and delegates to bind. bind fetches each id in alphabetical id order and
 * constructs the binding only once every one is present; otherwise it throws, naming the first
 * absent id. Fields are final and set once in the constructor, so a binding always refers to the
 * same view instances.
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

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TaskProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BanzuShenheKaoqinBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView chakanTotalCount;

    @NonNull
    public final TextView detailTitle;

    @NonNull
    public final LinearLayout kaoqinChakanView;

    @NonNull
    public final LinearLayout noDataView;

    @NonNull
    public final TextView ok;

    @NonNull
    public final TextView parentTaskTitle;

    @NonNull
    public final TextView planDate;

    /**
     * Nothing here sets an adapter or layout manager on this list; that is left to the code using
     * the binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView taskArrow;

    /**
     * A custom widget class. bind casts the view under task_progress_bar to it, so the layout must
     * declare that class or a subclass.
     */
    @NonNull
    public final TaskProgressBar taskProgressBar;

    @NonNull
    public final TextView taskTitle;

    @NonNull
    public final TextView tixing;

    @NonNull
    public final LinearLayout tixingView;

    @NonNull
    public final TextView totalWorker;

    @NonNull
    public final LinearLayout workerChakanView;

    public BanzuShenheKaoqinBinding(@NonNull FrameLayout rootView,
            @NonNull TextView chakanTotalCount, @NonNull TextView detailTitle,
            @NonNull LinearLayout kaoqinChakanView, @NonNull LinearLayout noDataView,
            @NonNull TextView ok, @NonNull TextView parentTaskTitle, @NonNull TextView planDate,
            @NonNull RecyclerView recyclerView, @NonNull ImageView taskArrow,
            @NonNull TaskProgressBar taskProgressBar, @NonNull TextView taskTitle,
            @NonNull TextView tixing, @NonNull LinearLayout tixingView,
            @NonNull TextView totalWorker, @NonNull LinearLayout workerChakanView) {
        this.rootView = rootView;
        this.chakanTotalCount = chakanTotalCount;
        this.detailTitle = detailTitle;
        this.kaoqinChakanView = kaoqinChakanView;
        this.noDataView = noDataView;
        this.ok = ok;
        this.parentTaskTitle = parentTaskTitle;
        this.planDate = planDate;
        this.recyclerView = recyclerView;
        this.taskArrow = taskArrow;
        this.taskProgressBar = taskProgressBar;
        this.taskTitle = taskTitle;
        this.tixing = tixing;
        this.tixingView = tixingView;
        this.totalWorker = totalWorker;
        this.workerChakanView = workerChakanView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BanzuShenheKaoqinBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for when no parent exists yet. With a null parent the root's layout_
        // attributes are dropped, and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BanzuShenheKaoqinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root rather than parent, which is
        // the view bind needs; the parent still lends its layout params. If attachToParent is
        // true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.activity_banzu_shenhe_kaoqin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing id throws with the view already
        // attached to parent.
        return bind(root);
    }

    @NonNull
    public static BanzuShenheKaoqinBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a break reports the missing one.
        int id;
        missingId: {
            // For example, when chakan_total_count through plan_date all resolve but recycler_view
            // does not, the break exits with id equal to R.id.recycler_view and the message names
            // it.
            id = R.id.chakan_total_count;
            TextView chakanTotalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chakanTotalCount == null) {
                break missingId;
            }

            id = R.id.detail_title;
            TextView detailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailTitle == null) {
                break missingId;
            }

            id = R.id.kaoqin_chakan_view;
            LinearLayout kaoqinChakanView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (kaoqinChakanView == null) {
                break missingId;
            }

            id = R.id.no_data_view;
            LinearLayout noDataView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.parent_task_title;
            TextView parentTaskTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (parentTaskTitle == null) {
                break missingId;
            }

            id = R.id.plan_date;
            TextView planDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (planDate == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.task_arrow;
            ImageView taskArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (taskArrow == null) {
                break missingId;
            }

            id = R.id.task_progress_bar;
            // When the id exists but holds another view type, this cast throws ClassCastException
            // instead of taking the missing-view path; only null leads to the break.
            TaskProgressBar taskProgressBar = (TaskProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (taskProgressBar == null) {
                break missingId;
            }

            id = R.id.task_title;
            TextView taskTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taskTitle == null) {
                break missingId;
            }

            id = R.id.tixing;
            TextView tixing = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tixing == null) {
                break missingId;
            }

            id = R.id.tixing_view;
            LinearLayout tixingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tixingView == null) {
                break missingId;
            }

            id = R.id.total_worker;
            TextView totalWorker = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalWorker == null) {
                break missingId;
            }

            id = R.id.worker_chakan_view;
            LinearLayout workerChakanView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (workerChakanView == null) {
                break missingId;
            }

            // Every argument is non-null here because each null case has already broken out. The
            // root cast requires the layout's top view to be a FrameLayout.
            return new BanzuShenheKaoqinBinding((FrameLayout) rootView, chakanTotalCount,
                    detailTitle, kaoqinChakanView, noDataView, ok, parentTaskTitle, planDate,
                    recyclerView, taskArrow, taskProgressBar, taskTitle, tixing, tixingView,
                    totalWorker, workerChakanView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the resource name, e.g. a string of the form
        // package:id/recycler_view from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
