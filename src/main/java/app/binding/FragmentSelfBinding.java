/*
 * Binds the fragment_self layout to typed fields. Three included sections are exposed as their own
 * binding objects rather than as plain views. inflate inflates the layout and passes its root to
 * bind. bind looks up each child id in order; for each included section, it hands the found view
 * to that section's own bind before continuing. Either the instance comes back with every field
 * set, or it is never created, because the first missing view ends bind with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * Holds the object that LayoutSelfBanzuBinding.bind returned for the view with id banzu_layout,
   * not that view itself. gongrenLayout and guanliLayout follow the same pattern with their own
   * binding types.
   */
  @NonNull
  public final LayoutSelfBanzuBinding banzuLayout;

  @NonNull
  public final SelfGongrenBinding gongrenLayout;

  @NonNull
  public final TextView group;

  @NonNull
  public final SelfGuanliBinding guanliLayout;

  @NonNull
  public final LinearLayout logoff;

  @NonNull
  public final TextView logout;

  @NonNull
  public final LinearLayout modifyPassword;

  @NonNull
  public final TextView name;

  /**
   * Typed as a plain View, so only generic View methods, such as changing visibility, are
   * available on it without a cast.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final TextView userInfoText;

  @NonNull
  public final LinearLayout xuFeiView;

  /**
   * Positional parameters with several repeated types (LinearLayout, TextView). Swapping two
   * arguments of the same type compiles and silently wires the wrong views.
   */
  public FragmentSelfBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUs,
      @NonNull RoundedImageView avatar, @NonNull LayoutSelfBanzuBinding banzuLayout,
      @NonNull SelfGongrenBinding gongrenLayout, @NonNull TextView group,
      @NonNull SelfGuanliBinding guanliLayout, @NonNull LinearLayout logoff,
      @NonNull TextView logout, @NonNull LinearLayout modifyPassword, @NonNull TextView name,
      @NonNull View redPoint, @NonNull LinearLayout userInfo, @NonNull TextView userInfoText,
      @NonNull LinearLayout xuFeiView) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.avatar = avatar;
    this.banzuLayout = banzuLayout;
    this.gongrenLayout = gongrenLayout;
    this.group = group;
    this.guanliLayout = guanliLayout;
    this.logoff = logoff;
    this.logout = logout;
    this.modifyPassword = modifyPassword;
    this.name = name;
    this.redPoint = redPoint;
    this.userInfo = userInfo;
    this.userInfoText = userInfoText;
    this.xuFeiView = xuFeiView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so the returned view is this layout's root. The optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id first and breaks on null. After the block, id names the first view that
    // was not found.
    missingId: {
      id = R.id.about_us;
      LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.banzu_layout;
      // Found as a plain View; the nested bind on the next step works on it as the root of the
      // included section.
      View banzuLayout = ViewBindings.findChildViewById(rootView, id);
      if (banzuLayout == null) {
        break missingId;
      }
      // Runs before the later lookups. Anything it throws stops bind before group, guanli_layout
      // and the rest are checked, and the error then comes from that call, not from the message at
      // the end of this method.
      LayoutSelfBanzuBinding binding_banzuLayout = LayoutSelfBanzuBinding.bind(banzuLayout);

      id = R.id.gongren_layout;
      View gongrenLayout = ViewBindings.findChildViewById(rootView, id);
      if (gongrenLayout == null) {
        break missingId;
      }
      SelfGongrenBinding binding_gongrenLayout = SelfGongrenBinding.bind(gongrenLayout);

      id = R.id.group;
      TextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guanli_layout;
      View guanliLayout = ViewBindings.findChildViewById(rootView, id);
      if (guanliLayout == null) {
        break missingId;
      }
      // Last of the three nested binds. When it runs, the banzu and gongren sections have already
      // been bound successfully.
      SelfGuanliBinding binding_guanliLayout = SelfGuanliBinding.bind(guanliLayout);

      id = R.id.logoff;
      LinearLayout logoff = ViewBindings.findChildViewById(rootView, id);
      if (logoff == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.modify_password;
      LinearLayout modifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (modifyPassword == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.red_point;
      // Assigned to a View variable, so any view class under red_point passes this step; only its
      // absence fails.
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_info_text;
      TextView userInfoText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoText == null) {
        break missingId;
      }

      id = R.id.xu_fei_view;
      LinearLayout xuFeiView = ViewBindings.findChildViewById(rootView, id);
      if (xuFeiView == null) {
        break missingId;
      }

      // The three nested binding objects, not the raw included views, go into their constructor
      // slots. The cast requires a LinearLayout root.
      return new FragmentSelfBinding((LinearLayout) rootView, aboutUs, avatar,
          binding_banzuLayout, binding_gongrenLayout, group, binding_guanliLayout, logoff, logout,
          modifyPassword, name, redPoint, userInfo, userInfoText, xuFeiView);
    }
    // Worked case: if name is absent, every lookup before it succeeded and id holds R.id.name. The
    // message then ends with a resource name of the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
