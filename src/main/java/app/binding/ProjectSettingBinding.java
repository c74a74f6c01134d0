/*
 * Binds the activity_project_setting layout, a FrameLayout holding three EditText inputs, a
 * RecyclerView, a save text view, and a tixing group made of a LinearLayout plus yes and no text
 * views. Callers create it with inflate or attach it to an existing view with bind. bind checks
 * all eight children in a fixed order and throws on the first one missing, so every field of a
 * returned binding refers to a live view in that hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProjectSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The three edit fields are plain references. Their text, which may be empty, is read by whoever
   * holds the binding.
   */
  @NonNull
  public final EditText editGongshi;

  @NonNull
  public final EditText editJieshu;

  @NonNull
  public final EditText editRenshu;

  /**
   * No adapter or layout manager is set here, so the list shows nothing until a caller sets both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tixingNo;

  @NonNull
  public final LinearLayout tixingView;

  @NonNull
  public final TextView tixingYes;

  public ProjectSettingBinding(@NonNull FrameLayout rootView, @NonNull EditText editGongshi,
      @NonNull EditText editJieshu, @NonNull EditText editRenshu,
      @NonNull RecyclerView recyclerView, @NonNull TextView save, @NonNull TextView tixingNo,
      @NonNull LinearLayout tixingView, @NonNull TextView tixingYes) {
    this.rootView = rootView;
    this.editGongshi = editGongshi;
    this.editJieshu = editJieshu;
    this.editRenshu = editRenshu;
    this.recyclerView = recyclerView;
    this.save = save;
    this.tixingNo = tixingNo;
    this.tixingView = tixingView;
    this.tixingYes = tixingYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout params. The attach is done below
    // only on request, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_project_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run edit_gongshi, edit_jieshu, edit_renshu, recycler_view, save, tixing_no,
    // tixing_view, tixing_yes. id is overwritten before each one, so when edit_renshu and save are
    // both absent, the exception names edit_renshu.
    missingId: {
      id = R.id.edit_gongshi;
      EditText editGongshi = ViewBindings.findChildViewById(rootView, id);
      if (editGongshi == null) {
        break missingId;
      }

      id = R.id.edit_jieshu;
      EditText editJieshu = ViewBindings.findChildViewById(rootView, id);
      if (editJieshu == null) {
        break missingId;
      }

      id = R.id.edit_renshu;
      EditText editRenshu = ViewBindings.findChildViewById(rootView, id);
      if (editRenshu == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tixing_no;
      TextView tixingNo = ViewBindings.findChildViewById(rootView, id);
      if (tixingNo == null) {
        break missingId;
      }

      id = R.id.tixing_view;
      LinearLayout tixingView = ViewBindings.findChildViewById(rootView, id);
      if (tixingView == null) {
        break missingId;
      }

      id = R.id.tixing_yes;
      TextView tixingYes = ViewBindings.findChildViewById(rootView, id);
      if (tixingYes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Otherwise ClassCastException is
      // thrown here instead of a missing-view error.
      return new ProjectSettingBinding((FrameLayout) rootView, editGongshi, editJieshu, editRenshu,
          recyclerView, save, tixingNo, tixingView, tixingYes);
    }
    // Reached only by a break, when id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
