/*
 * Binds the item_cloud_type_tab layout: a LinearLayout root holding a name text view and a plain
 * right_line view. inflate produces the view and bind resolves both ids, throwing with the first
 * missing one's resource name, before the constructor keeps all three references.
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

public final class CloudTypeTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView name;

    /**
     * Kept as a plain View. bind performs no cast, so any view type may carry the right_line id.
     */
    @NonNull
    public final View rightLine;

    public CloudTypeTabBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
            @NonNull View rightLine) {
        this.rootView = rootView;
        this.name = name;
        this.rightLine = rightLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CloudTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CloudTypeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the tab's own root for bind. addView
        // attaches it afterwards only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_cloud_type_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CloudTypeTabBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a break reports the missing one.
        int id;
        missingId: {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.right_line;
            View rightLine = ViewBindings.findChildViewById(rootView, id);
            if (rightLine == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The cast requires a LinearLayout root.
            return new CloudTypeTabBinding((LinearLayout) rootView, name, rightLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
