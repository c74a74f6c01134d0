/*
 * Binds the item_add_cloud_attachment layout, whose FrameLayout root holds a TextView
 * attachmentName and an ImageView delete. Both inflate methods funnel into bind. bind checks the
 * two ids in that order and either returns a binding with all three references or throws, naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class CloudAttachmentItemBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final ImageView delete;

  public CloudAttachmentItemBinding2(@NonNull FrameLayout rootView,
      @NonNull TextView attachmentName, @NonNull ImageView delete) {
    this.rootView = rootView;
    this.attachmentName = attachmentName;
    this.delete = delete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudAttachmentItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudAttachmentItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params, and attaching happens in the next
    // step. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_add_cloud_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudAttachmentItemBinding2 bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // If attachment_name is missing, the delete lookup never runs, so id still holds
    // attachment_name when the throw is reached.
    missingId: {
      id = R.id.attachment_name;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      return new CloudAttachmentItemBinding2((FrameLayout) rootView, attachmentName, delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
