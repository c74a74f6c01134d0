/*
 * Gives typed access to the eleven child views of the item_apply_type_16 layout, whose root is a
 * FrameLayout. Both inflate methods build the view tree and pass its root to bind. bind looks up
 * each child by id in a fixed order and hands all of them to the constructor, so callers read the
 * public fields and getRoot instead of calling findViewById. bind returns a binding only when
 * every one of those views was found; otherwise it throws.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ApplyTypeItemBinding6 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout customList;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fangshi;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView leibie;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final TextView state;

  /**
   * Stores the given views as they are and checks nothing, so the non-null contract rests on the
   * caller; inside this class that caller is bind, which has already rejected any missing view.
   */
  public ApplyTypeItemBinding6(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull LinearLayout customList, @NonNull TextView date,
      @NonNull TextView fangshi, @NonNull RelativeLayout header, @NonNull TextView leibie,
      @NonNull TextView name, @NonNull TextView number, @NonNull TextView projectName,
      @NonNull ImageView redPoint, @NonNull TextView state) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.customList = customList;
    this.date = date;
    this.fangshi = fangshi;
    this.header = header;
    this.leibie = leibie;
    this.name = name;
    this.number = number;
    this.projectName = projectName;
    this.redPoint = redPoint;
    this.state = state;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyTypeItemBinding6 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_ attributes from the XML are then not turned into
    // layout params, so use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyTypeItemBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root rather
    // than the parent. The parent is still passed so that root gets layout params generated by it,
    // and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_apply_type_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyTypeItemBinding6 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that
    // failed. For example, if date is missing, id is R.id.date; avatar and customList were already
    // found, and the later lookups never run.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.custom_list;
      LinearLayout customList = ViewBindings.findChildViewById(rootView, id);
      if (customList == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fangshi;
      TextView fangshi = ViewBindings.findChildViewById(rootView, id);
      if (fangshi == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.leibie;
      TextView leibie = ViewBindings.findChildViewById(rootView, id);
      if (leibie == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast assumes the bound view is the FrameLayout root of this layout. A root of another
      // type that still contains all eleven ids throws ClassCastException here, after every lookup
      // succeeded.
      return new ApplyTypeItemBinding6((FrameLayout) rootView, avatar, customList, date, fangshi,
          header, leibie, name, number, projectName, redPoint, state);
    }
    // Reached only through a break. It turns the numeric id into its full resource name, of the
    // form package:id/entry, so the message names the view, such as one ending in id/red_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
