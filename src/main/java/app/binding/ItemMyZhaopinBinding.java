/*
 * Gives typed access to the ten TextView children of the item_my_zhaopin layout under a
 * LinearLayout root. inflate builds that layout and passes its root to bind. bind looks each child
 * up by id in a fixed order and either constructs the binding from all ten or throws, naming the
 * first id it could not find. The binding only keeps the references; it sets no text or listeners.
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
 * Fields are final and assigned once in the constructor; all ten children are TextViews, so each
 * can take setText without a cast.
 */
public final class ItemMyZhaopinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView joinCount;

  @NonNull
  public final TextView look;

  @NonNull
  public final TextView modify;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Stores the arguments as given with no checks; only bind guarantees that each one is a child
   * actually found in the layout.
   */
  public ItemMyZhaopinBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView content, @NonNull TextView count, @NonNull TextView countText,
      @NonNull TextView joinCount, @NonNull TextView look, @NonNull TextView modify,
      @NonNull TextView price, @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.address = address;
    this.content = content;
    this.count = count;
    this.countText = countText;
    this.joinCount = joinCount;
    this.look = look;
    this.modify = modify;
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
  public static ItemMyZhaopinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyZhaopinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to supply layout params for the root here; attaching, if requested,
    // happens in the next step, so the returned root is the item's own LinearLayout.
    View root = inflater.inflate(R.layout.item_my_zhaopin, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the final return casts it, and it must contain all
   * ten ids below.
   */
  @NonNull
  public static ItemMyZhaopinBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block with id holding the id whose lookup returned null; falling
    // through to the return inside is possible only when none did.
    missingId: {
      // For example, if only price is missing, the lookups from address through modify succeed,
      // and id is then set to R.id.price. The null result breaks out, so title and type are never
      // looked up.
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

      id = R.id.join_count;
      TextView joinCount = ViewBindings.findChildViewById(rootView, id);
      if (joinCount == null) {
        break missingId;
      }

      id = R.id.look;
      TextView look = ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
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

      // Reached only after all ten lookups returned non-null views.
      return new ItemMyZhaopinBinding((LinearLayout) rootView, address, content, count, countText,
          joinCount, look, modify, price, title, type);
    }
    // Converts the failing numeric id into its resource name of the form package:id/entry, e.g.
    // ending in id/price for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the name of the missing id stops a layout that lacks a required child from
    // yielding a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
