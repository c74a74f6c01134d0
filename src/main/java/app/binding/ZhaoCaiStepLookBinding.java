/*
 * Binds the item_zhao_cai_step_1_look layout: an outer LinearLayout holding an
 * ApplyAttachmentShow, a RoundedImageView, three TextViews and two nested LinearLayouts. inflate
 * creates the tree and passes it to bind, which resolves the seven ids in a fixed order. bind
 * either returns a binding whose final fields are all non-null or throws a NullPointerException
 * naming the first missing id, so callers never need to check the fields for null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.apply.ApplyAttachmentShow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZhaoCaiStepLookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * attachmentShow must be an ApplyAttachmentShow; a view of another class at attachment_show
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ApplyAttachmentShow attachmentShow;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remark;

  /**
   * shangjiaListView and xunJiaView are LinearLayout containers found by id inside the item; bind
   * finds them but does not read or change their children.
   */
  @NonNull
  public final LinearLayout shangjiaListView;

  @NonNull
  public final TextView state;

  @NonNull
  public final LinearLayout xunJiaView;

  /**
   * The null checks happen in bind; this only stores the views.
   */
  public ZhaoCaiStepLookBinding(@NonNull LinearLayout rootView,
      @NonNull ApplyAttachmentShow attachmentShow, @NonNull RoundedImageView avatar,
      @NonNull TextView name, @NonNull TextView remark, @NonNull LinearLayout shangjiaListView,
      @NonNull TextView state, @NonNull LinearLayout xunJiaView) {
    this.rootView = rootView;
    this.attachmentShow = attachmentShow;
    this.avatar = avatar;
    this.name = name;
    this.remark = remark;
    this.shangjiaListView = shangjiaListView;
    this.state = state;
    this.xunJiaView = xunJiaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhaoCaiStepLookBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhaoCaiStepLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root, which bind needs, and parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_zhao_cai_step_1_look, parent, false);
    if (attachToParent) {
      // Adds the item as parent's last child after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhaoCaiStepLookBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      // Order decides which id the error names: if attachment_show and state are both missing,
      // attachment_show is reported.
      id = R.id.attachment_show;
      ApplyAttachmentShow attachmentShow = ViewBindings.findChildViewById(rootView, id);
      if (attachmentShow == null) {
        break missingId;
      }

      // avatar and name are ids also used by other layouts; the search is limited to this
      // rootView's subtree, so they cannot collide.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.shangjia_list_view;
      LinearLayout shangjiaListView = ViewBindings.findChildViewById(rootView, id);
      if (shangjiaListView == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.xun_jia_view;
      LinearLayout xunJiaView = ViewBindings.findChildViewById(rootView, id);
      if (xunJiaView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout.
      return new ZhaoCaiStepLookBinding((LinearLayout) rootView, attachmentShow, avatar, name,
          remark, shangjiaListView, state, xunJiaView);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
