/*
 * Binds the item_guest_login_option layout, a LinearLayout root with one option_name text view.
 * inflate builds the view and calls bind, which does a single lookup and either returns the
 * binding or throws naming the missing id.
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

public final class GuestLoginOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView optionName;

    public GuestLoginOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView optionName) {
        this.rootView = rootView;
        this.optionName = optionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuestLoginOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuestLoginOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_guest_login_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuestLoginOptionBinding bind(@NonNull View rootView) {
        // With only one required view, a plain if replaces the labeled block used for longer
        // lookups; the error path is the same.
        int id = R.id.option_name;
        TextView optionName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (optionName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // For example, a layout lacking option_name yields a message ending in id/option_name
            // from getResourceName.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Because of the root cast, a layout whose top view is not a LinearLayout fails here even
        // when option_name exists.
        return new GuestLoginOptionBinding((LinearLayout) rootView, optionName);
    }
}
