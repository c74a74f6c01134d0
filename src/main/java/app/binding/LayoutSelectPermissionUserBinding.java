/*
 * Binds the layout_select_permission_user layout: a LinearLayout root holding three LinearLayouts,
 * a RelativeLayout and three TextViews. Each inflate overload inflates the layout and passes the
 * root to bind. bind looks up the seven children in declaration order and constructs the binding
 * only when all are present. On the first missing child it throws a NullPointerException that
 * names that child's resource.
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

public final class LayoutSelectPermissionUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final TextView names;

  @NonNull
  public final TextView ok;

  @NonNull
  public final LinearLayout resultView;

  /**
   * The only RelativeLayout among the fields, so the view under select_header must be a
   * RelativeLayout or subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout selectHeader;

  @NonNull
  public final LinearLayout selectView;

  @NonNull
  public final TextView title;

  /**
   * Assigns all eight references unchanged; only bind ensures none is null.
   */
  public LayoutSelectPermissionUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listView, @NonNull TextView names, @NonNull TextView ok,
      @NonNull LinearLayout resultView, @NonNull RelativeLayout selectHeader,
      @NonNull LinearLayout selectView, @NonNull TextView title) {
    this.rootView = rootView;
    this.listView = listView;
    this.names = names;
    this.ok = ok;
    this.resultView = resultView;
    this.selectHeader = selectHeader;
    this.selectView = selectView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectPermissionUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectPermissionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_permission_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectPermissionUserBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves at the first null lookup. If names and title were both missing, id would
    // still equal the names id, and only names would appear in the message.
    missingId: {
      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.names;
      TextView names = ViewBindings.findChildViewById(rootView, id);
      if (names == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.result_view;
      LinearLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.select_header;
      RelativeLayout selectHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectHeader == null) {
        break missingId;
      }

      id = R.id.select_view;
      LinearLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new LayoutSelectPermissionUserBinding((LinearLayout) rootView, listView, names, ok,
          resultView, selectHeader, selectView, title);
    }
    // getResourceName resolves the id left by the failed lookup into its package:type/entry name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
