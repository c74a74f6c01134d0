/*
 * Wraps the FrameLayout root of fragment_zulin without looking up any child. Unlike the other
 * bindings, its three-argument factory is named inflateInto, and bind checks rootView for null
 * itself.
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
 * Binding for R.layout.fragment_zulin, which binds no child view.
 */
public final class FragmentZulinBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentZulinBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZulinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static FragmentZulinBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_zulin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZulinBinding bind(@NonNull View rootView) {
    // A null view fails with a message that is just rootView. A non-null view that is not a
    // FrameLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentZulinBinding((FrameLayout) rootView);
  }
}
