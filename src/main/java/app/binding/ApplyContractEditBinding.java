/*
 * Inflates or wraps the layout layout_hetong_type_3 and exposes its LinearLayout root plus four
 * child views as final fields. Both inflate overloads end in bind, which looks up every child by
 * id and either returns a filled binding or throws naming the first id it could not find. Callers
 * can also call bind directly on a view they inflated themselves, as long as its root is a
 * LinearLayout.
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
import com.nortetec.redhat.apply.ApplyAttachmentEdit;
import com.nortetec.redhat.apply.ApplyAttachmentShow;
import com.nortetec.redhat.apply.ApplyNormalEdit;

public final class ApplyContractEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ApplyNormalEdit editMoney1;

  @NonNull
  public final ApplyNormalEdit editMoney2;

  @NonNull
  public final ApplyAttachmentEdit attachmentEdit;

  @NonNull
  public final ApplyAttachmentShow attachmentShow;

  public ApplyContractEditBinding(@NonNull LinearLayout rootView,
      @NonNull ApplyNormalEdit editMoney1, @NonNull ApplyNormalEdit editMoney2,
      @NonNull ApplyAttachmentEdit attachmentEdit, @NonNull ApplyAttachmentShow attachmentShow) {
    this.rootView = rootView;
    this.editMoney1 = editMoney1;
    this.editMoney2 = editMoney2;
    this.attachmentEdit = attachmentEdit;
    this.attachmentShow = attachmentShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyContractEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyContractEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params from the parent without adding it. The addView below attaches it only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hetong_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyContractEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in field order. If edit_money_1 is present but edit_money_2 is absent, id
    // still holds edit_money_2 at the break, and the last two lookups never run.
    missingId: {
      id = R.id.edit_money_1;
      ApplyNormalEdit editMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (editMoney1 == null) {
        break missingId;
      }

      id = R.id.edit_money_2;
      ApplyNormalEdit editMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (editMoney2 == null) {
        break missingId;
      }

      id = R.id.zhangzhang_attachment;
      ApplyAttachmentEdit attachmentEdit = ViewBindings.findChildViewById(rootView, id);
      if (attachmentEdit == null) {
        break missingId;
      }

      id = R.id.zhangzhang_attachment_show;
      ApplyAttachmentShow attachmentShow = ViewBindings.findChildViewById(rootView, id);
      if (attachmentShow == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the given root is not a LinearLayout, even if all
      // four children were found.
      return new ApplyContractEditBinding((LinearLayout) rootView, editMoney1, editMoney2,
          attachmentEdit, attachmentShow);
    }
    // getResourceName returns the package:type/entry form, so in the example above the message
    // ends with ":id/edit_money_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
