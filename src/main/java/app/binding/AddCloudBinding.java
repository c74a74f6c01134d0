/*
 * Gives typed references to the views of the activity_add_cloud layout, a FrameLayout root with
 * twenty-six children looked up by id. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind resolves each child in a fixed order and calls the constructor
 * only when every lookup returned a view; otherwise it throws. The resulting object only stores
 * the views; nothing here sets text, listeners or visibility on them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.nortetec.redhat.widget.CustomEditText;
import com.nortetec.redhat.widget.VoiceView;

/**
 * Every field is final and set once by the constructor, so a binding refers to the same view
 * objects for its whole lifetime; inflating the layout again needs a new binding from bind.
 */
public final class AddCloudBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so binding a tree whose root is another class fails
   * with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView actionView;

  @NonNull
  public final TextView addFile;

  @NonNull
  public final TextView addVoice;

  @NonNull
  public final TextView allSee;

  @NonNull
  public final ImageView at;

  @NonNull
  public final LinearLayout attachmentView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout cloudManual;

  /**
   * bind assigns the lookup result straight to this type, so a view with this id of another class
   * fails with a ClassCastException at that assignment.
   */
  @NonNull
  public final CustomEditText editTitle;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as plain View, so the lookup accepts any view class with this id, but only View
   * methods are reachable without a cast.
   */
  @NonNull
  public final View statusBarHeight;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tixing;

  @NonNull
  public final TextView tixingUsers;

  @NonNull
  public final LinearLayout tixingView;

  @NonNull
  public final ImageView user;

  @NonNull
  public final ImageView voiceDelete;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final LinearLayout voiceInfoView;

  @NonNull
  public final TextView voiceLength;

  @NonNull
  public final VoiceView voiceView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView whoSee;

  @NonNull
  public final TextView whoSeeUsers;

  @NonNull
  public final LinearLayout whoSeeView;

  /**
   * Stores each argument as given and checks none of them; only bind verifies that every child was
   * found, so code calling this directly must supply the real child views itself.
   */
  public AddCloudBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionView,
      @NonNull TextView addFile, @NonNull TextView addVoice, @NonNull TextView allSee,
      @NonNull ImageView at, @NonNull LinearLayout attachmentView, @NonNull ImageView back,
      @NonNull FrameLayout cloudManual, @NonNull CustomEditText editTitle, @NonNull TextView ok,
      @NonNull RecyclerView recyclerView, @NonNull View statusBarHeight,
      @NonNull TextView titleView, @NonNull TextView tixing, @NonNull TextView tixingUsers,
      @NonNull LinearLayout tixingView, @NonNull ImageView user, @NonNull ImageView voiceDelete,
      @NonNull ImageView voiceIcon, @NonNull LinearLayout voiceInfoView,
      @NonNull TextView voiceLength, @NonNull VoiceView voiceView, @NonNull WebView webView,
      @NonNull TextView whoSee, @NonNull TextView whoSeeUsers, @NonNull LinearLayout whoSeeView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.addFile = addFile;
    this.addVoice = addVoice;
    this.allSee = allSee;
    this.at = at;
    this.attachmentView = attachmentView;
    this.back = back;
    this.cloudManual = cloudManual;
    this.editTitle = editTitle;
    this.ok = ok;
    this.recyclerView = recyclerView;
    this.statusBarHeight = statusBarHeight;
    this.titleView = titleView;
    this.tixing = tixing;
    this.tixingUsers = tixingUsers;
    this.tixingView = tixingView;
    this.user = user;
    this.voiceDelete = voiceDelete;
    this.voiceIcon = voiceIcon;
    this.voiceInfoView = voiceInfoView;
    this.voiceLength = voiceLength;
    this.voiceView = voiceView;
    this.webView = webView;
    this.whoSee = whoSee;
    this.whoSeeUsers = whoSeeUsers;
    this.whoSeeView = whoSeeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent but leaves attaching to the next step. As a result, the returned view is always
    // the layout's own root, never parent.
    View root = inflater.inflate(R.layout.activity_add_cloud, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated activity_add_cloud tree; the final return casts it to
   * FrameLayout.
   */
  @NonNull
  public static AddCloudBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block is the single failure exit: each break jumps past the block with id still
    // holding the id just looked up. The return inside runs only when all lookups succeeded.
    missingId: {
      // Lookups stop at the first null. For example, if both add_file and voice_view are absent,
      // the break after add_file fires with id equal to R.id.add_file. voice_view is then never
      // looked up, and only add_file is reported.
      id = R.id.action_view;
      ImageView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.add_file;
      TextView addFile = ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.add_voice;
      TextView addVoice = ViewBindings.findChildViewById(rootView, id);
      if (addVoice == null) {
        break missingId;
      }

      id = R.id.all_see;
      TextView allSee = ViewBindings.findChildViewById(rootView, id);
      if (allSee == null) {
        break missingId;
      }

      id = R.id.at;
      ImageView at = ViewBindings.findChildViewById(rootView, id);
      if (at == null) {
        break missingId;
      }

      id = R.id.attachment_view;
      LinearLayout attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cloud_manual;
      FrameLayout cloudManual = ViewBindings.findChildViewById(rootView, id);
      if (cloudManual == null) {
        break missingId;
      }

      id = R.id.edit_title;
      CustomEditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tixing;
      TextView tixing = ViewBindings.findChildViewById(rootView, id);
      if (tixing == null) {
        break missingId;
      }

      id = R.id.tixing_users;
      TextView tixingUsers = ViewBindings.findChildViewById(rootView, id);
      if (tixingUsers == null) {
        break missingId;
      }

      id = R.id.tixing_view;
      LinearLayout tixingView = ViewBindings.findChildViewById(rootView, id);
      if (tixingView == null) {
        break missingId;
      }

      id = R.id.user;
      ImageView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.voice_delete;
      ImageView voiceDelete = ViewBindings.findChildViewById(rootView, id);
      if (voiceDelete == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.voice_info_view;
      LinearLayout voiceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (voiceInfoView == null) {
        break missingId;
      }

      id = R.id.voice_length;
      TextView voiceLength = ViewBindings.findChildViewById(rootView, id);
      if (voiceLength == null) {
        break missingId;
      }

      id = R.id.voice_view;
      VoiceView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.who_see;
      TextView whoSee = ViewBindings.findChildViewById(rootView, id);
      if (whoSee == null) {
        break missingId;
      }

      id = R.id.who_see_users;
      TextView whoSeeUsers = ViewBindings.findChildViewById(rootView, id);
      if (whoSeeUsers == null) {
        break missingId;
      }

      id = R.id.who_see_view;
      LinearLayout whoSeeView = ViewBindings.findChildViewById(rootView, id);
      if (whoSeeView == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null; the arguments follow the
      // constructor's parameter order, which matches the lookup order above.
      return new AddCloudBinding((FrameLayout) rootView, actionView, addFile, addVoice, allSee, at,
          attachmentView, back, cloudManual, editTitle, ok, recyclerView, statusBarHeight,
          titleView, tixing, tixingUsers, tixingView, user, voiceDelete, voiceIcon, voiceInfoView,
          voiceLength, voiceView, webView, whoSee, whoSeeUsers, whoSeeView);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry; in the add_file case above, the entry part is add_file.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout that lacks any required child fails
    // when it is bound, not later when one of the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
