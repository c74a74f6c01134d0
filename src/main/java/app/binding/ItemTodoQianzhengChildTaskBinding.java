/*
 * Binds the item_todo_qianzheng_child_task layout, whose LinearLayout root holds four numbered
 * sets of views: a comment TextView, a state RoundView and a view LinearLayout for each number
 * from 1 to 4. Either inflate overload ends in bind, which finds all twelve children and builds
 * the binding, or throws a NullPointerException naming the first absent id. The three views of one
 * number are separate fields, so code that updates one set must pick the matching comment, state
 * and view by suffix.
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
import com.nortetec.redhat.widget.RoundView;

/**
 * Only bind checks that the twelve views exist; the constructor stores what it is given.
 */
public final class ItemTodoQianzhengChildTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView comment1;

  @NonNull
  public final TextView comment2;

  @NonNull
  public final TextView comment3;

  @NonNull
  public final TextView comment4;

  @NonNull
  public final RoundView state1;

  @NonNull
  public final RoundView state2;

  @NonNull
  public final RoundView state3;

  @NonNull
  public final RoundView state4;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final LinearLayout view4;

  /**
   * Parameters are grouped by kind, not by number: all four comments, then all four states, then
   * all four views. Passing one numbered set together would misplace same-typed fields without a
   * compile error.
   */
  public ItemTodoQianzhengChildTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView comment1, @NonNull TextView comment2, @NonNull TextView comment3,
      @NonNull TextView comment4, @NonNull RoundView state1, @NonNull RoundView state2,
      @NonNull RoundView state3, @NonNull RoundView state4, @NonNull LinearLayout view1,
      @NonNull LinearLayout view2, @NonNull LinearLayout view3, @NonNull LinearLayout view4) {
    this.rootView = rootView;
    this.comment1 = comment1;
    this.comment2 = comment2;
    this.comment3 = comment3;
    this.comment4 = comment4;
    this.state1 = state1;
    this.state2 = state2;
    this.state3 = state3;
    this.state4 = state4;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoQianzhengChildTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoQianzhengChildTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // attachToRoot stays false so root is this layout's own LinearLayout.
    View root = inflater.inflate(R.layout.item_todo_qianzheng_child_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoQianzhengChildTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups follow the same grouping, so with comment_4 and state_1 both absent, comment_4 is
      // reported: it is checked fourth and state_1 fifth.
      id = R.id.comment_1;
      TextView comment1 = ViewBindings.findChildViewById(rootView, id);
      if (comment1 == null) {
        break missingId;
      }

      id = R.id.comment_2;
      TextView comment2 = ViewBindings.findChildViewById(rootView, id);
      if (comment2 == null) {
        break missingId;
      }

      id = R.id.comment_3;
      TextView comment3 = ViewBindings.findChildViewById(rootView, id);
      if (comment3 == null) {
        break missingId;
      }

      id = R.id.comment_4;
      TextView comment4 = ViewBindings.findChildViewById(rootView, id);
      if (comment4 == null) {
        break missingId;
      }

      // The state views must be RoundView; the generic findChildViewById casts to the declared
      // type, so a view of another class under this id fails with ClassCastException, not a
      // missing-view error.
      id = R.id.state_1;
      RoundView state1 = ViewBindings.findChildViewById(rootView, id);
      if (state1 == null) {
        break missingId;
      }

      id = R.id.state_2;
      RoundView state2 = ViewBindings.findChildViewById(rootView, id);
      if (state2 == null) {
        break missingId;
      }

      id = R.id.state_3;
      RoundView state3 = ViewBindings.findChildViewById(rootView, id);
      if (state3 == null) {
        break missingId;
      }

      id = R.id.state_4;
      RoundView state4 = ViewBindings.findChildViewById(rootView, id);
      if (state4 == null) {
        break missingId;
      }

      id = R.id.view_1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching getRoot's return type.
      return new ItemTodoQianzhengChildTaskBinding((LinearLayout) rootView, comment1, comment2,
          comment3, comment4, state1, state2, state3, state4, view1, view2, view3, view4);
    }
    // A missing view_3 gives a message ending in id/view_3, the entry part of the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
