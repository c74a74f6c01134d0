/*
 * Binds the day and hours TextViews and two plain View children, point and today, of the
 * item_kaoqin_time layout under a LinearLayout root. inflate creates the tree and passes it to
 * bind, which looks up the four children in order and fails on the first one missing.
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

public final class ItemKaoqinTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView hours;

  /**
   * Typed as View, so only base View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View point;

  @NonNull
  public final View today;

  public ItemKaoqinTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView hours, @NonNull View point, @NonNull View today) {
    this.rootView = rootView;
    this.day = day;
    this.hours = hours;
    this.point = point;
    this.today = today;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKaoqinTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKaoqinTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. Attachment, if
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kaoqin_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKaoqinTimeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.point;
      // Assigning to View accepts any widget class at this id, so this lookup fails only when the
      // id is absent, not because of the widget's type.
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.today;
      View today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemKaoqinTimeBinding((LinearLayout) rootView, day, hours, point, today);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
