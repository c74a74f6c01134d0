/*
 * Holds the to_finish TextView of layout_todo_type_302_btn under a FrameLayout root. inflate
 * creates the layout and delegates to bind, which either finds that one child and builds the
 * holder or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class TodoType302BtnBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView toFinish;

  public TodoType302BtnBinding(@NonNull FrameLayout rootView, @NonNull TextView toFinish) {
    this.rootView = rootView;
    this.toFinish = toFinish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoType302BtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoType302BtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the optional parent without attaching. The explicit addView below attaches
    // when asked, and it then needs the parent to be non-null.
    View root = inflater.inflate(R.layout.layout_todo_type_302_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoType302BtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the only ID the error path can report is to_finish.
      id = R.id.to_finish;
      TextView toFinish = ViewBindings.findChildViewById(rootView, id);
      if (toFinish == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new TodoType302BtnBinding((FrameLayout) rootView, toFinish);
    }
    // Reached only when to_finish is absent; its resource name becomes the text of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
