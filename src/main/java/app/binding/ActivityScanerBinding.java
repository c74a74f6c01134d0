/*
 * Binds the scanner layout: a FrameLayout root whose only required child is the ScannerView.
 * inflate creates the tree, attaches it to parent when asked, and passes it to bind. bind either
 * returns the binding or throws, naming the scanner_view id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;
import com.shouzhong.scanner.ScannerView;

/**
 * Binding for R.layout.activity_scaner, a full-screen ScannerView.
 */
public final class ActivityScanerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ScannerView scannerView;

  public ActivityScanerBinding(@NonNull FrameLayout rootView, @NonNull ScannerView scannerView) {
    this.rootView = rootView;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from it without being attached.
    // If attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_scaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.scanner_view;
      ScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root of activity_scaner is not a
      // FrameLayout.
      return new ActivityScanerBinding((FrameLayout) rootView, scannerView);
    }
    // scanner_view is the only lookup that can fail, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
