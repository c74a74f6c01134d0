/*
 * Gives typed access to the views of the layout_apply_date_3_selector layout: a FrameLayout root
 * holding a DatePicker, a TimePicker and two TextViews, cancel and ok. Instances come from
 * inflate, which builds the layout and passes its root to bind, or from bind on a view inflated
 * elsewhere. bind looks the four children up by ID in a fixed order and throws on the first one
 * absent. Calling the constructor directly skips those lookups, so nothing checks that the views
 * belong together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApplyDateSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TimePicker timePicker;

  public ApplyDateSelectorBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull DatePicker datePicker, @NonNull TextView ok, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.datePicker = datePicker;
    this.ok = ok;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the new root rather than the parent,
    // which is what bind needs; attaching, when asked, happens by hand just below.
    View root = inflater.inflate(R.layout.layout_apply_date_3_selector, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyDateSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        id = R.id.cancel;
        break missingId;
      }
      DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, R.id.date_picker);
      if (datePicker == null) {
        id = R.id.date_picker;
        break missingId;
      }
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, R.id.ok);
      if (ok == null) {
        id = R.id.ok;
        break missingId;
      }
      TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(rootView, R.id.time_picker);
      if (timePicker == null) {
        id = R.id.time_picker;
        break missingId;
      }
      return new ApplyDateSelectorBinding((FrameLayout) rootView, cancel, datePicker, ok,
          timePicker);
    }
    // Reached only through a break, with id holding the first absent view's ID. For example, with
    // cancel present but date_picker absent, the message names date_picker and the ok and
    // time_picker lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
