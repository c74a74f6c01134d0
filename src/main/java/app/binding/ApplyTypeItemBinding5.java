/*
 * Holds typed references to the views of the item_apply_type_15 layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be given a tree
 * that is already inflated. bind resolves nine child views by ID, then either builds the holder or
 * throws an exception naming the first ID it could not find.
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

/**
 * Every field is final, so a binding refers to one view tree for its whole life.
 */
public final class ApplyTypeItemBinding5 implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts whatever view it receives to
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout customList;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout header;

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
   * Stores the given views as they are, without checking them; bind is the path that checks each
   * one for null before calling this.
   */
  public ApplyTypeItemBinding5(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout customList, @NonNull TextView date, @NonNull RelativeLayout header,
      @NonNull TextView name, @NonNull TextView number, @NonNull TextView projectName,
      @NonNull ImageView redPoint, @NonNull TextView state) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.customList = customList;
    this.date = date;
    this.header = header;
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
  public static ApplyTypeItemBinding5 inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root view gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyTypeItemBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching
    // happens separately through addView, so attachToParent set to true with a null parent fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.item_apply_type_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyTypeItemBinding5 bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID whose view was missing.
    int id;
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

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      // A root that is not a FrameLayout fails this cast with ClassCastException even when all
      // nine children were found.
      return new ApplyTypeItemBinding5((FrameLayout) rootView, avatar, customList, date, header,
          name, number, projectName, redPoint, state);
    }
    // Example: if avatar and custom_list resolve but date does not, id still equals R.id.date and
    // the message ends with that ID's full resource name, of the form package:id/date; lookups
    // after the first missing one are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
