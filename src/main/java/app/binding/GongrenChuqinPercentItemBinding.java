/*
 * Holds the two TextViews of the item_gongren_chuqin_percent layout, plus its LinearLayout root.
 * bind looks them up in turn and throws if either is missing. inflate creates the layout and
 * passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class GongrenChuqinPercentItemBinding implements ViewBinding {
    @NonNull
    public final TextView gongzhong;

    @NonNull
    public final TextView gongzhongPercent;

    @NonNull
    public final LinearLayout root;

    public GongrenChuqinPercentItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = linearLayout;
        this.gongzhong = textView;
        this.gongzhongPercent = textView2;
    }

    @NonNull
    public static GongrenChuqinPercentItemBinding bind(@NonNull View view) {
        // If gongzhong is missing, the throw names it and gongzhong_percent is never searched.
        int missingId = R.id.gongzhong;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.gongzhong);
        if (textView != null) {
            missingId = R.id.gongzhong_percent;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.gongzhong_percent);
            if (textView2 != null) {
                // The root cast means bind also throws a ClassCastException when the view is not a
                // LinearLayout.
                return new GongrenChuqinPercentItemBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static GongrenChuqinPercentItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GongrenChuqinPercentItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, then adds the view to the parent only on request, so bind
        // always gets the layout root.
        View inflate = layoutInflater.inflate(R.layout.item_gongren_chuqin_percent, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
