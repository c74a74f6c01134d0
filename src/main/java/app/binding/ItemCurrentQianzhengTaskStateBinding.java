package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Holds the five child views of item_current_qianzheng_task_state plus its FrameLayout root.
 */
public final class ItemCurrentQianzhengTaskStateBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final LinearLayout brotherListView;

  @n0_2
  public final ImageView flag;

  @n0_2
  public final TextView gongqi;

  @n0_2
  public final TextView planDate;

  @n0_2
  public final TextView title;

  public ItemCurrentQianzhengTaskStateBinding(@n0_2 FrameLayout rootView,
      @n0_2 LinearLayout brotherListView, @n0_2 ImageView flag, @n0_2 TextView gongqi,
      @n0_2 TextView planDate, @n0_2 TextView title) {
    this.rootView = rootView;
    this.brotherListView = brotherListView;
    this.flag = flag;
    this.gongqi = gongqi;
    this.planDate = planDate;
    this.title = title;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ItemCurrentQianzhengTaskStateBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ItemCurrentQianzhengTaskStateBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that a non-null parent only supplies layout params. Attaching is done
    // below.
    View root = inflater.inflate(R.layout.item_current_qianzheng_task_state, parent, false);
    // Passing true with a null parent fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ItemCurrentQianzhengTaskStateBinding bind(@n0_2 View rootView) {
    int id;
    // A break out of this block means a lookup returned null. id still holds that view's id.
    missingId: {
      id = R.id.brother_list_view;
      LinearLayout brotherListView = (LinearLayout) d_2.a(rootView, id);
      if (brotherListView == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = (ImageView) d_2.a(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.gongqi;
      TextView gongqi = (TextView) d_2.a(rootView, id);
      if (gongqi == null) {
        break missingId;
      }

      id = R.id.plan_date;
      TextView planDate = (TextView) d_2.a(rootView, id);
      if (planDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) d_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast.
      return new ItemCurrentQianzhengTaskStateBinding((FrameLayout) rootView, brotherListView, flag,
          gongqi, planDate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
