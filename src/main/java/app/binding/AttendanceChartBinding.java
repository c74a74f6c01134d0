/*
 * Holds typed references to the root LinearLayout and eight child views of the
 * activity_kanban_chuqin layout: one LineChart, three LinearLayouts and four TextViews. Callers
 * either inflate the layout through one of the two inflate overloads, which both end in bind, or
 * pass an already inflated view straight to bind. bind looks up each child by id in a fixed order
 * and builds the instance only when every lookup succeeds. Otherwise it throws an exception that
 * names the first id it could not find. The instance holds no state beyond these final references.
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
import com.github.mikephil.charting.charts.LineChart;

public final class AttendanceChartBinding implements ViewBinding {
  /**
   * The exact view passed to bind, and the value getRoot returns; every other field was found
   * inside it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout chuqinDayList;

  @NonNull
  public final LinearLayout chuqinList;

  @NonNull
  public final LinearLayout chuqinListView;

  @NonNull
  public final TextView chuqinPlan;

  @NonNull
  public final TextView chuqinReal;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView shijiChuqin;

  public AttendanceChartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chuqinDayList, @NonNull LinearLayout chuqinList,
      @NonNull LinearLayout chuqinListView, @NonNull TextView chuqinPlan,
      @NonNull TextView chuqinReal, @NonNull LineChart lineChart, @NonNull TextView more,
      @NonNull TextView shijiChuqin) {
    this.rootView = rootView;
    this.chuqinDayList = chuqinDayList;
    this.chuqinList = chuqinList;
    this.chuqinListView = chuqinListView;
    this.chuqinPlan = chuqinPlan;
    this.chuqinReal = chuqinReal;
    this.lineChart = lineChart;
    this.more = more;
    this.shijiChuqin = shijiChuqin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the explicit
    // addView below; passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_kanban_chuqin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.chuqin_day_list;
      LinearLayout chuqinDayList = ViewBindings.findChildViewById(rootView, id);
      if (chuqinDayList == null) {
        break missingId;
      }

      id = R.id.chuqin_list;
      LinearLayout chuqinList = ViewBindings.findChildViewById(rootView, id);
      if (chuqinList == null) {
        break missingId;
      }

      id = R.id.chuqin_list_view;
      LinearLayout chuqinListView = ViewBindings.findChildViewById(rootView, id);
      if (chuqinListView == null) {
        break missingId;
      }

      id = R.id.chuqin_plan;
      TextView chuqinPlan = ViewBindings.findChildViewById(rootView, id);
      if (chuqinPlan == null) {
        break missingId;
      }

      id = R.id.chuqin_real;
      TextView chuqinReal = ViewBindings.findChildViewById(rootView, id);
      if (chuqinReal == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.shiji_chuqin;
      TextView shijiChuqin = ViewBindings.findChildViewById(rootView, id);
      if (shijiChuqin == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast still throws ClassCastException if
      // rootView is not a LinearLayout.
      return new AttendanceChartBinding((LinearLayout) rootView, chuqinDayList, chuqinList,
          chuqinListView, chuqinPlan, chuqinReal, lineChart, more, shijiChuqin);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // chuqin_day_list is found but chuqin_list is not, the message names chuqin_list in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
