/*
 * Wraps the item_zhao_cai_step_1_shangjia layout: a LinearLayout root holding the companyName and
 * companyPriceInfo TextViews and a priceAttachmentShow view of type ApplyAttachmentShow. inflate
 * creates the views and calls bind, and bind can also be used alone on an existing tree. Either
 * path yields an object whose fields are all non-null, or throws before one is built.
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
import com.nortetec.redhat.apply.ApplyAttachmentShow;

public final class ProcurementStepBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyPriceInfo;

  @NonNull
  public final ApplyAttachmentShow priceAttachmentShow;

  public ProcurementStepBinding(@NonNull LinearLayout root, @NonNull TextView companyName,
      @NonNull TextView companyPriceInfo,
      @NonNull ApplyAttachmentShow priceAttachmentShow) {
    this.root = root;
    this.companyName = companyName;
    this.companyPriceInfo = companyPriceInfo;
    this.priceAttachmentShow = priceAttachmentShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProcurementStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcurementStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zhao_cai_step_1_shangjia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcurementStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_price_info;
      TextView companyPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (companyPriceInfo == null) {
        break missingId;
      }

      id = R.id.price_attachment_show;
      // findChildViewById returns whatever view carries this id, and the assignment casts it. A
      // view of another class under price_attachment_show throws ClassCastException instead of the
      // missing-view error.
      ApplyAttachmentShow priceAttachmentShow = ViewBindings.findChildViewById(rootView, id);
      if (priceAttachmentShow == null) {
        break missingId;
      }

      return new ProcurementStepBinding((LinearLayout) rootView, companyName, companyPriceInfo,
          priceAttachmentShow);
    }
    // Only reached through a break, so id is the first of the three ids whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
