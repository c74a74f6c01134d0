/*
 * Wraps the layout_download_loading layout. inflate produces the FrameLayout root and bind finds
 * four views beneath it in order: background, cancel, loading and loading_text. The constructor
 * stores them unchanged. A missing id or a root that is not a FrameLayout makes binding throw.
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

public final class LayoutDownloadLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id; only its presence
   * is checked.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TextView loadingText;

  public LayoutDownloadLoadingBinding(@NonNull FrameLayout rootView, @NonNull View background,
      @NonNull TextView cancel, @NonNull ImageView loading, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.background = background;
    this.cancel = cancel;
    this.loading = loading;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attach false so this method gets the layout root rather than parent.
   * addView then attaches it when asked, and parent must be non-null in that case.
   */
  @NonNull
  public static LayoutDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_download_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      return new LayoutDownloadLoadingBinding((FrameLayout) rootView, background, cancel, loading,
          loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
