/*
 * Binds the activity_file_detail screen: a FrameLayout root with twenty required references to
 * text fields, images, LinearLayout containers, a FileOperationView widget and one nested binding
 * for an included task item. inflate inflates the layout and calls bind. bind looks up each child
 * in the order its fields are declared and builds the binding only if all of them exist. Otherwise
 * it throws a NullPointerException carrying the resource name of the first absent child. The
 * nested task item is bound inside this same pass, so a caller gets its inner views through
 * taskView's fields rather than through a separate lookup.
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
import com.nortetec.redhat.widget.FileOperationView;

public final class FileDetailBinding implements ViewBinding {
  /**
   * This is the activity's root view, cast to FrameLayout by bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView baoGuanRen;

  @NonNull
  public final TextView bianHao;

  @NonNull
  public final TextView cunDangBianHao;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fileDir;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  /**
   * This field has the project's FileOperationView type, so whatever lies at operation_view must
   * be that class or a subclass.
   */
  @NonNull
  public final FileOperationView operationView;

  @NonNull
  public final TextView preview;

  /**
   * recordBox and recordView are distinct LinearLayouts with their own ids; both must be present
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout recordBox;

  @NonNull
  public final LinearLayout recordView;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView startTask;

  @NonNull
  public final LinearLayout taskBox;

  /**
   * This holds a binding object, not a View: it is built from the view with id task_view, and its
   * root and children are reached through its own fields.
   */
  @NonNull
  public final NormalTaskItemBinding taskView;

  @NonNull
  public final TextView toEdit;

  @NonNull
  public final TextView uploadDate;

  @NonNull
  public final TextView uploadUser;

  public FileDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView baoGuanRen,
      @NonNull TextView bianHao, @NonNull TextView cunDangBianHao, @NonNull TextView date,
      @NonNull TextView fileDir, @NonNull TextView fileName, @NonNull ImageView icon,
      @NonNull ImageView more, @NonNull TextView name, @NonNull FileOperationView operationView,
      @NonNull TextView preview, @NonNull LinearLayout recordBox, @NonNull LinearLayout recordView,
      @NonNull TextView remark, @NonNull TextView startTask, @NonNull LinearLayout taskBox,
      @NonNull NormalTaskItemBinding taskView, @NonNull TextView toEdit,
      @NonNull TextView uploadDate, @NonNull TextView uploadUser) {
    this.rootView = rootView;
    this.baoGuanRen = baoGuanRen;
    this.bianHao = bianHao;
    this.cunDangBianHao = cunDangBianHao;
    this.date = date;
    this.fileDir = fileDir;
    this.fileName = fileName;
    this.icon = icon;
    this.more = more;
    this.name = name;
    this.operationView = operationView;
    this.preview = preview;
    this.recordBox = recordBox;
    this.recordView = recordView;
    this.remark = remark;
    this.startTask = startTask;
    this.taskBox = taskBox;
    this.taskView = taskView;
    this.toEdit = toEdit;
    this.uploadDate = uploadDate;
    this.uploadUser = uploadUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root's layout_* attributes are not applied; the
    // three-argument form is for placing it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is supplied only for layout parameters; the explicit addView below attaches the root
    // when attachToParent is true, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The first lookup that returns null jumps past the constructor, leaving id set to that
    // lookup's resource for the message below.
    missingId: {
      id = R.id.bao_guan_ren;
      TextView baoGuanRen = ViewBindings.findChildViewById(rootView, id);
      if (baoGuanRen == null) {
        break missingId;
      }

      id = R.id.bian_hao;
      TextView bianHao = ViewBindings.findChildViewById(rootView, id);
      if (bianHao == null) {
        break missingId;
      }

      id = R.id.cun_dang_bian_hao;
      TextView cunDangBianHao = ViewBindings.findChildViewById(rootView, id);
      if (cunDangBianHao == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.file_dir;
      TextView fileDir = ViewBindings.findChildViewById(rootView, id);
      if (fileDir == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.operation_view;
      // findChildViewById infers its return type from this assignment, so a view of another class
      // at operation_view throws ClassCastException rather than returning null.
      FileOperationView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.record_box;
      LinearLayout recordBox = ViewBindings.findChildViewById(rootView, id);
      if (recordBox == null) {
        break missingId;
      }

      id = R.id.record_view;
      LinearLayout recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.start_task;
      TextView startTask = ViewBindings.findChildViewById(rootView, id);
      if (startTask == null) {
        break missingId;
      }

      id = R.id.task_box;
      LinearLayout taskBox = ViewBindings.findChildViewById(rootView, id);
      if (taskBox == null) {
        break missingId;
      }

      id = R.id.task_view;
      // This is looked up as a plain View because only the nested binding's bind needs its
      // concrete type.
      View taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }
      // The nested bind runs before to_edit, upload_date and upload_user are checked, so if one of
      // those is missing, the nested binding is built and then dropped when the exception is
      // thrown.
      NormalTaskItemBinding binding_taskView = NormalTaskItemBinding.bind(taskView);

      id = R.id.to_edit;
      TextView toEdit = ViewBindings.findChildViewById(rootView, id);
      if (toEdit == null) {
        break missingId;
      }

      id = R.id.upload_date;
      TextView uploadDate = ViewBindings.findChildViewById(rootView, id);
      if (uploadDate == null) {
        break missingId;
      }

      id = R.id.upload_user;
      TextView uploadUser = ViewBindings.findChildViewById(rootView, id);
      if (uploadUser == null) {
        break missingId;
      }

      // The nested binding is passed instead of the raw task_view, which matches the constructor's
      // NormalTaskItemBinding parameter.
      return new FileDetailBinding((FrameLayout) rootView, baoGuanRen, bianHao, cunDangBianHao,
          date, fileDir, fileName, icon, more, name, operationView, preview, recordBox, recordView,
          remark, startTask, taskBox, binding_taskView, toEdit, uploadDate, uploadUser);
    }
    // getResourceName gives the full package:type/entry name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
