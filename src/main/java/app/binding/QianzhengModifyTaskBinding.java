/*
 * Holds typed references to the views of the activity_qianzheng_modify_task layout that bind looks
 * up by id, so callers reach them as fields. Control runs from either inflate method, which builds
 * the view tree, into bind, which checks each id in a fixed order and hands the results to the
 * constructor. bind can also be called directly on a tree that was inflated elsewhere. Every field
 * is final and set once, so a binding only ever reflects the tree it was built from. Lookups stop
 * at the first missing id, whose resource name becomes the message of a NullPointerException, and
 * the view at xianchang_fankui_layout is wrapped in its own XianchangFankuiBinding instead of
 * being split into fields here.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TitleBar;

/**
 * Implements ViewBinding, which here only asks for getRoot. All 60 fields are public and final:
 * the root, 58 child views and one nested binding. Any holder can change the state of a view but
 * can never swap a field for another view.
 */
public final class QianzhengModifyTaskBinding implements ViewBinding {
  /**
   * Same object that bind received and cast to FrameLayout, and the one getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout addFileView;

  @NonNull
  public final LinearLayout biangengPingguLayout;

  @NonNull
  public final ImageView biangengTongzhiImageAdd;

  @NonNull
  public final LinearLayout biangengTongzhiLayout;

  /**
   * biangengTongzhiList and shenbaoDetailList are GridLayouts, which take no adapter, so any
   * children beyond those in the layout have to be added and removed on the GridLayout itself.
   */
  @NonNull
  public final GridLayout biangengTongzhiList;

  @NonNull
  public final LinearLayout biangengTongzhiView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView chooseImage;

  @NonNull
  public final TextView choosePdfFile;

  /**
   * Only RecyclerView among the fields; nothing here sets an adapter or layout manager on it, and
   * without a layout manager a RecyclerView lays out no items.
   */
  @NonNull
  public final RecyclerView cuoshiRecyclerView;

  @NonNull
  public final FrameLayout cuoshiView;

  @NonNull
  public final LinearLayout doPeopleAvatars;

  @NonNull
  public final TextView doPeopleCount;

  /**
   * Seven edit* fields are EditTexts, plus shenbaoDetailContent and tongzhiContent; this class
   * sets no text, input type or listener on any of the nine.
   */
  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editFajianren;

  @NonNull
  public final EditText editJiesuanMoney;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPinggu;

  @NonNull
  public final EditText editQianzhengRemark;

  @NonNull
  public final EditText editShoujianren;

  @NonNull
  public final TextView fawenDate;

  @NonNull
  public final LinearLayout fawenDateView;

  @NonNull
  public final LinearLayout jiesuanBaogaoLayout;

  /**
   * level1 to level4 come from ids level_1 to level_4 and sit beside levelIcon, levelPanel,
   * levelText and levelView; bind requires all eight ids, whether or not a caller uses them.
   */
  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView level3;

  @NonNull
  public final TextView level4;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final LinearLayout levelPanel;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final FrameLayout levelView;

  /**
   * Typed as RoundedImageView, not ImageView, so the view at manager_avatar must be that class or
   * a subclass; any other ImageView makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView managerAvatar;

  @NonNull
  public final TextView managerName;

  @NonNull
  public final LinearLayout managerPanel;

  @NonNull
  public final TextView qianshouDate;

  @NonNull
  public final LinearLayout qianshouDateView;

  @NonNull
  public final TextView qianzhengNo;

  @NonNull
  public final LinearLayout qianzhengNoView;

  @NonNull
  public final TextView qianzhengYes;

  @NonNull
  public final LinearLayout qianzhengYesView;

  @NonNull
  public final TextView save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText shenbaoDetailContent;

  @NonNull
  public final GridLayout shenbaoDetailList;

  @NonNull
  public final LinearLayout shenbaoDetailView;

  @NonNull
  public final ImageView shenbaoImageAdd;

  /**
   * state1 to state6 are six separate fields, not an array, so code that treats them as a group
   * has to list all six itself.
   */
  @NonNull
  public final TextView state1;

  @NonNull
  public final TextView state2;

  @NonNull
  public final TextView state3;

  @NonNull
  public final TextView state4;

  @NonNull
  public final TextView state5;

  @NonNull
  public final TextView state6;

  @NonNull
  public final LinearLayout statePanel;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final FrameLayout stateView;

  /**
   * The view at title_bar must be an instance of the imported TitleBar type, checked by the cast
   * at its lookup in bind.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText tongzhiContent;

  @NonNull
  public final LinearLayout userPanel;

  /**
   * Not a view but a second binding, built over the view found at xianchang_fankui_layout; views
   * inside that subtree are reached through this object, not through fields of this class.
   */
  @NonNull
  public final XianchangFankuiBinding xianchangFankui;

  public QianzhengModifyTaskBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addFileView, @NonNull LinearLayout biangengPingguLayout,
      @NonNull ImageView biangengTongzhiImageAdd, @NonNull LinearLayout biangengTongzhiLayout,
      @NonNull GridLayout biangengTongzhiList, @NonNull LinearLayout biangengTongzhiView,
      @NonNull TextView cancel, @NonNull TextView chooseImage, @NonNull TextView choosePdfFile,
      @NonNull RecyclerView cuoshiRecyclerView, @NonNull FrameLayout cuoshiView,
      @NonNull LinearLayout doPeopleAvatars, @NonNull TextView doPeopleCount,
      @NonNull EditText editDesc, @NonNull EditText editFajianren,
      @NonNull EditText editJiesuanMoney, @NonNull EditText editName, @NonNull EditText editPinggu,
      @NonNull EditText editQianzhengRemark, @NonNull EditText editShoujianren,
      @NonNull TextView fawenDate, @NonNull LinearLayout fawenDateView,
      @NonNull LinearLayout jiesuanBaogaoLayout, @NonNull TextView level1,
      @NonNull TextView level2, @NonNull TextView level3, @NonNull TextView level4,
      @NonNull ImageView levelIcon, @NonNull LinearLayout levelPanel, @NonNull TextView levelText,
      @NonNull FrameLayout levelView, @NonNull RoundedImageView managerAvatar,
      @NonNull TextView managerName, @NonNull LinearLayout managerPanel,
      @NonNull TextView qianshouDate, @NonNull LinearLayout qianshouDateView,
      @NonNull TextView qianzhengNo, @NonNull LinearLayout qianzhengNoView,
      @NonNull TextView qianzhengYes, @NonNull LinearLayout qianzhengYesView,
      @NonNull TextView save, @NonNull ScrollView scrollView,
      @NonNull EditText shenbaoDetailContent, @NonNull GridLayout shenbaoDetailList,
      @NonNull LinearLayout shenbaoDetailView, @NonNull ImageView shenbaoImageAdd,
      @NonNull TextView state1, @NonNull TextView state2, @NonNull TextView state3,
      @NonNull TextView state4, @NonNull TextView state5, @NonNull TextView state6,
      @NonNull LinearLayout statePanel, @NonNull TextView stateText,
      @NonNull FrameLayout stateView, @NonNull TitleBar titleBar,
      @NonNull EditText tongzhiContent, @NonNull LinearLayout userPanel,
      @NonNull XianchangFankuiBinding xianchangFankui) {
    // Order of these assignments carries no meaning, because nothing here reads a field. Since
    // each field is final, its value is visible to other threads once the constructor returns.
    this.rootView = rootView;
    this.addFileView = addFileView;
    this.biangengPingguLayout = biangengPingguLayout;
    this.biangengTongzhiImageAdd = biangengTongzhiImageAdd;
    this.biangengTongzhiLayout = biangengTongzhiLayout;
    this.biangengTongzhiList = biangengTongzhiList;
    this.biangengTongzhiView = biangengTongzhiView;
    this.cancel = cancel;
    this.chooseImage = chooseImage;
    this.choosePdfFile = choosePdfFile;
    this.cuoshiRecyclerView = cuoshiRecyclerView;
    this.cuoshiView = cuoshiView;
    this.doPeopleAvatars = doPeopleAvatars;
    this.doPeopleCount = doPeopleCount;
    this.editDesc = editDesc;
    this.editFajianren = editFajianren;
    this.editJiesuanMoney = editJiesuanMoney;
    this.editName = editName;
    this.editPinggu = editPinggu;
    this.editQianzhengRemark = editQianzhengRemark;
    this.editShoujianren = editShoujianren;
    this.fawenDate = fawenDate;
    this.fawenDateView = fawenDateView;
    this.jiesuanBaogaoLayout = jiesuanBaogaoLayout;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.level4 = level4;
    this.levelIcon = levelIcon;
    this.levelPanel = levelPanel;
    this.levelText = levelText;
    this.levelView = levelView;
    this.managerAvatar = managerAvatar;
    this.managerName = managerName;
    this.managerPanel = managerPanel;
    this.qianshouDate = qianshouDate;
    this.qianshouDateView = qianshouDateView;
    this.qianzhengNo = qianzhengNo;
    this.qianzhengNoView = qianzhengNoView;
    this.qianzhengYes = qianzhengYes;
    this.qianzhengYesView = qianzhengYesView;
    this.save = save;
    this.scrollView = scrollView;
    this.shenbaoDetailContent = shenbaoDetailContent;
    this.shenbaoDetailList = shenbaoDetailList;
    this.shenbaoDetailView = shenbaoDetailView;
    this.shenbaoImageAdd = shenbaoImageAdd;
    this.state1 = state1;
    this.state2 = state2;
    this.state3 = state3;
    this.state4 = state4;
    this.state5 = state5;
    this.state6 = state6;
    this.statePanel = statePanel;
    this.stateText = stateText;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.tongzhiContent = tongzhiContent;
    this.userPanel = userPanel;
    this.xianchangFankui = xianchangFankui;
  }

  /**
   * Narrows the return type from View to FrameLayout, which the covariant override of
   * ViewBinding.getRoot permits, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes are not resolved against any
   * parent and the root is left unattached; the caller attaches it, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static QianzhengModifyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it is dereferenced below; with
   * false, parent may be null and only supplies layout parameters for the new root.
   */
  @NonNull
  public static QianzhengModifyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false: with true, LayoutInflater returns the parent instead of the new
    // root, and bind needs the new root.
    View root = inflater.inflate(R.layout.activity_qianzheng_modify_task, parent, false);
    // Attachment is done by hand after inflation; addView with one argument appends the root as
    // the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if it throws, the root is still attached to parent.
    return bind(root);
  }

  /**
   * Accepts a tree built by any means, checks that each of its 59 ids resolves, then builds the
   * binding. rootView must be a FrameLayout, or the cast in the constructor call throws
   * ClassCastException after every lookup has already passed.
   */
  @NonNull
  public static QianzhengModifyTaskBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block gives every failed lookup one shared exit through break. The block's last
    // statement returns, so control reaches the code after the block only when a break ran.
    missingId: {
      id = R.id.add_file_view;
      // findChildViewById searches below rootView for the id. Its generic result is cast to the
      // declared type at this assignment, so a view of the wrong class throws ClassCastException
      // here instead of breaking out with a missing-view message.
      FrameLayout addFileView = ViewBindings.findChildViewById(rootView, id);
      if (addFileView == null) {
        // Lookups run in alphabetical order of id name, so when several views are absent only the
        // first in that order is reported. For example, if both cancel and save were missing,
        // cancel's check comes first and the message names cancel.
        break missingId;
      }

      id = R.id.biangeng_pinggu_layout;
      LinearLayout biangengPingguLayout = ViewBindings.findChildViewById(rootView, id);
      if (biangengPingguLayout == null) {
        break missingId;
      }

      id = R.id.biangeng_tongzhi_image_add;
      ImageView biangengTongzhiImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (biangengTongzhiImageAdd == null) {
        break missingId;
      }

      id = R.id.biangeng_tongzhi_layout;
      LinearLayout biangengTongzhiLayout = ViewBindings.findChildViewById(rootView, id);
      if (biangengTongzhiLayout == null) {
        break missingId;
      }

      id = R.id.biangeng_tongzhi_list;
      GridLayout biangengTongzhiList = ViewBindings.findChildViewById(rootView, id);
      if (biangengTongzhiList == null) {
        break missingId;
      }

      id = R.id.biangeng_tongzhi_view;
      LinearLayout biangengTongzhiView = ViewBindings.findChildViewById(rootView, id);
      if (biangengTongzhiView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.choose_image;
      TextView chooseImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseImage == null) {
        break missingId;
      }

      id = R.id.choose_pdf_file;
      TextView choosePdfFile = ViewBindings.findChildViewById(rootView, id);
      if (choosePdfFile == null) {
        break missingId;
      }

      id = R.id.cuoshi_recycler_view;
      RecyclerView cuoshiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cuoshiRecyclerView == null) {
        break missingId;
      }

      id = R.id.cuoshi_view;
      FrameLayout cuoshiView = ViewBindings.findChildViewById(rootView, id);
      if (cuoshiView == null) {
        break missingId;
      }

      id = R.id.do_people_avatars;
      LinearLayout doPeopleAvatars = ViewBindings.findChildViewById(rootView, id);
      if (doPeopleAvatars == null) {
        break missingId;
      }

      id = R.id.do_people_count;
      TextView doPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (doPeopleCount == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      EditText editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.edit_fajianren;
      EditText editFajianren = ViewBindings.findChildViewById(rootView, id);
      if (editFajianren == null) {
        break missingId;
      }

      id = R.id.edit_jiesuan_money;
      EditText editJiesuanMoney = ViewBindings.findChildViewById(rootView, id);
      if (editJiesuanMoney == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_pinggu;
      EditText editPinggu = ViewBindings.findChildViewById(rootView, id);
      if (editPinggu == null) {
        break missingId;
      }

      id = R.id.edit_qianzheng_remark;
      EditText editQianzhengRemark = ViewBindings.findChildViewById(rootView, id);
      if (editQianzhengRemark == null) {
        break missingId;
      }

      id = R.id.edit_shoujianren;
      EditText editShoujianren = ViewBindings.findChildViewById(rootView, id);
      if (editShoujianren == null) {
        break missingId;
      }

      id = R.id.fawen_date;
      TextView fawenDate = ViewBindings.findChildViewById(rootView, id);
      if (fawenDate == null) {
        break missingId;
      }

      id = R.id.fawen_date_view;
      LinearLayout fawenDateView = ViewBindings.findChildViewById(rootView, id);
      if (fawenDateView == null) {
        break missingId;
      }

      id = R.id.jiesuan_baogao_layout;
      LinearLayout jiesuanBaogaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanBaogaoLayout == null) {
        break missingId;
      }

      // Each of the four level_ ids is checked on its own; a layout that drops any one of them
      // makes bind fail.
      id = R.id.level_1;
      TextView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level_2;
      TextView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level_3;
      TextView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level_4;
      TextView level4 = ViewBindings.findChildViewById(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_panel;
      LinearLayout levelPanel = ViewBindings.findChildViewById(rootView, id);
      if (levelPanel == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.level_view;
      FrameLayout levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.manager_avatar;
      RoundedImageView managerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (managerAvatar == null) {
        break missingId;
      }

      id = R.id.manager_name;
      TextView managerName = ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.manager_panel;
      LinearLayout managerPanel = ViewBindings.findChildViewById(rootView, id);
      if (managerPanel == null) {
        break missingId;
      }

      id = R.id.qianshou_date;
      TextView qianshouDate = ViewBindings.findChildViewById(rootView, id);
      if (qianshouDate == null) {
        break missingId;
      }

      id = R.id.qianshou_date_view;
      LinearLayout qianshouDateView = ViewBindings.findChildViewById(rootView, id);
      if (qianshouDateView == null) {
        break missingId;
      }

      id = R.id.qianzheng_no;
      TextView qianzhengNo = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengNo == null) {
        break missingId;
      }

      id = R.id.qianzheng_no_view;
      LinearLayout qianzhengNoView = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengNoView == null) {
        break missingId;
      }

      id = R.id.qianzheng_yes;
      TextView qianzhengYes = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengYes == null) {
        break missingId;
      }

      id = R.id.qianzheng_yes_view;
      LinearLayout qianzhengYesView = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengYesView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Only checks that scroll_view resolves somewhere below rootView; whether the other views
      // sit inside it is not checked.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shenbao_detail_content;
      EditText shenbaoDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (shenbaoDetailContent == null) {
        break missingId;
      }

      id = R.id.shenbao_detail_list;
      GridLayout shenbaoDetailList = ViewBindings.findChildViewById(rootView, id);
      if (shenbaoDetailList == null) {
        break missingId;
      }

      id = R.id.shenbao_detail_view;
      LinearLayout shenbaoDetailView = ViewBindings.findChildViewById(rootView, id);
      if (shenbaoDetailView == null) {
        break missingId;
      }

      id = R.id.shenbao_image_add;
      ImageView shenbaoImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (shenbaoImageAdd == null) {
        break missingId;
      }

      id = R.id.state_1;
      TextView state1 = ViewBindings.findChildViewById(rootView, id);
      if (state1 == null) {
        break missingId;
      }

      id = R.id.state_2;
      TextView state2 = ViewBindings.findChildViewById(rootView, id);
      if (state2 == null) {
        break missingId;
      }

      id = R.id.state_3;
      TextView state3 = ViewBindings.findChildViewById(rootView, id);
      if (state3 == null) {
        break missingId;
      }

      id = R.id.state_4;
      TextView state4 = ViewBindings.findChildViewById(rootView, id);
      if (state4 == null) {
        break missingId;
      }

      id = R.id.state_5;
      TextView state5 = ViewBindings.findChildViewById(rootView, id);
      if (state5 == null) {
        break missingId;
      }

      id = R.id.state_6;
      TextView state6 = ViewBindings.findChildViewById(rootView, id);
      if (state6 == null) {
        break missingId;
      }

      id = R.id.state_panel;
      LinearLayout statePanel = ViewBindings.findChildViewById(rootView, id);
      if (statePanel == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.state_view;
      FrameLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tongzhi_content;
      EditText tongzhiContent = ViewBindings.findChildViewById(rootView, id);
      if (tongzhiContent == null) {
        break missingId;
      }

      id = R.id.user_panel;
      LinearLayout userPanel = ViewBindings.findChildViewById(rootView, id);
      if (userPanel == null) {
        break missingId;
      }

      id = R.id.xianchang_fankui_layout;
      // Held as a plain View because only XianchangFankuiBinding.bind needs it, and that call does
      // its own work on the subtree.
      View xianchangFankuiLayout = ViewBindings.findChildViewById(rootView, id);
      if (xianchangFankuiLayout == null) {
        break missingId;
      }
      // Sits inside the block but after the null checks, so any exception this call raises
      // propagates as it is and does not become this method's missing-view message.
      XianchangFankuiBinding xianchangFankui = XianchangFankuiBinding.bind(xianchangFankuiLayout);

      // Reached only when all 59 lookups returned non-null. Arguments must follow the
      // constructor's parameter order exactly: many neighbours share a type, such as state1 to
      // state6, so the compiler would accept a swap without complaint.
      return new QianzhengModifyTaskBinding((FrameLayout) rootView, addFileView,
          biangengPingguLayout, biangengTongzhiImageAdd, biangengTongzhiLayout,
          biangengTongzhiList, biangengTongzhiView, cancel, chooseImage, choosePdfFile,
          cuoshiRecyclerView, cuoshiView, doPeopleAvatars, doPeopleCount, editDesc, editFajianren,
          editJiesuanMoney, editName, editPinggu, editQianzhengRemark, editShoujianren, fawenDate,
          fawenDateView, jiesuanBaogaoLayout, level1, level2, level3, level4, levelIcon, levelPanel,
          levelText, levelView, managerAvatar, managerName, managerPanel, qianshouDate,
          qianshouDateView, qianzhengNo, qianzhengNoView, qianzhengYes, qianzhengYesView, save,
          scrollView, shenbaoDetailContent, shenbaoDetailList, shenbaoDetailView, shenbaoImageAdd,
          state1, state2, state3, state4, state5, state6, statePanel, stateText, stateView,
          titleBar, tongzhiContent, userPanel, xianchangFankui);
    }
    // Resources.getResourceName returns the full package:type/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/save".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind or either inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
