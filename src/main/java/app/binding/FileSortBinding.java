/*
 * Gives typed access to the layout_file_sort layout: a LinearLayout root and four TextViews,
 * option1 to option4, matched to IDs option_1 to option_4. inflate builds the layout and passes
 * its root to bind, which resolves the four IDs in numeric order and throws a NullPointerException
 * naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FileSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  @NonNull
  public final TextView option4;

  public FileSortBinding(@NonNull LinearLayout rootView, @NonNull TextView option1,
      @NonNull TextView option2, @NonNull TextView option3, @NonNull TextView option4) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileSortBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root comes back detached and without layout parameters from
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the new root instead of the parent; the
    // optional attach follows by hand and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_file_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileSortBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView option1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.option_1);
      if (option1 == null) {
        id = R.id.option_1;
        break missingId;
      }
      TextView option2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.option_2);
      if (option2 == null) {
        id = R.id.option_2;
        break missingId;
      }
      TextView option3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.option_3);
      if (option3 == null) {
        id = R.id.option_3;
        break missingId;
      }
      TextView option4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.option_4);
      if (option4 == null) {
        id = R.id.option_4;
        break missingId;
      }
      // Casting the root assumes the layout's top element is a LinearLayout; a different root type
      // fails here with a ClassCastException rather than the missing-view message.
      return new FileSortBinding((LinearLayout) rootView, option1, option2, option3, option4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
