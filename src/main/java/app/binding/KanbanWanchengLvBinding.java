/*
 * Gives typed access to a layout with a LinearLayout root holding four TextViews and a
 * CircleProgressView. inflate builds the tree and sends its root to bind. bind finds the five
 * children in a fixed order and returns them as final fields, or throws with the name of the first
 * id it could not resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.CircleProgressView;

public final class KanbanWanchengLvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView wanchengAnshiCount;

  @NonNull
  public final TextView wanchengCount;

  @NonNull
  public final TextView wanchengPercent;

  /**
   * If the view under wancheng_progress is of another class, assigning the generic lookup's result
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleProgressView wanchengProgress;

  @NonNull
  public final TextView wanchengYuqiCount;

  public KanbanWanchengLvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wanchengAnshiCount, @NonNull TextView wanchengCount,
      @NonNull TextView wanchengPercent, @NonNull CircleProgressView wanchengProgress,
      @NonNull TextView wanchengYuqiCount) {
    this.rootView = rootView;
    this.wanchengAnshiCount = wanchengAnshiCount;
    this.wanchengCount = wanchengCount;
    this.wanchengPercent = wanchengPercent;
    this.wanchengProgress = wanchengProgress;
    this.wanchengYuqiCount = wanchengYuqiCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanWanchengLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanWanchengLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that only layout parameters come from parent. The addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_kanban_wancheng_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanWanchengLvBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // The lookups go in id order, so a layout lacking both wancheng_count and wancheng_yuqi_count
    // is reported as missing wancheng_count.
    missingId: {
      id = R.id.wancheng_anshi_count;
      TextView wanchengAnshiCount = ViewBindings.findChildViewById(rootView, id);
      if (wanchengAnshiCount == null) {
        break missingId;
      }

      id = R.id.wancheng_count;
      TextView wanchengCount = ViewBindings.findChildViewById(rootView, id);
      if (wanchengCount == null) {
        break missingId;
      }

      id = R.id.wancheng_percent;
      TextView wanchengPercent = ViewBindings.findChildViewById(rootView, id);
      if (wanchengPercent == null) {
        break missingId;
      }

      id = R.id.wancheng_progress;
      CircleProgressView wanchengProgress = ViewBindings.findChildViewById(rootView, id);
      if (wanchengProgress == null) {
        break missingId;
      }

      id = R.id.wancheng_yuqi_count;
      TextView wanchengYuqiCount = ViewBindings.findChildViewById(rootView, id);
      if (wanchengYuqiCount == null) {
        break missingId;
      }

      // The root cast to LinearLayout is checked only here, after all five lookups.
      return new KanbanWanchengLvBinding((LinearLayout) rootView, wanchengAnshiCount, wanchengCount,
          wanchengPercent, wanchengProgress, wanchengYuqiCount);
    }
    // The name comes from the root's resources in package:type/entry form, ending here in id/ plus
    // the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
