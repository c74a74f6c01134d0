/*
 * Wraps the views of the activity_filter_ribao layout in typed final fields so callers reach each
 * view without looking it up again. inflate builds the view tree from that layout and passes its
 * root to bind. bind fetches every required child by id in a fixed order, then either builds the
 * binding or throws, naming the first id it could not find. A caller that already has a matching
 * tree can call bind directly. Each field is set once in the constructor, and the binding keeps no
 * other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class FilterDailyReportBinding implements ViewBinding {
  /**
   * Root of the inflated tree, also returned by getRoot; bind casts the tree's root to FrameLayout
   * to fill it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView filterCancel;

  @NonNull
  public final TextView filterDate;

  @NonNull
  public final TextView filterOk;

  @NonNull
  public final TextView huibaoText;

  @NonNull
  public final TextView planCancel;

  @NonNull
  public final TextView planEnd;

  @NonNull
  public final LinearLayout planEndView;

  @NonNull
  public final TextView planOk;

  @NonNull
  public final FrameLayout planSetView;

  @NonNull
  public final TextView planStart;

  @NonNull
  public final LinearLayout planStartView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView selectDate;

  public FilterDailyReportBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView filterCancel, @NonNull TextView filterDate, @NonNull TextView filterOk,
      @NonNull TextView huibaoText, @NonNull TextView planCancel, @NonNull TextView planEnd,
      @NonNull LinearLayout planEndView, @NonNull TextView planOk,
      @NonNull FrameLayout planSetView, @NonNull TextView planStart,
      @NonNull LinearLayout planStartView, @NonNull NestedScrollView scrollView,
      @NonNull ImageView selectDate) {
    this.rootView = rootView;
    this.container = container;
    this.filterCancel = filterCancel;
    this.filterDate = filterDate;
    this.filterOk = filterOk;
    this.huibaoText = huibaoText;
    this.planCancel = planCancel;
    this.planEnd = planEnd;
    this.planEndView = planEndView;
    this.planOk = planOk;
    this.planSetView = planSetView;
    this.planStart = planStart;
    this.planStartView = planStartView;
    this.scrollView = scrollView;
    this.selectDate = selectDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FilterDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the parent can build the root's layout
    // params without adding it. Attaching is done separately below, because inflate with attaching
    // on would return the parent, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_filter_ribao, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDailyReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, so the
    // constructor call is skipped and control reaches the throw below. For example, if plan_end,
    // the seventh of fourteen lookups, is absent, the seven lookups after it never run and the
    // message names plan_end.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.filter_cancel;
      TextView filterCancel = ViewBindings.findChildViewById(rootView, id);
      if (filterCancel == null) {
        break missingId;
      }

      id = R.id.filter_date;
      TextView filterDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDate == null) {
        break missingId;
      }

      id = R.id.filter_ok;
      TextView filterOk = ViewBindings.findChildViewById(rootView, id);
      if (filterOk == null) {
        break missingId;
      }

      id = R.id.huibao_text;
      TextView huibaoText = ViewBindings.findChildViewById(rootView, id);
      if (huibaoText == null) {
        break missingId;
      }

      id = R.id.plan_cancel;
      TextView planCancel = ViewBindings.findChildViewById(rootView, id);
      if (planCancel == null) {
        break missingId;
      }

      id = R.id.plan_end;
      TextView planEnd = ViewBindings.findChildViewById(rootView, id);
      if (planEnd == null) {
        break missingId;
      }

      id = R.id.plan_end_view;
      LinearLayout planEndView = ViewBindings.findChildViewById(rootView, id);
      if (planEndView == null) {
        break missingId;
      }

      id = R.id.plan_ok;
      TextView planOk = ViewBindings.findChildViewById(rootView, id);
      if (planOk == null) {
        break missingId;
      }

      id = R.id.plan_set_view;
      FrameLayout planSetView = ViewBindings.findChildViewById(rootView, id);
      if (planSetView == null) {
        break missingId;
      }

      id = R.id.plan_start;
      TextView planStart = ViewBindings.findChildViewById(rootView, id);
      if (planStart == null) {
        break missingId;
      }

      id = R.id.plan_start_view;
      LinearLayout planStartView = ViewBindings.findChildViewById(rootView, id);
      if (planStartView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_date;
      ImageView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast still throws ClassCastException
      // if the root is not a FrameLayout.
      return new FilterDailyReportBinding((FrameLayout) rootView, container, filterCancel,
          filterDate, filterOk, huibaoText, planCancel, planEnd, planEndView, planOk, planSetView,
          planStart, planStartView, scrollView, selectDate);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
