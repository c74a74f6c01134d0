/*
 * Binds the activity_member_manage layout, which has a LinearLayout root, to three typed children:
 * add_member, header and recycler_view. inflate inflates the layout detached, adds it to the
 * parent only on request, then calls bind. bind throws with the resource name of the first id it
 * cannot find and returns a binding only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.RoundLinearLayout;

public final class MemberManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as RoundLinearLayout, so the view under add_member must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout addMember;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView recyclerView;

  public MemberManageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout addMember, @NonNull TextView header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView below; a null parent is only
    // usable with attachToParent false.
    View root = inflater.inflate(R.layout.activity_member_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_member;
      RoundLinearLayout addMember = ViewBindings.findChildViewById(rootView, id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the field type that getRoot returns.
      return new MemberManageBinding((LinearLayout) rootView, addMember, header, recyclerView);
    }
    // Example: if header is absent, add_member is found first, id is set to R.id.header, and the
    // break lands here. The message then ends in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
