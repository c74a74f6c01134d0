package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Binds layout_file_sort: a LinearLayout root with four required TextViews, option1 to option4,
 * read from IDs option_1 to option_4.
 */
public final class FileSortBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final TextView option1;

  @n0_2
  public final TextView option2;

  @n0_2
  public final TextView option3;

  @n0_2
  public final TextView option4;

  /**
   * All four option parameters are TextViews, so a swapped argument compiles silently. The order
   * must match the call in bind.
   */
  public FileSortBinding(@n0_2 LinearLayout rootView, @n0_2 TextView option1,
      @n0_2 TextView option2, @n0_2 TextView option3, @n0_2 TextView option4) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static FileSortBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static FileSortBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_file_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static FileSortBinding bind(@n0_2 View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The first null lookup, in the order option_1 to option_4, decides the reported ID; later IDs
    // are not checked.
    missingId: {
      TextView option1 = (TextView) d_2.a(rootView, R.id.option_1);
      if (option1 == null) {
        id = R.id.option_1;
        break missingId;
      }
      TextView option2 = (TextView) d_2.a(rootView, R.id.option_2);
      if (option2 == null) {
        id = R.id.option_2;
        break missingId;
      }
      TextView option3 = (TextView) d_2.a(rootView, R.id.option_3);
      if (option3 == null) {
        id = R.id.option_3;
        break missingId;
      }
      TextView option4 = (TextView) d_2.a(rootView, R.id.option_4);
      if (option4 == null) {
        id = R.id.option_4;
        break missingId;
      }
      return new FileSortBinding((LinearLayout) rootView, option1, option2, option3, option4);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
