/*
 * Binds the item_ri_bao layout: an outer LinearLayout holding a LinearLayout and seven TextViews.
 * inflate builds the tree and passes it to bind; bind resolves the eight ids in turn and either
 * returns a binding in which every field is a live view or throws a NullPointerException naming
 * the first id it did not find. The fields are final, so one binding stays tied to one inflated
 * item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RiBaoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnView is a LinearLayout container, while delete and edit below are TextViews; bind checks
   * each class when the lookup returns.
   */
  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView weather;

  /**
   * Fields are set once and never reassigned; bind performs the null checks first.
   */
  public RiBaoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnView,
      @NonNull TextView content, @NonNull TextView date, @NonNull TextView delete,
      @NonNull TextView edit, @NonNull TextView name, @NonNull TextView temperature,
      @NonNull TextView weather) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.content = content;
    this.date = date;
    this.delete = delete;
    this.edit = edit;
    this.name = name;
    this.temperature = temperature;
    this.weather = weather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiBaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root for bind, while parent still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_ri_bao, parent, false);
    if (attachToParent) {
      // Adding here after inflation has the same effect on parent as attaching during inflation,
      // without changing what inflate returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiBaoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups run in this order; if btn_view is found but content is not, the block is left with
      // id equal to R.id.content.
      id = R.id.btn_view;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // R.id.name is also used by other layouts in this package; the lookup only searches below
      // this rootView, so a name view in another tree does not interfere.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new RiBaoBinding((LinearLayout) rootView, btnView, content, date, delete, edit, name,
          temperature, weather);
    }
    // The label and this local String share the name missingId; Java keeps labels and variables in
    // separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
