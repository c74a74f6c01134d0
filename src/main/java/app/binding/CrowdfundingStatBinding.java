/*
 * Binds the activity_my_gongchou_tongji layout, whose root is a LinearLayout holding the allMoney
 * and totalCount text views and a LinearLayout named listView. Views come either from inflate,
 * which always ends in bind, or from calling bind directly on a view already inflated from the
 * same layout. bind resolves all_money, list_view and total_count in that order. It returns the
 * binding only when all three exist.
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

public final class CrowdfundingStatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allMoney;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final TextView totalCount;

  public CrowdfundingStatBinding(@NonNull LinearLayout rootView, @NonNull TextView allMoney,
      @NonNull LinearLayout listView, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.allMoney = allMoney;
    this.listView = listView;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without parent-derived layout params, since no parent is passed.
   */
  @NonNull
  public static CrowdfundingStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdfundingStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_gongchou_tongji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdfundingStatBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // A break leaves id at the failing lookup. With all_money present but list_view absent, the
    // exception names list_view and total_count is never searched.
    missingId: {
      id = R.id.all_money;
      TextView allMoney = ViewBindings.findChildViewById(rootView, id);
      if (allMoney == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new CrowdfundingStatBinding((LinearLayout) rootView, allMoney, listView, totalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
