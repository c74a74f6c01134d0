/*
 * Binds layout_main_gongren_zuzhang and exposes its LinearLayout root and five TextViews under
 * fields named after their ids. inflate builds the tree, using the parent only for layout params,
 * optionally attaches it, and passes the root to bind. bind looks up the ids one by one. It either
 * returns a fully populated binding or throws NullPointerException with the first missing id's
 * resource name.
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

/**
 * Binding for layout_main_gongren_zuzhang. All five TextViews are required, so the layout must
 * keep all five ids or bind throws.
 */
public final class GongrenZuzhangMenuBinding implements ViewBinding {
  /**
   * The root view produced by inflate. It is stored only after the five children are found, and
   * getRoot returns this view itself, not a parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gongrenZuzhangDaka;

  @NonNull
  public final TextView gongrenZuzhangManage;

  @NonNull
  public final TextView gongrenZuzhangMessage;

  @NonNull
  public final TextView gongrenZuzhangMessageCount;

  @NonNull
  public final TextView gongrenZuzhangSelf;

  /**
   * Assigns the views as given, with no lookup or null check, so only bind makes sure every field
   * was found.
   */
  public GongrenZuzhangMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gongrenZuzhangDaka, @NonNull TextView gongrenZuzhangManage,
      @NonNull TextView gongrenZuzhangMessage, @NonNull TextView gongrenZuzhangMessageCount,
      @NonNull TextView gongrenZuzhangSelf) {
    this.rootView = rootView;
    this.gongrenZuzhangDaka = gongrenZuzhangDaka;
    this.gongrenZuzhangManage = gongrenZuzhangManage;
    this.gongrenZuzhangMessage = gongrenZuzhangMessage;
    this.gongrenZuzhangMessageCount = gongrenZuzhangMessageCount;
    this.gongrenZuzhangSelf = gongrenZuzhangSelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongrenZuzhangMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so no layout params come from a parent and this overload never
    // attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongrenZuzhangMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent for layout params only. The addView below is the single
    // place the root gets attached, and it throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.layout_main_gongren_zuzhang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongrenZuzhangMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in field order and the first absent one is named in the exception. When
      // several are missing, only the earliest is reported.
      id = R.id.gongren_zuzhang_daka;
      TextView gongrenZuzhangDaka = ViewBindings.findChildViewById(rootView, id);
      if (gongrenZuzhangDaka == null) {
        break missingId;
      }

      id = R.id.gongren_zuzhang_manage;
      TextView gongrenZuzhangManage = ViewBindings.findChildViewById(rootView, id);
      if (gongrenZuzhangManage == null) {
        break missingId;
      }

      id = R.id.gongren_zuzhang_message;
      TextView gongrenZuzhangMessage = ViewBindings.findChildViewById(rootView, id);
      if (gongrenZuzhangMessage == null) {
        break missingId;
      }

      // gongren_zuzhang_message_count is its own id. A layout that has gongren_zuzhang_message but
      // lacks this one still fails here.
      id = R.id.gongren_zuzhang_message_count;
      TextView gongrenZuzhangMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (gongrenZuzhangMessageCount == null) {
        break missingId;
      }

      id = R.id.gongren_zuzhang_self;
      TextView gongrenZuzhangSelf = ViewBindings.findChildViewById(rootView, id);
      if (gongrenZuzhangSelf == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a LinearLayout throws ClassCastException
      // rather than the missing-view error.
      return new GongrenZuzhangMenuBinding((LinearLayout) rootView, gongrenZuzhangDaka,
          gongrenZuzhangManage, gongrenZuzhangMessage, gongrenZuzhangMessageCount,
          gongrenZuzhangSelf);
    }
    // Reached only by a break, with id left at the lookup that failed. For example, a missing
    // gongren_zuzhang_self, which is checked last, gives a message ending in
    // id/gongren_zuzhang_self.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches the caller of inflate or bind without any throws
    // declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
