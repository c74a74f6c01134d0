/*
 * Wraps the activity_cloud_image layout: a FrameLayout root holding a PhotoViewPager, several
 * TextViews, a LinearLayout, an AIFileDialog and an included loading section that is exposed as
 * its own LayoutDownloadLoadingBinding. inflate builds the tree and hands it to bind. bind looks
 * up each child by ID in alphabetical ID order, throws a NullPointerException naming the first one
 * it cannot find, and only then calls the constructor. The nested loading binding is created
 * during that same pass, so callers reach its children through loadingView rather than by
 * searching the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.photoview.PhotoViewPager;
import com.nortetec.redhat.widget.AIFileDialog;

public final class CloudImageActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView ai;

  @NonNull
  public final AIFileDialog aiFileDialog;

  @NonNull
  public final TextView download;

  /**
   * Holds a nested binding rather than a View; its root is the view found under R.id.loading_view.
   */
  @NonNull
  public final LayoutDownloadLoadingBinding loadingView;

  @NonNull
  public final LinearLayout mutipleChoice;

  @NonNull
  public final TextView page;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView toDetail;

  @NonNull
  public final PhotoViewPager viewpager;

  public CloudImageActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView ai,
      @NonNull AIFileDialog aiFileDialog, @NonNull TextView download,
      @NonNull LayoutDownloadLoadingBinding loadingView, @NonNull LinearLayout mutipleChoice,
      @NonNull TextView page, @NonNull TextView save, @NonNull TextView toDetail,
      @NonNull PhotoViewPager viewpager) {
    this.rootView = rootView;
    this.ai = ai;
    this.aiFileDialog = aiFileDialog;
    this.download = download;
    this.loadingView = loadingView;
    this.mutipleChoice = mutipleChoice;
    this.page = page;
    this.save = save;
    this.toDetail = toDetail;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the next step, which
    // calls addView on parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cloud_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudImageActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ai;
      TextView ai = ViewBindings.findChildViewById(rootView, id);
      if (ai == null) {
        break missingId;
      }

      id = R.id.ai_file_dialog;
      AIFileDialog aiFileDialog = ViewBindings.findChildViewById(rootView, id);
      if (aiFileDialog == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // come from the nested bind call that follows.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // This call runs at this point in the sequence, so anything it throws ends bind before
      // mutiple_choice and the later IDs are checked.
      LayoutDownloadLoadingBinding binding_loadingView = LayoutDownloadLoadingBinding.bind(loadingView);

      id = R.id.mutiple_choice;
      LinearLayout mutipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (mutipleChoice == null) {
        break missingId;
      }

      id = R.id.page;
      TextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.to_detail;
      TextView toDetail = ViewBindings.findChildViewById(rootView, id);
      if (toDetail == null) {
        break missingId;
      }

      id = R.id.viewpager;
      PhotoViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the nested binding in place of
      // the raw loading view; the cast requires a FrameLayout root.
      return new CloudImageActivityBinding((FrameLayout) rootView, ai, aiFileDialog, download,
          binding_loadingView, mutipleChoice, page, save, toDetail, viewpager);
    }
    // id holds the last ID assigned before the break, which is the missing one. For example, if
    // page and save were both absent, the message names page, because page is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
