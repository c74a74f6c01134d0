/*
 * Binds the item_task_done_percent layout: an outer LinearLayout with a RoundedImageView and four
 * TextViews. inflate builds the tree and hands it to bind; bind resolves the five ids in a fixed
 * order and either constructs the binding with every field set or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskDonePercentBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view at avatar must be a RoundedImageView; any other class throws ClassCastException
   * during bind.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView donePercent;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView overdueCount;

  @NonNull
  public final TextView totalCount;

  /**
   * bind checks every view for null before calling this.
   */
  public TaskDonePercentBinding2(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView donePercent, @NonNull TextView name,
      @NonNull TextView overdueCount, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.donePercent = donePercent;
    this.name = name;
    this.overdueCount = overdueCount;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDonePercentBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDonePercentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives matching LayoutParams while keeping the item
    // root as the returned view.
    View root = inflater.inflate(R.layout.item_task_done_percent, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the item's top view for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDonePercentBinding2 bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups go in this order; if avatar exists and done_percent does not, the error names
      // done_percent and the last three ids are never searched for.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.done_percent;
      TextView donePercent = ViewBindings.findChildViewById(rootView, id);
      if (donePercent == null) {
        break missingId;
      }

      // R.id.name is shared with other layouts; the search only covers this rootView's subtree.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.overdue_count;
      TextView overdueCount = ViewBindings.findChildViewById(rootView, id);
      if (overdueCount == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // All five views were found; the root must be a LinearLayout for this cast.
      return new TaskDonePercentBinding2((LinearLayout) rootView, avatar, donePercent, name,
          overdueCount, totalCount);
    }
    // id is the id whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
