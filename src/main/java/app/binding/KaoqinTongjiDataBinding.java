/*
 * Binds the item_kaoqin_tongji_data layout, whose LinearLayout root holds one required TextView at
 * data_1. inflate creates the layout and passes its root to bind, which either returns the binding
 * or throws a NullPointerException naming data_1.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KaoqinTongjiDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView data1;

  public KaoqinTongjiDataBinding(@NonNull LinearLayout rootView, @NonNull TextView data1) {
    this.rootView = rootView;
    this.data1 = data1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoqinTongjiDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoqinTongjiDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind requires. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_kaoqin_tongji_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoqinTongjiDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.data_1;
      TextView data1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (data1 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new KaoqinTongjiDataBinding((LinearLayout) rootView, data1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
