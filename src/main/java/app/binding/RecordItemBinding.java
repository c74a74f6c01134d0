/*
 * Gives typed access to the root LinearLayout and the five TextViews at, content, date, name and
 * state of the activity_dai_jie_jue layout. Both inflate overloads inflate without attaching and
 * then hand the root to bind. bind finds each TextView by id and builds the instance only when all
 * five are present. A missing view ends binding with a NullPointerException that names its id, so
 * a constructed binding never holds a null field.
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

public final class RecordItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView at;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView state;

  /**
   * Parameter order matches the order bind looks the views up; all five children are TextViews, so
   * swapping two arguments would still compile.
   */
  public RecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView at,
      @NonNull TextView content, @NonNull TextView date, @NonNull TextView name,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.at = at;
    this.content = content;
    this.date = date;
    this.name = name;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params, while the add
    // itself stays under the attachToParent flag; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dai_jie_jue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.at;
      TextView at = ViewBindings.findChildViewById(rootView, id);
      if (at == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Ids are tried in the order at, content, date, name, state, so a layout lacking both date
      // and state reports date, because the block is left at the first miss.
      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new RecordItemBinding((LinearLayout) rootView, at, content, date, name, state);
    }
    // Only a break leads here; getResourceName turns the remembered id into the readable name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
