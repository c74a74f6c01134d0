package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import v1.c_2;
import v1.d_2;

/**
 * A view binding of {@link LinearLayout} for layout {@code layout_title_bar.xml}.<br>
 * This class contains references of the xml view with ID.<br>
 */
public final class TitleBarBinding implements c_2 {
    /**
     * The inflated root itself, cast in bind; getRoot returns this same object.
     */
    @n0_2
    public final LinearLayout rootView;

    @n0_2
    public final ImageView actionImageView;

    @n0_2
    public final TextView actionTextView;

    @n0_2
    public final ImageView back;

    /**
     * Kept as a plain View: bind does no cast here, so any view type under status_bar_height is
     * accepted.
     */
    @n0_2
    public final View statusBarHeight;

    @n0_2
    public final TextView titleView;

    public TitleBarBinding(@n0_2 LinearLayout rootView, @n0_2 ImageView actionImageView, @n0_2 TextView actionTextView,
        @n0_2 ImageView back, @n0_2 View statusBarHeight, @n0_2 TextView titleView) {
        this.rootView = rootView;
        this.actionImageView = actionImageView;
        this.actionTextView = actionTextView;
        this.back = back;
        this.statusBarHeight = statusBarHeight;
        this.titleView = titleView;
    }

    @n0_2
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @n0_2
    public static TitleBarBinding inflate(@n0_2 LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes in the XML have nothing to resolve
        // against. The caller must set layout params when adding it.
        return inflateWithParent(inflater, null, false);
    }

    @n0_2
    public static TitleBarBinding inflateWithParent(@n0_2 LayoutInflater inflater,
        @p0_2 ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching happens below. A non-null
        // parent only supplies layout params. With attachToParent true and parent null, addView
        // throws NullPointerException.
        View root = inflater.inflate( R.layout.layout_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return TitleBarBinding.bind(root);
    }

    @n0_2
    public static TitleBarBinding bind(@n0_2 View pRootView) {
        // id always holds the ID of the last lookup, so the exception below names the first view
        // that came back null. Views after it are not checked.
        int id;
        id = R.id.action_image_view;
        ImageView actionImageView = (ImageView) d_2.a(pRootView, id);
        if (actionImageView != null) {
            id = R.id.action_text_view;
            TextView actionTextView = (TextView) d_2.a(pRootView, id);
            if (actionTextView != null) {
                id = R.id.back;
                ImageView back = (ImageView) d_2.a(pRootView, id);
                if (back != null) {
                    id = R.id.status_bar_height;
                    View statusBarHeight = d_2.a(pRootView, id);
                    if (statusBarHeight != null) {
                        id = R.id.title_view;
                        TextView titleView = (TextView) d_2.a(pRootView, id);
                        if (titleView != null) {
                            // Throws ClassCastException if the layout's root is not a
                            // LinearLayout.
                            return new TitleBarBinding(((LinearLayout)pRootView), actionImageView, actionTextView, back, statusBarHeight, titleView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(pRootView.getResources().getResourceName(id)));
    }
}
