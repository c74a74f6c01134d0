/*
 * Binds layout_todo_type_801: a LinearLayout root with a RelativeLayout header, a RoundedImageView
 * avatar and seven text views. Both inflate overloads end in bind. bind resolves the nine ids in
 * order and returns a holder only when all of them are found; otherwise it throws with the
 * resource name of the first missing id. Beyond holding these references it has no behaviour.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TodoItemBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * If the view with the avatar id is not a RoundedImageView, the assignment in bind throws
   * ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView date;

  /**
   * Each lookup searches the whole tree below the root, so views such as name or avatar are found
   * whether or not they sit inside header.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userText;

  @NonNull
  public final TextView wuziId;

  @NonNull
  public final TextView wuziName;

  @NonNull
  public final TextView wuziState;

  /**
   * Nine views are taken positionally, eight of them TextView, so swapped arguments still compile;
   * bind passes them in field order.
   */
  public TodoItemBinding3(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView date, @NonNull RelativeLayout header, @NonNull TextView name,
      @NonNull TextView title, @NonNull TextView userText, @NonNull TextView wuziId,
      @NonNull TextView wuziName, @NonNull TextView wuziState) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.header = header;
    this.name = name;
    this.title = title;
    this.userText = userText;
    this.wuziId = wuziId;
    this.wuziName = wuziName;
    this.wuziState = wuziState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout params; attaching below keeps the
    // returned view the layout root.
    View root = inflater.inflate(R.layout.layout_todo_type_801, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoItemBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A miss breaks to the throw with id still set to the failing id; the label and the later
    // String share a name legally.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_text;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.wuzi_id;
      TextView wuziId = ViewBindings.findChildViewById(rootView, id);
      if (wuziId == null) {
        break missingId;
      }

      id = R.id.wuzi_name;
      TextView wuziName = ViewBindings.findChildViewById(rootView, id);
      if (wuziName == null) {
        break missingId;
      }

      id = R.id.wuzi_state;
      TextView wuziState = ViewBindings.findChildViewById(rootView, id);
      if (wuziState == null) {
        break missingId;
      }

      // Reached only after all nine lookups return views; a root of another type fails at the
      // LinearLayout cast.
      return new TodoItemBinding3((LinearLayout) rootView, avatar, date, header, name, title,
          userText, wuziId, wuziName, wuziState);
    }
    // Example: if only wuzi_state is absent, the eight lookups before it succeed and the message
    // ends with the resource name of wuzi_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
