/*
 * Holds direct references to the 11 child views of the item_apply_type_21 layout, plus its
 * FrameLayout root. inflate inflates the layout and passes the root to bind. bind looks up each
 * child id in a fixed order and throws on the first one missing, so a returned binding has no null
 * field. getRoot returns the root that bind was given.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ApplyType21ItemBinding implements ViewBinding {
    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final LinearLayout customList;

    @NonNull
    public final TextView date;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView name;

    /**
     * name2 is bound to the id name_2, not name2. It is a separate TextView from name, although
     * both share a type.
     */
    @NonNull
    public final TextView name2;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView projectName;

    @NonNull
    public final ImageView redPoint;

    /**
     * root is the view passed to bind, cast to FrameLayout. A root of any other class makes bind
     * throw a ClassCastException.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView state;

    /**
     * Stores the arguments in order: root first, then the fields sorted by name. The constructor
     * takes 8 TextView arguments in a row, so a swapped pair would compile but wire the wrong
     * views.
     */
    public ApplyType21ItemBinding(@NonNull FrameLayout frameLayout, @NonNull RoundedImageView roundedImageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull ImageView imageView, @NonNull TextView textView7) {
        this.root = frameLayout;
        this.avatar = roundedImageView;
        this.customList = linearLayout;
        this.date = textView;
        this.header = relativeLayout;
        this.money = textView2;
        this.name = textView3;
        this.name2 = textView4;
        this.number = textView5;
        this.projectName = textView6;
        this.redPoint = imageView;
        this.state = textView7;
    }

    @NonNull
    public static ApplyType21ItemBinding bind(@NonNull View view) {
        // missingId always holds the id about to be looked up, so the final throw names the first
        // id that was not found.
        int missingId = R.id.avatar;
        // The cast needs the avatar view to be a RoundedImageView or a subclass. If it is a plain
        // ImageView, this line throws a ClassCastException.
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.avatar);
        if (roundedImageView != null) {
            missingId = R.id.custom_list;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.custom_list);
            if (linearLayout != null) {
                missingId = R.id.date;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.date);
                if (textView != null) {
                    missingId = R.id.header;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.header);
                    if (relativeLayout != null) {
                        missingId = R.id.money;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.money);
                        if (textView2 != null) {
                            missingId = R.id.name;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                            if (textView3 != null) {
                                // The lookup uses name_2. It fills the name2 field, the fourth
                                // TextView argument passed to the constructor.
                                missingId = R.id.name_2;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.name_2);
                                if (textView4 != null) {
                                    missingId = R.id.number;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.number);
                                    if (textView5 != null) {
                                        missingId = R.id.project_name;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.project_name);
                                        if (textView6 != null) {
                                            missingId = R.id.red_point;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.red_point);
                                            if (imageView != null) {
                                                missingId = R.id.state;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.state);
                                                if (textView7 != null) {
                                                    // Reached only when all 11 lookups returned views.
                                                    // The local textView numbering matches the
                                                    // constructor's TextView order: date, money, name,
                                                    // name2, number, projectName, state.
                                                    return new ApplyType21ItemBinding((FrameLayout) view, roundedImageView, linearLayout, textView, relativeLayout, textView2, textView3, textView4, textView5, textView6, imageView, textView7);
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
        // getResourceName turns the failing id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ApplyType21ItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ApplyType21ItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only so the inflater can build layout params. Attaching happens
        // separately, so the inflated root, not the parent, reaches bind.
        View inflate = layoutInflater.inflate(R.layout.item_apply_type_21, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup here would throw, so a parent is needed whenever attachToParent is
            // true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
