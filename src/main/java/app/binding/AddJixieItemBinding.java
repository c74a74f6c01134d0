/*
 * Holds direct references to the child views of the item_add_jixie layout, so callers can reach
 * each view without looking it up again. An instance comes from inflate, which inflates the layout
 * and passes its root to bind, or from bind alone on a root that was inflated elsewhere. bind
 * looks up 29 child ids one at a time under that root and throws at the first one it cannot find.
 * As a result, a binding that bind returns never has a null field. The root must be a LinearLayout
 * because bind casts it to one, and getRoot returns that same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.RoundLinearLayout;
import com.nortetec.redhat.widget.RoundView;

/**
 * Implementing ViewBinding lets code that only holds a ViewBinding call getRoot without knowing
 * this layout. Every public field is final and is set exactly once, in the constructor.
 */
public final class AddJixieItemBinding implements ViewBinding {
    /**
     * The count, delete, hetong, time and type groups each pair a LinearLayout named after the
     * group plus FankuiView with an EditText named edit, the group, then Fankui. fankuiView is a
     * further LinearLayout whose name ties it to no single group.
     */
    @NonNull
    public final LinearLayout countFankuiView;

    @NonNull
    public final ImageView countIcon;

    @NonNull
    public final TextView countName;

    /**
     * countView, hetongView, timeView, timeUnitView and typeView are the five RoundLinearLayout
     * fields. bind casts each lookup result to that class, so the layout must give these ids to a
     * RoundLinearLayout or a subclass of it, or a ClassCastException is thrown.
     */
    @NonNull
    public final RoundLinearLayout countView;

    @NonNull
    public final LinearLayout deleteFankuiView;

    @NonNull
    public final ImageView deleteJixie;

    /**
     * deleteMask is the only RoundView field. Like every other field, it is non-null once bind has
     * returned, so callers may use it without a null check.
     */
    @NonNull
    public final RoundView deleteMask;

    /**
     * The five EditText fields are separate views of the same type. The constructor takes them in
     * field-name order (count, delete, hetong, time, type), so passing them in another order would
     * compile but wire the wrong inputs.
     */
    @NonNull
    public final EditText editCountFankui;

    @NonNull
    public final EditText editDeleteFankui;

    @NonNull
    public final EditText editHetongFankui;

    @NonNull
    public final EditText editTimeFankui;

    @NonNull
    public final EditText editTypeFankui;

    @NonNull
    public final LinearLayout fankuiView;

    @NonNull
    public final ImageView hetongArrow;

    @NonNull
    public final LinearLayout hetongFankuiView;

    @NonNull
    public final TextView hetongName;

    @NonNull
    public final RoundLinearLayout hetongView;

    /**
     * root is the view that bind received, cast to LinearLayout. getRoot hands back this exact
     * reference.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout timeFankuiView;

    @NonNull
    public final ImageView timeIcon;

    @NonNull
    public final TextView timeName;

    @NonNull
    public final ImageView timeUnitIcon;

    @NonNull
    public final TextView timeUnitName;

    @NonNull
    public final RoundLinearLayout timeUnitView;

    @NonNull
    public final RoundLinearLayout timeView;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout typeFankuiView;

    @NonNull
    public final ImageView typeIcon;

    @NonNull
    public final TextView typeName;

    @NonNull
    public final RoundLinearLayout typeView;

    public AddJixieItemBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull RoundLinearLayout roundLinearLayout, @NonNull LinearLayout linearLayout3, @NonNull ImageView imageView2, @NonNull RoundView roundView, @NonNull EditText editText, @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4, @NonNull EditText editText5, @NonNull LinearLayout linearLayout4, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout5, @NonNull TextView textView2, @NonNull RoundLinearLayout roundLinearLayout2, @NonNull LinearLayout linearLayout6, @NonNull ImageView imageView4, @NonNull TextView textView3, @NonNull ImageView imageView5, @NonNull TextView textView4, @NonNull RoundLinearLayout roundLinearLayout3, @NonNull RoundLinearLayout roundLinearLayout4, @NonNull TextView textView5, @NonNull LinearLayout linearLayout7, @NonNull ImageView imageView6, @NonNull TextView textView6, @NonNull RoundLinearLayout roundLinearLayout5) {
        this.root = linearLayout;
        this.countFankuiView = linearLayout2;
        this.countIcon = imageView;
        this.countName = textView;
        this.countView = roundLinearLayout;
        this.deleteFankuiView = linearLayout3;
        this.deleteJixie = imageView2;
        this.deleteMask = roundView;
        this.editCountFankui = editText;
        this.editDeleteFankui = editText2;
        this.editHetongFankui = editText3;
        this.editTimeFankui = editText4;
        this.editTypeFankui = editText5;
        this.fankuiView = linearLayout4;
        this.hetongArrow = imageView3;
        this.hetongFankuiView = linearLayout5;
        this.hetongName = textView2;
        this.hetongView = roundLinearLayout2;
        this.timeFankuiView = linearLayout6;
        this.timeIcon = imageView4;
        this.timeName = textView3;
        this.timeUnitIcon = imageView5;
        this.timeUnitName = textView4;
        this.timeUnitView = roundLinearLayout3;
        this.timeView = roundLinearLayout4;
        this.title = textView5;
        this.typeFankuiView = linearLayout7;
        this.typeIcon = imageView6;
        this.typeName = textView6;
        this.typeView = roundLinearLayout5;
    }

    @NonNull
    public static AddJixieItemBinding bind(@NonNull View view) {
        // missingId is set to each id just before that id is looked up, so the throw at the end
        // reports exactly the lookup that failed. For example, if count_fankui_view and count_icon
        // are found but count_name is not, the message names count_name and no later id is tried.
        int missingId = R.id.count_fankui_view;
        // findChildViewById searches the views below the given view. If a view with this id exists
        // but is not a LinearLayout, the cast fails with a ClassCastException rather than the
        // NullPointerException at the end.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.count_fankui_view);
        // Each lookup sits inside the previous lookup's null check. The lookups therefore always
        // run in this fixed order and stop at the first miss, leaving the rest unchecked.
        if (linearLayout != null) {
            missingId = R.id.count_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.count_icon);
            if (imageView != null) {
                missingId = R.id.count_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.count_name);
                if (textView != null) {
                    missingId = R.id.count_view;
                    RoundLinearLayout roundLinearLayout = (RoundLinearLayout) ViewBindings.findChildViewById(view, R.id.count_view);
                    if (roundLinearLayout != null) {
                        missingId = R.id.delete_fankui_view;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.delete_fankui_view);
                        if (linearLayout2 != null) {
                            missingId = R.id.delete_jixie;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.delete_jixie);
                            if (imageView2 != null) {
                                missingId = R.id.delete_mask;
                                RoundView roundView = (RoundView) ViewBindings.findChildViewById(view, R.id.delete_mask);
                                if (roundView != null) {
                                    missingId = R.id.edit_count_fankui;
                                    // The five EditText lookups run back to back. If one is
                                    // missing, the message names its own id, such as
                                    // edit_hetong_fankui, so the faulty view is easy to find in
                                    // the layout.
                                    EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edit_count_fankui);
                                    if (editText != null) {
                                        missingId = R.id.edit_delete_fankui;
                                        EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.edit_delete_fankui);
                                        if (editText2 != null) {
                                            missingId = R.id.edit_hetong_fankui;
                                            EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.edit_hetong_fankui);
                                            if (editText3 != null) {
                                                missingId = R.id.edit_time_fankui;
                                                EditText editText4 = (EditText) ViewBindings.findChildViewById(view, R.id.edit_time_fankui);
                                                if (editText4 != null) {
                                                    missingId = R.id.edit_type_fankui;
                                                    EditText editText5 = (EditText) ViewBindings.findChildViewById(view, R.id.edit_type_fankui);
                                                    if (editText5 != null) {
                                                        missingId = R.id.fankui_view;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.fankui_view);
                                                        if (linearLayout3 != null) {
                                                            missingId = R.id.hetong_arrow;
                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.hetong_arrow);
                                                            if (imageView3 != null) {
                                                                missingId = R.id.hetong_fankui_view;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.hetong_fankui_view);
                                                                if (linearLayout4 != null) {
                                                                    missingId = R.id.hetong_name;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.hetong_name);
                                                                    if (textView2 != null) {
                                                                        missingId = R.id.hetong_view;
                                                                        RoundLinearLayout roundLinearLayout2 = (RoundLinearLayout) ViewBindings.findChildViewById(view, R.id.hetong_view);
                                                                        if (roundLinearLayout2 != null) {
                                                                            missingId = R.id.time_fankui_view;
                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.time_fankui_view);
                                                                            if (linearLayout5 != null) {
                                                                                missingId = R.id.time_icon;
                                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.time_icon);
                                                                                if (imageView4 != null) {
                                                                                    missingId = R.id.time_name;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.time_name);
                                                                                    if (textView3 != null) {
                                                                                        missingId = R.id.time_unit_icon;
                                                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.time_unit_icon);
                                                                                        if (imageView5 != null) {
                                                                                            missingId = R.id.time_unit_name;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.time_unit_name);
                                                                                            if (textView4 != null) {
                                                                                                missingId = R.id.time_unit_view;
                                                                                                RoundLinearLayout roundLinearLayout3 = (RoundLinearLayout) ViewBindings.findChildViewById(view, R.id.time_unit_view);
                                                                                                if (roundLinearLayout3 != null) {
                                                                                                    missingId = R.id.time_view;
                                                                                                    RoundLinearLayout roundLinearLayout4 = (RoundLinearLayout) ViewBindings.findChildViewById(view, R.id.time_view);
                                                                                                    if (roundLinearLayout4 != null) {
                                                                                                        missingId = R.id.title;
                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                                                                                        if (textView5 != null) {
                                                                                                            missingId = R.id.type_fankui_view;
                                                                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.type_fankui_view);
                                                                                                            if (linearLayout6 != null) {
                                                                                                                missingId = R.id.type_icon;
                                                                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.type_icon);
                                                                                                                if (imageView6 != null) {
                                                                                                                    missingId = R.id.type_name;
                                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.type_name);
                                                                                                                    if (textView6 != null) {
                                                                                                                        missingId = R.id.type_view;
                                                                                                                        RoundLinearLayout roundLinearLayout5 = (RoundLinearLayout) ViewBindings.findChildViewById(view, R.id.type_view);
                                                                                                                        if (roundLinearLayout5 != null) {
                                                                                                                            // This line is reached only when all 29 lookups
                                                                                                                            // succeeded. The root is cast to LinearLayout here,
                                                                                                                            // so binding a root of any other class throws a
                                                                                                                            // ClassCastException even after every child was
                                                                                                                            // found. The arguments must follow the constructor's
                                                                                                                            // field-name order, not the local variable
                                                                                                                            // numbering; for example, linearLayout3 holds
                                                                                                                            // fankui_view and is passed where fankuiView is
                                                                                                                            // expected.
                                                                                                                            return new AddJixieItemBinding((LinearLayout) view, linearLayout, imageView, textView, roundLinearLayout, linearLayout2, imageView2, roundView, editText, editText2, editText3, editText4, editText5, linearLayout3, imageView3, linearLayout4, textView2, roundLinearLayout2, linearLayout5, imageView4, textView3, imageView5, textView4, roundLinearLayout3, roundLinearLayout4, textView5, linearLayout6, imageView6, textView6, roundLinearLayout5);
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
                        }
                    }
                }
            }
        }
        // This line runs only after a lookup returned null. getResourceName turns missingId into
        // the full resource name used in the message. It throws Resources.NotFoundException
        // instead if the id is unknown to the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static AddJixieItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent. The layout attributes on the root element are then not turned
        // into layout params until the view is added to a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AddJixieItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. Passing viewGroup
        // still lets the inflater build the root's layout params from it. Attaching separately
        // below keeps the returned view the layout root rather than the parent, which bind needs.
        View inflate = layoutInflater.inflate(R.layout.item_add_jixie, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null whenever attachToParent is true, because addView is
            // called on it.
            viewGroup.addView(inflate);
        }
        // When attachToParent is true, the view is already added to viewGroup before bind runs, so
        // a bind failure leaves it attached.
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout stored at construction. The narrower return type saves
        // callers a cast from View.
        return this.root;
    }
}
