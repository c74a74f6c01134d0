/*
 * Holds typed references to the LinearLayout root of layout_apply_copy_edit and to its two
 * children with the IDs container and names. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up both children, throws if either is absent, and passes them to
 * the constructor. The references are final, so an instance stays tied to one view tree.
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

public final class ApplyCopyEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView names;

  public ApplyCopyEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView names) {
    this.rootView = rootView;
    this.container = container;
    this.names = names;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyCopyEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater cannot turn the root's layout_ attributes into layout
    // params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyCopyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Adding the root happens below, and passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_apply_copy_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyCopyEditBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.names;
      TextView names = ViewBindings.findChildViewById(rootView, id);
      if (names == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Another root type fails this cast with
      // ClassCastException even though both children were found.
      return new ApplyCopyEditBinding((LinearLayout) rootView, container, names);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
