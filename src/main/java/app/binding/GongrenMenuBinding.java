/*
 * Binds layout_main_gongren and gives callers typed references to five TextViews and a
 * FrameLayout. inflate produces the tree without attaching it, optionally adds it to parent, and
 * hands the root to bind. bind resolves each gongren_ id in a fixed order. It then either builds
 * the binding in one constructor call or throws NullPointerException naming the first id that did
 * not resolve.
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

/**
 * Binds layout_main_gongren: a LinearLayout root with six required children. The field names do
 * not follow the IDs. The mapping between them exists only in the assignments in bind.
 */
public final class GongrenMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView workerClockIn;

  @NonNull
  public final TextView workerAccount;

  @NonNull
  public final TextView workerMessage;

  @NonNull
  public final TextView workerMessageCount;

  @NonNull
  public final FrameLayout workerMessageView;

  @NonNull
  public final TextView workerSelf;

  /**
   * Public and unchecked: it stores the given views as they are, so code that calls it directly
   * skips the lookups in bind.
   */
  public GongrenMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView workerClockIn,
      @NonNull TextView workerAccount, @NonNull TextView workerMessage,
      @NonNull TextView workerMessageCount, @NonNull FrameLayout workerMessageView,
      @NonNull TextView workerSelf) {
    this.rootView = rootView;
    this.workerClockIn = workerClockIn;
    this.workerAccount = workerAccount;
    this.workerMessage = workerMessage;
    this.workerMessageCount = workerMessageCount;
    this.workerMessageView = workerMessageView;
    this.workerSelf = workerSelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongrenMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached and this overload
    // never reaches the addView on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException. The root is inflated
   * with false, so bind always gets the layout root.
   */
  @NonNull
  public static GongrenMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_gongren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongrenMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // gongren_daka is bound to workerClockIn and gongren_jizhang to workerAccount. Renaming an
      // ID changes only the R.id here, not the field.
      id = R.id.gongren_daka;
      TextView workerClockIn = ViewBindings.findChildViewById(rootView, id);
      if (workerClockIn == null) {
        break missingId;
      }

      id = R.id.gongren_jizhang;
      TextView workerAccount = ViewBindings.findChildViewById(rootView, id);
      if (workerAccount == null) {
        break missingId;
      }

      // From here on, each field name keeps the ID's suffix: gongren_message becomes
      // workerMessage, and the same holds for message_count, message_view and self.
      id = R.id.gongren_message;
      TextView workerMessage = ViewBindings.findChildViewById(rootView, id);
      if (workerMessage == null) {
        break missingId;
      }

      id = R.id.gongren_message_count;
      TextView workerMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (workerMessageCount == null) {
        break missingId;
      }

      // This child is a FrameLayout, unlike the other five. If the view under this id has another
      // type, the assignment throws ClassCastException instead of breaking out.
      id = R.id.gongren_message_view;
      FrameLayout workerMessageView = ViewBindings.findChildViewById(rootView, id);
      if (workerMessageView == null) {
        break missingId;
      }

      id = R.id.gongren_self;
      TextView workerSelf = ViewBindings.findChildViewById(rootView, id);
      if (workerSelf == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new GongrenMenuBinding((LinearLayout) rootView, workerClockIn, workerAccount,
          workerMessage, workerMessageCount, workerMessageView, workerSelf);
    }
    // getResourceName returns the package:type/entry form, for example a name ending in
    // ":id/gongren_self".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind need no throws clause. For
    // example, a layout lacking gongren_message_count fails with that name even when every other
    // view exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
