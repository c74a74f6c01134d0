/*
 * Binds the views of layout_apply_date_edit to typed final fields, so callers reach the date_view
 * container, the start and end date texts and the title without their own lookups. Both inflate
 * overloads end in bind. bind finds each child by ID and stops at the first one missing; only when
 * all four are found does it wrap them with the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ApplyDateEditBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView title;

  public ApplyDateEditBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout dateView,
      @NonNull TextView endDateText, @NonNull TextView startDateText, @NonNull TextView title) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.endDateText = endDateText;
    this.startDateText = startDateText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyDateEditBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyDateEditBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps attachment in one place; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_apply_date_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyDateEditBinding2 bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups run in field order, so when end_date_text and title are both absent the message
    // names only end_date_text.
    missingId: {
      id = R.id.date_view;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.end_date_text;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; this cast runs only after all four children are
      // found.
      return new ApplyDateEditBinding2((LinearLayout) rootView, dateView, endDateText,
          startDateText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
