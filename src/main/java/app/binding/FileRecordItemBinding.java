/*
 * Holds typed references into the item_file_record layout, whose root is a LinearLayout rather
 * than a frame, so getRoot and the cast in bind use that type. Its children are two plain views
 * for the top and bottom lines, a middle frame, a modify-user text view and a record-list
 * container. Construction goes through inflate or bind, which verify the five children in order
 * and throw on the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding that gives a reference to each of the views defined in
 * {@code R.layout.item_file_record}.
 */
public final class FileRecordItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so any view class with the bottom_line ID passes the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout middleLine;

  @NonNull
  public final TextView modifyUser;

  @NonNull
  public final LinearLayout recordListView;

  @NonNull
  public final View topLine;

  public FileRecordItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull FrameLayout middleLine, @NonNull TextView modifyUser,
      @NonNull LinearLayout recordListView, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.middleLine = middleLine;
    this.modifyUser = modifyUser;
    this.recordListView = recordListView;
    this.topLine = topLine;
  }

  /**
   * Returns the same LinearLayout passed in at construction, with the narrower return type the
   * ViewBinding contract allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileRecordItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // A plain View target means this lookup can only fail by absence, never by a class mismatch;
      // the same holds for top_line.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.middle_line;
      FrameLayout middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.modify_user;
      TextView modifyUser = ViewBindings.findChildViewById(rootView, id);
      if (modifyUser == null) {
        break missingId;
      }

      id = R.id.record_list_view;
      LinearLayout recordListView = ViewBindings.findChildViewById(rootView, id);
      if (recordListView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Every argument here is non-null because each null lookup jumped past this return.
      return new FileRecordItemBinding((LinearLayout) rootView, bottomLine, middleLine, modifyUser,
          recordListView, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
