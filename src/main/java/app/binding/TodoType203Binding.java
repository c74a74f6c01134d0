/*
 * Binds the layout layout_todo_type_203 to a LinearLayout root and eight child views: an
 * attachment ImageView, a RoundedImageView avatar, TextViews for desc, name, result, time and
 * title, and a LinearLayout resultView. The inflate overloads create the tree and delegate to
 * bind, which finds each child by id and returns the binding only when all eight exist. If any is
 * absent, bind stops at the first one and throws a NullPointerException whose message carries that
 * view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TodoType203Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView attachment;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView result;

  /**
   * resultView is a separate LinearLayout from the result TextView. Each is bound to its own id,
   * result_view and result.
   */
  @NonNull
  public final LinearLayout resultView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public TodoType203Binding(@NonNull LinearLayout rootView, @NonNull ImageView attachment,
      @NonNull RoundedImageView avatar, @NonNull TextView desc, @NonNull TextView name,
      @NonNull TextView result, @NonNull LinearLayout resultView, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.avatar = avatar;
    this.desc = desc;
    this.name = name;
    this.result = result;
    this.resultView = resultView;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoType203Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, so its layout_ attributes take
    // effect only once the caller adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoType203Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows the parent for layout params.
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_todo_type_203, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoType203Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checked in the order attachment, avatar, desc, name, result, result_view, time, title. If,
    // say, desc is missing, id stays R.id.desc, the break skips the remaining five lookups, and
    // the message names desc.
    missingId: {
      id = R.id.attachment;
      ImageView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_view;
      LinearLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new TodoType203Binding((LinearLayout) rootView, attachment, avatar, desc, name, result,
          resultView, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
