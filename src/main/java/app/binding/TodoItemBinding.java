/*
 * Binds the item_todo layout, exposing its root FrameLayout, eight views found inside it and
 * rootFrame, which is the root again. inflate creates the tree and delegates to bind. bind
 * resolves each child in a fixed order and, on the first one that is missing, throws with that
 * view's resource name. A binding therefore exists only when every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class TodoItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView projectInfo;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView todayText;

  /**
   * The constructor only stores references and checks nothing; the presence checks live in bind.
   */
  public TodoItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnView,
      @NonNull LinearLayout contentView, @NonNull TextView date, @NonNull ImageView flag,
      @NonNull TextView index, @NonNull TextView projectInfo, @NonNull FrameLayout rootFrame,
      @NonNull TextView title, @NonNull TextView todayText) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.contentView = contentView;
    this.date = date;
    this.flag = flag;
    this.index = index;
    this.projectInfo = projectInfo;
    this.rootFrame = rootFrame;
    this.title = title;
    this.todayText = todayText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the inflated root rather than parent, so bind works on the item's
    // own root; attaching, when requested, is done afterwards with addView.
    View root = inflater.inflate(R.layout.item_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // The eight lookups run in this order. If date and today_text are both missing, the block
      // exits at date, id holds R.id.date, and the exception names date.
      id = R.id.btn_view;
      FrameLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.project_info;
      TextView projectInfo = ViewBindings.findChildViewById(rootView, id);
      if (projectInfo == null) {
        break missingId;
      }

      // rootFrame is not looked up: it is the root cast to FrameLayout, so this step can never
      // leave the block. A non-FrameLayout root fails here with ClassCastException rather than the
      // NullPointerException below.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.today_text;
      TextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so the rootView and rootFrame fields always
      // hold the same object.
      return new TodoItemBinding((FrameLayout) rootView, btnView, contentView, date, flag, index,
          projectInfo, rootFrame, title, todayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that catch by type must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
