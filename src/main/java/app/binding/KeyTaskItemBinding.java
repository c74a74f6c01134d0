/*
 * Binds the item_key_task layout, a LinearLayout root, to eleven child views: three typed only as
 * View, five text views, a LinearLayout header, a FrameLayout and an image view. inflate builds
 * the tree and delegates to bind, which checks each id in alphabetical order and constructs the
 * binding only once every one resolves; otherwise it throws with the first missing id. Fields are
 * final and assigned once, so a binding keeps pointing at the views found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyTaskItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * animView, bottomLine and topLine are plain Views. bind applies no cast to them, so any view
     * class can sit under those ids.
     */
    @NonNull
    public final View animView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView pName;

    @NonNull
    public final TextView planText;

    @NonNull
    public final TextView realText;

    /**
     * Typed FrameLayout, so the view under running_view must be a FrameLayout or a subclass, or
     * bind's cast fails.
     */
    @NonNull
    public final FrameLayout runningView;

    @NonNull
    public final View topLine;

    @NonNull
    public final ImageView triangle;

    public KeyTaskItemBinding(@NonNull LinearLayout rootView, @NonNull View animView,
            @NonNull View bottomLine, @NonNull LinearLayout header, @NonNull TextView name,
            @NonNull TextView number, @NonNull TextView pName, @NonNull TextView planText,
            @NonNull TextView realText, @NonNull FrameLayout runningView, @NonNull View topLine,
            @NonNull ImageView triangle) {
        this.rootView = rootView;
        this.animView = animView;
        this.bottomLine = bottomLine;
        this.header = header;
        this.name = name;
        this.number = number;
        this.pName = pName;
        this.planText = planText;
        this.realText = realText;
        this.runningView = runningView;
        this.topLine = topLine;
        this.triangle = triangle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are ignored and the
        // view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyTaskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout root instead of parent.
        // The manual addView then attaches it, and it throws if attachToParent is true and parent
        // is null.
        View root = inflater.inflate(R.layout.item_key_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id throws while the view is already in parent.
        return bind(root);
    }

    @NonNull
    public static KeyTaskItemBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a break reports the missing one.
        int id;
        missingId: {
            id = R.id.anim_view;
            View animView = ViewBindings.findChildViewById(rootView, id);
            if (animView == null) {
                break missingId;
            }

            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            // If anim_view through number resolve but p_name is absent, the break exits with id
            // set to R.id.p_name and the error names p_name, whatever else is missing later.
            id = R.id.p_name;
            TextView pName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pName == null) {
                break missingId;
            }

            id = R.id.plan_text;
            TextView planText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (planText == null) {
                break missingId;
            }

            id = R.id.real_text;
            TextView realText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (realText == null) {
                break missingId;
            }

            id = R.id.running_view;
            FrameLayout runningView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (runningView == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.triangle;
            ImageView triangle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (triangle == null) {
                break missingId;
            }

            // Every local is non-null here. The root cast fails with ClassCastException if the
            // layout's top view is not a LinearLayout.
            return new KeyTaskItemBinding((LinearLayout) rootView, animView, bottomLine, header,
                    name, number, pName, planText, realText, runningView, topLine, triangle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName yields a string like package:id/p_name, which is appended to the fixed
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
