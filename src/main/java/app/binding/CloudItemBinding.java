/*
 * Holds typed references to the views of layout item_cloud: a LinearLayout root and twenty-one
 * child views, among them image, voice, comment and action views. Both inflate overloads inflate
 * the layout and hand its root to bind. bind checks every child id one after another and either
 * returns a fully populated object or throws, naming the first id it could not find. Fields are
 * final and only the constructor assigns them, so a binding always refers to the views of one
 * inflated layout.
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

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudItemBinding implements ViewBinding {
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

  /**
   * A FrameLayout here, so a view under images_view of any other class fails at the typed
   * assignment in bind.
   */
  @NonNull
  public final FrameLayout imagesView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView moreComment;

  @NonNull
  public final GridLayout multipleImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView oneImage;

  @NonNull
  public final TextView projectInfo;

  /**
   * Declared as plain View, so the lookup accepts any view class found under space_line.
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
   * Assigns the twenty-two references in parameter order without checking them. Swapping two
   * arguments of the same type, such as the ImageViews delete, edit, more and voiceIcon, would
   * compile and silently mislabel views. Going through bind keeps each field tied to its own id.
   */
  public CloudItemBinding(@NonNull LinearLayout rootView, @NonNull TextView atUser,
      @NonNull LinearLayout attachmentView, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout cloudBox, @NonNull LinearLayout commentListView,
      @NonNull LinearLayout commentView, @NonNull TextView date, @NonNull ImageView delete,
      @NonNull ImageView edit, @NonNull FrameLayout imagesView, @NonNull ImageView more,
      @NonNull TextView moreComment, @NonNull GridLayout multipleImage, @NonNull TextView name,
      @NonNull RoundedImageView oneImage, @NonNull TextView projectInfo, @NonNull View spaceLine,
      @NonNull TextView title, @NonNull ImageView voiceIcon, @NonNull LinearLayout voiceInfoView,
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
  public static CloudItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The returned root has no layout params
    // from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // The parent still shapes the root's layout params. Attaching is done separately by addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // The lookups run in a fixed order, from at_user first to voice_length as the twenty-first.
    // The first null breaks out, so later ids are never searched. For example, a layout lacking
    // both delete and title reports delete, the eighth lookup, not title, the eighteenth.
    missingId: {
      id = R.id.at_user;
      // Each result is assigned to a typed local. A view found under the id but of a different
      // class raises ClassCastException here instead of the missing-view error.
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

      // The root is cast to LinearLayout only after every child was found. A different top-level
      // view class would fail at this cast.
      return new CloudItemBinding((LinearLayout) rootView, atUser, attachmentView, avatar,
          cloudBox, commentListView, commentView, date, delete, edit, imagesView, more, moreComment,
          multipleImage, name, oneImage, projectInfo, spaceLine, title, voiceIcon, voiceInfoView,
          voiceLength);
    }
    // Only a break reaches this point, with id still set to the lookup that returned null. The id
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
