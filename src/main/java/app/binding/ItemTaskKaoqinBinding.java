/*
 * Binds the item_task_kaoqin layout, a LinearLayout with four required children, to final fields.
 * inflate builds the tree, and bind looks up avatar, count, name and time in that order. It
 * returns an instance only when all four are present and otherwise throws with the first missing
 * ID's name.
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

public final class ItemTaskKaoqinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Must be a RoundedImageView in the layout; another view class at R.id.avatar makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  public ItemTaskKaoqinBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView count, @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.count = count;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskKaoqinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskKaoqinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives layout params without attaching, so the
    // value handed to bind is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_task_kaoqin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskKaoqinBinding bind(@NonNull View rootView) {
    int id;
    // If avatar and count are found but name is not, the third break fires and time is never
    // searched.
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemTaskKaoqinBinding((LinearLayout) rootView, avatar, count, name, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
