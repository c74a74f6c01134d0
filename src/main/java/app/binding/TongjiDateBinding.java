/*
 * Binds the LinearLayout root of item_tongji_date, two TextViews (date1 and date2) and a plain
 * View (datePoint) into final fields. inflate builds the tree and calls bind. bind requires all
 * three children and otherwise throws with the resource name of the first absent ID.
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

public final class TongjiDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView date2;

  /**
   * Declared as View, so any view class under R.id.date_point is accepted and bind checks only
   * that it exists.
   */
  @NonNull
  public final View datePoint;

  public TongjiDateBinding(@NonNull LinearLayout rootView, @NonNull TextView date1,
      @NonNull TextView date2, @NonNull View datePoint) {
    this.rootView = rootView;
    this.date1 = date1;
    this.date2 = date2;
    this.datePoint = datePoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TongjiDateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TongjiDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tongji_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TongjiDateBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // date_1 is checked first, so if both TextViews are absent the message names date_1.
      id = R.id.date_1;
      TextView date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date_2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.date_point;
      View datePoint = ViewBindings.findChildViewById(rootView, id);
      if (datePoint == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here even though all three
      // children were found.
      return new TongjiDateBinding((LinearLayout) rootView, date1, date2, datePoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
