/*
 * Binds R.layout.fragment_home: a LinearLayout root with a container LinearLayout, a plain View
 * under status_bar_height, and two ImageViews under to_ai and to_user_center. inflate builds the
 * tree and always ends in bind. bind finds the four ids in turn and either returns a complete
 * binding or throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

/**
 * Binding for R.layout.fragment_home: the top bar and the container that takes the menu cards.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so bind accepts any view class under status_bar_height.
   */
  @NonNull
  public final View statusBarHeight;

  @NonNull
  public final ImageView toAi;

  @NonNull
  public final ImageView toUserCenter;

  public HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View statusBarHeight, @NonNull ImageView toAi, @NonNull ImageView toUserCenter) {
    this.rootView = rootView;
    this.container = container;
    this.statusBarHeight = statusBarHeight;
    this.toAi = toAi;
    this.toUserCenter = toUserCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.to_ai;
      ImageView toAi = ViewBindings.findChildViewById(rootView, id);
      if (toAi == null) {
        break missingId;
      }

      id = R.id.to_user_center;
      ImageView toUserCenter = ViewBindings.findChildViewById(rootView, id);
      if (toUserCenter == null) {
        break missingId;
      }

      // If the view given to bind is not a LinearLayout, this cast throws ClassCastException, even
      // after all four lookups have passed.
      return new HomeFragmentBinding((LinearLayout) rootView, container, statusBarHeight, toAi,
          toUserCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree holding container and status_bar_height but lacking to_ai ends here with
    // to_ai's name, and to_user_center is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
