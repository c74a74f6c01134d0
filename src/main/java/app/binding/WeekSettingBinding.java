/*
 * Binds the activity_week_setting layout, with a LinearLayout root, to fifteen typed children.
 * These are week and month labels, a list and two containers, a save view, and seven single-day
 * TextViews. As in the other bindings, inflate inflates detached, attaches only on request, and
 * defers to bind. bind checks the ids one by one in a fixed order, throws naming the first missing
 * one, and otherwise builds the binding with every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class WeekSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView monthFree;

  @NonNull
  public final RecyclerView monthFreeList;

  @NonNull
  public final LinearLayout monthFreeView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView week;

  /**
   * The seven day views are separate fields, week1 to week7, bound to ids week_1 to week_7. There
   * is no array, so code that works from a day index has to map the index to a field itself.
   */
  @NonNull
  public final TextView week1;

  @NonNull
  public final TextView week2;

  @NonNull
  public final TextView week3;

  @NonNull
  public final TextView week4;

  @NonNull
  public final TextView week5;

  @NonNull
  public final TextView week6;

  @NonNull
  public final TextView week7;

  @NonNull
  public final TextView weekFree;

  @NonNull
  public final LinearLayout weekFreeView;

  public WeekSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView month,
      @NonNull TextView monthFree, @NonNull RecyclerView monthFreeList,
      @NonNull LinearLayout monthFreeView, @NonNull TextView save, @NonNull TextView week,
      @NonNull TextView week1, @NonNull TextView week2, @NonNull TextView week3,
      @NonNull TextView week4, @NonNull TextView week5, @NonNull TextView week6,
      @NonNull TextView week7, @NonNull TextView weekFree, @NonNull LinearLayout weekFreeView) {
    this.rootView = rootView;
    this.month = month;
    this.monthFree = monthFree;
    this.monthFreeList = monthFreeList;
    this.monthFreeView = monthFreeView;
    this.save = save;
    this.week = week;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
    this.week7 = week7;
    this.weekFree = weekFree;
    this.weekFreeView = weekFreeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root proper layout params without
    // attaching it; attaching is done below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_week_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each miss breaks out of this labeled block to the exception code, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_free;
      TextView monthFree = ViewBindings.findChildViewById(rootView, id);
      if (monthFree == null) {
        break missingId;
      }

      id = R.id.month_free_list;
      // monthFreeList is a RecyclerView; bind only finds it, and setting its adapter or layout
      // manager is left to the code using the binding.
      RecyclerView monthFreeList = ViewBindings.findChildViewById(rootView, id);
      if (monthFreeList == null) {
        break missingId;
      }

      id = R.id.month_free_view;
      LinearLayout monthFreeView = ViewBindings.findChildViewById(rootView, id);
      if (monthFreeView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The seven day lookups are independent checks, so the absence of any single day view stops
      // the whole bind.
      id = R.id.week_1;
      TextView week1 = ViewBindings.findChildViewById(rootView, id);
      if (week1 == null) {
        break missingId;
      }

      id = R.id.week_2;
      TextView week2 = ViewBindings.findChildViewById(rootView, id);
      if (week2 == null) {
        break missingId;
      }

      id = R.id.week_3;
      TextView week3 = ViewBindings.findChildViewById(rootView, id);
      if (week3 == null) {
        break missingId;
      }

      id = R.id.week_4;
      TextView week4 = ViewBindings.findChildViewById(rootView, id);
      if (week4 == null) {
        break missingId;
      }

      id = R.id.week_5;
      TextView week5 = ViewBindings.findChildViewById(rootView, id);
      if (week5 == null) {
        break missingId;
      }

      id = R.id.week_6;
      TextView week6 = ViewBindings.findChildViewById(rootView, id);
      if (week6 == null) {
        break missingId;
      }

      id = R.id.week_7;
      TextView week7 = ViewBindings.findChildViewById(rootView, id);
      if (week7 == null) {
        break missingId;
      }

      id = R.id.week_free;
      TextView weekFree = ViewBindings.findChildViewById(rootView, id);
      if (weekFree == null) {
        break missingId;
      }

      id = R.id.week_free_view;
      LinearLayout weekFreeView = ViewBindings.findChildViewById(rootView, id);
      if (weekFreeView == null) {
        break missingId;
      }

      // Twelve of the sixteen arguments are TextViews, so swapped positions would still compile.
      // The order has to match the constructor's parameters exactly.
      return new WeekSettingBinding((LinearLayout) rootView, month, monthFree, monthFreeList,
          monthFreeView, save, week, week1, week2, week3, week4, week5, week6, week7, weekFree,
          weekFreeView);
    }
    // Example: if week_3 is missing, the eight lookups from month through week_2 succeed and the
    // ninth breaks. id holds R.id.week_3, and the message ends in id/week_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
