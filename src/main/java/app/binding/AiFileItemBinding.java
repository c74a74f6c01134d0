package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvolix.rwg.R;

/**
 * Holds the views of item_ai_file; all three children are required.
 */
public final class AiFileItemBinding implements v1.c_2 {
  @c.n0_2
  public final FrameLayout rootView;

  @c.n0_2
  public final ImageView delete;

  @c.n0_2
  public final TextView name;

  @c.n0_2
  public final TextView size;

  public AiFileItemBinding(@c.n0_2 FrameLayout rootView, @c.n0_2 ImageView delete,
      @c.n0_2 TextView name, @c.n0_2 TextView size) {
    this.rootView = rootView;
    this.delete = delete;
    this.name = name;
    this.size = size;
  }

  @Override
  @c.n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @c.n0_2
  public static AiFileItemBinding inflate(@c.n0_2 LayoutInflater inflater) {
    // Inflates detached, so the caller adds the root to a parent later.
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static AiFileItemBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_file, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static AiFileItemBinding bind(@c.n0_2 View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that at a break it holds the ID of the absent child for
      // the message below.
      id = R.id.delete;
      ImageView delete = (ImageView) v1.d_2.a(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) v1.d_2.a(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = (TextView) v1.d_2.a(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Requires a FrameLayout root, or the cast throws ClassCastException.
      return new AiFileItemBinding((FrameLayout) rootView, delete, name, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
