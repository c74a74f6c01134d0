/*
 * Binds the LinearLayout root of layout_self_gongren and three LinearLayout children,
 * gongrenChangeProject, gongrenGongzi and zhaoPin, into final fields. The inflate overloads build
 * the tree and hand it to bind. bind checks the children in that order and builds the binding only
 * when all three exist. Otherwise it throws, naming the resource of the first absent ID.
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

public final class SelfGongrenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout gongrenChangeProject;

  @NonNull
  public final LinearLayout gongrenGongzi;

  @NonNull
  public final LinearLayout zhaoPin;

  public SelfGongrenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gongrenChangeProject, @NonNull LinearLayout gongrenGongzi,
      @NonNull LinearLayout zhaoPin) {
    this.rootView = rootView;
    this.gongrenChangeProject = gongrenChangeProject;
    this.gongrenGongzi = gongrenGongzi;
    this.zhaoPin = zhaoPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfGongrenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root carries no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfGongrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, which throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_self_gongren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfGongrenBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // If gongren_change_project is found but gongren_gongzi is not, id still holds
      // R.id.gongren_gongzi at the break, and the zhao_pin lookup is skipped.
      id = R.id.gongren_change_project;
      LinearLayout gongrenChangeProject = ViewBindings.findChildViewById(rootView, id);
      if (gongrenChangeProject == null) {
        break missingId;
      }

      id = R.id.gongren_gongzi;
      LinearLayout gongrenGongzi = ViewBindings.findChildViewById(rootView, id);
      if (gongrenGongzi == null) {
        break missingId;
      }

      id = R.id.zhao_pin;
      LinearLayout zhaoPin = ViewBindings.findChildViewById(rootView, id);
      if (zhaoPin == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all three
      // lookups have succeeded.
      return new SelfGongrenBinding((LinearLayout) rootView, gongrenChangeProject, gongrenGongzi,
          zhaoPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
