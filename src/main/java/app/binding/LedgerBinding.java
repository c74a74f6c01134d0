/*
 * Wraps the activity_look_ledger layout as fifteen typed view references: the FrameLayout root
 * plus fourteen children. The children are seven TextViews, five LinearLayout rows, one
 * FrameLayout and one RecyclerView. Either inflate overload inflates the layout and hands the root
 * to bind. Bind resolves the fourteen child ids in alphabetical order and returns a complete
 * binding, or throws for the first id that is missing. Every field is final and assigned once in
 * the constructor, so it always refers to the tree passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class LedgerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView download;

    @NonNull
    public final TextView endDateText;

    @NonNull
    public final LinearLayout endDateView;

    /**
     * Bound to the child with id look, not to an id spelled like the field name.
     */
    @NonNull
    public final TextView lookButton;

    @NonNull
    public final TextView name1;

    @NonNull
    public final LinearLayout name1View;

    @NonNull
    public final TextView name2;

    @NonNull
    public final LinearLayout name2View;

    /**
     * The only RecyclerView in the binding. Bind checks only that it exists and sets no adapter or
     * layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A FrameLayout child with id select_view, separate from rootView, which is also a
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout selectView;

    @NonNull
    public final TextView startDateText;

    @NonNull
    public final LinearLayout startDateView;

    @NonNull
    public final TextView userName;

    @NonNull
    public final LinearLayout userView;

    /**
     * Takes the children in the same alphabetical order in which bind finds them. Neighbours such
     * as name1 and name2 are both TextViews, so swapped arguments would compile silently.
     */
    public LedgerBinding(@NonNull FrameLayout rootView, @NonNull TextView download,
            @NonNull TextView endDateText, @NonNull LinearLayout endDateView,
            @NonNull TextView lookButton, @NonNull TextView name1, @NonNull LinearLayout name1View,
            @NonNull TextView name2, @NonNull LinearLayout name2View,
            @NonNull RecyclerView recyclerView, @NonNull FrameLayout selectView,
            @NonNull TextView startDateText, @NonNull LinearLayout startDateView,
            @NonNull TextView userName, @NonNull LinearLayout userView) {
        this.rootView = rootView;
        this.download = download;
        this.endDateText = endDateText;
        this.endDateView = endDateView;
        this.lookButton = lookButton;
        this.name1 = name1;
        this.name1View = name1View;
        this.name2 = name2;
        this.name2View = name2View;
        this.recyclerView = recyclerView;
        this.selectView = selectView;
        this.startDateText = startDateText;
        this.startDateView = startDateView;
        this.userName = userName;
        this.userView = userView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LedgerBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root's layout_ attributes are not applied as layout params,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LedgerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens on the next line, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_look_ledger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LedgerBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.download;
            // Ids are checked alphabetically, from download through user_view. For example, if
            // end_date_view and user_view are both missing, the message names end_date_view,
            // because it is the third lookup and stops the block first.
            TextView download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.end_date_text;
            TextView endDateText = ViewBindings.findChildViewById(rootView, id);
            if (endDateText == null) {
                break missingId;
            }

            id = R.id.end_date_view;
            LinearLayout endDateView = ViewBindings.findChildViewById(rootView, id);
            if (endDateView == null) {
                break missingId;
            }

            id = R.id.look;
            TextView lookButton = ViewBindings.findChildViewById(rootView, id);
            if (lookButton == null) {
                break missingId;
            }

            id = R.id.name_1;
            TextView name1 = ViewBindings.findChildViewById(rootView, id);
            if (name1 == null) {
                break missingId;
            }

            id = R.id.name_1_view;
            LinearLayout name1View = ViewBindings.findChildViewById(rootView, id);
            if (name1View == null) {
                break missingId;
            }

            id = R.id.name_2;
            TextView name2 = ViewBindings.findChildViewById(rootView, id);
            if (name2 == null) {
                break missingId;
            }

            id = R.id.name_2_view;
            LinearLayout name2View = ViewBindings.findChildViewById(rootView, id);
            if (name2View == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.select_view;
            FrameLayout selectView = ViewBindings.findChildViewById(rootView, id);
            if (selectView == null) {
                break missingId;
            }

            id = R.id.start_date_text;
            TextView startDateText = ViewBindings.findChildViewById(rootView, id);
            if (startDateText == null) {
                break missingId;
            }

            id = R.id.start_date_view;
            LinearLayout startDateView = ViewBindings.findChildViewById(rootView, id);
            if (startDateView == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_view;
            LinearLayout userView = ViewBindings.findChildViewById(rootView, id);
            if (userView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new LedgerBinding((FrameLayout) rootView, download, endDateText, endDateView,
                    lookButton, name1, name1View, name2, name2View, recyclerView, selectView,
                    startDateText, startDateView, userName, userView);
        }
        // Reached only after a break, so id is the first failed lookup; its full resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
