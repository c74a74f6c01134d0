/*
 * Gives typed access to the layout_title_bar layout: its LinearLayout root plus five child views
 * found by id, two image views, two text views and one plain View. The inflate methods build the
 * tree and pass its root to bind, which builds the instance only when all five ids resolve and
 * otherwise throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding of {@link LinearLayout} for layout {@code layout_title_bar.xml}.<br>
 * This class contains references of the xml view with ID.<br>
 */
public final class TitleBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView actionImageView;

    @NonNull
    public final TextView actionTextView;

    @NonNull
    public final ImageView back;

    /**
     * Held as a plain View, so its id may belong to any view type.
     */
    @NonNull
    public final View statusBarHeight;

    @NonNull
    public final TextView titleView;

    public TitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionImageView, @NonNull TextView actionTextView,
        @NonNull ImageView back, @NonNull View statusBarHeight, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.actionImageView = actionImageView;
        this.actionTextView = actionTextView;
        this.back = back;
        this.statusBarHeight = statusBarHeight;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root, not the parent; when
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate( R.layout.layout_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return TitleBarBinding.bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View pRootView) {
        int id;
        id = R.id.action_image_view;
        ImageView actionImageView = (ImageView) ViewBindings.findChildViewById(pRootView, id);
        if (actionImageView != null) {
            id = R.id.action_text_view;
            TextView actionTextView = (TextView) ViewBindings.findChildViewById(pRootView, id);
            if (actionTextView != null) {
                id = R.id.back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(pRootView, id);
                if (back != null) {
                    id = R.id.status_bar_height;
                    // No cast is applied, so this lookup fails only if the id is absent.
                    View statusBarHeight = ViewBindings.findChildViewById(pRootView, id);
                    if (statusBarHeight != null) {
                        id = R.id.title_view;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(pRootView, id);
                        if (titleView != null) {
                            // Casting requires the layout root to be a LinearLayout.
                            return new TitleBarBinding(((LinearLayout)pRootView), actionImageView, actionTextView, back, statusBarHeight, titleView);
                        }
                    }
                }
            }
        }
        // For example, if action_image_view and action_text_view are found but back is not, id
        // equals R.id.back here and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(pRootView.getResources().getResourceName(id)));
    }
}
