/*
 * Binds the activity_login_dog layout, whose root is a LinearLayout, to a holder of eighteen typed
 * views. inflate builds the tree and passes its root to bind. bind finds each view by id in a
 * fixed order and builds the holder only when all are present. Otherwise it throws with the first
 * absent id. The three input fields are typed as EditText, so callers can read or set their text
 * without casting.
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
 * The holder keeps no other state: each field is a reference into the tree, fixed when the binding
 * is built.
 */
public final class LoginDogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView agree;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView freeDays;

  @NonNull
  public final TextView guest;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView loginOrRegister;

  @NonNull
  public final LinearLayout loginRegisterView;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final LinearLayout projectNameView;

  @NonNull
  public final LinearLayout registerSuccessView;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView toMain;

  @NonNull
  public final TextView toPrivate;

  @NonNull
  public final TextView toProtocol;

  /**
   * The parameter order has to match both the field order and the argument list in bind, which
   * passes all eighteen views positionally.
   */
  public LoginDogBinding(@NonNull LinearLayout rootView, @NonNull ImageView agree,
      @NonNull EditText editCode, @NonNull EditText editName, @NonNull EditText editPhone,
      @NonNull TextView freeDays, @NonNull TextView guest, @NonNull TextView login, @NonNull TextView loginOrRegister,
      @NonNull LinearLayout loginRegisterView, @NonNull TextView passwordText,
      @NonNull LinearLayout projectNameView, @NonNull LinearLayout registerSuccessView,
      @NonNull TextView sendCode, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView toMain, @NonNull TextView toPrivate, @NonNull TextView toProtocol) {
    // Plain assignment with no null checks; the NonNull promise comes from bind having found each
    // view.
    this.rootView = rootView;
    this.agree = agree;
    this.editCode = editCode;
    this.editName = editName;
    this.editPhone = editPhone;
    this.freeDays = freeDays;
    this.guest = guest;
    this.login = login;
    this.loginOrRegister = loginOrRegister;
    this.loginRegisterView = loginRegisterView;
    this.passwordText = passwordText;
    this.projectNameView = projectNameView;
    this.registerSuccessView = registerSuccessView;
    this.sendCode = sendCode;
    this.text1 = text1;
    this.text2 = text2;
    this.toMain = toMain;
    this.toPrivate = toPrivate;
    this.toProtocol = toProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, so addView below is the only attach. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login_dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root may already be
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static LoginDogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets every failed lookup leave by one exit that reports id, with no
    // separate throw per view.
    missingId: {
      id = R.id.agree;
      ImageView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.edit_code;
      // findChildViewById returns a generic type, so this assignment casts to EditText. A view
      // with this id of another class fails with ClassCastException.
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.free_days;
      TextView freeDays = ViewBindings.findChildViewById(rootView, id);
      if (freeDays == null) {
        break missingId;
      }

      id = R.id.guest;
      TextView guest = ViewBindings.findChildViewById(rootView, id);
      if (guest == null) {
        break missingId;
      }

      // Suppose the layout has guest but not login. Control leaves here with id set to R.id.login,
      // and the views from login_or_register onward are never looked up.
      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_or_register;
      TextView loginOrRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginOrRegister == null) {
        break missingId;
      }

      id = R.id.login_register_view;
      LinearLayout loginRegisterView = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterView == null) {
        break missingId;
      }

      id = R.id.password_text;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.project_name_view;
      LinearLayout projectNameView = ViewBindings.findChildViewById(rootView, id);
      if (projectNameView == null) {
        break missingId;
      }

      id = R.id.register_success_view;
      LinearLayout registerSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (registerSuccessView == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      // text_1 and text_2 are looked up like every other id and must both exist; being last in the
      // list gives them no special treatment.
      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.to_main;
      TextView toMain = ViewBindings.findChildViewById(rootView, id);
      if (toMain == null) {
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

      // Reached only after all eighteen lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new LoginDogBinding((LinearLayout) rootView, agree, editCode, editName, editPhone,
          freeDays, guest, login, loginOrRegister, loginRegisterView, passwordText, projectNameView,
          registerSuccessView, sendCode, text1, text2, toMain, toPrivate, toProtocol);
    }
    // The message uses the full resource name rather than the number, so it shows which entry the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
