/*
 * Wraps the item_add_attachment layout in a typed holder for its root frame and its three named
 * children: two text views and a delete image view. Callers can inflate the layout through either
 * inflate method, or hand an already inflated view to bind. Both paths end in bind, which finds
 * each child by ID and builds the holder, or throws naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding that gives a reference to each of the views defined in
 * {@code R.layout.item_add_attachment}.
 */
public final class AddAttachmentItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView attachmentMore;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final ImageView deleteButton;

  public AddAttachmentItemBinding(@NonNull FrameLayout rootView, @NonNull TextView attachmentMore,
      @NonNull TextView attachmentName, @NonNull ImageView deleteButton) {
    this.rootView = rootView;
    this.attachmentMore = attachmentMore;
    this.attachmentName = attachmentName;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters generated from it. Attaching is
    // left to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_add_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAttachmentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by name.
    int id;
    // A break out of this labeled block leaves id set to the child that was not found. For
    // example, if attachment_name is absent, the exception names that ID and the delete lookup
    // never runs.
    missingId: {
      id = R.id.attachment_more;
      TextView attachmentMore = ViewBindings.findChildViewById(rootView, id);
      if (attachmentMore == null) {
        break missingId;
      }

      id = R.id.attachment_name;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      return new AddAttachmentItemBinding((FrameLayout) rootView, attachmentMore, attachmentName,
          deleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
