/*
 * Gives typed access to the twenty-two child views of the item_cloud_detail layout, whose root is
 * a LinearLayout. Either inflate method creates the tree and calls bind, which resolves every
 * field by id in declaration order and then calls the constructor. The fields mix text views,
 * image views and nested layouts, so each lookup is typed to match what the layout declares for
 * that id. Any id that is absent stops the binding with a NullPointerException naming it, so a
 * successful binding always has all twenty-two references set.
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

public final class CloudDetailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView atUser;

  @NonNull
  public final LinearLayout attachmentView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout cloudBox;

  @NonNull
  public final LinearLayout commentListView;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final FrameLayout imagesView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView moreComment;

  /**
   * Typed as the framework GridLayout, so the layout must declare android.widget.GridLayout for
   * multiple_image. A different widget under that id fails with a ClassCastException when the
   * lookup result is assigned.
   */
  @NonNull
  public final GridLayout multipleImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView oneImage;

  @NonNull
  public final TextView projectInfo;

  @NonNull
  public final TextView seeUser;

  /**
   * Kept as a plain View because the lookup needs no narrower type, so any widget class declared
   * under space_line binds without a cast error.
   */
  @NonNull
  public final View spaceLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final LinearLayout voiceInfoView;

  @NonNull
  public final TextView voiceLength;

  /**
   * The parameters follow the same order as the fields and as the lookups in bind. When adding a
   * view, keep all three lists aligned so each argument lands in the field of the same name.
   */
  public CloudDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView atUser,
      @NonNull LinearLayout attachmentView, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout cloudBox, @NonNull LinearLayout commentListView,
      @NonNull LinearLayout commentView, @NonNull TextView date, @NonNull ImageView delete,
      @NonNull ImageView edit, @NonNull FrameLayout imagesView, @NonNull ImageView more,
      @NonNull TextView moreComment, @NonNull GridLayout multipleImage, @NonNull TextView name,
      @NonNull RoundedImageView oneImage, @NonNull TextView projectInfo,
      @NonNull TextView seeUser, @NonNull View spaceLine, @NonNull TextView title,
      @NonNull ImageView voiceIcon, @NonNull LinearLayout voiceInfoView,
      @NonNull TextView voiceLength) {
    this.rootView = rootView;
    this.atUser = atUser;
    this.attachmentView = attachmentView;
    this.avatar = avatar;
    this.cloudBox = cloudBox;
    this.commentListView = commentListView;
    this.commentView = commentView;
    this.date = date;
    this.delete = delete;
    this.edit = edit;
    this.imagesView = imagesView;
    this.more = more;
    this.moreComment = moreComment;
    this.multipleImage = multipleImage;
    this.name = name;
    this.oneImage = oneImage;
    this.projectInfo = projectInfo;
    this.seeUser = seeUser;
    this.spaceLine = spaceLine;
    this.title = title;
    this.voiceIcon = voiceIcon;
    this.voiceInfoView = voiceInfoView;
    this.voiceLength = voiceLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's own
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the LinearLayout root itself, which bind requires. The
    // parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_cloud_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the inflated layout. If the parent were
      // attached during inflation, the inflater would return the parent, and the cast in bind
      // would be applied to the wrong view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order of the fields, and the first null leaves the block. If both edit
    // and title are missing, the error names edit, because it is searched first and title is never
    // reached.
    missingId: {
      id = R.id.at_user;
      TextView atUser = ViewBindings.findChildViewById(rootView, id);
      if (atUser == null) {
        break missingId;
      }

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

      id = R.id.cloud_box;
      LinearLayout cloudBox = ViewBindings.findChildViewById(rootView, id);
      if (cloudBox == null) {
        break missingId;
      }

      id = R.id.comment_list_view;
      LinearLayout commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      id = R.id.comment_view;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.images_view;
      FrameLayout imagesView = ViewBindings.findChildViewById(rootView, id);
      if (imagesView == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_comment;
      TextView moreComment = ViewBindings.findChildViewById(rootView, id);
      if (moreComment == null) {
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

      id = R.id.project_info;
      TextView projectInfo = ViewBindings.findChildViewById(rootView, id);
      if (projectInfo == null) {
        break missingId;
      }

      id = R.id.see_user;
      TextView seeUser = ViewBindings.findChildViewById(rootView, id);
      if (seeUser == null) {
        break missingId;
      }

      // Views are looked up by id under rootView, so duplicate ids inside the layout resolve to
      // whichever match the search reaches first.
      id = R.id.space_line;
      View spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.voice_info_view;
      LinearLayout voiceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (voiceInfoView == null) {
        break missingId;
      }

      id = R.id.voice_length;
      TextView voiceLength = ViewBindings.findChildViewById(rootView, id);
      if (voiceLength == null) {
        break missingId;
      }

      // The root is cast without a check and must be the LinearLayout at the top of
      // item_cloud_detail. A view of another class throws ClassCastException here even though
      // every child was found.
      return new CloudDetailItemBinding((LinearLayout) rootView, atUser, attachmentView, avatar,
          cloudBox, commentListView, commentView, date, delete, edit, imagesView, more, moreComment,
          multipleImage, name, oneImage, projectInfo, seeUser, spaceLine, title, voiceIcon,
          voiceInfoView, voiceLength);
    }
    // Converts the failing id into its resource name, such as one ending in id/voice_length, so
    // the thrown message points at the view that must exist in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
