/*
 * Binds the item_wuzi layout: a LinearLayout root with twelve required descendants, including a
 * RelativeLayout header, a nested RecyclerView and two LinearLayout containers. inflate creates
 * the tree and calls bind. bind resolves the children in the order of the constructor parameters
 * and either builds the binding or throws, naming the first missing id. childListView is only
 * located here; giving it an adapter and layout manager is left to the code that holds the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WuziItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * As a RecyclerView, childListView shows nothing until an adapter and a layout manager are set
   * on it; the binding sets neither.
   */
  @NonNull
  public final RecyclerView childListView;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView peiheXiehuo;

  @NonNull
  public final TextView state;

  /**
   * taskListView and taskView are both LinearLayout, but they are resolved from separate ids,
   * task_list_view and task_view, and are distinct views.
   */
  @NonNull
  public final LinearLayout taskListView;

  @NonNull
  public final LinearLayout taskView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wuziId;

  /**
   * The constructor assigns the twelve views and the root with no checks; bind supplies only
   * non-null ones.
   */
  public WuziItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull RecyclerView childListView, @NonNull TextView createDate, @NonNull TextView date,
      @NonNull RelativeLayout header, @NonNull TextView name, @NonNull TextView peiheXiehuo,
      @NonNull TextView state, @NonNull LinearLayout taskListView, @NonNull LinearLayout taskView,
      @NonNull TextView title, @NonNull TextView wuziId) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.childListView = childListView;
    this.createDate = createDate;
    this.date = date;
    this.header = header;
    this.name = name;
    this.peiheXiehuo = peiheXiehuo;
    this.state = state;
    this.taskListView = taskListView;
    this.taskView = taskView;
    this.title = title;
    this.wuziId = wuziId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WuziItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuziItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params; attaching is handled below.
    View root = inflater.inflate(R.layout.item_wuzi, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuziItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.child_list_view;
      // findChildViewById searches only the descendants of rootView, so a view with this id
      // outside the item is not found.
      RecyclerView childListView = ViewBindings.findChildViewById(rootView, id);
      if (childListView == null) {
        break missingId;
      }

      id = R.id.create_date;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // header is assigned as a RelativeLayout. If the layout declares another ViewGroup under
      // R.id.header, the assignment throws ClassCastException instead of breaking out.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.peihe_xiehuo;
      TextView peiheXiehuo = ViewBindings.findChildViewById(rootView, id);
      if (peiheXiehuo == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.task_list_view;
      LinearLayout taskListView = ViewBindings.findChildViewById(rootView, id);
      if (taskListView == null) {
        break missingId;
      }

      id = R.id.task_view;
      LinearLayout taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      // R.id.title is also used by other layouts, but this lookup is scoped to rootView's
      // descendants, so only this item's title is found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wuzi_id;
      TextView wuziId = ViewBindings.findChildViewById(rootView, id);
      if (wuziId == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WuziItemBinding((LinearLayout) rootView, avatar, childListView, createDate, date,
          header, name, peiheXiehuo, state, taskListView, taskView, title, wuziId);
    }
    // For example, if all lookups up to title succeed and wuzi_id is missing, id is R.id.wuzi_id
    // and the message ends in id/wuzi_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
