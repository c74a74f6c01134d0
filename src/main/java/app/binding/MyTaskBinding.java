/*
 * Binds R.layout.fragment_my_task: a LinearLayout root holding two like sets of views, plus header
 * text and image views. One set is tab_layout, viewpager and task_view; the other is
 * create_tab_layout, create_viewpager and create_task_view. Both inflate overloads inflate without
 * attaching, optionally add the root to parent, and pass it to bind. bind looks up twelve ids in
 * alphabetical order and returns a binding only if all are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dorvolix.rwg.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.fragment_my_task: the my-task and created-task pages with their tabs.
 */
public final class MyTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addTask;

  /**
   * Both this and tabLayout are TabLayouts, so bind tells them apart only by their ids,
   * create_tab_layout and tab_layout.
   */
  @NonNull
  public final TabLayout createTabLayout;

  @NonNull
  public final LinearLayout createTaskView;

  /**
   * A view of another class under create_viewpager fails at the assignment in bind with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ViewPager createViewpager;

  @NonNull
  public final ImageView currentTask;

  @NonNull
  public final TextView myCreateTask;

  @NonNull
  public final TextView myTaskText;

  /**
   * Typed as plain View, so any view class under status_bar_height is accepted.
   */
  @NonNull
  public final View statusBarHeight;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView taskSearch;

  @NonNull
  public final LinearLayout taskView;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Takes thirteen views and stores them unchecked. Three are ImageViews and two are TabLayouts,
   * so a swapped argument of the same type still compiles.
   */
  public MyTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView addTask,
      @NonNull TabLayout createTabLayout, @NonNull LinearLayout createTaskView,
      @NonNull ViewPager createViewpager, @NonNull ImageView currentTask,
      @NonNull TextView myCreateTask, @NonNull TextView myTaskText, @NonNull View statusBarHeight,
      @NonNull TabLayout tabLayout, @NonNull ImageView taskSearch, @NonNull LinearLayout taskView,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.addTask = addTask;
    this.createTabLayout = createTabLayout;
    this.createTaskView = createTaskView;
    this.createViewpager = createViewpager;
    this.currentTask = currentTask;
    this.myCreateTask = myCreateTask;
    this.myTaskText = myTaskText;
    this.statusBarHeight = statusBarHeight;
    this.tabLayout = tabLayout;
    this.taskSearch = taskSearch;
    this.taskView = taskView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the root joins parent only through the
    // addView step below.
    View root = inflater.inflate(R.layout.fragment_my_task, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups follow the ids in alphabetical order, so for a tree missing both add_task and
      // viewpager, the reported id is add_task.
      id = R.id.add_task;
      ImageView addTask = ViewBindings.findChildViewById(rootView, id);
      if (addTask == null) {
        break missingId;
      }

      id = R.id.create_tab_layout;
      TabLayout createTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (createTabLayout == null) {
        break missingId;
      }

      id = R.id.create_task_view;
      LinearLayout createTaskView = ViewBindings.findChildViewById(rootView, id);
      if (createTaskView == null) {
        break missingId;
      }

      id = R.id.create_viewpager;
      ViewPager createViewpager = ViewBindings.findChildViewById(rootView, id);
      if (createViewpager == null) {
        break missingId;
      }

      id = R.id.current_task;
      ImageView currentTask = ViewBindings.findChildViewById(rootView, id);
      if (currentTask == null) {
        break missingId;
      }

      id = R.id.my_create_task;
      TextView myCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (myCreateTask == null) {
        break missingId;
      }

      id = R.id.my_task_text;
      TextView myTaskText = ViewBindings.findChildViewById(rootView, id);
      if (myTaskText == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.task_search;
      ImageView taskSearch = ViewBindings.findChildViewById(rootView, id);
      if (taskSearch == null) {
        break missingId;
      }

      id = R.id.task_view;
      LinearLayout taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      // The last of twelve lookups; only after it succeeds is the root cast and the binding built.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even with all twelve children
      // found.
      return new MyTaskBinding((LinearLayout) rootView, addTask, createTabLayout, createTaskView,
          createViewpager, currentTask, myCreateTask, myTaskText, statusBarHeight, tabLayout,
          taskSearch, taskView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName supplies the full package-qualified name, so the message shows both the
    // package and the id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
