/*
 * Binds the item_cloud_search layout: a LinearLayout root that holds an attachment container, an
 * avatar, a "more" image and five text views, including both a header date and a date.
 * Construction goes inflate, then bind, then the constructor. bind stops at the first child it
 * cannot find and reports that child's resource name in a NullPointerException, so a binding
 * exists only when all eight children are present.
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

public final class CloudSearchBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a LinearLayout reference, not a text field, so whatever it shows depends on what code
   * places inside it.
   */
  @NonNull
  public final LinearLayout attachmentView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView headerDate;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  public CloudSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentView, @NonNull RoundedImageView avatar,
      @NonNull TextView date, @NonNull TextView headerDate, @NonNull ImageView more,
      @NonNull TextView name, @NonNull TextView state, @NonNull TextView title) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.avatar = avatar;
    this.date = date;
    this.headerDate = headerDate;
    this.more = more;
    this.name = name;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the parent's layout rules for the
    // root without adding it yet. The addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.item_cloud_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSearchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each step sets id before its lookup, so the code after this block can always tell which
    // lookup failed.
    missingId: {
      id = R.id.attachment_view;
      LinearLayout attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Both header_date and date must exist as separate views; if header_date and title were both
      // missing, the error would name header_date, since it is checked fourth and title last.
      id = R.id.header_date;
      TextView headerDate = ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      id = R.id.more;
      // Lookups return a generic type, so a view with this id that is not an ImageView causes a
      // ClassCastException here instead of a null result.
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; a different root type throws ClassCastException
      // after all the child checks have passed.
      return new CloudSearchBinding((LinearLayout) rootView, attachmentView, avatar, date,
          headerDate, more, name, state, title);
    }
    // This is reached only through a break, so id is one of the eight lookup ids and never an
    // unset value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
