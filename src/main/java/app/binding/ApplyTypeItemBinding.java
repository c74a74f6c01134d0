/*
 * Gives typed, final references to the root FrameLayout and eight child views of the
 * item_apply_type_100 layout. Callers either use inflate, which builds the view tree, optionally
 * attaches it, and hands the root to bind, or they call bind directly on a view already inflated
 * from that layout. bind finds each child by id, casts it, and passes all of them to the
 * constructor. If any child is absent it throws rather than return a partial binding. An instance
 * holds no other state, so it can be kept per item view for as long as that view lives.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApplyTypeItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final RoundedImageView avatar;

  @androidx.annotation.NonNull
  public final LinearLayout customList;

  @androidx.annotation.NonNull
  public final TextView date;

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

  /**
   * Stores its arguments without checking them; the non-null guarantee comes from bind. date,
   * name, number and state are all TextView, so swapping two of them here still compiles but binds
   * the wrong views.
   */
  public ApplyTypeItemBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull RoundedImageView avatar, @androidx.annotation.NonNull LinearLayout customList,
      @androidx.annotation.NonNull TextView date, @androidx.annotation.NonNull RelativeLayout header, @androidx.annotation.NonNull TextView name,
      @androidx.annotation.NonNull TextView number, @androidx.annotation.NonNull ImageView redPoint, @androidx.annotation.NonNull TextView state) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.customList = customList;
    this.date = date;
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
  public static ApplyTypeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ApplyTypeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent, while parent still
    // supplies layout params, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.item_apply_type_100, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ApplyTypeItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id being searched for;
    // only a complete pass reaches the return.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup.
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.custom_list;
      LinearLayout customList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (customList == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose root is not a
      // FrameLayout; this check runs only after all eight lookups succeed.
      return new ApplyTypeItemBinding((FrameLayout) rootView, avatar, customList, date, header,
          name, number, redPoint, state);
    }
    // Example: with avatar present but custom_list absent, id holds custom_list's id here, and the
    // message ends in id/custom_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
