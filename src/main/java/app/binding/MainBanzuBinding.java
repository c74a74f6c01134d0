/*
 * Binds the five named children of layout_main_banzu, four TextViews and one FrameLayout, to final
 * fields on a LinearLayout root. inflate produces the tree and delegates to bind. bind resolves
 * every ID before creating the binding; when any lookup fails it throws and names the first
 * missing ID. Callers reach the views through the fields and getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class MainBanzuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView banzuManage;

  /**
   * banzuMessage and banzuMessageCount are bound separately from banzuMessageView. Each lookup
   * searches the whole tree beneath the root, so nesting them inside the FrameLayout in the layout
   * does not change how they are found.
   */
  @NonNull
  public final TextView banzuMessage;

  @NonNull
  public final TextView banzuMessageCount;

  @NonNull
  public final FrameLayout banzuMessageView;

  @NonNull
  public final TextView banzuTask;

  public MainBanzuBinding(@NonNull LinearLayout rootView, @NonNull TextView banzuManage,
      @NonNull TextView banzuMessage, @NonNull TextView banzuMessageCount,
      @NonNull FrameLayout banzuMessageView, @NonNull TextView banzuTask) {
    this.rootView = rootView;
    this.banzuManage = banzuManage;
    this.banzuMessage = banzuMessage;
    this.banzuMessageCount = banzuMessageCount;
    this.banzuMessageView = banzuMessageView;
    this.banzuTask = banzuTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBanzuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBanzuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below when requested, and in
    // that case the parent must not be null.
    View root = inflater.inflate(R.layout.layout_main_banzu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBanzuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // banzu_manage is checked first, so if every child is absent the exception names
      // banzu_manage.
      id = R.id.banzu_manage;
      TextView banzuManage = ViewBindings.findChildViewById(rootView, id);
      if (banzuManage == null) {
        break missingId;
      }

      id = R.id.banzu_message;
      TextView banzuMessage = ViewBindings.findChildViewById(rootView, id);
      if (banzuMessage == null) {
        break missingId;
      }

      id = R.id.banzu_message_count;
      TextView banzuMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (banzuMessageCount == null) {
        break missingId;
      }

      id = R.id.banzu_message_view;
      FrameLayout banzuMessageView = ViewBindings.findChildViewById(rootView, id);
      if (banzuMessageView == null) {
        break missingId;
      }

      id = R.id.banzu_task;
      TextView banzuTask = ViewBindings.findChildViewById(rootView, id);
      if (banzuTask == null) {
        break missingId;
      }

      return new MainBanzuBinding((LinearLayout) rootView, banzuManage, banzuMessage,
          banzuMessageCount, banzuMessageView, banzuTask);
    }
    // getResourceName returns the "package:id/name" form, so a missing count text yields a message
    // ending in ":id/banzu_message_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
