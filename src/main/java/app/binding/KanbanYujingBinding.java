/*
 * Wraps one inflated dashboard-style layout and exposes its root LinearLayout and sixteen required
 * child views as typed final fields. These are three LinearLayout sections, six TextViews numbered
 * in pairs from count_1_1 to count_3_2, three ImageViews, three numbered yujing count TextViews
 * and one yujing date TextView. The inflate overloads create the tree and pass it to bind. bind
 * resolves every child by id in a fixed order, throws at the first missing one, and builds the
 * binding only when all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

/**
 * View binding for layout_kanban_yujing.
 */
final public class KanbanYujingBinding implements ViewBinding {
    /**
     * The layout's top view, identical to the rootView given to bind; getRoot returns this
     * reference.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * The three LinearLayout fields chuqinPiancha, jinduPiancha and laodongliPiancha are distinct
     * containers looked up by their own ids, not derived from each other.
     */
    @NonNull
    public final LinearLayout chuqinPiancha;
    /**
     * count11 to count32 map to ids count_1_1 to count_3_2: the field name drops the underscores,
     * so count21 is id count_2_1.
     */
    @NonNull
    public final TextView count11;
    @NonNull
    public final TextView count12;
    @NonNull
    public final TextView count21;
    @NonNull
    public final TextView count22;
    @NonNull
    public final TextView count31;
    @NonNull
    public final TextView count32;
    @NonNull
    public final LinearLayout jinduPiancha;
    @NonNull
    public final LinearLayout laodongliPiancha;
    /**
     * pianCha1 to pianCha3 and yujingCount1 to yujingCount3 share the same trailing numbers as
     * their ids, pian_cha_N and yujing_count_N.
     */
    @NonNull
    public final ImageView pianCha1;
    @NonNull
    public final ImageView pianCha2;
    @NonNull
    public final ImageView pianCha3;
    @NonNull
    public final TextView yujingCount1;
    @NonNull
    public final TextView yujingCount2;
    @NonNull
    public final TextView yujingCount3;
    @NonNull
    public final TextView yujingDate;

    /**
     * Assigns each argument to its field without checks; callers bypassing bind must make sure
     * every view is real and belongs to the same tree.
     */
    public KanbanYujingBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout chuqinPiancha,
            @NonNull TextView count11,
            @NonNull TextView count12,
            @NonNull TextView count21,
            @NonNull TextView count22,
            @NonNull TextView count31,
            @NonNull TextView count32,
            @NonNull LinearLayout jinduPiancha,
            @NonNull LinearLayout laodongliPiancha,
            @NonNull ImageView pianCha1,
            @NonNull ImageView pianCha2,
            @NonNull ImageView pianCha3,
            @NonNull TextView yujingCount1,
            @NonNull TextView yujingCount2,
            @NonNull TextView yujingCount3,
            @NonNull TextView yujingDate
    ) {
        this.root = root;
        this.chuqinPiancha = chuqinPiancha;
        this.count11 = count11;
        this.count12 = count12;
        this.count21 = count21;
        this.count22 = count22;
        this.count31 = count31;
        this.count32 = count32;
        this.jinduPiancha = jinduPiancha;
        this.laodongliPiancha = laodongliPiancha;
        this.pianCha1 = pianCha1;
        this.pianCha2 = pianCha2;
        this.pianCha3 = pianCha3;
        this.yujingCount1 = yujingCount1;
        this.yujingCount2 = yujingCount2;
        this.yujingCount3 = yujingCount3;
        this.yujingDate = yujingDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's layout params are not generated for any container
     * until the caller attaches it.
     */
    @NonNull
    public static KanbanYujingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KanbanYujingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is fixed at false so the returned View is the layout root, which bind must
        // search and cast. With true the inflater would return parent instead.
        View root = inflater.inflate(R.layout.layout_kanban_yujing, parent, false);
        // parent must be non-null whenever attachToParent is true; otherwise addView throws before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KanbanYujingBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so a failing branch reports the exact id being
        // searched for, turned into a readable name by getResourceName.
        int id;
        id = R.id.chuqin_piancha;
        // findChildViewById looks only below rootView and returns null when nothing carries the
        // id, which is what triggers the exception.
        LinearLayout chuqinPiancha = ViewBindings.findChildViewById(rootView, id);
        if (chuqinPiancha == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The six count lookups follow the order 1_1, 1_2, 2_1, 2_2, 3_1, 3_2. If count_2_1 and
        // count_3_2 were both missing, only count_2_1 would be reported.
        id = R.id.count_1_1;
        TextView count11 = ViewBindings.findChildViewById(rootView, id);
        if (count11 == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.count_1_2;
        TextView count12 = ViewBindings.findChildViewById(rootView, id);
        if (count12 == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.count_2_1;
        TextView count21 = ViewBindings.findChildViewById(rootView, id);
        if (count21 == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.count_2_2;
        TextView count22 = ViewBindings.findChildViewById(rootView, id);
        if (count22 == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.count_3_1;
        TextView count31 = ViewBindings.findChildViewById(rootView, id);
        if (count31 == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.count_3_2;
        TextView count32 = ViewBindings.findChildViewById(rootView, id);
        if (count32 == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.jindu_piancha;
        LinearLayout jinduPiancha = ViewBindings.findChildViewById(rootView, id);
        if (jinduPiancha == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.laodongli_piancha;
        LinearLayout laodongliPiancha = ViewBindings.findChildViewById(rootView, id);
        if (laodongliPiancha == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.pian_cha_1;
        ImageView pianCha1 = ViewBindings.findChildViewById(rootView, id);
        if (pianCha1 == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.pian_cha_2;
        ImageView pianCha2 = ViewBindings.findChildViewById(rootView, id);
        if (pianCha2 == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.pian_cha_3;
        ImageView pianCha3 = ViewBindings.findChildViewById(rootView, id);
        if (pianCha3 == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.yujing_count_1;
        TextView yujingCount1 = ViewBindings.findChildViewById(rootView, id);
        if (yujingCount1 == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.yujing_count_2;
        TextView yujingCount2 = ViewBindings.findChildViewById(rootView, id);
        if (yujingCount2 == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.yujing_count_3;
        TextView yujingCount3 = ViewBindings.findChildViewById(rootView, id);
        if (yujingCount3 == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.yujing_date;
        TextView yujingDate = ViewBindings.findChildViewById(rootView, id);
        if (yujingDate == null) {
            // Missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }


        // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if
        // rootView is not a LinearLayout.
        return new KanbanYujingBinding(
                (LinearLayout) rootView,
                chuqinPiancha,
                count11,
                count12,
                count21,
                count22,
                count31,
                count32,
                jinduPiancha,
                laodongliPiancha,
                pianCha1,
                pianCha2,
                pianCha3,
                yujingCount1,
                yujingCount2,
                yujingCount3,
                yujingDate
        );
    }
}
