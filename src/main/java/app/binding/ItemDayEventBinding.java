/*
 * Inflates or wraps the item_day_event layout and holds its FrameLayout root with six required
 * children, two LinearLayouts and four TextViews. The inflate overloads create the tree and
 * delegate to bind. bind looks up each child by ID in order, builds the holder only when all are
 * present, and otherwise throws a NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ItemDayEventBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout action;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout no;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleIndex;

  /**
   * Does not check its arguments, so a caller bypassing bind must pass non-null views itself.
   */
  public ItemDayEventBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout action,
      @NonNull TextView actionText, @NonNull TextView content, @NonNull LinearLayout no,
      @NonNull TextView title, @NonNull TextView titleIndex) {
    this.rootView = rootView;
    this.action = action;
    this.actionText = actionText;
    this.content = content;
    this.no = no;
    this.title = title;
    this.titleIndex = titleIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while leaving the decision to attach to the caller's flag.
    View root = inflater.inflate(R.layout.item_day_event, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayEventBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id always holds the ID being searched when a break happens, so the exception names precisely
    // the absent view. For example, with action and action_text present but content absent, id
    // ends as R.id.content and no, title and title_index are not looked up.
    missingId: {
      id = R.id.action;
      LinearLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.no;
      LinearLayout no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_index;
      TextView titleIndex = ViewBindings.findChildViewById(rootView, id);
      if (titleIndex == null) {
        break missingId;
      }

      // The root is cast rather than found by ID, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemDayEventBinding((FrameLayout) rootView, action, actionText, content, no, title,
          titleIndex);
    }
    // Looks up the resource name so the error shows the layout ID by name instead of as an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
