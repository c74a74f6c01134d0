/*
 * Binds a feedback form layout that holds an EditText for the content, a cancel button drawn as a
 * RoundTextView and an ok text view. bind resolves the three children in the order cancel,
 * edit_content, ok and constructs the binding only after all three are found. The inflate
 * overloads only create the layout and then delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.RoundTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RectificationFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as RoundTextView, so if the layout declares cancel with another view class, the lookup
   * finds it but the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView ok;

  public RectificationFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView cancel, @NonNull EditText editContent, @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editContent = editContent;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectificationFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectificationFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a given parent only supplies layout parameters; any attaching
    // is done by hand below, before binding.
    View root = inflater.inflate(R.layout.layout_zheng_gai_fan_kui, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectificationFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cancel;
      RoundTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // Reached only when cancel, edit_content and ok were all found; a root that is not a
      // LinearLayout makes this cast throw ClassCastException.
      return new RectificationFeedbackBinding((LinearLayout) rootView, cancel, editContent, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
