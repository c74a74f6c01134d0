/*
 * Gives typed access to the child views of the layout R.layout.activity_add_lingxing_jixie, whose
 * root must be a FrameLayout. Both inflate overloads end in bind, which looks up 75 ids under the
 * root one by one and passes the results to the constructor. bind throws before any binding exists
 * if a lookup fails. Every field is final and is set once in the constructor, so a binding is a
 * fixed set of references to one inflated tree. The only order rule is that the layout must be
 * inflated before binding; bind can also be called directly on a tree that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.apply.ApplyAttachmentEdit;
import com.nortetec.redhat.apply.ApplyAttachmentShow;
import com.nortetec.redhat.widget.RoundTextView;
import com.nortetec.redhat.widget.TitleBar;

/**
 * The references never change after construction, but the views they point to are ordinary mutable
 * Android views, so any state is held by the views and not by this class. Each declared type must
 * match the class, or a superclass of the class, used for that id in the layout, because bind
 * casts each lookup to it.
 */
public final class AddLingxingJixieBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the View it receives to FrameLayout, and getRoot hands
   * this same object back to callers.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The first of the 75 child references. Each one is non-null by construction, because bind
   * reaches the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final LinearLayout addBtnView;

  @NonNull
  public final LinearLayout addJixie;

  @NonNull
  public final TextView addJixieTitle;

  @NonNull
  public final LinearLayout addJixieView;

  @NonNull
  public final LinearLayout baoganGongriView;

  @NonNull
  public final TextView biangengClose;

  @NonNull
  public final LinearLayout biangengList;

  @NonNull
  public final TextView biangengListTitle;

  @NonNull
  public final FrameLayout biangengListView;

  @NonNull
  public final TextView bohui;

  /**
   * bohuiCancel and editTypeCancel are the only two fields typed RoundTextView. Changing that
   * view's class in the layout means changing the field, the constructor parameter and the local
   * in bind together, or the cast fails at bind time.
   */
  @NonNull
  public final RoundTextView bohuiCancel;

  @NonNull
  public final FrameLayout bohuiDialogView;

  @NonNull
  public final TextView bohuiOk;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView download;

  /**
   * The only ApplyAttachmentEdit reference. Its lookup goes through the same generic path as the
   * platform views, so a custom class needs nothing beyond a matching declared type.
   */
  @NonNull
  public final ApplyAttachmentEdit editAttachment;

  @NonNull
  public final EditText editBohui;

  @NonNull
  public final EditText editCustom;

  @NonNull
  public final LinearLayout editCustomView;

  @NonNull
  public final EditText editFashengFangFankui;

  @NonNull
  public final EditText editJiesuanFangshiFankui;

  @NonNull
  public final EditText editJiesuanMoney;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final EditText editType;

  @NonNull
  public final RoundTextView editTypeCancel;

  @NonNull
  public final TextView editTypeOk;

  @NonNull
  public final EditText editYongtu;

  @NonNull
  public final ImageView fashengArrow;

  @NonNull
  public final LinearLayout fashengFangShuomingView;

  @NonNull
  public final TextView fashengText;

  @NonNull
  public final TextView fashengTitle;

  @NonNull
  public final LinearLayout fashengView;

  @NonNull
  public final ImageView fenbaoshangNameArrow;

  @NonNull
  public final TextView fenbaoshangNameText;

  @NonNull
  public final LinearLayout fenbaoshangNameView;

  @NonNull
  public final LinearLayout fenbaoshangView;

  @NonNull
  public final TextView gongqiOrRenshuOk;

  /**
   * The only RecyclerView here. The binding sets no adapter or layout manager on it, so the
   * calling code has to supply both before the list can show any items.
   */
  @NonNull
  public final RecyclerView gongqiOrRenshuRecyclerView;

  @NonNull
  public final FrameLayout gongqiOrRenshuView;

  @NonNull
  public final ImageView gongriArrow;

  @NonNull
  public final TextView gongriText;

  @NonNull
  public final LinearLayout gongriView;

  @NonNull
  public final TextView jieshuShenqing;

  @NonNull
  public final LinearLayout jiesuanFangshiShuomingView;

  @NonNull
  public final TextView jiesuanFangshiTitle;

  @NonNull
  public final ImageView jiesuanFangshiTypeArrow;

  @NonNull
  public final TextView jiesuanFangshiTypeText;

  @NonNull
  public final LinearLayout jiesuanFangshiTypeView;

  @NonNull
  public final EditText jiesuanFormContent;

  /**
   * Typed with android.widget.GridLayout, as imported. The layout must use that class or a
   * subclass, because a GridLayout from another package would fail the cast during bind.
   */
  @NonNull
  public final GridLayout jiesuanFormList;

  @NonNull
  public final LinearLayout jiesuanFormView;

  @NonNull
  public final ImageView jiesuanImageAdd;

  @NonNull
  public final LinearLayout jiesuanView;

  @NonNull
  public final LinearLayout jixieList;

  @NonNull
  public final ImageView liuchengArrow;

  @NonNull
  public final LinearLayout liuchengContainer;

  @NonNull
  public final TextView liuchengText;

  @NonNull
  public final LinearLayout liuchengTypeListView;

  @NonNull
  public final FrameLayout liuchengTypeView;

  @NonNull
  public final LinearLayout liuchengView;

  @NonNull
  public final TextView machineModelText;

  @NonNull
  public final FrameLayout machineModelView;

  @NonNull
  public final TextView modify;

  @NonNull
  public final TextView pass;

  @NonNull
  public final LinearLayout reviewList;

  @NonNull
  public final LinearLayout reviewView;

  @NonNull
  public final TextView save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout shenHeBtnView;

  /**
   * The only ApplyAttachmentShow reference. Like editAttachment, it is found by id and cast to the
   * declared type, with no extra setup done here.
   */
  @NonNull
  public final ApplyAttachmentShow showAttachment;

  /**
   * TitleBar, RoundTextView, ApplyAttachmentEdit and ApplyAttachmentShow come from the app's own
   * widget packages. All other field types are platform or androidx views.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout typeDialogView;

  @NonNull
  public final TextView zhibiaoNei;

  /**
   * Last field. Fields, constructor parameters and bind's lookups all follow the same order, which
   * makes it easier to line the three up when a view is added or removed.
   */
  @NonNull
  public final TextView zhibiaoWai;

  public AddLingxingJixieBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addBtnView,
      @NonNull LinearLayout addJixie, @NonNull TextView addJixieTitle,
      @NonNull LinearLayout addJixieView, @NonNull LinearLayout baoganGongriView,
      @NonNull TextView biangengClose, @NonNull LinearLayout biangengList,
      @NonNull TextView biangengListTitle, @NonNull FrameLayout biangengListView,
      @NonNull TextView bohui, @NonNull RoundTextView bohuiCancel,
      @NonNull FrameLayout bohuiDialogView, @NonNull TextView bohuiOk, @NonNull TextView cancel,
      @NonNull TextView dialogTitle, @NonNull TextView download,
      @NonNull ApplyAttachmentEdit editAttachment, @NonNull EditText editBohui,
      @NonNull EditText editCustom, @NonNull LinearLayout editCustomView,
      @NonNull EditText editFashengFangFankui, @NonNull EditText editJiesuanFangshiFankui,
      @NonNull EditText editJiesuanMoney, @NonNull EditText editTitle, @NonNull EditText editType,
      @NonNull RoundTextView editTypeCancel, @NonNull TextView editTypeOk,
      @NonNull EditText editYongtu, @NonNull ImageView fashengArrow,
      @NonNull LinearLayout fashengFangShuomingView, @NonNull TextView fashengText,
      @NonNull TextView fashengTitle, @NonNull LinearLayout fashengView,
      @NonNull ImageView fenbaoshangNameArrow, @NonNull TextView fenbaoshangNameText,
      @NonNull LinearLayout fenbaoshangNameView, @NonNull LinearLayout fenbaoshangView,
      @NonNull TextView gongqiOrRenshuOk, @NonNull RecyclerView gongqiOrRenshuRecyclerView,
      @NonNull FrameLayout gongqiOrRenshuView, @NonNull ImageView gongriArrow,
      @NonNull TextView gongriText, @NonNull LinearLayout gongriView,
      @NonNull TextView jieshuShenqing, @NonNull LinearLayout jiesuanFangshiShuomingView,
      @NonNull TextView jiesuanFangshiTitle, @NonNull ImageView jiesuanFangshiTypeArrow,
      @NonNull TextView jiesuanFangshiTypeText, @NonNull LinearLayout jiesuanFangshiTypeView,
      @NonNull EditText jiesuanFormContent, @NonNull GridLayout jiesuanFormList,
      @NonNull LinearLayout jiesuanFormView, @NonNull ImageView jiesuanImageAdd,
      @NonNull LinearLayout jiesuanView, @NonNull LinearLayout jixieList,
      @NonNull ImageView liuchengArrow, @NonNull LinearLayout liuchengContainer,
      @NonNull TextView liuchengText, @NonNull LinearLayout liuchengTypeListView,
      @NonNull FrameLayout liuchengTypeView, @NonNull LinearLayout liuchengView,
      @NonNull TextView machineModelText, @NonNull FrameLayout machineModelView,
      @NonNull TextView modify, @NonNull TextView pass, @NonNull LinearLayout reviewList,
      @NonNull LinearLayout reviewView, @NonNull TextView save, @NonNull ScrollView scrollView,
      @NonNull LinearLayout shenHeBtnView, @NonNull ApplyAttachmentShow showAttachment,
      @NonNull TitleBar titleBar, @NonNull FrameLayout typeDialogView, @NonNull TextView zhibiaoNei,
      @NonNull TextView zhibiaoWai) {
    // Plain field assignment: no copying, no listeners and no view changes, so constructing a
    // binding leaves the tree exactly as inflated.
    this.rootView = rootView;
    this.addBtnView = addBtnView;
    this.addJixie = addJixie;
    this.addJixieTitle = addJixieTitle;
    this.addJixieView = addJixieView;
    this.baoganGongriView = baoganGongriView;
    this.biangengClose = biangengClose;
    this.biangengList = biangengList;
    this.biangengListTitle = biangengListTitle;
    this.biangengListView = biangengListView;
    this.bohui = bohui;
    this.bohuiCancel = bohuiCancel;
    this.bohuiDialogView = bohuiDialogView;
    this.bohuiOk = bohuiOk;
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.download = download;
    this.editAttachment = editAttachment;
    this.editBohui = editBohui;
    this.editCustom = editCustom;
    this.editCustomView = editCustomView;
    this.editFashengFangFankui = editFashengFangFankui;
    this.editJiesuanFangshiFankui = editJiesuanFangshiFankui;
    this.editJiesuanMoney = editJiesuanMoney;
    this.editTitle = editTitle;
    this.editType = editType;
    this.editTypeCancel = editTypeCancel;
    this.editTypeOk = editTypeOk;
    this.editYongtu = editYongtu;
    this.fashengArrow = fashengArrow;
    this.fashengFangShuomingView = fashengFangShuomingView;
    this.fashengText = fashengText;
    this.fashengTitle = fashengTitle;
    this.fashengView = fashengView;
    this.fenbaoshangNameArrow = fenbaoshangNameArrow;
    this.fenbaoshangNameText = fenbaoshangNameText;
    this.fenbaoshangNameView = fenbaoshangNameView;
    this.fenbaoshangView = fenbaoshangView;
    this.gongqiOrRenshuOk = gongqiOrRenshuOk;
    this.gongqiOrRenshuRecyclerView = gongqiOrRenshuRecyclerView;
    this.gongqiOrRenshuView = gongqiOrRenshuView;
    this.gongriArrow = gongriArrow;
    this.gongriText = gongriText;
    this.gongriView = gongriView;
    this.jieshuShenqing = jieshuShenqing;
    this.jiesuanFangshiShuomingView = jiesuanFangshiShuomingView;
    this.jiesuanFangshiTitle = jiesuanFangshiTitle;
    this.jiesuanFangshiTypeArrow = jiesuanFangshiTypeArrow;
    this.jiesuanFangshiTypeText = jiesuanFangshiTypeText;
    this.jiesuanFangshiTypeView = jiesuanFangshiTypeView;
    this.jiesuanFormContent = jiesuanFormContent;
    this.jiesuanFormList = jiesuanFormList;
    this.jiesuanFormView = jiesuanFormView;
    this.jiesuanImageAdd = jiesuanImageAdd;
    this.jiesuanView = jiesuanView;
    this.jixieList = jixieList;
    this.liuchengArrow = liuchengArrow;
    this.liuchengContainer = liuchengContainer;
    this.liuchengText = liuchengText;
    this.liuchengTypeListView = liuchengTypeListView;
    this.liuchengTypeView = liuchengTypeView;
    this.liuchengView = liuchengView;
    this.machineModelText = machineModelText;
    this.machineModelView = machineModelView;
    this.modify = modify;
    this.pass = pass;
    this.reviewList = reviewList;
    this.reviewView = reviewView;
    this.save = save;
    this.scrollView = scrollView;
    this.shenHeBtnView = shenHeBtnView;
    this.showAttachment = showAttachment;
    this.titleBar = titleBar;
    this.typeDialogView = typeDialogView;
    this.zhibiaoNei = zhibiaoNei;
    this.zhibiaoWai = zhibiaoWai;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the root's real type
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object bind received as its root, not a wrapper or a copy.
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent, LayoutInflater ignores the root element's
   * layout_* attributes, and the caller must attach the returned root somewhere itself.
   */
  @NonNull
  public static AddLingxingJixieBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToParent false to the three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds it. If attachToParent is true,
   * parent must be non-null, because it is dereferenced at the addView call.
   */
  @NonNull
  public static AddLingxingJixieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater returns the parent rather
    // than the inflated root, and bind would then search the wrong view. A non-null parent still
    // supplies layout params for the root here.
    View root = inflater.inflate(R.layout.activity_add_lingxing_jixie, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated FrameLayout while
    // giving the same end state as attaching during inflation.
    if (attachToParent) {
      // Adds the root as the parent's last child. This happens before bind, so if a lookup then
      // fails, the root is already in the parent when the exception is thrown.
      parent.addView(root);
    }
    // Binding after attachment is harmless, because bind searches only under root and not through
    // the parent.
    return bind(root);
  }

  /**
   * Public, so it also accepts a view inflated elsewhere. The result is valid only if that view
   * carries all 75 ids and its root is a FrameLayout. Returns a new binding on each call, and
   * nothing is cached between calls.
   */
  @NonNull
  public static AddLingxingJixieBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Labelled block: each failed check breaks out of it, skipping the return and landing on the
    // error path below. id still holds the value of the lookup that failed.
    missingId: {
      // id is updated before each lookup rather than after, so it always names the view currently
      // being searched for. The error message depends on this.
      id = R.id.add_btn_view;
      // findChildViewById is generic, so assigning its result to a LinearLayout inserts a cast. A
      // view of another class under this id throws ClassCastException here, not the missing-view
      // exception.
      LinearLayout addBtnView = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this id exists under rootView. No later lookup runs, so
      // only the first missing id is ever reported.
      if (addBtnView == null) {
        break missingId;
      }

      id = R.id.add_jixie;
      LinearLayout addJixie = ViewBindings.findChildViewById(rootView, id);
      if (addJixie == null) {
        break missingId;
      }

      id = R.id.add_jixie_title;
      TextView addJixieTitle = ViewBindings.findChildViewById(rootView, id);
      if (addJixieTitle == null) {
        break missingId;
      }

      id = R.id.add_jixie_view;
      LinearLayout addJixieView = ViewBindings.findChildViewById(rootView, id);
      if (addJixieView == null) {
        break missingId;
      }

      id = R.id.baogan_gongri_view;
      LinearLayout baoganGongriView = ViewBindings.findChildViewById(rootView, id);
      if (baoganGongriView == null) {
        break missingId;
      }

      id = R.id.biangeng_close;
      TextView biangengClose = ViewBindings.findChildViewById(rootView, id);
      if (biangengClose == null) {
        break missingId;
      }

      id = R.id.biangeng_list;
      LinearLayout biangengList = ViewBindings.findChildViewById(rootView, id);
      if (biangengList == null) {
        break missingId;
      }

      id = R.id.biangeng_list_title;
      TextView biangengListTitle = ViewBindings.findChildViewById(rootView, id);
      if (biangengListTitle == null) {
        break missingId;
      }

      id = R.id.biangeng_list_view;
      FrameLayout biangengListView = ViewBindings.findChildViewById(rootView, id);
      if (biangengListView == null) {
        break missingId;
      }

      // Lookups run in the order of their id names, alphabetically. If both bohui and zhibiao_wai
      // were missing, only bohui would be reported, after add_btn_view through biangeng_list_view
      // had all been found.
      id = R.id.bohui;
      TextView bohui = ViewBindings.findChildViewById(rootView, id);
      if (bohui == null) {
        break missingId;
      }

      id = R.id.bohui_cancel;
      RoundTextView bohuiCancel = ViewBindings.findChildViewById(rootView, id);
      if (bohuiCancel == null) {
        break missingId;
      }

      id = R.id.bohui_dialog_view;
      FrameLayout bohuiDialogView = ViewBindings.findChildViewById(rootView, id);
      if (bohuiDialogView == null) {
        break missingId;
      }

      id = R.id.bohui_ok;
      TextView bohuiOk = ViewBindings.findChildViewById(rootView, id);
      if (bohuiOk == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // Custom view classes are found the same way as platform ones. Only the declared type of the
      // local controls which class is expected.
      id = R.id.edit_attachment;
      ApplyAttachmentEdit editAttachment = ViewBindings.findChildViewById(rootView, id);
      if (editAttachment == null) {
        break missingId;
      }

      id = R.id.edit_bohui;
      EditText editBohui = ViewBindings.findChildViewById(rootView, id);
      if (editBohui == null) {
        break missingId;
      }

      id = R.id.edit_custom;
      EditText editCustom = ViewBindings.findChildViewById(rootView, id);
      if (editCustom == null) {
        break missingId;
      }

      id = R.id.edit_custom_view;
      LinearLayout editCustomView = ViewBindings.findChildViewById(rootView, id);
      if (editCustomView == null) {
        break missingId;
      }

      id = R.id.edit_fasheng_fang_fankui;
      EditText editFashengFangFankui = ViewBindings.findChildViewById(rootView, id);
      if (editFashengFangFankui == null) {
        break missingId;
      }

      id = R.id.edit_jiesuan_fangshi_fankui;
      EditText editJiesuanFangshiFankui = ViewBindings.findChildViewById(rootView, id);
      if (editJiesuanFangshiFankui == null) {
        break missingId;
      }

      id = R.id.edit_jiesuan_money;
      EditText editJiesuanMoney = ViewBindings.findChildViewById(rootView, id);
      if (editJiesuanMoney == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.edit_type;
      EditText editType = ViewBindings.findChildViewById(rootView, id);
      if (editType == null) {
        break missingId;
      }

      id = R.id.edit_type_cancel;
      RoundTextView editTypeCancel = ViewBindings.findChildViewById(rootView, id);
      if (editTypeCancel == null) {
        break missingId;
      }

      id = R.id.edit_type_ok;
      TextView editTypeOk = ViewBindings.findChildViewById(rootView, id);
      if (editTypeOk == null) {
        break missingId;
      }

      id = R.id.edit_yongtu;
      EditText editYongtu = ViewBindings.findChildViewById(rootView, id);
      if (editYongtu == null) {
        break missingId;
      }

      id = R.id.fasheng_arrow;
      ImageView fashengArrow = ViewBindings.findChildViewById(rootView, id);
      if (fashengArrow == null) {
        break missingId;
      }

      id = R.id.fasheng_fang_shuoming_view;
      LinearLayout fashengFangShuomingView = ViewBindings.findChildViewById(rootView, id);
      if (fashengFangShuomingView == null) {
        break missingId;
      }

      id = R.id.fasheng_text;
      TextView fashengText = ViewBindings.findChildViewById(rootView, id);
      if (fashengText == null) {
        break missingId;
      }

      id = R.id.fasheng_title;
      TextView fashengTitle = ViewBindings.findChildViewById(rootView, id);
      if (fashengTitle == null) {
        break missingId;
      }

      id = R.id.fasheng_view;
      LinearLayout fashengView = ViewBindings.findChildViewById(rootView, id);
      if (fashengView == null) {
        break missingId;
      }

      id = R.id.fenbaoshang_name_arrow;
      ImageView fenbaoshangNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (fenbaoshangNameArrow == null) {
        break missingId;
      }

      id = R.id.fenbaoshang_name_text;
      TextView fenbaoshangNameText = ViewBindings.findChildViewById(rootView, id);
      if (fenbaoshangNameText == null) {
        break missingId;
      }

      id = R.id.fenbaoshang_name_view;
      LinearLayout fenbaoshangNameView = ViewBindings.findChildViewById(rootView, id);
      if (fenbaoshangNameView == null) {
        break missingId;
      }

      id = R.id.fenbaoshang_view;
      LinearLayout fenbaoshangView = ViewBindings.findChildViewById(rootView, id);
      if (fenbaoshangView == null) {
        break missingId;
      }

      id = R.id.gongqi_or_renshu_ok;
      TextView gongqiOrRenshuOk = ViewBindings.findChildViewById(rootView, id);
      if (gongqiOrRenshuOk == null) {
        break missingId;
      }

      // A RecyclerView found here is returned as it is in the tree. Any adapter it already has,
      // for example when bind is called on a reused view, is left alone.
      id = R.id.gongqi_or_renshu_recycler_view;
      RecyclerView gongqiOrRenshuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gongqiOrRenshuRecyclerView == null) {
        break missingId;
      }

      id = R.id.gongqi_or_renshu_view;
      FrameLayout gongqiOrRenshuView = ViewBindings.findChildViewById(rootView, id);
      if (gongqiOrRenshuView == null) {
        break missingId;
      }

      id = R.id.gongri_arrow;
      ImageView gongriArrow = ViewBindings.findChildViewById(rootView, id);
      if (gongriArrow == null) {
        break missingId;
      }

      id = R.id.gongri_text;
      TextView gongriText = ViewBindings.findChildViewById(rootView, id);
      if (gongriText == null) {
        break missingId;
      }

      id = R.id.gongri_view;
      LinearLayout gongriView = ViewBindings.findChildViewById(rootView, id);
      if (gongriView == null) {
        break missingId;
      }

      id = R.id.jieshu_shenqing;
      TextView jieshuShenqing = ViewBindings.findChildViewById(rootView, id);
      if (jieshuShenqing == null) {
        break missingId;
      }

      id = R.id.jiesuan_fangshi_shuoming_view;
      LinearLayout jiesuanFangshiShuomingView = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanFangshiShuomingView == null) {
        break missingId;
      }

      id = R.id.jiesuan_fangshi_title;
      TextView jiesuanFangshiTitle = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanFangshiTitle == null) {
        break missingId;
      }

      id = R.id.jiesuan_fangshi_type_arrow;
      ImageView jiesuanFangshiTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanFangshiTypeArrow == null) {
        break missingId;
      }

      id = R.id.jiesuan_fangshi_type_text;
      TextView jiesuanFangshiTypeText = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanFangshiTypeText == null) {
        break missingId;
      }

      id = R.id.jiesuan_fangshi_type_view;
      LinearLayout jiesuanFangshiTypeView = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanFangshiTypeView == null) {
        break missingId;
      }

      id = R.id.jiesuan_form_content;
      EditText jiesuanFormContent = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanFormContent == null) {
        break missingId;
      }

      // The local's type decides the cast, so this line, the field and the constructor parameter
      // must all name the same GridLayout class.
      id = R.id.jiesuan_form_list;
      GridLayout jiesuanFormList = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanFormList == null) {
        break missingId;
      }

      id = R.id.jiesuan_form_view;
      LinearLayout jiesuanFormView = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanFormView == null) {
        break missingId;
      }

      id = R.id.jiesuan_image_add;
      ImageView jiesuanImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanImageAdd == null) {
        break missingId;
      }

      id = R.id.jiesuan_view;
      LinearLayout jiesuanView = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanView == null) {
        break missingId;
      }

      id = R.id.jixie_list;
      LinearLayout jixieList = ViewBindings.findChildViewById(rootView, id);
      if (jixieList == null) {
        break missingId;
      }

      id = R.id.liucheng_arrow;
      ImageView liuchengArrow = ViewBindings.findChildViewById(rootView, id);
      if (liuchengArrow == null) {
        break missingId;
      }

      id = R.id.liucheng_container;
      LinearLayout liuchengContainer = ViewBindings.findChildViewById(rootView, id);
      if (liuchengContainer == null) {
        break missingId;
      }

      id = R.id.liucheng_text;
      TextView liuchengText = ViewBindings.findChildViewById(rootView, id);
      if (liuchengText == null) {
        break missingId;
      }

      id = R.id.liucheng_type_list_view;
      LinearLayout liuchengTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (liuchengTypeListView == null) {
        break missingId;
      }

      id = R.id.liucheng_type_view;
      FrameLayout liuchengTypeView = ViewBindings.findChildViewById(rootView, id);
      if (liuchengTypeView == null) {
        break missingId;
      }

      id = R.id.liucheng_view;
      LinearLayout liuchengView = ViewBindings.findChildViewById(rootView, id);
      if (liuchengView == null) {
        break missingId;
      }

      id = R.id.machine_model_text;
      TextView machineModelText = ViewBindings.findChildViewById(rootView, id);
      if (machineModelText == null) {
        break missingId;
      }

      id = R.id.machine_model_view;
      FrameLayout machineModelView = ViewBindings.findChildViewById(rootView, id);
      if (machineModelView == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.pass;
      TextView pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.review_list;
      LinearLayout reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.review_view;
      LinearLayout reviewView = ViewBindings.findChildViewById(rootView, id);
      if (reviewView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shen_he_btn_view;
      LinearLayout shenHeBtnView = ViewBindings.findChildViewById(rootView, id);
      if (shenHeBtnView == null) {
        break missingId;
      }

      id = R.id.show_attachment;
      ApplyAttachmentShow showAttachment = ViewBindings.findChildViewById(rootView, id);
      if (showAttachment == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.type_dialog_view;
      FrameLayout typeDialogView = ViewBindings.findChildViewById(rootView, id);
      if (typeDialogView == null) {
        break missingId;
      }

      id = R.id.zhibiao_nei;
      TextView zhibiaoNei = ViewBindings.findChildViewById(rootView, id);
      if (zhibiaoNei == null) {
        break missingId;
      }

      // Last of the 75 lookups. Getting past this check means every required view was found, and
      // control falls through to the constructor call.
      id = R.id.zhibiao_wai;
      TextView zhibiaoWai = ViewBindings.findChildViewById(rootView, id);
      if (zhibiaoWai == null) {
        break missingId;
      }

      // The only way a binding is created inside bind. The cast throws ClassCastException if
      // rootView is not a FrameLayout, even after all child lookups succeeded. Arguments must stay
      // in the constructor's parameter order.
      return new AddLingxingJixieBinding((FrameLayout) rootView, addBtnView, addJixie,
          addJixieTitle, addJixieView, baoganGongriView, biangengClose, biangengList,
          biangengListTitle, biangengListView, bohui, bohuiCancel, bohuiDialogView, bohuiOk, cancel,
          dialogTitle, download, editAttachment, editBohui, editCustom, editCustomView,
          editFashengFangFankui, editJiesuanFangshiFankui, editJiesuanMoney, editTitle, editType,
          editTypeCancel, editTypeOk, editYongtu, fashengArrow, fashengFangShuomingView,
          fashengText, fashengTitle, fashengView, fenbaoshangNameArrow, fenbaoshangNameText,
          fenbaoshangNameView, fenbaoshangView, gongqiOrRenshuOk, gongqiOrRenshuRecyclerView,
          gongqiOrRenshuView, gongriArrow, gongriText, gongriView, jieshuShenqing,
          jiesuanFangshiShuomingView, jiesuanFangshiTitle, jiesuanFangshiTypeArrow,
          jiesuanFangshiTypeText, jiesuanFangshiTypeView, jiesuanFormContent, jiesuanFormList,
          jiesuanFormView, jiesuanImageAdd, jiesuanView, jixieList, liuchengArrow, liuchengContainer,
          liuchengText, liuchengTypeListView, liuchengTypeView, liuchengView, machineModelText,
          machineModelView, modify, pass, reviewList, reviewView, save, scrollView, shenHeBtnView,
          showAttachment, titleBar, typeDialogView, zhibiaoNei, zhibiaoWai);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns it
    // into the package:type/entry form, for example ending in id/bohui, so the message names the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resolved name appended, so a missing view fails at bind
    // time rather than at some later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
