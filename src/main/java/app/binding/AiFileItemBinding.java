/*
 * Gives typed access to the views of the item_ai_file layout, a FrameLayout root holding one
 * ImageView and two TextViews. Both inflate overloads end in bind, which finds each child by id,
 * casts it and hands all references to the constructor, which only stores them. If any child is
 * missing, bind throws a NullPointerException naming the first absent id and returns no partial
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvolix.rwg.R;

public final class AiFileItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView delete;

  @androidx.annotation.NonNull
  public final TextView name;

  @androidx.annotation.NonNull
  public final TextView size;

  public AiFileItemBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull ImageView delete,
      @androidx.annotation.NonNull TextView name, @androidx.annotation.NonNull TextView size) {
    this.rootView = rootView;
    this.delete = delete;
    this.name = name;
    this.size = size;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AiFileItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AiFileItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params for the root and
    // the addView below does the attaching. Calling with attachToParent true and a null parent
    // fails at that addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_ai_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AiFileItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new AiFileItemBinding((FrameLayout) rootView, delete, name, size);
    }
    // id still holds the last id tried. If both name and size are absent, the message names name,
    // because lookup stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
