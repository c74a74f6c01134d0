/*
 * Gives typed access to the item_zuixin_dongtai layout, which has a LinearLayout root and one
 * required text view with id content. inflate builds the tree and passes its root to bind. bind
 * returns a binding only when that child is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

/**
 * View binding for the {@code item_zuixin_dongtai} layout.
 */
public final class LatestDynamicBinding implements ViewBinding {
  /**
   * Root of the item. bind casts its argument to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  public LatestDynamicBinding(@NonNull LinearLayout rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zuixin_dongtai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestDynamicBinding bind(@NonNull View rootView) {
    // id keeps the lookup target after the labeled block is left, and it can only ever be
    // R.id.content here.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new LatestDynamicBinding((LinearLayout) rootView, content);
    }
    // A tree lacking the content view ends here with a NullPointerException carrying the resource
    // name of R.id.content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
