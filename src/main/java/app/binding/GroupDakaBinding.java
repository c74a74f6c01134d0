/*
 * Holds references to the views of the layout activity_group_daka: a FrameLayout root with
 * seventeen required descendants, among them a RecyclerView, a ScrollView, a RoundedImageView
 * avatar and a TaskProgressBarOfDaka. inflate builds the view tree and passes it to bind. bind
 * resolves each child by id in a fixed order and constructs the binding only once all seventeen
 * are found. A missing view stops the lookup at once and surfaces as a NullPointerException naming
 * that view's resource id, so bind never returns a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.nortetec.redhat.widget.TaskProgressBarOfDaka;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life. The fields do not follow views that are later swapped out of
 * the tree.
 */
public final class GroupDakaBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot. bind casts the supplied root to this type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FrameLayout dakaPanel;

  @NonNull
  public final FrameLayout dakaViewList;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout noDakaInfoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scrollText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final TextView taskDetailDesc;

  @NonNull
  public final TextView taskDetailLevel;

  @NonNull
  public final TextView taskDetailPlanDate;

  @NonNull
  public final TextView taskDetailState;

  @NonNull
  public final TextView taskDetailTitle;

  @NonNull
  public final FrameLayout taskDetailView;

  @NonNull
  public final TaskProgressBarOfDaka taskProgressBar;

  /**
   * The NonNull annotations only document intent. The constructor copies each argument into its
   * field as given, so a caller that skips bind must supply all seventeen views itself.
   */
  public GroupDakaBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull FrameLayout dakaPanel, @NonNull FrameLayout dakaViewList, @NonNull TextView month,
      @NonNull TextView name, @NonNull LinearLayout noDakaInfoView,
      @NonNull RecyclerView recyclerView, @NonNull TextView scrollText,
      @NonNull ScrollView scrollView, @NonNull TextView selectDate,
      @NonNull TextView taskDetailDesc, @NonNull TextView taskDetailLevel,
      @NonNull TextView taskDetailPlanDate, @NonNull TextView taskDetailState,
      @NonNull TextView taskDetailTitle, @NonNull FrameLayout taskDetailView,
      @NonNull TaskProgressBarOfDaka taskProgressBar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dakaPanel = dakaPanel;
    this.dakaViewList = dakaViewList;
    this.month = month;
    this.name = name;
    this.noDakaInfoView = noDakaInfoView;
    this.recyclerView = recyclerView;
    this.scrollText = scrollText;
    this.scrollView = scrollView;
    this.selectDate = selectDate;
    this.taskDetailDesc = taskDetailDesc;
    this.taskDetailLevel = taskDetailLevel;
    this.taskDetailPlanDate = taskDetailPlanDate;
    this.taskDetailState = taskDetailState;
    this.taskDetailTitle = taskDetailTitle;
    this.taskDetailView = taskDetailView;
    this.taskProgressBar = taskProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupDakaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root, so the layout_ attributes
    // on the layout's root take effect only once the caller adds it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view and the parent is
    // used only for layout params. The addView below does the attaching, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_group_daka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDakaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block gives every failed lookup one shared exit. Each check assigns id before
    // searching, so after a break, id names the missing view. For example, if every view up to
    // scroll_view is found but select_date is not, id equals R.id.select_date and the last seven
    // lookups never run.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.daka_panel;
      FrameLayout dakaPanel = ViewBindings.findChildViewById(rootView, id);
      if (dakaPanel == null) {
        break missingId;
      }

      id = R.id.daka_view_list;
      FrameLayout dakaViewList = ViewBindings.findChildViewById(rootView, id);
      if (dakaViewList == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_daka_info_view;
      LinearLayout noDakaInfoView = ViewBindings.findChildViewById(rootView, id);
      if (noDakaInfoView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_text;
      TextView scrollText = ViewBindings.findChildViewById(rootView, id);
      if (scrollText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_date;
      TextView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.task_detail_desc;
      TextView taskDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailDesc == null) {
        break missingId;
      }

      id = R.id.task_detail_level;
      TextView taskDetailLevel = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailLevel == null) {
        break missingId;
      }

      id = R.id.task_detail_plan_date;
      TextView taskDetailPlanDate = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailPlanDate == null) {
        break missingId;
      }

      id = R.id.task_detail_state;
      TextView taskDetailState = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailState == null) {
        break missingId;
      }

      id = R.id.task_detail_title;
      TextView taskDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTitle == null) {
        break missingId;
      }

      id = R.id.task_detail_view;
      FrameLayout taskDetailView = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailView == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      TaskProgressBarOfDaka taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new GroupDakaBinding((FrameLayout) rootView, avatar, dakaPanel, dakaViewList, month,
          name, noDakaInfoView, recyclerView, scrollText, scrollView, selectDate, taskDetailDesc,
          taskDetailLevel, taskDetailPlanDate, taskDetailState, taskDetailTitle, taskDetailView,
          taskProgressBar);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/entry name,
    // which becomes the tail of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
