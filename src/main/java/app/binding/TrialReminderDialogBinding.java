/*
 * Wraps the cancel, content and xuFei text views of the layout_trial_reminder_dialog layout in
 * typed fields, with a RelativeLayout as the root. inflate builds the tree and passes its root to
 * bind. bind looks the three ids up in order and throws a NullPointerException naming the first
 * one absent. bind also works on a tree inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class TrialReminderDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView xuFei;

  public TrialReminderDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull TextView xuFei) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.xuFei = xuFei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, so bind gets the dialog
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_trial_reminder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialReminderDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each missing view breaks here with id set to that view's id. If content is absent, xu_fei is
    // never looked up and the message names content.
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

      id = R.id.xu_fei;
      TextView xuFei = ViewBindings.findChildViewById(rootView, id);
      if (xuFei == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new TrialReminderDialogBinding((RelativeLayout) rootView, cancel, content, xuFei);
    }
    // The resource name, not the raw integer, goes into the message so the failure points at a
    // specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
