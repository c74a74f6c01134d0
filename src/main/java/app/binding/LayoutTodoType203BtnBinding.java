package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import v1.c_2;
import v1.d_2;

/**
 * Holds the two button text views of layout_todo_type_203_btn. Both are non-null once bind
 * returns.
 */
public final class LayoutTodoType203BtnBinding implements c_2 {
  @n0_2
  public final LinearLayout root;

  @n0_2
  public final TextView btnPass;

  @n0_2
  public final TextView btnReject;

  public LayoutTodoType203BtnBinding(@n0_2 LinearLayout root, @n0_2 TextView btnPass,
      @n0_2 TextView btnReject) {
    this.root = root;
    this.btnPass = btnPass;
    this.btnReject = btnReject;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return root;
  }

  @n0_2
  public static LayoutTodoType203BtnBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. With attachToParent true it must be non-null, since
   * the root is then added by addView.
   */
  @n0_2
  public static LayoutTodoType203BtnBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_todo_type_203_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static LayoutTodoType203BtnBinding bind(@n0_2 View rootView) {
    int id;
    // If either id is absent, id still holds it when the block is left, and the exception names
    // it.
    missingId: {
      id = R.id.btn_pass;
      TextView btnPass = (TextView) d_2.a(rootView, id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = (TextView) d_2.a(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutTodoType203BtnBinding((LinearLayout) rootView, btnPass, btnReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
