/*
 * Wraps one inflated file-operation layout and exposes its FrameLayout root, a cancel TextView and
 * a CardView. It also exposes six parallel action groups: delete, download, move, publish, rename
 * and share, each an ImageView, a TextView and a LinearLayout container. inflate builds the tree
 * and hands it to bind. bind resolves all twenty child views by id and stops with a
 * NullPointerException at the first one missing. Only when every lookup succeeds does it build the
 * binding, so a returned instance never holds a missing view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

/**
 * View binding for layout_file_operation.
 */
final public class FileOperationBinding implements ViewBinding {
    /**
     * The top view of the layout, the same object passed to bind. getRoot returns it, and it is
     * what a caller adds to a container or sets as content.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * The child fields below are fixed at construction. A binding always refers to one inflated
     * tree, and a fresh tree needs a fresh binding.
     */
    @NonNull
    public final TextView cancel;
    @NonNull
    public final CardView cardView;
    /**
     * The icon, text and container for each action are resolved separately, so each can be styled
     * or made clickable independently. The same applies to the download, move, publish, rename and
     * share groups below.
     */
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final LinearLayout deleteView;
    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final TextView downloadText;
    @NonNull
    public final LinearLayout downloadView;
    @NonNull
    public final ImageView moveIcon;
    @NonNull
    public final TextView moveText;
    @NonNull
    public final LinearLayout moveView;
    @NonNull
    public final ImageView publishIcon;
    @NonNull
    public final TextView publishText;
    @NonNull
    public final LinearLayout publishView;
    @NonNull
    public final ImageView renameIcon;
    @NonNull
    public final TextView renameText;
    @NonNull
    public final LinearLayout renameView;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final LinearLayout shareView;

    /**
     * Plain field assignment with no validation; the factory methods are the path that guarantees
     * every argument was actually found in the layout.
     */
    public FileOperationBinding(
            @NonNull FrameLayout root,
            @NonNull TextView cancel,
            @NonNull CardView cardView,
            @NonNull ImageView deleteIcon,
            @NonNull TextView deleteText,
            @NonNull LinearLayout deleteView,
            @NonNull ImageView downloadIcon,
            @NonNull TextView downloadText,
            @NonNull LinearLayout downloadView,
            @NonNull ImageView moveIcon,
            @NonNull TextView moveText,
            @NonNull LinearLayout moveView,
            @NonNull ImageView publishIcon,
            @NonNull TextView publishText,
            @NonNull LinearLayout publishView,
            @NonNull ImageView renameIcon,
            @NonNull TextView renameText,
            @NonNull LinearLayout renameView,
            @NonNull ImageView shareIcon,
            @NonNull TextView shareText,
            @NonNull LinearLayout shareView
    ) {
        this.root = root;
        this.cancel = cancel;
        this.cardView = cardView;
        this.deleteIcon = deleteIcon;
        this.deleteText = deleteText;
        this.deleteView = deleteView;
        this.downloadIcon = downloadIcon;
        this.downloadText = downloadText;
        this.downloadView = downloadView;
        this.moveIcon = moveIcon;
        this.moveText = moveText;
        this.moveView = moveView;
        this.publishIcon = publishIcon;
        this.publishText = publishText;
        this.publishView = publishView;
        this.renameIcon = renameIcon;
        this.renameText = renameText;
        this.renameView = renameView;
        this.shareIcon = shareIcon;
        this.shareText = shareText;
        this.shareView = shareView;
    }

    /**
     * Satisfies ViewBinding with the narrower FrameLayout type, so callers need no cast to use
     * FrameLayout methods on the root.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Convenience form with no parent: the root gets no layout params from a container until the
     * caller attaches it somewhere.
     */
    @NonNull
    public static FileOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileOperationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot stays false so the inflater returns the layout root itself; with true it
        // would return parent, and bind would search the wrong tree. parent is still passed so the
        // root's layout params are generated for that container type.
        View view = inflater.inflate(R.layout.layout_file_operation, parent, false);
        // Attaching is done by hand after inflation, which keeps the return value pointing at the
        // layout root. parent must be non-null here, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FileOperationBinding bind(@NonNull View rootView) {
        // A single id variable is reused for every lookup so each failure branch reports the id it
        // was searching for. getResourceName turns the int into a readable form such as
        // package:id/cancel.
        int id;
        id = R.id.cancel;
        // findChildViewById searches the descendants of rootView, not rootView itself, and returns
        // null when no view carries the id. The assignment also relies on the found view being of
        // the declared type.
        TextView cancel = ViewBindings.findChildViewById(rootView, id);
        if (cancel == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.card_view;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The checks run in a fixed order. If both delete_icon and share_view were absent, the
        // message would name delete_icon, because the method throws at the first failure.
        id = R.id.delete_icon;
        ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
        if (deleteIcon == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.delete_text;
        TextView deleteText = ViewBindings.findChildViewById(rootView, id);
        if (deleteText == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.delete_view;
        LinearLayout deleteView = ViewBindings.findChildViewById(rootView, id);
        if (deleteView == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.download_icon;
        ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
        if (downloadIcon == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.download_text;
        TextView downloadText = ViewBindings.findChildViewById(rootView, id);
        if (downloadText == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.download_view;
        LinearLayout downloadView = ViewBindings.findChildViewById(rootView, id);
        if (downloadView == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.move_icon;
        ImageView moveIcon = ViewBindings.findChildViewById(rootView, id);
        if (moveIcon == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.move_text;
        TextView moveText = ViewBindings.findChildViewById(rootView, id);
        if (moveText == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.move_view;
        LinearLayout moveView = ViewBindings.findChildViewById(rootView, id);
        if (moveView == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.publish_icon;
        ImageView publishIcon = ViewBindings.findChildViewById(rootView, id);
        if (publishIcon == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.publish_text;
        TextView publishText = ViewBindings.findChildViewById(rootView, id);
        if (publishText == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.publish_view;
        LinearLayout publishView = ViewBindings.findChildViewById(rootView, id);
        if (publishView == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rename_icon;
        ImageView renameIcon = ViewBindings.findChildViewById(rootView, id);
        if (renameIcon == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rename_text;
        TextView renameText = ViewBindings.findChildViewById(rootView, id);
        if (renameText == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rename_view;
        LinearLayout renameView = ViewBindings.findChildViewById(rootView, id);
        if (renameView == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.share_icon;
        ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
        if (shareIcon == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.share_text;
        TextView shareText = ViewBindings.findChildViewById(rootView, id);
        if (shareText == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.share_view;
        LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
        if (shareView == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }


        // Reached only after all twenty lookups pass. The cast throws ClassCastException if
        // rootView is not a FrameLayout, for instance if bind is called on a view from a different
        // layout.
        return new FileOperationBinding(
                (FrameLayout) rootView,
                cancel,
                cardView,
                deleteIcon,
                deleteText,
                deleteView,
                downloadIcon,
                downloadText,
                downloadView,
                moveIcon,
                moveText,
                moveView,
                publishIcon,
                publishText,
                publishView,
                renameIcon,
                renameText,
                renameView,
                shareIcon,
                shareText,
                shareView
        );
    }
}
