/*
 * Binds the layout_apply_attachment_edit layout, whose LinearLayout root must contain eight views:
 * four TextViews, a LinearLayout, a GridLayout, an ImageView and one untyped View. Either inflate
 * overload inflates the layout and then calls bind. bind checks each child id in order and returns
 * a fully populated instance when all are present. Otherwise it throws with the name of the first
 * missing id. Because every field is final, one instance keeps pointing at the views of the tree
 * it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class LayoutApplyAttachmentEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addFile;

  @NonNull
  public final TextView addImage;

  @NonNull
  public final LinearLayout fileList;

  /**
   * Declared as plain View, so widget-specific methods on it need an explicit cast.
   */
  @NonNull
  public final View fuckingView;

  @NonNull
  public final ImageView gantanhao;

  /**
   * Typed as android.widget.GridLayout, so the view under image_list must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final GridLayout imageList;

  @NonNull
  public final TextView required;

  @NonNull
  public final TextView title;

  /**
   * Assigns all nine references unchanged; the non-null guarantee comes only from bind.
   */
  public LayoutApplyAttachmentEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addFile, @NonNull TextView addImage, @NonNull LinearLayout fileList,
      @NonNull View fuckingView, @NonNull ImageView gantanhao, @NonNull GridLayout imageList,
      @NonNull TextView required, @NonNull TextView title) {
    this.rootView = rootView;
    this.addFile = addFile;
    this.addImage = addImage;
    this.fileList = fileList;
    this.fuckingView = fuckingView;
    this.gantanhao = gantanhao;
    this.imageList = imageList;
    this.required = required;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplyAttachmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplyAttachmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done with addView afterwards, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_apply_attachment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplyAttachmentEditBinding bind(@NonNull View rootView) {
    int id;
    // Each typed assignment below carries an implicit cast. A child with a matching id but the
    // wrong class, such as a LinearLayout under image_list, throws ClassCastException instead of
    // breaking out with a named id.
    missingId: {
      // Ids are checked in declaration order. If add_image and title were both missing, only
      // add_image would be named, because the break leaves the block at the first null.
      id = R.id.add_file;
      TextView addFile = ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.add_image;
      TextView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.file_list;
      LinearLayout fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.fucking_view;
      View fuckingView = ViewBindings.findChildViewById(rootView, id);
      if (fuckingView == null) {
        break missingId;
      }

      id = R.id.gantanhao;
      ImageView gantanhao = ViewBindings.findChildViewById(rootView, id);
      if (gantanhao == null) {
        break missingId;
      }

      id = R.id.image_list;
      GridLayout imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException after all eight lookups succeeded.
      return new LayoutApplyAttachmentEditBinding((LinearLayout) rootView, addFile, addImage,
          fileList, fuckingView, gantanhao, imageList, required, title);
    }
    // getResourceName turns the remembered id into its package:type/entry name, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
