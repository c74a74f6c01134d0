/*
 * Holds direct references to the fifteen named child views of the activity_file_search layout,
 * plus its FrameLayout root, so callers can reach views such as the EditText, the RecyclerView and
 * the SwipeToLoadLayout without repeated lookups. inflate creates the view tree detached,
 * optionally adds it to a parent, and hands it to bind. bind looks up every id in a fixed order
 * and builds the instance only when all fifteen are present. A missing id ends the lookup at once
 * and is reported by its resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.AIFileDialog;
import com.nortetec.redhat.widget.FileOperationView;

public final class FileSearchActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AIFileDialog aiFileDialog;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView currentDir;

  @NonNull
  public final EditText editKeyword;

  @NonNull
  public final TextView fileCount;

  @NonNull
  public final FileOperationView operationView;

  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final TextView search;

  @NonNull
  public final View statusBarHeight;

  @NonNull
  public final RefreshFooter swipeLoadMoreFooter;

  @NonNull
  public final RefreshHeader swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TextView wholeDir;

  public FileSearchActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AIFileDialog aiFileDialog, @NonNull ImageView back, @NonNull ImageView clear,
      @NonNull TextView currentDir, @NonNull EditText editKeyword, @NonNull TextView fileCount,
      @NonNull FileOperationView operationView, @NonNull SwipeToLoadLayout refresh,
      @NonNull TextView search, @NonNull View statusBarHeight,
      @NonNull RefreshFooter swipeLoadMoreFooter, @NonNull RefreshHeader swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget, @NonNull LinearLayout tabBar,
      @NonNull TextView wholeDir) {
    this.rootView = rootView;
    this.aiFileDialog = aiFileDialog;
    this.back = back;
    this.clear = clear;
    this.currentDir = currentDir;
    this.editKeyword = editKeyword;
    this.fileCount = fileCount;
    this.operationView = operationView;
    this.refresh = refresh;
    this.search = search;
    this.statusBarHeight = statusBarHeight;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.tabBar = tabBar;
    this.wholeDir = wholeDir;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only lets the root's layout attributes
    // resolve against it. Attaching happens through addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileSearchActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup instead of passing the constant inline, because the code
      // after the block reads it to name the failure.
      id = R.id.ai_file_dialog;
      // findChildViewById returns a generic type, so a view whose id matches but whose class is
      // not AIFileDialog fails with ClassCastException at this assignment instead of taking the
      // break.
      AIFileDialog aiFileDialog = ViewBindings.findChildViewById(rootView, id);
      if (aiFileDialog == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.current_dir;
      TextView currentDir = ViewBindings.findChildViewById(rootView, id);
      if (currentDir == null) {
        break missingId;
      }

      id = R.id.edit_keyword;
      EditText editKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editKeyword == null) {
        break missingId;
      }

      id = R.id.file_count;
      TextView fileCount = ViewBindings.findChildViewById(rootView, id);
      if (fileCount == null) {
        break missingId;
      }

      id = R.id.operation_view;
      FileOperationView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      // Typed as plain View, so any widget class carrying status_bar_height is accepted here.
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      RefreshFooter swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.whole_dir;
      TextView wholeDir = ViewBindings.findChildViewById(rootView, id);
      if (wholeDir == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast to FrameLayout throws
      // ClassCastException if bind is handed a tree whose root is another type.
      return new FileSearchActivityBinding((FrameLayout) rootView, aiFileDialog, back, clear, currentDir,
          editKeyword, fileCount, operationView, refresh, search, statusBarHeight,
          swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget, tabBar, wholeDir);
    }
    // Example: if both clear and search are missing, the lookup stops at clear, so only that id's
    // name, in package:type/entry form ending in id/clear, appears in the message; search is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
