/*
 * Wraps the activity_modify_zhaopin layout, whose root is a FrameLayout, in an object exposing
 * twenty required descendants. These are EditText fields, TextViews, a RecyclerView with its
 * FrameLayout container, a TitleBar, a RoundLinearLayout and plain LinearLayouts. The inflate
 * overloads produce the tree and delegate to bind, which resolves the ids in a fixed order and
 * constructs the binding only after all twenty lookups succeed. The binding holds no state beyond
 * these public final view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.RoundLinearLayout;
import com.nortetec.redhat.widget.TitleBar;

public final class ModifyZhaopinBinding implements ViewBinding {
  /**
   * Typed FrameLayout to match the layout's top element. getRoot returns it, and bind obtains it
   * by cast rather than by lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * dataList and dataListView are resolved independently, and bind fails if either id is absent.
   */
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final FrameLayout dataListView;

  /**
   * The seven EditText fields are plain references. This class reads no text from them and checks
   * no content.
   */
  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editDanjia;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editGongchengliang;

  @NonNull
  public final EditText editGongqi;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final EditText editRenshu;

  @NonNull
  public final TextView jiesuanJigong;

  @NonNull
  public final TextView jiesuanJijian;

  @NonNull
  public final LinearLayout jigongView;

  @NonNull
  public final LinearLayout jijianView;

  @NonNull
  public final RoundLinearLayout jobTitle;

  @NonNull
  public final TextView jobTitleText;

  @NonNull
  public final TextView save;

  @NonNull
  public final TitleBar titleBar;

  /**
   * type0, type1 and type2 are three TextViews resolved from type_0, type_1 and type_2. This class
   * holds no selection state among them.
   */
  @NonNull
  public final TextView type0;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  /**
   * The constructor does no checks. Code calling it directly instead of bind must supply non-null
   * views itself.
   */
  public ModifyZhaopinBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView dataList,
      @NonNull FrameLayout dataListView, @NonNull EditText editAddress,
      @NonNull EditText editDanjia, @NonNull EditText editDesc, @NonNull EditText editGongchengliang,
      @NonNull EditText editGongqi, @NonNull EditText editPrice, @NonNull EditText editRenshu,
      @NonNull TextView jiesuanJigong, @NonNull TextView jiesuanJijian,
      @NonNull LinearLayout jigongView, @NonNull LinearLayout jijianView,
      @NonNull RoundLinearLayout jobTitle, @NonNull TextView jobTitleText, @NonNull TextView save,
      @NonNull TitleBar titleBar, @NonNull TextView type0, @NonNull TextView type1,
      @NonNull TextView type2) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.dataListView = dataListView;
    this.editAddress = editAddress;
    this.editDanjia = editDanjia;
    this.editDesc = editDesc;
    this.editGongchengliang = editGongchengliang;
    this.editGongqi = editGongqi;
    this.editPrice = editPrice;
    this.editRenshu = editRenshu;
    this.jiesuanJigong = jiesuanJigong;
    this.jiesuanJijian = jiesuanJijian;
    this.jigongView = jigongView;
    this.jijianView = jijianView;
    this.jobTitle = jobTitle;
    this.jobTitleText = jobTitleText;
    this.save = save;
    this.titleBar = titleBar;
    this.type0 = type0;
    this.type1 = type1;
    this.type2 = type2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyZhaopinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyZhaopinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root, not parent, while parent
    // still provides LayoutParams. Attaching by hand requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_zhaopin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyZhaopinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.data_list;
      // findChildViewById returns whatever type the variable declares. A view found under
      // data_list that is not a RecyclerView therefore throws ClassCastException at this
      // assignment.
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.data_list_view;
      FrameLayout dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.edit_address;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_danjia;
      EditText editDanjia = ViewBindings.findChildViewById(rootView, id);
      if (editDanjia == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      EditText editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.edit_gongchengliang;
      EditText editGongchengliang = ViewBindings.findChildViewById(rootView, id);
      if (editGongchengliang == null) {
        break missingId;
      }

      id = R.id.edit_gongqi;
      EditText editGongqi = ViewBindings.findChildViewById(rootView, id);
      if (editGongqi == null) {
        break missingId;
      }

      id = R.id.edit_price;
      EditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.edit_renshu;
      EditText editRenshu = ViewBindings.findChildViewById(rootView, id);
      if (editRenshu == null) {
        break missingId;
      }

      id = R.id.jiesuan_jigong;
      TextView jiesuanJigong = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanJigong == null) {
        break missingId;
      }

      id = R.id.jiesuan_jijian;
      TextView jiesuanJijian = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanJijian == null) {
        break missingId;
      }

      id = R.id.jigong_view;
      LinearLayout jigongView = ViewBindings.findChildViewById(rootView, id);
      if (jigongView == null) {
        break missingId;
      }

      id = R.id.jijian_view;
      LinearLayout jijianView = ViewBindings.findChildViewById(rootView, id);
      if (jijianView == null) {
        break missingId;
      }

      id = R.id.job_title;
      RoundLinearLayout jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.job_title_text;
      TextView jobTitleText = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleText == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The TitleBar is looked up like any other child, so it must exist inside rootView for bind
      // to succeed.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.type_0;
      TextView type0 = ViewBindings.findChildViewById(rootView, id);
      if (type0 == null) {
        break missingId;
      }

      id = R.id.type_1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type_2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The argument order must match the
      // constructor's parameters exactly: several neighbours share the EditText or TextView type,
      // so a swap would still compile.
      return new ModifyZhaopinBinding((FrameLayout) rootView, dataList, dataListView, editAddress,
          editDanjia, editDesc, editGongchengliang, editGongqi, editPrice, editRenshu, jiesuanJigong,
          jiesuanJijian, jigongView, jijianView, jobTitle, jobTitleText, save, titleBar, type0,
          type1, type2);
    }
    // Example: if type_0 and type_1 exist but type_2 does not, every earlier check passes and id
    // is R.id.type_2. The thrown message names that resource in package:id/type_2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
