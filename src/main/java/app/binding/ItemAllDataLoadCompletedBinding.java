/*
 * Binds the item_list_all_data_load_completed layout, holding only its FrameLayout root and no
 * child views. inflate builds the layout and passes the root to bind, which checks it for null,
 * casts it and wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolix.rwg.R;

/**
 * A view binding for a layout.
 */
public final class ItemAllDataLoadCompletedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemAllDataLoadCompletedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllDataLoadCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllDataLoadCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_all_data_load_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllDataLoadCompletedBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView before the cast, and casting null succeeds. Without this
    // check, a null argument would yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout fails here with a ClassCastException.
    return new ItemAllDataLoadCompletedBinding((FrameLayout) rootView);
  }
}
