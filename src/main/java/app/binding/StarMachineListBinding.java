package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import v1.c_2;
import v1.d_2;

/**
 * Holds the views of layout_zhoubao_lingxing_jixie. Every field is non-null when the object is
 * built through bind.
 */
public final class StarMachineListBinding implements c_2 {

    @n0_2
    public final LinearLayout rootView;

    @n0_2
    public final LinearLayout lingxingJixieList;

    public StarMachineListBinding(@n0_2 LinearLayout rootView,
                                 @n0_2 LinearLayout lingxingJixieList) {
        this.rootView = rootView;
        this.lingxingJixieList = lingxingJixieList;
    }

    @Override
    @n0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @n0_2
    public static StarMachineListBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static StarMachineListBinding inflate(@n0_2 LayoutInflater inflater,
                                                    @p0_2 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the next step.
        View root = inflater.inflate(R.layout.layout_zhoubao_lingxing_jixie, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static StarMachineListBinding bind(@n0_2 View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.lingxing_jixie_list;
            LinearLayout lingxingJixieList = (LinearLayout) d_2.a(rootView, id);
            if (lingxingJixieList == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new StarMachineListBinding((LinearLayout) rootView, lingxingJixieList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
