/*
 * Maps item_member_child_manage, a LinearLayout row, to a RoundedImageView avatar and two
 * TextViews, name and outProject. Either inflate overload creates the row and calls bind. bind
 * looks up avatar, then name, then out_project, and returns the holder only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class MemberChildManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView outProject;

  /**
   * Keeps the references exactly as given; bind is the caller that guarantees they came from one
   * row.
   */
  public MemberChildManageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView name, @NonNull TextView outProject) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.outProject = outProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberChildManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberChildManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent supplies layout parameters. When attachToParent is true it must be
    // non-null, since the root is added to it directly.
    View root = inflater.inflate(R.layout.item_member_child_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberChildManageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null, and the assignment to id before each lookup keeps the
    // reported ID in step with the failing search.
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

      id = R.id.out_project;
      TextView outProject = ViewBindings.findChildViewById(rootView, id);
      if (outProject == null) {
        break missingId;
      }

      // The row root must be a LinearLayout; for any other root this cast throws after all three
      // children were found.
      return new MemberChildManageBinding((LinearLayout) rootView, avatar, name, outProject);
    }
    // Turns the numeric ID into its resource name, so the message reads, for example,
    // id/out_project rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
