package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import v1.c_2;
import v1.d_2;

/**
 * A view binding of {@link LinearLayout} for layout {@code layout_zhoubao_xingxiang.xml}.<br>
 * This class contains references of the xml view with ID.<br>
 */
public final class ZhoubaoXingxiangBinding implements c_2 {
    /**
     * The inflated root itself, cast in bind; getRoot returns this same object.
     */
    @n0_2
    public final LinearLayout rootView;

    @n0_2
    public final ImageView addXingxiang;

    /**
     * Must be the androidx RecyclerView in the XML. A different class under this ID makes the cast
     * in bind throw.
     */
    @n0_2
    public final RecyclerView xingxiangRecyclerView;

    public ZhoubaoXingxiangBinding(@n0_2 LinearLayout rootView, @n0_2 ImageView addXingxiang,
        @n0_2 RecyclerView xingxiangRecyclerView) {
        this.rootView = rootView;
        this.addXingxiang = addXingxiang;
        this.xingxiangRecyclerView = xingxiangRecyclerView;
    }

    @n0_2
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @n0_2
    public static ZhoubaoXingxiangBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @n0_2
    public static ZhoubaoXingxiangBinding inflateWithParent(@n0_2 LayoutInflater inflater,
        @p0_2 ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater. A null parent together with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate( R.layout.layout_zhoubao_xingxiang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ZhoubaoXingxiangBinding.bind(root);
    }

    @n0_2
    public static ZhoubaoXingxiangBinding bind(@n0_2 View pRootView) {
        // id keeps the ID last looked up, so the exception names whichever of the two views was
        // missing first.
        int id;
        id = R.id.add_xingxiang;
        ImageView addXingxiang = (ImageView) d_2.a(pRootView, id);
        if (addXingxiang != null) {
            id = R.id.xingxiang_recycler_view;
            RecyclerView xingxiangRecyclerView = (RecyclerView) d_2.a(pRootView, id);
            if (xingxiangRecyclerView != null) {
                // Throws ClassCastException if the layout's root is not a LinearLayout.
                return new ZhoubaoXingxiangBinding(((LinearLayout)pRootView), addXingxiang, xingxiangRecyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(pRootView.getResources().getResourceName(id)));
    }
}
