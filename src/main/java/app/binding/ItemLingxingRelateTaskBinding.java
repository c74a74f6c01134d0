/*
 * Binds the item_lingxing_relate_task layout, a FrameLayout with six required children, to final
 * fields. inflate produces the view tree, and bind walks the children in a fixed order, building
 * the object only when every one is found. A missing child ends bind with a NullPointerException
 * naming that view's resource, and no binding is returned.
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

public final class ItemLingxingRelateTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView parentTitle;

  @NonNull
  public final TextView selfTitle;

  @NonNull
  public final TextView startDate;

  /**
   * Fields are assigned straight from the arguments; bind is the path that guarantees they all
   * belong to one inflated layout.
   */
  public ItemLingxingRelateTaskBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout container, @NonNull TextView endDate, @NonNull TextView parentTitle,
      @NonNull TextView selfTitle, @NonNull TextView startDate) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.endDate = endDate;
    this.parentTitle = parentTitle;
    this.selfTitle = selfTitle;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLingxingRelateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller then places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLingxingRelateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lingxing_relate_task, parent, false);
    // Attaching after inflation keeps the inflated root as the value passed to bind. A null parent
    // with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLingxingRelateTaskBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, container, end_date, parent_title, self_title, start_date. For example,
    // if only start_date is missing, the first five succeed and id ends at R.id.start_date for the
    // message.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.parent_title;
      TextView parentTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.self_title;
      TextView selfTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfTitle == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // Casting requires the root to be a FrameLayout.
      return new ItemLingxingRelateTaskBinding((FrameLayout) rootView, arrow, container, endDate,
          parentTitle, selfTitle, startDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
