/*
 * Binds the activity_my_yingpin layout: a LinearLayout root with a SwipeToLoadLayout, a
 * RefreshFooter, a RefreshHeader and a RecyclerView. bind checks refresh, swipe_load_more_footer,
 * swipe_refresh_header and swipe_target in that order. It throws NullPointerException with the
 * resource name of the first one missing, so an instance made by bind never has a null field.
 * inflate creates the tree detached and sends it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyYingpinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final RefreshFooter swipeLoadMoreFooter;

  @NonNull
  public final RefreshHeader swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  public MyYingpinBinding(@NonNull LinearLayout root, @NonNull SwipeToLoadLayout refresh,
      @NonNull RefreshFooter swipeLoadMoreFooter, @NonNull RefreshHeader swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget) {
    this.root = root;
    this.refresh = refresh;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyYingpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyYingpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only shapes the root's layout params; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_my_yingpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyYingpinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if only swipe_target is missing, the first three lookups succeed, id ends as
    // R.id.swipe_target, and the message names that id.
    missingId: {
      id = R.id.refresh;
      SwipeToLoadLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      RefreshFooter swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      // The generic lookup casts to RecyclerView at this assignment, so a view of another class
      // under swipe_target throws ClassCastException rather than breaking out.
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      return new MyYingpinBinding((LinearLayout) rootView, refresh, swipeLoadMoreFooter,
          swipeRefreshHeader, swipeTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
