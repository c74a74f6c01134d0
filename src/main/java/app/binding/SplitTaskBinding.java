/*
 * Binds the item_split_task layout. Its views include two EditText inputs, two LinearLayout
 * containers, a delete ImageView, and manager avatar and name views. inflate builds the tree and
 * delegates to bind, which resolves the eight children in declaration order and either returns a
 * complete binding or throws for the first one missing. Nothing is cached; each inflate or bind
 * call returns a new instance tied to the given root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplitTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  /**
   * editCount and editName are typed EditText, which gives callers getText and input methods
   * without a cast.
   */
  @NonNull
  public final EditText editCount;

  @NonNull
  public final LinearLayout editDate;

  @NonNull
  public final LinearLayout editManager;

  @NonNull
  public final EditText editName;

  @NonNull
  public final RoundedImageView managerAvatar;

  @NonNull
  public final TextView managerName;

  @NonNull
  public final TextView planDate;

  /**
   * Views are stored exactly as passed and are not checked. Constructing directly rather than
   * through bind skips the missing-view check.
   */
  public SplitTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull EditText editCount, @NonNull LinearLayout editDate,
      @NonNull LinearLayout editManager, @NonNull EditText editName,
      @NonNull RoundedImageView managerAvatar, @NonNull TextView managerName,
      @NonNull TextView planDate) {
    this.rootView = rootView;
    this.delete = delete;
    this.editCount = editCount;
    this.editDate = editDate;
    this.editManager = editManager;
    this.editName = editName;
    this.managerAvatar = managerAvatar;
    this.managerName = managerName;
    this.planDate = planDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root, while parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.item_split_task, parent, false);
    if (attachToParent) {
      // attachToParent true requires parent to be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitTaskBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit_count;
      // The EditText type is enforced by the cast implied by this assignment. If a different view
      // class has this id, the result is ClassCastException, not the missing-view error.
      EditText editCount = ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.edit_date;
      LinearLayout editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.edit_manager;
      LinearLayout editManager = ViewBindings.findChildViewById(rootView, id);
      if (editManager == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.manager_avatar;
      RoundedImageView managerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (managerAvatar == null) {
        break missingId;
      }

      id = R.id.manager_name;
      TextView managerName = ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.plan_date;
      TextView planDate = ViewBindings.findChildViewById(rootView, id);
      if (planDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SplitTaskBinding((LinearLayout) rootView, delete, editCount, editDate, editManager,
          editName, managerAvatar, managerName, planDate);
    }
    // If delete, edit_count and edit_date exist but edit_manager does not, id equals
    // R.id.edit_manager here and the message ends in id/edit_manager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
