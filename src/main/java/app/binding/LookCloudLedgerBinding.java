/*
 * Wraps the views of activity_look_cloud_ledger. Its FrameLayout root holds a title bar, the
 * data_view and list_view containers, a no_data_view image, a select_all image with a separate
 * select_all_view container, and the look and download texts. bind resolves the eight ids in
 * alphabetical order and builds an immutable holder, or throws NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;

public final class LookCloudLedgerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final TextView download;

  /**
   * A LinearLayout, not an adapter-backed list, so its entries are its direct child views.
   */
  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final TextView look;

  @NonNull
  public final ImageView noDataView;

  /**
   * selectAll is an ImageView and selectAllView a separate LinearLayout with its own id; bind
   * requires both.
   */
  @NonNull
  public final ImageView selectAll;

  @NonNull
  public final LinearLayout selectAllView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Two ImageView parameters and two TextView parameters sit side by side, so their order has to
   * match the call in bind.
   */
  public LookCloudLedgerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dataView,
      @NonNull TextView download, @NonNull LinearLayout listView, @NonNull TextView look,
      @NonNull ImageView noDataView, @NonNull ImageView selectAll,
      @NonNull LinearLayout selectAllView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.download = download;
    this.listView = listView;
    this.look = look;
    this.noDataView = noDataView;
    this.selectAll = selectAll;
    this.selectAllView = selectAllView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookCloudLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookCloudLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_look_cloud_ledger, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookCloudLedgerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Alphabetical lookup order, so a layout missing both data_view and title_bar reports
      // data_view.
      id = R.id.data_view;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.look;
      TextView look = ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      ImageView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.select_all;
      ImageView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_all_view;
      LinearLayout selectAllView = ViewBindings.findChildViewById(rootView, id);
      if (selectAllView == null) {
        break missingId;
      }

      // HetongJiesuanBinding also looks up R.id.title_bar; each search stays under its own root.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // ClassCastException if the inflated root is not a FrameLayout.
      return new LookCloudLedgerBinding((FrameLayout) rootView, dataView, download, listView, look,
          noDataView, selectAll, selectAllView, titleBar);
    }
    // Example: with look present but no_data_view absent, id holds R.id.no_data_view when the
    // block is left, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
