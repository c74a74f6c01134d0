/*
 * Holds the LinearLayout root and ten children of item_kaoqin_shenhe_member in final fields.
 * inflate produces the tree and passes its root to bind. bind searches for the children in
 * alphabetical id order, from avatar to yes. It either builds the binding with all ten or throws a
 * NullPointerException that names the first id not found. Field values never change after
 * construction, so one binding serves exactly one inflated row.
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

public final class KaoqinShenheMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView groupInfo;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final TextView name;

  /**
   * Bound from id no; together with yes it is one of the two ImageView children.
   */
  @NonNull
  public final ImageView no;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final LinearLayout seeImage;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView yes;

  /**
   * Assigns the ten children and the root without checks. The NonNull markers do not stop null
   * arguments at run time, so direct callers must pass real views.
   */
  public KaoqinShenheMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView count, @NonNull TextView groupInfo,
      @NonNull TextView groupText, @NonNull TextView name, @NonNull ImageView no,
      @NonNull LinearLayout rightView, @NonNull LinearLayout seeImage, @NonNull TextView time,
      @NonNull ImageView yes) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.count = count;
    this.groupInfo = groupInfo;
    this.groupText = groupText;
    this.name = name;
    this.no = no;
    this.rightView = rightView;
    this.seeImage = seeImage;
    this.time = time;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind started from; every child field sits inside it.
    return rootView;
  }

  @NonNull
  public static KaoqinShenheMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoqinShenheMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and keeps attachToRoot false, so the return value is the
    // new root that bind expects.
    View root = inflater.inflate(R.layout.item_kaoqin_shenhe_member, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoqinShenheMemberBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one ends the search with its id.
    int id;
    // Any lookup returning null breaks here, past the return, with id still naming the absent
    // view.
    missingId: {
      id = R.id.avatar;
      // The result is cast to RoundedImageView, so a different class under id avatar throws
      // ClassCastException instead of reaching the break.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.group_info;
      TextView groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.group_text;
      TextView groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no;
      ImageView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.see_image;
      LinearLayout seeImage = ViewBindings.findChildViewById(rootView, id);
      if (seeImage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Last of ten lookups. If both group_info and yes were missing, only group_info would appear
      // in the message.
      id = R.id.yes;
      ImageView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only once all ten children are found. The root is cast to LinearLayout here.
      return new KaoqinShenheMemberBinding((LinearLayout) rootView, avatar, count, groupInfo,
          groupText, name, no, rightView, seeImage, time, yes);
    }
    // getResourceName turns id into package:id/entry so the exception names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
