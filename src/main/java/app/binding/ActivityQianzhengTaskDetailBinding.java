/*
 * Holds typed references to the views of the activity_qianzheng_task_detail layout, so callers can
 * reach each one directly instead of calling findViewById repeatedly. Callers get an instance from
 * either inflate overload, which inflates the layout and hands its root to bind, or by calling
 * bind on a root that is already inflated. bind looks up each required child by resource id in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that id. Once built, an instance only holds the references: every public field is final
 * and getRoot returns the FrameLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.AIFileDialog;
import com.nortetec.redhat.widget.FileMoreMenuView;
import com.nortetec.redhat.widget.TaskRecordMediaMenu;
import com.nortetec.redhat.widget.TitleBar;

/**
 * Immutable holder for one inflated copy of the layout. Each field points into the same view tree,
 * so two instances made from two inflations never share views. Changing a view's id or type in the
 * layout needs a matching change to its field, its constructor parameter and its lookup in bind,
 * or bind will fail or the assignment will not compile.
 */
public final class ActivityQianzhengTaskDetailBinding implements ViewBinding {
  /**
   * Root of the tree, typed as FrameLayout because bind casts the view it is given to that type.
   * Every other field is a descendant found under this view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addCommentView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView addTaskComment;

  /**
   * The next several fields have types from the app's own widget package, such as AIFileDialog,
   * FileMoreMenuView, TaskRecordMediaMenu and TitleBar. bind only requires that a view with the
   * matching id exists and is assignable to that type. It does not configure these views.
   */
  @NonNull
  public final AIFileDialog aiFileDialog;

  @NonNull
  public final TextView biangengCount;

  @NonNull
  public final GridLayout biangengImages;

  @NonNull
  public final TextView biangengPingguContent;

  @NonNull
  public final LinearLayout biangengPingguLayout;

  @NonNull
  public final TextView biangengState;

  @NonNull
  public final TextView biangengTaskState;

  @NonNull
  public final TextView biangengTaskTitle;

  @NonNull
  public final LinearLayout biangengTaskView;

  @NonNull
  public final LinearLayout biangengTongzhi;

  @NonNull
  public final TextView biangengTongzhiContent;

  @NonNull
  public final LinearLayout biangengTongzhiLayout;

  @NonNull
  public final GridLayout biangengTongzhiList;

  @NonNull
  public final TextView biangengTongzhiWu;

  @NonNull
  public final LinearLayout biangengView;

  @NonNull
  public final TextView childTaskDays;

  @NonNull
  public final TextView childTaskState;

  @NonNull
  public final LinearLayout childTaskView;

  @NonNull
  public final LinearLayout commentList;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final TextView fajianren;

  @NonNull
  public final TextView fawenDate;

  @NonNull
  public final LinearLayout fileListView;

  @NonNull
  public final FileMoreMenuView fileMoreMenu;

  @NonNull
  public final TextView guanjianDays;

  @NonNull
  public final TextView guanjianState;

  @NonNull
  public final LinearLayout guanjianView;

  @NonNull
  public final LinearLayout jiesuanBaogaoLayout;

  @NonNull
  public final LinearLayout jiesuanBaogaoNoView;

  @NonNull
  public final LinearLayout jiesuanBaogaoYesView;

  @NonNull
  public final LinearLayout jiesuanNotQianzhengView;

  @NonNull
  public final LinearLayout jiesuanQianzhengView;

  @NonNull
  public final TextView jiesuanState;

  /**
   * level1 through level4 are four separate TextViews bound to ids level_1 to level_4. Callers
   * reach each one by its own field rather than by index, so adding a fifth id needs a new field,
   * parameter and lookup.
   */
  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView level3;

  @NonNull
  public final TextView level4;

  /**
   * levelArrow, levelIcon, levelPanel, levelText and levelView are bound to ids sharing the level_
   * prefix. The binding only stores them and sets no visibility or listeners on any of them.
   */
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

  /**
   * Typed as RoundedImageView from the roundedimageview library, so the layout must declare
   * manager_avatar as that class or a subclass. Otherwise the assignment of the lookup result in
   * bind fails.
   */
  @NonNull
  public final RoundedImageView managerAvatar;

  @NonNull
  public final TextView managerName;

  @NonNull
  public final TaskRecordMediaMenu mediaMenu;

  @NonNull
  public final LinearLayout placeholderView;

  @NonNull
  public final TextView planDate;

  @NonNull
  public final TextView qianshouDate;

  @NonNull
  public final TextView realDate;

  @NonNull
  public final LinearLayout realDateView;

  /**
   * The RecyclerView is stored without an adapter or layout manager. Whoever uses the binding has
   * to attach those before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView sendComment;

  @NonNull
  public final TextView shenbaoDetailContent;

  @NonNull
  public final GridLayout shenbaoDetailList;

  @NonNull
  public final TextView shenbaoMoney;

  @NonNull
  public final LinearLayout shigongCuoshiList;

  @NonNull
  public final TextView shigongState;

  @NonNull
  public final LinearLayout shigongView;

  @NonNull
  public final TextView shoujianren;

  /**
   * state1 through state6 are six TextViews bound to ids state_1 to state_6 in that order. Like
   * the level_ views, they are individual fields and not an array.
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

  @NonNull
  public final TextView taskModify;

  @NonNull
  public final TextView tiaozhengRemark;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout xianchangFankuiLayout;

  public ActivityQianzhengTaskDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addCommentView, @NonNull ImageView addImage,
      @NonNull TextView addTaskComment, @NonNull AIFileDialog aiFileDialog,
      @NonNull TextView biangengCount, @NonNull GridLayout biangengImages,
      @NonNull TextView biangengPingguContent, @NonNull LinearLayout biangengPingguLayout,
      @NonNull TextView biangengState, @NonNull TextView biangengTaskState,
      @NonNull TextView biangengTaskTitle, @NonNull LinearLayout biangengTaskView,
      @NonNull LinearLayout biangengTongzhi, @NonNull TextView biangengTongzhiContent,
      @NonNull LinearLayout biangengTongzhiLayout, @NonNull GridLayout biangengTongzhiList,
      @NonNull TextView biangengTongzhiWu, @NonNull LinearLayout biangengView,
      @NonNull TextView childTaskDays, @NonNull TextView childTaskState,
      @NonNull LinearLayout childTaskView, @NonNull LinearLayout commentList,
      @NonNull LinearLayout commentView, @NonNull TextView desc, @NonNull EditText editComment,
      @NonNull TextView fajianren, @NonNull TextView fawenDate, @NonNull LinearLayout fileListView,
      @NonNull FileMoreMenuView fileMoreMenu, @NonNull TextView guanjianDays,
      @NonNull TextView guanjianState, @NonNull LinearLayout guanjianView,
      @NonNull LinearLayout jiesuanBaogaoLayout, @NonNull LinearLayout jiesuanBaogaoNoView,
      @NonNull LinearLayout jiesuanBaogaoYesView, @NonNull LinearLayout jiesuanNotQianzhengView,
      @NonNull LinearLayout jiesuanQianzhengView, @NonNull TextView jiesuanState,
      @NonNull TextView level1, @NonNull TextView level2, @NonNull TextView level3,
      @NonNull TextView level4, @NonNull ImageView levelArrow, @NonNull ImageView levelIcon,
      @NonNull LinearLayout levelPanel, @NonNull TextView levelText, @NonNull FrameLayout levelView,
      @NonNull RoundedImageView managerAvatar, @NonNull TextView managerName,
      @NonNull TaskRecordMediaMenu mediaMenu, @NonNull LinearLayout placeholderView,
      @NonNull TextView planDate, @NonNull TextView qianshouDate, @NonNull TextView realDate,
      @NonNull LinearLayout realDateView, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView, @NonNull ImageView sendComment,
      @NonNull TextView shenbaoDetailContent, @NonNull GridLayout shenbaoDetailList,
      @NonNull TextView shenbaoMoney, @NonNull LinearLayout shigongCuoshiList,
      @NonNull TextView shigongState, @NonNull LinearLayout shigongView,
      @NonNull TextView shoujianren, @NonNull TextView state1, @NonNull TextView state2,
      @NonNull TextView state3, @NonNull TextView state4, @NonNull TextView state5,
      @NonNull TextView state6, @NonNull ImageView stateArrow, @NonNull LinearLayout statePanel,
      @NonNull TextView stateText, @NonNull FrameLayout stateView, @NonNull TextView taskModify,
      @NonNull TextView tiaozhengRemark, @NonNull TitleBar titleBar,
      @NonNull LinearLayout xianchangFankuiLayout) {
    // Assignments follow the same alphabetical order as the parameters. The order has no effect at
    // runtime, but keeping it aligned makes a missed or swapped parameter easy to spot when
    // editing.
    this.rootView = rootView;
    this.addCommentView = addCommentView;
    this.addImage = addImage;
    this.addTaskComment = addTaskComment;
    this.aiFileDialog = aiFileDialog;
    this.biangengCount = biangengCount;
    this.biangengImages = biangengImages;
    this.biangengPingguContent = biangengPingguContent;
    this.biangengPingguLayout = biangengPingguLayout;
    this.biangengState = biangengState;
    this.biangengTaskState = biangengTaskState;
    this.biangengTaskTitle = biangengTaskTitle;
    this.biangengTaskView = biangengTaskView;
    this.biangengTongzhi = biangengTongzhi;
    this.biangengTongzhiContent = biangengTongzhiContent;
    this.biangengTongzhiLayout = biangengTongzhiLayout;
    this.biangengTongzhiList = biangengTongzhiList;
    this.biangengTongzhiWu = biangengTongzhiWu;
    this.biangengView = biangengView;
    this.childTaskDays = childTaskDays;
    this.childTaskState = childTaskState;
    this.childTaskView = childTaskView;
    this.commentList = commentList;
    this.commentView = commentView;
    this.desc = desc;
    this.editComment = editComment;
    this.fajianren = fajianren;
    this.fawenDate = fawenDate;
    this.fileListView = fileListView;
    this.fileMoreMenu = fileMoreMenu;
    this.guanjianDays = guanjianDays;
    this.guanjianState = guanjianState;
    this.guanjianView = guanjianView;
    this.jiesuanBaogaoLayout = jiesuanBaogaoLayout;
    this.jiesuanBaogaoNoView = jiesuanBaogaoNoView;
    this.jiesuanBaogaoYesView = jiesuanBaogaoYesView;
    this.jiesuanNotQianzhengView = jiesuanNotQianzhengView;
    this.jiesuanQianzhengView = jiesuanQianzhengView;
    this.jiesuanState = jiesuanState;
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
    this.placeholderView = placeholderView;
    this.planDate = planDate;
    this.qianshouDate = qianshouDate;
    this.realDate = realDate;
    this.realDateView = realDateView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.sendComment = sendComment;
    this.shenbaoDetailContent = shenbaoDetailContent;
    this.shenbaoDetailList = shenbaoDetailList;
    this.shenbaoMoney = shenbaoMoney;
    this.shigongCuoshiList = shigongCuoshiList;
    this.shigongState = shigongState;
    this.shigongView = shigongView;
    this.shoujianren = shoujianren;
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
    this.taskModify = taskModify;
    this.tiaozhengRemark = tiaozhengRemark;
    this.titleBar = titleBar;
    this.xianchangFankuiLayout = xianchangFankuiLayout;
  }

  /**
   * Implements ViewBinding. It returns the same FrameLayout that bind received, so its identity
   * matches the view found in the inflated tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates without a parent. With a null parent, LayoutInflater cannot
   * resolve the layout_ attributes of the XML root against any container, so they are dropped
   * until the root is added somewhere.
   */
  @NonNull
  public static ActivityQianzhengTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. The three-argument overload therefore
    // never reaches its addView branch from this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent. If attachToParent is true, parent must
   * be non-null, because parent.addView is called on it. If attachToParent is false, parent may be
   * null and is used only for layout parameters during inflation.
   */
  @NonNull
  public static ActivityQianzhengTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller wants attachment. Inflating with a
    // non-null parent and false still generates layout params from parent, but returns the
    // layout's own root rather than parent. bind needs that root, since it casts it to
    // FrameLayout.
    View root = inflater.inflate(R.layout.activity_qianzheng_task_detail, parent, false);
    // Attachment is done by hand after inflation, so the root is appended as parent's last child.
    // This happens before bind runs, so if bind then throws, the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view is reported here as a NullPointerException from bind, after
    // inflation and any attachment have already happened.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by id and returns a binding only when all of them
   * are found. The lookups run in a fixed order, and the first id that yields null aborts the
   * rest. For example, if a layout variant lacks add_image, only add_comment_view has been looked
   * up by then, and the exception names add_image.
   */
  @NonNull
  public static ActivityQianzhengTaskDetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the labeled block is left early it still holds the id
    // of the view that was not found. The error message after the block reads it.
    int id;
    // Labeled block used as a single failure exit. Each break jumps past the successful return to
    // the exception code at the end, which avoids repeating the throw after all of the lookups.
    missingId: {
      // First lookup. The sequence follows the alphabetical order of the field names, not the
      // position of the views in the layout, so this order alone decides which missing id gets
      // reported when several are absent.
      id = R.id.add_comment_view;
      // ViewBindings.findChildViewById searches within rootView's tree and returns null when no
      // view there has this id. The result is assigned to the declared type, so a view of an
      // unrelated class would fail with a ClassCastException rather than being reported as
      // missing.
      LinearLayout addCommentView = ViewBindings.findChildViewById(rootView, id);
      // Null means the view is absent, and nothing more is looked up. Views already found are
      // discarded along with the locals, and no partial binding is returned.
      if (addCommentView == null) {
        break missingId;
      }

      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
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

      id = R.id.biangeng_count;
      TextView biangengCount = ViewBindings.findChildViewById(rootView, id);
      if (biangengCount == null) {
        break missingId;
      }

      id = R.id.biangeng_images;
      GridLayout biangengImages = ViewBindings.findChildViewById(rootView, id);
      if (biangengImages == null) {
        break missingId;
      }

      id = R.id.biangeng_pinggu_content;
      TextView biangengPingguContent = ViewBindings.findChildViewById(rootView, id);
      if (biangengPingguContent == null) {
        break missingId;
      }

      id = R.id.biangeng_pinggu_layout;
      LinearLayout biangengPingguLayout = ViewBindings.findChildViewById(rootView, id);
      if (biangengPingguLayout == null) {
        break missingId;
      }

      id = R.id.biangeng_state;
      TextView biangengState = ViewBindings.findChildViewById(rootView, id);
      if (biangengState == null) {
        break missingId;
      }

      id = R.id.biangeng_task_state;
      TextView biangengTaskState = ViewBindings.findChildViewById(rootView, id);
      if (biangengTaskState == null) {
        break missingId;
      }

      id = R.id.biangeng_task_title;
      TextView biangengTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (biangengTaskTitle == null) {
        break missingId;
      }

      id = R.id.biangeng_task_view;
      LinearLayout biangengTaskView = ViewBindings.findChildViewById(rootView, id);
      if (biangengTaskView == null) {
        break missingId;
      }

      id = R.id.biangeng_tongzhi;
      LinearLayout biangengTongzhi = ViewBindings.findChildViewById(rootView, id);
      if (biangengTongzhi == null) {
        break missingId;
      }

      id = R.id.biangeng_tongzhi_content;
      TextView biangengTongzhiContent = ViewBindings.findChildViewById(rootView, id);
      if (biangengTongzhiContent == null) {
        break missingId;
      }

      id = R.id.biangeng_tongzhi_layout;
      LinearLayout biangengTongzhiLayout = ViewBindings.findChildViewById(rootView, id);
      if (biangengTongzhiLayout == null) {
        break missingId;
      }

      id = R.id.biangeng_tongzhi_list;
      GridLayout biangengTongzhiList = ViewBindings.findChildViewById(rootView, id);
      if (biangengTongzhiList == null) {
        break missingId;
      }

      id = R.id.biangeng_tongzhi_wu;
      TextView biangengTongzhiWu = ViewBindings.findChildViewById(rootView, id);
      if (biangengTongzhiWu == null) {
        break missingId;
      }

      id = R.id.biangeng_view;
      LinearLayout biangengView = ViewBindings.findChildViewById(rootView, id);
      if (biangengView == null) {
        break missingId;
      }

      id = R.id.child_task_days;
      TextView childTaskDays = ViewBindings.findChildViewById(rootView, id);
      if (childTaskDays == null) {
        break missingId;
      }

      id = R.id.child_task_state;
      TextView childTaskState = ViewBindings.findChildViewById(rootView, id);
      if (childTaskState == null) {
        break missingId;
      }

      id = R.id.child_task_view;
      LinearLayout childTaskView = ViewBindings.findChildViewById(rootView, id);
      if (childTaskView == null) {
        break missingId;
      }

      id = R.id.comment_list;
      LinearLayout commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.comment_view;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      // Ids such as desc, fajianren and shoujianren match their field names exactly. Other lookups
      // map snake_case ids to camelCase fields, for example fawen_date to fawenDate and level_1 to
      // level1.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.fajianren;
      TextView fajianren = ViewBindings.findChildViewById(rootView, id);
      if (fajianren == null) {
        break missingId;
      }

      id = R.id.fawen_date;
      TextView fawenDate = ViewBindings.findChildViewById(rootView, id);
      if (fawenDate == null) {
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

      id = R.id.guanjian_days;
      TextView guanjianDays = ViewBindings.findChildViewById(rootView, id);
      if (guanjianDays == null) {
        break missingId;
      }

      id = R.id.guanjian_state;
      TextView guanjianState = ViewBindings.findChildViewById(rootView, id);
      if (guanjianState == null) {
        break missingId;
      }

      id = R.id.guanjian_view;
      LinearLayout guanjianView = ViewBindings.findChildViewById(rootView, id);
      if (guanjianView == null) {
        break missingId;
      }

      id = R.id.jiesuan_baogao_layout;
      LinearLayout jiesuanBaogaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanBaogaoLayout == null) {
        break missingId;
      }

      id = R.id.jiesuan_baogao_no_view;
      LinearLayout jiesuanBaogaoNoView = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanBaogaoNoView == null) {
        break missingId;
      }

      id = R.id.jiesuan_baogao_yes_view;
      LinearLayout jiesuanBaogaoYesView = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanBaogaoYesView == null) {
        break missingId;
      }

      id = R.id.jiesuan_not_qianzheng_view;
      LinearLayout jiesuanNotQianzhengView = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanNotQianzhengView == null) {
        break missingId;
      }

      id = R.id.jiesuan_qianzheng_view;
      LinearLayout jiesuanQianzhengView = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanQianzhengView == null) {
        break missingId;
      }

      id = R.id.jiesuan_state;
      TextView jiesuanState = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanState == null) {
        break missingId;
      }

      // level_1 to level_4 are checked in numeric order. If both level_2 and level_4 are absent,
      // the exception names level_2.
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

      id = R.id.qianshou_date;
      TextView qianshouDate = ViewBindings.findChildViewById(rootView, id);
      if (qianshouDate == null) {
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

      id = R.id.shenbao_detail_content;
      TextView shenbaoDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (shenbaoDetailContent == null) {
        break missingId;
      }

      id = R.id.shenbao_detail_list;
      GridLayout shenbaoDetailList = ViewBindings.findChildViewById(rootView, id);
      if (shenbaoDetailList == null) {
        break missingId;
      }

      id = R.id.shenbao_money;
      TextView shenbaoMoney = ViewBindings.findChildViewById(rootView, id);
      if (shenbaoMoney == null) {
        break missingId;
      }

      id = R.id.shigong_cuoshi_list;
      LinearLayout shigongCuoshiList = ViewBindings.findChildViewById(rootView, id);
      if (shigongCuoshiList == null) {
        break missingId;
      }

      id = R.id.shigong_state;
      TextView shigongState = ViewBindings.findChildViewById(rootView, id);
      if (shigongState == null) {
        break missingId;
      }

      id = R.id.shigong_view;
      LinearLayout shigongView = ViewBindings.findChildViewById(rootView, id);
      if (shigongView == null) {
        break missingId;
      }

      id = R.id.shoujianren;
      TextView shoujianren = ViewBindings.findChildViewById(rootView, id);
      if (shoujianren == null) {
        break missingId;
      }

      // state_1 to state_6 are checked the same way, in numeric order. If any one is absent, the
      // lookups for the ones after it in this sequence never run.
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

      id = R.id.task_modify;
      TextView taskModify = ViewBindings.findChildViewById(rootView, id);
      if (taskModify == null) {
        break missingId;
      }

      id = R.id.tiaozheng_remark;
      TextView tiaozhengRemark = ViewBindings.findChildViewById(rootView, id);
      if (tiaozhengRemark == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below requires every earlier lookup to have produced a
      // non-null view of the declared type.
      id = R.id.xianchang_fankui_layout;
      LinearLayout xianchangFankuiLayout = ViewBindings.findChildViewById(rootView, id);
      if (xianchangFankuiLayout == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after every child has been found. A root of
      // another type therefore passes all the id checks and then fails with a ClassCastException,
      // not with the missing-view message.
      return new ActivityQianzhengTaskDetailBinding((FrameLayout) rootView, addCommentView,
          addImage, addTaskComment, aiFileDialog, biangengCount, biangengImages,
          biangengPingguContent, biangengPingguLayout, biangengState, biangengTaskState,
          biangengTaskTitle, biangengTaskView, biangengTongzhi, biangengTongzhiContent,
          biangengTongzhiLayout, biangengTongzhiList, biangengTongzhiWu, biangengView,
          childTaskDays, childTaskState, childTaskView, commentList, commentView, desc, editComment,
          fajianren, fawenDate, fileListView, fileMoreMenu, guanjianDays, guanjianState,
          guanjianView, jiesuanBaogaoLayout, jiesuanBaogaoNoView, jiesuanBaogaoYesView,
          jiesuanNotQianzhengView, jiesuanQianzhengView, jiesuanState, level1, level2, level3,
          level4, levelArrow, levelIcon, levelPanel, levelText, levelView, managerAvatar,
          managerName, mediaMenu, placeholderView, planDate, qianshouDate, realDate, realDateView,
          recyclerView, scrollView, sendComment, shenbaoDetailContent, shenbaoDetailList,
          shenbaoMoney, shigongCuoshiList, shigongState, shigongView, shoujianren, state1, state2,
          state3, state4, state5, state6, stateArrow, statePanel, stateText, stateView, taskModify,
          tiaozhengRemark, titleBar, xianchangFankuiLayout);
    }
    // Reached only through a break, so id is the first required id that was not found.
    // getResourceName returns the full name in package:type/entry form, for example a string
    // ending in id/add_image, and it throws Resources.NotFoundException if the id has no name in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException and not a checked exception, so callers of bind and
    // inflate are not forced to handle it. A layout that lacks any required id fails at binding
    // time instead of on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
