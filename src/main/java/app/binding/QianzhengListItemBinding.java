/*
 * Gives typed access to the item_qianzheng_list layout: a LinearLayout root with four numbered
 * groups, each made of a comment TextView, a state RoundView and a view LinearLayout found under
 * the IDs comment_N, state_N and view_N. inflate builds the layout and passes its root to bind,
 * which resolves all 12 IDs and throws a NullPointerException naming the first one absent. Callers
 * address the groups only through the numbered fields, since no array or index lookup is provided.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.RoundView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QianzhengListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView comment1;

  @NonNull
  public final TextView comment2;

  @NonNull
  public final TextView comment3;

  @NonNull
  public final TextView comment4;

  /**
   * state1 to state4 use a custom RoundView type, so the cast in bind needs the layout to declare
   * these IDs with that exact class or a subclass.
   */
  @NonNull
  public final RoundView state1;

  @NonNull
  public final RoundView state2;

  @NonNull
  public final RoundView state3;

  @NonNull
  public final RoundView state4;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final LinearLayout view4;

  /**
   * Thirteen positional arguments, several of the same type, so a swapped pair compiles but binds
   * the wrong view; bind passes them in parameter order.
   */
  public QianzhengListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView comment1,
      @NonNull TextView comment2, @NonNull TextView comment3, @NonNull TextView comment4,
      @NonNull RoundView state1, @NonNull RoundView state2, @NonNull RoundView state3,
      @NonNull RoundView state4, @NonNull LinearLayout view1, @NonNull LinearLayout view2,
      @NonNull LinearLayout view3, @NonNull LinearLayout view4) {
    this.rootView = rootView;
    this.comment1 = comment1;
    this.comment2 = comment2;
    this.comment3 = comment3;
    this.comment4 = comment4;
    this.state1 = state1;
    this.state2 = state2;
    this.state3 = state3;
    this.state4 = state4;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QianzhengListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row comes back detached and takes its layout parameters from
    // whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QianzhengListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this row's root rather than the parent; when
    // attachToParent is true the row is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_qianzheng_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QianzhengListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups go by kind, all comments, then all states, then all views, not group by group. So
      // if view_1 and state_3 are both absent, the block breaks at state_3 and that is the ID
      // reported.
      TextView comment1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.comment_1);
      if (comment1 == null) {
        id = R.id.comment_1;
        break missingId;
      }
      TextView comment2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.comment_2);
      if (comment2 == null) {
        id = R.id.comment_2;
        break missingId;
      }
      TextView comment3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.comment_3);
      if (comment3 == null) {
        id = R.id.comment_3;
        break missingId;
      }
      TextView comment4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.comment_4);
      if (comment4 == null) {
        id = R.id.comment_4;
        break missingId;
      }
      RoundView state1 = (RoundView) ViewBindings.findChildViewById(rootView, R.id.state_1);
      if (state1 == null) {
        id = R.id.state_1;
        break missingId;
      }
      RoundView state2 = (RoundView) ViewBindings.findChildViewById(rootView, R.id.state_2);
      if (state2 == null) {
        id = R.id.state_2;
        break missingId;
      }
      RoundView state3 = (RoundView) ViewBindings.findChildViewById(rootView, R.id.state_3);
      if (state3 == null) {
        id = R.id.state_3;
        break missingId;
      }
      RoundView state4 = (RoundView) ViewBindings.findChildViewById(rootView, R.id.state_4);
      if (state4 == null) {
        id = R.id.state_4;
        break missingId;
      }
      LinearLayout view1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_1);
      if (view1 == null) {
        id = R.id.view_1;
        break missingId;
      }
      LinearLayout view2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_2);
      if (view2 == null) {
        id = R.id.view_2;
        break missingId;
      }
      LinearLayout view3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_3);
      if (view3 == null) {
        id = R.id.view_3;
        break missingId;
      }
      LinearLayout view4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_4);
      if (view4 == null) {
        id = R.id.view_4;
        break missingId;
      }
      // Reached only when all 12 lookups succeeded; the root cast assumes a LinearLayout top
      // element.
      return new QianzhengListItemBinding((LinearLayout) rootView, comment1, comment2, comment3,
          comment4, state1, state2, state3, state4, view1, view2, view3, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
