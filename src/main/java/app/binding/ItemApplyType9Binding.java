/*
 * Holds typed references to the ten child views of the item_apply_type_9 layout under its
 * FrameLayout root: a RoundedImageView, a LinearLayout, a RelativeLayout, an ImageView and six
 * TextViews. Both inflate methods pass the freshly inflated tree into bind, and bind can also be
 * called alone on a tree inflated elsewhere. Bind looks up the ten ids in a fixed order and either
 * builds the binding from all of them or throws, so an instance never holds a partial set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding for {@link android.widget.FrameLayout} XML root views.
 *
 * <p>References to child views are declared as public, final fields on the binding class.
 *
 * <p>Layout Contents:
 * <ul>
 *   <li>Root view: {@link android.widget.FrameLayout}</li>
 *   <li><code>@id/avatar</code>:
 *     View type {@link com.makeramen.roundedimageview.RoundedImageView}</li>
 *   <li><code>@id/custom_list</code>:
 *     View type {@link android.widget.LinearLayout}</li>
 *   <li><code>@id/date</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/header</code>:
 *     View type {@link android.widget.RelativeLayout}</li>
 *   <li><code>@id/money</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/name</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/number</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/reason</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/red_point</code>:
 *     View type {@link android.widget.ImageView}</li>
 *   <li><code>@id/state</code>:
 *     View type {@link android.widget.TextView}</li>
 * </ul>
 */
public final class ItemApplyType9Binding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout, and the value getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout customList;

  @NonNull
  public final TextView date;

  /**
   * Typed as RelativeLayout, so if the layout's header element becomes another class, bind fails
   * with ClassCastException rather than returning null.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView reason;

  /**
   * Resolved by id like every other field, so it must exist in the layout even when it is never
   * shown.
   */
  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final TextView state;

  /**
   * Arguments follow the alphabetical order of the ids, which matches the lookup order in bind.
   * Reordering the parameters means changing the call at the end of bind to match, because several
   * neighbours share the TextView type and the compiler will not catch a swap.
   */
  public ItemApplyType9Binding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout customList, @NonNull TextView date,
      @NonNull RelativeLayout header, @NonNull TextView money, @NonNull TextView name,
      @NonNull TextView number, @NonNull TextView reason, @NonNull ImageView redPoint,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.customList = customList;
    this.date = date;
    this.header = header;
    this.money = money;
    this.name = name;
    this.number = number;
    this.reason = reason;
    this.redPoint = redPoint;
    this.state = state;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyType9Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so root layout attributes from the XML are not applied and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyType9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses the parent for layout params; the view is
    // attached below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_apply_type_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyType9Binding bind(@NonNull View rootView) {
    // Looks up every child view in order; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still set;
    // for example, if avatar, custom_list and date exist but header does not, id holds R.id.header
    // when the block is left.
    missingId: {
      id = R.id.avatar;
      // Searches the children of rootView and their descendants; if rootView is not a ViewGroup,
      // this returns null and the first id is reported missing.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.custom_list;
      LinearLayout customList = ViewBindings.findChildViewById(rootView, id);
      if (customList == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException when the
      // root is not a FrameLayout.
      return new ItemApplyType9Binding((FrameLayout) rootView, avatar, customList, date, header,
          money, name, number, reason, redPoint, state);
    }
    // getResourceName turns the failed id into a package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
