/*
 * Gives typed access to the fragment_daka layout's FrameLayout root and eighteen of its child
 * views, held in final fields so callers skip repeated id lookups. The inflate overloads build the
 * tree and pass its root to bind. bind finds each view by id, stops at the first that is absent by
 * throwing with that id's resource name, and otherwise calls the constructor, which only stores
 * the references. Any returned instance therefore has every field set.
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

public final class FragmentDakaBinding implements ViewBinding {
  /**
   * The same object bind received, cast to FrameLayout; getRoot hands it back.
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

  /**
   * Typed as plain View, so using anything beyond View members requires a cast.
   */
  @NonNull
  public final View statusBarHeight;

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
   * Assigns the references without checks; only bind guarantees they are non-null and come from
   * one inflated tree.
   */
  public FragmentDakaBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull FrameLayout dakaPanel, @NonNull FrameLayout dakaViewList, @NonNull TextView month,
      @NonNull TextView name, @NonNull LinearLayout noDakaInfoView,
      @NonNull RecyclerView recyclerView, @NonNull TextView scrollText,
      @NonNull ScrollView scrollView, @NonNull TextView selectDate, @NonNull View statusBarHeight,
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
    this.statusBarHeight = statusBarHeight;
    this.taskDetailDesc = taskDetailDesc;
    this.taskDetailLevel = taskDetailLevel;
    this.taskDetailPlanDate = taskDetailPlanDate;
    this.taskDetailState = taskDetailState;
    this.taskDetailTitle = taskDetailTitle;
    this.taskDetailView = taskDetailView;
    this.taskProgressBar = taskProgressBar;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root's concrete
   * type directly.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root stays unattached and its layout_
   * attributes are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentDakaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams matching that parent's type, but
   * attaches it only when asked.
   */
  @NonNull
  public static FragmentDakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself, which is the view bind must search and
    // cast; true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_daka, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every one of the eighteen ids among rootView's descendants and a FrameLayout root;
   * lookups run in alphabetical order of id name.
   */
  @NonNull
  public static FragmentDakaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it holds the first missing id; with
    // avatar absent the message names avatar even if later views are also missing.
    missingId: {
      // findChildViewById checks the children of rootView and their subtrees, never rootView
      // itself, and yields null on no match.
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

      id = R.id.status_bar_height;
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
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

      // The FrameLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException only once every view was found.
      return new FragmentDakaBinding((FrameLayout) rootView, avatar, dakaPanel, dakaViewList, month,
          name, noDakaInfoView, recyclerView, scrollText, scrollView, selectDate, statusBarHeight,
          taskDetailDesc, taskDetailLevel, taskDetailPlanDate, taskDetailState, taskDetailTitle,
          taskDetailView, taskProgressBar);
    }
    // Converts the numeric id to its package:type/entry name for a readable message; an id unknown
    // to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
