/*
 * Binds the layout_hetong_type_2 layout: a LinearLayout root holding an ApplyAttachmentEdit, an
 * ApplyAttachmentShow and an ApplyNormalEdit, each found by id. Calls run from inflate to bind to
 * the constructor. bind can also be used on a view inflated elsewhere, as long as its root is a
 * LinearLayout that contains all three ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.apply.ApplyAttachmentEdit;
import com.nortetec.redhat.apply.ApplyAttachmentShow;
import com.nortetec.redhat.apply.ApplyNormalEdit;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContractType2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ApplyAttachmentEdit chanzhiAttachment;

  @NonNull
  public final ApplyAttachmentShow chanzhiAttachmentShow;

  @NonNull
  public final ApplyNormalEdit editChanzhiMoney;

  public ContractType2Binding(@NonNull LinearLayout rootView,
      @NonNull ApplyAttachmentEdit chanzhiAttachment,
      @NonNull ApplyAttachmentShow chanzhiAttachmentShow,
      @NonNull ApplyNormalEdit editChanzhiMoney) {
    this.rootView = rootView;
    this.chanzhiAttachment = chanzhiAttachment;
    this.chanzhiAttachmentShow = chanzhiAttachmentShow;
    this.editChanzhiMoney = editChanzhiMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hetong_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractType2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. For example, if chanzhi_attachment
    // and chanzhi_attachment_show are found but edit_chanzhi_money is not, id still holds
    // R.id.edit_chanzhi_money when the block is left.
    missingId: {
      id = R.id.chanzhi_attachment;
      ApplyAttachmentEdit chanzhiAttachment = ViewBindings.findChildViewById(rootView, id);
      if (chanzhiAttachment == null) {
        break missingId;
      }

      id = R.id.chanzhi_attachment_show;
      ApplyAttachmentShow chanzhiAttachmentShow = ViewBindings.findChildViewById(rootView, id);
      if (chanzhiAttachmentShow == null) {
        break missingId;
      }

      id = R.id.edit_chanzhi_money;
      ApplyNormalEdit editChanzhiMoney = ViewBindings.findChildViewById(rootView, id);
      if (editChanzhiMoney == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ContractType2Binding((LinearLayout) rootView, chanzhiAttachment,
          chanzhiAttachmentShow, editChanzhiMoney);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
