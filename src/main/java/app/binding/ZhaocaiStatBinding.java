/*
 * Wraps the layout_zhaocai_stat layout in typed references to its root LinearLayout and four pairs
 * of children, each a LinearLayout stat_N with a TextView stat_N_count. inflate builds the tree,
 * and bind resolves the eight ids pair by pair, from stat_1 to stat_4_count. The binding is
 * constructed only when every id is found; otherwise bind throws with the first missing name.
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

public final class ZhaocaiStatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The container and its count are separate lookups under rootView. bind checks only that both
   * ids exist somewhere below the root, not that stat1Count lies inside stat1.
   */
  @NonNull
  public final LinearLayout stat1;

  @NonNull
  public final TextView stat1Count;

  @NonNull
  public final LinearLayout stat2;

  @NonNull
  public final TextView stat2Count;

  @NonNull
  public final LinearLayout stat3;

  @NonNull
  public final TextView stat3Count;

  @NonNull
  public final LinearLayout stat4;

  @NonNull
  public final TextView stat4Count;

  /**
   * Parameters alternate container then count for each of the four pairs. Another order would
   * still compile because the types repeat, so direct callers must keep that pattern.
   */
  public ZhaocaiStatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout stat1,
      @NonNull TextView stat1Count, @NonNull LinearLayout stat2, @NonNull TextView stat2Count,
      @NonNull LinearLayout stat3, @NonNull TextView stat3Count, @NonNull LinearLayout stat4,
      @NonNull TextView stat4Count) {
    this.rootView = rootView;
    this.stat1 = stat1;
    this.stat1Count = stat1Count;
    this.stat2 = stat2;
    this.stat2Count = stat2Count;
    this.stat3 = stat3;
    this.stat3Count = stat3Count;
    this.stat4 = stat4;
    this.stat4Count = stat4Count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhaocaiStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhaocaiStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while attachToRoot is false. The new root is added manually
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_zhaocai_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhaocaiStatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.stat_1;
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

      id = R.id.stat_3;
      LinearLayout stat3 = ViewBindings.findChildViewById(rootView, id);
      if (stat3 == null) {
        break missingId;
      }

      id = R.id.stat_3_count;
      TextView stat3Count = ViewBindings.findChildViewById(rootView, id);
      if (stat3Count == null) {
        break missingId;
      }

      id = R.id.stat_4;
      LinearLayout stat4 = ViewBindings.findChildViewById(rootView, id);
      if (stat4 == null) {
        break missingId;
      }

      id = R.id.stat_4_count;
      TextView stat4Count = ViewBindings.findChildViewById(rootView, id);
      if (stat4Count == null) {
        break missingId;
      }

      return new ZhaocaiStatBinding((LinearLayout) rootView, stat1, stat1Count, stat2, stat2Count,
          stat3, stat3Count, stat4, stat4Count);
    }
    // Example: with stat_1 through stat_3_count all found and stat_4 absent, the seventh check
    // breaks out and id is R.id.stat_4. stat_4_count is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
