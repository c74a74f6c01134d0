/*
 * Wraps the item_gongren_chuqin_day layout: a LinearLayout root, a TextView weekName and a plain
 * View weekPoint. inflate builds the layout and hands it to bind. bind fetches both children by id
 * and returns a binding, or throws a NullPointerException naming the missing id.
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

public final class GongrenChuqinDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView weekName;

  /**
   * Typed only as View, so any widget class with id week_point satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View weekPoint;

  public GongrenChuqinDayBinding(@NonNull LinearLayout rootView, @NonNull TextView weekName,
      @NonNull View weekPoint) {
    this.rootView = rootView;
    this.weekName = weekName;
    this.weekPoint = weekPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongrenChuqinDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongrenChuqinDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. The root is attached below, if at all, so the
    // inflater returns the root instead of parent.
    View root = inflater.inflate(R.layout.item_gongren_chuqin_day, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongrenChuqinDayBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one ends the search with its id.
    int id;
    // Two lookups: week_name, then week_point. A break leaves id at whichever one failed.
    missingId: {
      id = R.id.week_name;
      TextView weekName = ViewBindings.findChildViewById(rootView, id);
      if (weekName == null) {
        break missingId;
      }

      id = R.id.week_point;
      View weekPoint = ViewBindings.findChildViewById(rootView, id);
      if (weekPoint == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after both children are found.
      return new GongrenChuqinDayBinding((LinearLayout) rootView, weekName, weekPoint);
    }
    // Builds the exception text from the id's package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
