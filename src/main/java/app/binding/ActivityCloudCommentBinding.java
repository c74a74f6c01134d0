package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.CustomEditText;
import com.nortetec.redhat.widget.TitleBar;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Binding for activity_cloud_comment: eleven required child views under a FrameLayout root.
 */
public final class ActivityCloudCommentBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final TextView addFile;

  /**
   * The field name differs from its resource id. This is the view with id "at".
   */
  @n0_2
  public final ImageView atIcon;

  @n0_2
  public final LinearLayout attachmentView;

  @n0_2
  public final CustomEditText editTitle;

  @n0_2
  public final FrameLayout flagList;

  @n0_2
  public final LinearLayout flagListView;

  @n0_2
  public final RecyclerView recyclerView;

  @n0_2
  public final TitleBar titleBar;

  @n0_2
  public final TextView tixing;

  @n0_2
  public final TextView tixingUsers;

  @n0_2
  public final LinearLayout tixingView;

  public ActivityCloudCommentBinding(@n0_2 FrameLayout rootView, @n0_2 TextView addFile,
      @n0_2 ImageView atIcon, @n0_2 LinearLayout attachmentView,
      @n0_2 CustomEditText editTitle, @n0_2 FrameLayout flagList,
      @n0_2 LinearLayout flagListView, @n0_2 RecyclerView recyclerView,
      @n0_2 TitleBar titleBar, @n0_2 TextView tixing, @n0_2 TextView tixingUsers,
      @n0_2 LinearLayout tixingView) {
    this.rootView = rootView;
    this.addFile = addFile;
    this.atIcon = atIcon;
    this.attachmentView = attachmentView;
    this.editTitle = editTitle;
    this.flagList = flagList;
    this.flagListView = flagListView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tixing = tixing;
    this.tixingUsers = tixingUsers;
    this.tixingView = tixingView;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ActivityCloudCommentBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ActivityCloudCommentBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A non-null parent only contributes layout params, and attaching happens
    // below only when asked.
    View root = inflater.inflate(R.layout.activity_cloud_comment, parent, false);
    // Passing true with a null parent fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ActivityCloudCommentBinding bind(@n0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.add_file;
      TextView addFile = (TextView) d_2.a(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      // The id is R.id.at although the field is atIcon. Renaming either side must keep this lookup
      // in step.
      id = R.id.at;
      ImageView atIcon = (ImageView) d_2.a(rootView, id);
      if (atIcon == null) {
        break missingId;
      }

      id = R.id.attachment_view;
      LinearLayout attachmentView = (LinearLayout) d_2.a(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.edit_title;
      CustomEditText editTitle = (CustomEditText) d_2.a(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.flag_list;
      // flag_list is a FrameLayout and flag_list_view a LinearLayout. They are separate views with
      // distinct ids.
      FrameLayout flagList = (FrameLayout) d_2.a(rootView, id);
      if (flagList == null) {
        break missingId;
      }

      id = R.id.flag_list_view;
      LinearLayout flagListView = (LinearLayout) d_2.a(rootView, id);
      if (flagListView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view at recycler_view must be a RecyclerView or a subclass, or this cast throws.
      RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) d_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tixing;
      TextView tixing = (TextView) d_2.a(rootView, id);
      if (tixing == null) {
        break missingId;
      }

      id = R.id.tixing_users;
      TextView tixingUsers = (TextView) d_2.a(rootView, id);
      if (tixingUsers == null) {
        break missingId;
      }

      id = R.id.tixing_view;
      LinearLayout tixingView = (LinearLayout) d_2.a(rootView, id);
      if (tixingView == null) {
        break missingId;
      }

      // Several arguments share a type, so a swapped pair still compiles. The order must match the
      // constructor's parameter list.
      return new ActivityCloudCommentBinding((FrameLayout) rootView, addFile, atIcon,
          attachmentView, editTitle, flagList, flagListView, recyclerView, titleBar, tixing,
          tixingUsers, tixingView);
    }
    // Names the first missing view in lookup order, for example "package:id/add_file".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
