/*
 * Binds the activity_splash layout: a FrameLayout root, a skip text view and two included
 * sub-layouts, each wrapped in its own binding class. bind finds each include root by id and
 * passes it straight to that binding's bind. The nested bindings are therefore built in the same
 * pass, and this binding holds them rather than their raw views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView skip;

    @NonNull
    public final UserAgreementBinding userAgreement;

    @NonNull
    public final UserAgreementNoBinding userAgreementNo;

    public SplashActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView skip,
            @NonNull UserAgreementBinding userAgreement,
            @NonNull UserAgreementNoBinding userAgreementNo) {
        this.rootView = rootView;
        this.skip = skip;
        this.userAgreement = userAgreement;
        this.userAgreementNo = userAgreementNo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root rather than parent. addView
        // attaches it afterwards when asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashActivityBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a break reports the missing one.
        int id;
        missingId: {
            id = R.id.skip;
            TextView skip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.user_agreement;
            View userAgreement = ViewBindings.findChildViewById(rootView, id);
            if (userAgreement == null) {
                break missingId;
            }
            // The nested bind runs at once, before user_agreement_no is looked up. If that call
            // fails, this method stops there and its own error path below is not reached.
            UserAgreementBinding binding_userAgreement = UserAgreementBinding.bind(userAgreement);

            id = R.id.user_agreement_no;
            View userAgreementNo = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementNo == null) {
                break missingId;
            }
            UserAgreementNoBinding binding_userAgreementNo = UserAgreementNoBinding.bind(userAgreementNo);

            // Only the two nested bindings are stored, not the raw include views found above.
            return new SplashActivityBinding((FrameLayout) rootView, skip, binding_userAgreement,
                    binding_userAgreementNo);
        }
        // Reached only through a break, that is, when skip or one of the two include roots is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
