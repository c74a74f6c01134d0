/*
 * Holds typed references to the views of the activity_edit_important layout, so callers can reach
 * each widget without doing their own lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up every required child by ID and constructs the binding around the root
 * FrameLayout only when all twenty-four are found. If a child is missing, the search stops at that
 * ID and throws a NullPointerException that names it. As a result, bind never returns a binding
 * with a null field. getRoot returns the root view, for example for use as screen content.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class EditImportantBinding implements ViewBinding {

  /**
   * Top of the inflated layout. bind casts the root to FrameLayout, so the layout's outer element
   * must be a FrameLayout or that cast fails.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RoundedImageView creatorAvatar;

  @NonNull
  public final TextView creatorName;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final TextView dayLoop;

  @NonNull
  public final LinearLayout daysView;

  @NonNull
  public final EditText editDays;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editName;

  /**
   * filterList, filterListView and filterListWrapper are three separate views, each found by its
   * own ID. Nothing in this class links them to each other.
   */
  @NonNull
  public final FrameLayout filterList;

  @NonNull
  public final RecyclerView filterListView;

  @NonNull
  public final LinearLayout filterListWrapper;

  @NonNull
  public final TextView loopText;

  @NonNull
  public final LinearLayout loopTextView;

  @NonNull
  public final TextView monthLoop;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView start;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout userView;

  @NonNull
  public final TextView weekLoop;

  @NonNull
  public final TextView zhixingzheName;

  @NonNull
  public final LinearLayout zhixingzheView;

  /**
   * Stores the views exactly as given and performs no checks. Only bind guarantees that every
   * argument is non-null and comes from one tree, so a direct caller must uphold that itself.
   */
  public EditImportantBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull RoundedImageView creatorAvatar, @NonNull TextView creatorName,
      @NonNull TextView dateText, @NonNull LinearLayout dateView, @NonNull TextView dayLoop,
      @NonNull LinearLayout daysView, @NonNull EditText editDays, @NonNull EditText editDesc,
      @NonNull EditText editName, @NonNull FrameLayout filterList,
      @NonNull RecyclerView filterListView, @NonNull LinearLayout filterListWrapper,
      @NonNull TextView loopText, @NonNull LinearLayout loopTextView, @NonNull TextView monthLoop,
      @NonNull TextView name, @NonNull TextView save, @NonNull TextView start,
      @NonNull TitleBar titleBar, @NonNull LinearLayout userView, @NonNull TextView weekLoop,
      @NonNull TextView zhixingzheName, @NonNull LinearLayout zhixingzheView) {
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

  /**
   * Returns the narrower FrameLayout type, which still meets the ViewBinding contract for a root
   * View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent and no attachment, so the root receives no layout params from a
   * parent.
   */
  @NonNull
  public static EditImportantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImportantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params for the root, and
    // the value returned is the layout's own root rather than the parent. Any attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_edit_important, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static EditImportantBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives a break and
    // identifies the view that was not found.
    int id;
    // Every lookup below follows the same steps: set id, search, and break out on null. The order
    // decides which ID is reported when several are missing, since only the first absent one in
    // this sequence is named.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none of them has this ID. If a view with the ID exists but has another type, the
      // cast throws ClassCastException instead of reaching the missing-view error.
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.creator_avatar;
      RoundedImageView creatorAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (creatorAvatar == null) {
        break missingId;
      }

      id = R.id.creator_name;
      TextView creatorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creatorName == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_view;
      LinearLayout dateView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.day_loop;
      TextView dayLoop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayLoop == null) {
        break missingId;
      }

      id = R.id.days_view;
      LinearLayout daysView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (daysView == null) {
        break missingId;
      }

      id = R.id.edit_days;
      EditText editDays = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editDays == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      EditText editDesc = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.filter_list;
      FrameLayout filterList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.filter_list_view;
      RecyclerView filterListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterListView == null) {
        break missingId;
      }

      id = R.id.filter_list_wrapper;
      LinearLayout filterListWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterListWrapper == null) {
        break missingId;
      }

      id = R.id.loop_text;
      TextView loopText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loopText == null) {
        break missingId;
      }

      id = R.id.loop_text_view;
      LinearLayout loopTextView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loopTextView == null) {
        break missingId;
      }

      id = R.id.month_loop;
      TextView monthLoop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthLoop == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_view;
      LinearLayout userView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.week_loop;
      TextView weekLoop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekLoop == null) {
        break missingId;
      }

      id = R.id.zhixingzhe_name;
      TextView zhixingzheName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zhixingzheName == null) {
        break missingId;
      }

      id = R.id.zhixingzhe_view;
      LinearLayout zhixingzheView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (zhixingzheView == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups have succeeded. The root cast is the last thing
      // that can fail.
      return new EditImportantBinding((FrameLayout) rootView, avatar, creatorAvatar, creatorName,
          dateText, dateView, dayLoop, daysView, editDays, editDesc, editName, filterList,
          filterListView, filterListWrapper, loopText, loopTextView, monthLoop, name, save, start,
          titleBar, userView, weekLoop, zhixingzheName, zhixingzheView);
    }
    // Example: if date_text is absent, the block breaks with id still equal to R.id.date_text.
    // getResourceName turns that value into the full resource name, so the message ends in
    // id/date_text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though nothing null was dereferenced, so every
    // missing view surfaces as this one exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
