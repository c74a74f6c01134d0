/*
 * Binds the activity_fabu_zhaopin layout, whose root is a FrameLayout, to typed fields for
 * twenty-one required child views. These are seven EditText inputs, eight TextView items, three
 * LinearLayout containers, a FrameLayout, a RecyclerView and a TitleBar. Control runs from either
 * inflate overload to bind, or straight to bind for a tree inflated elsewhere. bind looks the
 * views up in a fixed order and constructs the binding only if all of them are present. A missing
 * view stops the lookups and raises an exception naming it, so a partly filled binding is never
 * returned.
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
import com.nortetec.redhat.widget.TitleBar;

public final class PublishJobBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type; a layout rooted in another view
   * type fails the cast inside bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * This class only holds the RecyclerView reference and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final FrameLayout dataListView;

  /**
   * The seven EditText fields are plain references; this class neither reads nor checks their
   * text.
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

  /**
   * jobTitle refers to a LinearLayout, not a text view; the TextView is the separate jobTitleText
   * lookup.
   */
  @NonNull
  public final LinearLayout jobTitle;

  @NonNull
  public final TextView jobTitleText;

  @NonNull
  public final TextView save;

  @NonNull
  public final TitleBar titleBar;

  /**
   * type0, type1 and type2 come from the IDs type_0, type_1 and type_2; each field's digit matches
   * its ID's suffix.
   */
  @NonNull
  public final TextView type0;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  /**
   * The parameter order matches the call in bind. Many parameters share a type, so swapping two of
   * the same type would still compile but would store the wrong views in those fields.
   */
  public PublishJobBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView dataList, @NonNull FrameLayout dataListView,
      @NonNull EditText editAddress, @NonNull EditText editDanjia, @NonNull EditText editDesc,
      @NonNull EditText editGongchengliang, @NonNull EditText editGongqi,
      @NonNull EditText editPrice, @NonNull EditText editRenshu, @NonNull TextView jiesuanJigong,
      @NonNull TextView jiesuanJijian, @NonNull LinearLayout jigongView,
      @NonNull LinearLayout jijianView, @NonNull LinearLayout jobTitle,
      @NonNull TextView jobTitleText, @NonNull TextView save, @NonNull TitleBar titleBar,
      @NonNull TextView type0, @NonNull TextView type1, @NonNull TextView type2) {
    this.rootView = rootView;
    this.cancel = cancel;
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
    // Returns the root bind received, typed as FrameLayout to match the cast in bind.
    return rootView;
  }

  @NonNull
  public static PublishJobBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's LayoutParams; attach is false
    // here, and the addView below does the attaching. A true attachToParent with a null parent
    // fails at that addView.
    View root = inflater.inflate(R.layout.activity_fabu_zhaopin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static PublishJobBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by resource name.
    int id;
    // A null lookup breaks out of this block with id still set to the ID just tried, so the code
    // after the block can name the missing view. A complete run returns from inside and skips that
    // path.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches the views below rootView rather than rootView itself.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.data_list;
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
      LinearLayout jobTitle = ViewBindings.findChildViewById(rootView, id);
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

      // All twenty-one lookups have succeeded by this point; the FrameLayout cast is the last step
      // that can still fail.
      return new PublishJobBinding((FrameLayout) rootView, cancel, dataList, dataListView,
          editAddress, editDanjia, editDesc, editGongchengliang, editGongqi, editPrice, editRenshu,
          jiesuanJigong, jiesuanJijian, jigongView, jijianView, jobTitle, jobTitleText, save,
          titleBar, type0, type1, type2);
    }
    // The numeric ID is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order and stop at the first null. For example, if both edit_price and
    // save are absent, only edit_price is named, because it is checked before save.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
