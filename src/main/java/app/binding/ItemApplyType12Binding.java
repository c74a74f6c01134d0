/*
 * Gives typed access to the item_apply_type_12 layout. inflate creates the view tree and bind
 * looks up thirteen child views by id in a fixed order, casting each one to the class its field
 * expects. When all are found, they are stored with the FrameLayout root in final fields; the
 * first lookup that returns null instead ends binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder for the root and thirteen child views, filled once by the constructor.
 */
public final class ItemApplyType12Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView company;

    @NonNull
    public final LinearLayout customList;

    @NonNull
    public final TextView date;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final TextView hetongNumber;

    @NonNull
    public final TextView leibie;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView number;

    @NonNull
    public final ImageView redPoint;

    @NonNull
    public final TextView state;

    @NonNull
    public final TextView suoshuDanwei;

    /**
     * Copies the references into the fields without checking them; bind is the path that verifies
     * each is present before calling this.
     */
    public ItemApplyType12Binding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
            @NonNull TextView company, @NonNull LinearLayout customList, @NonNull TextView date,
            @NonNull RelativeLayout header, @NonNull TextView hetongNumber,
            @NonNull TextView leibie, @NonNull TextView money, @NonNull TextView name,
            @NonNull TextView number, @NonNull ImageView redPoint, @NonNull TextView state,
            @NonNull TextView suoshuDanwei) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.company = company;
        this.customList = customList;
        this.date = date;
        this.header = header;
        this.hetongNumber = hetongNumber;
        this.leibie = leibie;
        this.money = money;
        this.name = name;
        this.number = number;
        this.redPoint = redPoint;
        this.state = state;
        this.suoshuDanwei = suoshuDanwei;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemApplyType12Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemApplyType12Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item's own root; a non-null parent
        // still lends its layout params to that root.
        View root = inflater.inflate(R.layout.item_apply_type_12, parent, false);
        // Attaching is done by hand after inflation. Passing true with a null parent fails at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated item view, returning only if all thirteen ids resolve to views.
     */
    @NonNull
    public static ItemApplyType12Binding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is overwritten before every lookup, so after a break it names the view that was
        // missing. For example, if money is missing, avatar through leibie resolve, the block
        // breaks with id equal to R.id.money, and the message names it.
        missingId: {
            id = R.id.avatar;
            // RoundedImageView comes from a third-party library. A view of another class under
            // this id throws ClassCastException here, not the missing-view exception.
            RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.company;
            TextView company = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (company == null) {
                break missingId;
            }

            id = R.id.custom_list;
            LinearLayout customList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (customList == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.header;
            // Typed as RelativeLayout; the cast fails with ClassCastException if the layout
            // declares this id on another class.
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.hetong_number;
            TextView hetongNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hetongNumber == null) {
                break missingId;
            }

            id = R.id.leibie;
            TextView leibie = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leibie == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.red_point;
            ImageView redPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (redPoint == null) {
                break missingId;
            }

            id = R.id.state;
            TextView state = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.suoshu_danwei;
            TextView suoshuDanwei = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (suoshuDanwei == null) {
                break missingId;
            }

            // Reached only when all thirteen views exist; the root must be a FrameLayout or this
            // cast throws.
            return new ItemApplyType12Binding((FrameLayout) rootView, avatar, company, customList,
                    date, header, hetongNumber, leibie, money, name, number, redPoint, state,
                    suoshuDanwei);
        }
        // Runs only on a break and turns the numeric id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
