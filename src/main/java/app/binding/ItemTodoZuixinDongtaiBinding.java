/*
 * Binds the item_todo_zuixin_dongtai layout: a LinearLayout root that must contain one TextView
 * with the id content. Both inflate overloads inflate the layout and then defer to bind, which
 * either returns the binding or throws when content is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ItemTodoZuixinDongtaiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Stores both views as given; nothing here checks for null.
   */
  public ItemTodoZuixinDongtaiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoZuixinDongtaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoZuixinDongtaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only contributes layout params; attaching happens by
    // addView when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_todo_zuixin_dongtai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoZuixinDongtaiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the views under rootView for this id; a null result breaks out with id
      // still holding the content id for the message.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Casting to LinearLayout means a layout with a different root type throws
      // ClassCastException here.
      return new ItemTodoZuixinDongtaiBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
