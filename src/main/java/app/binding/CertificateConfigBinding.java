/*
 * Gives typed access to the views of the activity_qianzheng_guanli_config layout. These are an
 * add_liucheng image, the liucheng_list container, an ok TextView and four numbered user slots,
 * each made of an avatar, a name and a RoundLinearLayout. inflate delegates to inflateAndAttach,
 * which inflates the layout detached, optionally adds it to a parent and calls bind. bind resolves
 * all fifteen children in a fixed order and builds the binding only when every one is found; the
 * first missing view ends the chain with an exception that names it. The root must be a
 * FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.RoundLinearLayout;

/**
 * 签证管理配置
 */
public final class CertificateConfigBinding implements ViewBinding {
  
  @NonNull
  public final FrameLayout rootLayout;
  
  /**
   * Bound from R.id.add_liucheng; the cast requires an ImageView or a subclass under that id.
   */
  @NonNull
  public final ImageView addLiuchengImage;
  
  /**
   * Typed as LinearLayout, so the view under R.id.liucheng_list must be a LinearLayout or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout liuchengList;
  
  /**
   * Bound from R.id.ok and typed as TextView.
   */
  @NonNull
  public final TextView okButton;
  
  /**
   * Slots user1 to user4 share one shape: each has a RoundedImageView avatar, a name TextView and
   * a RoundLinearLayout, bound from the matching user_N_avatar, user_N_name and user_N_view ids.
   */
  @NonNull
  public final RoundedImageView user1Avatar;
  
  @NonNull
  public final TextView user1Name;
  
  /**
   * RoundLinearLayout comes from com.nortetec.redhat.widget; the cast fails if the layout uses a
   * plain LinearLayout under this id.
   */
  @NonNull
  public final RoundLinearLayout user1View;
  
  @NonNull
  public final RoundedImageView user2Avatar;
  
  @NonNull
  public final TextView user2Name;
  
  @NonNull
  public final RoundLinearLayout user2View;
  
  @NonNull
  public final RoundedImageView user3Avatar;
  
  @NonNull
  public final TextView user3Name;
  
  @NonNull
  public final RoundLinearLayout user3View;
  
  @NonNull
  public final RoundedImageView user4Avatar;
  
  @NonNull
  public final TextView user4Name;
  
  @NonNull
  public final RoundLinearLayout user4View;
  
  /**
   * Takes every view already resolved and does no lookups or checks of its own, so any caller
   * other than bind must supply the views itself.
   */
  public CertificateConfigBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView addLiuchengImage, @NonNull LinearLayout liuchengList,
      @NonNull TextView okButton, @NonNull RoundedImageView user1Avatar,
      @NonNull TextView user1Name, @NonNull RoundLinearLayout user1View,
      @NonNull RoundedImageView user2Avatar, @NonNull TextView user2Name,
      @NonNull RoundLinearLayout user2View, @NonNull RoundedImageView user3Avatar,
      @NonNull TextView user3Name, @NonNull RoundLinearLayout user3View,
      @NonNull RoundedImageView user4Avatar, @NonNull TextView user4Name,
      @NonNull RoundLinearLayout user4View) {
    this.rootLayout = rootLayout;
    this.addLiuchengImage = addLiuchengImage;
    this.liuchengList = liuchengList;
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
  }
  
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received as rootView.
    return rootLayout;
  }
  
  @NonNull
  public static CertificateConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the view gets no parent layout params and stays
    // detached.
    return inflateAndAttach(inflater, null, false);
  }
  
  @NonNull
  public static CertificateConfigBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attach) {
    // attachToRoot is false so that inflate returns the inflated view itself. With true it would
    // return group, and bind would search the parent instead of this layout.
    View view = inflater.inflate(R.layout.activity_qianzheng_guanli_config, group, false);
    if (attach) {
      // When attach is true, group must be non-null, because addView is called on it directly.
      group.addView(view);
    }
    return bind(view);
  }
  
  @NonNull
  public static CertificateConfigBinding bind(@NonNull View rootView) {
    // Lookups run in the order add_liucheng, liucheng_list, ok, then user_1 to user_4, each with
    // avatar, name and view. id is set before each lookup so it names the view being sought. If
    // user_3_name is absent, the ten earlier lookups succeed, id equals R.id.user_3_name at the
    // failing check, and control falls through to the throw.
    int id = R.id.add_liucheng;
    ImageView addLiuchengImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.add_liucheng);
    if (addLiuchengImage != null) {
      id = R.id.liucheng_list;
      LinearLayout liuchengList = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.liucheng_list);
      if (liuchengList != null) {
        id = R.id.ok;
        TextView okButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.ok);
        if (okButton != null) {
          id = R.id.user_1_avatar;
          RoundedImageView user1Avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.user_1_avatar);
          if (user1Avatar != null) {
            id = R.id.user_1_name;
            TextView user1Name = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_1_name);
            if (user1Name != null) {
              id = R.id.user_1_view;
              RoundLinearLayout user1View = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, R.id.user_1_view);
              if (user1View != null) {
                id = R.id.user_2_avatar;
                RoundedImageView user2Avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.user_2_avatar);
                if (user2Avatar != null) {
                  id = R.id.user_2_name;
                  TextView user2Name = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_2_name);
                  if (user2Name != null) {
                    id = R.id.user_2_view;
                    RoundLinearLayout user2View = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, R.id.user_2_view);
                    if (user2View != null) {
                      id = R.id.user_3_avatar;
                      RoundedImageView user3Avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.user_3_avatar);
                      if (user3Avatar != null) {
                        id = R.id.user_3_name;
                        TextView user3Name = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_3_name);
                        if (user3Name != null) {
                          id = R.id.user_3_view;
                          RoundLinearLayout user3View = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, R.id.user_3_view);
                          if (user3View != null) {
                            id = R.id.user_4_avatar;
                            RoundedImageView user4Avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.user_4_avatar);
                            if (user4Avatar != null) {
                              id = R.id.user_4_name;
                              TextView user4Name = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_4_name);
                              if (user4Name != null) {
                                id = R.id.user_4_view;
                                RoundLinearLayout user4View = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, R.id.user_4_view);
                                if (user4View != null) {
                                  // Reached only when all fifteen lookups succeed; the root cast
                                  // throws ClassCastException if the layout root is not a
                                  // FrameLayout.
                                  return new CertificateConfigBinding((FrameLayout) rootView, addLiuchengImage, liuchengList, okButton, user1Avatar, user1Name, user1View, user2Avatar, user2Name, user2View, user3Avatar, user3Name, user3View, user4Avatar, user4Name, user4View);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // The failure surfaces as a NullPointerException carrying the resource name of the first
    // missing view, so no binding is built with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
