/*
 * Holds the add-member layout's root and its eight required children, among them three edit
 * fields, the leaderYes and leaderNo views and a TitleBar. inflate creates the tree and optionally
 * attaches it. bind then resolves every id in a fixed order and either returns the binding or
 * throws NullPointerException naming the first id that is absent.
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
 * Binding for R.layout.activity_add_member: the member form and its leader yes/no switch.
 */
public final class ActivityAddMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editCard;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView leaderNo;

  @NonNull
  public final LinearLayout leaderView;

  @NonNull
  public final TextView leaderYes;

  @NonNull
  public final TextView save;

  @NonNull
  public final TitleBar titleBar;

  public ActivityAddMemberBinding(@NonNull LinearLayout rootView, @NonNull EditText editCard,
      @NonNull EditText editName, @NonNull EditText editPhone, @NonNull TextView leaderNo,
      @NonNull LinearLayout leaderView, @NonNull TextView leaderYes, @NonNull TextView save,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.editCard = editCard;
    this.editName = editName;
    this.editPhone = editPhone;
    this.leaderNo = leaderNo;
    this.leaderView = leaderView;
    this.leaderYes = leaderYes;
    this.save = save;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens only in the next step, which
    // dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMemberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. When several views are
      // missing, only the first in this sequence, starting with edit_card, is reported.
      id = R.id.edit_card;
      EditText editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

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

      id = R.id.leader_no;
      TextView leaderNo = ViewBindings.findChildViewById(rootView, id);
      if (leaderNo == null) {
        break missingId;
      }

      id = R.id.leader_view;
      LinearLayout leaderView = ViewBindings.findChildViewById(rootView, id);
      if (leaderView == null) {
        break missingId;
      }

      id = R.id.leader_yes;
      TextView leaderYes = ViewBindings.findChildViewById(rootView, id);
      if (leaderYes == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // If the view under this id is not a TitleBar, the assignment throws ClassCastException
      // instead of leaving through the missing-view path.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Every local is non-null once this line runs, because each lookup above leaves the block on
      // null.
      return new ActivityAddMemberBinding((LinearLayout) rootView, editCard, editName, editPhone,
          leaderNo, leaderView, leaderYes, save, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of id rather than its integer value, so a missing
    // save view is reported by the entry name save.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
