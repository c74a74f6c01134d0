/*
 * Binds the activity_my_zhaopin layout, whose LinearLayout root contains a SwipeToLoadLayout with
 * a refresh header, a load-more footer and a RecyclerView target. inflate inflates and calls bind.
 * bind finds all four children or throws a NullPointerException naming the first resource it could
 * not find. The field names differ from the resource ids, so an error message names the id, not
 * the field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;

public final class MyZhaopinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is found by the id refresh, not by an id matching its own name.
   */
  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  /**
   * This field is found by the id swipe_load_more_footer.
   */
  @NonNull
  public final RefreshFooter loadMoreFooter;

  /**
   * This field is found by the id swipe_refresh_header.
   */
  @NonNull
  public final RefreshHeader refreshHeader;

  /**
   * This is the RecyclerView found by the id swipe_target.
   */
  @NonNull
  public final RecyclerView swipeTarget;

  public MyZhaopinBinding(@NonNull LinearLayout rootView, @NonNull SwipeToLoadLayout swipeLayout,
      @NonNull RefreshFooter loadMoreFooter, @NonNull RefreshHeader refreshHeader,
      @NonNull RecyclerView swipeTarget) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.loadMoreFooter = loadMoreFooter;
    this.refreshHeader = refreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyZhaopinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyZhaopinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to resolve the root's layout parameters; the real attach happens on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_my_zhaopin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyZhaopinBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Example: if the refresh layout is absent, the first check breaks with id equal to
    // R.id.refresh, and the message ends in id/refresh rather than swipeLayout.
    missingId: {
      id = R.id.refresh;
      SwipeToLoadLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      RefreshFooter loadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException even after
      // all four children are found.
      return new MyZhaopinBinding((LinearLayout) rootView, swipeLayout, loadMoreFooter,
          refreshHeader, swipeTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
