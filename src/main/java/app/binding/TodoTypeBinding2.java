/*
 * Gives typed, final references to the child views of the layout_todo_type_701 layout so callers
 * need not look each one up. Both inflate overloads inflate that layout, add it to a parent only
 * when asked, and hand the root to bind. bind can also be called directly on a view that was
 * already inflated from this layout. bind looks up eleven required children by id and either
 * builds the binding or throws NullPointerException naming the first child it could not find. The
 * root must be a LinearLayout, because bind casts it to one and getRoot returns it with that type.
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

public final class TodoTypeBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView shenqingDuixiang;

  @NonNull
  public final TextView shenqingZhouqi;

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
   * Stores the given views without checking them; bind is the path that guarantees each one is
   * present. Most parameters are TextViews, so reordering them here without the same change in
   * bind's positional call would still compile but bind the wrong views.
   */
  public TodoTypeBinding2(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView date, @NonNull RelativeLayout header, @NonNull TextView name,
      @NonNull TextView shenqingDuixiang, @NonNull TextView shenqingZhouqi,
      @NonNull TextView title, @NonNull TextView userText, @NonNull TextView wuziId,
      @NonNull TextView wuziName, @NonNull TextView wuziState) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.header = header;
    this.name = name;
    this.shenqingDuixiang = shenqingDuixiang;
    this.shenqingZhouqi = shenqingZhouqi;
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
  public static TodoTypeBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from one and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoTypeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the call returns the layout's own root
    // rather than the parent; the parent only supplies layout params. Attaching happens below, so
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_todo_type_701, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoTypeBinding2 bind(@NonNull View rootView) {
    // Remembers the id of the first missing child view for the error message.
    int id;
    // Each found child falls through to the next lookup, and a null breaks to the code after this
    // block, so the constructor is reached only when all eleven children exist. Lookups run in
    // alphabetical order of id name, so if both date and title were absent the message would name
    // date.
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

      id = R.id.shenqing_duixiang;
      TextView shenqingDuixiang = ViewBindings.findChildViewById(rootView, id);
      if (shenqingDuixiang == null) {
        break missingId;
      }

      id = R.id.shenqing_zhouqi;
      TextView shenqingZhouqi = ViewBindings.findChildViewById(rootView, id);
      if (shenqingZhouqi == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TodoTypeBinding2((LinearLayout) rootView, avatar, date, header, name,
          shenqingDuixiang, shenqingZhouqi, title, userText, wuziId, wuziName, wuziState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
