/*
 * Binds eight TextViews of item_yellow_hat_zhaopin to final fields on a LinearLayout root. inflate
 * hands the inflated tree to bind, which looks up address through type in alphabetical order. bind
 * stops at the first missing ID with a NullPointerException naming it, and otherwise constructs
 * the binding.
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

public final class YellowHatZhaopinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView content;

  /**
   * count and countText are separate views with IDs count and count_text. Every field here is a
   * TextView, so the IDs alone keep them apart, and a layout that swaps them binds silently.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * All eight parameters after the root share the TextView type, so the compiler cannot catch a
   * reordered call; the order must match bind's return statement.
   */
  public YellowHatZhaopinBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView content, @NonNull TextView count, @NonNull TextView countText,
      @NonNull TextView date, @NonNull TextView price, @NonNull TextView title,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.address = address;
    this.content = content;
    this.count = count;
    this.countText = countText;
    this.date = date;
    this.price = price;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YellowHatZhaopinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YellowHatZhaopinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attachment. When attachToParent is true the root
    // is added below, and the parent must not be null.
    View root = inflater.inflate(R.layout.item_yellow_hat_zhaopin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YellowHatZhaopinBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // address is checked first, so a layout missing every child reports address.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only once all eight TextViews are found.
      return new YellowHatZhaopinBinding((LinearLayout) rootView, address, content, count,
          countText, date, price, title, type);
    }
    // getResourceName gives "package:id/name", so a missing price view yields a message ending in
    // ":id/price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
