/*
 * Base fragment that routes loading, refresh and toast calls to its host activity, which it casts
 * to BaseActivity. When the fragment is detached, getActivity returns null and these calls do
 * nothing. unsubscribe and px work on their own and need no host.
 */
package com.nortetec.redhat.base.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import app.common.ScreenUtils;

import rx.Subscription;

/**
 * @ Description : 通用Fragment
 */
public class BaseFragment extends Fragment {
    public void showLoading(String msg) {
        FragmentActivity activity = getActivity();
        // The cast assumes every host extends BaseActivity; any other host throws
        // ClassCastException here and in the methods below.
        if (activity != null) {
            ((BaseActivity) activity).showLoading(msg);
        }
    }

    public void showLoading() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseActivity) activity).showLoading();
        }
    }

    public void hideLoading() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseActivity) activity).hideLoading();
        }
    }

    public void stopRefresh(SwipeToLoadLayout swipeToLoadLayout) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseActivity) activity).stopRefresh(swipeToLoadLayout);
        }
    }

    public void showToast(String msg) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseActivity) activity).showToast(msg);
        }
    }

    /**
     * Kept local rather than delegated so that it still works while the fragment has no activity.
     */
    public void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public Integer px(Integer dpi) {
        return (int) ScreenUtils.dpToPx(dpi * 1.0f);
    }
}
