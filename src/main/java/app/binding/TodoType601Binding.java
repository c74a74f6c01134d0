/*
 * Gives typed access to a layout whose LinearLayout root holds nine required children: a
 * RoundedImageView, a RelativeLayout and seven TextViews. inflate builds the tree and passes its
 * root to bind. bind resolves the children in the order of their ids and either returns them as
 * final fields or throws a NullPointerException naming the first id it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TodoType601Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as RoundedImageView, so the view under id avatar must be of that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView date;

  /**
   * header is a RelativeLayout; bind checks only that it exists, not what it contains.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView peiheXiehuo;

  @NonNull
  public final TextView wuziId;

  @NonNull
  public final TextView wuziName;

  @NonNull
  public final TextView wuziState;

  @NonNull
  public final TextView wuziTitle;

  public TodoType601Binding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView date, @NonNull RelativeLayout header, @NonNull TextView name,
      @NonNull TextView peiheXiehuo, @NonNull TextView wuziId, @NonNull TextView wuziName,
      @NonNull TextView wuziState, @NonNull TextView wuziTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.header = header;
    this.name = name;
    this.peiheXiehuo = peiheXiehuo;
    this.wuziId = wuziId;
    this.wuziName = wuziName;
    this.wuziState = wuziState;
    this.wuziTitle = wuziTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoType601Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoType601Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so the parent only lends layout parameters. addView below
    // attaches when asked, and a null parent there throws.
    View root = inflater.inflate(R.layout.layout_todo_type_601, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoType601Binding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // The order is avatar, date, header, name, peihe_xiehuo, then the four wuzi_ ids; if name and
    // wuzi_state are both missing, name is the one reported.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.peihe_xiehuo;
      TextView peiheXiehuo = ViewBindings.findChildViewById(rootView, id);
      if (peiheXiehuo == null) {
        break missingId;
      }

      id = R.id.wuzi_id;
      TextView wuziId = ViewBindings.findChildViewById(rootView, id);
      if (wuziId == null) {
        break missingId;
      }

      id = R.id.wuzi_name;
      TextView wuziName = ViewBindings.findChildViewById(rootView, id);
      if (wuziName == null) {
        break missingId;
      }

      id = R.id.wuzi_state;
      TextView wuziState = ViewBindings.findChildViewById(rootView, id);
      if (wuziState == null) {
        break missingId;
      }

      id = R.id.wuzi_title;
      TextView wuziTitle = ViewBindings.findChildViewById(rootView, id);
      if (wuziTitle == null) {
        break missingId;
      }

      // All nine lookups have passed, but the root must still be a LinearLayout or this cast
      // throws ClassCastException.
      return new TodoType601Binding((LinearLayout) rootView, avatar, date, header, name,
          peiheXiehuo, wuziId, wuziName, wuziState, wuziTitle);
    }
    // id holds the failed lookup, so the message ends in id/ plus that entry, for example
    // id/wuzi_title when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
