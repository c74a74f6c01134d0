/*
 * Binds the comment and name TextViews, an inner LinearLayout nameView and a RoundView state
 * within the item_qianzheng_task_brother layout. inflate builds the tree and defers to bind, which
 * resolves these four children in order beneath the LinearLayout root and throws on the first
 * absent id.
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
import com.nortetec.redhat.widget.RoundView;

public final class ItemQianzhengTaskBrotherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView name;

  /**
   * Separate from rootView, although both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout nameView;

  @NonNull
  public final RoundView state;

  public ItemQianzhengTaskBrotherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView comment, @NonNull TextView name, @NonNull LinearLayout nameView,
      @NonNull RoundView state) {
    this.rootView = rootView;
    this.comment = comment;
    this.name = name;
    this.nameView = nameView;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view stored at construction, which bind sets to the very view it was given.
    return rootView;
  }

  @NonNull
  public static ItemQianzhengTaskBrotherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQianzhengTaskBrotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's LayoutParams and inflate returns the
    // new root.
    View root = inflater.inflate(R.layout.item_qianzheng_task_brother, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQianzhengTaskBrotherBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_view;
      LinearLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.state;
      RoundView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, a check separate from the nameView
      // lookup above.
      return new ItemQianzhengTaskBrotherBinding((LinearLayout) rootView, comment, name, nameView,
          state);
    }
    // Example: if name_view is missing, comment and name are found first and the message reports
    // name_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
