package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Holds typed references to the required views of the activity_kanban_somebody_task layout. When
 * built through bind, no field is null.
 */
public final class KanbanSomebodyTaskBinding implements c_2 {

  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final LinearLayout delayListView;

  @n0_2
  public final LinearLayout delayView;

  @n0_2
  public final TextView delayViewTitle;

  @n0_2
  public final LinearLayout overdueAllListView;

  @n0_2
  public final LinearLayout overdueAllView;

  @n0_2
  public final TextView overdueAllViewTitle;

  @n0_2
  public final LinearLayout overdueListView;

  @n0_2
  public final LinearLayout overdueView;

  @n0_2
  public final TextView overdueViewTitle;

  @n0_2
  public final LinearLayout overdueWaitListView;

  @n0_2
  public final LinearLayout overdueWaitView;

  @n0_2
  public final TextView overdueWaitViewTitle;

  @n0_2
  public final TitleBar titleBar;

  /**
   * Stores the views without checking them, so direct callers must pass non-null views from one
   * tree.
   */
  public KanbanSomebodyTaskBinding(@n0_2 LinearLayout rootView,
      @n0_2 LinearLayout delayListView, @n0_2 LinearLayout delayView,
      @n0_2 TextView delayViewTitle, @n0_2 LinearLayout overdueAllListView,
      @n0_2 LinearLayout overdueAllView, @n0_2 TextView overdueAllViewTitle,
      @n0_2 LinearLayout overdueListView, @n0_2 LinearLayout overdueView,
      @n0_2 TextView overdueViewTitle, @n0_2 LinearLayout overdueWaitListView,
      @n0_2 LinearLayout overdueWaitView, @n0_2 TextView overdueWaitViewTitle,
      @n0_2 TitleBar titleBar) {
    this.rootView = rootView;
    this.delayListView = delayListView;
    this.delayView = delayView;
    this.delayViewTitle = delayViewTitle;
    this.overdueAllListView = overdueAllListView;
    this.overdueAllView = overdueAllView;
    this.overdueAllViewTitle = overdueAllViewTitle;
    this.overdueListView = overdueListView;
    this.overdueView = overdueView;
    this.overdueViewTitle = overdueViewTitle;
    this.overdueWaitListView = overdueWaitListView;
    this.overdueWaitView = overdueWaitView;
    this.overdueWaitViewTitle = overdueWaitViewTitle;
    this.titleBar = titleBar;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static KanbanSomebodyTaskBinding inflate(@n0_2 LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise addView is called on null.
   */
  @n0_2
  public static KanbanSomebodyTaskBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters while attachment happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_kanban_somebody_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent view in this order. The root must be a LinearLayout, or the final
   * cast throws ClassCastException.
   */
  @n0_2
  public static KanbanSomebodyTaskBinding bind(@n0_2 View rootView) {
    // After a break this still holds the id that was just looked up, which is the missing one.
    int id;
    missingId: {
      id = R.id.delay_list_view;
      LinearLayout delayListView = (LinearLayout) d_2.a(rootView, id);
      if (delayListView == null) {
        break missingId;
      }

      id = R.id.delay_view;
      LinearLayout delayView = (LinearLayout) d_2.a(rootView, id);
      if (delayView == null) {
        break missingId;
      }

      id = R.id.delay_view_title;
      TextView delayViewTitle = (TextView) d_2.a(rootView, id);
      if (delayViewTitle == null) {
        break missingId;
      }

      id = R.id.overdue_all_list_view;
      LinearLayout overdueAllListView = (LinearLayout) d_2.a(rootView, id);
      if (overdueAllListView == null) {
        break missingId;
      }

      id = R.id.overdue_all_view;
      LinearLayout overdueAllView = (LinearLayout) d_2.a(rootView, id);
      if (overdueAllView == null) {
        break missingId;
      }

      id = R.id.overdue_all_view_title;
      TextView overdueAllViewTitle = (TextView) d_2.a(rootView, id);
      if (overdueAllViewTitle == null) {
        break missingId;
      }

      id = R.id.overdue_list_view;
      LinearLayout overdueListView = (LinearLayout) d_2.a(rootView, id);
      if (overdueListView == null) {
        break missingId;
      }

      id = R.id.overdue_view;
      LinearLayout overdueView = (LinearLayout) d_2.a(rootView, id);
      if (overdueView == null) {
        break missingId;
      }

      id = R.id.overdue_view_title;
      TextView overdueViewTitle = (TextView) d_2.a(rootView, id);
      if (overdueViewTitle == null) {
        break missingId;
      }

      id = R.id.overdue_wait_list_view;
      LinearLayout overdueWaitListView = (LinearLayout) d_2.a(rootView, id);
      if (overdueWaitListView == null) {
        break missingId;
      }

      id = R.id.overdue_wait_view;
      LinearLayout overdueWaitView = (LinearLayout) d_2.a(rootView, id);
      if (overdueWaitView == null) {
        break missingId;
      }

      id = R.id.overdue_wait_view_title;
      TextView overdueWaitViewTitle = (TextView) d_2.a(rootView, id);
      if (overdueWaitViewTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) d_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null.
      return new KanbanSomebodyTaskBinding((LinearLayout) rootView, delayListView, delayView,
          delayViewTitle, overdueAllListView, overdueAllView, overdueAllViewTitle, overdueListView,
          overdueView, overdueViewTitle, overdueWaitListView, overdueWaitView, overdueWaitViewTitle,
          titleBar);
    }
    // The message carries the full resource name, for example one ending in ":id/delay_list_view"
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
