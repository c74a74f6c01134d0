/*
 * Keeps final references to the fourteen children of the item_add_gongzhong layout and its
 * LinearLayout root. Control runs from inflate, which builds the view tree, to bind, which fetches
 * each child by id and then calls the constructor. If a lookup fails, bind reports the resource
 * name of the first absent id in its fixed lookup order and builds nothing. Fields are never
 * reassigned, so the binding always refers to the tree it was created from. The child types
 * include RoundLinearLayout and RoundView alongside the standard widgets.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.RoundLinearLayout;
import com.nortetec.redhat.widget.RoundView;

public final class AddGongzhongBinding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout inside bind after every child has been found.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView countIcon;

  @NonNull
  public final TextView countName;

  @NonNull
  public final RoundLinearLayout countView;

  @NonNull
  public final LinearLayout deleteFankuiView;

  @NonNull
  public final ImageView deleteGongzhong;

  @NonNull
  public final RoundView deleteMask;

  @NonNull
  public final EditText editDeleteFankui;

  @NonNull
  public final EditText editGongzhongFankui;

  @NonNull
  public final LinearLayout fankuiView;

  @NonNull
  public final LinearLayout gongzhongFankuiView;

  @NonNull
  public final ImageView gongzhongIcon;

  @NonNull
  public final TextView gongzhongName;

  @NonNull
  public final RoundLinearLayout gongzhongView;

  @NonNull
  public final TextView title;

  /**
   * Assigns each argument to the field of the same name with no null or type check. bind is the
   * path that guarantees all fourteen are present.
   */
  public AddGongzhongBinding(@NonNull LinearLayout rootView, @NonNull ImageView countIcon,
      @NonNull TextView countName, @NonNull RoundLinearLayout countView,
      @NonNull LinearLayout deleteFankuiView, @NonNull ImageView deleteGongzhong,
      @NonNull RoundView deleteMask, @NonNull EditText editDeleteFankui,
      @NonNull EditText editGongzhongFankui, @NonNull LinearLayout fankuiView,
      @NonNull LinearLayout gongzhongFankuiView, @NonNull ImageView gongzhongIcon,
      @NonNull TextView gongzhongName, @NonNull RoundLinearLayout gongzhongView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.countIcon = countIcon;
    this.countName = countName;
    this.countView = countView;
    this.deleteFankuiView = deleteFankuiView;
    this.deleteGongzhong = deleteGongzhong;
    this.deleteMask = deleteMask;
    this.editDeleteFankui = editDeleteFankui;
    this.editGongzhongFankui = editGongzhongFankui;
    this.fankuiView = fankuiView;
    this.gongzhongFankuiView = gongzhongFankuiView;
    this.gongzhongIcon = gongzhongIcon;
    this.gongzhongName = gongzhongName;
    this.gongzhongView = gongzhongView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the root passed to bind, which holds every child field below it.
    return rootView;
  }

  @NonNull
  public static AddGongzhongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGongzhongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent but does not let the inflater attach. The root still gets layout params
    // derived from parent, and the call returns the inflated root rather than parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.item_add_gongzhong, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGongzhongBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one ends the search with its id.
    int id;
    // A failed lookup breaks out of this block, skipping the return and leaving id set to the id
    // that was not found.
    missingId: {
      id = R.id.count_icon;
      // findChildViewById is generic, so the result is cast to the declared type. A view with the
      // right id but a different class therefore ends in ClassCastException rather than the
      // missing-view exception.
      ImageView countIcon = ViewBindings.findChildViewById(rootView, id);
      if (countIcon == null) {
        break missingId;
      }

      id = R.id.count_name;
      TextView countName = ViewBindings.findChildViewById(rootView, id);
      if (countName == null) {
        break missingId;
      }

      id = R.id.count_view;
      // Needs a RoundLinearLayout under count_view; any other class with this id fails the cast.
      RoundLinearLayout countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.delete_fankui_view;
      LinearLayout deleteFankuiView = ViewBindings.findChildViewById(rootView, id);
      if (deleteFankuiView == null) {
        break missingId;
      }

      id = R.id.delete_gongzhong;
      ImageView deleteGongzhong = ViewBindings.findChildViewById(rootView, id);
      if (deleteGongzhong == null) {
        break missingId;
      }

      id = R.id.delete_mask;
      // The lookup for delete_mask must yield a RoundView.
      RoundView deleteMask = ViewBindings.findChildViewById(rootView, id);
      if (deleteMask == null) {
        break missingId;
      }

      id = R.id.edit_delete_fankui;
      EditText editDeleteFankui = ViewBindings.findChildViewById(rootView, id);
      if (editDeleteFankui == null) {
        break missingId;
      }

      id = R.id.edit_gongzhong_fankui;
      EditText editGongzhongFankui = ViewBindings.findChildViewById(rootView, id);
      if (editGongzhongFankui == null) {
        break missingId;
      }

      id = R.id.fankui_view;
      LinearLayout fankuiView = ViewBindings.findChildViewById(rootView, id);
      if (fankuiView == null) {
        break missingId;
      }

      id = R.id.gongzhong_fankui_view;
      LinearLayout gongzhongFankuiView = ViewBindings.findChildViewById(rootView, id);
      if (gongzhongFankuiView == null) {
        break missingId;
      }

      id = R.id.gongzhong_icon;
      ImageView gongzhongIcon = ViewBindings.findChildViewById(rootView, id);
      if (gongzhongIcon == null) {
        break missingId;
      }

      id = R.id.gongzhong_name;
      TextView gongzhongName = ViewBindings.findChildViewById(rootView, id);
      if (gongzhongName == null) {
        break missingId;
      }

      id = R.id.gongzhong_view;
      RoundLinearLayout gongzhongView = ViewBindings.findChildViewById(rootView, id);
      if (gongzhongView == null) {
        break missingId;
      }

      // Ids are tried in alphabetical order. If both count_icon and title were missing, only
      // count_icon would be named, because the first failure ends the search.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups return non-null.
      return new AddGongzhongBinding((LinearLayout) rootView, countIcon, countName, countView,
          deleteFankuiView, deleteGongzhong, deleteMask, editDeleteFankui, editGongzhongFankui,
          fankuiView, gongzhongFankuiView, gongzhongIcon, gongzhongName, gongzhongView, title);
    }
    // Converts the id into its package:id/entry name, so the exception text names the layout child
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
