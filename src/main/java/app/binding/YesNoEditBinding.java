/*
 * Inflates or wraps the layout_wuzi_yes_no_edit_2 layout, a LinearLayout root holding a content
 * LinearLayout, two EditTexts and two TextViews bound to ids yes and no. The inflate overloads
 * pass the inflated root to bind. Bind resolves the five ids in alphabetical order and returns a
 * complete binding, or throws for the first missing one. Fields are final and set once by the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class YesNoEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    /**
     * editName and editNumber are both EditTexts, bound to ids edit_name and edit_number;
     * same-typed neighbours like these can be swapped in a direct constructor call without a
     * compile error.
     */
    @NonNull
    public final EditText editName;

    @NonNull
    public final EditText editNumber;

    /**
     * The no and yes buttons are TextViews bound to ids no and yes; the binding attaches no click
     * handling to them.
     */
    @NonNull
    public final TextView noButton;

    @NonNull
    public final TextView yesButton;

    public YesNoEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
            @NonNull EditText editName, @NonNull EditText editNumber, @NonNull TextView noButton,
            @NonNull TextView yesButton) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.editName = editName;
        this.editNumber = editNumber;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YesNoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YesNoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. With attachToParent true, the parent must be
        // non-null, or addView fails.
        View root = inflater.inflate(R.layout.layout_wuzi_yes_no_edit_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YesNoEditBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then holds its resource id.
        int id;
        missingId: {
            // The order is content_view, edit_name, edit_number, no, yes. For example, if
            // edit_number and yes are both missing, edit_number fails first, so only it is
            // reported.
            id = R.id.content_view;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.edit_name;
            EditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.edit_number;
            EditText editNumber = ViewBindings.findChildViewById(rootView, id);
            if (editNumber == null) {
                break missingId;
            }

            id = R.id.no;
            TextView noButton = ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.yes;
            TextView yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException before a binding exists.
            return new YesNoEditBinding((LinearLayout) rootView, contentView, editName, editNumber,
                    noButton, yesButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
