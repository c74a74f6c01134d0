/*
 * Binds layout_user_agreenment_no, a FrameLayout root holding three TextViews exposed as
 * agreeNoNo, agreeTextNo and agreeYesYes. inflate inflates the layout and passes its root to bind,
 * which resolves each view by id and constructs the binding. A missing id ends in a
 * NullPointerException that carries its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserAgreementNoBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of most other bindings here; bind casts to
   * this type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView agreeNoNo;

  @NonNull
  public final TextView agreeTextNo;

  @NonNull
  public final TextView agreeYesYes;

  public UserAgreementNoBinding(@NonNull FrameLayout rootView, @NonNull TextView agreeNoNo,
      @NonNull TextView agreeTextNo, @NonNull TextView agreeYesYes) {
    this.rootView = rootView;
    this.agreeNoNo = agreeNoNo;
    this.agreeTextNo = agreeTextNo;
    this.agreeYesYes = agreeYesYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAgreementNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAgreementNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_agreenment_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAgreementNoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checked in the order agree_no_no, agree_text_no, agree_yes_yes. With the first two present
    // and the third absent, id is R.id.agree_yes_yes at the break.
    missingId: {
      id = R.id.agree_no_no;
      TextView agreeNoNo = ViewBindings.findChildViewById(rootView, id);
      if (agreeNoNo == null) {
        break missingId;
      }

      id = R.id.agree_text_no;
      TextView agreeTextNo = ViewBindings.findChildViewById(rootView, id);
      if (agreeTextNo == null) {
        break missingId;
      }

      id = R.id.agree_yes_yes;
      TextView agreeYesYes = ViewBindings.findChildViewById(rootView, id);
      if (agreeYesYes == null) {
        break missingId;
      }

      // Passing a root that is not a FrameLayout fails at this cast, only after all three lookups
      // have succeeded.
      return new UserAgreementNoBinding((FrameLayout) rootView, agreeNoNo, agreeTextNo,
          agreeYesYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
