/*
 * Binds the item_my_gongchou layout, a RelativeLayout holding two required TextViews, to final
 * fields. inflate creates the views, and bind finds month first, then month_money, throwing with
 * the missing ID's name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ItemMyGongchouBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView monthMoney;

  public ItemMyGongchouBinding(@NonNull RelativeLayout rootView, @NonNull TextView month,
      @NonNull TextView monthMoney) {
    this.rootView = rootView;
    this.month = month;
    this.monthMoney = monthMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGongchouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGongchouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind always receives the inflated RelativeLayout root, not
    // the parent.
    View root = inflater.inflate(R.layout.item_my_gongchou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGongchouBinding bind(@NonNull View rootView) {
    int id;
    // With month present and month_money absent, id is left at R.id.month_money and the message
    // names it.
    missingId: {
      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_money;
      TextView monthMoney = ViewBindings.findChildViewById(rootView, id);
      if (monthMoney == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemMyGongchouBinding((RelativeLayout) rootView, month, monthMoney);
    }
    // The resource name makes the error readable; an unknown ID throws Resources.NotFoundException
    // from this call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
