/*
 * Binds the activity_modify_password layout, whose root is a LinearLayout, to two EditText fields
 * and a submit TextView. The inflate overloads end in bind, which fails with a
 * NullPointerException naming the first missing ID instead of returning a binding with a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code activity_modify_password}.
 */
public final class ModifyPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText password1;

  @NonNull
  public final EditText password2;

  @NonNull
  public final TextView submit;

  /**
   * Stores the three views and the root without checks; bind supplies them only after each lookup
   * succeeds.
   */
  public ModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText password1,
      @NonNull EditText password2, @NonNull TextView submit) {
    this.rootView = rootView;
    this.password1 = password1;
    this.password2 = password2;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below so the returned view is the
    // layout root.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Checks run edit_password_1, edit_password_2, submit; id is updated before each lookup, so if
    // both password fields are missing only edit_password_1 is reported.
    missingId: {
      id = R.id.edit_password_1;
      EditText password1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (password1 == null) {
        break missingId;
      }

      id = R.id.edit_password_2;
      EditText password2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (password2 == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // even after all three lookups pass.
      return new ModifyPasswordBinding((LinearLayout) rootView, password1, password2, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
