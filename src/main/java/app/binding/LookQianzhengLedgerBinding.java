package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Binding Android view to the layout: res/layout/activity_look_qianzheng_ledger.xml.
public final class LookQianzhengLedgerBinding implements ViewBinding {
    // Holds the root view for this layout.
    @NonNull
    public final FrameLayout rootLayout;

    // References a child view with ID "circle_0" from the layout.
    @NonNull
    public final ImageView circle0;

    // References a child view with ID "circle_1" from the layout.
    @NonNull
    public final ImageView circle1;

    // References a child view with ID "circle_2" from the layout.
    @NonNull
    public final ImageView circle2;

    // References a child view with ID "download" from the layout.
    @NonNull
    public final TextView download;

    // References a child view with ID "huidan_0" from the layout.
    @NonNull
    public final LinearLayout huidan0;

    // References a child view with ID "huidan_1" from the layout.
    @NonNull
    public final LinearLayout huidan1;

    // References a child view with ID "huidan_2" from the layout.
    @NonNull
    public final LinearLayout huidan2;

    // References a child view with ID "look" from the layout.
    @NonNull
    public final TextView look;

    // References a child view with ID "type_list_view" from the layout.
    @NonNull
    public final LinearLayout typeListView;

    // References a child view with ID "user_name" from the layout.
    @NonNull
    public final TextView userName;

    // References a child view with ID "user_view" from the layout.
    @NonNull
    public final LinearLayout userView;

    /**
     * Assigns all eleven views without null checks. bind() guarantees each one exists before it
     * calls this constructor.
     */
    public LookQianzhengLedgerBinding(@NonNull FrameLayout rootView, @NonNull ImageView circle0,
                                      @NonNull ImageView circle1, @NonNull ImageView circle2, @NonNull TextView download,
                                      @NonNull LinearLayout huidan0, @NonNull LinearLayout huidan1,
                                      @NonNull LinearLayout huidan2, @NonNull TextView look,
                                      @NonNull LinearLayout typeListView, @NonNull TextView userName,
                                      @NonNull LinearLayout userView) {
        // Initialize final fields with the bound views.
        this.rootLayout = rootView;
        this.circle0 = circle0;
        this.circle1 = circle1;
        this.circle2 = circle2;
        this.download = download;
        this.huidan0 = huidan0;
        this.huidan1 = huidan1;
        this.huidan2 = huidan2;
        this.look = look;
        this.typeListView = typeListView;
        this.userName = userName;
        this.userView = userView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Return this binding's root view.
        return rootLayout;
    }

    // Inflate the layout without attaching it to a parent.
    @NonNull
    public static LookQianzhengLedgerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater generates no layout params for root.
        return inflate(inflater, null, false);
    }

    // Inflate the layout and optionally attach it to a parent.
    @NonNull
    public static LookQianzhengLedgerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflate the layout resource into a View hierarchy.
        View root = inflater.inflate(R.layout.activity_look_qianzheng_ledger, parent, false);
        // Because the inflater is never told to attach, root is the layout's own FrameLayout
        // rather than parent. That is what lets the cast in bind() hold.
        if (attachToParent) {
            // This dereferences parent, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    // Bind an inflated view to this binding.
    @NonNull
    public static LookQianzhengLedgerBinding bind(@NonNull View rootView) {
        // Set before every lookup. After a break, it holds the ID of the first view that was not
        // found, and that ID feeds the error message.
        int id;
        missing_id:
        {
            // Resolve child view "circle_0" by ID from the inflated layout.
            id = R.id.circle_0;
            // The class is fixed by this assignment. A view with this ID that is not an ImageView
            // throws ClassCastException.
            ImageView circle0 = ViewBindings.findChildViewById(rootView, id);
            if (circle0 == null) {
                break missing_id;
            }

            // Resolve child view "circle_1" by ID from the inflated layout.
            id = R.id.circle_1;
            ImageView circle1 = ViewBindings.findChildViewById(rootView, id);
            if (circle1 == null) {
                break missing_id;
            }

            // Resolve child view "circle_2" by ID from the inflated layout.
            id = R.id.circle_2;
            ImageView circle2 = ViewBindings.findChildViewById(rootView, id);
            if (circle2 == null) {
                break missing_id;
            }

            // Resolve child view "download" by ID from the inflated layout.
            id = R.id.download;
            TextView download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missing_id;
            }

            // Resolve child view "huidan_0" by ID from the inflated layout.
            id = R.id.huidan_0;
            // The numbered views are resolved one by one in order 0, 1, 2. If huidan_1 and
            // huidan_2 are both missing, only huidan_1 is reported.
            LinearLayout huidan0 = ViewBindings.findChildViewById(rootView, id);
            if (huidan0 == null) {
                break missing_id;
            }

            // Resolve child view "huidan_1" by ID from the inflated layout.
            id = R.id.huidan_1;
            LinearLayout huidan1 = ViewBindings.findChildViewById(rootView, id);
            if (huidan1 == null) {
                break missing_id;
            }

            // Resolve child view "huidan_2" by ID from the inflated layout.
            id = R.id.huidan_2;
            LinearLayout huidan2 = ViewBindings.findChildViewById(rootView, id);
            if (huidan2 == null) {
                break missing_id;
            }

            // Resolve child view "look" by ID from the inflated layout.
            id = R.id.look;
            TextView look = ViewBindings.findChildViewById(rootView, id);
            if (look == null) {
                break missing_id;
            }

            // Resolve child view "type_list_view" by ID from the inflated layout.
            id = R.id.type_list_view;
            // A view under this ID that is not a LinearLayout fails the assignment with
            // ClassCastException.
            LinearLayout typeListView = ViewBindings.findChildViewById(rootView, id);
            if (typeListView == null) {
                break missing_id;
            }

            // Resolve child view "user_name" by ID from the inflated layout.
            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missing_id;
            }

            // Resolve child view "user_view" by ID from the inflated layout.
            id = R.id.user_view;
            LinearLayout userView = ViewBindings.findChildViewById(rootView, id);
            if (userView == null) {
                break missing_id;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout. Argument order
            // must match the constructor, because several adjacent parameters share a type and
            // would silently swap.
            return new LookQianzhengLedgerBinding((FrameLayout) rootView, circle0, circle1, circle2, download,
                    huidan0, huidan1, huidan2, look, typeListView, userName, userView);
        }
        // Reached when a required child view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The message gives the full resource name in package:type/entry form. Only the first
        // missing ID in lookup order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
