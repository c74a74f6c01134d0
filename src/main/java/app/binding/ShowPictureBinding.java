/*
 * Binds the activity_show_picture layout, a RelativeLayout root whose single required child is a
 * PhotoViewPager with the viewpager id. bind throws NullPointerException naming that id when the
 * child is absent; otherwise it casts the root and returns the pair. inflate builds the tree
 * detached, adds it to the parent when asked, and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.photoview.PhotoViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShowPictureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final PhotoViewPager viewPager;

  public ShowPictureBinding(@NonNull RelativeLayout root, @NonNull PhotoViewPager viewPager) {
    this.root = root;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShowPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching relies on addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_show_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.viewpager;
      PhotoViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even though
      // the child was found.
      return new ShowPictureBinding((RelativeLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
