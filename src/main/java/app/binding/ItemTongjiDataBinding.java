/*
 * Wraps the item_tongji_data layout: a LinearLayout root holding two TextViews. inflate builds the
 * tree and hands the root to bind, which finds data_1 and then data_2 and passes both to the
 * constructor. Either a missing view or a root that is not a LinearLayout makes binding fail with
 * an exception.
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

public final class ItemTongjiDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView data1;

  @NonNull
  public final TextView data2;

  public ItemTongjiDataBinding(@NonNull LinearLayout rootView, @NonNull TextView data1,
      @NonNull TextView data2) {
    this.rootView = rootView;
    this.data1 = data1;
    this.data2 = data2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root's layout_ attributes have no parent to
   * resolve against.
   */
  @NonNull
  public static ItemTongjiDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Attachment is done by addView after
   * inflating, so the value returned is still the layout's own root.
   */
  @NonNull
  public static ItemTongjiDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tongji_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are checked in order: data_1 first. If both are missing, only data_1 is named in the
   * message, because the block is left at the first failure.
   */
  @NonNull
  public static ItemTongjiDataBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.data_1;
      TextView data1 = ViewBindings.findChildViewById(rootView, id);
      if (data1 == null) {
        break missingId;
      }

      id = R.id.data_2;
      TextView data2 = ViewBindings.findChildViewById(rootView, id);
      if (data2 == null) {
        break missingId;
      }

      return new ItemTongjiDataBinding((LinearLayout) rootView, data1, data2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
