/*
 * Gives typed, final references to the root FrameLayout of the activity_water_camera layout and
 * sixteen views inside it. These include a CameraX PreviewView, TextViews under the daka and
 * result_daka ids, and FrameLayouts for take_photo, save_photo, save_view and result_view. The
 * usual path is inflate, which creates the tree and passes its root to bind, which looks up every
 * child by id and calls the constructor. bind returns only when every lookup succeeds; otherwise
 * it throws NullPointerException naming the first absent id. The class holds no state beyond these
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvolix.rwg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WaterCameraBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView changeCamera;

  @androidx.annotation.NonNull
  public final ImageView close;

  @androidx.annotation.NonNull
  public final TextView dakaAddress;

  @androidx.annotation.NonNull
  public final TextView dakaName;

  @androidx.annotation.NonNull
  public final TextView dakaTime;

  /**
   * A PreviewView from androidx.camera.view; this class only holds the reference, and nothing here
   * connects a camera to it.
   */
  @androidx.annotation.NonNull
  public final PreviewView preview;

  @androidx.annotation.NonNull
  public final TextView resultDakaAddress;

  @androidx.annotation.NonNull
  public final TextView resultDakaName;

  @androidx.annotation.NonNull
  public final TextView resultDakaTime;

  @androidx.annotation.NonNull
  public final ImageView resultImage;

  /**
   * resultOtherInfo is the only ConstraintLayout; the cast at its lookup in bind throws
   * ClassCastException if the view with that id is another type.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout resultOtherInfo;

  @androidx.annotation.NonNull
  public final FrameLayout resultView;

  @androidx.annotation.NonNull
  public final ImageView saveBack;

  @androidx.annotation.NonNull
  public final FrameLayout savePhoto;

  @androidx.annotation.NonNull
  public final FrameLayout saveView;

  @androidx.annotation.NonNull
  public final FrameLayout takePhoto;

  /**
   * Arguments are positional, in alphabetical field order, matching bind's call. The daka and
   * result_daka TextViews share one type, so swapping dakaName with resultDakaName, for example,
   * compiles and binds the wrong views.
   */
  public WaterCameraBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull ImageView changeCamera,
      @androidx.annotation.NonNull ImageView close, @androidx.annotation.NonNull TextView dakaAddress, @androidx.annotation.NonNull TextView dakaName,
      @androidx.annotation.NonNull TextView dakaTime, @androidx.annotation.NonNull PreviewView preview,
      @androidx.annotation.NonNull TextView resultDakaAddress, @androidx.annotation.NonNull TextView resultDakaName,
      @androidx.annotation.NonNull TextView resultDakaTime, @androidx.annotation.NonNull ImageView resultImage,
      @androidx.annotation.NonNull ConstraintLayout resultOtherInfo, @androidx.annotation.NonNull FrameLayout resultView,
      @androidx.annotation.NonNull ImageView saveBack, @androidx.annotation.NonNull FrameLayout savePhoto,
      @androidx.annotation.NonNull FrameLayout saveView, @androidx.annotation.NonNull FrameLayout takePhoto) {
    this.rootView = rootView;
    this.changeCamera = changeCamera;
    this.close = close;
    this.dakaAddress = dakaAddress;
    this.dakaName = dakaName;
    this.dakaTime = dakaTime;
    this.preview = preview;
    this.resultDakaAddress = resultDakaAddress;
    this.resultDakaName = resultDakaName;
    this.resultDakaTime = resultDakaTime;
    this.resultImage = resultImage;
    this.resultOtherInfo = resultOtherInfo;
    this.resultView = resultView;
    this.saveBack = saveBack;
    this.savePhoto = savePhoto;
    this.saveView = saveView;
    this.takePhoto = takePhoto;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WaterCameraBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WaterCameraBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root; with true it would return
    // parent, which bind could not use.
    View root = inflater.inflate(R.layout.activity_water_camera, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WaterCameraBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    // id is assigned before each lookup so the exception below can name exactly the view that was
    // not found.
    missingId: {
      id = R.id.change_camera;
      // findChildViewById searches beneath rootView only; a rootView that is not a ViewGroup
      // yields null here, and change_camera is reported as missing.
      ImageView changeCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (changeCamera == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.daka_address;
      TextView dakaAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dakaAddress == null) {
        break missingId;
      }

      id = R.id.daka_name;
      TextView dakaName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dakaName == null) {
        break missingId;
      }

      id = R.id.daka_time;
      TextView dakaTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dakaTime == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.result_daka_address;
      TextView resultDakaAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultDakaAddress == null) {
        break missingId;
      }

      id = R.id.result_daka_name;
      TextView resultDakaName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultDakaName == null) {
        break missingId;
      }

      id = R.id.result_daka_time;
      TextView resultDakaTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultDakaTime == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_other_info;
      ConstraintLayout resultOtherInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultOtherInfo == null) {
        break missingId;
      }

      id = R.id.result_view;
      FrameLayout resultView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.save_back;
      ImageView saveBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (saveBack == null) {
        break missingId;
      }

      id = R.id.save_photo;
      FrameLayout savePhoto = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (savePhoto == null) {
        break missingId;
      }

      id = R.id.save_view;
      FrameLayout saveView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.take_photo;
      FrameLayout takePhoto = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // All sixteen children are non-null at this point; the FrameLayout cast on rootView is the
      // last check and throws ClassCastException for a root of another type.
      return new WaterCameraBinding((FrameLayout) rootView, changeCamera, close, dakaAddress,
          dakaName, dakaTime, preview, resultDakaAddress, resultDakaName, resultDakaTime,
          resultImage, resultOtherInfo, resultView, saveBack, savePhoto, saveView, takePhoto);
    }
    // Worked case: with preview present but result_daka_address absent, id holds
    // result_daka_address's id. getResourceName turns it into package:id/result_daka_address text,
    // which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
