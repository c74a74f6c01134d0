/*
 * Binds the layout_wuzi_yes_no_edit layout, whose root must be a LinearLayout, to four children: a
 * title, yes and no text views, and a multi-line edit field. inflate inflates it detached,
 * attaches it only when asked, then hands it to bind. bind looks up the four ids in order and
 * throws with the first missing one's resource name, so a returned binding has all four fields
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class WuziYesNoEditBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText multipleEdit;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  public WuziYesNoEditBinding3(@NonNull LinearLayout rootView, @NonNull EditText multipleEdit,
      @NonNull TextView no, @NonNull TextView title, @NonNull TextView yes) {
    this.rootView = rootView;
    this.multipleEdit = multipleEdit;
    this.no = no;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WuziYesNoEditBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuziYesNoEditBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the actual attach happens through
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_wuzi_yes_no_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuziYesNoEditBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // multiple_edit is checked first, so when several views are missing it is the one reported.
      id = R.id.multiple_edit;
      EditText multipleEdit = ViewBindings.findChildViewById(rootView, id);
      if (multipleEdit == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast requires a LinearLayout.
      return new WuziYesNoEditBinding3((LinearLayout) rootView, multipleEdit, no, title, yes);
    }
    // Example: if yes is missing, multiple_edit, no and title are found, id holds R.id.yes, and
    // the message ends in id/yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
