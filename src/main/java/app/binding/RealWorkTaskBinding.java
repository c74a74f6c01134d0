/*
 * Binds sixteen child views of item_real_work_task to final fields on a LinearLayout root: an
 * avatar, a flag image, a TaskProgressBar, two LinearLayout containers and eleven TextViews.
 * inflate delegates to bind, which looks up the sixteen IDs in alphabetical order of field name.
 * bind quits at the first missing ID and reports its resource name; otherwise it passes every
 * found view to the constructor. The constructor's positional parameters must line up with that
 * call, since many neighbouring parameters share the TextView type.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TaskProgressBar;

public final class RealWorkTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final TextView chakanKaoqin;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView gongqi;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout parentTaskView;

  @NonNull
  public final TextView parentTitle;

  @NonNull
  public final TextView planEnd;

  @NonNull
  public final TextView planStart;

  @NonNull
  public final TextView renshu;

  @NonNull
  public final TextView selfTitle;

  /**
   * selfTitle2 maps to ID self_title_2 and is looked up right after self_title. Both are
   * TextViews, so a layout that swaps the two IDs binds without complaint.
   */
  @NonNull
  public final TextView selfTitle2;

  /**
   * The view with ID task_progress_bar must be the imported TaskProgressBar class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TaskProgressBar taskProgressBar;

  @NonNull
  public final TextView taskRecord;

  /**
   * Parameters follow the same alphabetical order as the fields. planEnd comes before planStart
   * here, so a call that passes start then end would compile and put each date text in the other's
   * field.
   */
  public RealWorkTaskBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout btnView, @NonNull TextView chakanKaoqin, @NonNull ImageView flag,
      @NonNull TextView gongqi, @NonNull TextView level, @NonNull TextView name,
      @NonNull LinearLayout parentTaskView, @NonNull TextView parentTitle,
      @NonNull TextView planEnd, @NonNull TextView planStart, @NonNull TextView renshu,
      @NonNull TextView selfTitle, @NonNull TextView selfTitle2,
      @NonNull TaskProgressBar taskProgressBar, @NonNull TextView taskRecord) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnView = btnView;
    this.chakanKaoqin = chakanKaoqin;
    this.flag = flag;
    this.gongqi = gongqi;
    this.level = level;
    this.name = name;
    this.parentTaskView = parentTaskView;
    this.parentTitle = parentTitle;
    this.planEnd = planEnd;
    this.planStart = planStart;
    this.renshu = renshu;
    this.selfTitle = selfTitle;
    this.selfTitle2 = selfTitle2;
    this.taskProgressBar = taskProgressBar;
    this.taskRecord = taskRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealWorkTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealWorkTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps attachment in one place. The
    // parent supplies layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_real_work_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealWorkTaskBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // avatar is the first lookup, so a layout missing all children reports avatar. IDs such as
      // avatar and name also appear in TaskCommentBinding; each binding resolves them only beneath
      // its own root.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_view;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.chakan_kaoqin;
      TextView chakanKaoqin = ViewBindings.findChildViewById(rootView, id);
      if (chakanKaoqin == null) {
        break missingId;
      }

      // flag is bound as an ImageView, so any ImageView subclass with this ID also fits, while any
      // other view type fails the assignment.
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.gongqi;
      TextView gongqi = ViewBindings.findChildViewById(rootView, id);
      if (gongqi == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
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

      id = R.id.plan_end;
      TextView planEnd = ViewBindings.findChildViewById(rootView, id);
      if (planEnd == null) {
        break missingId;
      }

      id = R.id.plan_start;
      TextView planStart = ViewBindings.findChildViewById(rootView, id);
      if (planStart == null) {
        break missingId;
      }

      id = R.id.renshu;
      TextView renshu = ViewBindings.findChildViewById(rootView, id);
      if (renshu == null) {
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

      id = R.id.task_progress_bar;
      TaskProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_record;
      TextView taskRecord = ViewBindings.findChildViewById(rootView, id);
      if (taskRecord == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; it is reached only after all sixteen
      // lookups succeed.
      return new RealWorkTaskBinding((LinearLayout) rootView, avatar, btnView, chakanKaoqin, flag,
          gongqi, level, name, parentTaskView, parentTitle, planEnd, planStart, renshu, selfTitle,
          selfTitle2, taskProgressBar, taskRecord);
    }
    // The message ends with the entry in "package:id/name" form, for example ":id/plan_start" when
    // that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
