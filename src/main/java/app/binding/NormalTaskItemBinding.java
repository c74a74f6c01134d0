/*
 * Binds R.layout.item_normal_task: a LinearLayout root with ten views found by id, namely two
 * LinearLayouts, one ImageView and seven TextViews. The two inflate overloads inflate without
 * attaching, optionally add the root to parent, and then call bind, which is also the entry point
 * for a tree inflated elsewhere. bind builds the object only when all ten ids resolve; otherwise
 * it throws a NullPointerException naming the first id it could not find.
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

/**
 * Binding for R.layout.item_normal_task, the card of one task.
 */
public final class NormalTaskItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final TextView creatorName;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout parentTaskView;

  @NonNull
  public final TextView parentTitle;

  @NonNull
  public final TextView planDate;

  @NonNull
  public final TextView selfTitle;

  /**
   * Found under R.id.self_title_2; the field name drops the underscore before the digit.
   */
  @NonNull
  public final TextView selfTitle2;

  @NonNull
  public final TextView taskRecord;

  /**
   * Stores the views as given, with no checks. Seven parameters are TextViews, so swapping two of
   * them compiles and binds the wrong views.
   */
  public NormalTaskItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnView,
      @NonNull TextView creatorName, @NonNull ImageView flag, @NonNull TextView name,
      @NonNull LinearLayout parentTaskView, @NonNull TextView parentTitle,
      @NonNull TextView planDate, @NonNull TextView selfTitle, @NonNull TextView selfTitle2,
      @NonNull TextView taskRecord) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.creatorName = creatorName;
    this.flag = flag;
    this.name = name;
    this.parentTaskView = parentTaskView;
    this.parentTitle = parentTitle;
    this.planDate = planDate;
    this.selfTitle = selfTitle;
    this.selfTitle2 = selfTitle2;
    this.taskRecord = taskRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container until the caller adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the item's own LinearLayout; with a parent, it
    // still gets that parent's layout params.
    View root = inflater.inflate(R.layout.item_normal_task, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Ids are tried in alphabetical order, btn_view first and task_record last.
      id = R.id.btn_view;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.creator_name;
      TextView creatorName = ViewBindings.findChildViewById(rootView, id);
      if (creatorName == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parent_task_view;
      LinearLayout parentTaskView = ViewBindings.findChildViewById(rootView, id);
      if (parentTaskView == null) {
        break missingId;
      }

      id = R.id.parent_title;
      TextView parentTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.plan_date;
      TextView planDate = ViewBindings.findChildViewById(rootView, id);
      if (planDate == null) {
        break missingId;
      }

      id = R.id.self_title;
      TextView selfTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfTitle == null) {
        break missingId;
      }

      // A tree that has self_title but not self_title_2 passes the previous check and stops here.
      id = R.id.self_title_2;
      TextView selfTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (selfTitle2 == null) {
        break missingId;
      }

      id = R.id.task_record;
      TextView taskRecord = ViewBindings.findChildViewById(rootView, id);
      if (taskRecord == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups, so a non-LinearLayout root with every child
      // present fails with ClassCastException rather than the message below.
      return new NormalTaskItemBinding((LinearLayout) rootView, btnView, creatorName, flag, name,
          parentTaskView, parentTitle, planDate, selfTitle, selfTitle2, taskRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree lacking plan_date throws with a message ending in id/plan_date, and
    // self_title, self_title_2 and task_record are never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
