/*
 * Holds typed references to the layout_jiesuan_stat layout: a LinearLayout root and six TextViews
 * numbered one to six. The inflate overloads inflate layout_jiesuan_stat, attach it on request and
 * pass the view to bind; bind can also be called directly on an existing view. bind looks the six
 * children up in numeric order and constructs the binding only when all are present, so no field
 * of a returned binding is null.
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

public final class LayoutJiesuanStatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView stat1Count;

  @NonNull
  public final TextView stat2Count;

  @NonNull
  public final TextView stat3Count;

  @NonNull
  public final TextView stat4Count;

  @NonNull
  public final TextView stat5Count;

  @NonNull
  public final TextView stat6Count;

  public LayoutJiesuanStatBinding(@NonNull LinearLayout root, @NonNull TextView stat1Count,
      @NonNull TextView stat2Count, @NonNull TextView stat3Count, @NonNull TextView stat4Count,
      @NonNull TextView stat5Count, @NonNull TextView stat6Count) {
    this.root = root;
    this.stat1Count = stat1Count;
    this.stat2Count = stat2Count;
    this.stat3Count = stat3Count;
    this.stat4Count = stat4Count;
    this.stat5Count = stat5Count;
    this.stat6Count = stat6Count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutJiesuanStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJiesuanStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the later addView attaches the view, since the inflater is always told not to; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_jiesuan_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJiesuanStatBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the catch-all path after the labeled block knows which view
    // was missing.
    int id;
    missingId: {
      // Checks stop at the first gap: if stat_3_count and stat_5_count are both missing, the
      // exception names only stat_3_count and the later IDs are not looked up.
      id = R.id.stat_1_count;
      TextView stat1Count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stat1Count == null) {
        break missingId;
      }

      id = R.id.stat_2_count;
      TextView stat2Count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stat2Count == null) {
        break missingId;
      }

      id = R.id.stat_3_count;
      TextView stat3Count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stat3Count == null) {
        break missingId;
      }

      id = R.id.stat_4_count;
      TextView stat4Count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stat4Count == null) {
        break missingId;
      }

      id = R.id.stat_5_count;
      TextView stat5Count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stat5Count == null) {
        break missingId;
      }

      id = R.id.stat_6_count;
      TextView stat6Count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stat6Count == null) {
        break missingId;
      }

      // The six views go to the constructor in the same order they were found; rootView is cast,
      // and a root that is not a LinearLayout throws ClassCastException.
      return new LayoutJiesuanStatBinding((LinearLayout) rootView, stat1Count, stat2Count,
          stat3Count, stat4Count, stat5Count, stat6Count);
    }
    // Runs only after a break; getResourceName turns the integer ID into its package:type/name
    // form so the message can name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
