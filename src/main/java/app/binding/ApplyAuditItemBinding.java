/*
 * Gives typed access to the views of the item_apply_audit layout, so callers do not repeat id
 * lookups. Construction runs from inflate to inflateAndAttach to bind. The layout is inflated
 * without attaching, optionally added to a parent, and then bind looks up five required children
 * by id and passes them, with the root, to the constructor. The root must be a LinearLayout, and a
 * missing child makes bind throw rather than return a binding with a null field.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 申请审核item
 */
public final class ApplyAuditItemBinding implements ViewBinding {
  
  @NonNull
  public final LinearLayout rootLayout;
  
  @NonNull
  public final RoundedImageView avatar;
  
  /**
   * Bound from R.id.content, not from an id that matches the field name.
   */
  @NonNull
  public final TextView contentText;
  
  /**
   * Typed as plain View, so any view type under R.id.empty satisfies the lookup; bind checks only
   * that it exists.
   */
  @NonNull
  public final View emptyView;
  
  /**
   * Bound from R.id.name.
   */
  @NonNull
  public final TextView nameText;
  
  @NonNull
  public final TextView stateText;
  
  public ApplyAuditItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull RoundedImageView avatar, @NonNull TextView contentText, @NonNull View emptyView,
      @NonNull TextView nameText, @NonNull TextView stateText) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.contentText = contentText;
    this.emptyView = emptyView;
    this.nameText = nameText;
    this.stateText = stateText;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
  
  @NonNull
  public static ApplyAuditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the inflated view detached and without parent layout
    // params, for the caller to place.
    return inflateAndAttach(inflater, null, false);
  }
  
  @NonNull
  public static ApplyAuditItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attach) {
    // Inflating with attachToRoot false returns the inflated view itself. Passing true would
    // return the parent instead, and bind would then search the wrong root.
    View view = inflater.inflate(R.layout.item_apply_audit, group, false);
    if (attach) {
      // When attach is true, group must be non-null, because addView is called on it directly.
      group.addView(view);
    }
    return bind(view);
  }
  
  @NonNull
  public static ApplyAuditItemBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup about to run, so a null result leaves id
    // naming that view. For example, if avatar and content are found but empty is not, id is
    // R.id.empty at the throw.
    int id = R.id.avatar;
    RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
    if (avatar != null) {
      id = R.id.content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.content);
      if (contentText != null) {
        id = R.id.empty;
        View emptyView = ViewBindings.findChildViewById(rootView, R.id.empty);
        if (emptyView != null) {
          id = R.id.name;
          TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
          if (nameText != null) {
            id = R.id.state;
            TextView stateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.state);
            if (stateText != null) {
              // Reached only when all five lookups succeed; the cast throws ClassCastException if
              // the layout root is not a LinearLayout.
              return new ApplyAuditItemBinding((LinearLayout) rootView, avatar, contentText,
                  emptyView, nameText, stateText);
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
