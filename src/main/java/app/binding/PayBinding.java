/*
 * Binds the activity_pay layout, whose root is a LinearLayout, to twenty-two typed child
 * references. bind checks the children one at a time in alphabetical order of their id names,
 * casting each to TextView, ImageView or RoundedImageView. It builds the binding only if each one
 * is present; otherwise it throws with the first absent id. The inflate overloads inflate the
 * layout and delegate to bind, and the object then just exposes the views through its fields and
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * <p>
 * Binding for the activity_pay layout.
 * </p>
 *
 */
public final class PayBinding implements ViewBinding {
  /**
   * Root of the inflated layout; unlike the FrameLayout roots of several other bindings here it is
   * a LinearLayout, and bind's cast fails with ClassCastException for any other root type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addedCount;

  @NonNull
  public final ImageView agree;

  /**
   * The only child that must be a RoundedImageView; a plain ImageView under id avatar would fail
   * the cast in bind.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView baseCount;

  @NonNull
  public final TextView basePrice;

  @NonNull
  public final TextView baseWarn;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView countPrice;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ImageView jia;

  @NonNull
  public final ImageView jian;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView payCount;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView ruleName;

  @NonNull
  public final TextView toProtocol;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView userPrice;

  @NonNull
  public final TextView userWarn;

  /**
   * Twenty-three parameters, seventeen of them TextView, so the compiler cannot catch two of them
   * being swapped; keep the argument list in bind and this signature in the same order.
   */
  public PayBinding(@NonNull LinearLayout rootView, @NonNull TextView addedCount,
      @NonNull ImageView agree, @NonNull RoundedImageView avatar, @NonNull ImageView back,
      @NonNull TextView baseCount, @NonNull TextView basePrice, @NonNull TextView baseWarn,
      @NonNull TextView count, @NonNull TextView countPrice, @NonNull TextView endDate,
      @NonNull ImageView jia, @NonNull ImageView jian, @NonNull TextView name,
      @NonNull TextView pay, @NonNull TextView payCount, @NonNull TextView phone,
      @NonNull TextView projectName, @NonNull TextView ruleName, @NonNull TextView toProtocol,
      @NonNull TextView totalPrice, @NonNull TextView userPrice, @NonNull TextView userWarn) {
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
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override: callers get the root as a LinearLayout without casting, while code
    // holding a ViewBinding still sees a View.
    return rootView;
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root's own layout attributes have no container
    // to build params from and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done below so bind
    // receives the layout root itself rather than the parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is fine unless attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.added_count;
      // Each id is assigned before its lookup so that, on a break, id names exactly the view that
      // was not found.
      TextView addedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addedCount == null) {
        break missingId;
      }

      id = R.id.agree;
      ImageView agree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_count;
      TextView baseCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baseCount == null) {
        break missingId;
      }

      id = R.id.base_price;
      TextView basePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (basePrice == null) {
        break missingId;
      }

      id = R.id.base_warn;
      TextView baseWarn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baseWarn == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_price;
      TextView countPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countPrice == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.jia;
      ImageView jia = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (jia == null) {
        break missingId;
      }

      id = R.id.jian;
      ImageView jian = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (jian == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_count;
      TextView payCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payCount == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.rule_name;
      TextView ruleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ruleName == null) {
        break missingId;
      }

      id = R.id.to_protocol;
      TextView toProtocol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toProtocol == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.user_price;
      TextView userPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userPrice == null) {
        break missingId;
      }

      id = R.id.user_warn;
      TextView userWarn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userWarn == null) {
        break missingId;
      }

      // Only reached when all twenty-two lookups returned a view; the root cast to LinearLayout
      // happens here, after the children are found.
      return new PayBinding((LinearLayout) rootView, addedCount, agree, avatar, back, baseCount,
          basePrice, baseWarn, count, countPrice, endDate, jia, jian, name, pay, payCount, phone,
          projectName, ruleName, toProtocol, totalPrice, userPrice, userWarn);
    }
    // Resources.getResourceName gives a package:type/entry string. For example, with agree and jia
    // both absent, agree is hit first in the lookup order and the message ends in id/agree, while
    // jia goes unreported until agree is present.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is what callers see for a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
