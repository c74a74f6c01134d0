/*
 * Binds activity_add_member_2 and exposes its twelve required children: the edit fields and their
 * label views, the group rows, the delete and save views, and a TitleBar. inflate builds the tree
 * and optionally attaches it to parent. bind then finds all twelve children in constructor order.
 * A binding is built only when every lookup succeeds; otherwise bind throws NullPointerException
 * naming the first absent id.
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
import com.nortetec.redhat.widget.TitleBar;

/**
 * Binding for R.layout.activity_add_member_2: the member form with its group row.
 */
public final class AddMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final TextView groupLabel;

  @NonNull
  public final LinearLayout groupView;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout selectGroupView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TitleBar titleBar;

  public AddMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull EditText editName, @NonNull EditText editPhone, @NonNull EditText editTitle,
      @NonNull TextView groupLabel, @NonNull LinearLayout groupView, @NonNull TextView save,
      @NonNull LinearLayout selectGroupView, @NonNull TextView textName,
      @NonNull TextView textPhone, @NonNull TextView textTitle, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.delete = delete;
    this.editName = editName;
    this.editPhone = editPhone;
    this.editTitle = editTitle;
    this.groupLabel = groupLabel;
    this.groupView = groupView;
    this.save = save;
    this.selectGroupView = selectGroupView;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textTitle = textTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below, not by the inflater, so the value returned here
    // is the layout root. With a null parent and attachToParent true, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_member_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMemberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checks start at delete and follow the constructor's parameter order, so if both delete and
      // save are missing, the error names delete.
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // edit_name and edit_phone are the same ids that ActivityAddMemberBinding looks up. Each
      // binding resolves them only within its own root.
      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.group_label;
      TextView groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      // group_view and select_group_view are separate required ids. Both must exist in the layout
      // whatever their visibility, since the lookup does not depend on it.
      id = R.id.group_view;
      LinearLayout groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select_group_view;
      LinearLayout selectGroupView = ViewBindings.findChildViewById(rootView, id);
      if (selectGroupView == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All twelve locals are non-null here. The cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new AddMemberBinding((LinearLayout) rootView, delete, editName, editPhone, editTitle,
          groupLabel, groupView, save, selectGroupView, textName, textPhone, textTitle, titleBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, an
    // absent text_title gives a name ending in id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
