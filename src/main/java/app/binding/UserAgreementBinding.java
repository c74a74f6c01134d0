/*
 * Holds the four TextViews of the layout_user_agreenment FrameLayout: agreeNo, agreeText, agreeYes
 * and text1. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves the ids in that order and builds the holder only when every one is present; otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class UserAgreementBinding implements ViewBinding {
  @NonNull public final FrameLayout root;

  @NonNull
  public final TextView agreeNo;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView agreeYes;

  @NonNull
  public final TextView text1;

  public UserAgreementBinding(@NonNull FrameLayout root, @NonNull TextView agreeNo,
      @NonNull TextView agreeText, @NonNull TextView agreeYes,
      @NonNull TextView text1) {
    this.root = root;
    this.agreeNo = agreeNo;
    this.agreeText = agreeText;
    this.agreeYes = agreeYes;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so the returned view is this layout's own root. Attachment,
    // when asked for, happens through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_user_agreenment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path below. Falling out of the block normally
    // is impossible because its last statement returns.
    missingId: {
      id = R.id.agree_no;
      TextView agreeNo = ViewBindings.findChildViewById(rootView, id);
      if (agreeNo == null) {
        break missingId;
      }

      id = R.id.agree_text;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.agree_yes;
      TextView agreeYes = ViewBindings.findChildViewById(rootView, id);
      if (agreeYes == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Argument order must match the constructor: agreeNo, agreeText, agreeYes, text1.
      return new UserAgreementBinding((FrameLayout) rootView, agreeNo, agreeText, agreeYes, text1
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
