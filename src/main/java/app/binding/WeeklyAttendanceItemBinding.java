/*
 * Binds item_zhoubao_gongren_chuqin, a LinearLayout row with three TextViews bound as gongzhong,
 * jihuaChuqin and shijiChuqin. inflate creates the row and hands it to bind, which looks each
 * child up by id and constructs the binding. bind may also be called directly on a row that is
 * already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WeeklyAttendanceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gongzhong;

  @NonNull
  public final TextView jihuaChuqin;

  @NonNull
  public final TextView shijiChuqin;

  /**
   * Keeps the references unchecked; the fields are non-null only when the views came through bind.
   */
  public WeeklyAttendanceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gongzhong, @NonNull TextView jihuaChuqin,
      @NonNull TextView shijiChuqin) {
    this.rootView = rootView;
    this.gongzhong = gongzhong;
    this.jihuaChuqin = jihuaChuqin;
    this.shijiChuqin = shijiChuqin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The row is attached by addView when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_zhoubao_gongren_chuqin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAttendanceItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each miss leaves id at the view just searched, for example R.id.jihua_chuqin when gongzhong
    // is found but jihua_chuqin is not.
    missingId: {
      id = R.id.gongzhong;
      TextView gongzhong = ViewBindings.findChildViewById(rootView, id);
      if (gongzhong == null) {
        break missingId;
      }

      id = R.id.jihua_chuqin;
      TextView jihuaChuqin = ViewBindings.findChildViewById(rootView, id);
      if (jihuaChuqin == null) {
        break missingId;
      }

      id = R.id.shiji_chuqin;
      TextView shijiChuqin = ViewBindings.findChildViewById(rootView, id);
      if (shijiChuqin == null) {
        break missingId;
      }

      return new WeeklyAttendanceItemBinding((LinearLayout) rootView, gongzhong, jihuaChuqin,
          shijiChuqin);
    }
    // Builds the exception text from the resource name of that id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
