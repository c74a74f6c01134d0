/*
 * Binds the item_li_chang layout, a LinearLayout holding one RoundedImageView and five TextViews,
 * into final fields. inflate creates the view tree, optionally attaches it to a parent, then hands
 * it to bind. bind checks each of the six child ids in a fixed order and builds the instance only
 * when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLiChangBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView liChangDate;

  @NonNull
  public final TextView liChangText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  public ItemLiChangBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView job, @NonNull TextView liChangDate, @NonNull TextView liChangText,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.job = job;
    this.liChangDate = liChangDate;
    this.liChangText = liChangText;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiChangBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless, unattached inflate; the root then carries no layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiChangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_li_chang, parent, false);
    if (attachToParent) {
      // attachToParent may only be true when parent is non-null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiChangBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read only after the labeled block is left early, so
    // it always names the lookup that returned null.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.li_chang_date;
      TextView liChangDate = ViewBindings.findChildViewById(rootView, id);
      if (liChangDate == null) {
        break missingId;
      }

      id = R.id.li_chang_text;
      TextView liChangText = ViewBindings.findChildViewById(rootView, id);
      if (liChangText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemLiChangBinding((LinearLayout) rootView, avatar, job, liChangDate, liChangText,
          name, phone);
    }
    // getResourceName turns the numeric id into its package:type/entry form, e.g. ending in
    // id/li_chang_date, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
