package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TitleBar;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Holds typed references to every view of the activity_edit_important layout that bind requires.
 * Instances made by bind have every field set, and all views come from one inflated tree.
 */
public final class EditImportantBinding implements c_2 {

  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final RoundedImageView avatar;

  @n0_2
  public final RoundedImageView creatorAvatar;

  @n0_2
  public final TextView creatorName;

  @n0_2
  public final TextView dateText;

  @n0_2
  public final LinearLayout dateView;

  @n0_2
  public final TextView dayLoop;

  @n0_2
  public final LinearLayout daysView;

  @n0_2
  public final EditText editDays;

  @n0_2
  public final EditText editDesc;

  @n0_2
  public final EditText editName;

  @n0_2
  public final FrameLayout filterList;

  @n0_2
  public final RecyclerView filterListView;

  @n0_2
  public final LinearLayout filterListWrapper;

  @n0_2
  public final TextView loopText;

  @n0_2
  public final LinearLayout loopTextView;

  @n0_2
  public final TextView monthLoop;

  @n0_2
  public final TextView name;

  @n0_2
  public final TextView save;

  @n0_2
  public final TextView start;

  @n0_2
  public final TitleBar titleBar;

  @n0_2
  public final LinearLayout userView;

  @n0_2
  public final TextView weekLoop;

  @n0_2
  public final TextView zhixingzheName;

  @n0_2
  public final LinearLayout zhixingzheView;

  /**
   * Stores the views as given without checking them. Callers other than bind must pass non-null
   * views taken from the same tree themselves.
   */
  public EditImportantBinding(@n0_2 FrameLayout rootView, @n0_2 RoundedImageView avatar,
      @n0_2 RoundedImageView creatorAvatar, @n0_2 TextView creatorName,
      @n0_2 TextView dateText, @n0_2 LinearLayout dateView, @n0_2 TextView dayLoop,
      @n0_2 LinearLayout daysView, @n0_2 EditText editDays, @n0_2 EditText editDesc,
      @n0_2 EditText editName, @n0_2 FrameLayout filterList,
      @n0_2 RecyclerView filterListView, @n0_2 LinearLayout filterListWrapper,
      @n0_2 TextView loopText, @n0_2 LinearLayout loopTextView, @n0_2 TextView monthLoop,
      @n0_2 TextView name, @n0_2 TextView save, @n0_2 TextView start,
      @n0_2 TitleBar titleBar, @n0_2 LinearLayout userView, @n0_2 TextView weekLoop,
      @n0_2 TextView zhixingzheName, @n0_2 LinearLayout zhixingzheView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.creatorAvatar = creatorAvatar;
    this.creatorName = creatorName;
    this.dateText = dateText;
    this.dateView = dateView;
    this.dayLoop = dayLoop;
    this.daysView = daysView;
    this.editDays = editDays;
    this.editDesc = editDesc;
    this.editName = editName;
    this.filterList = filterList;
    this.filterListView = filterListView;
    this.filterListWrapper = filterListWrapper;
    this.loopText = loopText;
    this.loopTextView = loopTextView;
    this.monthLoop = monthLoop;
    this.name = name;
    this.save = save;
    this.start = start;
    this.titleBar = titleBar;
    this.userView = userView;
    this.weekLoop = weekLoop;
    this.zhixingzheName = zhixingzheName;
    this.zhixingzheView = zhixingzheView;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @n0_2
  public static EditImportantBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly for addView.
   */
  @n0_2
  public static EditImportantBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches separately. This way the parent only supplies layout
    // parameters, and binding runs the same whether or not the view was attached.
    View root = inflater.inflate(R.layout.activity_edit_important, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required view in a fixed order and fails on the first one that is absent, so only
   * that id is reported. The root must be a FrameLayout. Any other root fails with
   * ClassCastException, and only after every lookup has succeeded.
   */
  @n0_2
  public static EditImportantBinding bind(@n0_2 View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.avatar;
      // A view found under this id but of another class throws ClassCastException here instead of
      // the missing-view error.
      RoundedImageView avatar = (RoundedImageView) d_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.creator_avatar;
      RoundedImageView creatorAvatar = (RoundedImageView) d_2.a(rootView, id);
      if (creatorAvatar == null) {
        break missingId;
      }

      id = R.id.creator_name;
      TextView creatorName = (TextView) d_2.a(rootView, id);
      if (creatorName == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = (TextView) d_2.a(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_view;
      LinearLayout dateView = (LinearLayout) d_2.a(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.day_loop;
      TextView dayLoop = (TextView) d_2.a(rootView, id);
      if (dayLoop == null) {
        break missingId;
      }

      id = R.id.days_view;
      LinearLayout daysView = (LinearLayout) d_2.a(rootView, id);
      if (daysView == null) {
        break missingId;
      }

      id = R.id.edit_days;
      EditText editDays = (EditText) d_2.a(rootView, id);
      if (editDays == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      EditText editDesc = (EditText) d_2.a(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = (EditText) d_2.a(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.filter_list;
      FrameLayout filterList = (FrameLayout) d_2.a(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.filter_list_view;
      RecyclerView filterListView = (RecyclerView) d_2.a(rootView, id);
      if (filterListView == null) {
        break missingId;
      }

      id = R.id.filter_list_wrapper;
      LinearLayout filterListWrapper = (LinearLayout) d_2.a(rootView, id);
      if (filterListWrapper == null) {
        break missingId;
      }

      id = R.id.loop_text;
      TextView loopText = (TextView) d_2.a(rootView, id);
      if (loopText == null) {
        break missingId;
      }

      id = R.id.loop_text_view;
      LinearLayout loopTextView = (LinearLayout) d_2.a(rootView, id);
      if (loopTextView == null) {
        break missingId;
      }

      id = R.id.month_loop;
      TextView monthLoop = (TextView) d_2.a(rootView, id);
      if (monthLoop == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) d_2.a(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) d_2.a(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = (TextView) d_2.a(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) d_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_view;
      LinearLayout userView = (LinearLayout) d_2.a(rootView, id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.week_loop;
      TextView weekLoop = (TextView) d_2.a(rootView, id);
      if (weekLoop == null) {
        break missingId;
      }

      id = R.id.zhixingzhe_name;
      TextView zhixingzheName = (TextView) d_2.a(rootView, id);
      if (zhixingzheName == null) {
        break missingId;
      }

      id = R.id.zhixingzhe_view;
      LinearLayout zhixingzheView = (LinearLayout) d_2.a(rootView, id);
      if (zhixingzheView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new EditImportantBinding((FrameLayout) rootView, avatar, creatorAvatar, creatorName,
          dateText, dateView, dayLoop, daysView, editDays, editDesc, editName, filterList,
          filterListView, filterListWrapper, loopText, loopTextView, monthLoop, name, save, start,
          titleBar, userView, weekLoop, zhixingzheName, zhixingzheView);
    }
    // getResourceName returns package:type/entry, so a missing avatar gives a message ending in
    // ":id/avatar". An id unknown to these resources would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
