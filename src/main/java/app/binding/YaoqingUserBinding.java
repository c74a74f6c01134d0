/*
 * Binds layout activity_yaoqing_user: a FrameLayout root with an EditText, role TextViews,
 * containers, a TitleBar and several action views, including the custom RoundLinearLayout and
 * RoundTextView classes. Both inflate overloads inflate that layout and give its root to bind.
 * bind resolves seventeen child ids in a fixed order and either builds the object or throws for
 * the first id with no view. Every field is final and assigned once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.RoundLinearLayout;
import com.nortetec.redhat.widget.RoundTextView;
import com.nortetec.redhat.widget.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YaoqingUserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from id edit_phone, not an id matching the field name. Code that refers to R.id
   * directly must use edit_phone to reach the same view.
   */
  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LinearLayout jixieList;

  @NonNull
  public final TextView jixieText;

  @NonNull
  public final RoundLinearLayout jixieView;

  @NonNull
  public final LinearLayout jixieWrapperView;

  @NonNull
  public final TextView role1;

  @NonNull
  public final TextView role2;

  @NonNull
  public final TextView role3;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final RoundLinearLayout roleView;

  @NonNull
  public final TextView save;

  @NonNull
  public final FrameLayout selectJixieView;

  @NonNull
  public final FrameLayout selectRoleView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout yaoqingAgainView;

  @NonNull
  public final RoundTextView yaoqingCancel;

  @NonNull
  public final TextView yaoqingOk;

  /**
   * Stores the eighteen references in parameter order without checks. Several parameters share a
   * type, such as the role TextViews and the FrameLayouts, so an order mistake would compile. bind
   * passes each one under its own id.
   */
  public YaoqingUserBinding(@NonNull FrameLayout rootView, @NonNull EditText phoneEdit,
      @NonNull LinearLayout jixieList, @NonNull TextView jixieText,
      @NonNull RoundLinearLayout jixieView, @NonNull LinearLayout jixieWrapperView,
      @NonNull TextView role1, @NonNull TextView role2, @NonNull TextView role3,
      @NonNull TextView roleText, @NonNull RoundLinearLayout roleView, @NonNull TextView save,
      @NonNull FrameLayout selectJixieView, @NonNull FrameLayout selectRoleView,
      @NonNull TitleBar titleBar, @NonNull FrameLayout yaoqingAgainView,
      @NonNull RoundTextView yaoqingCancel, @NonNull TextView yaoqingOk) {
    this.rootView = rootView;
    this.phoneEdit = phoneEdit;
    this.jixieList = jixieList;
    this.jixieText = jixieText;
    this.jixieView = jixieView;
    this.jixieWrapperView = jixieWrapperView;
    this.role1 = role1;
    this.role2 = role2;
    this.role3 = role3;
    this.roleText = roleText;
    this.roleView = roleView;
    this.save = save;
    this.selectJixieView = selectJixieView;
    this.selectRoleView = selectRoleView;
    this.titleBar = titleBar;
    this.yaoqingAgainView = yaoqingAgainView;
    this.yaoqingCancel = yaoqingCancel;
    this.yaoqingOk = yaoqingOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YaoqingUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root keeps no container layout params until added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YaoqingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent. The parent only
    // supplies layout params, and addView attaches afterwards, needing a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yaoqing_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YaoqingUserBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // Lookups go from edit_phone first to yaoqing_ok as the seventeenth. The first null breaks
    // out, so only the earliest missing id is reported. For example, with role_2 and save both
    // absent, the message names role_2, the seventh lookup, and not save, the eleventh.
    missingId: {
      id = R.id.edit_phone;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.jixie_list;
      LinearLayout jixieList = ViewBindings.findChildViewById(rootView, id);
      if (jixieList == null) {
        break missingId;
      }

      id = R.id.jixie_text;
      TextView jixieText = ViewBindings.findChildViewById(rootView, id);
      if (jixieText == null) {
        break missingId;
      }

      id = R.id.jixie_view;
      RoundLinearLayout jixieView = ViewBindings.findChildViewById(rootView, id);
      if (jixieView == null) {
        break missingId;
      }

      id = R.id.jixie_wrapper_view;
      LinearLayout jixieWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (jixieWrapperView == null) {
        break missingId;
      }

      // The three role lookups use separate ids role_1 to role_3 and fill role1 to role3 in that
      // order.
      id = R.id.role_1;
      TextView role1 = ViewBindings.findChildViewById(rootView, id);
      if (role1 == null) {
        break missingId;
      }

      id = R.id.role_2;
      TextView role2 = ViewBindings.findChildViewById(rootView, id);
      if (role2 == null) {
        break missingId;
      }

      id = R.id.role_3;
      TextView role3 = ViewBindings.findChildViewById(rootView, id);
      if (role3 == null) {
        break missingId;
      }

      id = R.id.role_text;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.role_view;
      RoundLinearLayout roleView = ViewBindings.findChildViewById(rootView, id);
      if (roleView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select_jixie_view;
      FrameLayout selectJixieView = ViewBindings.findChildViewById(rootView, id);
      if (selectJixieView == null) {
        break missingId;
      }

      id = R.id.select_role_view;
      FrameLayout selectRoleView = ViewBindings.findChildViewById(rootView, id);
      if (selectRoleView == null) {
        break missingId;
      }

      // A typed local, so a view under title_bar that is not a TitleBar raises ClassCastException
      // here instead of the missing-view error.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.yaoqing_again_view;
      FrameLayout yaoqingAgainView = ViewBindings.findChildViewById(rootView, id);
      if (yaoqingAgainView == null) {
        break missingId;
      }

      id = R.id.yaoqing_cancel;
      RoundTextView yaoqingCancel = ViewBindings.findChildViewById(rootView, id);
      if (yaoqingCancel == null) {
        break missingId;
      }

      id = R.id.yaoqing_ok;
      TextView yaoqingOk = ViewBindings.findChildViewById(rootView, id);
      if (yaoqingOk == null) {
        break missingId;
      }

      // The root cast to FrameLayout comes only after all seventeen children were found.
      return new YaoqingUserBinding((FrameLayout) rootView, phoneEdit, jixieList, jixieText,
          jixieView, jixieWrapperView, role1, role2, role3, roleText, roleView, save,
          selectJixieView, selectRoleView, titleBar, yaoqingAgainView, yaoqingCancel, yaoqingOk);
    }
    // Only a break reaches this point, with id left at the failed lookup. It is converted to a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
