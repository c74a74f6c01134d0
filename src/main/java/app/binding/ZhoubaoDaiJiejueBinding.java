/*
 * Binds the LinearLayout root of layout_zhoubao_dai_jiejue with addDaijiejue, a RoundLinearLayout,
 * and daijiejueList, a LinearLayout, into final fields. inflate builds the tree and passes it to
 * bind. bind looks up add_daijiejue before daijiejue_list and throws naming whichever is absent
 * first, so on this path the constructor only receives views that were found.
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
import com.nortetec.redhat.widget.RoundLinearLayout;

public final class ZhoubaoDaiJiejueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout addDaijiejue;

  @NonNull
  public final LinearLayout daijiejueList;

  public ZhoubaoDaiJiejueBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout addDaijiejue, @NonNull LinearLayout daijiejueList) {
    this.rootView = rootView;
    this.addDaijiejue = addDaijiejue;
    this.daijiejueList = daijiejueList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhoubaoDaiJiejueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhoubaoDaiJiejueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The explicit addView below does that, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_zhoubao_dai_jiejue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhoubaoDaiJiejueBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_daijiejue;
      // The lookup result is cast on assignment, so a view under add_daijiejue that is not a
      // RoundLinearLayout throws ClassCastException here rather than being reported as missing.
      RoundLinearLayout addDaijiejue = ViewBindings.findChildViewById(rootView, id);
      if (addDaijiejue == null) {
        break missingId;
      }

      id = R.id.daijiejue_list;
      LinearLayout daijiejueList = ViewBindings.findChildViewById(rootView, id);
      if (daijiejueList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast fails after both lookups have
      // succeeded.
      return new ZhoubaoDaiJiejueBinding((LinearLayout) rootView, addDaijiejue, daijiejueList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
