/*
 * Binds the item_message_2 layout. bind looks up five child views by id and stores them with the
 * FrameLayout root; inflate creates the tree first. One of them, state, is kept as a plain View,
 * so any view class is accepted under that id. The first lookup that returns null ends binding
 * with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder for the root and five child views.
 */
public final class ItemMessage2Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView name;

    /**
     * Declared as View, so any class of view with this id satisfies bind and callers get no
     * narrower type.
     */
    @NonNull
    public final View state;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    public ItemMessage2Binding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
            @NonNull TextView name, @NonNull View state, @NonNull TextView time,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
        this.state = state;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessage2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessage2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_message_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessage2Binding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // If time is missing, the avatar, name and state lookups pass, id is left at R.id.time,
        // and that id is reported.
        missingId: {
            id = R.id.avatar;
            RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.state;
            // No cast here, so unlike the other lookups this one cannot throw ClassCastException.
            View state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Runs only when all five views exist; the root must be a FrameLayout for this cast to
            // pass.
            return new ItemMessage2Binding((FrameLayout) rootView, avatar, name, state, time, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
