/*
 * Gives typed access to the views of R.layout.layout_ai_file_dialog: a FrameLayout root and six
 * children that must all be present. Both inflate overloads build the view tree and hand it to
 * bind, which finds each child by ID and either returns the filled binding or throws naming the
 * first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AiFileDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView content;

    @NonNull
    public final EditText editQuestion;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ImageView send;

    /**
     * Only stores the given views and does no lookup or null check, so the non-null guarantee of
     * the fields comes from bind.
     */
    public AiFileDialogBinding(@NonNull FrameLayout rootView, @NonNull View background,
            @NonNull LinearLayout container, @NonNull TextView content,
            @NonNull EditText editQuestion, @NonNull TextView hint, @NonNull ImageView send) {
        this.rootView = rootView;
        this.background = background;
        this.container = container;
        this.content = content;
        this.editQuestion = editQuestion;
        this.hint = hint;
        this.send = send;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiFileDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params that suit it.
        // The tree is never attached here, and the addView below runs only when attachToParent is
        // true, so a non-null parent is needed in that case.
        View root = inflater.inflate(R.layout.layout_ai_file_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiFileDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID just
        // tried, so the code after the block knows which view was missing.
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.edit_question;
            EditText editQuestion = ViewBindings.findChildViewById(rootView, id);
            if (editQuestion == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.send;
            ImageView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            return new AiFileDialogBinding((FrameLayout) rootView, background, container, content,
                    editQuestion, hint, send);
        }
        // Lookups run in field order, so if both container and hint are absent the message names
        // container. getResourceName turns the numeric ID into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
