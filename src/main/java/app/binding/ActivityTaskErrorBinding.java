/*
 * Gives typed access to the views of the activity_task_error layout, so callers reach each widget
 * through a field instead of repeated id lookups. Either inflate overload builds the view tree
 * from that layout and hands its root to bind. bind looks up thirty-five child views by id in a
 * fixed order and passes them to the constructor, which only stores them. A layout lacking any of
 * those ids makes bind throw before an instance exists, so every field of a returned binding is
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.nortetec.redhat.widget.AIFileDialog;
import com.nortetec.redhat.widget.FileMoreMenuView;
import com.nortetec.redhat.widget.RoundLinearLayout;
import com.nortetec.redhat.widget.TaskRecordMediaMenu;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
public final class ActivityTaskErrorBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to FrameLayout, so this is that
   * same object rather than a child.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView addCountTitle;

  @NonNull
  public final LinearLayout addCountView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final AIFileDialog aiFileDialog;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout commentList;

  @NonNull
  public final LinearLayout commentText;

  @NonNull
  public final TextView countDateSave;

  @NonNull
  public final TextView deferDate;

  @NonNull
  public final RoundLinearLayout deferPanel;

  @NonNull
  public final TextView delaySave;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final EditText editCount;

  @NonNull
  public final LinearLayout fileListView;

  @NonNull
  public final FileMoreMenuView fileMoreMenu;

  @NonNull
  public final TaskRecordMediaMenu mediaMenu;

  @NonNull
  public final TextView messageType;

  @NonNull
  public final LinearLayout messageHeaderView;

  @NonNull
  public final EditText overdueText;

  @NonNull
  public final LinearLayout overdueView;

  @NonNull
  public final LinearLayout placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView result;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView sendComment;

  @NonNull
  public final TextView shenHeOk;

  @NonNull
  public final TextView shenHeRefuse;

  @NonNull
  public final LinearLayout shenHeView;

  @NonNull
  public final TextView solutionContent;

  @NonNull
  public final TextView solutionResult;

  @NonNull
  public final TextView solutionTitle;

  @NonNull
  public final LinearLayout solutionView;

  /**
   * Declared as plain View, so only View members such as its layout params are reachable here
   * without a cast.
   */
  @NonNull
  public final View statusBarHeight;

  @NonNull
  public final TextView title;

  /**
   * Stores each reference as given, with no lookup or null check; bind is the path that proves
   * each view exists, so a direct caller must supply non-null views itself.
   */
  public ActivityTaskErrorBinding(@NonNull FrameLayout rootView, @NonNull TextView addCountTitle,
      @NonNull LinearLayout addCountView, @NonNull ImageView addImage,
      @NonNull AIFileDialog aiFileDialog, @NonNull ImageView back,
      @NonNull LinearLayout commentList, @NonNull LinearLayout commentText,
      @NonNull TextView countDateSave, @NonNull TextView deferDate,
      @NonNull RoundLinearLayout deferPanel, @NonNull TextView delaySave,
      @NonNull TextView desc, @NonNull EditText editComment, @NonNull EditText editCount,
      @NonNull LinearLayout fileListView, @NonNull FileMoreMenuView fileMoreMenu,
      @NonNull TaskRecordMediaMenu mediaMenu, @NonNull TextView messageType,
      @NonNull LinearLayout messageHeaderView, @NonNull EditText overdueText,
      @NonNull LinearLayout overdueView, @NonNull LinearLayout placeholderView,
      @NonNull RecyclerView recyclerView, @NonNull TextView result, @NonNull ScrollView scrollView,
      @NonNull ImageView sendComment, @NonNull TextView shenHeOk, @NonNull TextView shenHeRefuse,
      @NonNull LinearLayout shenHeView, @NonNull TextView solutionContent,
      @NonNull TextView solutionResult, @NonNull TextView solutionTitle,
      @NonNull LinearLayout solutionView, @NonNull View statusBarHeight, @NonNull TextView title) {
    this.rootView = rootView;
    this.addCountTitle = addCountTitle;
    this.addCountView = addCountView;
    this.addImage = addImage;
    this.aiFileDialog = aiFileDialog;
    this.back = back;
    this.commentList = commentList;
    this.commentText = commentText;
    this.countDateSave = countDateSave;
    this.deferDate = deferDate;
    this.deferPanel = deferPanel;
    this.delaySave = delaySave;
    this.desc = desc;
    this.editComment = editComment;
    this.editCount = editCount;
    this.fileListView = fileListView;
    this.fileMoreMenu = fileMoreMenu;
    this.mediaMenu = mediaMenu;
    this.messageType = messageType;
    this.messageHeaderView = messageHeaderView;
    this.overdueText = overdueText;
    this.overdueView = overdueView;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.result = result;
    this.scrollView = scrollView;
    this.sendComment = sendComment;
    this.shenHeOk = shenHeOk;
    this.shenHeRefuse = shenHeRefuse;
    this.shenHeView = shenHeView;
    this.solutionContent = solutionContent;
    this.solutionResult = solutionResult;
    this.solutionTitle = solutionTitle;
    this.solutionView = solutionView;
    this.statusBarHeight = statusBarHeight;
    this.title = title;
  }

  /**
   * The covariant override returns FrameLayout instead of View, so callers that need the root's
   * concrete type need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false: the root is left unattached, and
   * its layout_ attributes have no parent type from which LayoutParams could be built.
   */
  @NonNull
  public static ActivityTaskErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams suited to that parent's type, while
   * attaching stays under this method's control.
   */
  @NonNull
  public static ActivityTaskErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent, and bind needs
    // that root as the view to search and cast.
    View root = inflater.inflate(R.layout.activity_task_error, parent, false);
    // Attaching is done by hand; if attachToParent is true and parent is null, addView throws
    // NullPointerException before any binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id still throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required view in alphabetical order of its id name and returns a binding only
   * when all thirty-five are found; rootView must also be a FrameLayout, or the final cast fails.
   */
  @NonNull
  public static ActivityTaskErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id currently being looked up, so on break it names the first missing
    // one; if both edit_comment and title are absent, the message names edit_comment alone, since
    // the lookups stop there.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches.
      id = R.id.add_count_title;
      TextView addCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (addCountTitle == null) {
        break missingId;
      }

      id = R.id.add_count_view;
      LinearLayout addCountView = ViewBindings.findChildViewById(rootView, id);
      if (addCountView == null) {
        break missingId;
      }

      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.ai_file_dialog;
      AIFileDialog aiFileDialog = ViewBindings.findChildViewById(rootView, id);
      if (aiFileDialog == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.comment_list;
      LinearLayout commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.comment_text;
      LinearLayout commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.count_date_save;
      TextView countDateSave = ViewBindings.findChildViewById(rootView, id);
      if (countDateSave == null) {
        break missingId;
      }

      id = R.id.defer_date;
      TextView deferDate = ViewBindings.findChildViewById(rootView, id);
      if (deferDate == null) {
        break missingId;
      }

      id = R.id.defer_panel;
      RoundLinearLayout deferPanel = ViewBindings.findChildViewById(rootView, id);
      if (deferPanel == null) {
        break missingId;
      }

      id = R.id.delay_save;
      TextView delaySave = ViewBindings.findChildViewById(rootView, id);
      if (delaySave == null) {
        break missingId;
      }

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

      id = R.id.edit_count;
      EditText editCount = ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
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

      id = R.id.media_menu;
      TaskRecordMediaMenu mediaMenu = ViewBindings.findChildViewById(rootView, id);
      if (mediaMenu == null) {
        break missingId;
      }

      // The id is spelled mesasge_type while the field is messageType, so a search by field name
      // won't find this lookup; the id here must keep the layout's spelling.
      id = R.id.mesasge_type;
      TextView messageType = ViewBindings.findChildViewById(rootView, id);
      if (messageType == null) {
        break missingId;
      }

      id = R.id.message_header_view;
      LinearLayout messageHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (messageHeaderView == null) {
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

      id = R.id.placeholder_view;
      LinearLayout placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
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

      id = R.id.shen_he_ok;
      TextView shenHeOk = ViewBindings.findChildViewById(rootView, id);
      if (shenHeOk == null) {
        break missingId;
      }

      id = R.id.shen_he_refuse;
      TextView shenHeRefuse = ViewBindings.findChildViewById(rootView, id);
      if (shenHeRefuse == null) {
        break missingId;
      }

      id = R.id.shen_he_view;
      LinearLayout shenHeView = ViewBindings.findChildViewById(rootView, id);
      if (shenHeView == null) {
        break missingId;
      }

      id = R.id.solution_content;
      TextView solutionContent = ViewBindings.findChildViewById(rootView, id);
      if (solutionContent == null) {
        break missingId;
      }

      id = R.id.solution_result;
      TextView solutionResult = ViewBindings.findChildViewById(rootView, id);
      if (solutionResult == null) {
        break missingId;
      }

      id = R.id.solution_title;
      TextView solutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (solutionTitle == null) {
        break missingId;
      }

      id = R.id.solution_view;
      LinearLayout solutionView = ViewBindings.findChildViewById(rootView, id);
      if (solutionView == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier check passed.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is not checked until here, so a root of another type fails with
      // ClassCastException only after every lookup has succeeded.
      return new ActivityTaskErrorBinding((FrameLayout) rootView, addCountTitle, addCountView,
          addImage, aiFileDialog, back, commentList, commentText, countDateSave, deferDate,
          deferPanel, delaySave, desc, editComment, editCount, fileListView, fileMoreMenu,
          mediaMenu, messageType, messageHeaderView, overdueText, overdueView, placeholderView,
          recyclerView, result, scrollView, sendComment, shenHeOk, shenHeRefuse, shenHeView,
          solutionContent, solutionResult, solutionTitle, solutionView, statusBarHeight, title);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout missing a view fails at bind time rather
    // than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
