package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TaskProgressBar;
import v1.c_2;
import v1.d_2;

/**
 * A view binding of {@link FrameLayout} for layout {@code activity_lingxing_jixie_shenhe_kaoqin.xml}.<br>
 * This class contains references of the xml view with ID.<br>
 */
public final class JixieShenheKaoqinBinding implements c_2 {
    /**
     * The inflated root itself, cast in bind; getRoot returns this same object.
     */
    @n0_2
    public final FrameLayout rootView;

    /**
     * dataView and noDataView are both required and both bound at once. bind fails if either is
     * absent, even though only one may be meant to show at a time.
     */
    @n0_2
    public final LinearLayout dataView;

    @n0_2
    public final TextView detailTitle;

    @n0_2
    public final LinearLayout jixieShenheKaoqinView;

    @n0_2
    public final LinearLayout noDataView;

    @n0_2
    public final TextView parentTaskTitle;

    @n0_2
    public final TextView planDate;

    @n0_2
    public final RecyclerView recyclerView;

    @n0_2
    public final TextView review;

    @n0_2
    public final ImageView taskArrow;

    /**
     * TaskProgressBar is checked by cast in bind. The XML must use this class, or a subclass,
     * under task_progress_bar.
     */
    @n0_2
    public final TaskProgressBar taskProgressBar;

    @n0_2
    public final TextView taskTitle;

    @n0_2
    public final TextView tixing;

    @n0_2
    public final LinearLayout tixingView;

    @n0_2
    public final TextView totalWorker;

    /**
     * The 15 arguments are positional and bind passes them in declaration order. The nine
     * TextViews and four LinearLayouts give many same-type pairs. A swap there compiles and binds
     * the wrong view.
     */
    public JixieShenheKaoqinBinding(@n0_2 FrameLayout rootView, @n0_2 LinearLayout dataView,
        @n0_2 TextView detailTitle, @n0_2 LinearLayout jixieShenheKaoqinView, @n0_2 LinearLayout noDataView,
        @n0_2 TextView parentTaskTitle, @n0_2 TextView planDate, @n0_2 RecyclerView recyclerView, @n0_2 TextView review,
        @n0_2 ImageView taskArrow, @n0_2 TaskProgressBar taskProgressBar, @n0_2 TextView taskTitle,
        @n0_2 TextView tixing, @n0_2 LinearLayout tixingView, @n0_2 TextView totalWorker) {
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

    @n0_2
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @n0_2
    public static JixieShenheKaoqinBinding inflate(@n0_2 LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes in the XML have nothing to resolve
        // against. The caller must set layout params when adding it.
        return inflateWithParent(inflater, null, false);
    }

    @n0_2
    public static JixieShenheKaoqinBinding inflateWithParent(@n0_2 LayoutInflater inflater,
        @p0_2 ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching happens below. A non-null
        // parent only supplies layout params. With attachToParent true and parent null, addView
        // throws NullPointerException.
        View root = inflater.inflate( R.layout.activity_lingxing_jixie_shenhe_kaoqin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return JixieShenheKaoqinBinding.bind(root);
    }

    @n0_2
    public static JixieShenheKaoqinBinding bind(@n0_2 View pRootView) {
        // id is reassigned before each lookup and so holds the ID of the first one that returns
        // null. If plan_date and tixing are both missing, only plan_date is reported. Fixing it
        // then exposes tixing on the next run.
        int id;
        id = R.id.data_view;
        LinearLayout dataView = (LinearLayout) d_2.a(pRootView, id);
        if (dataView != null) {
            id = R.id.detail_title;
            TextView detailTitle = (TextView) d_2.a(pRootView, id);
            if (detailTitle != null) {
                id = R.id.jixie_shenhe_kaoqin_view;
                LinearLayout jixieShenheKaoqinView = (LinearLayout) d_2.a(pRootView, id);
                if (jixieShenheKaoqinView != null) {
                    id = R.id.no_data_view;
                    LinearLayout noDataView = (LinearLayout) d_2.a(pRootView, id);
                    if (noDataView != null) {
                        id = R.id.parent_task_title;
                        TextView parentTaskTitle = (TextView) d_2.a(pRootView, id);
                        if (parentTaskTitle != null) {
                            id = R.id.plan_date;
                            TextView planDate = (TextView) d_2.a(pRootView, id);
                            if (planDate != null) {
                                id = R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) d_2.a(pRootView, id);
                                if (recyclerView != null) {
                                    id = R.id.review;
                                    TextView review = (TextView) d_2.a(pRootView, id);
                                    if (review != null) {
                                        id = R.id.task_arrow;
                                        ImageView taskArrow = (ImageView) d_2.a(pRootView, id);
                                        if (taskArrow != null) {
                                            id = R.id.task_progress_bar;
                                            TaskProgressBar taskProgressBar = (TaskProgressBar) d_2.a(pRootView, id);
                                            if (taskProgressBar != null) {
                                                id = R.id.task_title;
                                                TextView taskTitle = (TextView) d_2.a(pRootView, id);
                                                if (taskTitle != null) {
                                                    id = R.id.tixing;
                                                    TextView tixing = (TextView) d_2.a(pRootView, id);
                                                    if (tixing != null) {
                                                        id = R.id.tixing_view;
                                                        LinearLayout tixingView = (LinearLayout) d_2.a(pRootView, id);
                                                        if (tixingView != null) {
                                                            id = R.id.total_worker;
                                                            TextView totalWorker = (TextView) d_2.a(pRootView, id);
                                                            if (totalWorker != null) {
                                                                // Throws ClassCastException unless the layout's root
                                                                // is a FrameLayout.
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
        // The message carries the full resource name in the form package:id/plan_date.
        throw new NullPointerException("Missing required view with ID: ".concat(pRootView.getResources().getResourceName(id)));
    }
}
