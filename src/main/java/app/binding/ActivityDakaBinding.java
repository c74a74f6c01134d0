/*
 * Gives typed access to the FrameLayout root of the activity_daka layout and its sixteen child
 * views. Both inflate overloads build the view tree and pass its root to bind, which looks up
 * every child by ID and hands them all to the constructor; bind also works on a tree inflated
 * elsewhere. Fields are final and set once, and a missing child makes bind throw, so a binding
 * never holds a partial set of views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ActivityDakaBinding implements ViewBinding {
  /**
   * The same object bind received as its root, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView changeCamera;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dakaAddress;

  @NonNull
  public final TextView dakaName;

  @NonNull
  public final TextView dakaShuoming;

  @NonNull
  public final TextView dakaTime;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * A CameraX view held only as a reference; nothing in this class binds a camera to it.
   */
  @NonNull
  public final PreviewView preview;

  @NonNull
  public final TextView resultDakaAddress;

  @NonNull
  public final TextView resultDakaName;

  @NonNull
  public final TextView resultDakaTime;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final ConstraintLayout resultOtherInfo;

  @NonNull
  public final FrameLayout resultView;

  @NonNull
  public final FrameLayout takePhoto;

  public ActivityDakaBinding(@NonNull FrameLayout rootView, @NonNull ImageView changeCamera,
      @NonNull ImageView close, @NonNull TextView dakaAddress, @NonNull TextView dakaName,
      @NonNull TextView dakaShuoming, @NonNull TextView dakaTime, @NonNull ImageView loadingImage,
      @NonNull FrameLayout loadingView, @NonNull PreviewView preview,
      @NonNull TextView resultDakaAddress, @NonNull TextView resultDakaName,
      @NonNull TextView resultDakaTime, @NonNull ImageView resultImage,
      @NonNull ConstraintLayout resultOtherInfo, @NonNull FrameLayout resultView,
      @NonNull FrameLayout takePhoto) {
    this.rootView = rootView;
    this.changeCamera = changeCamera;
    this.close = close;
    this.dakaAddress = dakaAddress;
    this.dakaName = dakaName;
    this.dakaShuoming = dakaShuoming;
    this.dakaTime = dakaTime;
    this.loadingImage = loadingImage;
    this.loadingView = loadingView;
    this.preview = preview;
    this.resultDakaAddress = resultDakaAddress;
    this.resultDakaName = resultDakaName;
    this.resultDakaTime = resultDakaTime;
    this.resultImage = resultImage;
    this.resultOtherInfo = resultOtherInfo;
    this.resultView = resultView;
    this.takePhoto = takePhoto;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDakaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for. The parent, if any, only
    // supplies layout params, and the call returns the layout root instead of the parent, which is
    // the view bind must get.
    View root = inflater.inflate(R.layout.activity_daka, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDakaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that was not found;
    // only a complete set returns from inside it.
    missingId: {
      id = R.id.change_camera;
      // The lookup takes its type from this assignment, so a view with this ID but of another
      // class throws ClassCastException here instead of taking the missing-view path.
      ImageView changeCamera = ViewBindings.findChildViewById(rootView, id);
      if (changeCamera == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.daka_address;
      TextView dakaAddress = ViewBindings.findChildViewById(rootView, id);
      if (dakaAddress == null) {
        break missingId;
      }

      id = R.id.daka_name;
      TextView dakaName = ViewBindings.findChildViewById(rootView, id);
      if (dakaName == null) {
        break missingId;
      }

      id = R.id.daka_shuoming;
      TextView dakaShuoming = ViewBindings.findChildViewById(rootView, id);
      if (dakaShuoming == null) {
        break missingId;
      }

      id = R.id.daka_time;
      TextView dakaTime = ViewBindings.findChildViewById(rootView, id);
      if (dakaTime == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.result_daka_address;
      TextView resultDakaAddress = ViewBindings.findChildViewById(rootView, id);
      if (resultDakaAddress == null) {
        break missingId;
      }

      id = R.id.result_daka_name;
      TextView resultDakaName = ViewBindings.findChildViewById(rootView, id);
      if (resultDakaName == null) {
        break missingId;
      }

      id = R.id.result_daka_time;
      TextView resultDakaTime = ViewBindings.findChildViewById(rootView, id);
      if (resultDakaTime == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_other_info;
      ConstraintLayout resultOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (resultOtherInfo == null) {
        break missingId;
      }

      id = R.id.result_view;
      FrameLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.take_photo;
      FrameLayout takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all sixteen
      // children were already found.
      return new ActivityDakaBinding((FrameLayout) rootView, changeCamera, close, dakaAddress,
          dakaName, dakaShuoming, dakaTime, loadingImage, loadingView, preview, resultDakaAddress,
          resultDakaName, resultDakaTime, resultImage, resultOtherInfo, resultView, takePhoto);
    }
    // Reached only through a break. getResourceName gives a package:type/entry name, so if close
    // and preview were both absent, close is checked first and the message ends in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
