/*
 * Gives typed access to the views of the activity_lingxing_jixie_shenhe_kaoqin layout: a
 * FrameLayout root and fourteen child views found by id, among them layouts, text views, an image
 * view, a RecyclerView and a TaskProgressBar. The static inflate methods build the tree from that
 * layout and hand its root to bind; bind may also be called directly on a tree built elsewhere.
 * bind resolves the fourteen ids in a fixed order and returns an instance only if all of them are
 * found; otherwise it throws a NullPointerException naming the first one missing.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TaskProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding of {@link FrameLayout} for layout {@code activity_lingxing_jixie_shenhe_kaoqin.xml}.<br>
 * This class contains references of the xml view with ID.<br>
 */
public final class JixieShenheKaoqinBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout dataView;

    @NonNull
    public final TextView detailTitle;

    @NonNull
    public final LinearLayout jixieShenheKaoqinView;

    @NonNull
    public final LinearLayout noDataView;

    @NonNull
    public final TextView parentTaskTitle;

    @NonNull
    public final TextView planDate;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView review;

    @NonNull
    public final ImageView taskArrow;

    /**
     * Typed as the custom TaskProgressBar, so the view with id task_progress_bar must be that
     * class or a subclass, or the cast in bind throws ClassCastException.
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

    /**
     * Assigns each argument to its field unchecked; only bind guarantees the arguments are
     * non-null lookups.
     */
    public JixieShenheKaoqinBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dataView,
        @NonNull TextView detailTitle, @NonNull LinearLayout jixieShenheKaoqinView, @NonNull LinearLayout noDataView,
        @NonNull TextView parentTaskTitle, @NonNull TextView planDate, @NonNull RecyclerView recyclerView, @NonNull TextView review,
        @NonNull ImageView taskArrow, @NonNull TaskProgressBar taskProgressBar, @NonNull TextView taskTitle,
        @NonNull TextView tixing, @NonNull LinearLayout tixingView, @NonNull TextView totalWorker) {
        this.rootView = rootView;
        this.dataView = dataView;
        this.detailTitle = detailTitle;
        this.jixieShenheKaoqinView = jixieShenheKaoqinView;
        this.noDataView = noDataView;
        this.parentTaskTitle = parentTaskTitle;
        this.planDate = planDate;
        this.recyclerView = recyclerView;
        this.review = review;
        this.taskArrow = taskArrow;
        this.taskProgressBar = taskProgressBar;
        this.taskTitle = taskTitle;
        this.tixing = tixing;
        this.tixingView = tixingView;
        this.totalWorker = totalWorker;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JixieShenheKaoqinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller decides later where the returned
        // root goes.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static JixieShenheKaoqinBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the inflated root rather than the parent, and
        // bind receives the layout's own root; the parent, when given, still provides layout
        // params for that root.
        View root = inflater.inflate( R.layout.activity_lingxing_jixie_shenhe_kaoqin, parent, false);
        if (attachToParent) {
            // parent is dereferenced here without a check, so attachToParent true needs a non-null
            // parent.
            parent.addView(root);
        }
        return JixieShenheKaoqinBinding.bind(root);
    }

    @NonNull
    public static JixieShenheKaoqinBinding bind(@NonNull View pRootView) {
        // Keeps the id of the current lookup; it is read only by the throw at the end, to name the
        // view that failed.
        int id;
        id = R.id.data_view;
        // ViewBindings.findChildViewById looks through the children of pRootView rather than
        // pRootView itself, and yields null when no child carries the id.
        LinearLayout dataView = (LinearLayout) ViewBindings.findChildViewById(pRootView, id);
        if (dataView != null) {
            id = R.id.detail_title;
            TextView detailTitle = (TextView) ViewBindings.findChildViewById(pRootView, id);
            if (detailTitle != null) {
                id = R.id.jixie_shenhe_kaoqin_view;
                LinearLayout jixieShenheKaoqinView = (LinearLayout) ViewBindings.findChildViewById(pRootView, id);
                if (jixieShenheKaoqinView != null) {
                    id = R.id.no_data_view;
                    LinearLayout noDataView = (LinearLayout) ViewBindings.findChildViewById(pRootView, id);
                    if (noDataView != null) {
                        id = R.id.parent_task_title;
                        TextView parentTaskTitle = (TextView) ViewBindings.findChildViewById(pRootView, id);
                        if (parentTaskTitle != null) {
                            id = R.id.plan_date;
                            TextView planDate = (TextView) ViewBindings.findChildViewById(pRootView, id);
                            if (planDate != null) {
                                id = R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(pRootView, id);
                                if (recyclerView != null) {
                                    id = R.id.review;
                                    TextView review = (TextView) ViewBindings.findChildViewById(pRootView, id);
                                    if (review != null) {
                                        id = R.id.task_arrow;
                                        ImageView taskArrow = (ImageView) ViewBindings.findChildViewById(pRootView, id);
                                        if (taskArrow != null) {
                                            id = R.id.task_progress_bar;
                                            TaskProgressBar taskProgressBar = (TaskProgressBar) ViewBindings.findChildViewById(pRootView, id);
                                            if (taskProgressBar != null) {
                                                id = R.id.task_title;
                                                TextView taskTitle = (TextView) ViewBindings.findChildViewById(pRootView, id);
                                                if (taskTitle != null) {
                                                    id = R.id.tixing;
                                                    TextView tixing = (TextView) ViewBindings.findChildViewById(pRootView, id);
                                                    if (tixing != null) {
                                                        id = R.id.tixing_view;
                                                        LinearLayout tixingView = (LinearLayout) ViewBindings.findChildViewById(pRootView, id);
                                                        if (tixingView != null) {
                                                            id = R.id.total_worker;
                                                            TextView totalWorker = (TextView) ViewBindings.findChildViewById(pRootView, id);
                                                            if (totalWorker != null) {
                                                                // Reached only after all fourteen lookups succeed;
                                                                // pRootView must also be a FrameLayout for the cast
                                                                // to work.
                                                                return new JixieShenheKaoqinBinding(((FrameLayout)pRootView), dataView, detailTitle, jixieShenheKaoqinView, noDataView, parentTaskTitle, planDate, recyclerView, review, taskArrow, taskProgressBar, taskTitle, tixing, tixingView, totalWorker);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Because the checks are nested in order from data_view through total_worker, only the
        // first gap is reported: if tixing and total_worker are both missing, id holds R.id.tixing
        // when the throw runs and the message names tixing's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(pRootView.getResources().getResourceName(id)));
    }
}
