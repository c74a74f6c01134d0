/*
 * Wraps the layout_kanban_pian_cha layout in an object with typed references to its root
 * LinearLayout and twelve required descendant views, among them a LineChart, a PieChart and a
 * RoundFrameLayout. Either inflate overload creates the tree and hands it to bind. bind checks the
 * ids one by one in alphabetical field order and constructs the binding only once every lookup has
 * succeeded. A single missing view makes the whole bind fail, so no partly filled binding is ever
 * returned.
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
import com.github.mikephil.charting.charts.PieChart;
import com.nortetec.redhat.widget.RoundFrameLayout;

public final class KanbanPianChaBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind obtains it by casting the view it was given, not
   * by lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout chartView;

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

  /**
   * lineChart and pieChart come from the same id lookup as plain widgets. The views the layout
   * declares under line_chart and pie_chart must therefore be these exact classes or subclasses.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView more;

  @NonNull
  public final LinearLayout percentList;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView shijiChuqin;

  @NonNull
  public final TextView useCount;

  public KanbanPianChaBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout chartView, @NonNull LinearLayout chuqinDayList,
      @NonNull LinearLayout chuqinList, @NonNull LinearLayout chuqinListView,
      @NonNull TextView chuqinPlan, @NonNull TextView chuqinReal, @NonNull LineChart lineChart,
      @NonNull TextView more, @NonNull LinearLayout percentList, @NonNull PieChart pieChart,
      @NonNull TextView shijiChuqin, @NonNull TextView useCount) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.chuqinDayList = chuqinDayList;
    this.chuqinList = chuqinList;
    this.chuqinListView = chuqinListView;
    this.chuqinPlan = chuqinPlan;
    this.chuqinReal = chuqinReal;
    this.lineChart = lineChart;
    this.more = more;
    this.percentList = percentList;
    this.pieChart = pieChart;
    this.shijiChuqin = shijiChuqin;
    this.useCount = useCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanPianChaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied here. They take effect only
    // once getRoot is added to a container that sets LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanPianChaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false keeps the returned view as the layout
    // root that bind expects. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_kanban_pian_cha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanPianChaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.chart_view;
      // findChildViewById returns a generic type. A view under chart_view that is not a
      // RoundFrameLayout therefore fails here with ClassCastException rather than with the
      // missing-view exception.
      RoundFrameLayout chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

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

      id = R.id.percent_list;
      LinearLayout percentList = ViewBindings.findChildViewById(rootView, id);
      if (percentList == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.shiji_chuqin;
      TextView shijiChuqin = ViewBindings.findChildViewById(rootView, id);
      if (shijiChuqin == null) {
        break missingId;
      }

      id = R.id.use_count;
      TextView useCount = ViewBindings.findChildViewById(rootView, id);
      if (useCount == null) {
        break missingId;
      }

      return new KanbanPianChaBinding((LinearLayout) rootView, chartView, chuqinDayList,
          chuqinList, chuqinListView, chuqinPlan, chuqinReal, lineChart, more, percentList,
          pieChart, shijiChuqin, useCount);
    }
    // Example: if the first eleven lookups succeed and use_count is absent, id still holds
    // R.id.use_count. The exception names that entry in the package:id/use_count form that
    // getResourceName yields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
