/*
 * Wraps one inflated to-do item layout with a LinearLayout root and fourteen required child views.
 * These include several LinearLayout lists and containers, a RelativeLayout header, a
 * RoundedImageView avatar and TextViews for the item fields. The inflate overloads build the tree
 * and hand it to bind. bind resolves each child by id in a fixed order, throws at the first
 * missing one, and only then constructs the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for layout_todo_type_6.
 */
final public class TodoType6Binding implements ViewBinding {

    /**
     * The layout's top view, the exact object passed to bind and returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout auditListView;
    @NonNull
    public final LinearLayout dongtaiList;
    @NonNull
    public final LinearLayout dongtaiView;
    @NonNull
    public final TextView fashengFang;
    @NonNull
    public final RelativeLayout header;
    /**
     * Typed as RoundedImageView from an external library rather than a platform ImageView, so the
     * layout must declare that same class under item_avatar.
     */
    @NonNull
    public final RoundedImageView itemAvatar;
    @NonNull
    public final TextView itemId;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemState;
    @NonNull
    public final TextView itemTime;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final TextView jiesuanFangshi;
    @NonNull
    public final LinearLayout jixieList;
    @NonNull
    public final LinearLayout shenHeView;

    /**
     * Field assignment only, with no null or type checks; constructing directly skips the
     * guarantees bind provides.
     */
    public TodoType6Binding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout auditListView,
            @NonNull LinearLayout dongtaiList,
            @NonNull LinearLayout dongtaiView,
            @NonNull TextView fashengFang,
            @NonNull RelativeLayout header,
            @NonNull RoundedImageView itemAvatar,
            @NonNull TextView itemId,
            @NonNull TextView itemName,
            @NonNull TextView itemState,
            @NonNull TextView itemTime,
            @NonNull TextView itemTitle,
            @NonNull TextView jiesuanFangshi,
            @NonNull LinearLayout jixieList,
            @NonNull LinearLayout shenHeView
    ) {
        this.root = root;
        this.auditListView = auditListView;
        this.dongtaiList = dongtaiList;
        this.dongtaiView = dongtaiView;
        this.fashengFang = fashengFang;
        this.header = header;
        this.itemAvatar = itemAvatar;
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemState = itemState;
        this.itemTime = itemTime;
        this.itemTitle = itemTitle;
        this.jiesuanFangshi = jiesuanFangshi;
        this.jixieList = jixieList;
        this.shenHeView = shenHeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so no container-specific layout params are applied to the root.
     */
    @NonNull
    public static TodoType6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TodoType6Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is passed as false so inflate returns the layout root instead of parent,
        // keeping bind's search and cast correct. parent, when given, still supplies layout
        // params.
        View root = inflater.inflate(R.layout.layout_todo_type_6, parent, false);
        // Manual attach after inflation; parent must be non-null when attachToParent is true, or
        // addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TodoType6Binding bind(@NonNull View rootView) {
        // One id variable is reused so each failure message names the id being searched for,
        // rendered by getResourceName.
        int id;
        id = R.id.audit_list_view;
        // findChildViewById searches below rootView, never rootView itself, and returns null when
        // the id is absent.
        LinearLayout auditListView = ViewBindings.findChildViewById(rootView, id);
        if (auditListView == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.dongtai_list;
        LinearLayout dongtaiList = ViewBindings.findChildViewById(rootView, id);
        if (dongtaiList == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.dongtai_view;
        LinearLayout dongtaiView = ViewBindings.findChildViewById(rootView, id);
        if (dongtaiView == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.fasheng_fang;
        TextView fashengFang = ViewBindings.findChildViewById(rootView, id);
        if (fashengFang == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // header is looked up like any other child, so the root itself cannot stand in for it even
        // if the root's own id were header.
        id = R.id.header;
        RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The lookup result is assigned to the declared RoundedImageView type, so a view of
        // another class under item_avatar would not bind.
        id = R.id.item_avatar;
        RoundedImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
        if (itemAvatar == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.item_id;
        TextView itemId = ViewBindings.findChildViewById(rootView, id);
        if (itemId == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.item_name;
        TextView itemName = ViewBindings.findChildViewById(rootView, id);
        if (itemName == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.item_state;
        TextView itemState = ViewBindings.findChildViewById(rootView, id);
        if (itemState == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.item_time;
        TextView itemTime = ViewBindings.findChildViewById(rootView, id);
        if (itemTime == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.item_title;
        TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
        if (itemTitle == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.jiesuan_fangshi;
        TextView jiesuanFangshi = ViewBindings.findChildViewById(rootView, id);
        if (jiesuanFangshi == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.jixie_list;
        LinearLayout jixieList = ViewBindings.findChildViewById(rootView, id);
        if (jixieList == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.shen_he_view;
        LinearLayout shenHeView = ViewBindings.findChildViewById(rootView, id);
        if (shenHeView == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Reached only after all fourteen lookups succeed. The cast throws ClassCastException
        // unless rootView is a LinearLayout.
        return new TodoType6Binding(
                (LinearLayout) rootView,
                auditListView,
                dongtaiList,
                dongtaiView,
                fashengFang,
                header,
                itemAvatar,
                itemId,
                itemName,
                itemState,
                itemTime,
                itemTitle,
                jiesuanFangshi,
                jixieList,
                shenHeView
        );
    }
}
