/*
 * Binds the activity_wuzi_guanli_config layout: a FrameLayout root, one TextView under R.id.ok,
 * and six numbered groups, each made of a RoundedImageView avatar, a TextView name and a
 * RoundLinearLayout container. Callers either inflate the layout or pass an existing root to bind,
 * and bind resolves all nineteen children before building the binding. The constructor trusts its
 * arguments, so bind is the step that rejects a layout missing any required view. A failure ends
 * in a NullPointerException naming the first ID that could not be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.RoundLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code activity_wuzi_guanli_config}.
 */
public final class MaterialConfigBinding implements ViewBinding {
  /**
   * Root handed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under R.id.ok, the first ID that bind checks.
   */
  @NonNull
  public final TextView okButton;

  /**
   * Fields for the groups numbered 1 to 6 follow the same avatar, name, view pattern, matching IDs
   * user_N_avatar, user_N_name and user_N_view.
   */
  @NonNull
  public final RoundedImageView user1Avatar;

  @NonNull
  public final TextView user1Name;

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

  @NonNull
  public final RoundedImageView user5Avatar;

  @NonNull
  public final TextView user5Name;

  @NonNull
  public final RoundLinearLayout user5View;

  @NonNull
  public final RoundedImageView user6Avatar;

  @NonNull
  public final TextView user6Name;

  @NonNull
  public final RoundLinearLayout user6View;

  /**
   * Assigns nineteen child references and the root in parameter order; swapping two same-typed
   * arguments, such as two name TextViews, would compile but bind the wrong views, so the order
   * must match bind's call.
   */
  public MaterialConfigBinding(@NonNull FrameLayout rootView, @NonNull TextView okButton,
      @NonNull RoundedImageView user1Avatar, @NonNull TextView user1Name,
      @NonNull RoundLinearLayout user1View, @NonNull RoundedImageView user2Avatar,
      @NonNull TextView user2Name, @NonNull RoundLinearLayout user2View,
      @NonNull RoundedImageView user3Avatar, @NonNull TextView user3Name,
      @NonNull RoundLinearLayout user3View, @NonNull RoundedImageView user4Avatar,
      @NonNull TextView user4Name, @NonNull RoundLinearLayout user4View,
      @NonNull RoundedImageView user5Avatar, @NonNull TextView user5Name,
      @NonNull RoundLinearLayout user5View, @NonNull RoundedImageView user6Avatar,
      @NonNull TextView user6Name, @NonNull RoundLinearLayout user6View) {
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; when a parent is given it
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_wuzi_guanli_config, parent, false);
    if (attachToParent) {
      // parent cannot be null here when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialConfigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ok first, then each group from 1 to 6 as avatar, name, view; id is updated
    // before each lookup, so a break keeps the ID that failed.
    missingId: {
      id = R.id.ok;
      TextView okButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Example: if only user_4_name is absent, ok, groups 1 to 3 and user_4_avatar are found,
      // then this chain breaks at user_4_name and the remaining seven lookups never run.
      id = R.id.user_1_avatar;
      RoundedImageView user1Avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (user1Avatar == null) {
        break missingId;
      }

      id = R.id.user_1_name;
      TextView user1Name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (user1Name == null) {
        break missingId;
      }

      id = R.id.user_1_view;
      RoundLinearLayout user1View = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (user1View == null) {
        break missingId;
      }

      id = R.id.user_2_avatar;
      RoundedImageView user2Avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (user2Avatar == null) {
        break missingId;
      }

      id = R.id.user_2_name;
      TextView user2Name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (user2Name == null) {
        break missingId;
      }

      id = R.id.user_2_view;
      RoundLinearLayout user2View = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (user2View == null) {
        break missingId;
      }

      id = R.id.user_3_avatar;
      RoundedImageView user3Avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (user3Avatar == null) {
        break missingId;
      }

      id = R.id.user_3_name;
      TextView user3Name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (user3Name == null) {
        break missingId;
      }

      id = R.id.user_3_view;
      RoundLinearLayout user3View = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (user3View == null) {
        break missingId;
      }

      id = R.id.user_4_avatar;
      RoundedImageView user4Avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (user4Avatar == null) {
        break missingId;
      }

      id = R.id.user_4_name;
      TextView user4Name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (user4Name == null) {
        break missingId;
      }

      id = R.id.user_4_view;
      RoundLinearLayout user4View = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (user4View == null) {
        break missingId;
      }

      id = R.id.user_5_avatar;
      RoundedImageView user5Avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (user5Avatar == null) {
        break missingId;
      }

      id = R.id.user_5_name;
      TextView user5Name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (user5Name == null) {
        break missingId;
      }

      id = R.id.user_5_view;
      RoundLinearLayout user5View = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (user5View == null) {
        break missingId;
      }

      id = R.id.user_6_avatar;
      RoundedImageView user6Avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (user6Avatar == null) {
        break missingId;
      }

      id = R.id.user_6_name;
      TextView user6Name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (user6Name == null) {
        break missingId;
      }

      id = R.id.user_6_view;
      RoundLinearLayout user6View = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (user6View == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups have succeeded; a root that is not a FrameLayout
      // makes the cast throw ClassCastException.
      return new MaterialConfigBinding((FrameLayout) rootView, okButton, user1Avatar, user1Name,
          user1View, user2Avatar, user2Name, user2View, user3Avatar, user3Name, user3View,
          user4Avatar, user4Name, user4View, user5Avatar, user5Name, user5View, user6Avatar,
          user6Name, user6View);
    }
    // Turns the failing numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
