/*
 * Gives typed access to the item_apply_type_6 layout: a FrameLayout root whose nine required
 * children are a RoundedImageView, a LinearLayout, a RelativeLayout, an ImageView and five
 * TextViews. inflate builds the view tree and passes its root to bind. bind looks the children up
 * in alphabetical id order and casts each to its field's class. The constructor only stores the
 * references it receives, so bind is the one place that checks the layout. A missing child ends
 * bind with a NullPointerException naming that id. A child or root of the wrong class fails
 * earlier, at its cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ApplyType6ItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final RoundedImageView avatar;

  @androidx.annotation.NonNull
  public final LinearLayout customList;

  @androidx.annotation.NonNull
  public final TextView date;

  @androidx.annotation.NonNull
  public final TextView days;

  @androidx.annotation.NonNull
  public final RelativeLayout header;

  @androidx.annotation.NonNull
  public final TextView name;

  @androidx.annotation.NonNull
  public final TextView number;

  @androidx.annotation.NonNull
  public final ImageView redPoint;

  @androidx.annotation.NonNull
  public final TextView state;

  public ApplyType6ItemBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull RoundedImageView avatar,
      @androidx.annotation.NonNull LinearLayout customList, @androidx.annotation.NonNull TextView date, @androidx.annotation.NonNull TextView days,
      @androidx.annotation.NonNull RelativeLayout header, @androidx.annotation.NonNull TextView name, @androidx.annotation.NonNull TextView number,
      @androidx.annotation.NonNull ImageView redPoint, @androidx.annotation.NonNull TextView state) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.customList = customList;
    this.date = date;
    this.days = days;
    this.header = header;
    this.name = name;
    this.number = number;
    this.redPoint = redPoint;
    this.state = state;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ApplyType6ItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ApplyType6ItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. The parent, when given, only shapes
    // the root's layout params, and attaching happens in the addView call below.
    View root = inflater.inflate(R.layout.item_apply_type_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ApplyType6ItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block makes each break skip the constructor call and fall through to the throw.
    // The return inside the block is the only normal way out.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.custom_list;
      LinearLayout customList = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (customList == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      // Fetched as a RelativeLayout. A view with this id of another class throws
      // ClassCastException here, and that case never reaches the missing-view message.
      id = R.id.header;
      RelativeLayout header = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The root cast assumes the
      // layout's top element is a FrameLayout.
      return new ApplyType6ItemBinding((FrameLayout) rootView, avatar, customList, date, days,
          header, name, number, redPoint, state);
    }
    // Example: if custom_list is present but date is absent, id equals R.id.date here. The message
    // then ends with that id's full resource name, and days and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
