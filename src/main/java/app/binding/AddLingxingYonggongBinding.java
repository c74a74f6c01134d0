/*
 * Gives typed access to the views of the R.layout.activity_add_lingxing_yonggong layout, so
 * callers can reach each child without their own findViewById calls. Control enters through one of
 * the two inflate overloads or directly through bind; inflate builds the view tree and passes its
 * root to bind. bind looks up each required child id under that root and, when all are present,
 * hands them to the constructor, which stores them in public final fields. If any id is absent,
 * bind throws rather than return a partly filled binding, so an instance that bind returns holds
 * no null view reference.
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
 * Every field is final and assigned once in the constructor, so the object does not change after
 * creation. A view added, removed, renamed or retyped in the layout needs four matching edits: the
 * field, the constructor parameter, its assignment, and the lookup in bind. The constructor call
 * in bind must also keep the same argument order.
 */
public final class AddLingxingYonggongBinding implements ViewBinding {
  /**
   * The layout's own root, which getRoot returns. bind obtains it by casting the View it is given
   * rather than by an id lookup, so the layout's top element must be a FrameLayout. Otherwise bind
   * fails with a ClassCastException after every child lookup has already succeeded.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addBtnView;

  @NonNull
  public final LinearLayout addGongzhong;

  @NonNull
  public final TextView addGongzhongTitle;

  @NonNull
  public final LinearLayout addGongzhongView;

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
  public final LinearLayout biangengShuomingView;

  @NonNull
  public final TextView bohui;

  /**
   * Declared as the app's own RoundTextView type. The layout element with id bohui_cancel must be
   * that class or a subclass, or the assignment in bind throws a ClassCastException.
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
   * Declared as ApplyAttachmentEdit rather than a framework type, so the element with id
   * edit_attachment must be of that class. The same rule applies to showAttachment
   * (ApplyAttachmentShow) and titleBar (TitleBar) below.
   */
  @NonNull
  public final ApplyAttachmentEdit editAttachment;

  /**
   * editBohui and the other EditText fields are bare references. The binding neither reads nor
   * writes their text, so all input handling belongs to the code that holds the binding.
   */
  @NonNull
  public final EditText editBohui;

  @NonNull
  public final EditText editCustom;

  @NonNull
  public final LinearLayout editCustomView;

  @NonNull
  public final EditText editFashengFangFankui;

  @NonNull
  public final EditText editGongqiFankui;

  @NonNull
  public final EditText editJiesuanFangshiFankui;

  @NonNull
  public final EditText editJiesuanMoney;

  @NonNull
  public final EditText editTitle;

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
  public final ImageView gongqiArrow;

  @NonNull
  public final TextView gongqiOrRenshuOk;

  /**
   * Only the view reference is kept. Neither bind nor the constructor attaches a layout manager or
   * adapter, so code that shows items in this list must supply both before anything appears.
   */
  @NonNull
  public final RecyclerView gongqiOrRenshuRecyclerView;

  @NonNull
  public final FrameLayout gongqiOrRenshuView;

  @NonNull
  public final LinearLayout gongqiShuomingView;

  @NonNull
  public final TextView gongqiText;

  @NonNull
  public final TextView gongqiTitle;

  @NonNull
  public final LinearLayout gongqiView;

  @NonNull
  public final ImageView gongriArrow;

  @NonNull
  public final TextView gongriText;

  @NonNull
  public final LinearLayout gongriView;

  @NonNull
  public final LinearLayout gongzhongList;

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
   * Typed as the framework android.widget.GridLayout, not a library GridLayout. The layout element
   * with id jiesuan_form_list must be that framework class or a subclass for the assignment in
   * bind to succeed.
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

  @NonNull
  public final ApplyAttachmentShow showAttachment;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView zhibiaoNei;

  @NonNull
  public final TextView zhibiaoWai;

  /**
   * The parameter order is the contract that bind relies on, since bind passes the found views by
   * position. Many neighbouring parameters share a type, such as runs of TextView or LinearLayout,
   * so two swapped arguments would still compile but would put the wrong view into a field.
   */
  public AddLingxingYonggongBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addBtnView, @NonNull LinearLayout addGongzhong,
      @NonNull TextView addGongzhongTitle, @NonNull LinearLayout addGongzhongView,
      @NonNull LinearLayout baoganGongriView, @NonNull TextView biangengClose,
      @NonNull LinearLayout biangengList, @NonNull TextView biangengListTitle,
      @NonNull FrameLayout biangengListView, @NonNull LinearLayout biangengShuomingView,
      @NonNull TextView bohui, @NonNull RoundTextView bohuiCancel,
      @NonNull FrameLayout bohuiDialogView, @NonNull TextView bohuiOk, @NonNull TextView cancel,
      @NonNull TextView dialogTitle, @NonNull TextView download,
      @NonNull ApplyAttachmentEdit editAttachment, @NonNull EditText editBohui,
      @NonNull EditText editCustom, @NonNull LinearLayout editCustomView,
      @NonNull EditText editFashengFangFankui, @NonNull EditText editGongqiFankui,
      @NonNull EditText editJiesuanFangshiFankui, @NonNull EditText editJiesuanMoney,
      @NonNull EditText editTitle, @NonNull EditText editYongtu, @NonNull ImageView fashengArrow,
      @NonNull LinearLayout fashengFangShuomingView, @NonNull TextView fashengText,
      @NonNull TextView fashengTitle, @NonNull LinearLayout fashengView,
      @NonNull ImageView fenbaoshangNameArrow, @NonNull TextView fenbaoshangNameText,
      @NonNull LinearLayout fenbaoshangNameView, @NonNull LinearLayout fenbaoshangView,
      @NonNull ImageView gongqiArrow, @NonNull TextView gongqiOrRenshuOk,
      @NonNull RecyclerView gongqiOrRenshuRecyclerView, @NonNull FrameLayout gongqiOrRenshuView,
      @NonNull LinearLayout gongqiShuomingView, @NonNull TextView gongqiText,
      @NonNull TextView gongqiTitle, @NonNull LinearLayout gongqiView,
      @NonNull ImageView gongriArrow, @NonNull TextView gongriText,
      @NonNull LinearLayout gongriView, @NonNull LinearLayout gongzhongList,
      @NonNull TextView jieshuShenqing, @NonNull LinearLayout jiesuanFangshiShuomingView,
      @NonNull TextView jiesuanFangshiTitle, @NonNull ImageView jiesuanFangshiTypeArrow,
      @NonNull TextView jiesuanFangshiTypeText, @NonNull LinearLayout jiesuanFangshiTypeView,
      @NonNull EditText jiesuanFormContent, @NonNull GridLayout jiesuanFormList,
      @NonNull LinearLayout jiesuanFormView, @NonNull ImageView jiesuanImageAdd,
      @NonNull LinearLayout jiesuanView, @NonNull ImageView liuchengArrow,
      @NonNull LinearLayout liuchengContainer, @NonNull TextView liuchengText,
      @NonNull LinearLayout liuchengTypeListView, @NonNull FrameLayout liuchengTypeView,
      @NonNull LinearLayout liuchengView, @NonNull TextView modify, @NonNull TextView pass,
      @NonNull LinearLayout reviewList, @NonNull LinearLayout reviewView, @NonNull TextView save,
      @NonNull ScrollView scrollView, @NonNull LinearLayout shenHeBtnView,
      @NonNull ApplyAttachmentShow showAttachment, @NonNull TitleBar titleBar,
      @NonNull TextView zhibiaoNei, @NonNull TextView zhibiaoWai) {
    // Construction only stores references. No listener, visibility or text is set here, so the
    // views keep whatever state the inflated layout gave them.
    this.rootView = rootView;
    this.addBtnView = addBtnView;
    this.addGongzhong = addGongzhong;
    this.addGongzhongTitle = addGongzhongTitle;
    this.addGongzhongView = addGongzhongView;
    this.baoganGongriView = baoganGongriView;
    this.biangengClose = biangengClose;
    this.biangengList = biangengList;
    this.biangengListTitle = biangengListTitle;
    this.biangengListView = biangengListView;
    this.biangengShuomingView = biangengShuomingView;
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
    this.editGongqiFankui = editGongqiFankui;
    this.editJiesuanFangshiFankui = editJiesuanFangshiFankui;
    this.editJiesuanMoney = editJiesuanMoney;
    this.editTitle = editTitle;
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
    this.gongqiArrow = gongqiArrow;
    this.gongqiOrRenshuOk = gongqiOrRenshuOk;
    this.gongqiOrRenshuRecyclerView = gongqiOrRenshuRecyclerView;
    this.gongqiOrRenshuView = gongqiOrRenshuView;
    this.gongqiShuomingView = gongqiShuomingView;
    this.gongqiText = gongqiText;
    this.gongqiTitle = gongqiTitle;
    this.gongqiView = gongqiView;
    this.gongriArrow = gongriArrow;
    this.gongriText = gongriText;
    this.gongriView = gongriView;
    this.gongzhongList = gongzhongList;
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
    this.liuchengArrow = liuchengArrow;
    this.liuchengContainer = liuchengContainer;
    this.liuchengText = liuchengText;
    this.liuchengTypeListView = liuchengTypeListView;
    this.liuchengTypeView = liuchengTypeView;
    this.liuchengView = liuchengView;
    this.modify = modify;
    this.pass = pass;
    this.reviewList = reviewList;
    this.reviewView = reviewView;
    this.save = save;
    this.scrollView = scrollView;
    this.shenHeBtnView = shenHeBtnView;
    this.showAttachment = showAttachment;
    this.titleBar = titleBar;
    this.zhibiaoNei = zhibiaoNei;
    this.zhibiaoWai = zhibiaoWai;
  }

  /**
   * Meets the ViewBinding contract through a covariant FrameLayout return. Each call returns the
   * same stored root, which covers the whole inflated tree, and a caller can pass it on, for
   * example as an activity's content view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers that have no parent at hand. Because parent is null, the inflater creates
   * no layout params for the root from a parent, and the root is not added to any hierarchy. The
   * caller must place it.
   */
  @NonNull
  public static AddLingxingYonggongBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. parent may be null only when attachToParent is
   * false. When attachToParent is true, parent.addView is called without a check, so a null parent
   * throws a NullPointerException at that call.
   */
  @NonNull
  public static AddLingxingYonggongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that inflate
    // returns the layout's own root rather than parent. A non-null parent is still passed so the
    // root gets layout params generated from it. Passing true here would make inflate return
    // parent, which bind would then search and cast as if it were this layout's root.
    View root = inflater.inflate(R.layout.activity_add_lingxing_yonggong, parent, false);
    // Attaching happens before bind. If a required view is missing, the exception is thrown after
    // the root has already been added to parent, and the root stays in that hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same whether or not the root was attached, because bind looks only beneath
    // root and never at parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree contains all the required ids; nothing is
   * inflated here. Lookups use ViewBindings.findChildViewById, which searches only the descendants
   * of rootView. The root's own id is therefore never matched, and the root is taken as it is.
   */
  @NonNull
  public static AddLingxingYonggongBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block gives all failures one exit. A break leaves the block with id still
    // holding the id that just failed, and the code after the block reports exactly that id.
    // Reaching the return inside the block skips the failure path entirely.
    missingId: {
      // id is reassigned before every lookup, and the failure path reads it after the break. A new
      // lookup added without first setting id would report the previous view's id when it fails.
      id = R.id.add_btn_view;
      // Checks run in this fixed order. When several ids are missing, only the earliest in the
      // sequence is reported, for instance add_btn_view if it and save are both absent. Fixing
      // that one can then reveal the next.
      LinearLayout addBtnView = ViewBindings.findChildViewById(rootView, id);
      if (addBtnView == null) {
        break missingId;
      }

      id = R.id.add_gongzhong;
      LinearLayout addGongzhong = ViewBindings.findChildViewById(rootView, id);
      if (addGongzhong == null) {
        break missingId;
      }

      id = R.id.add_gongzhong_title;
      TextView addGongzhongTitle = ViewBindings.findChildViewById(rootView, id);
      if (addGongzhongTitle == null) {
        break missingId;
      }

      id = R.id.add_gongzhong_view;
      LinearLayout addGongzhongView = ViewBindings.findChildViewById(rootView, id);
      if (addGongzhongView == null) {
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

      id = R.id.biangeng_shuoming_view;
      LinearLayout biangengShuomingView = ViewBindings.findChildViewById(rootView, id);
      if (biangengShuomingView == null) {
        break missingId;
      }

      id = R.id.bohui;
      TextView bohui = ViewBindings.findChildViewById(rootView, id);
      if (bohui == null) {
        break missingId;
      }

      id = R.id.bohui_cancel;
      // findChildViewById returns a generic type, and the narrowing to RoundTextView happens at
      // this assignment. If the element with this id is a different View class, a
      // ClassCastException is thrown here instead of the missing-view exception below.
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

      id = R.id.edit_attachment;
      // A non-null result here still depends on the element being an ApplyAttachmentEdit. A wrong
      // class fails at this assignment, while a missing id takes the break path like every other
      // lookup.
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

      id = R.id.edit_gongqi_fankui;
      EditText editGongqiFankui = ViewBindings.findChildViewById(rootView, id);
      if (editGongqiFankui == null) {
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

      id = R.id.gongqi_arrow;
      ImageView gongqiArrow = ViewBindings.findChildViewById(rootView, id);
      if (gongqiArrow == null) {
        break missingId;
      }

      id = R.id.gongqi_or_renshu_ok;
      TextView gongqiOrRenshuOk = ViewBindings.findChildViewById(rootView, id);
      if (gongqiOrRenshuOk == null) {
        break missingId;
      }

      id = R.id.gongqi_or_renshu_recycler_view;
      // The RecyclerView is fetched exactly like the plain views. bind sets nothing on it, so it
      // comes out of binding with no adapter.
      RecyclerView gongqiOrRenshuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gongqiOrRenshuRecyclerView == null) {
        break missingId;
      }

      id = R.id.gongqi_or_renshu_view;
      FrameLayout gongqiOrRenshuView = ViewBindings.findChildViewById(rootView, id);
      if (gongqiOrRenshuView == null) {
        break missingId;
      }

      id = R.id.gongqi_shuoming_view;
      LinearLayout gongqiShuomingView = ViewBindings.findChildViewById(rootView, id);
      if (gongqiShuomingView == null) {
        break missingId;
      }

      id = R.id.gongqi_text;
      TextView gongqiText = ViewBindings.findChildViewById(rootView, id);
      if (gongqiText == null) {
        break missingId;
      }

      id = R.id.gongqi_title;
      TextView gongqiTitle = ViewBindings.findChildViewById(rootView, id);
      if (gongqiTitle == null) {
        break missingId;
      }

      id = R.id.gongqi_view;
      LinearLayout gongqiView = ViewBindings.findChildViewById(rootView, id);
      if (gongqiView == null) {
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

      id = R.id.gongzhong_list;
      LinearLayout gongzhongList = ViewBindings.findChildViewById(rootView, id);
      if (gongzhongList == null) {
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

      id = R.id.jiesuan_form_list;
      // Succeeds only if the element with this id is a framework GridLayout. A null result,
      // meaning the id is absent, leads to the missing-id path as usual.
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
      // The scroll container is a required child like any other. A layout variant that wrapped its
      // content differently and dropped this id would fail here.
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
      // titleBar's type comes from the app's widget package, so this lookup carries the same class
      // requirement as the attachment views.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zhibiao_nei;
      TextView zhibiaoNei = ViewBindings.findChildViewById(rootView, id);
      if (zhibiaoNei == null) {
        break missingId;
      }

      id = R.id.zhibiao_wai;
      // This is the last check. Passing it means every required id resolved to a non-null view of
      // a compatible class.
      TextView zhibiaoWai = ViewBindings.findChildViewById(rootView, id);
      if (zhibiaoWai == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView is the one
      // remaining step that can fail, with a ClassCastException if the root is not a FrameLayout.
      // The arguments follow the constructor's declared order exactly.
      return new AddLingxingYonggongBinding((FrameLayout) rootView, addBtnView, addGongzhong,
          addGongzhongTitle, addGongzhongView, baoganGongriView, biangengClose, biangengList,
          biangengListTitle, biangengListView, biangengShuomingView, bohui, bohuiCancel,
          bohuiDialogView, bohuiOk, cancel, dialogTitle, download, editAttachment, editBohui,
          editCustom, editCustomView, editFashengFangFankui, editGongqiFankui,
          editJiesuanFangshiFankui, editJiesuanMoney, editTitle, editYongtu, fashengArrow,
          fashengFangShuomingView, fashengText, fashengTitle, fashengView, fenbaoshangNameArrow,
          fenbaoshangNameText, fenbaoshangNameView, fenbaoshangView, gongqiArrow, gongqiOrRenshuOk,
          gongqiOrRenshuRecyclerView, gongqiOrRenshuView, gongqiShuomingView, gongqiText, gongqiTitle,
          gongqiView, gongriArrow, gongriText, gongriView, gongzhongList, jieshuShenqing,
          jiesuanFangshiShuomingView, jiesuanFangshiTitle, jiesuanFangshiTypeArrow,
          jiesuanFangshiTypeText, jiesuanFangshiTypeView, jiesuanFormContent, jiesuanFormList,
          jiesuanFormView, jiesuanImageAdd, jiesuanView, liuchengArrow, liuchengContainer,
          liuchengText, liuchengTypeListView, liuchengTypeView, liuchengView, modify, pass,
          reviewList, reviewView, save, scrollView, shenHeBtnView, showAttachment, titleBar, zhibiaoNei,
          zhibiaoWai);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view. For example, an absent save view gives a message ending in id/save.
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException surfaces at the bind or inflate call site. A caller therefore
    // either gets a binding with every field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
