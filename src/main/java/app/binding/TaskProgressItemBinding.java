/*
 * Binds item_task_jindu_guanli, a LinearLayout row holding a RoundedImageView avatar and four
 * TextViews: name, overdueCount, overdueNoDone and overdueWaitCount. Both inflate overloads end in
 * bind, which finds each child by id in field order and builds the binding. A caller can therefore
 * use either a freshly inflated row or an existing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskProgressItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView name;

  /**
   * overdueCount, overdueNoDone and overdueWaitCount are three independent TextViews; nothing here
   * ties their values together.
   */
  @NonNull
  public final TextView overdueCount;

  @NonNull
  public final TextView overdueNoDone;

  @NonNull
  public final TextView overdueWaitCount;

  /**
   * Assigns the arguments without checks, so the non-null guarantee of the fields comes from bind.
   */
  public TaskProgressItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView name,
      @NonNull TextView overdueCount, @NonNull TextView overdueNoDone,
      @NonNull TextView overdueWaitCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.overdueCount = overdueCount;
    this.overdueNoDone = overdueNoDone;
    this.overdueWaitCount = overdueWaitCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the root view starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, and bind
    // then runs on the same root either way.
    View root = inflater.inflate(R.layout.item_task_jindu_guanli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskProgressItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If the avatar is present but name is missing, the block is left with id equal to R.id.name,
    // and the last three ids are never searched.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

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

      id = R.id.overdue_no_done;
      TextView overdueNoDone = ViewBindings.findChildViewById(rootView, id);
      if (overdueNoDone == null) {
        break missingId;
      }

      id = R.id.overdue_wait_count;
      TextView overdueWaitCount = ViewBindings.findChildViewById(rootView, id);
      if (overdueWaitCount == null) {
        break missingId;
      }

      return new TaskProgressItemBinding((LinearLayout) rootView, avatar, name, overdueCount,
          overdueNoDone, overdueWaitCount);
    }
    // The numeric id is turned into its resource name so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
