/*
 * Binds the activity_main layout to typed references so callers reach its views through fields
 * instead of repeated ID lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up every required child in a fixed order and builds the instance through the
 * constructor. A missing child makes bind throw instead of returning, so any instance it returns
 * has every view field set to a view found under the root. Three children are the roots of
 * included layouts and are wrapped in their own binding classes rather than held as plain views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.AIFileDialog;
import com.nortetec.redhat.widget.DragView;
import com.nortetec.redhat.widget.FileMoreMenuView;
import com.nortetec.redhat.widget.TodoViewPager;
import com.nortetec.redhat.widget.VoiceView;

/**
 * Holds one final reference per view and is never changed after construction, so an instance stays
 * valid only as long as the view tree it was bound to is in use.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts whatever root it receives to
   * FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AIFileDialog aiFileDialog;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final TodoViewPager doneList;

  @NonNull
  public final LinearLayout doneTab;

  @NonNull
  public final TextView doneTabCount;

  @NonNull
  public final TextView doneTabText1;

  @NonNull
  public final TextView doneTabText2;

  @NonNull
  public final TextView doneTabText3;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final FileMoreMenuView fileMoreMenu;

  @NonNull
  public final TextView filter2;

  @NonNull
  public final TextView filter3;

  @NonNull
  public final FrameLayout filterListView;

  @NonNull
  public final RelativeLayout fragmentLayout;

  /**
   * Holds a nested binding, not a view: bind finds the included root with the gongren_menu ID and
   * hands it to GongrenMenuBinding.bind.
   */
  @NonNull
  public final GongrenMenuBinding gongrenMenu;

  /**
   * Nested binding built the same way as gongrenMenu, from the view with the gongren_zuzhang_menu
   * ID.
   */
  @NonNull
  public final GongrenZuzhangMenuBinding gongrenZuzhangMenu;

  /**
   * Nested binding built from the view with the guanli_menu ID.
   */
  @NonNull
  public final GuanliMenuBinding guanliMenu;

  @NonNull
  public final TextView newVersion;

  @NonNull
  public final ImageView newVersionClose;

  @NonNull
  public final TextView newVersionContent;

  @NonNull
  public final FrameLayout newVersionView;

  @NonNull
  public final LinearLayout newVersionWrapper;

  @NonNull
  public final ImageView noDataView;

  @NonNull
  public final ImageView todoCloseFrame1;

  @NonNull
  public final ImageView todoCloseFrame2;

  @NonNull
  public final ImageView todoCloseFrame3;

  @NonNull
  public final FrameLayout todoCloseView;

  @NonNull
  public final TextView todoCount;

  @NonNull
  public final LinearLayout todoFlashView;

  @NonNull
  public final ImageView todoFrame2;

  @NonNull
  public final ImageView todoFrame3;

  @NonNull
  public final TodoViewPager todoList;

  @NonNull
  public final DragView todoMenu;

  @NonNull
  public final LinearLayout todoTab;

  @NonNull
  public final TextView todoTabCount;

  @NonNull
  public final TextView todoTabText1;

  @NonNull
  public final TextView todoTabText2;

  @NonNull
  public final TextView todoTabText3;

  @NonNull
  public final FrameLayout todoView;

  @NonNull
  public final TextView updateApp;

  @NonNull
  public final ImageView voiceFrame2;

  @NonNull
  public final ImageView voiceFrame3;

  @NonNull
  public final DragView voiceMenu;

  @NonNull
  public final VoiceView voiceView;

  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull AIFileDialog aiFileDialog,
      @NonNull TextView currentVersion, @NonNull TodoViewPager doneList,
      @NonNull LinearLayout doneTab, @NonNull TextView doneTabCount,
      @NonNull TextView doneTabText1, @NonNull TextView doneTabText2,
      @NonNull TextView doneTabText3, @NonNull ProgressBar downloadProgress,
      @NonNull FileMoreMenuView fileMoreMenu, @NonNull TextView filter2, @NonNull TextView filter3,
      @NonNull FrameLayout filterListView, @NonNull RelativeLayout fragmentLayout,
      @NonNull GongrenMenuBinding gongrenMenu,
      @NonNull GongrenZuzhangMenuBinding gongrenZuzhangMenu,
      @NonNull GuanliMenuBinding guanliMenu,
      @NonNull TextView newVersion, @NonNull ImageView newVersionClose,
      @NonNull TextView newVersionContent, @NonNull FrameLayout newVersionView,
      @NonNull LinearLayout newVersionWrapper, @NonNull ImageView noDataView,
      @NonNull ImageView todoCloseFrame1, @NonNull ImageView todoCloseFrame2,
      @NonNull ImageView todoCloseFrame3, @NonNull FrameLayout todoCloseView,
      @NonNull TextView todoCount, @NonNull LinearLayout todoFlashView,
      @NonNull ImageView todoFrame2, @NonNull ImageView todoFrame3, @NonNull TodoViewPager todoList,
      @NonNull DragView todoMenu, @NonNull LinearLayout todoTab, @NonNull TextView todoTabCount,
      @NonNull TextView todoTabText1, @NonNull TextView todoTabText2,
      @NonNull TextView todoTabText3, @NonNull FrameLayout todoView, @NonNull TextView updateApp,
      @NonNull ImageView voiceFrame2, @NonNull ImageView voiceFrame3, @NonNull DragView voiceMenu,
      @NonNull VoiceView voiceView) {
    this.rootView = rootView;
    this.aiFileDialog = aiFileDialog;
    this.currentVersion = currentVersion;
    this.doneList = doneList;
    this.doneTab = doneTab;
    this.doneTabCount = doneTabCount;
    this.doneTabText1 = doneTabText1;
    this.doneTabText2 = doneTabText2;
    this.doneTabText3 = doneTabText3;
    this.downloadProgress = downloadProgress;
    this.fileMoreMenu = fileMoreMenu;
    this.filter2 = filter2;
    this.filter3 = filter3;
    this.filterListView = filterListView;
    this.fragmentLayout = fragmentLayout;
    this.gongrenMenu = gongrenMenu;
    this.gongrenZuzhangMenu = gongrenZuzhangMenu;
    this.guanliMenu = guanliMenu;
    this.newVersion = newVersion;
    this.newVersionClose = newVersionClose;
    this.newVersionContent = newVersionContent;
    this.newVersionView = newVersionView;
    this.newVersionWrapper = newVersionWrapper;
    this.noDataView = noDataView;
    this.todoCloseFrame1 = todoCloseFrame1;
    this.todoCloseFrame2 = todoCloseFrame2;
    this.todoCloseFrame3 = todoCloseFrame3;
    this.todoCloseView = todoCloseView;
    this.todoCount = todoCount;
    this.todoFlashView = todoFlashView;
    this.todoFrame2 = todoFrame2;
    this.todoFrame3 = todoFrame3;
    this.todoList = todoList;
    this.todoMenu = todoMenu;
    this.todoTab = todoTab;
    this.todoTabCount = todoTabCount;
    this.todoTabText1 = todoTabText1;
    this.todoTabText2 = todoTabText2;
    this.todoTabText3 = todoTabText3;
    this.todoView = todoView;
    this.updateApp = updateApp;
    this.voiceFrame2 = voiceFrame2;
    this.voiceFrame3 = voiceFrame3;
    this.voiceMenu = voiceMenu;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same stored root on every call; it is what a host passes to setContentView or
    // adds to a container.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to resolve the root's layout_*
    // attributes against and the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching is wanted, because with true
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // the wrong view; the parent is still passed so the root gets layout params fitted to it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView throws
    // a NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves all lookups and the missing-view check to bind, so both inflate paths fail the same
    // way.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the lookup
    // and its resource name is reported.
    int id;
    // Each step sets id before its lookup, so when a break leaves this labelled block, id still
    // holds the ID that was not found; only the return at the end of the block skips the throw
    // below. For example, if ai_file_dialog is found but current_version is not, id equals
    // R.id.current_version at the break.
    missingId: {
      id = R.id.ai_file_dialog;
      // ViewBindings.findChildViewById searches the views below rootView, and the result is cast
      // to the declared type on assignment, so a view with this ID but a different class throws a
      // ClassCastException here rather than reporting it as missing.
      AIFileDialog aiFileDialog = ViewBindings.findChildViewById(rootView, id);
      if (aiFileDialog == null) {
        break missingId;
      }

      id = R.id.current_version;
      TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.done_list;
      TodoViewPager doneList = ViewBindings.findChildViewById(rootView, id);
      if (doneList == null) {
        break missingId;
      }

      id = R.id.done_tab;
      LinearLayout doneTab = ViewBindings.findChildViewById(rootView, id);
      if (doneTab == null) {
        break missingId;
      }

      id = R.id.done_tab_count;
      TextView doneTabCount = ViewBindings.findChildViewById(rootView, id);
      if (doneTabCount == null) {
        break missingId;
      }

      id = R.id.done_tab_text_1;
      TextView doneTabText1 = ViewBindings.findChildViewById(rootView, id);
      if (doneTabText1 == null) {
        break missingId;
      }

      id = R.id.done_tab_text_2;
      TextView doneTabText2 = ViewBindings.findChildViewById(rootView, id);
      if (doneTabText2 == null) {
        break missingId;
      }

      id = R.id.done_tab_text_3;
      TextView doneTabText3 = ViewBindings.findChildViewById(rootView, id);
      if (doneTabText3 == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.file_more_menu;
      FileMoreMenuView fileMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (fileMoreMenu == null) {
        break missingId;
      }

      id = R.id.filter_2;
      TextView filter2 = ViewBindings.findChildViewById(rootView, id);
      if (filter2 == null) {
        break missingId;
      }

      id = R.id.filter_3;
      TextView filter3 = ViewBindings.findChildViewById(rootView, id);
      if (filter3 == null) {
        break missingId;
      }

      id = R.id.filter_list_view;
      FrameLayout filterListView = ViewBindings.findChildViewById(rootView, id);
      if (filterListView == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      RelativeLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.gongren_menu;
      // Only the included layout's root is checked at this step; which views inside it are
      // required is left to GongrenMenuBinding.bind.
      View gongrenMenu = ViewBindings.findChildViewById(rootView, id);
      if (gongrenMenu == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if a later view is missing this nested binding is
      // built and then discarded along with everything else found so far.
      GongrenMenuBinding binding_gongrenMenu = GongrenMenuBinding.bind(gongrenMenu);

      id = R.id.gongren_zuzhang_menu;
      View gongrenZuzhangMenu = ViewBindings.findChildViewById(rootView, id);
      if (gongrenZuzhangMenu == null) {
        break missingId;
      }
      // Same pattern as the first included menu: check its root is present, then delegate to its
      // own binding class.
      GongrenZuzhangMenuBinding binding_gongrenZuzhangMenu =
          GongrenZuzhangMenuBinding.bind(gongrenZuzhangMenu);

      id = R.id.guanli_menu;
      View guanliMenu = ViewBindings.findChildViewById(rootView, id);
      if (guanliMenu == null) {
        break missingId;
      }
      // Third and last nested binding; after this all remaining lookups return plain widgets.
      GuanliMenuBinding binding_guanliMenu = GuanliMenuBinding.bind(guanliMenu);

      id = R.id.new_version;
      TextView newVersion = ViewBindings.findChildViewById(rootView, id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.new_version_close;
      ImageView newVersionClose = ViewBindings.findChildViewById(rootView, id);
      if (newVersionClose == null) {
        break missingId;
      }

      id = R.id.new_version_content;
      TextView newVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (newVersionContent == null) {
        break missingId;
      }

      id = R.id.new_version_view;
      FrameLayout newVersionView = ViewBindings.findChildViewById(rootView, id);
      if (newVersionView == null) {
        break missingId;
      }

      id = R.id.new_version_wrapper;
      LinearLayout newVersionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (newVersionWrapper == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      ImageView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.todo_close_frame_1;
      ImageView todoCloseFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (todoCloseFrame1 == null) {
        break missingId;
      }

      id = R.id.todo_close_frame_2;
      ImageView todoCloseFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (todoCloseFrame2 == null) {
        break missingId;
      }

      id = R.id.todo_close_frame_3;
      ImageView todoCloseFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (todoCloseFrame3 == null) {
        break missingId;
      }

      id = R.id.todo_close_view;
      FrameLayout todoCloseView = ViewBindings.findChildViewById(rootView, id);
      if (todoCloseView == null) {
        break missingId;
      }

      id = R.id.todo_count;
      TextView todoCount = ViewBindings.findChildViewById(rootView, id);
      if (todoCount == null) {
        break missingId;
      }

      id = R.id.todo_flash_view;
      LinearLayout todoFlashView = ViewBindings.findChildViewById(rootView, id);
      if (todoFlashView == null) {
        break missingId;
      }

      id = R.id.todo_frame_2;
      ImageView todoFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (todoFrame2 == null) {
        break missingId;
      }

      id = R.id.todo_frame_3;
      ImageView todoFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (todoFrame3 == null) {
        break missingId;
      }

      id = R.id.todo_list;
      TodoViewPager todoList = ViewBindings.findChildViewById(rootView, id);
      if (todoList == null) {
        break missingId;
      }

      id = R.id.todo_menu;
      DragView todoMenu = ViewBindings.findChildViewById(rootView, id);
      if (todoMenu == null) {
        break missingId;
      }

      id = R.id.todo_tab;
      LinearLayout todoTab = ViewBindings.findChildViewById(rootView, id);
      if (todoTab == null) {
        break missingId;
      }

      id = R.id.todo_tab_count;
      TextView todoTabCount = ViewBindings.findChildViewById(rootView, id);
      if (todoTabCount == null) {
        break missingId;
      }

      id = R.id.todo_tab_text_1;
      TextView todoTabText1 = ViewBindings.findChildViewById(rootView, id);
      if (todoTabText1 == null) {
        break missingId;
      }

      id = R.id.todo_tab_text_2;
      TextView todoTabText2 = ViewBindings.findChildViewById(rootView, id);
      if (todoTabText2 == null) {
        break missingId;
      }

      id = R.id.todo_tab_text_3;
      TextView todoTabText3 = ViewBindings.findChildViewById(rootView, id);
      if (todoTabText3 == null) {
        break missingId;
      }

      id = R.id.todo_view;
      FrameLayout todoView = ViewBindings.findChildViewById(rootView, id);
      if (todoView == null) {
        break missingId;
      }

      id = R.id.update_app;
      TextView updateApp = ViewBindings.findChildViewById(rootView, id);
      if (updateApp == null) {
        break missingId;
      }

      id = R.id.voice_frame_2;
      ImageView voiceFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (voiceFrame2 == null) {
        break missingId;
      }

      id = R.id.voice_frame_3;
      ImageView voiceFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (voiceFrame3 == null) {
        break missingId;
      }

      id = R.id.voice_menu;
      DragView voiceMenu = ViewBindings.findChildViewById(rootView, id);
      if (voiceMenu == null) {
        break missingId;
      }

      id = R.id.voice_view;
      // The last required view; reaching the return below means all lookups in this block, the
      // included roots among them, found a view.
      VoiceView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many neighbours share a
      // type (TextView, ImageView, LinearLayout), so a swap would still compile and silently bind
      // the wrong view. The FrameLayout cast of rootView happens only here, after every lookup has
      // succeeded.
      return new ActivityMainBinding((FrameLayout) rootView, aiFileDialog, currentVersion,
          doneList, doneTab, doneTabCount, doneTabText1, doneTabText2, doneTabText3, downloadProgress,
          fileMoreMenu, filter2, filter3, filterListView, fragmentLayout, binding_gongrenMenu,
          binding_gongrenZuzhangMenu, binding_guanliMenu, newVersion, newVersionClose,
          newVersionContent, newVersionView, newVersionWrapper, noDataView, todoCloseFrame1,
          todoCloseFrame2, todoCloseFrame3, todoCloseView, todoCount, todoFlashView, todoFrame2,
          todoFrame3, todoList, todoMenu, todoTab, todoTabCount, todoTabText1, todoTabText2,
          todoTabText3, todoView, updateApp, voiceFrame2, voiceFrame3, voiceMenu, voiceView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message reads
    // as a resource name ending in something like id/current_version rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a fully filled binding or throws, and this
    // NullPointerException carries the name of the first missing view in lookup order, not a list
    // of all missing ones.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
