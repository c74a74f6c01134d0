/*
 * Gives typed access to the views of R.layout.layout_task_record_media_menu: a FrameLayout root
 * containing a plain View, a LinearLayout and six TextViews. inflate builds the layout and passes
 * the root to bind. bind resolves the eight required children in declaration order. It then either
 * returns a complete instance or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class TaskRecordMediaMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView paiZhao;

  @NonNull
  public final TextView sheXiang;

  @NonNull
  public final TextView shiPin;

  @NonNull
  public final TextView wenJian;

  @NonNull
  public final TextView zhaoPian;

  /**
   * Six of the arguments are TextViews in a row; their order must match the fields, because the
   * compiler cannot catch a swap between them.
   */
  public TaskRecordMediaMenuBinding(@NonNull FrameLayout rootView, @NonNull View background,
      @NonNull TextView cancel, @NonNull LinearLayout container, @NonNull TextView paiZhao,
      @NonNull TextView sheXiang, @NonNull TextView shiPin, @NonNull TextView wenJian,
      @NonNull TextView zhaoPian) {
    this.rootView = rootView;
    this.background = background;
    this.cancel = cancel;
    this.container = container;
    this.paiZhao = paiZhao;
    this.sheXiang = sheXiang;
    this.shiPin = shiPin;
    this.wenJian = wenJian;
    this.zhaoPian = zhaoPian;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskRecordMediaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root free of any container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskRecordMediaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by addView below,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_task_record_media_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskRecordMediaMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break from any failed lookup skips the constructor call; id holds the identifier that was
    // tried last, which is the missing one.
    missingId: {
      id = R.id.background;
      // Declared as View, so the generic lookup accepts any view class with this id; the TextView
      // and LinearLayout locals below throw ClassCastException if the view under their id is of
      // another class.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pai_zhao;
      TextView paiZhao = ViewBindings.findChildViewById(rootView, id);
      if (paiZhao == null) {
        break missingId;
      }

      id = R.id.she_xiang;
      TextView sheXiang = ViewBindings.findChildViewById(rootView, id);
      if (sheXiang == null) {
        break missingId;
      }

      id = R.id.shi_pin;
      TextView shiPin = ViewBindings.findChildViewById(rootView, id);
      if (shiPin == null) {
        break missingId;
      }

      id = R.id.wen_jian;
      TextView wenJian = ViewBindings.findChildViewById(rootView, id);
      if (wenJian == null) {
        break missingId;
      }

      id = R.id.zhao_pian;
      TextView zhaoPian = ViewBindings.findChildViewById(rootView, id);
      if (zhaoPian == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new TaskRecordMediaMenuBinding((FrameLayout) rootView, background, cancel, container,
          paiZhao, sheXiang, shiPin, wenJian, zhaoPian);
    }
    // Example: if only zhao_pian is absent, seven lookups succeed and id still holds
    // R.id.zhao_pian at the break, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
