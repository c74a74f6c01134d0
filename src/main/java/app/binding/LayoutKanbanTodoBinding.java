/*
 * Wraps the layout_kanban_todo layout, which has the most views in this package: twelve views
 * under a LinearLayout root. Mostly TextViews, plus two plain Views, two LinearLayouts and two
 * ImageViews. inflate builds the tree and passes the root to bind. bind finds each view in a fixed
 * order, stops at the first missing one and otherwise passes all twelve to the constructor.
 * Because every field is final, the binding has to be rebuilt through bind if the layout is
 * inflated again.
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
import com.dorvolix.rwg.R;

public final class LayoutKanbanTodoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView todoAll;

  @NonNull
  public final TextView todoDate;

  @NonNull
  public final TextView todoDay;

  @NonNull
  public final TextView todoDownload;

  @NonNull
  public final TextView todoHistory;

  @NonNull
  public final View todoLine1;

  @NonNull
  public final View todoLine2;

  @NonNull
  public final LinearLayout todoList;

  @NonNull
  public final ImageView todoListArrow;

  @NonNull
  public final TextView todoMonth;

  @NonNull
  public final ImageView todoNoData;

  @NonNull
  public final LinearLayout todoUserView;

  public LayoutKanbanTodoBinding(@NonNull LinearLayout rootView, @NonNull TextView todoAll,
      @NonNull TextView todoDate, @NonNull TextView todoDay, @NonNull TextView todoDownload,
      @NonNull TextView todoHistory, @NonNull View todoLine1, @NonNull View todoLine2,
      @NonNull LinearLayout todoList, @NonNull ImageView todoListArrow,
      @NonNull TextView todoMonth, @NonNull ImageView todoNoData,
      @NonNull LinearLayout todoUserView) {
    this.rootView = rootView;
    this.todoAll = todoAll;
    this.todoDate = todoDate;
    this.todoDay = todoDay;
    this.todoDownload = todoDownload;
    this.todoHistory = todoHistory;
    this.todoLine1 = todoLine1;
    this.todoLine2 = todoLine2;
    this.todoList = todoList;
    this.todoListArrow = todoListArrow;
    this.todoMonth = todoMonth;
    this.todoNoData = todoNoData;
    this.todoUserView = todoUserView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKanbanTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Attachment happens by addView after inflating, so
   * bind always receives the layout root rather than parent.
   */
  @NonNull
  public static LayoutKanbanTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kanban_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKanbanTodoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.todo_all;
      TextView todoAll = ViewBindings.findChildViewById(rootView, id);
      if (todoAll == null) {
        break missingId;
      }

      id = R.id.todo_date;
      TextView todoDate = ViewBindings.findChildViewById(rootView, id);
      if (todoDate == null) {
        break missingId;
      }

      id = R.id.todo_day;
      TextView todoDay = ViewBindings.findChildViewById(rootView, id);
      if (todoDay == null) {
        break missingId;
      }

      id = R.id.todo_download;
      TextView todoDownload = ViewBindings.findChildViewById(rootView, id);
      if (todoDownload == null) {
        break missingId;
      }

      id = R.id.todo_history;
      TextView todoHistory = ViewBindings.findChildViewById(rootView, id);
      if (todoHistory == null) {
        break missingId;
      }

      id = R.id.todo_line_1;
      View todoLine1 = ViewBindings.findChildViewById(rootView, id);
      if (todoLine1 == null) {
        break missingId;
      }

      id = R.id.todo_line_2;
      View todoLine2 = ViewBindings.findChildViewById(rootView, id);
      if (todoLine2 == null) {
        break missingId;
      }

      id = R.id.todo_list;
      LinearLayout todoList = ViewBindings.findChildViewById(rootView, id);
      if (todoList == null) {
        break missingId;
      }

      id = R.id.todo_list_arrow;
      ImageView todoListArrow = ViewBindings.findChildViewById(rootView, id);
      if (todoListArrow == null) {
        break missingId;
      }

      id = R.id.todo_month;
      TextView todoMonth = ViewBindings.findChildViewById(rootView, id);
      if (todoMonth == null) {
        break missingId;
      }

      id = R.id.todo_no_data;
      ImageView todoNoData = ViewBindings.findChildViewById(rootView, id);
      if (todoNoData == null) {
        break missingId;
      }

      id = R.id.todo_user_view;
      LinearLayout todoUserView = ViewBindings.findChildViewById(rootView, id);
      if (todoUserView == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check. Every child lookup has passed at this point,
      // so a wrongly typed root fails only after all twelve views were found.
      return new LayoutKanbanTodoBinding((LinearLayout) rootView, todoAll, todoDate, todoDay,
          todoDownload, todoHistory, todoLine1, todoLine2, todoList, todoListArrow, todoMonth,
          todoNoData, todoUserView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
