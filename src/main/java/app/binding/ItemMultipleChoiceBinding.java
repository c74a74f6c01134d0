/*
 * Binds the item_multiple_choice layout: a FrameLayout root that must hold two ImageViews and one
 * plain View. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves the three ids in order and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ItemMultipleChoiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView choice;

  /**
   * Typed only as View, so widget-specific calls on it need a cast by the caller.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final ImageView thumb;

  public ItemMultipleChoiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView choice,
      @NonNull View mask, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.choice = choice;
    this.mask = mask;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params during inflation; attaching is done with addView when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ItemMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Example trace: choice is present but mask is absent. The second lookup returns null while id
    // equals the mask id, so the exception names mask, and thumb is never looked up.
    missingId: {
      id = R.id.choice;
      ImageView choice = ViewBindings.findChildViewById(rootView, id);
      if (choice == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; otherwise this cast throws
      // ClassCastException.
      return new ItemMultipleChoiceBinding((FrameLayout) rootView, choice, mask, thumb);
    }
    // getResourceName converts the id left over from the failed lookup into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
