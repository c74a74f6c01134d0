/*
 * Holds typed references to the nine required children of the item_gongxu_yanshou layout under a
 * LinearLayout root, among them a nested RecyclerView, a RelativeLayout header and several
 * TextViews. inflate builds the tree and delegates to bind, which checks the children in a fixed
 * order and stops at the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGongxuYanshouBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RecyclerView childListView;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wuziId;

  /**
   * Stores its arguments as given, with no null checks. Callers that skip bind must supply every
   * view themselves, and a null passed here surfaces later as a NullPointerException on use.
   */
  public ItemGongxuYanshouBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull RecyclerView childListView,
      @NonNull TextView createDate, @NonNull TextView date, @NonNull RelativeLayout header,
      @NonNull TextView name, @NonNull TextView state, @NonNull TextView title,
      @NonNull TextView wuziId) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.childListView = childListView;
    this.createDate = createDate;
    this.date = date;
    this.header = header;
    this.name = name;
    this.state = state;
    this.title = title;
    this.wuziId = wuziId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGongxuYanshouBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams, so the container
    // that later adds getRoot() supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGongxuYanshouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get LayoutParams of the parent's type
    // without being added, and keeps the return value the root rather than parent.
    View root = inflater.inflate(R.layout.item_gongxu_yanshou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGongxuYanshouBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while the
    // success path returns from inside.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.child_list_view;
      RecyclerView childListView = ViewBindings.findChildViewById(rootView, id);
      if (childListView == null) {
        break missingId;
      }

      id = R.id.create_date;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wuzi_id;
      TextView wuziId = ViewBindings.findChildViewById(rootView, id);
      if (wuziId == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. Any other root type throws ClassCastException
      // here, after all nine lookups have succeeded.
      return new ItemGongxuYanshouBinding((LinearLayout) rootView, avatar, childListView,
          createDate, date, header, name, state, title, wuziId);
    }
    // Example: if header and name are both missing, avatar through date are found, the header
    // lookup breaks first, and the message reports header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
