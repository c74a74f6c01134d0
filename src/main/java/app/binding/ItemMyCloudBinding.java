/*
 * Binds the item_my_cloud layout, a LinearLayout root with ten named descendants, to typed final
 * fields. inflate creates the layout from R.layout.item_my_cloud, adds it to a parent only when
 * asked, and passes the root to bind. bind finds each child id in a fixed order; the first missing
 * one stops the search and is reported by name in a NullPointerException. When all are present, it
 * returns a binding whose fields are every one non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ItemMyCloudBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView day;

  /**
   * Held as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View empty;

  /**
   * Typed FrameLayout, so the view under this id must be a FrameLayout, or bind throws a
   * ClassCastException at its lookup.
   */
  @NonNull
  public final FrameLayout imageBox;

  @NonNull
  public final TextView imageContent;

  @NonNull
  public final LinearLayout imageFileView;

  @NonNull
  public final LinearLayout imageView;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView noImageContent;

  @NonNull
  public final LinearLayout noImageFileView;

  @NonNull
  public final LinearLayout noImageView;

  public ItemMyCloudBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull View empty, @NonNull FrameLayout imageBox, @NonNull TextView imageContent,
      @NonNull LinearLayout imageFileView, @NonNull LinearLayout imageView,
      @NonNull TextView month, @NonNull TextView noImageContent,
      @NonNull LinearLayout noImageFileView, @NonNull LinearLayout noImageView) {
    this.rootView = rootView;
    this.day = day;
    this.empty = empty;
    this.imageBox = imageBox;
    this.imageContent = imageContent;
    this.imageFileView = imageFileView;
    this.imageView = imageView;
    this.month = month;
    this.noImageContent = noImageContent;
    this.noImageFileView = noImageFileView;
    this.noImageView = noImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_cloud, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException here, because
    // parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCloudBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Ten lookups run in sequence, from day to no_image_view. If several views are missing, only
    // the first in this order is reported.
    missingId: {
      // Assigned before each lookup, so that at a break, id names the view that failed. This first
      // assignment also satisfies Java's definite-assignment rule for the code after the block.
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.image_box;
      FrameLayout imageBox = ViewBindings.findChildViewById(rootView, id);
      if (imageBox == null) {
        break missingId;
      }

      id = R.id.image_content;
      TextView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.image_file_view;
      LinearLayout imageFileView = ViewBindings.findChildViewById(rootView, id);
      if (imageFileView == null) {
        break missingId;
      }

      id = R.id.image_view;
      LinearLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.no_image_content;
      TextView noImageContent = ViewBindings.findChildViewById(rootView, id);
      if (noImageContent == null) {
        break missingId;
      }

      id = R.id.no_image_file_view;
      LinearLayout noImageFileView = ViewBindings.findChildViewById(rootView, id);
      if (noImageFileView == null) {
        break missingId;
      }

      id = R.id.no_image_view;
      LinearLayout noImageView = ViewBindings.findChildViewById(rootView, id);
      if (noImageView == null) {
        break missingId;
      }

      // Only reached when all ten children were found. The root still has to be a LinearLayout for
      // this cast to succeed.
      return new ItemMyCloudBinding((LinearLayout) rootView, day, empty, imageBox, imageContent,
          imageFileView, imageView, month, noImageContent, noImageFileView, noImageView);
    }
    // Example: with day, empty and image_box present but image_content missing, id is
    // R.id.image_content at the break, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
