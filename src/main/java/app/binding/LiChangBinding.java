/*
 * Binds the activity_li_chang layout: a LinearLayout root with a LinearLayout list container and a
 * TitleBar widget. inflate inflates and calls bind, which requires both children and otherwise
 * throws, naming the missing one.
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

public final class LiChangBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a LinearLayout used as a container; it is not a ListView, despite its name.
   */
  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final TitleBar titleBar;

  public LiChangBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listView,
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
  public static LiChangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiChangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to resolve layout parameters; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_li_chang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiChangBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // list_view is checked first, so if both children are missing, the message names list_view.
    missingId: {
      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // A view at title_bar that is not a TitleBar fails with ClassCastException at this
      // assignment.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new LiChangBinding((LinearLayout) rootView, listView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
