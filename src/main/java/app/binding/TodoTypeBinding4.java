/*
 * Gives typed access to the views of layout_todo_type_901: its LinearLayout root plus twenty-four
 * child views found by id, including four numbered groups of comment text views, RoundView views
 * and LinearLayout views. inflate and inflateWithParent build that layout and pass its root to
 * bind, which can also wrap a tree built elsewhere. bind resolves the twenty-four ids one after
 * another, nesting each check inside the previous one, and calls the constructor only when all of
 * them are found. A missing id ends the search and becomes a NullPointerException naming that id.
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
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.RoundLinearLayout;
import com.nortetec.redhat.widget.RoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding of {@link LinearLayout} for layout {@code layout_todo_type_901.xml}.<br>
 * This class contains references of the xml view with ID.<br>
 */
public final class TodoTypeBinding4 implements ViewBinding {
    /**
     * Root of the layout as given to bind, cast to LinearLayout; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * auditListView and auditView come from audit_list_view and audit_view, the first two ids bind
     * checks, so a layout lacking audit_list_view fails on the first lookup.
     */
    @NonNull
    public final LinearLayout auditListView;

    @NonNull
    public final LinearLayout auditView;

    /**
     * comment1 to comment4 are bound from ids comment_1 to comment_4 in matching order, so the
     * digit in a field name equals the digit in its id.
     */
    @NonNull
    public final TextView comment1;

    @NonNull
    public final TextView comment2;

    @NonNull
    public final TextView comment3;

    @NonNull
    public final TextView comment4;

    /**
     * A RelativeLayout found by id header; it is the seventh lookup, right after the four comment
     * views.
     */
    @NonNull
    public final RelativeLayout header;

    /**
     * Typed as the library's RoundedImageView, so the view with id item_avatar must be that class
     * or a subclass or bind fails with ClassCastException.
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

    /**
     * Typed as the custom RoundLinearLayout; the same cast rule applies to id more_info_view.
     */
    @NonNull
    public final RoundLinearLayout moreInfoView;

    /**
     * state1 to state4 come from state_1 to state_4 and are typed RoundView, so each of those four
     * ids must name a RoundView for the casts in bind to succeed.
     */
    @NonNull
    public final RoundView state1;

    @NonNull
    public final RoundView state2;

    @NonNull
    public final RoundView state3;

    @NonNull
    public final RoundView state4;

    /**
     * A LinearLayout from id step_view, looked up nineteenth, between state_4 and type.
     */
    @NonNull
    public final LinearLayout stepView;

    /**
     * A TextView bound from id type; a view of another class under that id makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final TextView type;

    /**
     * view1 to view4 come from view_1 to view_4 in the same numbered order and are the last four
     * lookups bind performs.
     */
    @NonNull
    public final LinearLayout view1;

    @NonNull
    public final LinearLayout view2;

    @NonNull
    public final LinearLayout view3;

    @NonNull
    public final LinearLayout view4;

    public TodoTypeBinding4(@NonNull LinearLayout rootView, @NonNull LinearLayout auditListView,
        @NonNull LinearLayout auditView, @NonNull TextView comment1, @NonNull TextView comment2, @NonNull TextView comment3,
        @NonNull TextView comment4, @NonNull RelativeLayout header, @NonNull RoundedImageView itemAvatar,
        @NonNull TextView itemId, @NonNull TextView itemName, @NonNull TextView itemState, @NonNull TextView itemTime,
        @NonNull TextView itemTitle, @NonNull RoundLinearLayout moreInfoView, @NonNull RoundView state1,
        @NonNull RoundView state2, @NonNull RoundView state3, @NonNull RoundView state4,
        @NonNull LinearLayout stepView, @NonNull TextView type, @NonNull LinearLayout view1,
        @NonNull LinearLayout view2, @NonNull LinearLayout view3, @NonNull LinearLayout view4) {
        this.rootView = rootView;
        this.auditListView = auditListView;
        this.auditView = auditView;
        this.comment1 = comment1;
        this.comment2 = comment2;
        this.comment3 = comment3;
        this.comment4 = comment4;
        this.header = header;
        this.itemAvatar = itemAvatar;
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemState = itemState;
        this.itemTime = itemTime;
        this.itemTitle = itemTitle;
        this.moreInfoView = moreInfoView;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.stepView = stepView;
        this.type = type;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same root passed to the constructor, with no new lookup.
        return rootView;
    }

    @NonNull
    public static TodoTypeBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the returned root detached until
        // the caller adds it somewhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TodoTypeBinding4 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than the parent,
        // which is the view bind expects; parent, when not null, still supplies layout params for
        // that root.
        View root = inflater.inflate( R.layout.layout_todo_type_901, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, because addView is called on
            // it without a check.
            parent.addView(root);
        }
        return TodoTypeBinding4.bind(root);
    }

    @NonNull
    public static TodoTypeBinding4 bind(@NonNull View pRootView) {
        // Updated before each lookup so that, on failure, it still holds the id being searched
        // when control falls through to the throw.
        int id;
        id = R.id.audit_list_view;
        // ViewBindings.findChildViewById searches the children of pRootView, not pRootView itself,
        // and returns null when the id is absent, which is what the following if tests.
        LinearLayout auditListView = (LinearLayout) ViewBindings.findChildViewById(pRootView, id);
        if (auditListView != null) {
            id = R.id.audit_view;
            LinearLayout auditView = (LinearLayout) ViewBindings.findChildViewById(pRootView, id);
            if (auditView != null) {
                id = R.id.comment_1;
                TextView comment1 = (TextView) ViewBindings.findChildViewById(pRootView, id);
                if (comment1 != null) {
                    id = R.id.comment_2;
                    TextView comment2 = (TextView) ViewBindings.findChildViewById(pRootView, id);
                    if (comment2 != null) {
                        id = R.id.comment_3;
                        TextView comment3 = (TextView) ViewBindings.findChildViewById(pRootView, id);
                        if (comment3 != null) {
                            id = R.id.comment_4;
                            TextView comment4 = (TextView) ViewBindings.findChildViewById(pRootView, id);
                            if (comment4 != null) {
                                id = R.id.header;
                                RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(pRootView, id);
                                if (header != null) {
                                    id = R.id.item_avatar;
                                    // The cast to RoundedImageView happens before the null test,
                                    // so a wrong view class under item_avatar fails here with
                                    // ClassCastException rather than with the missing-view
                                    // message.
                                    RoundedImageView itemAvatar = (RoundedImageView) ViewBindings.findChildViewById(pRootView, id);
                                    if (itemAvatar != null) {
                                        id = R.id.item_id;
                                        TextView itemId = (TextView) ViewBindings.findChildViewById(pRootView, id);
                                        if (itemId != null) {
                                            id = R.id.item_name;
                                            TextView itemName = (TextView) ViewBindings.findChildViewById(pRootView, id);
                                            if (itemName != null) {
                                                id = R.id.item_state;
                                                TextView itemState = (TextView) ViewBindings.findChildViewById(pRootView, id);
                                                if (itemState != null) {
                                                    id = R.id.item_time;
                                                    TextView itemTime = (TextView) ViewBindings.findChildViewById(pRootView, id);
                                                    if (itemTime != null) {
                                                        id = R.id.item_title;
                                                        TextView itemTitle = (TextView) ViewBindings.findChildViewById(pRootView, id);
                                                        if (itemTitle != null) {
                                                            id = R.id.more_info_view;
                                                            RoundLinearLayout moreInfoView = (RoundLinearLayout) ViewBindings.findChildViewById(pRootView, id);
                                                            if (moreInfoView != null) {
                                                                id = R.id.state_1;
                                                                // The checks run in field order, so the position of
                                                                // an id in this chain decides which failure is
                                                                // reported; state_1 is the fifteenth of twenty-four
                                                                // lookups.
                                                                RoundView state1 = (RoundView) ViewBindings.findChildViewById(pRootView, id);
                                                                if (state1 != null) {
                                                                    id = R.id.state_2;
                                                                    RoundView state2 = (RoundView) ViewBindings.findChildViewById(pRootView, id);
                                                                    if (state2 != null) {
                                                                        id = R.id.state_3;
                                                                        RoundView state3 = (RoundView) ViewBindings.findChildViewById(pRootView, id);
                                                                        if (state3 != null) {
                                                                            id = R.id.state_4;
                                                                            RoundView state4 = (RoundView) ViewBindings.findChildViewById(pRootView, id);
                                                                            if (state4 != null) {
                                                                                id = R.id.step_view;
                                                                                LinearLayout stepView = (LinearLayout) ViewBindings.findChildViewById(pRootView, id);
                                                                                if (stepView != null) {
                                                                                    id = R.id.type;
                                                                                    TextView type = (TextView) ViewBindings.findChildViewById(pRootView, id);
                                                                                    if (type != null) {
                                                                                        id = R.id.view_1;
                                                                                        LinearLayout view1 = (LinearLayout) ViewBindings.findChildViewById(pRootView, id);
                                                                                        if (view1 != null) {
                                                                                            id = R.id.view_2;
                                                                                            LinearLayout view2 = (LinearLayout) ViewBindings.findChildViewById(pRootView, id);
                                                                                            if (view2 != null) {
                                                                                                id = R.id.view_3;
                                                                                                LinearLayout view3 = (LinearLayout) ViewBindings.findChildViewById(pRootView, id);
                                                                                                if (view3 != null) {
                                                                                                    id = R.id.view_4;
                                                                                                    LinearLayout view4 = (LinearLayout) ViewBindings.findChildViewById(pRootView, id);
                                                                                                    if (view4 != null) {
                                                                                                        // Reached only when all twenty-four lookups returned
                                                                                                        // views; the cast additionally requires pRootView to
                                                                                                        // be a LinearLayout.
                                                                                                        return new TodoTypeBinding4(((LinearLayout)pRootView), auditListView, auditView, comment1, comment2, comment3, comment4, header, itemAvatar, itemId, itemName, itemState, itemTime, itemTitle, moreInfoView, state1, state2, state3, state4, stepView, type, view1, view2, view3, view4);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked example: if state_3 is absent, the first sixteen lookups succeed, the seventeenth
        // returns null, id still equals R.id.state_3, and the message ends with that id's full
        // resource name; any later missing ids such as view_4 go unreported until state_3 is
        // present.
        throw new NullPointerException("Missing required view with ID: ".concat(pRootView.getResources().getResourceName(id)));
    }
}
