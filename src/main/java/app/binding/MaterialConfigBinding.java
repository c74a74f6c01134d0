package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.RoundLinearLayout;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * ViewBinding for {@code activity_wuzi_guanli_config}.
 */
public final class MaterialConfigBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final TextView okButton;

  /**
   * The six user slots share one shape, an avatar, a name and a container, numbered 1 to 6 to
   * match the user_N_* ids.
   */
  @n0_2
  public final RoundedImageView user1Avatar;

  @n0_2
  public final TextView user1Name;

  @n0_2
  public final RoundLinearLayout user1View;

  @n0_2
  public final RoundedImageView user2Avatar;

  @n0_2
  public final TextView user2Name;

  @n0_2
  public final RoundLinearLayout user2View;

  @n0_2
  public final RoundedImageView user3Avatar;

  @n0_2
  public final TextView user3Name;

  @n0_2
  public final RoundLinearLayout user3View;

  @n0_2
  public final RoundedImageView user4Avatar;

  @n0_2
  public final TextView user4Name;

  @n0_2
  public final RoundLinearLayout user4View;

  @n0_2
  public final RoundedImageView user5Avatar;

  @n0_2
  public final TextView user5Name;

  @n0_2
  public final RoundLinearLayout user5View;

  @n0_2
  public final RoundedImageView user6Avatar;

  @n0_2
  public final TextView user6Name;

  @n0_2
  public final RoundLinearLayout user6View;

  /**
   * Twenty positional arguments with repeated types. okButton and every userNName are TextViews,
   * and the avatars and containers repeat too, so swapping two of the same type compiles and
   * silently binds the wrong view. Keep the order matching the fields and bind().
   */
  public MaterialConfigBinding(@n0_2 FrameLayout rootView, @n0_2 TextView okButton,
      @n0_2 RoundedImageView user1Avatar, @n0_2 TextView user1Name,
      @n0_2 RoundLinearLayout user1View, @n0_2 RoundedImageView user2Avatar,
      @n0_2 TextView user2Name, @n0_2 RoundLinearLayout user2View,
      @n0_2 RoundedImageView user3Avatar, @n0_2 TextView user3Name,
      @n0_2 RoundLinearLayout user3View, @n0_2 RoundedImageView user4Avatar,
      @n0_2 TextView user4Name, @n0_2 RoundLinearLayout user4View,
      @n0_2 RoundedImageView user5Avatar, @n0_2 TextView user5Name,
      @n0_2 RoundLinearLayout user5View, @n0_2 RoundedImageView user6Avatar,
      @n0_2 TextView user6Name, @n0_2 RoundLinearLayout user6View) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.user1Avatar = user1Avatar;
    this.user1Name = user1Name;
    this.user1View = user1View;
    this.user2Avatar = user2Avatar;
    this.user2Name = user2Name;
    this.user2View = user2View;
    this.user3Avatar = user3Avatar;
    this.user3Name = user3Name;
    this.user3View = user3View;
    this.user4Avatar = user4Avatar;
    this.user4Name = user4Name;
    this.user4View = user4View;
    this.user5Avatar = user5Avatar;
    this.user5Name = user5Name;
    this.user5View = user5View;
    this.user6Avatar = user6Avatar;
    this.user6Name = user6Name;
    this.user6View = user6View;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static MaterialConfigBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static MaterialConfigBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params. The addView below runs
    // once and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wuzi_guanli_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static MaterialConfigBinding bind(@n0_2 View rootView) {
    // Holds the id of the lookup in progress. The order is ok, then users 1 to 6, each as avatar,
    // name, view. If user_3_name and user_5_avatar were both missing, the message would name only
    // user_3_name, because checking stops at the first null.
    int id;
    missingId: {
      id = R.id.ok;
      TextView okButton = (TextView) d_2.a(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.user_1_avatar;
      RoundedImageView user1Avatar = (RoundedImageView) d_2.a(rootView, id);
      if (user1Avatar == null) {
        break missingId;
      }

      id = R.id.user_1_name;
      TextView user1Name = (TextView) d_2.a(rootView, id);
      if (user1Name == null) {
        break missingId;
      }

      id = R.id.user_1_view;
      RoundLinearLayout user1View = (RoundLinearLayout) d_2.a(rootView, id);
      if (user1View == null) {
        break missingId;
      }

      id = R.id.user_2_avatar;
      RoundedImageView user2Avatar = (RoundedImageView) d_2.a(rootView, id);
      if (user2Avatar == null) {
        break missingId;
      }

      id = R.id.user_2_name;
      TextView user2Name = (TextView) d_2.a(rootView, id);
      if (user2Name == null) {
        break missingId;
      }

      id = R.id.user_2_view;
      RoundLinearLayout user2View = (RoundLinearLayout) d_2.a(rootView, id);
      if (user2View == null) {
        break missingId;
      }

      id = R.id.user_3_avatar;
      RoundedImageView user3Avatar = (RoundedImageView) d_2.a(rootView, id);
      if (user3Avatar == null) {
        break missingId;
      }

      id = R.id.user_3_name;
      TextView user3Name = (TextView) d_2.a(rootView, id);
      if (user3Name == null) {
        break missingId;
      }

      id = R.id.user_3_view;
      RoundLinearLayout user3View = (RoundLinearLayout) d_2.a(rootView, id);
      if (user3View == null) {
        break missingId;
      }

      id = R.id.user_4_avatar;
      RoundedImageView user4Avatar = (RoundedImageView) d_2.a(rootView, id);
      if (user4Avatar == null) {
        break missingId;
      }

      id = R.id.user_4_name;
      TextView user4Name = (TextView) d_2.a(rootView, id);
      if (user4Name == null) {
        break missingId;
      }

      id = R.id.user_4_view;
      RoundLinearLayout user4View = (RoundLinearLayout) d_2.a(rootView, id);
      if (user4View == null) {
        break missingId;
      }

      id = R.id.user_5_avatar;
      RoundedImageView user5Avatar = (RoundedImageView) d_2.a(rootView, id);
      if (user5Avatar == null) {
        break missingId;
      }

      id = R.id.user_5_name;
      TextView user5Name = (TextView) d_2.a(rootView, id);
      if (user5Name == null) {
        break missingId;
      }

      id = R.id.user_5_view;
      RoundLinearLayout user5View = (RoundLinearLayout) d_2.a(rootView, id);
      if (user5View == null) {
        break missingId;
      }

      id = R.id.user_6_avatar;
      RoundedImageView user6Avatar = (RoundedImageView) d_2.a(rootView, id);
      if (user6Avatar == null) {
        break missingId;
      }

      id = R.id.user_6_name;
      TextView user6Name = (TextView) d_2.a(rootView, id);
      if (user6Name == null) {
        break missingId;
      }

      id = R.id.user_6_view;
      RoundLinearLayout user6View = (RoundLinearLayout) d_2.a(rootView, id);
      if (user6View == null) {
        break missingId;
      }

      // All nineteen lookups were non-null. The cast throws ClassCastException unless the layout
      // root is a FrameLayout.
      return new MaterialConfigBinding((FrameLayout) rootView, okButton, user1Avatar, user1Name,
          user1View, user2Avatar, user2Name, user2View, user3Avatar, user3Name, user3View,
          user4Avatar, user4Name, user4View, user5Avatar, user5Name, user5View, user6Avatar,
          user6Name, user6View);
    }
    // Reached only by a break. Failure is always an exception, so no caller sees a binding with
    // some slots unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
