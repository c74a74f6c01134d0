/*
 * Binds a progress-board layout with a LinearLayout root and thirty-five children: TextViews for
 * counts, dates and names, LinearLayouts for lists, task states and one user row, and ImageViews
 * for list arrows. Both inflate overloads funnel into bind, which searches each id from the root
 * in a fixed order and aborts on the first one that is absent. A returned instance therefore holds
 * one found view per field. The caller then fills text and toggles the list containers through
 * these public final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class KanbanJinduBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The six count fields come from ids count_1_1 through count_4_2 with the underscores dropped.
   * The same rule maps u_0_0 to u00 and u_1_1 to u11.
   */
  @NonNull
  public final TextView count11;

  @NonNull
  public final TextView count12;

  @NonNull
  public final TextView count31;

  @NonNull
  public final TextView count32;

  @NonNull
  public final TextView count41;

  @NonNull
  public final TextView count42;

  @NonNull
  public final TextView doneCount;

  @NonNull
  public final TextView jinduDate;

  /**
   * The list containers and their arrow ImageViews are separate fields found by separate lookups,
   * so either can be absent independently and each is reported on its own.
   */
  @NonNull
  public final LinearLayout jinduDoneTaskList;

  @NonNull
  public final ImageView jinduDoneTaskListArrow;

  @NonNull
  public final LinearLayout jinduDoneTaskView;

  @NonNull
  public final LinearLayout jinduList;

  @NonNull
  public final ImageView jinduListArrow;

  @NonNull
  public final TextView jinduMonth;

  @NonNull
  public final LinearLayout jinduRunningTaskList;

  @NonNull
  public final ImageView jinduRunningTaskListArrow;

  @NonNull
  public final LinearLayout jinduRunningTaskView;

  @NonNull
  public final TextView jinduTitle;

  @NonNull
  public final LinearLayout jinduUserView;

  @NonNull
  public final TextView jinduUserViewTitle;

  @NonNull
  public final TextView jinduWangqi;

  @NonNull
  public final TextView jinduWeek;

  @NonNull
  public final TextView runningCount;

  @NonNull
  public final LinearLayout taskDoneState;

  @NonNull
  public final LinearLayout taskOverdueState;

  @NonNull
  public final LinearLayout taskOverdueWaitState;

  @NonNull
  public final TextView u0Name;

  @NonNull
  public final TextView u0Allcount;

  @NonNull
  public final TextView u0Overduecount;

  @NonNull
  public final TextView u00;

  @NonNull
  public final LinearLayout u1;

  @NonNull
  public final TextView u1Name;

  @NonNull
  public final TextView u1Allcount;

  @NonNull
  public final TextView u1Overduecount;

  @NonNull
  public final TextView u11;

  /**
   * Arguments are positional and most share a type. Passing two TextViews in swapped order still
   * compiles and binds each field to the other's view; bind always passes them in field order.
   */
  public KanbanJinduBinding(@NonNull LinearLayout rootView, @NonNull TextView count11,
      @NonNull TextView count12, @NonNull TextView count31, @NonNull TextView count32,
      @NonNull TextView count41, @NonNull TextView count42, @NonNull TextView doneCount,
      @NonNull TextView jinduDate, @NonNull LinearLayout jinduDoneTaskList,
      @NonNull ImageView jinduDoneTaskListArrow, @NonNull LinearLayout jinduDoneTaskView,
      @NonNull LinearLayout jinduList, @NonNull ImageView jinduListArrow,
      @NonNull TextView jinduMonth, @NonNull LinearLayout jinduRunningTaskList,
      @NonNull ImageView jinduRunningTaskListArrow, @NonNull LinearLayout jinduRunningTaskView,
      @NonNull TextView jinduTitle, @NonNull LinearLayout jinduUserView,
      @NonNull TextView jinduUserViewTitle, @NonNull TextView jinduWangqi,
      @NonNull TextView jinduWeek, @NonNull TextView runningCount,
      @NonNull LinearLayout taskDoneState, @NonNull LinearLayout taskOverdueState,
      @NonNull LinearLayout taskOverdueWaitState, @NonNull TextView u0Name,
      @NonNull TextView u0Allcount, @NonNull TextView u0Overduecount, @NonNull TextView u00,
      @NonNull LinearLayout u1, @NonNull TextView u1Name, @NonNull TextView u1Allcount,
      @NonNull TextView u1Overduecount, @NonNull TextView u11) {
    // Each reference is stored as given, with no null or type check beyond the declared parameter
    // types.
    this.rootView = rootView;
    this.count11 = count11;
    this.count12 = count12;
    this.count31 = count31;
    this.count32 = count32;
    this.count41 = count41;
    this.count42 = count42;
    this.doneCount = doneCount;
    this.jinduDate = jinduDate;
    this.jinduDoneTaskList = jinduDoneTaskList;
    this.jinduDoneTaskListArrow = jinduDoneTaskListArrow;
    this.jinduDoneTaskView = jinduDoneTaskView;
    this.jinduList = jinduList;
    this.jinduListArrow = jinduListArrow;
    this.jinduMonth = jinduMonth;
    this.jinduRunningTaskList = jinduRunningTaskList;
    this.jinduRunningTaskListArrow = jinduRunningTaskListArrow;
    this.jinduRunningTaskView = jinduRunningTaskView;
    this.jinduTitle = jinduTitle;
    this.jinduUserView = jinduUserView;
    this.jinduUserViewTitle = jinduUserViewTitle;
    this.jinduWangqi = jinduWangqi;
    this.jinduWeek = jinduWeek;
    this.runningCount = runningCount;
    this.taskDoneState = taskDoneState;
    this.taskOverdueState = taskOverdueState;
    this.taskOverdueWaitState = taskOverdueWaitState;
    this.u0Name = u0Name;
    this.u0Allcount = u0Allcount;
    this.u0Overduecount = u0Overduecount;
    this.u00 = u00;
    this.u1 = u1;
    this.u1Name = u1Name;
    this.u1Allcount = u1Allcount;
    this.u1Overduecount = u1Overduecount;
    this.u11 = u11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, and the same root object comes back
    // on every call.
    return rootView;
  }

  @NonNull
  public static KanbanJinduBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // own layout attributes in the resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanJinduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that attaching happens once, through the explicit addView below.
    View root = inflater.inflate(R.layout.layout_kanban_jindu, parent, false);
    if (attachToParent) {
      // addView runs before bind. If bind then throws for a missing child, the inflated view has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanJinduBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is reassigned before every search, so whichever lookup breaks out leaves id naming
      // exactly that view. For example, a missing count_1_1 leaves id equal to R.id.count_1_1.
      id = R.id.count_1_1;
      // findChildViewById is generic, so the TextView type is enforced by a cast on this
      // assignment. A view of another type under count_1_1 throws ClassCastException here, not the
      // missing-view error.
      TextView count11 = ViewBindings.findChildViewById(rootView, id);
      if (count11 == null) {
        break missingId;
      }

      id = R.id.count_1_2;
      TextView count12 = ViewBindings.findChildViewById(rootView, id);
      if (count12 == null) {
        break missingId;
      }

      id = R.id.count_3_1;
      TextView count31 = ViewBindings.findChildViewById(rootView, id);
      if (count31 == null) {
        break missingId;
      }

      id = R.id.count_3_2;
      TextView count32 = ViewBindings.findChildViewById(rootView, id);
      if (count32 == null) {
        break missingId;
      }

      id = R.id.count_4_1;
      TextView count41 = ViewBindings.findChildViewById(rootView, id);
      if (count41 == null) {
        break missingId;
      }

      id = R.id.count_4_2;
      TextView count42 = ViewBindings.findChildViewById(rootView, id);
      if (count42 == null) {
        break missingId;
      }

      // done_count is checked before running_count. If both are absent, the error names done_count
      // and running_count is never searched.
      id = R.id.done_count;
      TextView doneCount = ViewBindings.findChildViewById(rootView, id);
      if (doneCount == null) {
        break missingId;
      }

      id = R.id.jindu_date;
      TextView jinduDate = ViewBindings.findChildViewById(rootView, id);
      if (jinduDate == null) {
        break missingId;
      }

      id = R.id.jindu_done_task_list;
      // The generic lookup returns whatever view holds this id, so a non-LinearLayout under
      // jindu_done_task_list fails with ClassCastException at this assignment.
      LinearLayout jinduDoneTaskList = ViewBindings.findChildViewById(rootView, id);
      if (jinduDoneTaskList == null) {
        break missingId;
      }

      id = R.id.jindu_done_task_list_arrow;
      ImageView jinduDoneTaskListArrow = ViewBindings.findChildViewById(rootView, id);
      if (jinduDoneTaskListArrow == null) {
        break missingId;
      }

      id = R.id.jindu_done_task_view;
      LinearLayout jinduDoneTaskView = ViewBindings.findChildViewById(rootView, id);
      if (jinduDoneTaskView == null) {
        break missingId;
      }

      id = R.id.jindu_list;
      LinearLayout jinduList = ViewBindings.findChildViewById(rootView, id);
      if (jinduList == null) {
        break missingId;
      }

      id = R.id.jindu_list_arrow;
      ImageView jinduListArrow = ViewBindings.findChildViewById(rootView, id);
      if (jinduListArrow == null) {
        break missingId;
      }

      id = R.id.jindu_month;
      TextView jinduMonth = ViewBindings.findChildViewById(rootView, id);
      if (jinduMonth == null) {
        break missingId;
      }

      id = R.id.jindu_running_task_list;
      LinearLayout jinduRunningTaskList = ViewBindings.findChildViewById(rootView, id);
      if (jinduRunningTaskList == null) {
        break missingId;
      }

      id = R.id.jindu_running_task_list_arrow;
      ImageView jinduRunningTaskListArrow = ViewBindings.findChildViewById(rootView, id);
      if (jinduRunningTaskListArrow == null) {
        break missingId;
      }

      id = R.id.jindu_running_task_view;
      LinearLayout jinduRunningTaskView = ViewBindings.findChildViewById(rootView, id);
      if (jinduRunningTaskView == null) {
        break missingId;
      }

      id = R.id.jindu_title;
      TextView jinduTitle = ViewBindings.findChildViewById(rootView, id);
      if (jinduTitle == null) {
        break missingId;
      }

      // jindu_user_view and its title are found independently from the root, so the title is not
      // required to sit inside jindu_user_view for binding to succeed.
      id = R.id.jindu_user_view;
      LinearLayout jinduUserView = ViewBindings.findChildViewById(rootView, id);
      if (jinduUserView == null) {
        break missingId;
      }

      id = R.id.jindu_user_view_title;
      TextView jinduUserViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (jinduUserViewTitle == null) {
        break missingId;
      }

      id = R.id.jindu_wangqi;
      TextView jinduWangqi = ViewBindings.findChildViewById(rootView, id);
      if (jinduWangqi == null) {
        break missingId;
      }

      id = R.id.jindu_week;
      TextView jinduWeek = ViewBindings.findChildViewById(rootView, id);
      if (jinduWeek == null) {
        break missingId;
      }

      id = R.id.running_count;
      TextView runningCount = ViewBindings.findChildViewById(rootView, id);
      if (runningCount == null) {
        break missingId;
      }

      // The three task-state LinearLayouts are checked in this order, which decides which of them
      // the error names when more than one is absent.
      id = R.id.task_done_state;
      LinearLayout taskDoneState = ViewBindings.findChildViewById(rootView, id);
      if (taskDoneState == null) {
        break missingId;
      }

      id = R.id.task_overdue_state;
      LinearLayout taskOverdueState = ViewBindings.findChildViewById(rootView, id);
      if (taskOverdueState == null) {
        break missingId;
      }

      id = R.id.task_overdue_wait_state;
      LinearLayout taskOverdueWaitState = ViewBindings.findChildViewById(rootView, id);
      if (taskOverdueWaitState == null) {
        break missingId;
      }

      // The u_0 views are searched from the root, not from a container, so each one is found
      // wherever it sits under the root.
      id = R.id.u_0_name;
      TextView u0Name = ViewBindings.findChildViewById(rootView, id);
      if (u0Name == null) {
        break missingId;
      }

      id = R.id.u_0_allcount;
      TextView u0Allcount = ViewBindings.findChildViewById(rootView, id);
      if (u0Allcount == null) {
        break missingId;
      }

      id = R.id.u_0_overduecount;
      TextView u0Overduecount = ViewBindings.findChildViewById(rootView, id);
      if (u0Overduecount == null) {
        break missingId;
      }

      id = R.id.u_0_0;
      TextView u00 = ViewBindings.findChildViewById(rootView, id);
      if (u00 == null) {
        break missingId;
      }

      // u_1 is bound as a LinearLayout, but the u_1 name and count views below are still searched
      // from the root rather than from u1. Moving them out of u1 elsewhere under the root would
      // still bind.
      id = R.id.u_1;
      LinearLayout u1 = ViewBindings.findChildViewById(rootView, id);
      if (u1 == null) {
        break missingId;
      }

      id = R.id.u_1_name;
      TextView u1Name = ViewBindings.findChildViewById(rootView, id);
      if (u1Name == null) {
        break missingId;
      }

      id = R.id.u_1_allcount;
      TextView u1Allcount = ViewBindings.findChildViewById(rootView, id);
      if (u1Allcount == null) {
        break missingId;
      }

      id = R.id.u_1_overduecount;
      TextView u1Overduecount = ViewBindings.findChildViewById(rootView, id);
      if (u1Overduecount == null) {
        break missingId;
      }

      // u_1_1 is the last lookup, so its absence is reported only when every other child was
      // found.
      id = R.id.u_1_1;
      TextView u11 = ViewBindings.findChildViewById(rootView, id);
      if (u11 == null) {
        break missingId;
      }

      // The root cast runs only after all 35 children are found. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new KanbanJinduBinding((LinearLayout) rootView, count11, count12, count31, count32,
          count41, count42, doneCount, jinduDate, jinduDoneTaskList, jinduDoneTaskListArrow,
          jinduDoneTaskView, jinduList, jinduListArrow, jinduMonth, jinduRunningTaskList,
          jinduRunningTaskListArrow, jinduRunningTaskView, jinduTitle, jinduUserView,
          jinduUserViewTitle, jinduWangqi, jinduWeek, runningCount, taskDoneState,
          taskOverdueState, taskOverdueWaitState, u0Name, u0Allcount, u0Overduecount, u00, u1,
          u1Name, u1Allcount, u1Overduecount, u11);
    }
    // getResourceName turns the numeric id into the package-qualified name. For example, a missing
    // jindu_week yields a message ending in ":id/jindu_week".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so callers of either inflate overload receive it directly
    // from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
