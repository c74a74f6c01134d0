package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import v1.c_2;
import v1.d_2;

/**
 * Holds the root of layout_jiesuan_stat and its six count views, numbered one to six as in the
 * layout ids. Each field is non-null once bind returns.
 */
public final class LayoutJiesuanStatBinding implements c_2 {
  @n0_2
  public final LinearLayout root;

  @n0_2
  public final TextView stat1Count;

  @n0_2
  public final TextView stat2Count;

  @n0_2
  public final TextView stat3Count;

  @n0_2
  public final TextView stat4Count;

  @n0_2
  public final TextView stat5Count;

  @n0_2
  public final TextView stat6Count;

  public LayoutJiesuanStatBinding(@n0_2 LinearLayout root, @n0_2 TextView stat1Count,
      @n0_2 TextView stat2Count, @n0_2 TextView stat3Count, @n0_2 TextView stat4Count,
      @n0_2 TextView stat5Count, @n0_2 TextView stat6Count) {
    this.root = root;
    this.stat1Count = stat1Count;
    this.stat2Count = stat2Count;
    this.stat3Count = stat3Count;
    this.stat4Count = stat4Count;
    this.stat5Count = stat5Count;
    this.stat6Count = stat6Count;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return root;
  }

  @n0_2
  public static LayoutJiesuanStatBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent for layout params but told not to attach. Attaching is done here
   * only if attachToParent is true, and a null parent then throws.
   */
  @n0_2
  public static LayoutJiesuanStatBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_jiesuan_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static LayoutJiesuanStatBinding bind(@n0_2 View rootView) {
    int id;
    // The six ids are checked in ascending order. If, say, stat_3_count is absent, the block exits
    // at the third check, and the error names stat_3_count even if stat_5_count is missing too.
    missingId: {
      id = R.id.stat_1_count;
      TextView stat1Count = (TextView) d_2.a(rootView, id);
      if (stat1Count == null) {
        break missingId;
      }

      id = R.id.stat_2_count;
      TextView stat2Count = (TextView) d_2.a(rootView, id);
      if (stat2Count == null) {
        break missingId;
      }

      id = R.id.stat_3_count;
      TextView stat3Count = (TextView) d_2.a(rootView, id);
      if (stat3Count == null) {
        break missingId;
      }

      id = R.id.stat_4_count;
      TextView stat4Count = (TextView) d_2.a(rootView, id);
      if (stat4Count == null) {
        break missingId;
      }

      id = R.id.stat_5_count;
      TextView stat5Count = (TextView) d_2.a(rootView, id);
      if (stat5Count == null) {
        break missingId;
      }

      id = R.id.stat_6_count;
      TextView stat6Count = (TextView) d_2.a(rootView, id);
      if (stat6Count == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutJiesuanStatBinding((LinearLayout) rootView, stat1Count, stat2Count,
          stat3Count, stat4Count, stat5Count, stat6Count);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
