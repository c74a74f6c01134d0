package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import v1.c_2;
import v1.d_2;

/**
 * <p>
 * Binding for the activity_pay layout.
 * </p>
 *
 */
public final class PayBinding implements c_2 {
  /**
   * The root is typed LinearLayout because bind casts the layout root to it.
   */
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final TextView addedCount;

  @n0_2
  public final ImageView agree;

  @n0_2
  public final RoundedImageView avatar;

  @n0_2
  public final ImageView back;

  @n0_2
  public final TextView baseCount;

  @n0_2
  public final TextView basePrice;

  @n0_2
  public final TextView baseWarn;

  @n0_2
  public final TextView count;

  @n0_2
  public final TextView countPrice;

  @n0_2
  public final TextView endDate;

  @n0_2
  public final ImageView jia;

  @n0_2
  public final ImageView jian;

  @n0_2
  public final TextView name;

  @n0_2
  public final TextView pay;

  @n0_2
  public final TextView payCount;

  @n0_2
  public final TextView phone;

  @n0_2
  public final TextView projectName;

  @n0_2
  public final TextView ruleName;

  @n0_2
  public final TextView toProtocol;

  @n0_2
  public final TextView totalPrice;

  @n0_2
  public final TextView userPrice;

  @n0_2
  public final TextView userWarn;

  /**
   * No null checks are done here. Most parameters are TextView, so passing two of them in swapped
   * order still compiles but wires the wrong views.
   */
  public PayBinding(@n0_2 LinearLayout rootView, @n0_2 TextView addedCount,
      @n0_2 ImageView agree, @n0_2 RoundedImageView avatar, @n0_2 ImageView back,
      @n0_2 TextView baseCount, @n0_2 TextView basePrice, @n0_2 TextView baseWarn,
      @n0_2 TextView count, @n0_2 TextView countPrice, @n0_2 TextView endDate,
      @n0_2 ImageView jia, @n0_2 ImageView jian, @n0_2 TextView name,
      @n0_2 TextView pay, @n0_2 TextView payCount, @n0_2 TextView phone,
      @n0_2 TextView projectName, @n0_2 TextView ruleName, @n0_2 TextView toProtocol,
      @n0_2 TextView totalPrice, @n0_2 TextView userPrice, @n0_2 TextView userWarn) {
    this.rootView = rootView;
    this.addedCount = addedCount;
    this.agree = agree;
    this.avatar = avatar;
    this.back = back;
    this.baseCount = baseCount;
    this.basePrice = basePrice;
    this.baseWarn = baseWarn;
    this.count = count;
    this.countPrice = countPrice;
    this.endDate = endDate;
    this.jia = jia;
    this.jian = jian;
    this.name = name;
    this.pay = pay;
    this.payCount = payCount;
    this.phone = phone;
    this.projectName = projectName;
    this.ruleName = ruleName;
    this.toProtocol = toProtocol;
    this.totalPrice = totalPrice;
    this.userPrice = userPrice;
    this.userWarn = userWarn;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static PayBinding inflate(@n0_2 LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static PayBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so bind always gets this layout's root. The parent is
    // passed only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static PayBinding bind(@n0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break skips the return and leaves id naming the view that was not found. Lookups run in
    // this order, so the first missing one is reported even if later ones are also absent.
    missingId: {
      id = R.id.added_count;
      TextView addedCount = (TextView) d_2.a(rootView, id);
      if (addedCount == null) {
        break missingId;
      }

      id = R.id.agree;
      ImageView agree = (ImageView) d_2.a(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.avatar;
      // Throws ClassCastException if the view with this id is not a RoundedImageView.
      RoundedImageView avatar = (RoundedImageView) d_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) d_2.a(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_count;
      TextView baseCount = (TextView) d_2.a(rootView, id);
      if (baseCount == null) {
        break missingId;
      }

      id = R.id.base_price;
      TextView basePrice = (TextView) d_2.a(rootView, id);
      if (basePrice == null) {
        break missingId;
      }

      id = R.id.base_warn;
      TextView baseWarn = (TextView) d_2.a(rootView, id);
      if (baseWarn == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) d_2.a(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_price;
      TextView countPrice = (TextView) d_2.a(rootView, id);
      if (countPrice == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = (TextView) d_2.a(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.jia;
      ImageView jia = (ImageView) d_2.a(rootView, id);
      if (jia == null) {
        break missingId;
      }

      id = R.id.jian;
      ImageView jian = (ImageView) d_2.a(rootView, id);
      if (jian == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) d_2.a(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = (TextView) d_2.a(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_count;
      TextView payCount = (TextView) d_2.a(rootView, id);
      if (payCount == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = (TextView) d_2.a(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = (TextView) d_2.a(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.rule_name;
      TextView ruleName = (TextView) d_2.a(rootView, id);
      if (ruleName == null) {
        break missingId;
      }

      id = R.id.to_protocol;
      TextView toProtocol = (TextView) d_2.a(rootView, id);
      if (toProtocol == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = (TextView) d_2.a(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.user_price;
      TextView userPrice = (TextView) d_2.a(rootView, id);
      if (userPrice == null) {
        break missingId;
      }

      id = R.id.user_warn;
      TextView userWarn = (TextView) d_2.a(rootView, id);
      if (userWarn == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. Throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new PayBinding((LinearLayout) rootView, addedCount, agree, avatar, back, baseCount,
          basePrice, baseWarn, count, countPrice, endDate, jia, jian, name, pay, payCount, phone,
          projectName, ruleName, toProtocol, totalPrice, userPrice, userWarn);
    }
    // The message names the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
