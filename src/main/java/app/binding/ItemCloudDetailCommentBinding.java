/*
 * Gives typed access to the root and the named child views of the item_cloud_detail_comment
 * layout, so callers can fill one row without repeated lookups. The one-argument inflate passes a
 * null parent to the three-argument inflate, which builds the layout and hands its root to bind.
 * Callers that already hold an inflated root can call bind directly. bind finds the children one
 * by one in a fixed order and throws on the first one that is missing, so it never returns a
 * partly filled binding. The constructor only stores what it is given.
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
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TaskProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: every field is final and set once in the constructor, and the class is final,
 * so a binding always shows the views it was built with.
 */
public final class ItemCloudDetailCommentBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout there, so the layout's root
   * element must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout btnView;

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
  public final TextView flagInfo;

  @NonNull
  public final LinearLayout flagView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout imageAttachmentView;

  @NonNull
  public final FrameLayout imagesView;

  @NonNull
  public final TextView money1;

  @NonNull
  public final TextView money2;

  /**
   * Typed as GridLayout, so the view under R.id.multiple_image must be a GridLayout (or subclass)
   * or the typed assignment in bind throws ClassCastException.
   */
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
   * Declared as plain View, so any view class under R.id.space_line is accepted without a cast
   * failure.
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
   * Uses the project's own TaskProgressBar type, so the view under R.id.task_progress_bar must be
   * exactly that class or a subclass.
   */
  @NonNull
  public final TaskProgressBar taskProgressBar;

  @NonNull
  public final TextView taskRecord;

  @NonNull
  public final TextView taskRenshu;

  /**
   * Also a plain View, so R.id.task_state may be any view class.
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

  public ItemCloudDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentView, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout btnView, @NonNull TextView chakanKaoqin,
      @NonNull LinearLayout commentBox, @NonNull ImageView commentDelete,
      @NonNull ImageView commentEdit, @NonNull TextView date, @NonNull TextView flagInfo,
      @NonNull LinearLayout flagView, @NonNull RelativeLayout header,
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
    this.flagInfo = flagInfo;
    this.flagView = flagView;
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

  /**
   * Returns the stored root, the same instance bind received, so adding it to a parent or a list
   * item uses the inflated layout itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; without a parent, the root's own layout_* attributes
   * get no LayoutParams from a parent, so they may be ignored until it is added somewhere.
   */
  @NonNull
  public static ItemCloudDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it; with
   * attachToParent false the parent is used only to build the root's layout params.
   */
  @NonNull
  public static ItemCloudDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the inflated root rather than the parent,
    // which bind needs; passing parent still lets its LayoutParams type be applied to the root.
    View root = inflater.inflate(R.layout.item_cloud_detail_comment, parent, false);
    // Attaching happens here, after inflating, so the result is the same as inflating straight
    // into the parent but the root reference stays available.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and holds all of the listed ids; it does
   * no inflating of its own, so it can reuse a row view that was inflated earlier.
   */
  @NonNull
  public static ItemCloudDetailCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by resource name.
    int id;
    // A break from this labeled block skips all later lookups and the return, and lands on the
    // throw below with id still holding the id that was not found.
    missingId: {
      id = R.id.attachment_view;
      // findChildViewById is generic, so the assignment to a typed local casts the result; a view
      // of the wrong class under this id throws ClassCastException rather than reaching the null
      // check.
      LinearLayout attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        // Stops at the first absent id, so if for example both avatar and date were missing, the
        // exception would name only avatar, the earlier lookup.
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

      id = R.id.flag_info;
      TextView flagInfo = ViewBindings.findChildViewById(rootView, id);
      if (flagInfo == null) {
        break missingId;
      }

      id = R.id.flag_view;
      LinearLayout flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the id names, which sets which id a failure reports
      // when several are missing.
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

      // Reached only when every lookup above returned non-null, so each argument passed here is a
      // found view.
      return new ItemCloudDetailCommentBinding((LinearLayout) rootView, attachmentView, avatar,
          btnView, chakanKaoqin, commentBox, commentDelete, commentEdit, date, flagInfo, flagView,
          header, imageAttachmentView, imagesView, money1, money2, multipleImage, name, oneImage,
          qianzhengAvatar, qianzhengId, qianzhengName, qianzhengState, qianzhengTime, qianzhengTitle,
          qianzhengView, spaceLine, taskAvatar, taskFlag, taskGongqi, taskLevel, taskNickName,
          taskPlanEnd, taskPlanStart, taskProgressBar, taskRecord, taskRenshu, taskState, taskTitle,
          taskView, title, type);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so a message
    // ends with something like id/avatar instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that expect a missing view must catch that type;
    // no binding object exists when this happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
