/*
 * Ties the views of the activity_gongchou_tongji layout to typed fields so callers reach them
 * without repeated lookups. Both inflate methods inflate that layout and end in bind, and callers
 * can also call bind directly on a view tree they already hold. bind fetches each required child
 * by its id in a fixed order and builds the object only when all 22 are present; otherwise it
 * throws with the name of the first id not found. The resulting object holds no other state: every
 * field is final and set once by the constructor.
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

/**
 * Implements ViewBinding, so getRoot gives the layout's outer FrameLayout, which can be passed to
 * setContentView or added to a container.
 */
public final class GongchouTongjiBinding implements ViewBinding {
  /**
   * Root of the layout; bind obtains it by casting the view it was given, so the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView chuqinCount;

  @NonNull
  public final TextView chuqinCountText;

  @NonNull
  public final TextView date;

  @NonNull
  public final EditText editManager;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final TextView gongchouCount;

  @NonNull
  public final TextView gongchouCountText;

  @NonNull
  public final TextView gongzuoliangCount;

  @NonNull
  public final TextView gongzuoliangCountText;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView managerRecyclerView;

  @NonNull
  public final FrameLayout managerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shang;

  @NonNull
  public final LinearLayout tongjiDatas;

  @NonNull
  public final LinearLayout tongjiDates;

  @NonNull
  public final TextView tongjiGroup;

  @NonNull
  public final TextView typeDay;

  @NonNull
  public final TextView typeMonth;

  @NonNull
  public final TextView typeWeek;

  @NonNull
  public final ImageView xia;

  /**
   * Stores the views exactly as passed and does no checks of its own; the non-null guarantee for
   * each field comes from bind, which calls this constructor only after every lookup has
   * succeeded.
   */
  public GongchouTongjiBinding(@NonNull FrameLayout rootView, @NonNull TextView chuqinCount,
      @NonNull TextView chuqinCountText, @NonNull TextView date, @NonNull EditText editManager,
      @NonNull TextView filterText, @NonNull LinearLayout filterView,
      @NonNull TextView gongchouCount, @NonNull TextView gongchouCountText,
      @NonNull TextView gongzuoliangCount, @NonNull TextView gongzuoliangCountText,
      @NonNull LineChart lineChart, @NonNull RecyclerView managerRecyclerView,
      @NonNull FrameLayout managerView, @NonNull RecyclerView recyclerView, @NonNull ImageView shang,
      @NonNull LinearLayout tongjiDatas, @NonNull LinearLayout tongjiDates,
      @NonNull TextView tongjiGroup, @NonNull TextView typeDay, @NonNull TextView typeMonth,
      @NonNull TextView typeWeek, @NonNull ImageView xia) {
    this.rootView = rootView;
    this.chuqinCount = chuqinCount;
    this.chuqinCountText = chuqinCountText;
    this.date = date;
    this.editManager = editManager;
    this.filterText = filterText;
    this.filterView = filterView;
    this.gongchouCount = gongchouCount;
    this.gongchouCountText = gongchouCountText;
    this.gongzuoliangCount = gongzuoliangCount;
    this.gongzuoliangCountText = gongzuoliangCountText;
    this.lineChart = lineChart;
    this.managerRecyclerView = managerRecyclerView;
    this.managerView = managerView;
    this.recyclerView = recyclerView;
    this.shang = shang;
    this.tongjiDatas = tongjiDatas;
    this.tongjiDates = tongjiDates;
    this.tongjiGroup = tongjiGroup;
    this.typeDay = typeDay;
    this.typeMonth = typeMonth;
    this.typeWeek = typeWeek;
    this.xia = xia;
  }

  /**
   * Returns the same FrameLayout passed to the constructor on every call, narrowed from the View
   * type declared by ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is not
   * attached anywhere; the caller must add it to a hierarchy or set it as content.
   */
  @NonNull
  public static GongchouTongjiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static GongchouTongjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params for the root; with
    // true, inflate would return parent instead of the inflated root, and bind needs the root
    // itself.
    View root = inflater.inflate(R.layout.activity_gongchou_tongji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root may already have been added to parent in the step above, so if a view is missing,
    // bind throws with the root still attached.
    return bind(root);
  }

  /**
   * Works on any existing view tree, such as one produced by inflate or by an activity's own
   * setContentView; the tree must contain every id below and its root must be a FrameLayout.
   */
  @NonNull
  public static GongchouTongjiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id variable is written before each lookup, so after a break it still holds the id that
    // failed; falling out of the block is the only path that reaches the throw below.
    missingId: {
      id = R.id.chuqin_count;
      // findChildViewById is generic, so this assignment casts to TextView; a view with this id
      // but of another class throws ClassCastException instead of reaching the null check.
      TextView chuqinCount = ViewBindings.findChildViewById(rootView, id);
      if (chuqinCount == null) {
        break missingId;
      }

      id = R.id.chuqin_count_text;
      TextView chuqinCountText = ViewBindings.findChildViewById(rootView, id);
      if (chuqinCountText == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the id names; with both date and xia absent, the
      // message names date because it is checked first and the block ends there.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit_manager;
      EditText editManager = ViewBindings.findChildViewById(rootView, id);
      if (editManager == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.filter_view;
      LinearLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.gongchou_count;
      TextView gongchouCount = ViewBindings.findChildViewById(rootView, id);
      if (gongchouCount == null) {
        break missingId;
      }

      id = R.id.gongchou_count_text;
      TextView gongchouCountText = ViewBindings.findChildViewById(rootView, id);
      if (gongchouCountText == null) {
        break missingId;
      }

      id = R.id.gongzuoliang_count;
      TextView gongzuoliangCount = ViewBindings.findChildViewById(rootView, id);
      if (gongzuoliangCount == null) {
        break missingId;
      }

      id = R.id.gongzuoliang_count_text;
      TextView gongzuoliangCountText = ViewBindings.findChildViewById(rootView, id);
      if (gongzuoliangCountText == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.manager_recycler_view;
      RecyclerView managerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (managerRecyclerView == null) {
        break missingId;
      }

      id = R.id.manager_view;
      FrameLayout managerView = ViewBindings.findChildViewById(rootView, id);
      if (managerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shang;
      ImageView shang = ViewBindings.findChildViewById(rootView, id);
      if (shang == null) {
        break missingId;
      }

      id = R.id.tongji_datas;
      LinearLayout tongjiDatas = ViewBindings.findChildViewById(rootView, id);
      if (tongjiDatas == null) {
        break missingId;
      }

      id = R.id.tongji_dates;
      LinearLayout tongjiDates = ViewBindings.findChildViewById(rootView, id);
      if (tongjiDates == null) {
        break missingId;
      }

      id = R.id.tongji_group;
      TextView tongjiGroup = ViewBindings.findChildViewById(rootView, id);
      if (tongjiGroup == null) {
        break missingId;
      }

      id = R.id.type_day;
      TextView typeDay = ViewBindings.findChildViewById(rootView, id);
      if (typeDay == null) {
        break missingId;
      }

      id = R.id.type_month;
      TextView typeMonth = ViewBindings.findChildViewById(rootView, id);
      if (typeMonth == null) {
        break missingId;
      }

      id = R.id.type_week;
      TextView typeWeek = ViewBindings.findChildViewById(rootView, id);
      if (typeWeek == null) {
        break missingId;
      }

      id = R.id.xia;
      ImageView xia = ViewBindings.findChildViewById(rootView, id);
      if (xia == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all 22 lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new GongchouTongjiBinding((FrameLayout) rootView, chuqinCount, chuqinCountText, date,
          editManager, filterText, filterView, gongchouCount, gongchouCountText, gongzuoliangCount,
          gongzuoliangCountText, lineChart, managerRecyclerView, managerView, recyclerView, shang,
          tongjiDatas, tongjiDates, tongjiGroup, typeDay, typeMonth, typeWeek, xia);
    }
    // getResourceName turns the numeric id into its package:id/entry name so the message is
    // readable; for example, it ends in id/xia when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never built with a null view; the caller gets this NullPointerException,
    // carrying the name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
