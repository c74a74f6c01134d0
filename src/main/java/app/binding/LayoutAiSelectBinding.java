/*
 * Binds the layout_ai_select layout, a FrameLayout root with three required LinearLayout children:
 * fileView, imageView and paizhaoView. Either inflate overload ends in bind, which finds all three
 * or throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class LayoutAiSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout fileView;

  @NonNull
  public final LinearLayout imageView;

  @NonNull
  public final LinearLayout paizhaoView;

  /**
   * All three children are LinearLayout; imageView is a LinearLayout, not an ImageView. Because
   * they share one type, swapped arguments still compile, so keep the order used in bind.
   */
  public LayoutAiSelectBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout fileView,
      @NonNull LinearLayout imageView, @NonNull LinearLayout paizhaoView) {
    this.rootView = rootView;
    this.fileView = fileView;
    this.imageView = imageView;
    this.paizhaoView = paizhaoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's FrameLayout; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_ai_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked in the order file_view, image_view, paizhao_view; with image_view and paizhao_view
      // both absent, image_view is reported.
      id = R.id.file_view;
      LinearLayout fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.image_view;
      LinearLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.paizhao_view;
      LinearLayout paizhaoView = ViewBindings.findChildViewById(rootView, id);
      if (paizhaoView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new LayoutAiSelectBinding((FrameLayout) rootView, fileView, imageView, paizhaoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
