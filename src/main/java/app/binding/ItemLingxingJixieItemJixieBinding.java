/*
 * Binds item_lingxing_jixie_item_jixie, whose root is a LinearLayout, to five TextView fields:
 * count, hetong, title, totalCount and type. inflate builds the hierarchy detached, optionally
 * adds it to the parent, then calls bind. bind looks each id up in declaration order and fails on
 * the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ItemLingxingJixieItemJixieBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView hetong;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView totalCount;

    @NonNull
    public final TextView type;

    /**
     * Every view parameter is a TextView, so only position ties each argument to its field; a
     * reordered call compiles and silently mismatches them.
     */
    public ItemLingxingJixieItemJixieBinding(@NonNull LinearLayout root, @NonNull TextView count,
            @NonNull TextView hetong, @NonNull TextView title, @NonNull TextView totalCount,
            @NonNull TextView type) {
        this.root = root;
        this.count = count;
        this.hetong = hetong;
        this.title = title;
        this.totalCount = totalCount;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return root; }

    @NonNull
    public static ItemLingxingJixieItemJixieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLingxingJixieItemJixieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item root, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.item_lingxing_jixie_item_jixie, parent, false);
        // NullPointerException here if attaching was requested without a parent.
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static ItemLingxingJixieItemJixieBinding bind(@NonNull View rootView) {
        // Holds whichever id was being looked up when the block was left.
        int id;
        missingId:
        {
            // If both total_count and type are missing, total_count is reported because it is
            // checked first.
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.hetong;
            TextView hetong = ViewBindings.findChildViewById(rootView, id);
            if (hetong == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total_count;
            TextView totalCount = ViewBindings.findChildViewById(rootView, id);
            if (totalCount == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the layout's root is changed
            // to another view group type.
            return new ItemLingxingJixieItemJixieBinding((LinearLayout) rootView, count, hetong,
                    title, totalCount, type);
        }
        // The thrown message ends with the package-qualified resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
