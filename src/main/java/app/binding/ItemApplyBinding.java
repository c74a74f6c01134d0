/*
 * Gives typed access to the item_apply layout: its FrameLayout root plus three child views, found
 * by id in bind and stored by the constructor. The inflate overloads create the tree and call
 * bind, which throws naming the first absent id, so a returned binding always has all four fields
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ItemApplyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView applySelect;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView name;

  /**
   * Stores the views as given, without checks; use bind to get references that are proven present.
   */
  public ItemApplyBinding(@NonNull FrameLayout rootView, @NonNull ImageView applySelect,
      @NonNull LinearLayout container, @NonNull TextView name) {
    this.rootView = rootView;
    this.applySelect = applySelect;
    this.container = container;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root itself while still sizing its LayoutParams for
    // parent; attaching happens only below.
    View root = inflater.inflate(R.layout.item_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run apply_select, container, name, and id keeps the one being tried, so the
    // exception names the first missing view.
    missingId: {
      id = R.id.apply_select;
      ImageView applySelect = ViewBindings.findChildViewById(rootView, id);
      if (applySelect == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another type throws ClassCastException here, after all
      // three views were found.
      return new ItemApplyBinding((FrameLayout) rootView, applySelect, container, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
