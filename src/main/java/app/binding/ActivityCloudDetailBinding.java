/*
 * Gives typed access to the three child views of the activity_cloud_detail layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, which looks up each child under the root and
 * builds the object only when all are found. Otherwise it throws an exception naming the first ID
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.AIFileDialog;
import com.nortetec.redhat.widget.FileMoreMenuView;

public final class ActivityCloudDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AIFileDialog aiFileDialog;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final FileMoreMenuView fileMoreMenu;

  public ActivityCloudDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AIFileDialog aiFileDialog, @NonNull LinearLayout detail,
      @NonNull FileMoreMenuView fileMoreMenu) {
    this.rootView = rootView;
    this.aiFileDialog = aiFileDialog;
    this.detail = detail;
    this.fileMoreMenu = fileMoreMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params. It
    // also returns the inflated root itself rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.activity_cloud_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the shared error path below with id still set to the ID just
    // searched, so the message names the first missing view in the order checked.
    missingId: {
      id = R.id.ai_file_dialog;
      AIFileDialog aiFileDialog = ViewBindings.findChildViewById(rootView, id);
      if (aiFileDialog == null) {
        break missingId;
      }

      id = R.id.detail;
      LinearLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.file_more_menu;
      FileMoreMenuView fileMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (fileMoreMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new ActivityCloudDetailBinding((FrameLayout) rootView, aiFileDialog, detail,
          fileMoreMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
