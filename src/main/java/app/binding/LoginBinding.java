/*
 * Holds typed references to the eleven child views of the activity_login layout under a
 * LinearLayout root: an ImageView, two EditTexts and eight TextViews. Callers get an instance
 * either from inflate, which inflates activity_login and then runs bind, or from bind on a tree
 * they already have. Bind checks the eleven ids in alphabetical order and throws on the first
 * absent one. The binding only stores the references it is given and reads nothing from them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

/**
 * A view binding for {@link android.widget.LinearLayout} XML root views.
 *
 * <p>References to child views are declared as public, final fields on the binding class.
 *
 * <p>Layout Contents:
 * <ul>
 *   <li>Root view: {@link android.widget.LinearLayout}</li>
 *   <li><code>@id/agree</code>:
 *     View type {@link android.widget.ImageView}</li>
 *   <li><code>@id/edit_code</code>:
 *     View type {@link android.widget.EditText}</li>
 *   <li><code>@id/edit_phone</code>:
 *     View type {@link android.widget.EditText}</li>
 *   <li><code>@id/guest</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/login</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/login_type</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/password_text</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/send_code</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/text_1</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/to_private</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/to_protocol</code>:
 *     View type {@link android.widget.TextView}</li>
 * </ul>
 */
public final class LoginBinding implements ViewBinding {
  /**
   * The LinearLayout root given to bind; getRoot returns it so callers can set it as content.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView agree;

  /**
   * Typed as EditText, so bind rejects a plain TextView with this id through a ClassCastException
   * at lookup.
   */
  @NonNull
  public final EditText editCode;

  /**
   * Like editCode, this must be an EditText; the two are distinguished only by id, not by type.
   */
  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView guest;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView loginType;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView sendCode;

  /**
   * Bound from the id text_1; the field name is that id converted to camel case.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView toPrivate;

  @NonNull
  public final TextView toProtocol;

  /**
   * Parameters run in the same alphabetical order as the lookups in bind; eight of them share the
   * TextView type, so swapping two arguments compiles but binds the wrong views.
   */
  public LoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView agree,
      @NonNull EditText editCode, @NonNull EditText editPhone, @NonNull TextView guest,
      @NonNull TextView login, @NonNull TextView loginType, @NonNull TextView passwordText,
      @NonNull TextView sendCode, @NonNull TextView text1, @NonNull TextView toPrivate,
      @NonNull TextView toProtocol) {
    this.rootView = rootView;
    this.agree = agree;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.guest = guest;
    this.login = login;
    this.loginType = loginType;
    this.passwordText = passwordText;
    this.sendCode = sendCode;
    this.text1 = text1;
    this.toPrivate = toPrivate;
    this.toProtocol = toProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root LinearLayout's layout attributes, because there
    // are no parent params to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and when
    // attachToParent is true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Looks up every child view in order; the first missing one is reported by its resource name.
    int id;
    // id is updated before each of the eleven lookups, so after a break it names the view that was
    // not found; with everything up to login_type present and password_text missing, id equals
    // R.id.password_text.
    missingId: {
      id = R.id.agree;
      // The lookup covers the descendants of rootView's children but not rootView itself, and with
      // duplicate ids it takes the first match in child order.
      ImageView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.guest;
      TextView guest = ViewBindings.findChildViewById(rootView, id);
      if (guest == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_type;
      TextView loginType = ViewBindings.findChildViewById(rootView, id);
      if (loginType == null) {
        break missingId;
      }

      id = R.id.password_text;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.to_private;
      TextView toPrivate = ViewBindings.findChildViewById(rootView, id);
      if (toPrivate == null) {
        break missingId;
      }

      id = R.id.to_protocol;
      TextView toProtocol = ViewBindings.findChildViewById(rootView, id);
      if (toProtocol == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LoginBinding((LinearLayout) rootView, agree, editCode, editPhone, guest, login,
          loginType, passwordText, sendCode, text1, toPrivate, toProtocol);
    }
    // Builds the exception text from the failed id's full resource name, for example one ending in
    // id/send_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
