/*
 * Binds the three text views of the item_my_cloud_attachment layout under a FrameLayout root.
 * inflate builds the tree and calls bind, which looks up attachment_name, flag and size in that
 * order and throws on the first one that is absent, naming its id. Otherwise bind returns a
 * binding whose fields all point into that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class ItemMyCloudAttachmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView attachmentName;

    @NonNull
    public final TextView flag;

    @NonNull
    public final TextView size;

    public ItemMyCloudAttachmentBinding(@NonNull FrameLayout rootView,
            @NonNull TextView attachmentName, @NonNull TextView flag, @NonNull TextView size) {
        this.rootView = rootView;
        this.attachmentName = attachmentName;
        this.flag = flag;
        this.size = size;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCloudAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes of the XML root are dropped, which matters if the
        // root is later added to a container by hand.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCloudAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the call returns the layout's own root rather than the
        // parent; attaching is done by the addView below.
        View root = inflater.inflate(R.layout.item_my_cloud_attachment, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, so attaching
        // needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCloudAttachmentBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so after a break it names the first missing view, e.g.
        // R.id.flag when attachment_name is present but flag is not.
        int id;
        missingId: {
            id = R.id.attachment_name;
            TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
            if (attachmentName == null) {
                break missingId;
            }

            id = R.id.flag;
            TextView flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a FrameLayout; any other root class
            // throws ClassCastException here.
            return new ItemMyCloudAttachmentBinding((FrameLayout) rootView, attachmentName, flag,
                    size);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
