/*
 * Binds a small layout with a LinearLayout root and two LinearLayout children, add_dir and
 * add_file, exposing both as fields. Both inflate overloads go through bind, which returns only
 * when both children are found below the root and the root is a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class LayoutAddDirOrFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addDir;

  @NonNull
  public final LinearLayout addFile;

  /**
   * Direct construction bypasses the lookups; the annotations do not stop a caller passing null.
   */
  public LayoutAddDirOrFileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addDir,
      @NonNull LinearLayout addFile) {
    this.rootView = rootView;
    this.addDir = addDir;
    this.addFile = addFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddDirOrFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddDirOrFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false. Attachment happens only
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_dir_or_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddDirOrFileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // add_dir is searched first, so if both children are absent the error names add_dir only.
      id = R.id.add_dir;
      LinearLayout addDir = ViewBindings.findChildViewById(rootView, id);
      if (addDir == null) {
        break missingId;
      }

      id = R.id.add_file;
      LinearLayout addFile = ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      // The children get their LinearLayout type from the generic lookup's cast on assignment; the
      // root is cast only here, after both lookups succeed.
      return new LayoutAddDirOrFileBinding((LinearLayout) rootView, addDir, addFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
