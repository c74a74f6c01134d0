/*
 * Binds the item_current_task_state layout, a FrameLayout holding eleven required child views, to
 * one final field per view. inflate builds the view tree and hands its root to bind, which finds
 * the children one by one in a fixed order. If any child is absent, bind stops at that one and
 * throws a NullPointerException naming its resource, so a half-filled binding is never created.
 * Once built, the object just holds these references and keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ItemCurrentTaskStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final TextView chakanKaoqin;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final LinearLayout parentTaskView;

  @NonNull
  public final TextView parentTitle;

  @NonNull
  public final TextView planDate;

  @NonNull
  public final TextView projectInfo;

  @NonNull
  public final TextView selfTitle;

  @NonNull
  public final TextView selfTitle2;

  @NonNull
  public final TextView taskRecord;

  @NonNull
  public final TextView userView;

  /**
   * Stores the given views as they are; nothing here checks that they come from the same layout,
   * which bind ensures by finding them all under one root.
   */
  public ItemCurrentTaskStateBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnView,
      @NonNull TextView chakanKaoqin, @NonNull ImageView flag,
      @NonNull LinearLayout parentTaskView, @NonNull TextView parentTitle,
      @NonNull TextView planDate, @NonNull TextView projectInfo, @NonNull TextView selfTitle,
      @NonNull TextView selfTitle2, @NonNull TextView taskRecord, @NonNull TextView userView) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.chakanKaoqin = chakanKaoqin;
    this.flag = flag;
    this.parentTaskView = parentTaskView;
    this.parentTitle = parentTitle;
    this.planDate = planDate;
    this.projectInfo = projectInfo;
    this.selfTitle = selfTitle;
    this.selfTitle2 = selfTitle2;
    this.taskRecord = taskRecord;
    this.userView = userView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentTaskStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the caller
    // adds the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentTaskStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_current_task_state, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentTaskStateBinding bind(@NonNull View rootView) {
    int id;
    // For example, if btn_view is found but chakan_kaoqin is not, the second break leaves id at
    // R.id.chakan_kaoqin. The exception names that resource, and the nine views after it are never
    // searched.
    missingId: {
      id = R.id.btn_view;
      // findChildViewById searches the descendants of rootView but not rootView itself, returning
      // the first match in child order, so an ID set only on the root counts as missing.
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.chakan_kaoqin;
      TextView chakanKaoqin = ViewBindings.findChildViewById(rootView, id);
      if (chakanKaoqin == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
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

      id = R.id.project_info;
      TextView projectInfo = ViewBindings.findChildViewById(rootView, id);
      if (projectInfo == null) {
        break missingId;
      }

      id = R.id.self_title;
      TextView selfTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfTitle == null) {
        break missingId;
      }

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

      id = R.id.user_view;
      TextView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      return new ItemCurrentTaskStateBinding((FrameLayout) rootView, btnView, chakanKaoqin, flag,
          parentTaskView, parentTitle, planDate, projectInfo, selfTitle, selfTitle2, taskRecord,
          userView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
