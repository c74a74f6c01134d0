/*
 * Wraps one inflated card layout and hands out typed references to its views. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated root to
 * bind. bind looks up every required child view by ID, in the same order as the constructor's
 * parameters, and the constructor stores each reference in a final field. After that, getRoot and
 * the public fields give direct access without further findViewById calls. A layout that lacks any
 * listed ID makes bind throw, so a binding object never exists with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.CircleProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root LinearLayout plus one final field per child view with an ID in
 * layout_kanban_current_task. Instances come only from bind, either directly or through inflate.
 * The fields are written once in the constructor and never reassigned, so they stay tied to the
 * views of the inflation that created them.
 */
public final class KanbanCurrentTaskBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the given root to LinearLayout to
   * fill it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * Bound from R.id.count_1; countTwo and countThree likewise come from count_2 and count_3, so
   * the digit is spelled out only in the field name.
   */
  @NonNull
  public final TextView countOne;

  @NonNull
  public final TextView countTwo;

  @NonNull
  public final TextView countThree;

  @NonNull
  public final TextView countJinchang;

  @NonNull
  public final TextView countTuichang;

  @NonNull
  public final LinearLayout currentTaskContainer;

  @NonNull
  public final FrameLayout export1;

  @NonNull
  public final FrameLayout export2;

  /**
   * Declared as plain View, so whatever widget class carries R.id.gongzhang_progress in the layout
   * passes bind's lookup; the same holds for planProgress, progress1, progress2, realPoint and
   * stateLine.
   */
  @NonNull
  public final View gongzhangProgress;

  @NonNull
  public final TextView gongzhangProgressText;

  @NonNull
  public final FrameLayout gongzhangProgressView;

  @NonNull
  public final LinearLayout jinchangView;

  @NonNull
  public final LinearLayout keyTaskView;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout planChuqinView;

  @NonNull
  public final TextView planEnd;

  @NonNull
  public final View planProgress;

  @NonNull
  public final TextView planProgressText;

  @NonNull
  public final FrameLayout planProgressView;

  @NonNull
  public final TextView planStart;

  /**
   * A CircleProgressView from an external widget library; the layout's progress element must be
   * that class or a subclass, or bind fails on assignment.
   */
  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final View progress1;

  @NonNull
  public final View progress2;

  @NonNull
  public final TextView progressHint;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final TextView projectDate;

  @NonNull
  public final TextView projectDays;

  @NonNull
  public final LinearLayout realChuqunView;

  @NonNull
  public final ImageView realLeftArrow;

  @NonNull
  public final View realPoint;

  @NonNull
  public final ImageView realRightArrow;

  @NonNull
  public final TextView realStart;

  @NonNull
  public final TextView realStartText;

  @NonNull
  public final LinearLayout realStartView;

  @NonNull
  public final View stateLine;

  @NonNull
  public final TextView task1Name;

  @NonNull
  public final TextView task2Name;

  @NonNull
  public final TextView task3Name;

  @NonNull
  public final TextView toKeyTask;

  @NonNull
  public final LinearLayout tuichangView;

  @NonNull
  public final LinearLayout userCountView;

  /**
   * Takes the root first, then the child views in the order bind finds them, which is alphabetical
   * by ID. The constructor does no checking of its own and relies on bind to pass only non-null
   * views.
   */
  public KanbanCurrentTaskBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView countOne, @NonNull TextView countTwo, @NonNull TextView countThree,
      @NonNull TextView countJinchang, @NonNull TextView countTuichang,
      @NonNull LinearLayout currentTaskContainer, @NonNull FrameLayout export1,
      @NonNull FrameLayout export2, @NonNull View gongzhangProgress,
      @NonNull TextView gongzhangProgressText, @NonNull FrameLayout gongzhangProgressView,
      @NonNull LinearLayout jinchangView, @NonNull LinearLayout keyTaskView, @NonNull TextView name,
      @NonNull LinearLayout planChuqinView, @NonNull TextView planEnd,
      @NonNull View planProgress, @NonNull TextView planProgressText,
      @NonNull FrameLayout planProgressView, @NonNull TextView planStart,
      @NonNull CircleProgressView progress, @NonNull View progress1, @NonNull View progress2,
      @NonNull TextView progressHint, @NonNull TextView progressText,
      @NonNull FrameLayout progressView, @NonNull TextView projectDate,
      @NonNull TextView projectDays, @NonNull LinearLayout realChuqunView,
      @NonNull ImageView realLeftArrow, @NonNull View realPoint,
      @NonNull ImageView realRightArrow, @NonNull TextView realStart,
      @NonNull TextView realStartText, @NonNull LinearLayout realStartView,
      @NonNull View stateLine, @NonNull TextView task1Name, @NonNull TextView task2Name,
      @NonNull TextView task3Name, @NonNull TextView toKeyTask,
      @NonNull LinearLayout tuichangView, @NonNull LinearLayout userCountView) {
    // Plain field assignments; each public final field is set exactly once here.
    this.rootView = rootView;
    this.avatar = avatar;
    this.countOne = countOne;
    this.countTwo = countTwo;
    this.countThree = countThree;
    this.countJinchang = countJinchang;
    this.countTuichang = countTuichang;
    this.currentTaskContainer = currentTaskContainer;
    this.export1 = export1;
    this.export2 = export2;
    this.gongzhangProgress = gongzhangProgress;
    this.gongzhangProgressText = gongzhangProgressText;
    this.gongzhangProgressView = gongzhangProgressView;
    this.jinchangView = jinchangView;
    this.keyTaskView = keyTaskView;
    this.name = name;
    this.planChuqinView = planChuqinView;
    this.planEnd = planEnd;
    this.planProgress = planProgress;
    this.planProgressText = planProgressText;
    this.planProgressView = planProgressView;
    this.planStart = planStart;
    this.progress = progress;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progressHint = progressHint;
    this.progressText = progressText;
    this.progressView = progressView;
    this.projectDate = projectDate;
    this.projectDays = projectDays;
    this.realChuqunView = realChuqunView;
    this.realLeftArrow = realLeftArrow;
    this.realPoint = realPoint;
    this.realRightArrow = realRightArrow;
    this.realStart = realStart;
    this.realStartText = realStartText;
    this.realStartView = realStartView;
    this.stateLine = stateLine;
    this.task1Name = task1Name;
    this.task2Name = task2Name;
    this.task3Name = task3Name;
    this.toKeyTask = toKeyTask;
    this.tuichangView = tuichangView;
    this.userCountView = userCountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root rather than looking it up again, so repeated calls give the same
    // instance.
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The returned root then has no parent, and
   * the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static KanbanCurrentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then delegates to bind, so both inflate paths and direct bind calls
   * share one set of null checks. When attachToParent is true, parent must be non-null, because it
   * is dereferenced to add the view.
   */
  @NonNull
  public static KanbanCurrentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot even when a parent is given. The parent is used only so
    // the root's layout params are generated for that container, and inflate then returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_kanban_current_task, parent, false);
    // Attaching happens here, after inflation, so the view that bind receives is still the layout
    // root whichever way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces as the NullPointerException thrown from bind.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and builds the binding, or throws. The views in
   * an already inflated layout can be wrapped without reinflating, as long as the root is a
   * LinearLayout holding all the listed IDs.
   */
  @NonNull
  public static KanbanCurrentTaskBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one leaves the block with its ID.
    int id;
    // The labeled block is left either by the return at its end or by a break. Only the break path
    // reaches the exception code after it.
    missingId: {
      // id is assigned before each lookup so that at the moment of a break it still holds the ID
      // that failed. The message built after the block depends on that order.
      id = R.id.avatar;
      // findChildViewById is generic, so the result is cast to the declared type here. A view with
      // this ID but an unrelated class throws ClassCastException instead of returning null.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Field countOne maps to ID count_1; the name change happens only in this Java code.
      id = R.id.count_1;
      TextView countOne = ViewBindings.findChildViewById(rootView, id);
      if (countOne == null) {
        break missingId;
      }

      id = R.id.count_2;
      TextView countTwo = ViewBindings.findChildViewById(rootView, id);
      if (countTwo == null) {
        break missingId;
      }

      id = R.id.count_3;
      TextView countThree = ViewBindings.findChildViewById(rootView, id);
      if (countThree == null) {
        break missingId;
      }

      id = R.id.count_jinchang;
      TextView countJinchang = ViewBindings.findChildViewById(rootView, id);
      if (countJinchang == null) {
        break missingId;
      }

      id = R.id.count_tuichang;
      TextView countTuichang = ViewBindings.findChildViewById(rootView, id);
      if (countTuichang == null) {
        break missingId;
      }

      id = R.id.current_task_container;
      LinearLayout currentTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentTaskContainer == null) {
        break missingId;
      }

      id = R.id.export_1;
      FrameLayout export1 = ViewBindings.findChildViewById(rootView, id);
      if (export1 == null) {
        break missingId;
      }

      id = R.id.export_2;
      FrameLayout export2 = ViewBindings.findChildViewById(rootView, id);
      if (export2 == null) {
        break missingId;
      }

      id = R.id.gongzhang_progress;
      View gongzhangProgress = ViewBindings.findChildViewById(rootView, id);
      if (gongzhangProgress == null) {
        break missingId;
      }

      id = R.id.gongzhang_progress_text;
      TextView gongzhangProgressText = ViewBindings.findChildViewById(rootView, id);
      if (gongzhangProgressText == null) {
        break missingId;
      }

      id = R.id.gongzhang_progress_view;
      FrameLayout gongzhangProgressView = ViewBindings.findChildViewById(rootView, id);
      if (gongzhangProgressView == null) {
        break missingId;
      }

      id = R.id.jinchang_view;
      LinearLayout jinchangView = ViewBindings.findChildViewById(rootView, id);
      if (jinchangView == null) {
        break missingId;
      }

      id = R.id.key_task_view;
      LinearLayout keyTaskView = ViewBindings.findChildViewById(rootView, id);
      if (keyTaskView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.plan_chuqin_view;
      LinearLayout planChuqinView = ViewBindings.findChildViewById(rootView, id);
      if (planChuqinView == null) {
        break missingId;
      }

      id = R.id.plan_end;
      TextView planEnd = ViewBindings.findChildViewById(rootView, id);
      if (planEnd == null) {
        break missingId;
      }

      id = R.id.plan_progress;
      View planProgress = ViewBindings.findChildViewById(rootView, id);
      if (planProgress == null) {
        break missingId;
      }

      id = R.id.plan_progress_text;
      TextView planProgressText = ViewBindings.findChildViewById(rootView, id);
      if (planProgressText == null) {
        break missingId;
      }

      id = R.id.plan_progress_view;
      FrameLayout planProgressView = ViewBindings.findChildViewById(rootView, id);
      if (planProgressView == null) {
        break missingId;
      }

      id = R.id.plan_start;
      TextView planStart = ViewBindings.findChildViewById(rootView, id);
      if (planStart == null) {
        break missingId;
      }

      id = R.id.progress;
      // If the element with R.id.progress is not a CircleProgressView, this line throws before any
      // later ID is checked.
      CircleProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_1;
      View progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress_2;
      View progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress_hint;
      TextView progressHint = ViewBindings.findChildViewById(rootView, id);
      if (progressHint == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.project_date;
      TextView projectDate = ViewBindings.findChildViewById(rootView, id);
      if (projectDate == null) {
        break missingId;
      }

      id = R.id.project_days;
      TextView projectDays = ViewBindings.findChildViewById(rootView, id);
      if (projectDays == null) {
        break missingId;
      }

      id = R.id.real_chuqun_view;
      LinearLayout realChuqunView = ViewBindings.findChildViewById(rootView, id);
      if (realChuqunView == null) {
        break missingId;
      }

      id = R.id.real_left_arrow;
      ImageView realLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (realLeftArrow == null) {
        break missingId;
      }

      id = R.id.real_point;
      View realPoint = ViewBindings.findChildViewById(rootView, id);
      if (realPoint == null) {
        break missingId;
      }

      id = R.id.real_right_arrow;
      ImageView realRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (realRightArrow == null) {
        break missingId;
      }

      id = R.id.real_start;
      TextView realStart = ViewBindings.findChildViewById(rootView, id);
      if (realStart == null) {
        break missingId;
      }

      id = R.id.real_start_text;
      TextView realStartText = ViewBindings.findChildViewById(rootView, id);
      if (realStartText == null) {
        break missingId;
      }

      id = R.id.real_start_view;
      LinearLayout realStartView = ViewBindings.findChildViewById(rootView, id);
      if (realStartView == null) {
        break missingId;
      }

      id = R.id.state_line;
      View stateLine = ViewBindings.findChildViewById(rootView, id);
      if (stateLine == null) {
        break missingId;
      }

      id = R.id.task_1_name;
      TextView task1Name = ViewBindings.findChildViewById(rootView, id);
      if (task1Name == null) {
        break missingId;
      }

      id = R.id.task_2_name;
      TextView task2Name = ViewBindings.findChildViewById(rootView, id);
      if (task2Name == null) {
        break missingId;
      }

      id = R.id.task_3_name;
      TextView task3Name = ViewBindings.findChildViewById(rootView, id);
      if (task3Name == null) {
        break missingId;
      }

      id = R.id.to_key_task;
      TextView toKeyTask = ViewBindings.findChildViewById(rootView, id);
      if (toKeyTask == null) {
        break missingId;
      }

      id = R.id.tuichang_view;
      LinearLayout tuichangView = ViewBindings.findChildViewById(rootView, id);
      if (tuichangView == null) {
        break missingId;
      }

      id = R.id.user_count_view;
      LinearLayout userCountView = ViewBindings.findChildViewById(rootView, id);
      if (userCountView == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null. The cast requires the layout's root
      // element to be a LinearLayout; otherwise a ClassCastException follows even though every
      // child was found.
      return new KanbanCurrentTaskBinding((LinearLayout) rootView, avatar, countOne, countTwo,
          countThree, countJinchang, countTuichang, currentTaskContainer, export1, export2,
          gongzhangProgress, gongzhangProgressText, gongzhangProgressView, jinchangView,
          keyTaskView, name, planChuqinView, planEnd, planProgress, planProgressText,
          planProgressView, planStart, progress, progress1, progress2, progressHint, progressText,
          progressView, projectDate, projectDays, realChuqunView, realLeftArrow, realPoint,
          realRightArrow, realStart, realStartText, realStartView, stateLine, task1Name, task2Name,
          task3Name, toKeyTask, tuichangView, userCountView);
    }
    // Turns the numeric ID into its resource name for the message. For example, if count_2 is
    // absent, avatar and count_1 are found, id is left at R.id.count_2, and the name comes out in
    // the form package:id/count_2.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming the first absent ID only; later
    // IDs are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
