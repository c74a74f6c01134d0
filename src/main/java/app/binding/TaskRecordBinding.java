/*
 * Binds the activity_task_record layout, whose root is a FrameLayout, to a holder of twelve typed
 * views. Several are custom widget classes such as AIFileDialog, FileMoreMenuView and
 * TaskRecordMediaMenu. inflate builds the tree and passes it to bind. bind resolves each id in a
 * fixed order and builds the holder only when all twelve exist. Otherwise it throws with the first
 * missing id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.AIFileDialog;
import com.nortetec.redhat.widget.FileMoreMenuView;
import com.nortetec.redhat.widget.TaskRecordMediaMenu;

/**
 * All fields are final references into one inflated tree; the holder keeps no other state.
 */
public final class TaskRecordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final AIFileDialog aiFileDialog;

  @NonNull
  public final LinearLayout commentList;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final LinearLayout fileListView;

  @NonNull
  public final FileMoreMenuView fileMoreMenu;

  @NonNull
  public final TaskRecordMediaMenu mediaMenu;

  @NonNull
  public final LinearLayout placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView sendComment;

  /**
   * The argument order in bind must match these parameters exactly, since the views are passed by
   * position.
   */
  public TaskRecordBinding(@NonNull FrameLayout rootView, @NonNull ImageView addImage,
      @NonNull AIFileDialog aiFileDialog, @NonNull LinearLayout commentList,
      @NonNull LinearLayout commentView, @NonNull EditText editComment,
      @NonNull LinearLayout fileListView, @NonNull FileMoreMenuView fileMoreMenu,
      @NonNull TaskRecordMediaMenu mediaMenu, @NonNull LinearLayout placeholderView,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull ImageView sendComment) {
    // No null checks here; the NonNull guarantee comes from bind.
    this.rootView = rootView;
    this.addImage = addImage;
    this.aiFileDialog = aiFileDialog;
    this.commentList = commentList;
    this.commentView = commentView;
    this.editComment = editComment;
    this.fileListView = fileListView;
    this.fileMoreMenu = fileMoreMenu;
    this.mediaMenu = mediaMenu;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.sendComment = sendComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so addView below is the only attach. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_task_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so the exit path always names the view that was
    // missing.
    missingId: {
      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.ai_file_dialog;
      // The lookup result is cast to AIFileDialog on assignment, so the view with this id must be
      // that class or a subclass, or ClassCastException follows.
      AIFileDialog aiFileDialog = ViewBindings.findChildViewById(rootView, id);
      if (aiFileDialog == null) {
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
      // As with the other custom widgets, the view with this id has to be a FileMoreMenuView, not
      // just any View.
      FileMoreMenuView fileMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (fileMoreMenu == null) {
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

      id = R.id.recycler_view;
      // Suppose recycler_view is absent. The block is left with id equal to R.id.recycler_view,
      // and scroll_view and send_comment are never looked up.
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

      // Reached only when all twelve lookups succeed. The root must be a FrameLayout for the cast
      // to succeed.
      return new TaskRecordBinding((FrameLayout) rootView, addImage, aiFileDialog, commentList,
          commentView, editComment, fileListView, fileMoreMenu, mediaMenu, placeholderView,
          recyclerView, scrollView, sendComment);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
