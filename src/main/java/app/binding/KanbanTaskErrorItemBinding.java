/*
 * Binds the item_kanban_task_error layout: a LinearLayout root plus eight child views, reached
 * through public final fields. The inflate overloads inflate the layout and defer to bind, which
 * resolves the children by ID in a fixed order. The holder is returned only if every child is
 * found; otherwise bind throws with the resource name of the first missing ID.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The constructor and static factories are the whole API; no field changes after construction.
 */
public final class KanbanTaskErrorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView days;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup, but only base View
   * methods are available on it.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final TextView taskTitle;

  /**
   * Stores the views without checking them; bind is the path that checks each one for null before
   * calling this.
   */
  public KanbanTaskErrorItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView days, @NonNull View leftLine,
      @NonNull ImageView levelIcon, @NonNull TextView levelText, @NonNull TextView name,
      @NonNull TextView taskDesc, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.days = days;
    this.leftLine = leftLine;
    this.levelIcon = levelIcon;
    this.levelText = levelText;
    this.name = name;
    this.taskDesc = taskDesc;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanTaskErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root has no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanTaskErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; when attachToParent is
    // true, that root is added below and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_kanban_task_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanTaskErrorItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.task_desc;
      TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must also be a LinearLayout or the
      // cast throws ClassCastException.
      return new KanbanTaskErrorItemBinding((LinearLayout) rootView, avatar, days, leftLine,
          levelIcon, levelText, name, taskDesc, taskTitle);
    }
    // Example: if avatar, days and left_line resolve but level_icon does not, id equals
    // R.id.level_icon and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
