package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dorvolix.rwg.R;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Binds layout_apply_date_3_selector: cancel and ok TextViews plus a DatePicker and a TimePicker,
 * all required, under a FrameLayout root.
 */
public final class ApplyDateSelectorBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final TextView cancel;

  @n0_2
  public final DatePicker datePicker;

  @n0_2
  public final TextView ok;

  @n0_2
  public final TimePicker timePicker;

  public ApplyDateSelectorBinding(@n0_2 FrameLayout rootView, @n0_2 TextView cancel,
      @n0_2 DatePicker datePicker, @n0_2 TextView ok, @n0_2 TimePicker timePicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.datePicker = datePicker;
    this.ok = ok;
    this.timePicker = timePicker;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ApplyDateSelectorBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ApplyDateSelectorBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Here parent supplies only layout params. It must be non-null if attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_apply_date_3_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ApplyDateSelectorBinding bind(@n0_2 View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView cancel = (TextView) d_2.a(rootView, R.id.cancel);
      if (cancel == null) {
        id = R.id.cancel;
        break missingId;
      }
      // If the view under date_picker is not a DatePicker, the cast throws ClassCastException
      // instead of the missing-view exception. The same holds for time_picker.
      DatePicker datePicker = (DatePicker) d_2.a(rootView, R.id.date_picker);
      if (datePicker == null) {
        id = R.id.date_picker;
        break missingId;
      }
      TextView ok = (TextView) d_2.a(rootView, R.id.ok);
      if (ok == null) {
        id = R.id.ok;
        break missingId;
      }
      TimePicker timePicker = (TimePicker) d_2.a(rootView, R.id.time_picker);
      if (timePicker == null) {
        id = R.id.time_picker;
        break missingId;
      }
      return new ApplyDateSelectorBinding((FrameLayout) rootView, cancel, datePicker, ok,
          timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
