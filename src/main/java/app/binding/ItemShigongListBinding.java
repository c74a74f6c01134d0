/*
 * Binds the item_shigong_list row: a LinearLayout root with an ImageView under shigong_delete and
 * a TextView under shigong_name. inflate creates the tree and hands its root to bind. bind finds
 * shigong_delete first, then shigong_name, and throws naming the first one absent, so a returned
 * binding always has both views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class ItemShigongListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView shigongDelete;

    @NonNull
    public final TextView shigongName;

    public ItemShigongListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView shigongDelete, @NonNull TextView shigongName) {
        this.rootView = rootView;
        this.shigongDelete = shigongDelete;
        this.shigongName = shigongName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShigongListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the row detached and, lacking a parent, without layout params taken from its XML
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShigongListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the row itself; addView does the
        // attaching instead and fails on a null parent.
        View root = inflater.inflate(R.layout.item_shigong_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShigongListBinding bind(@NonNull View rootView) {
        // Set before each lookup and left unchanged by the break, so the error path reports
        // shigong_delete if that view is absent, even when shigong_name is absent too.
        int id;
        missingId: {
            id = R.id.shigong_delete;
            // A view found under shigong_delete that is not an ImageView fails this typed
            // assignment with ClassCastException rather than the missing-view message.
            ImageView shigongDelete = ViewBindings.findChildViewById(rootView, id);
            if (shigongDelete == null) {
                break missingId;
            }

            id = R.id.shigong_name;
            TextView shigongName = ViewBindings.findChildViewById(rootView, id);
            if (shigongName == null) {
                break missingId;
            }

            // Cast to LinearLayout, so the layout's top element must be one.
            return new ItemShigongListBinding((LinearLayout) rootView, shigongDelete, shigongName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
