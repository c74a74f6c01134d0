/*
 * Binds R.layout.layout_zhao_cai_step_2_3_company: a FrameLayout root with four required views of
 * the Apply widget types ApplyMultiLineEdit, ApplyNormalEdit, ApplyAttachmentEdit and
 * ApplyAttachmentShow. The inflate overloads create the tree and bind resolves each view by ID,
 * throwing on the first that is missing, so a built binding always has all four.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.apply.ApplyAttachmentEdit;
import com.nortetec.redhat.apply.ApplyAttachmentShow;
import com.nortetec.redhat.apply.ApplyMultiLineEdit;
import com.nortetec.redhat.apply.ApplyNormalEdit;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZhaoCaiCompanyStepBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ApplyMultiLineEdit editContent;

    @NonNull
    public final ApplyNormalEdit editName;

    /**
     * The attachment edit and attachment show views are separate fields. The layout must declare
     * both price_attachment_edit and price_attachment_show, or bind fails.
     */
    @NonNull
    public final ApplyAttachmentEdit priceAttachmentEdit;

    @NonNull
    public final ApplyAttachmentShow priceAttachmentShow;

    /**
     * Each parameter has a distinct type, so a reordered argument list would not compile; the
     * constructor itself does no lookup.
     */
    public ZhaoCaiCompanyStepBinding(@NonNull FrameLayout rootView,
            @NonNull ApplyMultiLineEdit editContent, @NonNull ApplyNormalEdit editName,
            @NonNull ApplyAttachmentEdit priceAttachmentEdit,
            @NonNull ApplyAttachmentShow priceAttachmentShow) {
        this.rootView = rootView;
        this.editContent = editContent;
        this.editName = editName;
        this.priceAttachmentEdit = priceAttachmentEdit;
        this.priceAttachmentShow = priceAttachmentShow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZhaoCaiCompanyStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZhaoCaiCompanyStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Given a parent, it only uses it for the root's
        // layout params, and addView below attaches the root when requested.
        View root = inflater.inflate(R.layout.layout_zhao_cai_step_2_3_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZhaoCaiCompanyStepBinding bind(@NonNull View rootView) {
        int id;
        // The order is edit_content, edit_name, price_attachment_edit, price_attachment_show. If
        // edit_name is missing, edit_content is found first, id is left at R.id.edit_name, and
        // neither attachment view is searched.
        missingId: {
            id = R.id.edit_content;
            ApplyMultiLineEdit editContent = ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.edit_name;
            ApplyNormalEdit editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.price_attachment_edit;
            ApplyAttachmentEdit priceAttachmentEdit = ViewBindings.findChildViewById(rootView, id);
            if (priceAttachmentEdit == null) {
                break missingId;
            }

            id = R.id.price_attachment_show;
            // Assigning to ApplyAttachmentShow checks the view's class, so a view of another type
            // under this ID throws ClassCastException instead of the missing-ID error.
            ApplyAttachmentShow priceAttachmentShow = ViewBindings.findChildViewById(rootView, id);
            if (priceAttachmentShow == null) {
                break missingId;
            }

            return new ZhaoCaiCompanyStepBinding((FrameLayout) rootView, editContent, editName,
                    priceAttachmentEdit, priceAttachmentShow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
