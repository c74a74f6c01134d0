/*
 * Binds the activity_task_delay layout: a LinearLayout root holding a TextView and three input
 * views of the classes ApplyNormalEdit, ApplyDate2Edit and ApplyMultiLineEdit. The inflate
 * overloads create the view tree and hand its root to bind. bind finds the four children, casts
 * each to its field's class and passes them to the constructor. A missing child stops bind with a
 * NullPointerException naming the first absent id, checked in the order count, date, reason,
 * submit.
 */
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

public final class TaskDelayBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ApplyNormalEdit count;

  @androidx.annotation.NonNull
  public final ApplyDate2Edit date;

  @androidx.annotation.NonNull
  public final ApplyMultiLineEdit reason;

  @androidx.annotation.NonNull
  public final TextView submit;

  public TaskDelayBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ApplyNormalEdit count,
      @androidx.annotation.NonNull ApplyDate2Edit date, @androidx.annotation.NonNull ApplyMultiLineEdit reason,
      @androidx.annotation.NonNull TextView submit) {
    this.rootView = rootView;
    this.count = count;
    this.date = date;
    this.reason = reason;
    this.submit = submit;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TaskDelayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TaskDelayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. The parent only shapes the root's layout params, and
    // the root joins parent only through the addView below.
    View root = inflater.inflate(R.layout.activity_task_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TaskDelayBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.count;
      // Each input is cast to its own class, so a view of another class under count throws
      // ClassCastException and never takes the missing-view path.
      ApplyNormalEdit count = (ApplyNormalEdit) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      ApplyDate2Edit date = (ApplyDate2Edit) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.reason;
      ApplyMultiLineEdit reason = (ApplyMultiLineEdit) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views; the root must be a LinearLayout for
      // this cast.
      return new TaskDelayBinding((LinearLayout) rootView, count, date, reason, submit);
    }
    // Example: a layout with count and date but no reason reports reason here, and submit is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
