/*
 * Binds R.layout.activity_zhao_cai_step_1_look: a FrameLayout root with a FileMoreMenuView under
 * file_more_menu and a LinearLayout under list_view. inflate creates the tree without attaching,
 * optionally adds it to parent, and passes it to bind. bind builds the binding only when both ids
 * resolve, and otherwise throws a NullPointerException naming the missing one.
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
import com.nortetec.redhat.widget.FileMoreMenuView;

/**
 * Binding for R.layout.activity_zhao_cai_step_1_look: the list of step-1 entries and the file
 * menu.
 */
public final class ZhaoCaiStep1LookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FileMoreMenuView fileMoreMenu;

  @NonNull
  public final LinearLayout listView;

  public ZhaoCaiStep1LookBinding(@NonNull FrameLayout rootView,
      @NonNull FileMoreMenuView fileMoreMenu, @NonNull LinearLayout listView) {
    this.rootView = rootView;
    this.fileMoreMenu = fileMoreMenu;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhaoCaiStep1LookBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhaoCaiStep1LookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zhao_cai_step_1_look, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhaoCaiStep1LookBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checked before list_view, so with both views missing the message names file_more_menu.
      id = R.id.file_more_menu;
      FileMoreMenuView fileMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (fileMoreMenu == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups pass; a root of another class throws
      // ClassCastException here.
      return new ZhaoCaiStep1LookBinding((FrameLayout) rootView, fileMoreMenu, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
