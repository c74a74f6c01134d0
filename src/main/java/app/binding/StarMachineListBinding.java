/*
 * Builds a typed holder for layout_zhoubao_lingxing_jixie: a LinearLayout root with a single
 * required child LinearLayout whose id is lingxing_jixie_list. inflate builds the tree detached,
 * attaches it if asked and calls bind. bind returns the holder or throws NullPointerException
 * naming that id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StarMachineListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Both this field and rootView are LinearLayouts, but they are different views: getRoot
     * returns the outer one and this field the inner child.
     */
    @NonNull
    public final LinearLayout lingxingJixieList;

    public StarMachineListBinding(@NonNull LinearLayout rootView,
                                 @NonNull LinearLayout lingxingJixieList) {
        this.rootView = rootView;
        this.lingxingJixieList = lingxingJixieList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarMachineListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarMachineListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind gets the new root instead of the parent.
        View root = inflater.inflate(R.layout.layout_zhoubao_lingxing_jixie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarMachineListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The only id checked, so any failure message names lingxing_jixie_list.
            id = R.id.lingxing_jixie_list;
            LinearLayout lingxingJixieList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lingxingJixieList == null) {
                break missingId;
            }

            // Requires a LinearLayout root, or this cast throws ClassCastException.
            return new StarMachineListBinding((LinearLayout) rootView, lingxingJixieList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
