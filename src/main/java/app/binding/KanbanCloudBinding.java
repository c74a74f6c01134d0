/*
 * Holds typed references to the views of the kanban cloud layout so callers avoid repeated ID
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * fifteen child views by ID and passes them, with the root, to the constructor. getRoot then
 * returns that root for placing on screen. Every reference is final and set once, so a binding
 * always points into the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class KanbanCloudBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it is given to LinearLayout and stores it here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final TextView cloudAll;

  @NonNull
  public final LinearLayout cloudCount;

  @NonNull
  public final TextView cloudCountView;

  @NonNull
  public final TextView cloudDate;

  @NonNull
  public final LinearLayout cloudList;

  @NonNull
  public final ImageView cloudListArrow;

  @NonNull
  public final TextView cloudMonth;

  @NonNull
  public final LinearLayout cloudQianzhengCount;

  @NonNull
  public final TextView cloudQianzhengCountView;

  @NonNull
  public final LinearLayout cloudTaskCount;

  @NonNull
  public final TextView cloudTaskCountView;

  @NonNull
  public final LinearLayout cloudUserView;

  @NonNull
  public final TextView cloudWangqi;

  @NonNull
  public final TextView qianzhengCount;

  /**
   * Only stores references, with no lookup or null check, so a caller other than bind must supply
   * views that really belong to rootView.
   */
  public KanbanCloudBinding(@NonNull LinearLayout rootView, @NonNull TextView blockTitle,
      @NonNull TextView cloudAll, @NonNull LinearLayout cloudCount, @NonNull TextView cloudCountView,
      @NonNull TextView cloudDate, @NonNull LinearLayout cloudList,
      @NonNull ImageView cloudListArrow, @NonNull TextView cloudMonth,
      @NonNull LinearLayout cloudQianzhengCount, @NonNull TextView cloudQianzhengCountView,
      @NonNull LinearLayout cloudTaskCount, @NonNull TextView cloudTaskCountView,
      @NonNull LinearLayout cloudUserView, @NonNull TextView cloudWangqi,
      @NonNull TextView qianzhengCount) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.cloudAll = cloudAll;
    this.cloudCount = cloudCount;
    this.cloudCountView = cloudCountView;
    this.cloudDate = cloudDate;
    this.cloudList = cloudList;
    this.cloudListArrow = cloudListArrow;
    this.cloudMonth = cloudMonth;
    this.cloudQianzhengCount = cloudQianzhengCount;
    this.cloudQianzhengCountView = cloudQianzhengCountView;
    this.cloudTaskCount = cloudTaskCount;
    this.cloudTaskCountView = cloudTaskCountView;
    this.cloudUserView = cloudUserView;
    this.cloudWangqi = cloudWangqi;
    this.qianzhengCount = qianzhengCount;
  }

  /**
   * Returns the same view that bind received, not a copy or a lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams from the root's layout_ attributes, so
   * sizes set in the layout file may not apply until the view is added somewhere.
   */
  @NonNull
  public static KanbanCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attachment is
    // left to the next step, so the bound view is always the inflated root and never the parent.
    View root = inflater.inflate(R.layout.layout_kanban_cloud, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanCloudBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the first view that was
    // not found.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and reaching the
    // throw below; the block returns only when all fifteen views are found.
    missingId: {
      id = R.id.block_title;
      // findChildViewById searches the children of rootView for the ID and returns null when none
      // matches.
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.cloud_all;
      TextView cloudAll = ViewBindings.findChildViewById(rootView, id);
      if (cloudAll == null) {
        break missingId;
      }

      id = R.id.cloud_count;
      LinearLayout cloudCount = ViewBindings.findChildViewById(rootView, id);
      if (cloudCount == null) {
        break missingId;
      }

      id = R.id.cloud_count_view;
      TextView cloudCountView = ViewBindings.findChildViewById(rootView, id);
      if (cloudCountView == null) {
        break missingId;
      }

      id = R.id.cloud_date;
      TextView cloudDate = ViewBindings.findChildViewById(rootView, id);
      if (cloudDate == null) {
        break missingId;
      }

      id = R.id.cloud_list;
      LinearLayout cloudList = ViewBindings.findChildViewById(rootView, id);
      if (cloudList == null) {
        break missingId;
      }

      id = R.id.cloud_list_arrow;
      ImageView cloudListArrow = ViewBindings.findChildViewById(rootView, id);
      if (cloudListArrow == null) {
        break missingId;
      }

      id = R.id.cloud_month;
      TextView cloudMonth = ViewBindings.findChildViewById(rootView, id);
      if (cloudMonth == null) {
        break missingId;
      }

      id = R.id.cloud_qianzheng_count;
      LinearLayout cloudQianzhengCount = ViewBindings.findChildViewById(rootView, id);
      if (cloudQianzhengCount == null) {
        break missingId;
      }

      id = R.id.cloud_qianzheng_count_view;
      TextView cloudQianzhengCountView = ViewBindings.findChildViewById(rootView, id);
      if (cloudQianzhengCountView == null) {
        break missingId;
      }

      id = R.id.cloud_task_count;
      LinearLayout cloudTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (cloudTaskCount == null) {
        break missingId;
      }

      id = R.id.cloud_task_count_view;
      TextView cloudTaskCountView = ViewBindings.findChildViewById(rootView, id);
      if (cloudTaskCountView == null) {
        break missingId;
      }

      id = R.id.cloud_user_view;
      LinearLayout cloudUserView = ViewBindings.findChildViewById(rootView, id);
      if (cloudUserView == null) {
        break missingId;
      }

      id = R.id.cloud_wangqi;
      TextView cloudWangqi = ViewBindings.findChildViewById(rootView, id);
      if (cloudWangqi == null) {
        break missingId;
      }

      id = R.id.qianzheng_count;
      TextView qianzhengCount = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, for example
      // when bind is handed a child instead of the layout's root.
      return new KanbanCloudBinding((LinearLayout) rootView, blockTitle, cloudAll, cloudCount,
          cloudCountView, cloudDate, cloudList, cloudListArrow, cloudMonth, cloudQianzhengCount,
          cloudQianzhengCountView, cloudTaskCount, cloudTaskCountView, cloudUserView, cloudWangqi,
          qianzhengCount);
    }
    // Turns the numeric ID into its resource name, so a missing date view gives a name ending in
    // id/cloud_date. Checks run in field order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
