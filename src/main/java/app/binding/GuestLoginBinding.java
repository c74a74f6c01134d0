/*
 * Binds the activity_guest_login layout, whose root is a FrameLayout, to eight child fields: a
 * back text, a login text, a container, a list frame, and two numbered pairs of a text and a view.
 * inflate builds the tree, and bind looks up each id in turn. bind returns an instance only when
 * all eight are present; otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

/**
 * Fields map renamed ids: firstText and secondText come from text_1 and text_2, and firstView and
 * secondView from view_1 and view_2.
 */
public final class GuestLoginBinding implements ViewBinding {

    /** The root view. */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView back;

    @NonNull
    public final LinearLayout container;

    /**
     * Uses the same id name, list_view, as FirstLevelCloudBinding but is typed FrameLayout;
     * lookups are resolved under this root only.
     */
    @NonNull
    public final FrameLayout listView;

    @NonNull
    public final TextView login;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final LinearLayout firstView;

    @NonNull
    public final LinearLayout secondView;

    public GuestLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView back,
            @NonNull LinearLayout container, @NonNull FrameLayout listView,
            @NonNull TextView login, @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull LinearLayout firstView, @NonNull LinearLayout secondView) {
        this.rootView = rootView;
        this.back = back;
        this.container = container;
        this.listView = listView;
        this.login = login;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuestLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called on it;
     * with false, parent may be null and serves only for layout params.
     */
    @NonNull
    public static GuestLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_guest_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuestLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Views are found in alphabetical id order; that order only decides which id is
            // reported when several are missing.
            id = R.id.back;
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.list_view;
            FrameLayout listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.login;
            TextView login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            // text_1 is bound to firstText. A lookup typed TextView that meets another view class
            // fails with ClassCastException, not with the missing-id error.
            id = R.id.text_1;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.text_2;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.view_1;
            LinearLayout firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.view_2;
            LinearLayout secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after all eight
            // lookups have succeeded.
            return new GuestLoginBinding((FrameLayout) rootView, back, container, listView, login,
                    firstText, secondText, firstView, secondView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
