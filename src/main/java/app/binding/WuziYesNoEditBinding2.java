/*
 * Binds the layout_wuzi_yes_no_edit_4 layout, holding its title and its yes, no and not need
 * TextViews under a LinearLayout root. inflate builds the tree and hands its root to bind. bind
 * resolves the four children by ID and either returns a binding or throws, naming the first view
 * it could not find.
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

public final class WuziYesNoEditBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView notNeed;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  /**
   * Assigns the four TextViews by parameter position; since they share one type, the compiler
   * cannot catch a swapped yes and no.
   */
  public WuziYesNoEditBinding2(@NonNull LinearLayout rootView, @NonNull TextView no,
      @NonNull TextView notNeed, @NonNull TextView title, @NonNull TextView yes) {
    this.rootView = rootView;
    this.no = no;
    this.notNeed = notNeed;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WuziYesNoEditBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuziYesNoEditBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout's size attributes apply, while attachment is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.layout_wuzi_yes_no_edit_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuziYesNoEditBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order no, notNeed, title, yes; the first null breaks out here, and the ID
    // then held is reported.
    missingId: {
      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.not_need;
      TextView notNeed = ViewBindings.findChildViewById(rootView, id);
      if (notNeed == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new WuziYesNoEditBinding2((LinearLayout) rootView, no, notNeed, title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example one ending in
    // id/title when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
