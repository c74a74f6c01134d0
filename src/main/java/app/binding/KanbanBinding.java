/*
 * Binds the activity_kanban layout, whose root must be a FrameLayout, to sixteen typed fields. Six
 * of the fifteen looked-up children are stored as views. The other nine are the roots of nested
 * layouts: each is found as a plain View and then passed at once to the bind method of its own
 * binding class, and the field keeps that nested binding. bind checks the ids in a fixed order and
 * throws on the first one that is missing. inflate follows the same path as the other bindings in
 * this package: inflate detached, optionally add to the parent, then bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;

public final class KanbanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the nested binding, not the view; the view is reachable through this binding's own
   * getRoot.
   */
  @NonNull
  public final KanbanCloudBinding cloudStatLayout;

  @NonNull
  public final KanbanCurrentTaskBinding currentTaskView;

  @NonNull
  public final LinearLayout exportList;

  @NonNull
  public final FrameLayout historyDateView;

  @NonNull
  public final KanbanJinduBinding jinduGuanliView;

  @NonNull
  public final FrameLayout kaoqinExportView;

  @NonNull
  public final ZhoubaoJixieStatBinding lingxingJixieStatLayout;

  @NonNull
  public final ZhoubaoLingxingYonggongStatBinding lingxingYonggongStatView;

  @NonNull
  public final ZhoubaoQianzhengStatBinding qianzhengStatLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TodoScoreBinding scoreView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LayoutKanbanTodoBinding todoView;

  @NonNull
  public final KanbanYujingBinding yujingView;

  public KanbanBinding(@NonNull FrameLayout rootView, @NonNull KanbanCloudBinding cloudStatLayout,
      @NonNull KanbanCurrentTaskBinding currentTaskView, @NonNull LinearLayout exportList,
      @NonNull FrameLayout historyDateView, @NonNull KanbanJinduBinding jinduGuanliView,
      @NonNull FrameLayout kaoqinExportView, @NonNull ZhoubaoJixieStatBinding lingxingJixieStatLayout,
      @NonNull ZhoubaoLingxingYonggongStatBinding lingxingYonggongStatView,
      @NonNull ZhoubaoQianzhengStatBinding qianzhengStatLayout, @NonNull RecyclerView recyclerView,
      @NonNull TodoScoreBinding scoreView, @NonNull NestedScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull LayoutKanbanTodoBinding todoView,
      @NonNull KanbanYujingBinding yujingView) {
    this.rootView = rootView;
    this.cloudStatLayout = cloudStatLayout;
    this.currentTaskView = currentTaskView;
    this.exportList = exportList;
    this.historyDateView = historyDateView;
    this.jinduGuanliView = jinduGuanliView;
    this.kaoqinExportView = kaoqinExportView;
    this.lingxingJixieStatLayout = lingxingJixieStatLayout;
    this.lingxingYonggongStatView = lingxingYonggongStatView;
    this.qianzhengStatLayout = qianzhengStatLayout;
    this.recyclerView = recyclerView;
    this.scoreView = scoreView;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.todoView = todoView;
    this.yujingView = yujingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only provides layout params; attaching happens separately below, so
    // the value passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.activity_kanban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the constructor to the exception code below, with id naming the
    // first view that was not found.
    missingId: {
      // cloud_stat_layout is fetched only as a View, because this layout needs nothing from it
      // beyond passing it to KanbanCloudBinding.bind.
      id = R.id.cloud_stat_layout;
      View cloudStatLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudStatLayout == null) {
        break missingId;
      }
      // The nested bind runs right after its own lookup, before current_task_view and the later
      // ids are checked. Whatever it does with an incomplete subtree therefore happens before any
      // later failure in this method.
      KanbanCloudBinding binding_cloudStatLayout = KanbanCloudBinding.bind(cloudStatLayout);

      id = R.id.current_task_view;
      View currentTaskView = ViewBindings.findChildViewById(rootView, id);
      if (currentTaskView == null) {
        break missingId;
      }
      KanbanCurrentTaskBinding binding_currentTaskView = KanbanCurrentTaskBinding.bind(currentTaskView);

      id = R.id.export_list;
      // For the six plain views, the assigned type comes from the local variable through
      // findChildViewById's generic return. A view of another class under this id fails with
      // ClassCastException, not with the missing-view exception.
      LinearLayout exportList = ViewBindings.findChildViewById(rootView, id);
      if (exportList == null) {
        break missingId;
      }

      id = R.id.history_date_view;
      FrameLayout historyDateView = ViewBindings.findChildViewById(rootView, id);
      if (historyDateView == null) {
        break missingId;
      }

      id = R.id.jindu_guanli_view;
      View jinduGuanliView = ViewBindings.findChildViewById(rootView, id);
      if (jinduGuanliView == null) {
        break missingId;
      }
      KanbanJinduBinding binding_jinduGuanliView = KanbanJinduBinding.bind(jinduGuanliView);

      id = R.id.kaoqin_export_view;
      FrameLayout kaoqinExportView = ViewBindings.findChildViewById(rootView, id);
      if (kaoqinExportView == null) {
        break missingId;
      }

      id = R.id.lingxing_jixie_stat_layout;
      View lingxingJixieStatLayout = ViewBindings.findChildViewById(rootView, id);
      if (lingxingJixieStatLayout == null) {
        break missingId;
      }
      ZhoubaoJixieStatBinding binding_lingxingJixieStatLayout = ZhoubaoJixieStatBinding.bind(lingxingJixieStatLayout);

      id = R.id.lingxing_yonggong_stat_view;
      View lingxingYonggongStatView = ViewBindings.findChildViewById(rootView, id);
      if (lingxingYonggongStatView == null) {
        break missingId;
      }
      ZhoubaoLingxingYonggongStatBinding binding_lingxingYonggongStatView = ZhoubaoLingxingYonggongStatBinding.bind(lingxingYonggongStatView);

      id = R.id.qianzheng_stat_layout;
      View qianzhengStatLayout = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengStatLayout == null) {
        break missingId;
      }
      ZhoubaoQianzhengStatBinding binding_qianzhengStatLayout = ZhoubaoQianzhengStatBinding.bind(qianzhengStatLayout);

      id = R.id.recycler_view;
      // The lookup is scoped to this rootView, so the id name recycler_view, also used in
      // MemberManageBinding, finds only the list inside this layout.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.score_view;
      View scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }
      TodoScoreBinding binding_scoreView = TodoScoreBinding.bind(scoreView);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.todo_view;
      View todoView = ViewBindings.findChildViewById(rootView, id);
      if (todoView == null) {
        break missingId;
      }
      LayoutKanbanTodoBinding binding_todoView = LayoutKanbanTodoBinding.bind(todoView);

      id = R.id.yujing_view;
      View yujingView = ViewBindings.findChildViewById(rootView, id);
      if (yujingView == null) {
        break missingId;
      }
      KanbanYujingBinding binding_yujingView = KanbanYujingBinding.bind(yujingView);

      // Reached after all fifteen lookups and nine nested binds. The cast requires a FrameLayout
      // root, and the arguments must follow the constructor's parameter order, which mixes nested
      // bindings with plain views.
      return new KanbanBinding((FrameLayout) rootView, binding_cloudStatLayout, binding_currentTaskView,
          exportList, historyDateView, binding_jinduGuanliView, kaoqinExportView,
          binding_lingxingJixieStatLayout, binding_lingxingYonggongStatView,
          binding_qianzhengStatLayout, recyclerView, binding_scoreView, scrollView, titleBar,
          binding_todoView, binding_yujingView);
    }
    // Example: if score_view is missing, the ten lookups before it and six nested binds have
    // already run. id then holds R.id.score_view, the nested bindings built so far are dropped,
    // and the message ends in id/score_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
