/*
 * Binds the nine child views of layout_gongxu_type_1 to final fields on a LinearLayout root: an
 * ApplyAttachmentEdit, an ApplyAttachmentShow, an ApplyNormalEdit, an ApplyDate3Edit and five
 * WuziYesOrNoEdit3 views. inflate builds the tree and hands it to bind. bind looks up each ID in a
 * fixed order, gives up at the first one absent, and constructs the binding only when all nine are
 * present. Callers reach the widgets through the fields and place getRoot() in their own
 * hierarchy.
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
import com.nortetec.redhat.apply.ApplyDate3Edit;
import com.nortetec.redhat.apply.ApplyNormalEdit;
import com.nortetec.redhat.wuzi.WuziYesOrNoEdit3;

public final class GongxuType1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field name and its ID differ in word order: buweiEdit holds the view with ID edit_buwei,
   * so search the layout for edit_buwei.
   */
  @NonNull
  public final ApplyAttachmentEdit buweiEdit;

  @NonNull
  public final ApplyNormalEdit editCompanyName;

  @NonNull
  public final ApplyDate3Edit editDate;

  /**
   * select1 to select4 and selectNext share one type, so a view carrying the wrong one of these
   * IDs binds without error; only the ID decides which field receives it.
   */
  @NonNull
  public final WuziYesOrNoEdit3 select1;

  @NonNull
  public final WuziYesOrNoEdit3 select2;

  @NonNull
  public final WuziYesOrNoEdit3 select3;

  @NonNull
  public final WuziYesOrNoEdit3 select4;

  @NonNull
  public final WuziYesOrNoEdit3 selectNext;

  @NonNull
  public final ApplyAttachmentShow showBuwei;

  public GongxuType1Binding(@NonNull LinearLayout rootView,
      @NonNull ApplyAttachmentEdit buweiEdit, @NonNull ApplyNormalEdit editCompanyName,
      @NonNull ApplyDate3Edit editDate, @NonNull WuziYesOrNoEdit3 select1,
      @NonNull WuziYesOrNoEdit3 select2, @NonNull WuziYesOrNoEdit3 select3,
      @NonNull WuziYesOrNoEdit3 select4, @NonNull WuziYesOrNoEdit3 selectNext,
      @NonNull ApplyAttachmentShow showBuwei) {
    this.rootView = rootView;
    this.buweiEdit = buweiEdit;
    this.editCompanyName = editCompanyName;
    this.editDate = editDate;
    this.select1 = select1;
    this.select2 = select2;
    this.select3 = select3;
    this.select4 = select4;
    this.selectNext = selectNext;
    this.showBuwei = showBuwei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongxuType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongxuType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching; attachment then
    // happens once, below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gongxu_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongxuType1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // edit_buwei is the first lookup, so a layout missing every child reports edit_buwei.
      id = R.id.edit_buwei;
      ApplyAttachmentEdit buweiEdit = ViewBindings.findChildViewById(rootView, id);
      if (buweiEdit == null) {
        break missingId;
      }

      id = R.id.edit_company_name;
      ApplyNormalEdit editCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyName == null) {
        break missingId;
      }

      id = R.id.edit_date;
      ApplyDate3Edit editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.select_1;
      WuziYesOrNoEdit3 select1 = ViewBindings.findChildViewById(rootView, id);
      if (select1 == null) {
        break missingId;
      }

      id = R.id.select_2;
      WuziYesOrNoEdit3 select2 = ViewBindings.findChildViewById(rootView, id);
      if (select2 == null) {
        break missingId;
      }

      id = R.id.select_3;
      WuziYesOrNoEdit3 select3 = ViewBindings.findChildViewById(rootView, id);
      if (select3 == null) {
        break missingId;
      }

      id = R.id.select_4;
      WuziYesOrNoEdit3 select4 = ViewBindings.findChildViewById(rootView, id);
      if (select4 == null) {
        break missingId;
      }

      id = R.id.select_next;
      WuziYesOrNoEdit3 selectNext = ViewBindings.findChildViewById(rootView, id);
      if (selectNext == null) {
        break missingId;
      }

      id = R.id.show_buwei;
      ApplyAttachmentShow showBuwei = ViewBindings.findChildViewById(rootView, id);
      if (showBuwei == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The five selectors are all
      // WuziYesOrNoEdit3, so swapping two of them would compile and put each view in the wrong
      // field. The cast needs a LinearLayout root.
      return new GongxuType1Binding((LinearLayout) rootView, buweiEdit, editCompanyName, editDate,
          select1, select2, select3, select4, selectNext, showBuwei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
