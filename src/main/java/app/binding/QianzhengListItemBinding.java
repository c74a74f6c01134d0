package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.RoundView;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Binds item_qianzheng_list as four numbered sets, where each set has a comment, a state and a
 * view numbered 1 to 4. All twelve views are required.
 */
public final class QianzhengListItemBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final TextView comment1;

  @n0_2
  public final TextView comment2;

  @n0_2
  public final TextView comment3;

  @n0_2
  public final TextView comment4;

  @n0_2
  public final RoundView state1;

  @n0_2
  public final RoundView state2;

  @n0_2
  public final RoundView state3;

  @n0_2
  public final RoundView state4;

  @n0_2
  public final LinearLayout view1;

  @n0_2
  public final LinearLayout view2;

  @n0_2
  public final LinearLayout view3;

  @n0_2
  public final LinearLayout view4;

  /**
   * Many parameters share a type, so swapping two of them still compiles and binds the wrong view.
   * Keep this order in step with the call in bind.
   */
  public QianzhengListItemBinding(@n0_2 LinearLayout rootView, @n0_2 TextView comment1,
      @n0_2 TextView comment2, @n0_2 TextView comment3, @n0_2 TextView comment4,
      @n0_2 RoundView state1, @n0_2 RoundView state2, @n0_2 RoundView state3,
      @n0_2 RoundView state4, @n0_2 LinearLayout view1, @n0_2 LinearLayout view2,
      @n0_2 LinearLayout view3, @n0_2 LinearLayout view4) {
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
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static QianzhengListItemBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static QianzhengListItemBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Without a parent, as from the one-argument inflate, the root's layout_ attributes have
    // nothing to resolve against. With a parent they are applied, but the root is attached only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_qianzheng_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static QianzhengListItemBinding bind(@n0_2 View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Checks run in a fixed order and stop at the first null. When several views are absent, only
    // the earliest one is named in the exception, with comment_1 coming before view_4.
    missingId: {
      TextView comment1 = (TextView) d_2.a(rootView, R.id.comment_1);
      if (comment1 == null) {
        id = R.id.comment_1;
        break missingId;
      }
      TextView comment2 = (TextView) d_2.a(rootView, R.id.comment_2);
      if (comment2 == null) {
        id = R.id.comment_2;
        break missingId;
      }
      TextView comment3 = (TextView) d_2.a(rootView, R.id.comment_3);
      if (comment3 == null) {
        id = R.id.comment_3;
        break missingId;
      }
      TextView comment4 = (TextView) d_2.a(rootView, R.id.comment_4);
      if (comment4 == null) {
        id = R.id.comment_4;
        break missingId;
      }
      RoundView state1 = (RoundView) d_2.a(rootView, R.id.state_1);
      if (state1 == null) {
        id = R.id.state_1;
        break missingId;
      }
      RoundView state2 = (RoundView) d_2.a(rootView, R.id.state_2);
      if (state2 == null) {
        id = R.id.state_2;
        break missingId;
      }
      RoundView state3 = (RoundView) d_2.a(rootView, R.id.state_3);
      if (state3 == null) {
        id = R.id.state_3;
        break missingId;
      }
      RoundView state4 = (RoundView) d_2.a(rootView, R.id.state_4);
      if (state4 == null) {
        id = R.id.state_4;
        break missingId;
      }
      LinearLayout view1 = (LinearLayout) d_2.a(rootView, R.id.view_1);
      if (view1 == null) {
        id = R.id.view_1;
        break missingId;
      }
      LinearLayout view2 = (LinearLayout) d_2.a(rootView, R.id.view_2);
      if (view2 == null) {
        id = R.id.view_2;
        break missingId;
      }
      LinearLayout view3 = (LinearLayout) d_2.a(rootView, R.id.view_3);
      if (view3 == null) {
        id = R.id.view_3;
        break missingId;
      }
      LinearLayout view4 = (LinearLayout) d_2.a(rootView, R.id.view_4);
      if (view4 == null) {
        id = R.id.view_4;
        break missingId;
      }
      // This is reached only when all twelve lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new QianzhengListItemBinding((LinearLayout) rootView, comment1, comment2, comment3,
          comment4, state1, state2, state3, state4, view1, view2, view3, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
