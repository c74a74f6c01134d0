/*
 * Binds the activity_real_work_task layout to a holder with its LinearLayout root, a LinearLayout
 * list container and a TitleBar. inflate builds the tree and passes it to bind. bind checks both
 * ids before building the holder and otherwise throws with the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;

public final class RealWorkTaskBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Plain assignment; only bind ensures the two views were actually found.
   */
  public RealWorkTaskBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout listView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealWorkTaskBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealWorkTaskBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the attach below is the only one. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_real_work_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealWorkTaskBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // list_view is checked first, so when both views are absent the error names list_view, not
      // title_bar.
      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The generic lookup is cast to TitleBar on assignment, so a view with this id of another
      // class fails with ClassCastException.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new RealWorkTaskBinding2((LinearLayout) rootView, listView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
