/*
 * Builds a typed holder for the activity_kaoqin_tongji layout, whose root is a FrameLayout. It
 * holds twenty-two required children: text views, one EditText, two RecyclerViews, a LineChart,
 * image views and layouts. inflate creates the tree detached, optionally adds it to a parent and
 * hands it to bind. bind fetches each id in turn and either builds the binding from all twenty-two
 * or throws, naming the first one it could not find. Every reference is final and belongs to that
 * single inflated tree.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.github.mikephil.charting.charts.LineChart;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttendanceStatBinding implements ViewBinding {

    /**
     * The root is typed FrameLayout, and getRoot returns that same type so callers can use it
     * without casting.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * chuqinCount and chuqinCountText are separate views with ids chuqin_count and
     * chuqin_count_text, as are hoursCount and hoursCountText, so writing to the wrong one of a
     * pair compiles without complaint.
     */
    @NonNull
    public final TextView chuqinCount;

    @NonNull
    public final TextView chuqinCountText;

    @NonNull
    public final TextView date;

    /**
     * editManager is the only EditText in this holder. Nothing here attaches listeners to it or to
     * any other view.
     */
    @NonNull
    public final EditText editManager;

    @NonNull
    public final TextView filterText;

    @NonNull
    public final LinearLayout filterView;

    @NonNull
    public final TextView hoursCount;

    @NonNull
    public final TextView hoursCountText;

    /**
     * bind casts the view with id line_chart to this LineChart class, so the layout must declare
     * that class (or a subclass) under that id.
     */
    @NonNull
    public final LineChart lineChart;

    /**
     * managerRecyclerView and recyclerView are two distinct lists, found under
     * manager_recycler_view and recycler_view respectively.
     */
    @NonNull
    public final RecyclerView managerRecyclerView;

    @NonNull
    public final FrameLayout managerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView shang;

    /**
     * tongjiDatas and tongjiDates differ by one letter and map to ids tongji_datas and
     * tongji_dates. Both are LinearLayout, so swapping them anywhere compiles and silently shows
     * content in the wrong container.
     */
    @NonNull
    public final LinearLayout tongjiDatas;

    @NonNull
    public final LinearLayout tongjiDates;

    @NonNull
    public final TextView tongjiGroup;

    @NonNull
    public final TextView totalUnitText;

    /**
     * typeDay, typeMonth and typeWeek are declared and passed in alphabetical order (day, month,
     * week), not in order of period length.
     */
    @NonNull
    public final TextView typeDay;

    @NonNull
    public final TextView typeMonth;

    @NonNull
    public final TextView typeWeek;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final ImageView xia;

    /**
     * Takes twenty-three parameters, root first, in alphabetical order of the child ids. Many
     * share type TextView, so a misordered call still compiles and binds fields to the wrong
     * views. The constructor itself checks nothing.
     */
    public AttendanceStatBinding(@NonNull FrameLayout rootView,
                                  @NonNull TextView chuqinCount, @NonNull TextView chuqinCountText,
                                  @NonNull TextView date, @NonNull EditText editManager,
                                  @NonNull TextView filterText, @NonNull LinearLayout filterView,
                                  @NonNull TextView hoursCount, @NonNull TextView hoursCountText,
                                  @NonNull LineChart lineChart,
                                  @NonNull RecyclerView managerRecyclerView,
                                  @NonNull FrameLayout managerView,
                                  @NonNull RecyclerView recyclerView, @NonNull ImageView shang,
                                  @NonNull LinearLayout tongjiDatas,
                                  @NonNull LinearLayout tongjiDates, @NonNull TextView tongjiGroup,
                                  @NonNull TextView totalUnitText, @NonNull TextView typeDay,
                                  @NonNull TextView typeMonth, @NonNull TextView typeWeek,
                                  @NonNull TextView unitText, @NonNull ImageView xia) {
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
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttendanceStatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttendanceStatBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the call returns the new root rather than the parent, while the
        // parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.activity_kaoqin_tongji, parent, false);
        if (attachToParent) {
            // Adds the root by hand only when asked; with false the caller is responsible for
            // placing getRoot into a hierarchy.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttendanceStatBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups follow the alphabetical order of the id names. If chuqin_count and xia are
            // both absent, the exception names chuqin_count, and fixing it then reveals xia on the
            // next run.
            id = R.id.chuqin_count;
            TextView chuqinCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chuqinCount == null) {
                break missingId;
            }

            id = R.id.chuqin_count_text;
            TextView chuqinCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chuqinCountText == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.edit_manager;
            EditText editManager = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editManager == null) {
                break missingId;
            }

            id = R.id.filter_text;
            TextView filterText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterText == null) {
                break missingId;
            }

            id = R.id.filter_view;
            LinearLayout filterView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.hours_count;
            TextView hoursCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hoursCount == null) {
                break missingId;
            }

            id = R.id.hours_count_text;
            TextView hoursCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hoursCountText == null) {
                break missingId;
            }

            // Casting to LineChart means a plain View under line_chart throws ClassCastException
            // here, not the missing-view error.
            id = R.id.line_chart;
            LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.manager_recycler_view;
            RecyclerView managerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (managerRecyclerView == null) {
                break missingId;
            }

            id = R.id.manager_view;
            FrameLayout managerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (managerView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shang;
            ImageView shang = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shang == null) {
                break missingId;
            }

            id = R.id.tongji_datas;
            LinearLayout tongjiDatas = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tongjiDatas == null) {
                break missingId;
            }

            id = R.id.tongji_dates;
            LinearLayout tongjiDates = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tongjiDates == null) {
                break missingId;
            }

            id = R.id.tongji_group;
            TextView tongjiGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tongjiGroup == null) {
                break missingId;
            }

            id = R.id.total_unit_text;
            TextView totalUnitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalUnitText == null) {
                break missingId;
            }

            id = R.id.type_day;
            TextView typeDay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (typeDay == null) {
                break missingId;
            }

            id = R.id.type_month;
            TextView typeMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (typeMonth == null) {
                break missingId;
            }

            id = R.id.type_week;
            TextView typeWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (typeWeek == null) {
                break missingId;
            }

            id = R.id.unit_text;
            TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.xia;
            ImageView xia = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (xia == null) {
                break missingId;
            }

            // Reached only after all twenty-two lookups succeed. The root must be a FrameLayout or
            // this cast throws ClassCastException.
            return new AttendanceStatBinding((FrameLayout) rootView, chuqinCount, chuqinCountText,
                    date, editManager, filterText, filterView, hoursCount, hoursCountText, lineChart,
                    managerRecyclerView, managerView, recyclerView, shang, tongjiDatas, tongjiDates,
                    tongjiGroup, totalUnitText, typeDay, typeMonth, typeWeek, unitText, xia);
        }
        // id holds the id that failed. Because xia is checked last, a message ending in id/xia
        // means every other child was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
