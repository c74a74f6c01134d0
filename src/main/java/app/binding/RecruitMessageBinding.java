/*
 * Builds a typed holder for activity_zhaopin_message: a FrameLayout root with a LinearLayout, a
 * RecyclerView, a title TextView, and an included layout wrapped in its own YingpinItemBinding.
 * bind checks the four ids in order, then passes the found top_view to YingpinItemBinding.bind
 * before constructing this object. As a result, topView exposes a nested binding rather than a raw
 * View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecruitMessageBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout otherView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    /**
     * topView holds a nested binding, not a view; the underlying view is reached through
     * topView.getRoot().
     */
    @NonNull
    public final YingpinItemBinding topView;

    public RecruitMessageBinding(@NonNull FrameLayout rootView,
                             @NonNull LinearLayout otherView,
                             @NonNull RecyclerView recyclerView, @NonNull TextView title,
                             @NonNull YingpinItemBinding topView) {
        this.rootView = rootView;
        this.otherView = otherView;
        this.recyclerView = recyclerView;
        this.title = title;
        this.topView = topView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecruitMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecruitMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates detached so bind receives the new root; the parent, if given, still supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_zhaopin_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecruitMessageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The four ids are tried alphabetically (other_view, recycler_view, title, top_view),
            // and the first absent one is reported.
            id = R.id.other_view;
            LinearLayout otherView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (otherView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_view;
            // Found as a plain View because its type is handled by the nested binding; only its
            // presence is checked here.
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }
            // Runs only after top_view is found. The nested binding is built from the top_view
            // subtree alone, not from this root.
            YingpinItemBinding bindingtopView = YingpinItemBinding.bind(topView);

            // Requires a FrameLayout root, or the cast throws ClassCastException.
            return new RecruitMessageBinding((FrameLayout) rootView, otherView, recyclerView, title,
                    bindingtopView);
        }
        // id names the absent view; for example, a message ending in id/top_view means the other
        // three were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
