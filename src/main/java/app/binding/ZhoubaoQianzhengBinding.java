/*
 * Binds layout_zhoubao_qianzheng, whose LinearLayout root holds one required LinearLayout,
 * qianzhengList. inflate creates the tree and bind checks that single id, returning the holder or
 * throwing with the id's resource name.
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

public final class ZhoubaoQianzhengBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout qianzhengList;

  public ZhoubaoQianzhengBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout qianzhengList) {
    this.rootView = rootView;
    this.qianzhengList = qianzhengList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhoubaoQianzhengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhoubaoQianzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned view is the layout root; a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_zhoubao_qianzheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhoubaoQianzhengBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the label still routes a miss to the throw, so the failure message
    // always names qianzheng_list.
    missingId: {
      id = R.id.qianzheng_list;
      LinearLayout qianzhengList = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ZhoubaoQianzhengBinding((LinearLayout) rootView, qianzhengList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
