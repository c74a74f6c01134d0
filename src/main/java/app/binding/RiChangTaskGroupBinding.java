/*
 * Binds item_ri_chang_task_group, a LinearLayout row with an arrow image, a RoundedImageView
 * avatar, index and name texts, and a nested LinearLayout named listView. inflate creates the row
 * and passes it to bind, which looks up the five children in order and hands them to the
 * constructor. bind can also wrap a row view that was inflated earlier.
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

public final class RiChangTaskGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView index;

  /**
   * Despite its name this field is a LinearLayout, not a list widget; the binding only holds the
   * reference.
   */
  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final TextView name;

  public RiChangTaskGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull RoundedImageView avatar, @NonNull TextView index, @NonNull LinearLayout listView,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.avatar = avatar;
    this.index = index;
    this.listView = listView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiChangTaskGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiChangTaskGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false. When attachToParent is true the row is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_ri_chang_task_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiChangTaskGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go arrow, avatar, index, list_view, name. If, say, index and name are both absent,
    // the break happens at index and only that id is reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All five views were found; the cast fixes the root type to LinearLayout.
      return new RiChangTaskGroupBinding((LinearLayout) rootView, arrow, avatar, index, listView,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
