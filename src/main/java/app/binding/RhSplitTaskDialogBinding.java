/*
 * Binds R.layout.layout_rh_split_task_dialog, a RelativeLayout root with five required TextViews:
 * ai, cancel, confirm, manual and open_ai. The inflate overloads produce the tree and delegate to
 * bind, which either returns a binding holding all five or throws on the first ID absent from the
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout.
 */
public final class RhSplitTaskDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView ai;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView manual;

  @NonNull
  public final TextView openAi;

  /**
   * Views are taken in alphabetical field order. All five share the TextView type, so the compiler
   * cannot catch two of them being swapped.
   */
  public RhSplitTaskDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView ai,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView manual,
      @NonNull TextView openAi) {
    this.rootView = rootView;
    this.ai = ai;
    this.cancel = cancel;
    this.confirm = confirm;
    this.manual = manual;
    this.openAi = openAi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RhSplitTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RhSplitTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides only whether the addView below runs; the inflater itself never
    // attaches the root.
    View root = inflater.inflate(R.layout.layout_rh_split_task_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RhSplitTaskDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ai, cancel, confirm, manual, open_ai. With cancel and open_ai both missing, the
    // block stops at cancel, and that is the ID reported.
    missingId: {
      id = R.id.ai;
      TextView ai = ViewBindings.findChildViewById(rootView, id);
      if (ai == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.manual;
      TextView manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.open_ai;
      TextView openAi = ViewBindings.findChildViewById(rootView, id);
      if (openAi == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout; another root type fails here with
      // ClassCastException even though every child was found.
      return new RhSplitTaskDialogBinding((RelativeLayout) rootView, ai, cancel, confirm, manual,
          openAi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
