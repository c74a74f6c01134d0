package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import com.github.mikephil.charting.charts.LineChart;
import v1.c_2;
import v1.d_2;

/**
 * Binding for activity_kaoqin_tongji, whose root must be a FrameLayout. All 22 child views are
 * required; if any is absent, bind throws and no object is built.
 */
public final class AttendanceStatBinding implements c_2 {

    @n0_2
    public final FrameLayout rootView;

    @n0_2
    public final TextView chuqinCount;

    @n0_2
    public final TextView chuqinCountText;

    @n0_2
    public final TextView date;

    @n0_2
    public final EditText editManager;

    @n0_2
    public final TextView filterText;

    @n0_2
    public final LinearLayout filterView;

    @n0_2
    public final TextView hoursCount;

    @n0_2
    public final TextView hoursCountText;

    @n0_2
    public final LineChart lineChart;

    @n0_2
    public final RecyclerView managerRecyclerView;

    @n0_2
    public final FrameLayout managerView;

    @n0_2
    public final RecyclerView recyclerView;

    @n0_2
    public final ImageView shang;

    @n0_2
    public final LinearLayout tongjiDatas;

    @n0_2
    public final LinearLayout tongjiDates;

    @n0_2
    public final TextView tongjiGroup;

    @n0_2
    public final TextView totalUnitText;

    @n0_2
    public final TextView typeDay;

    @n0_2
    public final TextView typeMonth;

    @n0_2
    public final TextView typeWeek;

    @n0_2
    public final TextView unitText;

    @n0_2
    public final ImageView xia;

    /**
     * The constructor copies references without checks. Callers that build it directly own the
     * non-null guarantee.
     */
    public AttendanceStatBinding(@n0_2 FrameLayout rootView,
                                  @n0_2 TextView chuqinCount, @n0_2 TextView chuqinCountText,
                                  @n0_2 TextView date, @n0_2 EditText editManager,
                                  @n0_2 TextView filterText, @n0_2 LinearLayout filterView,
                                  @n0_2 TextView hoursCount, @n0_2 TextView hoursCountText,
                                  @n0_2 LineChart lineChart,
                                  @n0_2 RecyclerView managerRecyclerView,
                                  @n0_2 FrameLayout managerView,
                                  @n0_2 RecyclerView recyclerView, @n0_2 ImageView shang,
                                  @n0_2 LinearLayout tongjiDatas,
                                  @n0_2 LinearLayout tongjiDates, @n0_2 TextView tongjiGroup,
                                  @n0_2 TextView totalUnitText, @n0_2 TextView typeDay,
                                  @n0_2 TextView typeMonth, @n0_2 TextView typeWeek,
                                  @n0_2 TextView unitText, @n0_2 ImageView xia) {
        this.rootView = rootView;
        this.chuqinCount = chuqinCount;
        this.chuqinCountText = chuqinCountText;
        this.date = date;
        this.editManager = editManager;
        this.filterText = filterText;
        this.filterView = filterView;
        this.hoursCount = hoursCount;
        this.hoursCountText = hoursCountText;
        this.lineChart = lineChart;
        this.managerRecyclerView = managerRecyclerView;
        this.managerView = managerView;
        this.recyclerView = recyclerView;
        this.shang = shang;
        this.tongjiDatas = tongjiDatas;
        this.tongjiDates = tongjiDates;
        this.tongjiGroup = tongjiGroup;
        this.totalUnitText = totalUnitText;
        this.typeDay = typeDay;
        this.typeMonth = typeMonth;
        this.typeWeek = typeWeek;
        this.unitText = unitText;
        this.xia = xia;
    }

    @Override
    @n0_2
    public FrameLayout getRoot() {
        return rootView;
    }

    @n0_2
    public static AttendanceStatBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static AttendanceStatBinding inflate(@n0_2 LayoutInflater inflater,
                                                @p0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the caller decides. The parent, when given, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_kaoqin_tongji, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static AttendanceStatBinding bind(@n0_2 View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in field order and stop at the first null. The exception names only one id
        // even when several are missing, and reordering the checks changes which id is reported.
        missingId: {
            id = R.id.chuqin_count;
            TextView chuqinCount = (TextView) d_2.a(rootView, id);
            if (chuqinCount == null) {
                break missingId;
            }

            id = R.id.chuqin_count_text;
            TextView chuqinCountText = (TextView) d_2.a(rootView, id);
            if (chuqinCountText == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = (TextView) d_2.a(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.edit_manager;
            // Each cast assumes the layout declares the id with that view type or a subclass. A
            // mismatch throws ClassCastException rather than the missing-view error.
            EditText editManager = (EditText) d_2.a(rootView, id);
            if (editManager == null) {
                break missingId;
            }

            id = R.id.filter_text;
            TextView filterText = (TextView) d_2.a(rootView, id);
            if (filterText == null) {
                break missingId;
            }

            id = R.id.filter_view;
            LinearLayout filterView = (LinearLayout) d_2.a(rootView, id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.hours_count;
            TextView hoursCount = (TextView) d_2.a(rootView, id);
            if (hoursCount == null) {
                break missingId;
            }

            id = R.id.hours_count_text;
            TextView hoursCountText = (TextView) d_2.a(rootView, id);
            if (hoursCountText == null) {
                break missingId;
            }

            id = R.id.line_chart;
            // The chart class comes from MPAndroidChart, so the layout element must be that
            // LineChart or a subclass of it.
            LineChart lineChart = (LineChart) d_2.a(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.manager_recycler_view;
            RecyclerView managerRecyclerView = (RecyclerView) d_2.a(rootView, id);
            if (managerRecyclerView == null) {
                break missingId;
            }

            id = R.id.manager_view;
            FrameLayout managerView = (FrameLayout) d_2.a(rootView, id);
            if (managerView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shang;
            ImageView shang = (ImageView) d_2.a(rootView, id);
            if (shang == null) {
                break missingId;
            }

            id = R.id.tongji_datas;
            LinearLayout tongjiDatas = (LinearLayout) d_2.a(rootView, id);
            if (tongjiDatas == null) {
                break missingId;
            }

            id = R.id.tongji_dates;
            LinearLayout tongjiDates = (LinearLayout) d_2.a(rootView, id);
            if (tongjiDates == null) {
                break missingId;
            }

            id = R.id.tongji_group;
            TextView tongjiGroup = (TextView) d_2.a(rootView, id);
            if (tongjiGroup == null) {
                break missingId;
            }

            id = R.id.total_unit_text;
            TextView totalUnitText = (TextView) d_2.a(rootView, id);
            if (totalUnitText == null) {
                break missingId;
            }

            id = R.id.type_day;
            TextView typeDay = (TextView) d_2.a(rootView, id);
            if (typeDay == null) {
                break missingId;
            }

            id = R.id.type_month;
            TextView typeMonth = (TextView) d_2.a(rootView, id);
            if (typeMonth == null) {
                break missingId;
            }

            id = R.id.type_week;
            TextView typeWeek = (TextView) d_2.a(rootView, id);
            if (typeWeek == null) {
                break missingId;
            }

            id = R.id.unit_text;
            TextView unitText = (TextView) d_2.a(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.xia;
            ImageView xia = (ImageView) d_2.a(rootView, id);
            if (xia == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The root cast comes last, so a missing
            // child is reported before a wrong root type.
            return new AttendanceStatBinding((FrameLayout) rootView, chuqinCount, chuqinCountText,
                    date, editManager, filterText, filterView, hoursCount, hoursCountText, lineChart,
                    managerRecyclerView, managerView, recyclerView, shang, tongjiDatas, tongjiDates,
                    tongjiGroup, totalUnitText, typeDay, typeMonth, typeWeek, unitText, xia);
        }
        // The id here is the one that failed. getResourceName turns it into package:id/name text
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carries the message, so callers handling a missing-view case must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
