/*
 * Holds direct references to the views of the activity_create_qianzheng layout, so callers can use
 * them without repeating id lookups. Both inflate methods inflate the layout and then hand the
 * tree to bind. An existing tree can also be passed to bind directly. bind resolves thirty-two
 * child views by id, in a fixed order, and stops at the first one that is absent. Every field is
 * final and is set once by the constructor, so a binding keeps pointing at the views it was built
 * from; getRoot returns the top-level FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TitleBar;

/**
 * Instances normally come from bind or inflate, which check every reference before calling the
 * constructor.
 */
public final class ActivityCreateQianzhengBinding implements ViewBinding {

  /**
   * The tree passed to bind, cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView typeArrow;

  @NonNull
  public final TextView typeChild;

  @NonNull
  public final ImageView typeChildArrow;

  @NonNull
  public final LinearLayout typeChildPanel;

  @NonNull
  public final LinearLayout typeChildView;

  @NonNull
  public final FrameLayout typeList;

  @NonNull
  public final RecyclerView typeListView;

  @NonNull
  public final LinearLayout typeListWrapper;

  @NonNull
  public final LinearLayout typeView;

  /**
   * The four user groups share one shape: an avatar, a name label, an arrow image and a containing
   * LinearLayout, with ids differing only in the digit.
   */
  @NonNull
  public final RoundedImageView user1Avatar;

  @NonNull
  public final TextView user1Name;

  @NonNull
  public final ImageView user1NameArrow;

  @NonNull
  public final LinearLayout user1View;

  @NonNull
  public final RoundedImageView user2Avatar;

  @NonNull
  public final TextView user2Name;

  @NonNull
  public final ImageView user2NameArrow;

  @NonNull
  public final LinearLayout user2View;

  @NonNull
  public final RoundedImageView user3Avatar;

  @NonNull
  public final TextView user3Name;

  @NonNull
  public final ImageView user3NameArrow;

  @NonNull
  public final LinearLayout user3View;

  @NonNull
  public final RoundedImageView user4Avatar;

  @NonNull
  public final TextView user4Name;

  @NonNull
  public final ImageView user4NameArrow;

  @NonNull
  public final LinearLayout user4View;

  /**
   * Stores the references as given, with no null or type checks of its own; bind is the path that
   * guarantees each one was found.
   */
  public ActivityCreateQianzhengBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnView, @NonNull TextView cancel, @NonNull EditText editDesc,
      @NonNull EditText editTitle, @NonNull TextView ok, @NonNull TitleBar titleBar,
      @NonNull TextView type, @NonNull ImageView typeArrow, @NonNull TextView typeChild,
      @NonNull ImageView typeChildArrow, @NonNull LinearLayout typeChildPanel,
      @NonNull LinearLayout typeChildView, @NonNull FrameLayout typeList,
      @NonNull RecyclerView typeListView, @NonNull LinearLayout typeListWrapper,
      @NonNull LinearLayout typeView, @NonNull RoundedImageView user1Avatar,
      @NonNull TextView user1Name, @NonNull ImageView user1NameArrow,
      @NonNull LinearLayout user1View, @NonNull RoundedImageView user2Avatar,
      @NonNull TextView user2Name, @NonNull ImageView user2NameArrow,
      @NonNull LinearLayout user2View, @NonNull RoundedImageView user3Avatar,
      @NonNull TextView user3Name, @NonNull ImageView user3NameArrow,
      @NonNull LinearLayout user3View, @NonNull RoundedImageView user4Avatar,
      @NonNull TextView user4Name, @NonNull ImageView user4NameArrow,
      @NonNull LinearLayout user4View) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.cancel = cancel;
    this.editDesc = editDesc;
    this.editTitle = editTitle;
    this.ok = ok;
    this.titleBar = titleBar;
    this.type = type;
    this.typeArrow = typeArrow;
    this.typeChild = typeChild;
    this.typeChildArrow = typeChildArrow;
    this.typeChildPanel = typeChildPanel;
    this.typeChildView = typeChildView;
    this.typeList = typeList;
    this.typeListView = typeListView;
    this.typeListWrapper = typeListWrapper;
    this.typeView = typeView;
    this.user1Avatar = user1Avatar;
    this.user1Name = user1Name;
    this.user1NameArrow = user1NameArrow;
    this.user1View = user1View;
    this.user2Avatar = user2Avatar;
    this.user2Name = user2Name;
    this.user2NameArrow = user2NameArrow;
    this.user2View = user2View;
    this.user3Avatar = user3Avatar;
    this.user3Name = user3Name;
    this.user3NameArrow = user3NameArrow;
    this.user3View = user3View;
    this.user4Avatar = user4Avatar;
    this.user4Name = user4Name;
    this.user4NameArrow = user4NameArrow;
    this.user4View = user4View;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact FrameLayout given to bind, not a copy, so changes made through it affect
    // the live hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityCreateQianzhengBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateQianzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the root, while a non-null parent still
    // supplies its layout params. The manual addView below then does the attaching when requested.
    View root = inflater.inflate(R.layout.activity_create_qianzheng, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView. So
    // attaching requires a real parent, even though the parameter is marked nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one lookup path, so an inflated tree that lacks a view fails in
    // the same way as one passed in directly.
    return bind(root);
  }

  /**
   * Looks up each view by its id under rootView and builds the binding only if all thirty-two are
   * present. Otherwise it throws for the first id, in the order below, that is absent.
   */
  @NonNull
  public static ActivityCreateQianzhengBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the view that was missing.
    int id;
    // Every failed check breaks out of this labelled block to the throw below, skipping the
    // constructor call. Only a run in which all lookups succeed reaches the return inside the
    // block.
    missingId: {
      id = R.id.btn_view;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      EditText editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_arrow;
      ImageView typeArrow = ViewBindings.findChildViewById(rootView, id);
      if (typeArrow == null) {
        break missingId;
      }

      id = R.id.type_child;
      TextView typeChild = ViewBindings.findChildViewById(rootView, id);
      if (typeChild == null) {
        break missingId;
      }

      id = R.id.type_child_arrow;
      ImageView typeChildArrow = ViewBindings.findChildViewById(rootView, id);
      if (typeChildArrow == null) {
        break missingId;
      }

      id = R.id.type_child_panel;
      LinearLayout typeChildPanel = ViewBindings.findChildViewById(rootView, id);
      if (typeChildPanel == null) {
        break missingId;
      }

      id = R.id.type_child_view;
      LinearLayout typeChildView = ViewBindings.findChildViewById(rootView, id);
      if (typeChildView == null) {
        break missingId;
      }

      id = R.id.type_list;
      FrameLayout typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.type_list_view;
      RecyclerView typeListView = ViewBindings.findChildViewById(rootView, id);
      if (typeListView == null) {
        break missingId;
      }

      id = R.id.type_list_wrapper;
      LinearLayout typeListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (typeListWrapper == null) {
        break missingId;
      }

      id = R.id.type_view;
      LinearLayout typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // The user groups are checked in numeric order, 1 through 4. So if user_2_name and
      // user_4_view are both absent, only user_2_name is reported.
      id = R.id.user_1_avatar;
      RoundedImageView user1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (user1Avatar == null) {
        break missingId;
      }

      id = R.id.user_1_name;
      TextView user1Name = ViewBindings.findChildViewById(rootView, id);
      if (user1Name == null) {
        break missingId;
      }

      id = R.id.user_1_name_arrow;
      ImageView user1NameArrow = ViewBindings.findChildViewById(rootView, id);
      if (user1NameArrow == null) {
        break missingId;
      }

      id = R.id.user_1_view;
      LinearLayout user1View = ViewBindings.findChildViewById(rootView, id);
      if (user1View == null) {
        break missingId;
      }

      id = R.id.user_2_avatar;
      RoundedImageView user2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (user2Avatar == null) {
        break missingId;
      }

      id = R.id.user_2_name;
      TextView user2Name = ViewBindings.findChildViewById(rootView, id);
      if (user2Name == null) {
        break missingId;
      }

      id = R.id.user_2_name_arrow;
      ImageView user2NameArrow = ViewBindings.findChildViewById(rootView, id);
      if (user2NameArrow == null) {
        break missingId;
      }

      id = R.id.user_2_view;
      LinearLayout user2View = ViewBindings.findChildViewById(rootView, id);
      if (user2View == null) {
        break missingId;
      }

      id = R.id.user_3_avatar;
      RoundedImageView user3Avatar = ViewBindings.findChildViewById(rootView, id);
      if (user3Avatar == null) {
        break missingId;
      }

      id = R.id.user_3_name;
      TextView user3Name = ViewBindings.findChildViewById(rootView, id);
      if (user3Name == null) {
        break missingId;
      }

      id = R.id.user_3_name_arrow;
      ImageView user3NameArrow = ViewBindings.findChildViewById(rootView, id);
      if (user3NameArrow == null) {
        break missingId;
      }

      id = R.id.user_3_view;
      LinearLayout user3View = ViewBindings.findChildViewById(rootView, id);
      if (user3View == null) {
        break missingId;
      }

      id = R.id.user_4_avatar;
      RoundedImageView user4Avatar = ViewBindings.findChildViewById(rootView, id);
      if (user4Avatar == null) {
        break missingId;
      }

      id = R.id.user_4_name;
      TextView user4Name = ViewBindings.findChildViewById(rootView, id);
      if (user4Name == null) {
        break missingId;
      }

      id = R.id.user_4_name_arrow;
      ImageView user4NameArrow = ViewBindings.findChildViewById(rootView, id);
      if (user4NameArrow == null) {
        break missingId;
      }

      id = R.id.user_4_view;
      LinearLayout user4View = ViewBindings.findChildViewById(rootView, id);
      if (user4View == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; any other root throws ClassCastException here,
      // after all the child lookups have passed.
      return new ActivityCreateQianzhengBinding((FrameLayout) rootView, btnView, cancel, editDesc,
          editTitle, ok, titleBar, type, typeArrow, typeChild, typeChildArrow, typeChildPanel,
          typeChildView, typeList, typeListView, typeListWrapper, typeView, user1Avatar, user1Name,
          user1NameArrow, user1View, user2Avatar, user2Name, user2NameArrow, user2View, user3Avatar,
          user3Name, user3NameArrow, user3View, user4Avatar, user4Name, user4NameArrow, user4View);
    }
    // id still holds the value set just before the lookup that failed. For example, if edit_title
    // is absent, the lookups for btn_view, cancel and edit_desc pass, then the break leaves id
    // equal to R.id.edit_title, and getResourceName turns it into a package:id/edit_title style
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reported as a NullPointerException rather than a custom type, so callers who catch
    // failures here must catch that exception class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
