/*
 * Holds typed references to the views of the fragment_jizhang layout under a LinearLayout root: an
 * EditText for a price, a RecyclerView, a status_bar_height view, and several text views and
 * containers. inflate creates the tree and passes its root to bind. bind looks up all eleven
 * children in a fixed order and only then calls the constructor. The binding keeps no state
 * besides these final references, so values are read or changed through the views it exposes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvolix.rwg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JizhangBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout diangongView;

    @NonNull
    public final EditText editPrice;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView month;

    @NonNull
    public final TextView ok;

    /**
     * The RecyclerView is stored as found; the binding does not set its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView shang;

    /**
     * statusBarHeight is kept as a plain View, so only View methods, such as changing its layout
     * params, can be reached without a cast.
     */
    @NonNull
    public final View statusBarHeight;

    @NonNull
    public final TextView tongjiDays;

    @NonNull
    public final TextView tongjiMonth;

    @NonNull
    public final TextView xia;

    /**
     * Eleven child views plus the root are passed by position, and several of them are TextViews,
     * so swapping two arguments of the same type compiles but binds the wrong view.
     */
    public JizhangBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout diangongView,
            @NonNull EditText editPrice, @NonNull TextView money, @NonNull TextView month,
            @NonNull TextView ok, @NonNull RecyclerView recyclerView, @NonNull TextView shang,
            @NonNull View statusBarHeight, @NonNull TextView tongjiDays,
            @NonNull TextView tongjiMonth, @NonNull TextView xia) {
        this.rootView = rootView;
        this.diangongView = diangongView;
        this.editPrice = editPrice;
        this.money = money;
        this.month = month;
        this.ok = ok;
        this.recyclerView = recyclerView;
        this.shang = shang;
        this.statusBarHeight = statusBarHeight;
        this.tongjiDays = tongjiDays;
        this.tongjiMonth = tongjiMonth;
        this.xia = xia;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JizhangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JizhangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the inflater's layout params logic sees the parent here; whether the root joins the
        // parent is decided by the branch below.
        View root = inflater.inflate(R.layout.fragment_jizhang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JizhangBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            // Lookups follow this order. If, say, both money and xia are missing, the error
            // reports money because its check comes first.
            id = R.id.diangong_view;
            LinearLayout diangongView = ViewBindings.findChildViewById(rootView, id);
            if (diangongView == null) {
                break missingId;
            }

            id = R.id.edit_price;
            EditText editPrice = ViewBindings.findChildViewById(rootView, id);
            if (editPrice == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.month;
            TextView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shang;
            TextView shang = ViewBindings.findChildViewById(rootView, id);
            if (shang == null) {
                break missingId;
            }

            id = R.id.status_bar_height;
            View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
            if (statusBarHeight == null) {
                break missingId;
            }

            id = R.id.tongji_days;
            TextView tongjiDays = ViewBindings.findChildViewById(rootView, id);
            if (tongjiDays == null) {
                break missingId;
            }

            id = R.id.tongji_month;
            TextView tongjiMonth = ViewBindings.findChildViewById(rootView, id);
            if (tongjiMonth == null) {
                break missingId;
            }

            id = R.id.xia;
            TextView xia = ViewBindings.findChildViewById(rootView, id);
            if (xia == null) {
                break missingId;
            }

            // The cast to LinearLayout requires the layout's root element to be one; otherwise
            // ClassCastException replaces the missing-view error.
            return new JizhangBinding((LinearLayout) rootView, diangongView, editPrice, money,
                    month, ok, recyclerView, shang, statusBarHeight, tongjiDays, tongjiMonth, xia);
        }
        // getResourceName gives the failed id in its full package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
