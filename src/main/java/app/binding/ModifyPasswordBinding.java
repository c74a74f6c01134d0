package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * ViewBinding for {@code activity_modify_password}.
 */
public final class ModifyPasswordBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final EditText password1;

  @n0_2
  public final EditText password2;

  @n0_2
  public final TextView submit;

  public ModifyPasswordBinding(@n0_2 LinearLayout rootView, @n0_2 EditText password1,
      @n0_2 EditText password2, @n0_2 TextView submit) {
    this.rootView = rootView;
    this.password1 = password1;
    this.password2 = password2;
    this.submit = submit;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ModifyPasswordBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ModifyPasswordBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ModifyPasswordBinding bind(@n0_2 View rootView) {
    // Tracks the current lookup's id, so the exception names the first missing view in the order
    // password1, password2, submit.
    int id;
    missingId: {
      id = R.id.edit_password_1;
      EditText password1 = (EditText) d_2.a(rootView, id);
      if (password1 == null) {
        break missingId;
      }

      id = R.id.edit_password_2;
      EditText password2 = (EditText) d_2.a(rootView, id);
      if (password2 == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) d_2.a(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new ModifyPasswordBinding((LinearLayout) rootView, password1, password2, submit);
    }
    // Failure is always an exception, never a null return, so callers never get a partly bound
    // result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
