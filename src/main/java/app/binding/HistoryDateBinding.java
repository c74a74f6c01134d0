package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

/**
 * Holds the views of item_history_date; only the date child is required.
 */
public final class HistoryDateBinding implements v1.c_2 {
  @c.n0_2
  public final LinearLayout rootView;

  @c.n0_2
  public final TextView date;

  public HistoryDateBinding(@c.n0_2 LinearLayout rootView, @c.n0_2 TextView date) {
    this.rootView = rootView;
    this.date = date;
  }

  @Override
  @c.n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @c.n0_2
  public static HistoryDateBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static HistoryDateBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_history_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static HistoryDateBinding bind(@c.n0_2 View rootView) {
    // A missing child is reported by its resource name.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = (TextView) v1.d_2.a(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HistoryDateBinding((LinearLayout) rootView, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
