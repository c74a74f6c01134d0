/*
 * Binds the activity_more_function layout, whose seven required children are all LinearLayouts
 * with IDs beginning to_. inflate loads the layout and passes its root to bind. bind finds each
 * child in a fixed order, then returns a binding holding them or throws NullPointerException
 * naming the first ID not found. The fields are public and final, so callers read the views
 * straight from the binding after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class MoreFunctionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each to_ field is typed LinearLayout, and the generic lookup result is cast on assignment in
   * bind; if the view under that ID is some other type, bind fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout toJiesuan;

  @NonNull
  public final LinearLayout toJixie;

  @NonNull
  public final LinearLayout toQianzheng;

  @NonNull
  public final LinearLayout toWuzi;

  @NonNull
  public final LinearLayout toYanshou;

  @NonNull
  public final LinearLayout toYonggong;

  @NonNull
  public final LinearLayout toZhaocai;

  public MoreFunctionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toJiesuan,
      @NonNull LinearLayout toJixie, @NonNull LinearLayout toQianzheng,
      @NonNull LinearLayout toWuzi, @NonNull LinearLayout toYanshou, @NonNull LinearLayout toYonggong,
      @NonNull LinearLayout toZhaocai) {
    this.rootView = rootView;
    this.toJiesuan = toJiesuan;
    this.toJixie = toJixie;
    this.toQianzheng = toQianzheng;
    this.toWuzi = toWuzi;
    this.toYanshou = toYanshou;
    this.toYonggong = toYonggong;
    this.toZhaocai = toZhaocai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root, not parent; a given parent only
    // supplies layout params, and with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_more_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFunctionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The seven lookups run in turn and a miss breaks to the throw below with id left at the
    // failed lookup; for example, a layout lacking only to_wuzi reports to_wuzi after the first
    // three succeed.
    missingId: {
      id = R.id.to_jiesuan;
      LinearLayout toJiesuan = ViewBindings.findChildViewById(rootView, id);
      if (toJiesuan == null) {
        break missingId;
      }

      id = R.id.to_jixie;
      LinearLayout toJixie = ViewBindings.findChildViewById(rootView, id);
      if (toJixie == null) {
        break missingId;
      }

      id = R.id.to_qianzheng;
      LinearLayout toQianzheng = ViewBindings.findChildViewById(rootView, id);
      if (toQianzheng == null) {
        break missingId;
      }

      id = R.id.to_wuzi;
      LinearLayout toWuzi = ViewBindings.findChildViewById(rootView, id);
      if (toWuzi == null) {
        break missingId;
      }

      id = R.id.to_yanshou;
      LinearLayout toYanshou = ViewBindings.findChildViewById(rootView, id);
      if (toYanshou == null) {
        break missingId;
      }

      id = R.id.to_yonggong;
      LinearLayout toYonggong = ViewBindings.findChildViewById(rootView, id);
      if (toYonggong == null) {
        break missingId;
      }

      id = R.id.to_zhaocai;
      LinearLayout toZhaocai = ViewBindings.findChildViewById(rootView, id);
      if (toZhaocai == null) {
        break missingId;
      }

      // This is reached only once all seven lookups returned non-null, which keeps the @NonNull on
      // every field true.
      return new MoreFunctionBinding((LinearLayout) rootView, toJiesuan, toJixie, toQianzheng,
          toWuzi, toYanshou, toYonggong, toZhaocai);
    }
    // The message carries the resource name of the last ID tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
