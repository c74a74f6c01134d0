/*
 * Binds a LinearLayout row from the item_qianzheng_guanli_setting layout that holds an ImageView
 * with id delete and an EditText with id edit_name. inflate produces the tree and passes its root
 * to bind, which checks delete before edit_name and throws on the first one missing. Otherwise
 * bind builds the binding from both views and the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class ItemQianzhengGuanliSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final EditText editName;

    public ItemQianzhengGuanliSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView delete, @NonNull EditText editName) {
        this.rootView = rootView;
        this.delete = delete;
        this.editName = editName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQianzhengGuanliSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are ignored and the
        // row stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQianzhengGuanliSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false makes the inflater return this layout's root instead of the parent; a true
        // attachToParent then needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.item_qianzheng_guanli_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQianzhengGuanliSettingBinding bind(@NonNull View rootView) {
        // After a break this holds the id of the first failed lookup, so when delete is present
        // but edit_name is not, the message names edit_name.
        int id;
        missingId: {
            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.edit_name;
            EditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; a layout with another top element
            // throws ClassCastException here.
            return new ItemQianzhengGuanliSettingBinding((LinearLayout) rootView, delete, editName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
