/*
 * Binds item_current_qianzheng_task_state to five typed child views under a FrameLayout root.
 * inflate creates the tree and passes its root to bind. bind resolves each child ID in order, then
 * builds the holder or throws naming the first ID that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCurrentQianzhengTaskStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout brotherListView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView gongqi;

  @NonNull
  public final TextView planDate;

  @NonNull
  public final TextView title;

  public ItemCurrentQianzhengTaskStateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout brotherListView, @NonNull ImageView flag, @NonNull TextView gongqi,
      @NonNull TextView planDate, @NonNull TextView title) {
    // Stores the references without checks; bind ensures none is null.
    this.rootView = rootView;
    this.brotherListView = brotherListView;
    this.flag = flag;
    this.gongqi = gongqi;
    this.planDate = planDate;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentQianzhengTaskStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentQianzhengTaskStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is what comes back; parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.item_current_qianzheng_task_state, parent, false);
    // attachToParent true needs a non-null parent; a null one makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentQianzhengTaskStateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the constructor call and leaves id on the failed lookup.
    missingId: {
      id = R.id.brother_list_view;
      // Searches rootView's descendants by ID; the result is cast, so a view of another class
      // throws ClassCastException rather than breaking out.
      LinearLayout brotherListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (brotherListView == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.gongqi;
      TextView gongqi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gongqi == null) {
        break missingId;
      }

      id = R.id.plan_date;
      TextView planDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root element must be a FrameLayout for this cast to succeed.
      return new ItemCurrentQianzhengTaskStateBinding((FrameLayout) rootView, brotherListView, flag,
          gongqi, planDate, title);
    }
    // Resource name of the first missing view, e.g. one ending in id/plan_date if only that child
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
