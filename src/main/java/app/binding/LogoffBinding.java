/*
 * Binds the activity_logoff layout, rooted at a LinearLayout, to four required children: an agree
 * image, a delete-account text and two more texts. bind checks them in a fixed order and throws
 * NullPointerException naming the first absent id, so a returned instance always has all four.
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

public final class LogoffBinding implements ViewBinding {

    /** The root view. */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView agree;

    @NonNull
    public final TextView deleteAccount;

    @NonNull
    public final TextView firstText;

    /**
     * agreement is bound from R.id.xieyi; search for that id, not the field name, when tracing it
     * to the layout.
     */
    @NonNull
    public final TextView agreement;

    public LogoffBinding(@NonNull LinearLayout rootView, @NonNull ImageView agree,
            @NonNull TextView deleteAccount, @NonNull TextView firstText,
            @NonNull TextView agreement) {
        this.rootView = rootView;
        this.agree = agree;
        this.deleteAccount = deleteAccount;
        this.firstText = firstText;
        this.agreement = agreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LogoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root; addView does the
        // attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_logoff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LogoffBinding bind(@NonNull View rootView) {
        int id;
        // Example: agree is found but delete_account is absent. The block breaks with id equal to
        // R.id.delete_account, text_1 and xieyi are never looked up, and the message names
        // delete_account.
        missingId: {
            id = R.id.agree;
            ImageView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.delete_account;
            TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccount == null) {
                break missingId;
            }

            id = R.id.text_1;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.xieyi;
            TextView agreement = ViewBindings.findChildViewById(rootView, id);
            if (agreement == null) {
                break missingId;
            }

            // getRoot returns this LinearLayout, so the layout's root must be a LinearLayout or
            // this cast throws.
            return new LogoffBinding((LinearLayout) rootView, agree, deleteAccount, firstText,
                    agreement);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
