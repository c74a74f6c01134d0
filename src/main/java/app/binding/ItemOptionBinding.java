/*
 * Binds the item_option layout, which has one looked-up child, option_name, under a LinearLayout
 * root. inflate creates the tree and bind stores both views, throwing a NullPointerException that
 * names the id if the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder for the LinearLayout root and its single text view.
 */
public final class ItemOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView optionName;

    public ItemOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView optionName) {
        this.rootView = rootView;
        this.optionName = optionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionBinding bind(@NonNull View rootView) {
        // With just one lookup there is no labeled block; the failure is thrown directly where the
        // null is found.
        int id = R.id.option_name;
        TextView optionName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (optionName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemOptionBinding((LinearLayout) rootView, optionName);
    }
}
