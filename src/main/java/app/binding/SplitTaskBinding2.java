/*
 * Binds the activity_split_task layout, a FrameLayout whose thirteen bound children are a
 * TitleBar, a task title, a list container with an add_item LinearLayout, cancel and save text
 * views, plan start and end text views with their LinearLayout wrappers, plan OK and cancel text
 * views, and a planSetView FrameLayout. inflate inflates this layout, optionally attaches it, and
 * hands it to bind. bind resolves all thirteen children in a fixed order and throws on the first
 * one absent, so a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplitTaskBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addItem;

  /**
   * cancel and planCancel come from different ids, so each needs its own listener.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final TextView planCancel;

  @NonNull
  public final TextView planEnd;

  @NonNull
  public final LinearLayout planEndView;

  @NonNull
  public final TextView planOk;

  /**
   * A FrameLayout separate from the root FrameLayout, bound like any other child.
   */
  @NonNull
  public final FrameLayout planSetView;

  @NonNull
  public final TextView planStart;

  @NonNull
  public final LinearLayout planStartView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TitleBar titleBar;

  public SplitTaskBinding2(@NonNull FrameLayout rootView, @NonNull LinearLayout addItem,
      @NonNull TextView cancel, @NonNull LinearLayout listView,
      @NonNull TextView planCancel, @NonNull TextView planEnd,
      @NonNull LinearLayout planEndView, @NonNull TextView planOk,
      @NonNull FrameLayout planSetView, @NonNull TextView planStart,
      @NonNull LinearLayout planStartView, @NonNull TextView save,
      @NonNull TextView taskTitle, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.cancel = cancel;
    this.listView = listView;
    this.planCancel = planCancel;
    this.planEnd = planEnd;
    this.planEndView = planEndView;
    this.planOk = planOk;
    this.planSetView = planSetView;
    this.planStart = planStart;
    this.planStartView = planStartView;
    this.save = save;
    this.taskTitle = taskTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitTaskBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitTaskBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout params during inflation. The explicit attach below runs when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_split_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitTaskBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups run add_item, cancel, list_view, plan_cancel, plan_end, plan_end_view, plan_ok,
    // plan_set_view, plan_start, plan_start_view, save, task_title, title_bar. If only title_bar
    // is missing, the first twelve lookups succeed and the block is left at the last step with id
    // still set to title_bar.
    missingId: {
      id = R.id.add_item;
      LinearLayout addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.plan_cancel;
      TextView planCancel = ViewBindings.findChildViewById(rootView, id);
      if (planCancel == null) {
        break missingId;
      }

      id = R.id.plan_end;
      TextView planEnd = ViewBindings.findChildViewById(rootView, id);
      if (planEnd == null) {
        break missingId;
      }

      id = R.id.plan_end_view;
      LinearLayout planEndView = ViewBindings.findChildViewById(rootView, id);
      if (planEndView == null) {
        break missingId;
      }

      id = R.id.plan_ok;
      TextView planOk = ViewBindings.findChildViewById(rootView, id);
      if (planOk == null) {
        break missingId;
      }

      id = R.id.plan_set_view;
      // The lookup's result is assigned as a FrameLayout. A plan_set_view declared as another view
      // type throws ClassCastException at this assignment rather than reaching the missing-view
      // branch.
      FrameLayout planSetView = ViewBindings.findChildViewById(rootView, id);
      if (planSetView == null) {
        break missingId;
      }

      id = R.id.plan_start;
      TextView planStart = ViewBindings.findChildViewById(rootView, id);
      if (planStart == null) {
        break missingId;
      }

      id = R.id.plan_start_view;
      LinearLayout planStartView = ViewBindings.findChildViewById(rootView, id);
      if (planStartView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast. Any other root type throws
      // ClassCastException after all thirteen lookups pass.
      return new SplitTaskBinding2((FrameLayout) rootView, addItem, cancel, listView, planCancel,
          planEnd, planEndView, planOk, planSetView, planStart, planStartView, save, taskTitle,
          titleBar);
    }
    // Reached only by a break. The resource name of the id held at that moment identifies the
    // missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
