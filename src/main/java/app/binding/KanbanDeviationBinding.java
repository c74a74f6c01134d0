/*
 * Binds the deviation board screen, made of a title bar, a list heading text and a LinearLayout
 * used as the list container. The inflate overloads produce the layout root and pass it to bind.
 * bind resolves the three children in the order list_title, list_view, title_bar and returns a
 * binding only if all of them are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KanbanDeviationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final TitleBar titleBar;

  public KanbanDeviationBinding(@NonNull LinearLayout rootView, @NonNull TextView listTitle,
      @NonNull LinearLayout listView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.listTitle = listTitle;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanDeviationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanDeviationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the parent only shapes layout
    // parameters; any attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.activity_kanban_piancha, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; with a null parent this throws
      // NullPointerException, so a parent is required for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanDeviationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new KanbanDeviationBinding((LinearLayout) rootView, listTitle, listView, titleBar);
    }
    // id keeps the last id tried: if list_view is absent, id still equals R.id.list_view when the
    // block breaks, so that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
