/*
 * Binds the FrameLayout root of item_apply_type_20 and twelve of its children to final fields for
 * direct use. inflate builds the tree and passes the root to bind. bind looks up each child by id
 * and either constructs the binding with all of them or throws a NullPointerException naming the
 * first id it could not find. The lookups and the constructor share the same fixed order, so a
 * field-to-argument mix-up would misplace views silently wherever adjacent types match.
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

public final class ApplyTypeBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to FrameLayout, so this layout's root must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout customList;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView obj;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final TextView state;

  /**
   * Copies each argument into its field. Many adjacent parameters are TextView, such as money,
   * name, number, number2 and obj, so swapping two of them would still compile.
   */
  public ApplyTypeBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout customList, @NonNull TextView date, @NonNull RelativeLayout header,
      @NonNull TextView money, @NonNull TextView name, @NonNull TextView number,
      @NonNull TextView number2, @NonNull TextView obj, @NonNull TextView projectName,
      @NonNull ImageView redPoint, @NonNull TextView state) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.customList = customList;
    this.date = date;
    this.header = header;
    this.money = money;
    this.name = name;
    this.number = number;
    this.number2 = number2;
    this.obj = obj;
    this.projectName = projectName;
    this.redPoint = redPoint;
    this.state = state;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout handed to bind, which is the parent of all the other fields.
    return rootView;
  }

  @NonNull
  public static ApplyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the new root. parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.item_apply_type_20, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyTypeBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one ends the search with its id.
    int id;
    // The labelled block's break skips construction. id is left at the id whose lookup failed.
    missingId: {
      id = R.id.avatar;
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

      // The resource id number_2 fills the field number2.
      id = R.id.number_2;
      TextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.obj;
      TextView obj = ViewBindings.findChildViewById(rootView, id);
      if (obj == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      // red_point must resolve to an ImageView; a view of an unrelated class with this id would
      // fail the implicit cast.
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

      // Reached only when none of the twelve lookups returned null.
      return new ApplyTypeBinding((FrameLayout) rootView, avatar, customList, date, header, money,
          name, number, number2, obj, projectName, redPoint, state);
    }
    // Builds the message from the resource name of id, in the package:id/entry form, so it names
    // the exact child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
