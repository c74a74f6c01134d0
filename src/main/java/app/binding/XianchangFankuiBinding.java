/*
 * Binds the LinearLayout root of layout_xianchang_fankui to typed references for twenty-seven
 * views beneath it. The fields fall into prefix groups, biangeng, childTask, guanjian and shigong;
 * three of these groups carry an EditText count field beside Yes and No text views, while shigong
 * has Yes and No without one. inflate creates the tree and passes the new root to bind, which
 * checks that every view exists before calling the constructor; bind can equally wrap a tree
 * inflated elsewhere. The binding stores references only: it sets no listeners and reads no text,
 * which is left to its callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class XianchangFankuiBinding implements ViewBinding {
  /**
   * The same view bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * One of three EditText fields; the binding exposes the widget, and callers read or parse its
   * text themselves.
   */
  @NonNull
  public final EditText biangengCount;

  /**
   * ImageView fields such as this one are bound as plain references; what they show and any tap
   * handling are set by callers.
   */
  @NonNull
  public final ImageView biangengDeleteTask;

  @NonNull
  public final ImageView biangengImageAdd;

  /**
   * Typed as the platform android.widget.GridLayout, so the layout must use that class here; a
   * view of an unrelated GridLayout class would fail the lookup with ClassCastException.
   */
  @NonNull
  public final GridLayout biangengImages;

  @NonNull
  public final TextView biangengNo;

  @NonNull
  public final ImageView biangengTaskAdd;

  @NonNull
  public final TextView biangengTaskTitle;

  @NonNull
  public final LinearLayout biangengTaskView;

  @NonNull
  public final LinearLayout biangengView;

  @NonNull
  public final TextView biangengYes;

  @NonNull
  public final EditText childTaskCount;

  @NonNull
  public final TextView childTaskNo;

  @NonNull
  public final TextView childTaskTiqian;

  @NonNull
  public final LinearLayout childTaskView;

  @NonNull
  public final TextView childTaskYanwu;

  @NonNull
  public final TextView childTaskYes;

  @NonNull
  public final EditText guanjianCount;

  @NonNull
  public final TextView guanjianNo;

  @NonNull
  public final TextView guanjianTiqian;

  @NonNull
  public final LinearLayout guanjianView;

  @NonNull
  public final TextView guanjianYanwu;

  @NonNull
  public final TextView guanjianYes;

  @NonNull
  public final ImageView shigongAdd;

  /**
   * A LinearLayout container; the binding holds only the container, so any rows added to it at run
   * time are not tracked here.
   */
  @NonNull
  public final LinearLayout shigongList;

  @NonNull
  public final TextView shigongNo;

  @NonNull
  public final LinearLayout shigongView;

  @NonNull
  public final TextView shigongYes;

  public XianchangFankuiBinding(@NonNull LinearLayout rootView,
      @NonNull EditText biangengCount, @NonNull ImageView biangengDeleteTask,
      @NonNull ImageView biangengImageAdd, @NonNull GridLayout biangengImages,
      @NonNull TextView biangengNo, @NonNull ImageView biangengTaskAdd,
      @NonNull TextView biangengTaskTitle, @NonNull LinearLayout biangengTaskView,
      @NonNull LinearLayout biangengView, @NonNull TextView biangengYes,
      @NonNull EditText childTaskCount, @NonNull TextView childTaskNo,
      @NonNull TextView childTaskTiqian, @NonNull LinearLayout childTaskView,
      @NonNull TextView childTaskYanwu, @NonNull TextView childTaskYes,
      @NonNull EditText guanjianCount, @NonNull TextView guanjianNo,
      @NonNull TextView guanjianTiqian, @NonNull LinearLayout guanjianView,
      @NonNull TextView guanjianYanwu, @NonNull TextView guanjianYes,
      @NonNull ImageView shigongAdd, @NonNull LinearLayout shigongList,
      @NonNull TextView shigongNo, @NonNull LinearLayout shigongView,
      @NonNull TextView shigongYes) {
    this.rootView = rootView;
    this.biangengCount = biangengCount;
    this.biangengDeleteTask = biangengDeleteTask;
    this.biangengImageAdd = biangengImageAdd;
    this.biangengImages = biangengImages;
    this.biangengNo = biangengNo;
    this.biangengTaskAdd = biangengTaskAdd;
    this.biangengTaskTitle = biangengTaskTitle;
    this.biangengTaskView = biangengTaskView;
    this.biangengView = biangengView;
    this.biangengYes = biangengYes;
    this.childTaskCount = childTaskCount;
    this.childTaskNo = childTaskNo;
    this.childTaskTiqian = childTaskTiqian;
    this.childTaskView = childTaskView;
    this.childTaskYanwu = childTaskYanwu;
    this.childTaskYes = childTaskYes;
    this.guanjianCount = guanjianCount;
    this.guanjianNo = guanjianNo;
    this.guanjianTiqian = guanjianTiqian;
    this.guanjianView = guanjianView;
    this.guanjianYanwu = guanjianYanwu;
    this.guanjianYes = guanjianYes;
    this.shigongAdd = shigongAdd;
    this.shigongList = shigongList;
    this.shigongNo = shigongNo;
    this.shigongView = shigongView;
    this.shigongYes = shigongYes;
  }

  /**
   * Narrows the declared return type from View to LinearLayout for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XianchangFankuiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no layout params
    // built from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XianchangFankuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root rather than the parent; the
    // parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_xianchang_fankui, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException; attaching happens before bind, so a failed bind leaves the root
    // already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XianchangFankuiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the error path
    // with id left at the failed ID.
    missingId: {
      id = R.id.biangeng_count;
      // The EditText type is inferred from this declaration; a view of another class with this ID
      // throws ClassCastException here rather than breaking out.
      EditText biangengCount = ViewBindings.findChildViewById(rootView, id);
      if (biangengCount == null) {
        break missingId;
      }

      id = R.id.biangeng_delete_task;
      ImageView biangengDeleteTask = ViewBindings.findChildViewById(rootView, id);
      if (biangengDeleteTask == null) {
        break missingId;
      }

      id = R.id.biangeng_image_add;
      ImageView biangengImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (biangengImageAdd == null) {
        break missingId;
      }

      id = R.id.biangeng_images;
      // Only an android.widget.GridLayout or a subclass of it passes this assignment; any other
      // class with this ID throws instead of breaking out.
      GridLayout biangengImages = ViewBindings.findChildViewById(rootView, id);
      if (biangengImages == null) {
        break missingId;
      }

      id = R.id.biangeng_no;
      TextView biangengNo = ViewBindings.findChildViewById(rootView, id);
      if (biangengNo == null) {
        break missingId;
      }

      id = R.id.biangeng_task_add;
      ImageView biangengTaskAdd = ViewBindings.findChildViewById(rootView, id);
      if (biangengTaskAdd == null) {
        break missingId;
      }

      id = R.id.biangeng_task_title;
      TextView biangengTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (biangengTaskTitle == null) {
        break missingId;
      }

      id = R.id.biangeng_task_view;
      LinearLayout biangengTaskView = ViewBindings.findChildViewById(rootView, id);
      if (biangengTaskView == null) {
        break missingId;
      }

      id = R.id.biangeng_view;
      LinearLayout biangengView = ViewBindings.findChildViewById(rootView, id);
      if (biangengView == null) {
        break missingId;
      }

      id = R.id.biangeng_yes;
      TextView biangengYes = ViewBindings.findChildViewById(rootView, id);
      if (biangengYes == null) {
        break missingId;
      }

      id = R.id.child_task_count;
      EditText childTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (childTaskCount == null) {
        break missingId;
      }

      id = R.id.child_task_no;
      TextView childTaskNo = ViewBindings.findChildViewById(rootView, id);
      if (childTaskNo == null) {
        break missingId;
      }

      id = R.id.child_task_tiqian;
      TextView childTaskTiqian = ViewBindings.findChildViewById(rootView, id);
      if (childTaskTiqian == null) {
        break missingId;
      }

      id = R.id.child_task_view;
      LinearLayout childTaskView = ViewBindings.findChildViewById(rootView, id);
      if (childTaskView == null) {
        break missingId;
      }

      id = R.id.child_task_yanwu;
      TextView childTaskYanwu = ViewBindings.findChildViewById(rootView, id);
      if (childTaskYanwu == null) {
        break missingId;
      }

      id = R.id.child_task_yes;
      TextView childTaskYes = ViewBindings.findChildViewById(rootView, id);
      if (childTaskYes == null) {
        break missingId;
      }

      id = R.id.guanjian_count;
      EditText guanjianCount = ViewBindings.findChildViewById(rootView, id);
      if (guanjianCount == null) {
        break missingId;
      }

      id = R.id.guanjian_no;
      TextView guanjianNo = ViewBindings.findChildViewById(rootView, id);
      if (guanjianNo == null) {
        break missingId;
      }

      id = R.id.guanjian_tiqian;
      TextView guanjianTiqian = ViewBindings.findChildViewById(rootView, id);
      if (guanjianTiqian == null) {
        break missingId;
      }

      id = R.id.guanjian_view;
      LinearLayout guanjianView = ViewBindings.findChildViewById(rootView, id);
      if (guanjianView == null) {
        break missingId;
      }

      id = R.id.guanjian_yanwu;
      TextView guanjianYanwu = ViewBindings.findChildViewById(rootView, id);
      if (guanjianYanwu == null) {
        break missingId;
      }

      id = R.id.guanjian_yes;
      TextView guanjianYes = ViewBindings.findChildViewById(rootView, id);
      if (guanjianYes == null) {
        break missingId;
      }

      id = R.id.shigong_add;
      ImageView shigongAdd = ViewBindings.findChildViewById(rootView, id);
      if (shigongAdd == null) {
        break missingId;
      }

      id = R.id.shigong_list;
      LinearLayout shigongList = ViewBindings.findChildViewById(rootView, id);
      if (shigongList == null) {
        break missingId;
      }

      id = R.id.shigong_no;
      TextView shigongNo = ViewBindings.findChildViewById(rootView, id);
      if (shigongNo == null) {
        break missingId;
      }

      id = R.id.shigong_view;
      LinearLayout shigongView = ViewBindings.findChildViewById(rootView, id);
      if (shigongView == null) {
        break missingId;
      }

      id = R.id.shigong_yes;
      TextView shigongYes = ViewBindings.findChildViewById(rootView, id);
      if (shigongYes == null) {
        break missingId;
      }

      // Every lookup succeeded; the LinearLayout cast still throws ClassCastException if the root
      // given to bind is some other view type.
      return new XianchangFankuiBinding((LinearLayout) rootView, biangengCount,
          biangengDeleteTask, biangengImageAdd, biangengImages, biangengNo, biangengTaskAdd,
          biangengTaskTitle, biangengTaskView, biangengView, biangengYes, childTaskCount,
          childTaskNo, childTaskTiqian, childTaskView, childTaskYanwu, childTaskYes, guanjianCount,
          guanjianNo, guanjianTiqian, guanjianView, guanjianYanwu, guanjianYes, shigongAdd,
          shigongList, shigongNo, shigongView, shigongYes);
    }
    // getResourceName turns the failed ID into a package:type/entry string. Example: with
    // child_task_no and shigong_yes both absent, the block stops at child_task_no, which comes
    // first, so the message ends in id/child_task_no and shigong_yes is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
