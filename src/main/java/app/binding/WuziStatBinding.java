/*
 * Binds the views of layout_wuzi_stat: a LinearLayout root with two LinearLayout containers,
 * stat_1 and stat_2, each paired with a count TextView. inflate builds the tree and passes it to
 * bind. bind checks the four ids in the order stat_1, stat_1_count, stat_2, stat_2_count and
 * either builds the holder or throws NullPointerException naming the first one missing.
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

public final class WuziStatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout stat1;

  /**
   * A count text bound separately from its container stat1, so code that updates a count reaches
   * the TextView directly instead of searching inside stat1.
   */
  @NonNull
  public final TextView stat1Count;

  @NonNull
  public final LinearLayout stat2;

  @NonNull
  public final TextView stat2Count;

  /**
   * stat1 and stat2 share the LinearLayout type, as do stat1Count and stat2Count, so swapped
   * arguments would compile but bind the wrong views.
   */
  public WuziStatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout stat1,
      @NonNull TextView stat1Count, @NonNull LinearLayout stat2, @NonNull TextView stat2Count) {
    this.rootView = rootView;
    this.stat1 = stat1;
    this.stat1Count = stat1Count;
    this.stat2 = stat2;
    this.stat2Count = stat2Count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WuziStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuziStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.layout_wuzi_stat, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuziStatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.stat_1;
      // Found by id anywhere beneath the root, so a count view need not sit inside its stat
      // container to be found.
      LinearLayout stat1 = ViewBindings.findChildViewById(rootView, id);
      if (stat1 == null) {
        break missingId;
      }

      id = R.id.stat_1_count;
      TextView stat1Count = ViewBindings.findChildViewById(rootView, id);
      if (stat1Count == null) {
        break missingId;
      }

      id = R.id.stat_2;
      LinearLayout stat2 = ViewBindings.findChildViewById(rootView, id);
      if (stat2 == null) {
        break missingId;
      }

      id = R.id.stat_2_count;
      TextView stat2Count = ViewBindings.findChildViewById(rootView, id);
      if (stat2Count == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WuziStatBinding((LinearLayout) rootView, stat1, stat1Count, stat2, stat2Count);
    }
    // Example: with stat_1 and stat_1_count found but stat_2 missing, id holds R.id.stat_2,
    // stat_2_count is never looked up, and the message names stat_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
