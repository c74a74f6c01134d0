/*
 * Binds the item_gongren_chuqin layout, a LinearLayout root holding three TextViews, to typed
 * fields. The inflate overloads create the layout, optionally add it to a parent, and then pass
 * the root to bind. bind resolves the three children in order and throws, naming the first id that
 * is absent.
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

public final class ItemGongrenChuqinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemGongzhongName;

  @NonNull
  public final TextView itemJihuaChuqin;

  @NonNull
  public final TextView itemShijiChuqin;

  public ItemGongrenChuqinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemGongzhongName, @NonNull TextView itemJihuaChuqin,
      @NonNull TextView itemShijiChuqin) {
    this.rootView = rootView;
    this.itemGongzhongName = itemGongzhongName;
    this.itemJihuaChuqin = itemJihuaChuqin;
    this.itemShijiChuqin = itemShijiChuqin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGongrenChuqinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGongrenChuqinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root; a parent passed
    // in only supplies layout params. Attaching with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_gongren_chuqin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGongrenChuqinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The label exists only to jump past the constructor call when a lookup returns null. On that
    // jump, id holds the value assigned just before the failed lookup.
    missingId: {
      id = R.id.item_gongzhong_name;
      TextView itemGongzhongName = ViewBindings.findChildViewById(rootView, id);
      if (itemGongzhongName == null) {
        break missingId;
      }

      id = R.id.item_jihua_chuqin;
      TextView itemJihuaChuqin = ViewBindings.findChildViewById(rootView, id);
      if (itemJihuaChuqin == null) {
        break missingId;
      }

      id = R.id.item_shiji_chuqin;
      TextView itemShijiChuqin = ViewBindings.findChildViewById(rootView, id);
      if (itemShijiChuqin == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must itself be a LinearLayout, or
      // this cast throws a ClassCastException.
      return new ItemGongrenChuqinBinding((LinearLayout) rootView, itemGongzhongName,
          itemJihuaChuqin, itemShijiChuqin);
    }
    // Example: if item_gongzhong_name is present but item_jihua_chuqin is not, id is
    // R.id.item_jihua_chuqin and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
