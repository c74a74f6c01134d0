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
 * Binds item_work_score: a LinearLayout root with three required TextViews, content, date and
 * index.
 */
public final class WorkScoreItemBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final TextView content;

  @n0_2
  public final TextView date;

  @n0_2
  public final TextView index;

  public WorkScoreItemBinding(@n0_2 LinearLayout rootView, @n0_2 TextView content,
      @n0_2 TextView date, @n0_2 TextView index) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.index = index;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static WorkScoreItemBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static WorkScoreItemBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned binding is the same whether or
    // not the root was added. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_work_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static WorkScoreItemBinding bind(@n0_2 View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView content = (TextView) d_2.a(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      TextView date = (TextView) d_2.a(rootView, R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }
      // index is checked last, so it is reported only when content and date were both found.
      TextView index = (TextView) d_2.a(rootView, R.id.index);
      if (index == null) {
        id = R.id.index;
        break missingId;
      }
      return new WorkScoreItemBinding((LinearLayout) rootView, content, date, index);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
