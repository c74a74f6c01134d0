/*
 * Holds the eight required child views of the item_kanban_company_project layout, rooted in a
 * LinearLayout, in final fields. Callers get an instance from inflate, which inflates the layout
 * and passes its root to bind, or call bind directly on a view tree already inflated from that
 * layout. bind fails with an exception naming the first child it cannot find, so every field of a
 * returned instance refers to a view that exists.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemKanbanCompanyProjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view at R.id.avatar must be a RoundedImageView from the makeramen library; a view of
   * another class there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noTaskView;

  @NonNull
  public final LinearLayout taskView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toDetail;

  public ItemKanbanCompanyProjectBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView count, @NonNull TextView date,
      @NonNull TextView name, @NonNull TextView noTaskView, @NonNull LinearLayout taskView,
      @NonNull TextView title, @NonNull TextView toDetail) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.count = count;
    this.date = date;
    this.name = name;
    this.noTaskView = noTaskView;
    this.taskView = taskView;
    this.title = title;
    this.toDetail = toDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanbanCompanyProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanbanCompanyProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to the check below so that
    // the returned view is always this layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_kanban_company_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanbanCompanyProjectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so whichever break fires, id names the missing view.
    // For example, with avatar and count present but date absent, the message names R.id.date.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_task_view;
      TextView noTaskView = ViewBindings.findChildViewById(rootView, id);
      if (noTaskView == null) {
        break missingId;
      }

      id = R.id.task_view;
      LinearLayout taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_detail;
      TextView toDetail = ViewBindings.findChildViewById(rootView, id);
      if (toDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemKanbanCompanyProjectBinding((LinearLayout) rootView, avatar, count, date, name,
          noTaskView, taskView, title, toDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
