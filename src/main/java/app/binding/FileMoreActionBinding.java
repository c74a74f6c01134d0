/*
 * Gives typed access to a layout with a FrameLayout root holding a plain View, a LinearLayout and
 * four TextViews. inflate creates the tree and passes the root to bind. bind finds the six
 * children in order and wraps them in one holder of final fields, or throws naming the first id it
 * cannot find.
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

public final class FileMoreActionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as View, so a view of any class with id background satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView saveToFileCenter;

  @NonNull
  public final TextView share;

  public FileMoreActionBinding(@NonNull FrameLayout rootView, @NonNull View background,
      @NonNull LinearLayout container, @NonNull TextView download, @NonNull TextView preview,
      @NonNull TextView saveToFileCenter, @NonNull TextView share) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.download = download;
    this.preview = preview;
    this.saveToFileCenter = saveToFileCenter;
    this.share = share;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The manual addView below does the
    // attaching, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_file_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileMoreActionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Checks run in the order background, container, download, preview, save_to_file_center,
    // share; if preview and share are both absent, only preview is reported.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.save_to_file_center;
      TextView saveToFileCenter = ViewBindings.findChildViewById(rootView, id);
      if (saveToFileCenter == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Every child was found, but the root itself must be a FrameLayout or this cast throws
      // ClassCastException.
      return new FileMoreActionBinding((FrameLayout) rootView, background, container, download,
          preview, saveToFileCenter, share);
    }
    // id is the last value assigned before the break, which is the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
