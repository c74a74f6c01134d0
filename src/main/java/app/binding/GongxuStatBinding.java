/*
 * Binds layout_gongxu_stat, which holds three stat containers, each paired with a count TextView.
 * inflate builds the tree and calls bind. bind resolves stat_1, stat_1_count, stat_2,
 * stat_2_count, stat_3 and stat_3_count in that order and stops at the first one missing, throwing
 * with its resource name. After a successful bind, callers reach all six views through the public
 * final fields.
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

public final class GongxuStatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The containers and counts go together by number: stat1 with stat1Count, stat2 with stat2Count,
   * stat3 with stat3Count. bind looks up each container before its count.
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

  /**
   * The constructor stores the views as given without checking them; bind is the path that
   * guarantees each one was found.
   */
  public GongxuStatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout stat1,
      @NonNull TextView stat1Count, @NonNull LinearLayout stat2, @NonNull TextView stat2Count,
      @NonNull LinearLayout stat3, @NonNull TextView stat3Count) {
    this.rootView = rootView;
    this.stat1 = stat1;
    this.stat1Count = stat1Count;
    this.stat2 = stat2;
    this.stat2Count = stat2Count;
    this.stat3 = stat3;
    this.stat3Count = stat3Count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongxuStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongxuStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root; the false flag keeps the inflater from attaching it,
    // so the attachment below is the only one.
    View root = inflater.inflate(R.layout.layout_gongxu_stat, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongxuStatBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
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

      // Lookup order decides which id the error names. If both stat_3 and stat_3_count are absent,
      // the message names stat_3.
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

      // The root is cast to LinearLayout, so the layout's top-level element must be one.
      return new GongxuStatBinding((LinearLayout) rootView, stat1, stat1Count, stat2, stat2Count,
          stat3, stat3Count);
    }
    // The message is "Missing required view with ID: " followed by the resource name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
