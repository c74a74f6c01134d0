package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

/**
 * A view binding for {@link android.widget.FrameLayout} XML root views.
 *
 * <p>References to child views are declared as public, final fields on the binding class.
 *
 * <p>Layout Contents:
 * <ul>
 *   <li>Root view: {@link android.widget.FrameLayout}</li>
 *   <li><code>@id/key</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/value</code>:
 *     View type {@link android.widget.TextView}</li>
 * </ul>
 */
public final class ItemApplyCustomBinding implements ViewBinding {
  /**
   * Both view fields are final and non-null, because bind() returns only once key and value have
   * both been found.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  public ItemApplyCustomBinding(@NonNull FrameLayout rootView, @NonNull TextView key,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_apply_custom, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyCustomBinding bind(@NonNull View rootView) {
    // Looks up every child view in order; the first missing one is reported by its resource name.
    int id;
    // A miss breaks out with id naming the missing view. key is looked up first, so it is the one
    // reported when both are missing.
    missingId: {
      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemApplyCustomBinding((FrameLayout) rootView, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
