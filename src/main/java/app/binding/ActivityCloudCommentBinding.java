/*
 * Connects the activity_cloud_comment layout to typed references for its child views. inflate
 * builds the view tree from the layout resource, optionally adds it to a parent, and hands the
 * root to bind. bind looks up each of eleven child views by ID in a fixed order. It then either
 * builds the holder through the constructor or throws, naming the first ID it could not find. The
 * holder keeps no other state, and each field is final and set once.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCloudCommentBinding implements ViewBinding {
  /**
   * Root of the inflated layout: the same object that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView addFile;

  @NonNull
  public final ImageView atIcon;

  @NonNull
  public final LinearLayout attachmentView;

  @NonNull
  public final CustomEditText editTitle;

  @NonNull
  public final FrameLayout flagList;

  @NonNull
  public final LinearLayout flagListView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tixing;

  @NonNull
  public final TextView tixingUsers;

  @NonNull
  public final LinearLayout tixingView;

  public ActivityCloudCommentBinding(@NonNull FrameLayout rootView, @NonNull TextView addFile,
      @NonNull ImageView atIcon, @NonNull LinearLayout attachmentView,
      @NonNull CustomEditText editTitle, @NonNull FrameLayout flagList,
      @NonNull LinearLayout flagListView, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar, @NonNull TextView tixing, @NonNull TextView tixingUsers,
      @NonNull LinearLayout tixingView) {
    // Stores the references exactly as given. The @NonNull annotations are only hints and no null
    // check runs here, so a caller that skips bind must pass real views.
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
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root instance on every call, the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityCloudCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the inflated root gets no layout params from a
    // parent and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so LayoutInflater returns the layout's own root rather than
    // parent. parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.activity_cloud_comment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudCommentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. A failed check breaks out with it still set, so the
    // error path can name that view.
    int id;
    // Labeled block: each break skips the return below and falls to the error path, so reaching
    // the return means all eleven lookups found a view.
    missingId: {
      id = R.id.add_file;
      // findChildViewById searches beneath rootView, not rootView itself. A view of the wrong
      // class makes the cast throw ClassCastException before the null check is reached.
      TextView addFile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.at;
      ImageView atIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (atIcon == null) {
        break missingId;
      }

      id = R.id.attachment_view;
      LinearLayout attachmentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.edit_title;
      CustomEditText editTitle = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.flag_list;
      FrameLayout flagList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flagList == null) {
        break missingId;
      }

      id = R.id.flag_list_view;
      LinearLayout flagListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flagListView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tixing;
      TextView tixing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tixing == null) {
        break missingId;
      }

      id = R.id.tixing_users;
      TextView tixingUsers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tixingUsers == null) {
        break missingId;
      }

      id = R.id.tixing_view;
      LinearLayout tixingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tixingView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException here, even when every child was found.
      return new ActivityCloudCommentBinding((FrameLayout) rootView, addFile, atIcon,
          attachmentView, editTitle, flagList, flagListView, recyclerView, titleBar, tixing,
          tixingUsers, tixingView);
    }
    // Turns the integer ID into its resource name, so a missing tixing view, for example, yields a
    // name ending in id/tixing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout lacking any required ID fails at bind time
    // rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
