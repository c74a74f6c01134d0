package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.apply.ApplyDate2Edit;
import com.nortetec.redhat.apply.ApplyMultiLineEdit;
import com.nortetec.redhat.apply.ApplyNormalEdit;

/**
 * Holds the views of activity_task_delay. Get it through inflate or bind, which check that every
 * child exists.
 */
public final class TaskDelayBinding implements v1.c_2 {
  @c.n0_2
  public final LinearLayout rootView;

  @c.n0_2
  public final ApplyNormalEdit count;

  @c.n0_2
  public final ApplyDate2Edit date;

  @c.n0_2
  public final ApplyMultiLineEdit reason;

  @c.n0_2
  public final TextView submit;

  public TaskDelayBinding(@c.n0_2 LinearLayout rootView, @c.n0_2 ApplyNormalEdit count,
      @c.n0_2 ApplyDate2Edit date, @c.n0_2 ApplyMultiLineEdit reason,
      @c.n0_2 TextView submit) {
    this.rootView = rootView;
    this.count = count;
    this.date = date;
    this.reason = reason;
    this.submit = submit;
  }

  @Override
  @c.n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @c.n0_2
  public static TaskDelayBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static TaskDelayBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attach stays false so the
    // inflater returns the layout root, which bind casts, and not the parent.
    View root = inflater.inflate(R.layout.activity_task_delay, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static TaskDelayBinding bind(@c.n0_2 View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.count;
      ApplyNormalEdit count = (ApplyNormalEdit) v1.d_2.a(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      ApplyDate2Edit date = (ApplyDate2Edit) v1.d_2.a(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.reason;
      ApplyMultiLineEdit reason = (ApplyMultiLineEdit) v1.d_2.a(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) v1.d_2.a(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new TaskDelayBinding((LinearLayout) rootView, count, date, reason, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
