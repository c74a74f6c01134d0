/*
 * Binds the item_cloud_comment layout to a holder with thirty-nine typed child views plus its
 * LinearLayout root. The inflate overloads inflate the layout and hand the root to bind, which
 * looks up every child by ID in a fixed order. If every lookup succeeds, bind returns a new
 * holder; the first lookup that returns null stops the search, and an exception is thrown naming
 * that ID. Callers then read the public final fields directly, and the binding keeps no other
 * state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TaskProgressBar;

/**
 * All fields are assigned once in the constructor and never change, so one instance always
 * describes the same inflated tree.
 */
public final class CloudCommentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind produces it by casting the view passed in to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout btnView;

  /**
   * Typed as TextView, so bind only accepts a view with this ID if it is a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView chakanKaoqin;

  @NonNull
  public final LinearLayout commentBox;

  @NonNull
  public final ImageView commentDelete;

  @NonNull
  public final ImageView commentEdit;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout imageAttachmentView;

  /**
   * A FrameLayout that sits alongside the GridLayout multipleImage and the RoundedImageView
   * oneImage; each of the three is resolved separately by ID.
   */
  @NonNull
  public final FrameLayout imagesView;

  @NonNull
  public final TextView money1;

  @NonNull
  public final TextView money2;

  @NonNull
  public final GridLayout multipleImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView oneImage;

  @NonNull
  public final RoundedImageView qianzhengAvatar;

  @NonNull
  public final TextView qianzhengId;

  @NonNull
  public final TextView qianzhengName;

  @NonNull
  public final TextView qianzhengState;

  @NonNull
  public final TextView qianzhengTime;

  @NonNull
  public final TextView qianzhengTitle;

  @NonNull
  public final LinearLayout qianzhengView;

  /**
   * Held as a plain View, so only base View methods such as visibility and layout params are
   * available without a cast.
   */
  @NonNull
  public final View spaceLine;

  @NonNull
  public final RoundedImageView taskAvatar;

  @NonNull
  public final ImageView taskFlag;

  @NonNull
  public final TextView taskGongqi;

  @NonNull
  public final TextView taskLevel;

  @NonNull
  public final TextView taskNickName;

  @NonNull
  public final TextView taskPlanEnd;

  @NonNull
  public final TextView taskPlanStart;

  /**
   * Uses the TaskProgressBar widget class from the com.nortetec.redhat.widget package instead of a
   * platform class, so the view with this ID must be that type.
   */
  @NonNull
  public final TaskProgressBar taskProgressBar;

  @NonNull
  public final TextView taskRecord;

  @NonNull
  public final TextView taskRenshu;

  /**
   * Like spaceLine, held as a plain View with no narrower type.
   */
  @NonNull
  public final View taskState;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final FrameLayout taskView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Arguments follow the field order; bind passes them in this same order, so adding a view means
   * updating the field list, this signature and the call in bind together.
   */
  public CloudCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentView, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout btnView, @NonNull TextView chakanKaoqin,
      @NonNull LinearLayout commentBox, @NonNull ImageView commentDelete,
      @NonNull ImageView commentEdit, @NonNull TextView date, @NonNull RelativeLayout header,
      @NonNull LinearLayout imageAttachmentView, @NonNull FrameLayout imagesView,
      @NonNull TextView money1, @NonNull TextView money2, @NonNull GridLayout multipleImage,
      @NonNull TextView name, @NonNull RoundedImageView oneImage,
      @NonNull RoundedImageView qianzhengAvatar, @NonNull TextView qianzhengId,
      @NonNull TextView qianzhengName, @NonNull TextView qianzhengState,
      @NonNull TextView qianzhengTime, @NonNull TextView qianzhengTitle,
      @NonNull LinearLayout qianzhengView, @NonNull View spaceLine,
      @NonNull RoundedImageView taskAvatar, @NonNull ImageView taskFlag,
      @NonNull TextView taskGongqi, @NonNull TextView taskLevel, @NonNull TextView taskNickName,
      @NonNull TextView taskPlanEnd, @NonNull TextView taskPlanStart,
      @NonNull TaskProgressBar taskProgressBar, @NonNull TextView taskRecord,
      @NonNull TextView taskRenshu, @NonNull View taskState, @NonNull TextView taskTitle,
      @NonNull FrameLayout taskView, @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.avatar = avatar;
    this.btnView = btnView;
    this.chakanKaoqin = chakanKaoqin;
    this.commentBox = commentBox;
    this.commentDelete = commentDelete;
    this.commentEdit = commentEdit;
    this.date = date;
    this.header = header;
    this.imageAttachmentView = imageAttachmentView;
    this.imagesView = imagesView;
    this.money1 = money1;
    this.money2 = money2;
    this.multipleImage = multipleImage;
    this.name = name;
    this.oneImage = oneImage;
    this.qianzhengAvatar = qianzhengAvatar;
    this.qianzhengId = qianzhengId;
    this.qianzhengName = qianzhengName;
    this.qianzhengState = qianzhengState;
    this.qianzhengTime = qianzhengTime;
    this.qianzhengTitle = qianzhengTitle;
    this.qianzhengView = qianzhengView;
    this.spaceLine = spaceLine;
    this.taskAvatar = taskAvatar;
    this.taskFlag = taskFlag;
    this.taskGongqi = taskGongqi;
    this.taskLevel = taskLevel;
    this.taskNickName = taskNickName;
    this.taskPlanEnd = taskPlanEnd;
    this.taskPlanStart = taskPlanStart;
    this.taskProgressBar = taskProgressBar;
    this.taskRecord = taskRecord;
    this.taskRenshu = taskRenshu;
    this.taskState = taskState;
    this.taskTitle = taskTitle;
    this.taskView = taskView;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding with the narrower LinearLayout type, so callers get layout-specific
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static CloudCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root has no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only guides layout params, and attaching
    // happens below through addView.
    View root = inflater.inflate(R.layout.item_cloud_comment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must be non-null here or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing ID fails even after the view
    // has been added to the parent.
    return bind(root);
  }

  @NonNull
  public static CloudCommentItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup; a break leaves it on the failing ID for the message
    // after the block.
    int id;
    // Labeled block: any break jumps past the return straight to the error path, so the return is
    // reached only when every lookup found a view.
    missingId: {
      // Lookups run in field order, so when several IDs are missing only the first one in this
      // order is reported.
      id = R.id.attachment_view;
      // The result is assigned to a LinearLayout variable, so a view with this ID of another class
      // fails with ClassCastException instead of taking the null path.
      LinearLayout attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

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

      id = R.id.comment_box;
      LinearLayout commentBox = ViewBindings.findChildViewById(rootView, id);
      if (commentBox == null) {
        break missingId;
      }

      id = R.id.comment_delete;
      ImageView commentDelete = ViewBindings.findChildViewById(rootView, id);
      if (commentDelete == null) {
        break missingId;
      }

      id = R.id.comment_edit;
      ImageView commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_attachment_view;
      LinearLayout imageAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachmentView == null) {
        break missingId;
      }

      id = R.id.images_view;
      FrameLayout imagesView = ViewBindings.findChildViewById(rootView, id);
      if (imagesView == null) {
        break missingId;
      }

      id = R.id.money_1;
      TextView money1 = ViewBindings.findChildViewById(rootView, id);
      if (money1 == null) {
        break missingId;
      }

      id = R.id.money_2;
      TextView money2 = ViewBindings.findChildViewById(rootView, id);
      if (money2 == null) {
        break missingId;
      }

      id = R.id.multiple_image;
      GridLayout multipleImage = ViewBindings.findChildViewById(rootView, id);
      if (multipleImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.one_image;
      RoundedImageView oneImage = ViewBindings.findChildViewById(rootView, id);
      if (oneImage == null) {
        break missingId;
      }

      id = R.id.qianzheng_avatar;
      RoundedImageView qianzhengAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengAvatar == null) {
        break missingId;
      }

      id = R.id.qianzheng_id;
      TextView qianzhengId = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengId == null) {
        break missingId;
      }

      id = R.id.qianzheng_name;
      TextView qianzhengName = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengName == null) {
        break missingId;
      }

      id = R.id.qianzheng_state;
      TextView qianzhengState = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengState == null) {
        break missingId;
      }

      id = R.id.qianzheng_time;
      TextView qianzhengTime = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengTime == null) {
        break missingId;
      }

      id = R.id.qianzheng_title;
      TextView qianzhengTitle = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengTitle == null) {
        break missingId;
      }

      id = R.id.qianzheng_view;
      LinearLayout qianzhengView = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengView == null) {
        break missingId;
      }

      // The target type is plain View, so any class of view with this ID is accepted.
      id = R.id.space_line;
      View spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.task_avatar;
      RoundedImageView taskAvatar = ViewBindings.findChildViewById(rootView, id);
      if (taskAvatar == null) {
        break missingId;
      }

      id = R.id.task_flag;
      ImageView taskFlag = ViewBindings.findChildViewById(rootView, id);
      if (taskFlag == null) {
        break missingId;
      }

      id = R.id.task_gongqi;
      TextView taskGongqi = ViewBindings.findChildViewById(rootView, id);
      if (taskGongqi == null) {
        break missingId;
      }

      id = R.id.task_level;
      TextView taskLevel = ViewBindings.findChildViewById(rootView, id);
      if (taskLevel == null) {
        break missingId;
      }

      id = R.id.task_nick_name;
      TextView taskNickName = ViewBindings.findChildViewById(rootView, id);
      if (taskNickName == null) {
        break missingId;
      }

      id = R.id.task_plan_end;
      TextView taskPlanEnd = ViewBindings.findChildViewById(rootView, id);
      if (taskPlanEnd == null) {
        break missingId;
      }

      id = R.id.task_plan_start;
      TextView taskPlanStart = ViewBindings.findChildViewById(rootView, id);
      if (taskPlanStart == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      // The same rule applies to the custom type: the found view must be a TaskProgressBar.
      TaskProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_record;
      TextView taskRecord = ViewBindings.findChildViewById(rootView, id);
      if (taskRecord == null) {
        break missingId;
      }

      id = R.id.task_renshu;
      TextView taskRenshu = ViewBindings.findChildViewById(rootView, id);
      if (taskRenshu == null) {
        break missingId;
      }

      id = R.id.task_state;
      View taskState = ViewBindings.findChildViewById(rootView, id);
      if (taskState == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.task_view;
      FrameLayout taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all lookups succeed, so a wrong
      // root type surfaces as ClassCastException, not as a missing-ID message.
      return new CloudCommentItemBinding((LinearLayout) rootView, attachmentView, avatar, btnView,
          chakanKaoqin, commentBox, commentDelete, commentEdit, date, header, imageAttachmentView,
          imagesView, money1, money2, multipleImage, name, oneImage, qianzhengAvatar, qianzhengId,
          qianzhengName, qianzhengState, qianzhengTime, qianzhengTitle, qianzhengView, spaceLine,
          taskAvatar, taskFlag, taskGongqi, taskLevel, taskNickName, taskPlanEnd, taskPlanStart,
          taskProgressBar, taskRecord, taskRenshu, taskState, taskTitle, taskView, title, type);
    }
    // Example: if every lookup up to money_1 succeeds and money_2 is absent, id equals
    // R.id.money_2 and the message ends with that ID's full resource name, of the form
    // package:id/money_2.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name appended, rather than as a
    // resource-lookup error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
