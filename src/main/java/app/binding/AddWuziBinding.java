/*
 * Binds activity_add_wuzi: a root LinearLayout with task, common and content sections, a TitleBar,
 * a submit view and one nested binding. bind resolves the eight plain children first, then finds
 * zerenren_config_view and builds a UserRowsBinding from it. The outer binding is therefore
 * created only after the nested one exists. Any absent id ends bind with a NullPointerException
 * naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;

/**
 * Binding for R.layout.activity_add_wuzi. zerenren_config_view includes
 * R.layout.layout_wuzi_zerenren_config.
 */
public final class AddWuziBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addTask;

  @NonNull
  public final LinearLayout bottomCommonView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout taskList;

  @NonNull
  public final LinearLayout taskView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout topCommonView;

  @NonNull
  public final UserRowsBinding zerenrenConfigView;

  public AddWuziBinding(@NonNull LinearLayout rootView, @NonNull TextView addTask,
      @NonNull LinearLayout bottomCommonView, @NonNull LinearLayout contentView,
      @NonNull TextView submit, @NonNull LinearLayout taskList, @NonNull LinearLayout taskView,
      @NonNull TitleBar titleBar, @NonNull LinearLayout topCommonView,
      @NonNull UserRowsBinding zerenrenConfigView) {
    this.rootView = rootView;
    this.addTask = addTask;
    this.bottomCommonView = bottomCommonView;
    this.contentView = contentView;
    this.submit = submit;
    this.taskList = taskList;
    this.taskView = taskView;
    this.titleBar = titleBar;
    this.topCommonView = topCommonView;
    this.zerenrenConfigView = zerenrenConfigView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWuziBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps only its own layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWuziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root that bind expects. Attaching is
    // left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_wuzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWuziBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookup order matches the constructor parameters, so the reported id is the first missing
      // one among them.
      id = R.id.add_task;
      TextView addTask = ViewBindings.findChildViewById(rootView, id);
      if (addTask == null) {
        break missingId;
      }

      id = R.id.bottom_common_view;
      LinearLayout bottomCommonView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommonView == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.task_list;
      LinearLayout taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.task_view;
      LinearLayout taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_common_view;
      LinearLayout topCommonView = ViewBindings.findChildViewById(rootView, id);
      if (topCommonView == null) {
        break missingId;
      }

      id = R.id.zerenren_config_view;
      // Typed as a plain View because only its presence is checked here. UserRowsBinding.bind
      // below resolves its own children.
      View zerenrenConfigView = ViewBindings.findChildViewById(rootView, id);
      if (zerenrenConfigView == null) {
        break missingId;
      }
      // Runs only after the view was found. Nothing in this method catches what
      // UserRowsBinding.bind throws, so any exception from it propagates to the caller unchanged.
      UserRowsBinding binding_zerenrenConfigView = UserRowsBinding.bind(zerenrenConfigView);

      // The zerenrenConfigView field stores the nested binding, not the raw view. The root cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new AddWuziBinding((LinearLayout) rootView, addTask, bottomCommonView, contentView,
          submit, taskList, taskView, titleBar, topCommonView, binding_zerenrenConfigView);
    }
    // Reached only through a break, so id is the last value assigned. For a missing task_list it
    // is R.id.task_list, not any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
