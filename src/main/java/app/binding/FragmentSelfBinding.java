package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Holds the views of the fragment_self layout. Three fields hold bindings of included layouts
 * rather than views, so the children of those layouts are reached through the nested objects.
 */
public final class FragmentSelfBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final LinearLayout aboutUs;

  @n0_2
  public final RoundedImageView avatar;

  @n0_2
  public final LayoutSelfBanzuBinding banzuLayout;

  @n0_2
  public final SelfGongrenBinding gongrenLayout;

  @n0_2
  public final TextView group;

  @n0_2
  public final SelfGuanliBinding guanliLayout;

  @n0_2
  public final LinearLayout logoff;

  @n0_2
  public final TextView logout;

  @n0_2
  public final LinearLayout modifyPassword;

  @n0_2
  public final TextView name;

  @n0_2
  public final View redPoint;

  @n0_2
  public final LinearLayout userInfo;

  @n0_2
  public final TextView userInfoText;

  @n0_2
  public final LinearLayout xuFeiView;

  public FragmentSelfBinding(@n0_2 LinearLayout rootView, @n0_2 LinearLayout aboutUs,
      @n0_2 RoundedImageView avatar, @n0_2 LayoutSelfBanzuBinding banzuLayout,
      @n0_2 SelfGongrenBinding gongrenLayout, @n0_2 TextView group,
      @n0_2 SelfGuanliBinding guanliLayout, @n0_2 LinearLayout logoff,
      @n0_2 TextView logout, @n0_2 LinearLayout modifyPassword, @n0_2 TextView name,
      @n0_2 View redPoint, @n0_2 LinearLayout userInfo, @n0_2 TextView userInfoText,
      @n0_2 LinearLayout xuFeiView) {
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
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static FragmentSelfBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static FragmentSelfBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params to the root here. With attachToParent true, a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.fragment_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static FragmentSelfBinding bind(@n0_2 View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.about_us;
      LinearLayout aboutUs = d_2.a(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = d_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.banzu_layout;
      // The include is looked up as a plain View because only its root id matters here. Its own
      // binding is built from it right away, before any later id in this layout is checked.
      View banzuLayout = d_2.a(rootView, id);
      if (banzuLayout == null) {
        break missingId;
      }
      // If this nested bind throws, that happens before the ids below are checked, so the first
      // error need not name a view of this layout.
      LayoutSelfBanzuBinding binding_banzuLayout = LayoutSelfBanzuBinding.bind(banzuLayout);

      id = R.id.gongren_layout;
      View gongrenLayout = d_2.a(rootView, id);
      if (gongrenLayout == null) {
        break missingId;
      }
      SelfGongrenBinding binding_gongrenLayout = SelfGongrenBinding.bind(gongrenLayout);

      id = R.id.group;
      TextView group = d_2.a(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guanli_layout;
      View guanliLayout = d_2.a(rootView, id);
      if (guanliLayout == null) {
        break missingId;
      }
      SelfGuanliBinding binding_guanliLayout = SelfGuanliBinding.bind(guanliLayout);

      id = R.id.logoff;
      LinearLayout logoff = d_2.a(rootView, id);
      if (logoff == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = d_2.a(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.modify_password;
      LinearLayout modifyPassword = d_2.a(rootView, id);
      if (modifyPassword == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = d_2.a(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.red_point;
      // red_point is taken as any View, so no widget type is required of it.
      View redPoint = d_2.a(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = d_2.a(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_info_text;
      TextView userInfoText = d_2.a(rootView, id);
      if (userInfoText == null) {
        break missingId;
      }

      id = R.id.xu_fei_view;
      LinearLayout xuFeiView = d_2.a(rootView, id);
      if (xuFeiView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException. The nested
      // bindings are passed in, not the included views.
      return new FragmentSelfBinding((LinearLayout) rootView, aboutUs, avatar,
          binding_banzuLayout, binding_gongrenLayout, group, binding_guanliLayout, logoff, logout,
          modifyPassword, name, redPoint, userInfo, userInfoText, xuFeiView);
    }
    // Names the first missing id of this layout, for example one ending in id/xu_fei_view when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
