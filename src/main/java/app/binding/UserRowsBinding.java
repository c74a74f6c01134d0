/*
 * Holds the root LinearLayout of the layout_wuzi_zerenren_config layout and twenty child views in
 * five repeated rows numbered 2 through 6. Each row has an arrow ImageView, a RoundedImageView
 * avatar, a name TextView and a RoundLinearLayout container. The short inflate overload calls the
 * full one, which then calls bind; bind resolves all twenty ids row by row and constructs the
 * binding only when every one exists. The first missing id stops the lookup and becomes the text
 * of the thrown NullPointerException. Instances keep only these final references and hold no other
 * state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class UserRowsBinding implements ViewBinding {
  /**
   * The exact view passed to bind and what getRoot hands back; all twenty children were located
   * inside it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Rows share one pattern, userNArrow, userNAvatar, userNName and userNView for N from 2 to 6;
   * this binding has no row numbered 1.
   */
  @NonNull
  public final ImageView user2Arrow;

  @NonNull
  public final RoundedImageView user2Avatar;

  @NonNull
  public final TextView user2Name;

  @NonNull
  public final RoundLinearLayout user2View;

  @NonNull
  public final ImageView user3Arrow;

  @NonNull
  public final RoundedImageView user3Avatar;

  @NonNull
  public final TextView user3Name;

  @NonNull
  public final RoundLinearLayout user3View;

  @NonNull
  public final ImageView user4Arrow;

  @NonNull
  public final RoundedImageView user4Avatar;

  @NonNull
  public final TextView user4Name;

  @NonNull
  public final RoundLinearLayout user4View;

  @NonNull
  public final ImageView user5Arrow;

  @NonNull
  public final RoundedImageView user5Avatar;

  @NonNull
  public final TextView user5Name;

  @NonNull
  public final RoundLinearLayout user5View;

  @NonNull
  public final ImageView user6Arrow;

  @NonNull
  public final RoundedImageView user6Avatar;

  @NonNull
  public final TextView user6Name;

  @NonNull
  public final RoundLinearLayout user6View;

  /**
   * Parameters follow the row-by-row order bind uses (arrow, avatar, name, view for each row).
   * Many parameters share a type, so swapping two of them would compile and bind the wrong view.
   */
  public UserRowsBinding(@NonNull LinearLayout rootView, @NonNull ImageView user2Arrow,
      @NonNull RoundedImageView user2Avatar, @NonNull TextView user2Name,
      @NonNull RoundLinearLayout user2View, @NonNull ImageView user3Arrow,
      @NonNull RoundedImageView user3Avatar, @NonNull TextView user3Name,
      @NonNull RoundLinearLayout user3View, @NonNull ImageView user4Arrow,
      @NonNull RoundedImageView user4Avatar, @NonNull TextView user4Name,
      @NonNull RoundLinearLayout user4View, @NonNull ImageView user5Arrow,
      @NonNull RoundedImageView user5Avatar, @NonNull TextView user5Name,
      @NonNull RoundLinearLayout user5View, @NonNull ImageView user6Arrow,
      @NonNull RoundedImageView user6Avatar, @NonNull TextView user6Name,
      @NonNull RoundLinearLayout user6View) {
    this.rootView = rootView;
    this.user2Arrow = user2Arrow;
    this.user2Avatar = user2Avatar;
    this.user2Name = user2Name;
    this.user2View = user2View;
    this.user3Arrow = user3Arrow;
    this.user3Avatar = user3Avatar;
    this.user3Name = user3Name;
    this.user3View = user3View;
    this.user4Arrow = user4Arrow;
    this.user4Avatar = user4Avatar;
    this.user4Name = user4Name;
    this.user4View = user4View;
    this.user5Arrow = user5Arrow;
    this.user5Avatar = user5Avatar;
    this.user5Name = user5Name;
    this.user5View = user5View;
    this.user6Arrow = user6Arrow;
    this.user6Avatar = user6Avatar;
    this.user6Name = user6Name;
    this.user6View = user6View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added with addView only when
    // the flag is true, and a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_wuzi_zerenren_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRowsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // Lookups run through row 2 first and, within each row, in the order arrow, avatar, name,
      // view. The first null wins: if user_4_name is missing, ten lookups succeed and the eleventh
      // breaks out with id set to user_4_name.
      id = R.id.user_2_arrow;
      ImageView user2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (user2Arrow == null) {
        break missingId;
      }

      id = R.id.user_2_avatar;
      RoundedImageView user2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (user2Avatar == null) {
        break missingId;
      }

      id = R.id.user_2_name;
      TextView user2Name = ViewBindings.findChildViewById(rootView, id);
      if (user2Name == null) {
        break missingId;
      }

      // Each row's container is looked up after its arrow, avatar and name, so a row missing only
      // its container still reports the container id.
      id = R.id.user_2_view;
      RoundLinearLayout user2View = ViewBindings.findChildViewById(rootView, id);
      if (user2View == null) {
        break missingId;
      }

      id = R.id.user_3_arrow;
      ImageView user3Arrow = ViewBindings.findChildViewById(rootView, id);
      if (user3Arrow == null) {
        break missingId;
      }

      id = R.id.user_3_avatar;
      RoundedImageView user3Avatar = ViewBindings.findChildViewById(rootView, id);
      if (user3Avatar == null) {
        break missingId;
      }

      id = R.id.user_3_name;
      TextView user3Name = ViewBindings.findChildViewById(rootView, id);
      if (user3Name == null) {
        break missingId;
      }

      id = R.id.user_3_view;
      RoundLinearLayout user3View = ViewBindings.findChildViewById(rootView, id);
      if (user3View == null) {
        break missingId;
      }

      id = R.id.user_4_arrow;
      ImageView user4Arrow = ViewBindings.findChildViewById(rootView, id);
      if (user4Arrow == null) {
        break missingId;
      }

      id = R.id.user_4_avatar;
      RoundedImageView user4Avatar = ViewBindings.findChildViewById(rootView, id);
      if (user4Avatar == null) {
        break missingId;
      }

      id = R.id.user_4_name;
      TextView user4Name = ViewBindings.findChildViewById(rootView, id);
      if (user4Name == null) {
        break missingId;
      }

      id = R.id.user_4_view;
      RoundLinearLayout user4View = ViewBindings.findChildViewById(rootView, id);
      if (user4View == null) {
        break missingId;
      }

      id = R.id.user_5_arrow;
      ImageView user5Arrow = ViewBindings.findChildViewById(rootView, id);
      if (user5Arrow == null) {
        break missingId;
      }

      id = R.id.user_5_avatar;
      RoundedImageView user5Avatar = ViewBindings.findChildViewById(rootView, id);
      if (user5Avatar == null) {
        break missingId;
      }

      id = R.id.user_5_name;
      TextView user5Name = ViewBindings.findChildViewById(rootView, id);
      if (user5Name == null) {
        break missingId;
      }

      id = R.id.user_5_view;
      RoundLinearLayout user5View = ViewBindings.findChildViewById(rootView, id);
      if (user5View == null) {
        break missingId;
      }

      // Row 6 is the last group; its user_6_view lookup is the twentieth and final check before
      // construction.
      id = R.id.user_6_arrow;
      ImageView user6Arrow = ViewBindings.findChildViewById(rootView, id);
      if (user6Arrow == null) {
        break missingId;
      }

      id = R.id.user_6_avatar;
      RoundedImageView user6Avatar = ViewBindings.findChildViewById(rootView, id);
      if (user6Avatar == null) {
        break missingId;
      }

      id = R.id.user_6_name;
      TextView user6Name = ViewBindings.findChildViewById(rootView, id);
      if (user6Name == null) {
        break missingId;
      }

      id = R.id.user_6_view;
      RoundLinearLayout user6View = ViewBindings.findChildViewById(rootView, id);
      if (user6View == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new UserRowsBinding((LinearLayout) rootView, user2Arrow, user2Avatar, user2Name,
          user2View, user3Arrow, user3Avatar, user3Name, user3View, user4Arrow, user4Avatar,
          user4Name, user4View, user5Arrow, user5Avatar, user5Name, user5View, user6Arrow,
          user6Avatar, user6Name, user6View);
    }
    // Only a break from the block gets here, with id still naming the failed lookup;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
