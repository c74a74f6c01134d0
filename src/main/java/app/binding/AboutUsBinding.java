/*
 * Wraps the inflated about-us layout and holds direct references to its five required child views.
 * inflate builds the view tree, optionally adds it to a parent, then hands it to bind. bind looks
 * up each id in turn and either returns a binding or throws, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

/**
 * Binding for R.layout.activity_about_us: the version, the filing number and the three rows that
 * open the documents.
 */
public final class AboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutView;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView version;

  @NonNull
  public final LinearLayout xieyiView;

  @NonNull
  public final LinearLayout yinsiView;

  public AboutUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutView,
      @NonNull TextView number, @NonNull TextView version, @NonNull LinearLayout xieyiView,
      @NonNull LinearLayout yinsiView) {
    this.rootView = rootView;
    this.aboutView = aboutView;
    this.number = number;
    this.version = version;
    this.xieyiView = xieyiView;
    this.yinsiView = yinsiView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means bind receives the layout root, and parent only supplies layout
    // params. If attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.about_view;
      LinearLayout aboutView = ViewBindings.findChildViewById(rootView, id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.xieyi_view;
      LinearLayout xieyiView = ViewBindings.findChildViewById(rootView, id);
      if (xieyiView == null) {
        break missingId;
      }

      id = R.id.yinsi_view;
      LinearLayout yinsiView = ViewBindings.findChildViewById(rootView, id);
      if (yinsiView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new AboutUsBinding((LinearLayout) rootView, aboutView, number, version, xieyiView,
          yinsiView);
    }
    // For example, if version is absent but about_view and number exist, id holds R.id.version and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
