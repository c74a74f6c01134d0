/*
 * Inflates or wraps a layout and keeps four of its children as final fields: a cancel
 * RoundTextView, an OK TextView, an EditText and a title TextView. Both inflate overloads end in
 * bind, which looks up the four children by id and either builds the binding or throws, naming the
 * id it could not find.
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

/** Binds the views of {@code layout/layout_lingxing_yonggong_bohui.xml}. */
public final class LingxingYonggongBohuiBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull public final LinearLayout root;

  @NonNull public final RoundTextView cancelButton;

  @NonNull public final TextView okButton;

  @NonNull public final EditText bohuiEdit;

  @NonNull public final TextView titleView;

  public LingxingYonggongBohuiBinding(@NonNull LinearLayout root,
      @NonNull RoundTextView cancelButton, @NonNull TextView okButton,
      @NonNull EditText bohuiEdit, @NonNull TextView titleView) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.bohuiEdit = bohuiEdit;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LingxingYonggongBohuiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params taken from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LingxingYonggongBohuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachToRoot is
    // forced to false so attaching happens only in the explicit step below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lingxing_yonggong_bohui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LingxingYonggongBohuiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.bohui_cancel;
      RoundTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.bohui_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.edit_bohui;
      EditText bohuiEdit = ViewBindings.findChildViewById(rootView, id);
      if (bohuiEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs the root view to be a
      // LinearLayout.
      return new LingxingYonggongBohuiBinding((LinearLayout) rootView, cancelButton, okButton,
          bohuiEdit, titleView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so an absent
    // edit_bohui child is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
