/*
 * Holds typed references to the views of the layout_apply_date_selector layout: a FrameLayout
 * root, cancel and ok TextViews, startDate and endDate TextViews, a DatePicker and a TimePicker.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each child by id
 * in a fixed order and returns a filled binding, or throws an exception that names the first id it
 * could not find. Every field is final and set once in the constructor, so a binding stays tied to
 * the one tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ApplyDateSelectorBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TimePicker timePicker;

  /**
   * Stores the given views without checking them; only bind guarantees that each one was found
   * under rootView.
   */
  public ApplyDateSelectorBinding2(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull DatePicker datePicker, @NonNull TextView endDate, @NonNull TextView ok,
      @NonNull TextView startDate, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.datePicker = datePicker;
    this.endDate = endDate;
    this.ok = ok;
    this.startDate = startDate;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyDateSelectorBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyDateSelectorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent and still
    // return the inflated root. With true it would return the parent instead, and bind would then
    // cast the parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_apply_date_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyDateSelectorBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block while id still holds the id just tried. For
    // example, if cancel is found but date_picker is not, id is R.id.date_picker when the throw
    // below runs.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView itself must be a FrameLayout or the
      // cast throws ClassCastException.
      return new ApplyDateSelectorBinding2((FrameLayout) rootView, cancel, datePicker, endDate, ok,
          startDate, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
