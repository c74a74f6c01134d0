/*
 * Gives typed access to the views of the activity_add_daijiejue layout, so callers need no lookups
 * of their own. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by id and hands the references to the constructor. The fields are
 * final, so an instance stays tied to the tree it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

/**
 * View binding for the {@code activity_add_daijiejue} layout.
 */
public final class AddTodoBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addItem;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final TextView submit;

  public AddTodoBinding(@NonNull LinearLayout rootView, @NonNull ImageView addItem,
      @NonNull TextView cancel, @NonNull LinearLayout listView, @NonNull TextView submit) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.cancel = cancel;
    this.listView = listView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take layout params from the
    // parent. Attaching is then done by hand below, so parent must not be null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_daijiejue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTodoBinding bind(@NonNull View rootView) {
    // id always holds the last id tried. When a lookup returns null and the labeled block is left,
    // id names the first missing view. For example, if add_item exists but cancel does not, the
    // message names R.id.cancel.
    int id;
    missingId: {
      id = R.id.add_item;
      ImageView addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new AddTodoBinding((LinearLayout) rootView, addItem, cancel, listView, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
