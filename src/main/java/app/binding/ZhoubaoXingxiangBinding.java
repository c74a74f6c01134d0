/*
 * Gives typed access to the layout_zhoubao_xingxiang layout: its LinearLayout root, the image view
 * with id add_xingxiang and a RecyclerView with id xingxiang_recycler_view. The inflate methods
 * build the tree and pass its root to bind, which returns an instance only when both ids are found
 * and otherwise throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding of {@link LinearLayout} for layout {@code layout_zhoubao_xingxiang.xml}.<br>
 * This class contains references of the xml view with ID.<br>
 */
public final class ZhoubaoXingxiangBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView addXingxiang;

    @NonNull
    public final RecyclerView xingxiangRecyclerView;

    public ZhoubaoXingxiangBinding(@NonNull LinearLayout rootView, @NonNull ImageView addXingxiang,
        @NonNull RecyclerView xingxiangRecyclerView) {
        this.rootView = rootView;
        this.addXingxiang = addXingxiang;
        this.xingxiangRecyclerView = xingxiangRecyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZhoubaoXingxiangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ZhoubaoXingxiangBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which bind needs;
        // attachToParent true requires a non-null parent for the addView below.
        View root = inflater.inflate( R.layout.layout_zhoubao_xingxiang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ZhoubaoXingxiangBinding.bind(root);
    }

    @NonNull
    public static ZhoubaoXingxiangBinding bind(@NonNull View pRootView) {
        int id;
        id = R.id.add_xingxiang;
        ImageView addXingxiang = (ImageView) ViewBindings.findChildViewById(pRootView, id);
        if (addXingxiang != null) {
            id = R.id.xingxiang_recycler_view;
            RecyclerView xingxiangRecyclerView = (RecyclerView) ViewBindings.findChildViewById(pRootView, id);
            if (xingxiangRecyclerView != null) {
                // Requires the layout root to be a LinearLayout for the cast.
                return new ZhoubaoXingxiangBinding(((LinearLayout)pRootView), addXingxiang, xingxiangRecyclerView);
            }
        }
        // If add_xingxiang is absent the check stops at once and id holds R.id.add_xingxiang; if
        // only the second lookup fails, id holds R.id.xingxiang_recycler_view.
        throw new NullPointerException("Missing required view with ID: ".concat(pRootView.getResources().getResourceName(id)));
    }
}
