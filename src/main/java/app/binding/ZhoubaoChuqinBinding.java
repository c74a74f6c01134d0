/*
 * Binds the layout_zhoubao_chuqin layout: inflate loads it and passes the root to bind. bind
 * requires seven children under that root: three LinearLayouts (chuqin_list, chuqin_list_view,
 * percent_list) and four TextViews. It finds them in a fixed order and returns a binding holding
 * all seven, or throws NullPointerException naming the first one not found.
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

public final class ZhoubaoChuqinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * chuqinList and chuqinListView are separate views under distinct IDs, and both are required;
   * bind looks up chuqin_list first.
   */
  @NonNull
  public final LinearLayout chuqinList;

  @NonNull
  public final LinearLayout chuqinListView;

  @NonNull
  public final TextView chuqinTitle;

  @NonNull
  public final LinearLayout percentList;

  @NonNull
  public final TextView shijiChuqin;

  @NonNull
  public final TextView zhoubaoPlanChuqin;

  @NonNull
  public final TextView zhoubaoRealChuqin;

  public ZhoubaoChuqinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chuqinList,
      @NonNull LinearLayout chuqinListView, @NonNull TextView chuqinTitle,
      @NonNull LinearLayout percentList, @NonNull TextView shijiChuqin,
      @NonNull TextView zhoubaoPlanChuqin, @NonNull TextView zhoubaoRealChuqin) {
    this.rootView = rootView;
    this.chuqinList = chuqinList;
    this.chuqinListView = chuqinListView;
    this.chuqinTitle = chuqinTitle;
    this.percentList = percentList;
    this.shijiChuqin = shijiChuqin;
    this.zhoubaoPlanChuqin = zhoubaoPlanChuqin;
    this.zhoubaoRealChuqin = zhoubaoRealChuqin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhoubaoChuqinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhoubaoChuqinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater so bind gets the layout root rather than parent; parent only
    // supplies layout params, and attaching by hand needs it non-null.
    View root = inflater.inflate(R.layout.layout_zhoubao_chuqin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhoubaoChuqinBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first miss; if chuqin_title and zhoubao_real_chuqin are both missing,
    // only chuqin_title is reported, since it is tried third and the other seventh.
    missingId: {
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

      id = R.id.chuqin_title;
      TextView chuqinTitle = ViewBindings.findChildViewById(rootView, id);
      if (chuqinTitle == null) {
        break missingId;
      }

      id = R.id.percent_list;
      LinearLayout percentList = ViewBindings.findChildViewById(rootView, id);
      if (percentList == null) {
        break missingId;
      }

      id = R.id.shiji_chuqin;
      TextView shijiChuqin = ViewBindings.findChildViewById(rootView, id);
      if (shijiChuqin == null) {
        break missingId;
      }

      id = R.id.zhoubao_plan_chuqin;
      TextView zhoubaoPlanChuqin = ViewBindings.findChildViewById(rootView, id);
      if (zhoubaoPlanChuqin == null) {
        break missingId;
      }

      id = R.id.zhoubao_real_chuqin;
      TextView zhoubaoRealChuqin = ViewBindings.findChildViewById(rootView, id);
      if (zhoubaoRealChuqin == null) {
        break missingId;
      }

      // This is reached only after all seven lookups returned non-null; the root must also be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ZhoubaoChuqinBinding((LinearLayout) rootView, chuqinList, chuqinListView,
          chuqinTitle, percentList, shijiChuqin, zhoubaoPlanChuqin, zhoubaoRealChuqin);
    }
    // The message holds the full resource name of the ID whose lookup failed, taken from id as the
    // block left it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
