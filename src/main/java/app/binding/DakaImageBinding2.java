/*
 * Binds R.layout.activity_daka_image: a FrameLayout root holding a delete TextView, a LinearLayout
 * named pointView and a PhotoViewPager, all required. Inflating and binding follow one path,
 * inflate then bind, so a tree missing any of the three IDs never yields a binding.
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
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.photoview.PhotoViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DakaImageBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView delete;

    @NonNull
    public final LinearLayout pointView;

    @NonNull
    public final PhotoViewPager viewPager;

    public DakaImageBinding2(@NonNull FrameLayout rootView, @NonNull TextView delete,
            @NonNull LinearLayout pointView, @NonNull PhotoViewPager viewPager) {
        this.rootView = rootView;
        this.delete = delete;
        this.pointView = pointView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DakaImageBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DakaImageBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the new root is returned detached even when a parent is
        // supplied, and the caller must add it later.
        View root = inflater.inflate(R.layout.activity_daka_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DakaImageBinding2 bind(@NonNull View rootView) {
        int id;
        // The IDs are tried in the order delete, point_view, viewpager; the first one not found
        // ends the block and is the one reported below.
        missingId: {
            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.point_view;
            LinearLayout pointView = ViewBindings.findChildViewById(rootView, id);
            if (pointView == null) {
                break missingId;
            }

            id = R.id.viewpager;
            PhotoViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a FrameLayout. If bind is given any other root
            // type, it fails here with ClassCastException rather than with the missing-ID message.
            return new DakaImageBinding2((FrameLayout) rootView, delete, pointView, viewPager);
        }
        // Reached only through a break. The thrown NullPointerException carries the
        // package-qualified resource name of the missing view rather than its bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
