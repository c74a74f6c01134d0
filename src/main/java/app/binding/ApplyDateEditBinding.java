/*
 * Gives typed access to the views of the layout_apply_date_4_edit layout. inflate creates the tree
 * and forwards its root to bind. bind looks up date_view, required, start_end_date_text and title
 * in that order and builds the binding only when all four are present; otherwise it throws, naming
 * the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApplyDateEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final TextView required;

  @NonNull
  public final TextView startEndDateText;

  @NonNull
  public final TextView title;

  public ApplyDateEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateView,
      @NonNull TextView required, @NonNull TextView startEndDateText, @NonNull TextView title) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.required = required;
    this.startEndDateText = startEndDateText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyDateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyDateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.layout_apply_date_4_edit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyDateEditBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.date_view;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.start_end_date_text;
      TextView startEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (startEndDateText == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, so another view with
      // R.id.title elsewhere in the window is not picked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new ApplyDateEditBinding((LinearLayout) rootView, dateView, required, startEndDateText,
          title);
    }
    // getResourceName turns the id of the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
