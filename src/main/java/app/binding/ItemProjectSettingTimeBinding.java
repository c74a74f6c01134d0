/*
 * Binds the item_project_setting_time layout, whose FrameLayout root must contain one TextView
 * with the id time. Either inflate overload inflates the layout and hands the root to bind, which
 * throws if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ItemProjectSettingTimeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView time;

  /**
   * Keeps both references as given; only bind guarantees they are non-null.
   */
  public ItemProjectSettingTimeBinding(@NonNull FrameLayout rootView, @NonNull TextView time) {
    this.rootView = rootView;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectSettingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectSettingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added with addView instead, so
    // a true flag with a null parent fails on that call.
    View root = inflater.inflate(R.layout.item_project_setting_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectSettingTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, id can only be the time id when the block breaks, so that is
      // the single name the error can ever report.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemProjectSettingTimeBinding((FrameLayout) rootView, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
