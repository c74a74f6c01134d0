/*
 * Holds typed references to the layout_apply_selector layout: a FrameLayout root holding a
 * TextView, an EditText, a LinearLayout and an androidx RecyclerView. Inflation through either
 * inflate overload always finishes in bind, which can also wrap a view inflated elsewhere. bind
 * resolves the four children in a fixed order and throws on the first missing ID, so every field
 * of a returned binding is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutApplySelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView customOk;

  @NonNull
  public final EditText editCustom;

  @NonNull
  public final LinearLayout manualView;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutApplySelectorBinding(@NonNull FrameLayout root, @NonNull TextView customOk,
      @NonNull EditText editCustom, @NonNull LinearLayout manualView,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.customOk = customOk;
    this.editCustom = editCustom;
    this.manualView = manualView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutApplySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the addView below does it, so attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_apply_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplySelectorBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up, which becomes the ID named in the exception after a
    // break.
    int id;
    missingId: {
      id = R.id.custom_ok;
      TextView customOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customOk == null) {
        break missingId;
      }

      id = R.id.edit_custom;
      EditText editCustom = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editCustom == null) {
        break missingId;
      }

      id = R.id.manual_view;
      LinearLayout manualView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (manualView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The cast expects the androidx RecyclerView; a framework or other view type under
      // recycler_view fails with ClassCastException.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike most layouts here the root is cast to FrameLayout, so the layout file must keep a
      // FrameLayout at its top.
      return new LayoutApplySelectorBinding((FrameLayout) rootView, customOk, editCustom,
          manualView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
