/*
 * Wraps the layout_apply_attachment_show layout. bind finds four child views under the
 * LinearLayout root in a fixed order and builds the binding from them: file_list, gantanhao,
 * image_list and title. inflate only produces the view tree and hands its root to bind, so both
 * paths run the same checks. A missing id or a root of another type stops binding with an
 * exception.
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

public final class LayoutApplyAttachmentShowBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the supplied view to LinearLayout, so it must have that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout fileList;

  @NonNull
  public final ImageView gantanhao;

  /**
   * Must be a GridLayout. If a view with this id exists but has another type, the typed assignment
   * in bind throws ClassCastException instead of reaching the missing-view message.
   */
  @NonNull
  public final GridLayout imageList;

  @NonNull
  public final TextView title;

  public LayoutApplyAttachmentShowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fileList, @NonNull ImageView gantanhao,
      @NonNull GridLayout imageList, @NonNull TextView title) {
    this.rootView = rootView;
    this.fileList = fileList;
    this.gantanhao = gantanhao;
    this.imageList = imageList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplyAttachmentShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned view is the layout root. If attachToParent is
   * true, the root is then added to parent, which must not be null in that case.
   */
  @NonNull
  public static LayoutApplyAttachmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_apply_attachment_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplyAttachmentShowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.file_list;
      LinearLayout fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutApplyAttachmentShowBinding((LinearLayout) rootView, fileList, gantanhao,
          imageList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
