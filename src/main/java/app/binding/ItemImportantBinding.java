/*
 * Wraps the item_important layout, a FrameLayout holding a rounded avatar image and five
 * TextViews, in a binding with one final field per view. The inflate overloads create the
 * hierarchy and pass it to bind. bind resolves avatar, date, index, name, state and title in that
 * order and throws for the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemImportantBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView index;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView state;

    @NonNull
    public final TextView title;

    /**
     * Performs no validation; the views are trusted to be non-null because bind only calls this
     * after every lookup succeeded.
     */
    public ItemImportantBinding(@NonNull FrameLayout root, @NonNull RoundedImageView avatar,
            @NonNull TextView date, @NonNull TextView index, @NonNull TextView name,
            @NonNull TextView state, @NonNull TextView title) {
        this.root = root;
        this.avatar = avatar;
        this.date = date;
        this.index = index;
        this.name = name;
        this.state = state;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() { return root; }

    @NonNull
    public static ItemImportantBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, container-dependent layout attributes on the root are not applied and
        // the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImportantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the item root even when a parent is given.
        View root = inflater.inflate(R.layout.item_important, parent, false);
        // Throws NullPointerException if attachToParent is true but parent is null.
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static ItemImportantBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the failure message can name it.
        int id;
        missingId:
        {
            // Order decides what is reported: if index and title are both missing, the search
            // stops at index, checked third, and the error names only index.
            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.index;
            TextView index = ViewBindings.findChildViewById(rootView, id);
            if (index == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Five TextView arguments follow the avatar, so putting date and index in each other's
            // place compiles yet binds the wrong views; the cast also requires a FrameLayout root.
            return new ItemImportantBinding((FrameLayout) rootView, avatar, date, index, name,
                    state, title);
        }
        // Converts the failed id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
