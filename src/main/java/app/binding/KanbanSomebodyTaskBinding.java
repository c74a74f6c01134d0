/*
 * Gives typed access to thirteen views of the activity_kanban_somebody_task layout, whose root
 * must be a LinearLayout. Both inflate overloads create the view tree and hand it to bind. bind
 * finds each child by ID in a fixed order and builds the binding only once all of them are
 * present. The first missing ID stops the search and is reported by name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All references are final and assigned only in the constructor.
 */
public final class KanbanSomebodyTaskBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * The views come in sets of two LinearLayouts and one TextView that share a prefix: delay,
   * overdue, overdue_all and overdue_wait. Each view is a separate lookup, so renaming one ID in
   * the layout makes bind fail on exactly that ID.
   */
  @NonNull
  public final LinearLayout delayListView;

  @NonNull
  public final LinearLayout delayView;

  @NonNull
  public final TextView delayViewTitle;

  @NonNull
  public final LinearLayout overdueAllListView;

  @NonNull
  public final LinearLayout overdueAllView;

  @NonNull
  public final TextView overdueAllViewTitle;

  @NonNull
  public final LinearLayout overdueListView;

  @NonNull
  public final LinearLayout overdueView;

  @NonNull
  public final TextView overdueViewTitle;

  @NonNull
  public final LinearLayout overdueWaitListView;

  @NonNull
  public final LinearLayout overdueWaitView;

  @NonNull
  public final TextView overdueWaitViewTitle;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters follow the field order. Many of them share the type LinearLayout, so swapping two
   * arguments still compiles but binds the wrong views.
   */
  public KanbanSomebodyTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout delayListView, @NonNull LinearLayout delayView,
      @NonNull TextView delayViewTitle, @NonNull LinearLayout overdueAllListView,
      @NonNull LinearLayout overdueAllView, @NonNull TextView overdueAllViewTitle,
      @NonNull LinearLayout overdueListView, @NonNull LinearLayout overdueView,
      @NonNull TextView overdueViewTitle, @NonNull LinearLayout overdueWaitListView,
      @NonNull LinearLayout overdueWaitView, @NonNull TextView overdueWaitViewTitle,
      @NonNull TitleBar titleBar) {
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

  /**
   * The declared LinearLayout type matches the cast that bind applies to the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanSomebodyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is left detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanSomebodyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any given parent only shapes the root's layout params here. Attachment is deferred to the
    // explicit addView call.
    View root = inflater.inflate(R.layout.activity_kanban_somebody_task, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanSomebodyTaskBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.delay_list_view;
      // A view with this ID must exist below rootView and be a LinearLayout. Otherwise the method
      // either breaks out or the cast throws.
      LinearLayout delayListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (delayListView == null) {
        break missingId;
      }

      id = R.id.delay_view;
      LinearLayout delayView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (delayView == null) {
        break missingId;
      }

      id = R.id.delay_view_title;
      TextView delayViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delayViewTitle == null) {
        break missingId;
      }

      id = R.id.overdue_all_list_view;
      LinearLayout overdueAllListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (overdueAllListView == null) {
        break missingId;
      }

      id = R.id.overdue_all_view;
      LinearLayout overdueAllView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (overdueAllView == null) {
        break missingId;
      }

      id = R.id.overdue_all_view_title;
      TextView overdueAllViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overdueAllViewTitle == null) {
        break missingId;
      }

      id = R.id.overdue_list_view;
      LinearLayout overdueListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (overdueListView == null) {
        break missingId;
      }

      id = R.id.overdue_view;
      LinearLayout overdueView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (overdueView == null) {
        break missingId;
      }

      id = R.id.overdue_view_title;
      TextView overdueViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overdueViewTitle == null) {
        break missingId;
      }

      id = R.id.overdue_wait_list_view;
      LinearLayout overdueWaitListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (overdueWaitListView == null) {
        break missingId;
      }

      id = R.id.overdue_wait_view;
      LinearLayout overdueWaitView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (overdueWaitView == null) {
        break missingId;
      }

      id = R.id.overdue_wait_view_title;
      TextView overdueWaitViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overdueWaitViewTitle == null) {
        break missingId;
      }

      // title_bar is checked last. If it and an earlier ID are both absent, the earlier ID is the
      // one reported.
      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // If the root passed to bind is not a LinearLayout, this cast throws ClassCastException, and
      // it does so only after all thirteen lookups have passed.
      return new KanbanSomebodyTaskBinding((LinearLayout) rootView, delayListView, delayView,
          delayViewTitle, overdueAllListView, overdueAllView, overdueAllViewTitle, overdueListView,
          overdueView, overdueViewTitle, overdueWaitListView, overdueWaitView, overdueWaitViewTitle,
          titleBar);
    }
    // Example: if overdue_view_title is missing, the first eight lookups succeed and id holds
    // R.id.overdue_view_title at the break, so the message ends with id/overdue_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
