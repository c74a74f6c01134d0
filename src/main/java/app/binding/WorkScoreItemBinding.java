/*
 * Gives typed access to the item_work_score layout: a LinearLayout root with three TextViews,
 * content, date and index, found under IDs of the same names. inflate builds the layout and passes
 * its root to bind, which resolves the IDs in that order and throws a NullPointerException naming
 * the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkScoreItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView index;

  public WorkScoreItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView date, @NonNull TextView index) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.index = index;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns this row's root for bind; the parent, if any, still
    // supplies layout parameters, and attaching is done by hand only when asked.
    View root = inflater.inflate(R.layout.item_work_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkScoreItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }
      TextView index = (TextView) ViewBindings.findChildViewById(rootView, R.id.index);
      if (index == null) {
        id = R.id.index;
        break missingId;
      }
      // Reached only when all three lookups succeeded; the root cast assumes a LinearLayout top
      // element, and a different root type fails with a ClassCastException.
      return new WorkScoreItemBinding((LinearLayout) rootView, content, date, index);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
