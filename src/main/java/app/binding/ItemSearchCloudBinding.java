/*
 * Binds the item_search_cloud layout: a LinearLayout root and twelve children of mixed types,
 * among them two RoundedImageView, a GridLayout, a FrameLayout and a plain View. inflate creates
 * the view tree and hands the root to bind. bind resolves each child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. The binding itself only holds
 * the references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding for a layout.
 */
public final class ItemSearchCloudBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView date;

  /**
   * Typed as plain View, so its lookup can only fail on a missing id, never on a class mismatch,
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final FrameLayout imagesView;

  @NonNull
  public final TextView monthDate;

  @NonNull
  public final ImageView more;

  @NonNull
  public final GridLayout multipleImage;

  @NonNull
  public final TextView name;

  /**
   * Both this field and avatar are RoundedImageView, so the assignment in bind throws
   * ClassCastException if the layout uses a plain ImageView for either id.
   */
  @NonNull
  public final RoundedImageView oneImage;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  /**
   * Stores each argument unchecked; bind is the path that ensures every argument was found in the
   * layout.
   */
  public ItemSearchCloudBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentView, @NonNull RoundedImageView avatar, @NonNull TextView date,
      @NonNull View empty, @NonNull FrameLayout imagesView, @NonNull TextView monthDate,
      @NonNull ImageView more, @NonNull GridLayout multipleImage, @NonNull TextView name,
      @NonNull RoundedImageView oneImage, @NonNull TextView state, @NonNull TextView title) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.avatar = avatar;
    this.date = date;
    this.empty = empty;
    this.imagesView = imagesView;
    this.monthDate = monthDate;
    this.more = more;
    this.multipleImage = multipleImage;
    this.name = name;
    this.oneImage = oneImage;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root at this point; attaching is left to the next
    // step, so the returned root is always the item's LinearLayout.
    View root = inflater.inflate(R.layout.item_search_cloud, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all twelve ids; the final return casts it without
   * checking.
   */
  @NonNull
  public static ItemSearchCloudBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // A break exits this block with id holding the id whose lookup returned null; the return
    // inside runs only when every lookup succeeded.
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

      // Because the target type is View, this assignment cannot throw a ClassCastException; the
      // only way it fails is a null result.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.images_view;
      FrameLayout imagesView = ViewBindings.findChildViewById(rootView, id);
      if (imagesView == null) {
        break missingId;
      }

      id = R.id.month_date;
      TextView monthDate = ViewBindings.findChildViewById(rootView, id);
      if (monthDate == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.multiple_image;
      GridLayout multipleImage = ViewBindings.findChildViewById(rootView, id);
      if (multipleImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.one_image;
      RoundedImageView oneImage = ViewBindings.findChildViewById(rootView, id);
      if (oneImage == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // title is looked up last, so a layout missing only title passes eleven lookups and then
      // breaks with id equal to R.id.title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the arguments follow the
      // constructor's parameter order.
      return new ItemSearchCloudBinding((LinearLayout) rootView, attachmentView, avatar, date,
          empty, imagesView, monthDate, more, multipleImage, name, oneImage, state, title);
    }
    // getResourceName gives the failing id's full name of the form package:id/entry, for example
    // ending in id/title in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
