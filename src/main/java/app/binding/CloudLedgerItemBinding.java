/*
 * Holds direct references to the eight child views of the item_cloud_ledger layout, plus its
 * FrameLayout root. inflate inflates the layout and passes the root to bind. bind looks up each id
 * in turn and stops with an exception at the first one absent. A binding it returns therefore has
 * every field set, and getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class CloudLedgerItemBinding implements ViewBinding {
    @NonNull
    public final TextView baoguanName;

    @NonNull
    public final TextView baoguanNumber;

    /**
     * circle is the only ImageView; the other seven children are TextViews. bind casts the circle
     * lookup to ImageView, so another view class under that id throws a ClassCastException.
     */
    @NonNull
    public final ImageView circle;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView dir;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView number;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView userName;

    /**
     * Takes root first and then the fields sorted by name. Seven of the arguments are TextViews,
     * so their order is the only thing tying each one to its field.
     */
    public CloudLedgerItemBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
        this.root = frameLayout;
        this.baoguanName = textView;
        this.baoguanNumber = textView2;
        this.circle = imageView;
        this.date = textView3;
        this.dir = textView4;
        this.fileName = textView5;
        this.number = textView6;
        this.userName = textView7;
    }

    @NonNull
    public static CloudLedgerItemBinding bind(@NonNull View view) {
        // Each missingId update comes right before its lookup. For example, if dir is absent, the
        // message names dir and file_name, number and user_name are never searched.
        int missingId = R.id.baoguan_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.baoguan_name);
        if (textView != null) {
            missingId = R.id.baoguan_number;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.baoguan_number);
            if (textView2 != null) {
                missingId = R.id.circle;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.circle);
                if (imageView != null) {
                    missingId = R.id.date;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.date);
                    if (textView3 != null) {
                        missingId = R.id.dir;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.dir);
                        if (textView4 != null) {
                            missingId = R.id.file_name;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.file_name);
                            if (textView5 != null) {
                                missingId = R.id.number;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.number);
                                if (textView6 != null) {
                                    missingId = R.id.user_name;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.user_name);
                                    if (textView7 != null) {
                                        // Runs only after all eight lookups succeeded. Casting the
                                        // root to FrameLayout here means any other root class
                                        // fails at this point.
                                        return new CloudLedgerItemBinding((FrameLayout) view, textView, textView2, imageView, textView3, textView4, textView5, textView6, textView7);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static CloudLedgerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CloudLedgerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated root. The parent is still
        // needed by addView when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_cloud_ledger, viewGroup, false);
        if (attachToParent) {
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
