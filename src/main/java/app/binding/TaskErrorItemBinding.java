/*
 * Exposes the nine child views of the item_task_error layout through final fields: a LinearLayout
 * root with a RoundedImageView avatar, a plain View leftLine, an ImageView levelIcon and six
 * TextViews. inflate builds the tree and forwards the root to bind. bind checks each id in
 * declaration order and returns a fully populated holder, or throws a NullPointerException naming
 * the first absent id. Nothing here sets text or images; the fields are raw handles for the code
 * that fills the item.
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

public final class TaskErrorItemBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView desc;

  /**
   * Typed as View, so any widget class with the left_line id satisfies the lookup.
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
  public final TextView shunYan;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toPlan;

  public TaskErrorItemBinding(@NonNull LinearLayout root, @NonNull RoundedImageView avatar,
      @NonNull TextView desc, @NonNull View leftLine, @NonNull ImageView levelIcon,
      @NonNull TextView levelText, @NonNull TextView name, @NonNull TextView shunYan,
      @NonNull TextView title, @NonNull TextView toPlan) {
    this.root = root;
    this.avatar = avatar;
    this.desc = desc;
    this.leftLine = leftLine;
    this.levelIcon = levelIcon;
    this.levelText = levelText;
    this.name = name;
    this.shunYan = shunYan;
    this.title = title;
    this.toPlan = toPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here has no parent and carries no layout parameters from one. It is not
    // attached, so the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskErrorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Nine lookups share one id variable. Each assigns id before searching, so when a search
    // returns null, the break leaves the last assigned value behind for the error message after
    // the block.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.shun_yan;
      TextView shunYan = ViewBindings.findChildViewById(rootView, id);
      if (shunYan == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_plan;
      TextView toPlan = ViewBindings.findChildViewById(rootView, id);
      if (toPlan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the nine found children are passed
      // in field order.
      return new TaskErrorItemBinding((LinearLayout) rootView, avatar, desc, leftLine, levelIcon,
          levelText, name, shunYan, title, toPlan);
    }
    // For example, if only to_plan is missing, all eight earlier checks pass and the message ends
    // with the resource name for R.id.to_plan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
