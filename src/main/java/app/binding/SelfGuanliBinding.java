/*
 * Gives typed access to a layout whose LinearLayout root holds thirteen required children: two
 * TextViews and eleven LinearLayouts. inflate creates the tree and passes its root to bind, which
 * resolves the children one by one in the order of their ids, from cloud_text to guanli_zulin.
 * When all are found it returns a holder of final fields. Otherwise it stops at the first gap and
 * throws a NullPointerException carrying that id's resource name.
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

public final class SelfGuanliBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * cloudText and contactsName are the only TextView children; every other field here is a
   * LinearLayout.
   */
  @NonNull
  public final TextView cloudText;

  @NonNull
  public final LinearLayout contacts;

  @NonNull
  public final TextView contactsName;

  /**
   * Each guanli_ field is a LinearLayout that bind only checks for presence; nothing here sets
   * listeners or content on them.
   */
  @NonNull
  public final LinearLayout guanliChangeProject;

  @NonNull
  public final LinearLayout guanliCloud;

  @NonNull
  public final LinearLayout guanliJiesuan;

  @NonNull
  public final LinearLayout guanliPay;

  @NonNull
  public final LinearLayout guanliProjectSetting;

  @NonNull
  public final LinearLayout guanliQianzheng;

  @NonNull
  public final LinearLayout guanliWeekSetting;

  @NonNull
  public final LinearLayout guanliWuzi;

  @NonNull
  public final LinearLayout guanliZhaoPin;

  @NonNull
  public final LinearLayout guanliZulin;

  public SelfGuanliBinding(@NonNull LinearLayout rootView, @NonNull TextView cloudText,
      @NonNull LinearLayout contacts, @NonNull TextView contactsName,
      @NonNull LinearLayout guanliChangeProject, @NonNull LinearLayout guanliCloud,
      @NonNull LinearLayout guanliJiesuan, @NonNull LinearLayout guanliPay,
      @NonNull LinearLayout guanliProjectSetting, @NonNull LinearLayout guanliQianzheng,
      @NonNull LinearLayout guanliWeekSetting, @NonNull LinearLayout guanliWuzi,
      @NonNull LinearLayout guanliZhaoPin, @NonNull LinearLayout guanliZulin) {
    this.rootView = rootView;
    this.cloudText = cloudText;
    this.contacts = contacts;
    this.contactsName = contactsName;
    this.guanliChangeProject = guanliChangeProject;
    this.guanliCloud = guanliCloud;
    this.guanliJiesuan = guanliJiesuan;
    this.guanliPay = guanliPay;
    this.guanliProjectSetting = guanliProjectSetting;
    this.guanliQianzheng = guanliQianzheng;
    this.guanliWeekSetting = guanliWeekSetting;
    this.guanliWuzi = guanliWuzi;
    this.guanliZhaoPin = guanliZhaoPin;
    this.guanliZulin = guanliZulin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to the constructor, the same view bind was called on.
    return rootView;
  }

  @NonNull
  public static SelfGuanliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfGuanliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false uses the parent for layout parameters only. The explicit addView
    // does the attaching, and it fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_self_guanli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfGuanliBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each step sets id before the lookup, so after any break id names exactly the view that was
    // absent. With guanli_pay and guanli_wuzi both missing, guanli_pay is reported and guanli_wuzi
    // is never looked up.
    missingId: {
      id = R.id.cloud_text;
      TextView cloudText = ViewBindings.findChildViewById(rootView, id);
      if (cloudText == null) {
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

      id = R.id.guanli_change_project;
      LinearLayout guanliChangeProject = ViewBindings.findChildViewById(rootView, id);
      if (guanliChangeProject == null) {
        break missingId;
      }

      id = R.id.guanli_cloud;
      LinearLayout guanliCloud = ViewBindings.findChildViewById(rootView, id);
      if (guanliCloud == null) {
        break missingId;
      }

      id = R.id.guanli_jiesuan;
      LinearLayout guanliJiesuan = ViewBindings.findChildViewById(rootView, id);
      if (guanliJiesuan == null) {
        break missingId;
      }

      id = R.id.guanli_pay;
      LinearLayout guanliPay = ViewBindings.findChildViewById(rootView, id);
      if (guanliPay == null) {
        break missingId;
      }

      id = R.id.guanli_project_setting;
      LinearLayout guanliProjectSetting = ViewBindings.findChildViewById(rootView, id);
      if (guanliProjectSetting == null) {
        break missingId;
      }

      id = R.id.guanli_qianzheng;
      LinearLayout guanliQianzheng = ViewBindings.findChildViewById(rootView, id);
      if (guanliQianzheng == null) {
        break missingId;
      }

      id = R.id.guanli_week_setting;
      LinearLayout guanliWeekSetting = ViewBindings.findChildViewById(rootView, id);
      if (guanliWeekSetting == null) {
        break missingId;
      }

      id = R.id.guanli_wuzi;
      LinearLayout guanliWuzi = ViewBindings.findChildViewById(rootView, id);
      if (guanliWuzi == null) {
        break missingId;
      }

      id = R.id.guanli_zhao_pin;
      LinearLayout guanliZhaoPin = ViewBindings.findChildViewById(rootView, id);
      if (guanliZhaoPin == null) {
        break missingId;
      }

      id = R.id.guanli_zulin;
      LinearLayout guanliZulin = ViewBindings.findChildViewById(rootView, id);
      if (guanliZulin == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast then throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new SelfGuanliBinding((LinearLayout) rootView, cloudText, contacts, contactsName,
          guanliChangeProject, guanliCloud, guanliJiesuan, guanliPay, guanliProjectSetting,
          guanliQianzheng, guanliWeekSetting, guanliWuzi, guanliZhaoPin, guanliZulin);
    }
    // getResourceName gives the package:type/entry form, so a missing guanli_zhao_pin yields a
    // message ending in id/guanli_zhao_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
