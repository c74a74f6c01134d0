/*
 * Gives typed access to the activity_save_to_file_center layout, whose root is a FrameLayout
 * rather than a LinearLayout. It exposes a directory name label, three EditTexts, two containers,
 * an image view and several text views. A binding is built through inflate, which creates the tree
 * and calls bind, or through bind on a tree inflated elsewhere. bind finds all ten children in a
 * fixed order and, if any lookup returns null, throws an error naming the first absent id.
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

public final class SaveToFileCenterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView dirName;

    /**
     * editFileName, editFileNumber and editSaveNumber share the EditText type, so the constructor
     * and bind keep them apart only by argument position and id.
     */
    @NonNull
    public final EditText editFileName;

    @NonNull
    public final EditText editFileNumber;

    @NonNull
    public final EditText editSaveNumber;

    @NonNull
    public final TextView ok;

    @NonNull
    public final TextView saveUser;

    @NonNull
    public final LinearLayout saveUserView;

    @NonNull
    public final LinearLayout selectDirView;

    @NonNull
    public final ImageView toAi;

    @NonNull
    public final TextView uploadUser;

    /**
     * The constructor copies references without checking them. Passing views from different trees
     * would still compile and would produce a binding whose getRoot does not contain them.
     */
    public SaveToFileCenterBinding(@NonNull FrameLayout rootView, @NonNull TextView dirName,
            @NonNull EditText editFileName, @NonNull EditText editFileNumber,
            @NonNull EditText editSaveNumber, @NonNull TextView ok, @NonNull TextView saveUser,
            @NonNull LinearLayout saveUserView, @NonNull LinearLayout selectDirView,
            @NonNull ImageView toAi, @NonNull TextView uploadUser) {
        this.rootView = rootView;
        this.dirName = dirName;
        this.editFileName = editFileName;
        this.editFileNumber = editFileNumber;
        this.editSaveNumber = editSaveNumber;
        this.ok = ok;
        this.saveUser = saveUser;
        this.saveUserView = saveUserView;
        this.selectDirView = selectDirView;
        this.toAi = toAi;
        this.uploadUser = uploadUser;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaveToFileCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveToFileCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params. A true attachToParent with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_save_to_file_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveToFileCenterBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            // For example, if dir_name is present but edit_file_name is not, control leaves the
            // block after the second lookup and the remaining eight ids are never searched.
            id = R.id.dir_name;
            TextView dirName = ViewBindings.findChildViewById(rootView, id);
            if (dirName == null) {
                break missingId;
            }

            id = R.id.edit_file_name;
            EditText editFileName = ViewBindings.findChildViewById(rootView, id);
            if (editFileName == null) {
                break missingId;
            }

            id = R.id.edit_file_number;
            EditText editFileNumber = ViewBindings.findChildViewById(rootView, id);
            if (editFileNumber == null) {
                break missingId;
            }

            id = R.id.edit_save_number;
            EditText editSaveNumber = ViewBindings.findChildViewById(rootView, id);
            if (editSaveNumber == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.save_user;
            TextView saveUser = ViewBindings.findChildViewById(rootView, id);
            if (saveUser == null) {
                break missingId;
            }

            id = R.id.save_user_view;
            LinearLayout saveUserView = ViewBindings.findChildViewById(rootView, id);
            if (saveUserView == null) {
                break missingId;
            }

            id = R.id.select_dir_view;
            LinearLayout selectDirView = ViewBindings.findChildViewById(rootView, id);
            if (selectDirView == null) {
                break missingId;
            }

            id = R.id.to_ai;
            ImageView toAi = ViewBindings.findChildViewById(rootView, id);
            if (toAi == null) {
                break missingId;
            }

            id = R.id.upload_user;
            TextView uploadUser = ViewBindings.findChildViewById(rootView, id);
            if (uploadUser == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout to match the field type; a tree with another root
            // class throws ClassCastException here instead of the missing-view error.
            return new SaveToFileCenterBinding((FrameLayout) rootView, dirName, editFileName,
                    editFileNumber, editSaveNumber, ok, saveUser, saveUserView, selectDirView, toAi,
                    uploadUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
