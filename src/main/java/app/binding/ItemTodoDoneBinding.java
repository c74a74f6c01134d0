/*
 * Wraps a done-task row whose root is a FrameLayout, exposing a content LinearLayout, a flag
 * ImageView and five TextViews. Both inflate overloads end in bind, which resolves those seven
 * children by id in a fixed order and fails with the first absent id. The wrapper field is not
 * looked up: bind fills it with the root itself, so in a bound instance wrapper and rootView are
 * the same FrameLayout.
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

public final class ItemTodoDoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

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
  public final FrameLayout wrapper;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toNext;

  /**
   * Nothing here ties wrapper to rootView; only bind passes the same object for both, so a direct
   * caller may pass two different layouts.
   */
  public ItemTodoDoneBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView,
      @NonNull TextView date, @NonNull ImageView flag, @NonNull TextView index,
      @NonNull TextView projectInfo, @NonNull FrameLayout wrapper, @NonNull TextView title,
      @NonNull TextView toNext) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.date = date;
    this.flag = flag;
    this.index = index;
    this.projectInfo = projectInfo;
    this.wrapper = wrapper;
    this.title = title;
    this.toNext = toNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Attachment happens only
    // through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_todo_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoDoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.content_view;
      // content_view is searched first, so if both content_view and to_next are absent, only
      // content_view appears in the error.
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

      // The root is cast here, between the project_info and title lookups. A root that is not a
      // FrameLayout throws ClassCastException before title and to_next are checked, while a
      // missing content_view, date, flag, index or project_info is still reported as a missing
      // view first.
      FrameLayout wrapper = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_next;
      TextView toNext = ViewBindings.findChildViewById(rootView, id);
      if (toNext == null) {
        break missingId;
      }

      // The root is cast again for the first argument, giving the same object that wrapper already
      // holds.
      return new ItemTodoDoneBinding((FrameLayout) rootView, contentView, date, flag, index,
          projectInfo, wrapper, title, toNext);
    }
    // id still holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
