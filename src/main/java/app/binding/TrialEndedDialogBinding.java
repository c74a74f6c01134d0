/*
 * Exposes the four TextViews of the layout_trial_ended_dialog layout (cancel, content, title and
 * xu_fei) together with its FrameLayout root. inflate builds the tree unattached, adds it to a
 * parent when asked, and calls bind. bind checks the four ids in order and returns the binding
 * only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class TrialEndedDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView xuFei;

  public TrialEndedDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull TextView title, @NonNull TextView xuFei) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.title = title;
    this.xuFei = xuFei;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialEndedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not applied, and the view is left for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialEndedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation: the inflater never attaches, and addView does it
    // afterwards, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_trial_ended_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialEndedDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.xu_fei;
      TextView xuFei = ViewBindings.findChildViewById(rootView, id);
      if (xuFei == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even though every child
      // was found.
      return new TrialEndedDialogBinding((FrameLayout) rootView, cancel, content, title, xuFei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
