package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import v1.c_2;
import v1.d_2;

/**
 * Holds the views of layout_apply_selector, whose root is a FrameLayout rather than a
 * LinearLayout. Each field is non-null once bind returns.
 */
public final class LayoutApplySelectorBinding implements c_2 {
  @n0_2
  public final FrameLayout root;

  @n0_2
  public final TextView customOk;

  @n0_2
  public final EditText editCustom;

  @n0_2
  public final LinearLayout manualView;

  @n0_2
  public final RecyclerView recyclerView;

  public LayoutApplySelectorBinding(@n0_2 FrameLayout root, @n0_2 TextView customOk,
      @n0_2 EditText editCustom, @n0_2 LinearLayout manualView,
      @n0_2 RecyclerView recyclerView) {
    this.root = root;
    this.customOk = customOk;
    this.editCustom = editCustom;
    this.manualView = manualView;
    this.recyclerView = recyclerView;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return root;
  }

  @n0_2
  public static LayoutApplySelectorBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. The root is attached by addView, and only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @n0_2
  public static LayoutApplySelectorBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_apply_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static LayoutApplySelectorBinding bind(@n0_2 View rootView) {
    int id;
    // The first null lookup ends the block with id still naming it. The message is built from that
    // resource name.
    missingId: {
      id = R.id.custom_ok;
      TextView customOk = (TextView) d_2.a(rootView, id);
      if (customOk == null) {
        break missingId;
      }

      id = R.id.edit_custom;
      EditText editCustom = (EditText) d_2.a(rootView, id);
      if (editCustom == null) {
        break missingId;
      }

      id = R.id.manual_view;
      LinearLayout manualView = (LinearLayout) d_2.a(rootView, id);
      if (manualView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here, or the cast throws ClassCastException.
      return new LayoutApplySelectorBinding((FrameLayout) rootView, customOk, editCustom,
          manualView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
