/*
 * Builds a typed holder for activity_fenbaofang_stat: a LinearLayout root holding a RecyclerView
 * with id swipe_target and a TitleBar. inflate creates the tree detached, attaches it if asked and
 * calls bind. bind fetches both children or throws NullPointerException naming the first absent
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplitStatBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * A RecyclerView, named after its id swipe_target.
     */
    @NonNull
    public final RecyclerView swipeTarget;

    @NonNull
    public final TitleBar titleBar;

    public SplitStatBinding(@NonNull LinearLayout rootView,
                             @NonNull RecyclerView swipeTarget, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.swipeTarget = swipeTarget;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplitStatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplitStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates detached so the returned view is the new root that bind expects.
        View root = inflater.inflate(R.layout.activity_fenbaofang_stat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplitStatBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // swipe_target is checked before title_bar, so when both are absent the message names
            // swipe_target.
            id = R.id.swipe_target;
            RecyclerView swipeTarget = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The cast needs the TitleBar class (or a subclass) under title_bar; another class
            // throws ClassCastException.
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Requires a LinearLayout root, or this cast throws ClassCastException.
            return new SplitStatBinding((LinearLayout) rootView, swipeTarget, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
