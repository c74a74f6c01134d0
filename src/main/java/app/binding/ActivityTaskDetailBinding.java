/*
 * Gives typed, final access to the child views of the activity_task_detail layout, so callers read
 * fields instead of looking views up again. Creation runs one way: either inflate overload
 * produces the root view, bind finds each required child by id under that root, and only when
 * every one is present does it call the constructor, which just stores them. A single missing
 * child stops binding with a NullPointerException naming its id, so a layout edit that drops or
 * renames a view fails at bind time rather than at first use. getRoot hands back the root for the
 * caller to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.AIFileDialog;
import com.nortetec.redhat.widget.FileMoreMenuView;
import com.nortetec.redhat.widget.TaskProgressBar;
import com.nortetec.redhat.widget.TaskRecordMediaMenu;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each instance is tied to one inflated view tree; the fields are final and set once in the
 * constructor, so a new tree needs a new instance made through inflate or bind.
 */
public final class ActivityTaskDetailBinding implements ViewBinding {
  /**
   * Top view of the tree, as given to bind and cast there to FrameLayout; getRoot returns it, and
   * every other field is a view found among its descendants.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addCommentView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView addRelateTask;

  @NonNull
  public final TextView addRelateTaskType1;

  @NonNull
  public final TextView addRelateTaskType2;

  @NonNull
  public final LinearLayout addRelateTaskTypePanel;

  @NonNull
  public final FrameLayout addRelateTaskTypeView;

  @NonNull
  public final RelativeLayout addRelateTaskView;

  @NonNull
  public final TextView addTaskComment;

  /**
   * Typed as the project's AIFileDialog; as with every field here, the layout element carrying
   * this id must be of the field's class or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AIFileDialog aiFileDialog;

  @NonNull
  public final FrameLayout allPeopleView;

  @NonNull
  public final LinearLayout attachmentList;

  @NonNull
  public final LinearLayout attachmentView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final LinearLayout commentList;

  @NonNull
  public final TextView commentText;

  /**
   * creatorAvatar and managerAvatar share the RoundedImageView type from the makeramen library, so
   * the layout must use that class at both ids.
   */
  @NonNull
  public final RoundedImageView creatorAvatar;

  @NonNull
  public final TextView creatorName;

  @NonNull
  public final TextView deleteRelateTask;

  @NonNull
  public final LinearLayout deleteRelateTaskPanel;

  @NonNull
  public final FrameLayout deleteRelateTaskView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout doPeopleAvatars;

  @NonNull
  public final TextView doPeopleCount;

  /**
   * Typed as EditText rather than TextView, so the field gives editable access to its text without
   * a cast; overdueText below is typed the same way.
   */
  @NonNull
  public final EditText editComment;

  @NonNull
  public final LinearLayout fileListView;

  /**
   * Like aiFileDialog, mediaMenu and taskProgressBar, this field is typed as a project widget
   * class, so its own methods are available directly on the field.
   */
  @NonNull
  public final FileMoreMenuView fileMoreMenu;

  /**
   * level1 to level4 are four separate fields for ids level_1 to level_4, not an array; code that
   * handles them as a group must name each one.
   */
  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView level3;

  @NonNull
  public final TextView level4;

  @NonNull
  public final ImageView levelArrow;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final LinearLayout levelPanel;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final FrameLayout levelView;

  @NonNull
  public final RoundedImageView managerAvatar;

  @NonNull
  public final TextView managerName;

  @NonNull
  public final TaskRecordMediaMenu mediaMenu;

  @NonNull
  public final EditText overdueText;

  @NonNull
  public final LinearLayout overdueView;

  @NonNull
  public final LinearLayout peopleListView;

  @NonNull
  public final LinearLayout peopleView;

  @NonNull
  public final LinearLayout placeholderView;

  @NonNull
  public final TextView planDate;

  @NonNull
  public final TextView planPeopleCount;

  @NonNull
  public final TextView projectInfo;

  @NonNull
  public final LinearLayout projectView;

  @NonNull
  public final TextView realDate;

  @NonNull
  public final LinearLayout realDateView;

  /**
   * recyclerView and relateTaskRecyclerView are two distinct RecyclerViews bound to different ids;
   * each shows nothing until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout relateList;

  @NonNull
  public final RecyclerView relateTaskRecyclerView;

  @NonNull
  public final LinearLayout relateView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView sendComment;

  /**
   * state1 to state6 are six separate fields for ids state_1 to state_6, held individually like
   * the level fields.
   */
  @NonNull
  public final TextView state1;

  @NonNull
  public final TextView state2;

  @NonNull
  public final TextView state3;

  @NonNull
  public final TextView state4;

  @NonNull
  public final TextView state5;

  @NonNull
  public final TextView state6;

  @NonNull
  public final ImageView stateArrow;

  @NonNull
  public final LinearLayout statePanel;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final FrameLayout stateView;

  /**
   * Typed as plain View, so any class the layout uses at status_bar_height is accepted, and only
   * View methods are reachable without a cast.
   */
  @NonNull
  public final View statusBarHeight;

  @NonNull
  public final TextView submitReason;

  @NonNull
  public final TextView taskChild;

  @NonNull
  public final TextView taskDelay;

  @NonNull
  public final TextView taskDelete;

  @NonNull
  public final FrameLayout taskList;

  @NonNull
  public final TextView taskModify;

  @NonNull
  public final ImageView taskMore;

  @NonNull
  public final FrameLayout taskMoreView;

  @NonNull
  public final TaskProgressBar taskProgressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toApplyDetail;

  /**
   * Only stores its arguments; it does no lookup and no null check, relying on bind or any other
   * direct caller to pass real views in the right positions.
   */
  public ActivityTaskDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addCommentView, @NonNull ImageView addImage,
      @NonNull ImageView addRelateTask, @NonNull TextView addRelateTaskType1,
      @NonNull TextView addRelateTaskType2, @NonNull LinearLayout addRelateTaskTypePanel,
      @NonNull FrameLayout addRelateTaskTypeView, @NonNull RelativeLayout addRelateTaskView,
      @NonNull TextView addTaskComment, @NonNull AIFileDialog aiFileDialog,
      @NonNull FrameLayout allPeopleView, @NonNull LinearLayout attachmentList,
      @NonNull LinearLayout attachmentView, @NonNull ImageView back, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull LinearLayout commentList, @NonNull TextView commentText,
      @NonNull RoundedImageView creatorAvatar, @NonNull TextView creatorName,
      @NonNull TextView deleteRelateTask, @NonNull LinearLayout deleteRelateTaskPanel,
      @NonNull FrameLayout deleteRelateTaskView, @NonNull TextView desc,
      @NonNull LinearLayout doPeopleAvatars, @NonNull TextView doPeopleCount,
      @NonNull EditText editComment, @NonNull LinearLayout fileListView,
      @NonNull FileMoreMenuView fileMoreMenu, @NonNull TextView level1, @NonNull TextView level2,
      @NonNull TextView level3, @NonNull TextView level4, @NonNull ImageView levelArrow,
      @NonNull ImageView levelIcon, @NonNull LinearLayout levelPanel, @NonNull TextView levelText,
      @NonNull FrameLayout levelView, @NonNull RoundedImageView managerAvatar,
      @NonNull TextView managerName, @NonNull TaskRecordMediaMenu mediaMenu,
      @NonNull EditText overdueText, @NonNull LinearLayout overdueView,
      @NonNull LinearLayout peopleListView, @NonNull LinearLayout peopleView,
      @NonNull LinearLayout placeholderView, @NonNull TextView planDate,
      @NonNull TextView planPeopleCount, @NonNull TextView projectInfo,
      @NonNull LinearLayout projectView, @NonNull TextView realDate,
      @NonNull LinearLayout realDateView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout relateList, @NonNull RecyclerView relateTaskRecyclerView,
      @NonNull LinearLayout relateView, @NonNull ScrollView scrollView,
      @NonNull ImageView sendComment, @NonNull TextView state1, @NonNull TextView state2,
      @NonNull TextView state3, @NonNull TextView state4, @NonNull TextView state5,
      @NonNull TextView state6, @NonNull ImageView stateArrow, @NonNull LinearLayout statePanel,
      @NonNull TextView stateText, @NonNull FrameLayout stateView, @NonNull View statusBarHeight,
      @NonNull TextView submitReason, @NonNull TextView taskChild, @NonNull TextView taskDelay,
      @NonNull TextView taskDelete, @NonNull FrameLayout taskList, @NonNull TextView taskModify,
      @NonNull ImageView taskMore, @NonNull FrameLayout taskMoreView,
      @NonNull TaskProgressBar taskProgressBar, @NonNull TextView title,
      @NonNull TextView toApplyDetail) {
    // Each field receives the argument of the same name, so whatever object sits in a parameter
    // slot becomes that field's view.
    this.rootView = rootView;
    this.addCommentView = addCommentView;
    this.addImage = addImage;
    this.addRelateTask = addRelateTask;
    this.addRelateTaskType1 = addRelateTaskType1;
    this.addRelateTaskType2 = addRelateTaskType2;
    this.addRelateTaskTypePanel = addRelateTaskTypePanel;
    this.addRelateTaskTypeView = addRelateTaskTypeView;
    this.addRelateTaskView = addRelateTaskView;
    this.addTaskComment = addTaskComment;
    this.aiFileDialog = aiFileDialog;
    this.allPeopleView = allPeopleView;
    this.attachmentList = attachmentList;
    this.attachmentView = attachmentView;
    this.back = back;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.commentList = commentList;
    this.commentText = commentText;
    this.creatorAvatar = creatorAvatar;
    this.creatorName = creatorName;
    this.deleteRelateTask = deleteRelateTask;
    this.deleteRelateTaskPanel = deleteRelateTaskPanel;
    this.deleteRelateTaskView = deleteRelateTaskView;
    this.desc = desc;
    this.doPeopleAvatars = doPeopleAvatars;
    this.doPeopleCount = doPeopleCount;
    this.editComment = editComment;
    this.fileListView = fileListView;
    this.fileMoreMenu = fileMoreMenu;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.level4 = level4;
    this.levelArrow = levelArrow;
    this.levelIcon = levelIcon;
    this.levelPanel = levelPanel;
    this.levelText = levelText;
    this.levelView = levelView;
    this.managerAvatar = managerAvatar;
    this.managerName = managerName;
    this.mediaMenu = mediaMenu;
    this.overdueText = overdueText;
    this.overdueView = overdueView;
    this.peopleListView = peopleListView;
    this.peopleView = peopleView;
    this.placeholderView = placeholderView;
    this.planDate = planDate;
    this.planPeopleCount = planPeopleCount;
    this.projectInfo = projectInfo;
    this.projectView = projectView;
    this.realDate = realDate;
    this.realDateView = realDateView;
    this.recyclerView = recyclerView;
    this.relateList = relateList;
    this.relateTaskRecyclerView = relateTaskRecyclerView;
    this.relateView = relateView;
    this.scrollView = scrollView;
    this.sendComment = sendComment;
    this.state1 = state1;
    this.state2 = state2;
    this.state3 = state3;
    this.state4 = state4;
    this.state5 = state5;
    this.state6 = state6;
    this.stateArrow = stateArrow;
    this.statePanel = statePanel;
    this.stateText = stateText;
    this.stateView = stateView;
    this.statusBarHeight = statusBarHeight;
    this.submitReason = submitReason;
    this.taskChild = taskChild;
    this.taskDelay = taskDelay;
    this.taskDelete = taskDelete;
    this.taskList = taskList;
    this.taskModify = taskModify;
    this.taskMore = taskMore;
    this.taskMoreView = taskMoreView;
    this.taskProgressBar = taskProgressBar;
    this.title = title;
    this.toApplyDetail = toApplyDetail;
  }

  /**
   * Satisfies ViewBinding.getRoot with a covariant FrameLayout return, so callers get the concrete
   * type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the three-argument form skips addView; the
    // returned root is unattached and gets no parent LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called on it; when false, parent may be null and only informs inflation.
   */
  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true returns the parent instead of
    // the layout's own top view, and bind needs that top view; a non-null parent still lets the
    // inflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    // Attaching by hand after inflation yields the same tree as inflating with attach true while
    // keeping root as the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so in the attach case a missing child throws after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only on those from inflate. rootView must
   * contain every listed id among its descendants and must be a FrameLayout; the cast happens only
   * in the final constructor call, so a wrong root type with all ids present fails there with
   * ClassCastException.
   */
  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // break missingId jumps past the return to the error code below; the label shares its name
    // with the String declared after the block, which Java allows because labels and local
    // variables live in separate namespaces.
    missingId: {
      // Lookups run in alphabetical order of id; if both add_image and title were missing, the
      // error would name add_image because its check comes first.
      id = R.id.add_comment_view;
      // findChildViewById returns null rather than throwing when no descendant has the id, which
      // is why each lookup is paired with a null check.
      LinearLayout addCommentView = ViewBindings.findChildViewById(rootView, id);
      if (addCommentView == null) {
        break missingId;
      }

      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_relate_task;
      ImageView addRelateTask = ViewBindings.findChildViewById(rootView, id);
      if (addRelateTask == null) {
        break missingId;
      }

      id = R.id.add_relate_task_type_1;
      TextView addRelateTaskType1 = ViewBindings.findChildViewById(rootView, id);
      if (addRelateTaskType1 == null) {
        break missingId;
      }

      id = R.id.add_relate_task_type_2;
      TextView addRelateTaskType2 = ViewBindings.findChildViewById(rootView, id);
      if (addRelateTaskType2 == null) {
        break missingId;
      }

      id = R.id.add_relate_task_type_panel;
      LinearLayout addRelateTaskTypePanel = ViewBindings.findChildViewById(rootView, id);
      if (addRelateTaskTypePanel == null) {
        break missingId;
      }

      id = R.id.add_relate_task_type_view;
      FrameLayout addRelateTaskTypeView = ViewBindings.findChildViewById(rootView, id);
      if (addRelateTaskTypeView == null) {
        break missingId;
      }

      id = R.id.add_relate_task_view;
      RelativeLayout addRelateTaskView = ViewBindings.findChildViewById(rootView, id);
      if (addRelateTaskView == null) {
        break missingId;
      }

      id = R.id.add_task_comment;
      TextView addTaskComment = ViewBindings.findChildViewById(rootView, id);
      if (addTaskComment == null) {
        break missingId;
      }

      id = R.id.ai_file_dialog;
      AIFileDialog aiFileDialog = ViewBindings.findChildViewById(rootView, id);
      if (aiFileDialog == null) {
        break missingId;
      }

      id = R.id.all_people_view;
      FrameLayout allPeopleView = ViewBindings.findChildViewById(rootView, id);
      if (allPeopleView == null) {
        break missingId;
      }

      id = R.id.attachment_list;
      LinearLayout attachmentList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentList == null) {
        break missingId;
      }

      id = R.id.attachment_view;
      LinearLayout attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.comment_list;
      LinearLayout commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.creator_avatar;
      RoundedImageView creatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (creatorAvatar == null) {
        break missingId;
      }

      id = R.id.creator_name;
      TextView creatorName = ViewBindings.findChildViewById(rootView, id);
      if (creatorName == null) {
        break missingId;
      }

      id = R.id.delete_relate_task;
      TextView deleteRelateTask = ViewBindings.findChildViewById(rootView, id);
      if (deleteRelateTask == null) {
        break missingId;
      }

      id = R.id.delete_relate_task_panel;
      LinearLayout deleteRelateTaskPanel = ViewBindings.findChildViewById(rootView, id);
      if (deleteRelateTaskPanel == null) {
        break missingId;
      }

      id = R.id.delete_relate_task_view;
      FrameLayout deleteRelateTaskView = ViewBindings.findChildViewById(rootView, id);
      if (deleteRelateTaskView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.do_people_avatars;
      LinearLayout doPeopleAvatars = ViewBindings.findChildViewById(rootView, id);
      if (doPeopleAvatars == null) {
        break missingId;
      }

      id = R.id.do_people_count;
      TextView doPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (doPeopleCount == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.file_list_view;
      LinearLayout fileListView = ViewBindings.findChildViewById(rootView, id);
      if (fileListView == null) {
        break missingId;
      }

      id = R.id.file_more_menu;
      FileMoreMenuView fileMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (fileMoreMenu == null) {
        break missingId;
      }

      id = R.id.level_1;
      TextView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level_2;
      TextView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level_3;
      TextView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level_4;
      TextView level4 = ViewBindings.findChildViewById(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.level_arrow;
      ImageView levelArrow = ViewBindings.findChildViewById(rootView, id);
      if (levelArrow == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_panel;
      LinearLayout levelPanel = ViewBindings.findChildViewById(rootView, id);
      if (levelPanel == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.level_view;
      FrameLayout levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.manager_avatar;
      RoundedImageView managerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (managerAvatar == null) {
        break missingId;
      }

      id = R.id.manager_name;
      TextView managerName = ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.media_menu;
      TaskRecordMediaMenu mediaMenu = ViewBindings.findChildViewById(rootView, id);
      if (mediaMenu == null) {
        break missingId;
      }

      id = R.id.overdue_text;
      EditText overdueText = ViewBindings.findChildViewById(rootView, id);
      if (overdueText == null) {
        break missingId;
      }

      id = R.id.overdue_view;
      LinearLayout overdueView = ViewBindings.findChildViewById(rootView, id);
      if (overdueView == null) {
        break missingId;
      }

      id = R.id.people_list_view;
      LinearLayout peopleListView = ViewBindings.findChildViewById(rootView, id);
      if (peopleListView == null) {
        break missingId;
      }

      id = R.id.people_view;
      LinearLayout peopleView = ViewBindings.findChildViewById(rootView, id);
      if (peopleView == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      LinearLayout placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.plan_date;
      TextView planDate = ViewBindings.findChildViewById(rootView, id);
      if (planDate == null) {
        break missingId;
      }

      id = R.id.plan_people_count;
      TextView planPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (planPeopleCount == null) {
        break missingId;
      }

      id = R.id.project_info;
      TextView projectInfo = ViewBindings.findChildViewById(rootView, id);
      if (projectInfo == null) {
        break missingId;
      }

      id = R.id.project_view;
      LinearLayout projectView = ViewBindings.findChildViewById(rootView, id);
      if (projectView == null) {
        break missingId;
      }

      id = R.id.real_date;
      TextView realDate = ViewBindings.findChildViewById(rootView, id);
      if (realDate == null) {
        break missingId;
      }

      id = R.id.real_date_view;
      LinearLayout realDateView = ViewBindings.findChildViewById(rootView, id);
      if (realDateView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relate_list;
      LinearLayout relateList = ViewBindings.findChildViewById(rootView, id);
      if (relateList == null) {
        break missingId;
      }

      id = R.id.relate_task_recycler_view;
      RecyclerView relateTaskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relateTaskRecyclerView == null) {
        break missingId;
      }

      id = R.id.relate_view;
      LinearLayout relateView = ViewBindings.findChildViewById(rootView, id);
      if (relateView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_comment;
      ImageView sendComment = ViewBindings.findChildViewById(rootView, id);
      if (sendComment == null) {
        break missingId;
      }

      id = R.id.state_1;
      TextView state1 = ViewBindings.findChildViewById(rootView, id);
      if (state1 == null) {
        break missingId;
      }

      id = R.id.state_2;
      TextView state2 = ViewBindings.findChildViewById(rootView, id);
      if (state2 == null) {
        break missingId;
      }

      id = R.id.state_3;
      TextView state3 = ViewBindings.findChildViewById(rootView, id);
      if (state3 == null) {
        break missingId;
      }

      id = R.id.state_4;
      TextView state4 = ViewBindings.findChildViewById(rootView, id);
      if (state4 == null) {
        break missingId;
      }

      id = R.id.state_5;
      TextView state5 = ViewBindings.findChildViewById(rootView, id);
      if (state5 == null) {
        break missingId;
      }

      id = R.id.state_6;
      TextView state6 = ViewBindings.findChildViewById(rootView, id);
      if (state6 == null) {
        break missingId;
      }

      id = R.id.state_arrow;
      ImageView stateArrow = ViewBindings.findChildViewById(rootView, id);
      if (stateArrow == null) {
        break missingId;
      }

      id = R.id.state_panel;
      LinearLayout statePanel = ViewBindings.findChildViewById(rootView, id);
      if (statePanel == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.state_view;
      FrameLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Because the target type is plain View, this step checks only that the id is present, never
      // the element's class.
      id = R.id.status_bar_height;
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.submit_reason;
      TextView submitReason = ViewBindings.findChildViewById(rootView, id);
      if (submitReason == null) {
        break missingId;
      }

      id = R.id.task_child;
      TextView taskChild = ViewBindings.findChildViewById(rootView, id);
      if (taskChild == null) {
        break missingId;
      }

      id = R.id.task_delay;
      TextView taskDelay = ViewBindings.findChildViewById(rootView, id);
      if (taskDelay == null) {
        break missingId;
      }

      id = R.id.task_delete;
      TextView taskDelete = ViewBindings.findChildViewById(rootView, id);
      if (taskDelete == null) {
        break missingId;
      }

      id = R.id.task_list;
      FrameLayout taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.task_modify;
      TextView taskModify = ViewBindings.findChildViewById(rootView, id);
      if (taskModify == null) {
        break missingId;
      }

      id = R.id.task_more;
      ImageView taskMore = ViewBindings.findChildViewById(rootView, id);
      if (taskMore == null) {
        break missingId;
      }

      id = R.id.task_more_view;
      FrameLayout taskMoreView = ViewBindings.findChildViewById(rootView, id);
      if (taskMoreView == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      TaskProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last check; passing it means all required children were found and the constructor call
      // below can run.
      id = R.id.to_apply_detail;
      TextView toApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (toApplyDetail == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; many neighbours share a type,
      // such as state1 to state6 all being TextView, so a swap would still compile and wire a
      // field to the wrong view.
      return new ActivityTaskDetailBinding((FrameLayout) rootView, addCommentView, addImage,
          addRelateTask, addRelateTaskType1, addRelateTaskType2, addRelateTaskTypePanel,
          addRelateTaskTypeView, addRelateTaskView, addTaskComment, aiFileDialog, allPeopleView,
          attachmentList, attachmentView, back, btn1, btn2, commentList, commentText, creatorAvatar,
          creatorName, deleteRelateTask, deleteRelateTaskPanel, deleteRelateTaskView, desc,
          doPeopleAvatars, doPeopleCount, editComment, fileListView, fileMoreMenu, level1, level2,
          level3, level4, levelArrow, levelIcon, levelPanel, levelText, levelView, managerAvatar,
          managerName, mediaMenu, overdueText, overdueView, peopleListView, peopleView,
          placeholderView, planDate, planPeopleCount, projectInfo, projectView, realDate,
          realDateView, recyclerView, relateList, relateTaskRecyclerView, relateView, scrollView,
          sendComment, state1, state2, state3, state4, state5, state6, stateArrow, statePanel,
          stateText, stateView, statusBarHeight, submitReason, taskChild, taskDelay, taskDelete,
          taskList, taskModify, taskMore, taskMoreView, taskProgressBar, title, toApplyDetail);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName gives
    // the full package:type/entry form, so for add_image the message ends in id/add_image.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of bind and both
    // inflate overloads see a crash unless they catch that exception type explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
