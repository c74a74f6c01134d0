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

import v1.c_2;
import v1.d_2;

/**
 * Holds the views of activity_water_camera that this class exposes. Instances come only from bind
 * or the constructor, and bind throws rather than return a binding with a null field.
 */
public final class WaterCameraBinding implements c_2 {
  @c.n0_2
  public final FrameLayout rootView;

  @c.n0_2
  public final ImageView changeCamera;

  @c.n0_2
  public final ImageView close;

  @c.n0_2
  public final TextView dakaAddress;

  @c.n0_2
  public final TextView dakaName;

  @c.n0_2
  public final TextView dakaTime;

  @c.n0_2
  public final PreviewView preview;

  @c.n0_2
  public final TextView resultDakaAddress;

  @c.n0_2
  public final TextView resultDakaName;

  @c.n0_2
  public final TextView resultDakaTime;

  @c.n0_2
  public final ImageView resultImage;

  @c.n0_2
  public final ConstraintLayout resultOtherInfo;

  @c.n0_2
  public final FrameLayout resultView;

  @c.n0_2
  public final ImageView saveBack;

  @c.n0_2
  public final FrameLayout savePhoto;

  @c.n0_2
  public final FrameLayout saveView;

  @c.n0_2
  public final FrameLayout takePhoto;

  /**
   * Arguments are positional and many share a type. Swapping two TextViews or FrameLayouts still
   * compiles but wires the wrong views, so keep this order in step with the call at the end of
   * bind.
   */
  public WaterCameraBinding(@c.n0_2 FrameLayout rootView, @c.n0_2 ImageView changeCamera,
      @c.n0_2 ImageView close, @c.n0_2 TextView dakaAddress, @c.n0_2 TextView dakaName,
      @c.n0_2 TextView dakaTime, @c.n0_2 PreviewView preview,
      @c.n0_2 TextView resultDakaAddress, @c.n0_2 TextView resultDakaName,
      @c.n0_2 TextView resultDakaTime, @c.n0_2 ImageView resultImage,
      @c.n0_2 ConstraintLayout resultOtherInfo, @c.n0_2 FrameLayout resultView,
      @c.n0_2 ImageView saveBack, @c.n0_2 FrameLayout savePhoto,
      @c.n0_2 FrameLayout saveView, @c.n0_2 FrameLayout takePhoto) {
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
  @c.n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @c.n0_2
  public static WaterCameraBinding inflate(@c.n0_2 LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached. The caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static WaterCameraBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout's own root and never the
    // parent. The parent only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_water_camera, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static WaterCameraBinding bind(@c.n0_2 View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this fixed order. If several views are missing, only the first one in this
      // sequence is named in the exception.
      id = R.id.change_camera;
      ImageView changeCamera = (ImageView) d_2.a(rootView, id);
      if (changeCamera == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) d_2.a(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.daka_address;
      TextView dakaAddress = (TextView) d_2.a(rootView, id);
      if (dakaAddress == null) {
        break missingId;
      }

      id = R.id.daka_name;
      TextView dakaName = (TextView) d_2.a(rootView, id);
      if (dakaName == null) {
        break missingId;
      }

      id = R.id.daka_time;
      TextView dakaTime = (TextView) d_2.a(rootView, id);
      if (dakaTime == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = (PreviewView) d_2.a(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.result_daka_address;
      TextView resultDakaAddress = (TextView) d_2.a(rootView, id);
      if (resultDakaAddress == null) {
        break missingId;
      }

      id = R.id.result_daka_name;
      TextView resultDakaName = (TextView) d_2.a(rootView, id);
      if (resultDakaName == null) {
        break missingId;
      }

      id = R.id.result_daka_time;
      TextView resultDakaTime = (TextView) d_2.a(rootView, id);
      if (resultDakaTime == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = (ImageView) d_2.a(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_other_info;
      ConstraintLayout resultOtherInfo = (ConstraintLayout) d_2.a(rootView, id);
      if (resultOtherInfo == null) {
        break missingId;
      }

      id = R.id.result_view;
      FrameLayout resultView = (FrameLayout) d_2.a(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.save_back;
      ImageView saveBack = (ImageView) d_2.a(rootView, id);
      if (saveBack == null) {
        break missingId;
      }

      id = R.id.save_photo;
      FrameLayout savePhoto = (FrameLayout) d_2.a(rootView, id);
      if (savePhoto == null) {
        break missingId;
      }

      id = R.id.save_view;
      FrameLayout saveView = (FrameLayout) d_2.a(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.take_photo;
      FrameLayout takePhoto = (FrameLayout) d_2.a(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the layout's top-level view stops being a FrameLayout,
      // this throws ClassCastException instead of the missing-view error.
      return new WaterCameraBinding((FrameLayout) rootView, changeCamera, close, dakaAddress,
          dakaName, dakaTime, preview, resultDakaAddress, resultDakaName, resultDakaTime,
          resultImage, resultOtherInfo, resultView, saveBack, savePhoto, saveView, takePhoto);
    }
    // This line is reached only through a break. id still holds the lookup that returned null, so
    // the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id surfaces as a NullPointerException carrying the resource
    // name, not as a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
