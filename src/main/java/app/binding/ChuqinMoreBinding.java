/*
 * Wraps the view tree of the activity_chuqin_more layout and keeps one final, non-null reference
 * for the outer LinearLayout and for each of nine views inside it. The inflate methods build that
 * layout and pass the result to bind; bind can also be called on a tree that was inflated
 * elsewhere. bind looks up the nine ids one after another and either constructs the binding or
 * throws a NullPointerException naming the first id it could not find, so a returned instance
 * never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.RoundTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChuqinMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout chuqinList;

  @NonNull
  public final TextView chuqinPlan;

  @NonNull
  public final TextView chuqinReal;

  @NonNull
  public final ScrollView dataView;

  /**
   * startDate and endDate are typed RoundTextView, so the views at end_date and start_date must be
   * that class; any other view class at those ids throws ClassCastException inside bind at the
   * lookup.
   */
  @NonNull
  public final RoundTextView endDate;

  @NonNull
  public final TextView query;

  @NonNull
  public final TextView queryDate;

  @NonNull
  public final TextView shijiChuqin;

  @NonNull
  public final RoundTextView startDate;

  public ChuqinMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chuqinList,
      @NonNull TextView chuqinPlan, @NonNull TextView chuqinReal, @NonNull ScrollView dataView,
      @NonNull RoundTextView endDate, @NonNull TextView query, @NonNull TextView queryDate,
      @NonNull TextView shijiChuqin, @NonNull RoundTextView startDate) {
    this.rootView = rootView;
    this.chuqinList = chuqinList;
    this.chuqinPlan = chuqinPlan;
    this.chuqinReal = chuqinReal;
    this.dataView = dataView;
    this.endDate = endDate;
    this.query = query;
    this.queryDate = queryDate;
    this.shijiChuqin = shijiChuqin;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind received, i.e. the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ChuqinMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChuqinMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make LayoutParams that suit the
    // parent's type, while the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.activity_chuqin_more, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps root as the value handed to bind; with attachToRoot true,
      // inflate would return parent instead of the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChuqinMoreBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      // Ids are tried in this order, so when several views are missing the error names the
      // earliest. Example: chuqin_list found, chuqin_plan absent, so id still holds
      // R.id.chuqin_plan when the block is left.
      id = R.id.chuqin_list;
      // findChildViewById searches below rootView's children, so the root's own id is not matched.
      LinearLayout chuqinList = ViewBindings.findChildViewById(rootView, id);
      if (chuqinList == null) {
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

      id = R.id.data_view;
      ScrollView dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.end_date;
      RoundTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.query;
      TextView query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      id = R.id.query_date;
      TextView queryDate = ViewBindings.findChildViewById(rootView, id);
      if (queryDate == null) {
        break missingId;
      }

      id = R.id.shiji_chuqin;
      TextView shijiChuqin = ViewBindings.findChildViewById(rootView, id);
      if (shijiChuqin == null) {
        break missingId;
      }

      id = R.id.start_date;
      RoundTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ChuqinMoreBinding((LinearLayout) rootView, chuqinList, chuqinPlan, chuqinReal,
          dataView, endDate, query, queryDate, shijiChuqin, startDate);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
