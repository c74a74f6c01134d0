/*
 * Binds the layout_todo_score layout: a FrameLayout root with four LinearLayouts (bad_work_list,
 * bad_work_view, good_work_list, good_work_view) and two TextViews (name, work_score). Callers
 * inflate it detached or into a parent, or pass an existing tree to bind. Either way, bind is the
 * single point that resolves the six ids and refuses to build a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class TodoScoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout badWorkList;

  @NonNull
  public final LinearLayout badWorkView;

  @NonNull
  public final LinearLayout goodWorkList;

  @NonNull
  public final LinearLayout goodWorkView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView workScore;

  public TodoScoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout badWorkList,
      @NonNull LinearLayout badWorkView, @NonNull LinearLayout goodWorkList,
      @NonNull LinearLayout goodWorkView, @NonNull TextView name, @NonNull TextView workScore) {
    this.rootView = rootView;
    this.badWorkList = badWorkList;
    this.badWorkView = badWorkView;
    this.goodWorkList = goodWorkList;
    this.goodWorkView = goodWorkView;
    this.name = name;
    this.workScore = workScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here never attaches; with a non-null parent it still lets layout attributes
    // on the root resolve against that parent.
    View root = inflater.inflate(R.layout.layout_todo_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoScoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run in declaration order. If bad_work_list through good_work_view are present and
      // both name and work_score are missing, id is R.id.name when the block is left, and
      // work_score is never looked up.
      id = R.id.bad_work_list;
      // A match of the wrong widget class fails with ClassCastException here, since the generic
      // result is cast on assignment.
      LinearLayout badWorkList = ViewBindings.findChildViewById(rootView, id);
      if (badWorkList == null) {
        break missingId;
      }

      id = R.id.bad_work_view;
      LinearLayout badWorkView = ViewBindings.findChildViewById(rootView, id);
      if (badWorkView == null) {
        break missingId;
      }

      id = R.id.good_work_list;
      LinearLayout goodWorkList = ViewBindings.findChildViewById(rootView, id);
      if (goodWorkList == null) {
        break missingId;
      }

      id = R.id.good_work_view;
      LinearLayout goodWorkView = ViewBindings.findChildViewById(rootView, id);
      if (goodWorkView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.work_score;
      TextView workScore = ViewBindings.findChildViewById(rootView, id);
      if (workScore == null) {
        break missingId;
      }

      return new TodoScoreBinding((FrameLayout) rootView, badWorkList, badWorkView, goodWorkList,
          goodWorkView, name, workScore);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
