/*
 * Wraps the layout_self_banzu layout: four LinearLayouts and one TextView under a LinearLayout
 * root. The inflate methods produce the tree and always end in bind. bind finds banzu_cloud,
 * change_project, contacts, contacts_name and zhao_pin in that order and passes them to the
 * constructor, or throws NullPointerException naming the first one absent.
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

public final class LayoutSelfBanzuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Like changeProject, contacts and zhaoPin, this field is typed LinearLayout. bind therefore
   * requires the view under its id to be a LinearLayout, not just any view.
   */
  @NonNull
  public final LinearLayout banzuCloud;

  @NonNull
  public final LinearLayout changeProject;

  @NonNull
  public final LinearLayout contacts;

  @NonNull
  public final TextView contactsName;

  @NonNull
  public final LinearLayout zhaoPin;

  /**
   * Stores the five views without checking them. bind is what guarantees that they come from the
   * same inflated root.
   */
  public LayoutSelfBanzuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout banzuCloud, @NonNull LinearLayout changeProject,
      @NonNull LinearLayout contacts, @NonNull TextView contactsName,
      @NonNull LinearLayout zhaoPin) {
    this.rootView = rootView;
    this.banzuCloud = banzuCloud;
    this.changeProject = changeProject;
    this.contacts = contacts;
    this.contactsName = contactsName;
    this.zhaoPin = zhaoPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelfBanzuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and attaches afterwards, so the method returns the layout root
   * rather than parent. When attachToParent is true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static LayoutSelfBanzuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_self_banzu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelfBanzuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.banzu_cloud;
      LinearLayout banzuCloud = ViewBindings.findChildViewById(rootView, id);
      if (banzuCloud == null) {
        break missingId;
      }

      id = R.id.change_project;
      LinearLayout changeProject = ViewBindings.findChildViewById(rootView, id);
      if (changeProject == null) {
        break missingId;
      }

      id = R.id.contacts;
      LinearLayout contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.contacts_name;
      TextView contactsName = ViewBindings.findChildViewById(rootView, id);
      if (contactsName == null) {
        break missingId;
      }

      id = R.id.zhao_pin;
      LinearLayout zhaoPin = ViewBindings.findChildViewById(rootView, id);
      if (zhaoPin == null) {
        break missingId;
      }

      return new LayoutSelfBanzuBinding((LinearLayout) rootView, banzuCloud, changeProject,
          contacts, contactsName, zhaoPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
