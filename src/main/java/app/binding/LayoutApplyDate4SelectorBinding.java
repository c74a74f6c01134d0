/*
 * Binds the controls of the layout_apply_date_4_selector layout under a FrameLayout root: a
 * DatePicker, cancel and ok TextViews, a title, and two TextViews for start and end dates. inflate
 * builds the tree and passes it to bind, which checks the six children in order and throws on the
 * first missing id. The binding only holds references, and this code sets no listener or date
 * value.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class LayoutApplyDate4SelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Held as the framework DatePicker, so its date getters and listeners are used directly on this
   * field.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView selectorTitle;

  @NonNull
  public final TextView startDate;

  public LayoutApplyDate4SelectorBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull DatePicker datePicker, @NonNull TextView endDate, @NonNull TextView ok,
      @NonNull TextView selectorTitle, @NonNull TextView startDate) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.datePicker = datePicker;
    this.endDate = endDate;
    this.ok = ok;
    this.selectorTitle = selectorTitle;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed FrameLayout to match the cast in bind.
    return rootView;
  }

  @NonNull
  public static LayoutApplyDate4SelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no LayoutParams from the layout file until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplyDate4SelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root, which bind needs, instead of
    // parent.
    View root = inflater.inflate(R.layout.layout_apply_date_4_selector, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplyDate4SelectorBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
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

      id = R.id.selector_title;
      TextView selectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectorTitle == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // All six views were found, but the cast still requires the root to be a FrameLayout.
      return new LayoutApplyDate4SelectorBinding((FrameLayout) rootView, cancel, datePicker,
          endDate, ok, selectorTitle, startDate);
    }
    // Example: if ok and start_date are missing, cancel, date_picker and end_date resolve and the
    // message names ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
