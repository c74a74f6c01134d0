/*
 * Gives typed access to the views of layout_voice: a FrameLayout root holding a LinearLayout of
 * buttons, cancel and ok TextViews, a content TextView, an ImageView and a WaveformView. inflate
 * creates the layout and passes its root to bind, which finds all six children by id or throws on
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.WaveformView;

public final class VoiceDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up by the id btn_view, not by a name matching the field.
   */
  @NonNull
  public final LinearLayout buttonsView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView ok;

  /**
   * Looked up by the id shibie_loading, so its name differs from the id used to find it.
   */
  @NonNull
  public final ImageView recognitionLoading;

  @NonNull
  public final WaveformView waveView;

  public VoiceDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout buttonsView,
      @NonNull TextView cancel, @NonNull TextView content, @NonNull TextView ok,
      @NonNull ImageView recognitionLoading, @NonNull WaveformView waveView) {
    this.rootView = rootView;
    this.buttonsView = buttonsView;
    this.cancel = cancel;
    this.content = content;
    this.ok = ok;
    this.recognitionLoading = recognitionLoading;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the parent only provides layout params. addView
    // below attaches the root when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Two views have field names that differ from their ids, so a failure message shows btn_view
    // or shibie_loading rather than buttonsView or recognitionLoading. For example, a layout
    // without wave_view passes the first five checks and reports wave_view.
    missingId: {
      id = R.id.btn_view;
      LinearLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.shibie_loading;
      ImageView recognitionLoading = ViewBindings.findChildViewById(rootView, id);
      if (recognitionLoading == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveformView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // ClassCastException is thrown here if rootView is not a FrameLayout.
      return new VoiceDialogBinding((FrameLayout) rootView, buttonsView, cancel, content, ok,
          recognitionLoading, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
