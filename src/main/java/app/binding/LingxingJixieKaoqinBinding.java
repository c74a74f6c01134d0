/*
 * Gives typed access to R.layout.activity_lingxing_jixie_kaoqin: a FrameLayout root with five
 * TextViews, an ImageView, a RecyclerView, a TaskProgressBar, a LinearLayout and two included
 * sub-layouts. The inflate overloads inflate the layout and delegate to bind. bind looks up each
 * child in a fixed order. For the two included views it wraps the found view in its own binding
 * class, TimeRecordBinding or JixieDakaBinding, before going on. A missing child makes bind throw
 * an exception that names it, so no partly filled instance is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TaskProgressBar;

public final class LingxingJixieKaoqinBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView detailTitle;

  /**
   * Holds the nested binding made from the child with id jixie_daka_chakan_view, not the child
   * view itself; the same holds for jixieDakaView below with JixieDakaBinding.
   */
  @NonNull
  public final TimeRecordBinding jixieDakaChakanView;

  @NonNull
  public final JixieDakaBinding jixieDakaView;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final TextView parentTaskTitle;

  @NonNull
  public final TextView planDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView taskArrow;

  @NonNull
  public final TaskProgressBar taskProgressBar;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView totalWorker;

  /**
   * Parameters are taken by position, and six of them are TextViews, so the order here must match
   * the constructor call in bind or fields silently point at the wrong views.
   */
  public LingxingJixieKaoqinBinding(@NonNull FrameLayout rootView, @NonNull TextView detailTitle,
      @NonNull TimeRecordBinding jixieDakaChakanView, @NonNull JixieDakaBinding jixieDakaView,
      @NonNull LinearLayout noDataView, @NonNull TextView parentTaskTitle,
      @NonNull TextView planDate, @NonNull RecyclerView recyclerView, @NonNull ImageView taskArrow,
      @NonNull TaskProgressBar taskProgressBar, @NonNull TextView taskTitle,
      @NonNull TextView totalWorker) {
    this.rootView = rootView;
    this.detailTitle = detailTitle;
    this.jixieDakaChakanView = jixieDakaChakanView;
    this.jixieDakaView = jixieDakaView;
    this.noDataView = noDataView;
    this.parentTaskTitle = parentTaskTitle;
    this.planDate = planDate;
    this.recyclerView = recyclerView;
    this.taskArrow = taskArrow;
    this.taskProgressBar = taskProgressBar;
    this.taskTitle = taskTitle;
    this.totalWorker = totalWorker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LingxingJixieKaoqinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LingxingJixieKaoqinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose; a non-null parent still supplies layout
    // parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_lingxing_jixie_kaoqin, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LingxingJixieKaoqinBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Inside this labeled block, id is updated before each lookup, so a break leaves it holding
    // the identifier that failed.
    missingId: {
      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.jixie_daka_chakan_view;
      // Looked up as a plain View because only the nested binding is kept; the view is handed to
      // TimeRecordBinding.bind next.
      View jixieDakaChakanView = ViewBindings.findChildViewById(rootView, id);
      if (jixieDakaChakanView == null) {
        break missingId;
      }
      // The nested bind runs before later ids are checked, so anything it throws for its own
      // children surfaces before a missing sibling further down is reported.
      TimeRecordBinding binding_jixieDakaChakanView = TimeRecordBinding.bind(jixieDakaChakanView);

      id = R.id.jixie_daka_view;
      View jixieDakaView = ViewBindings.findChildViewById(rootView, id);
      if (jixieDakaView == null) {
        break missingId;
      }
      // Same pattern as above: the included view is wrapped immediately, and only the resulting
      // JixieDakaBinding reaches the constructor.
      JixieDakaBinding binding_jixieDakaView = JixieDakaBinding.bind(jixieDakaView);

      id = R.id.no_data_view;
      LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.parent_task_title;
      TextView parentTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentTaskTitle == null) {
        break missingId;
      }

      id = R.id.plan_date;
      TextView planDate = ViewBindings.findChildViewById(rootView, id);
      if (planDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.task_arrow;
      ImageView taskArrow = ViewBindings.findChildViewById(rootView, id);
      if (taskArrow == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      TaskProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.total_worker;
      TextView totalWorker = ViewBindings.findChildViewById(rootView, id);
      if (totalWorker == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new LingxingJixieKaoqinBinding((FrameLayout) rootView, detailTitle,
          binding_jixieDakaChakanView, binding_jixieDakaView, noDataView, parentTaskTitle,
          planDate, recyclerView, taskArrow, taskProgressBar, taskTitle, totalWorker);
    }
    // Example: if recycler_view is missing, the first six lookups and both nested binds complete,
    // the break leaves id at R.id.recycler_view, and the message ends with id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
