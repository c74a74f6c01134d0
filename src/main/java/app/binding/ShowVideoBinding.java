package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import v1.c_2;
import v1.d_2;

/**
 * <p>
 * Binding for the activity_show_video layout.
 * </p>
 *
 */
public final class ShowVideoBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final VideoView videoView;

  public ShowVideoBinding(@n0_2 LinearLayout rootView, @n0_2 VideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ShowVideoBinding inflate(@n0_2 LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no container layout params.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ShowVideoBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Throws NullPointerException below when attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_show_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ShowVideoBinding bind(@n0_2 View rootView) {
    // The required child is looked up; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.video_view;
      VideoView videoView = (VideoView) d_2.a(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ShowVideoBinding((LinearLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
