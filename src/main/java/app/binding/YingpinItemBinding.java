/*
 * Binds the item_yingpin layout, a LinearLayout root, to eight typed final fields. The fields are
 * an actionView LinearLayout, an avatar RoundedImageView, buyNo and buyYes TextViews, a callPhone
 * ImageView, and countText, nameText and resultText TextViews. The inflate overloads create the
 * tree and pass it to bind. bind resolves the ids in a fixed order and returns the binding, or
 * throws, naming the first missing id. Three field names differ from their ids, which matters when
 * matching a field to the layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class YingpinItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView buyNo;

  @NonNull
  public final TextView buyYes;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView resultText;

  /**
   * Takes the eight children after the root in bind's lookup order; nothing is checked here.
   */
  public YingpinItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionView,
      @NonNull RoundedImageView avatar, @NonNull TextView buyNo, @NonNull TextView buyYes,
      @NonNull ImageView callPhone, @NonNull TextView countText, @NonNull TextView nameText,
      @NonNull TextView resultText) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.avatar = avatar;
    this.buyNo = buyNo;
    this.buyYes = buyYes;
    this.callPhone = callPhone;
    this.countText = countText;
    this.nameText = nameText;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YingpinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YingpinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params, so the returned view is the LinearLayout root.
    // It is added to parent by hand when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_yingpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YingpinItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Ids are tried from action_view to result; a null result breaks out with id naming the failed
    // lookup. For example, if buy_no is found but buy_yes is not, the later views are never
    // searched and buy_yes is reported.
    missingId: {
      id = R.id.action_view;
      LinearLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buy_no;
      TextView buyNo = ViewBindings.findChildViewById(rootView, id);
      if (buyNo == null) {
        break missingId;
      }

      id = R.id.buy_yes;
      TextView buyYes = ViewBindings.findChildViewById(rootView, id);
      if (buyYes == null) {
        break missingId;
      }

      id = R.id.call_phone;
      ImageView callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      // countText is found under R.id.count, nameText under R.id.name and resultText under
      // R.id.result, so renaming a field does not rename the id in the layout.
      id = R.id.count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.result;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast needs rootView to be a LinearLayout.
      return new YingpinItemBinding((LinearLayout) rootView, actionView, avatar, buyNo, buyYes,
          callPhone, countText, nameText, resultText);
    }
    // Maps the failed id back to its resource name, so the exception names the id as written in
    // the layout, such as count rather than countText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
