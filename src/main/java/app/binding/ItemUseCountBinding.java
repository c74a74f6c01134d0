/*
 * Binds the item_use_count layout, a LinearLayout root with two TextViews and a ProgressBar, to
 * typed fields. inflate builds the layout and may attach it; bind resolves item_percent,
 * item_progress and item_title in that order. It returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ItemUseCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemPercent;

  @NonNull
  public final ProgressBar itemProgress;

  @NonNull
  public final TextView itemTitle;

  public ItemUseCountBinding(@NonNull LinearLayout rootView, @NonNull TextView itemPercent,
      @NonNull ProgressBar itemProgress, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemPercent = itemPercent;
    this.itemProgress = itemProgress;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUseCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the root comes back for bind. When attaching,
    // the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_use_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUseCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_percent;
      TextView itemPercent = ViewBindings.findChildViewById(rootView, id);
      if (itemPercent == null) {
        break missingId;
      }

      id = R.id.item_progress;
      // The view under this id must be a ProgressBar, or the inferred cast throws a
      // ClassCastException here.
      ProgressBar itemProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemProgress == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Runs only after all three children are found, and the root must be a LinearLayout for this
      // cast to pass.
      return new ItemUseCountBinding((LinearLayout) rootView, itemPercent, itemProgress, itemTitle);
    }
    // Example: if item_percent and item_progress exist but item_title does not, id is
    // R.id.item_title, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
