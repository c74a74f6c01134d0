/*
 * Binds layout item_fankui: a LinearLayout root with three TextViews, two under biangeng ids and
 * one under time. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the three ids in order, and either builds the object or throws for the first one it
 * cannot find.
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

public final class FankuiItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView biangengContent;

  @NonNull
  public final TextView biangengRemark;

  @NonNull
  public final TextView time;

  /**
   * Stores the three TextViews and the root without checks. bind calls it only after every lookup
   * succeeded.
   */
  public FankuiItemBinding(@NonNull LinearLayout rootView, @NonNull TextView biangengContent,
      @NonNull TextView biangengRemark, @NonNull TextView time) {
    this.rootView = rootView;
    this.biangengContent = biangengContent;
    this.biangengRemark = biangengRemark;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FankuiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FankuiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root. The parent only lends
    // layout params, and attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fankui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FankuiItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // With three lookups, the message names biangeng_content whenever that view is absent, even if
    // the other two are absent as well, since it is checked first.
    missingId: {
      id = R.id.biangeng_content;
      TextView biangengContent = ViewBindings.findChildViewById(rootView, id);
      if (biangengContent == null) {
        break missingId;
      }

      id = R.id.biangeng_remark;
      TextView biangengRemark = ViewBindings.findChildViewById(rootView, id);
      if (biangengRemark == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens last, after all three children were found.
      return new FankuiItemBinding((LinearLayout) rootView, biangengContent, biangengRemark, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
