/*
 * Base activity that the screens below extend. It owns a lazily created progress dialog and a
 * PermissionManager, and it forwards permission results to that manager. It also offers helpers to
 * stop pull-to-refresh states, show toasts, drop Rx subscriptions, convert dp to pixels and style
 * the status bar. The PermissionManager exists only after onCreate, so permission callbacks check
 * it for null.
 */
package com.nortetec.redhat.base.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nortetec.redhat.R;
import com.nortetec.redhat.base.permission.PermissionManager;
import com.nortetec.redhat.base.widget.CustomProgressDialog;

import app.common.AppUtils;
import app.common.ScreenUtils;

import rx.Subscription;

/**
 * @ Description : 通用Activiy
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Created on the first showLoading call and reused afterwards; both showLoading overloads
     * share it and hideLoading dismisses it.
     */
    private CustomProgressDialog mProgressDialog;
    public PermissionManager permissionManager;

    public void showLoading(String msg) {
        if (mProgressDialog == null)
            mProgressDialog = new CustomProgressDialog(this,
                    R.style.CustomProgressDialog);
        mProgressDialog.setCancelable(false);
        // Skipping a dialog that is already up avoids a second show, and skipping a finishing
        // activity avoids attaching a dialog to a window that is being torn down.
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show(msg);
        }
    }

    public void showLoading() {
        if (mProgressDialog == null)
            mProgressDialog = new CustomProgressDialog(this,
                    R.style.CustomProgressDialog);
        mProgressDialog.setCancelable(false);
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Safe to call when no dialog was ever created or it is already hidden; both cases do nothing.
     */
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than at field declaration so it receives a fully created activity;
        // permission results that arrive earlier are ignored by the null check below.
        permissionManager = new PermissionManager(BaseActivity.this);
    }

    /**
     * Clears both the refreshing and loading-more states, so one call ends either kind of pull; a
     * null layout is ignored.
     */
    public void stopRefresh(SwipeToLoadLayout swipeToLoadLayout) {
        if (swipeToLoadLayout == null) {
            return;
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    public void showToast(String msg) {
        AppUtils.showToast(this, msg);
    }

    public void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * The float result of dpToPx is truncated, not rounded, so 10.9 becomes 10. dpi must not be
     * null because it is unboxed for the multiplication.
     */
    public Integer px(Integer dpi) {
        return (int) ScreenUtils.dpToPx(dpi * 1.0f);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionManager != null) {
            permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void setWhiteStatusBar() {
        // Drawing system bar backgrounds must be on and translucent status must be off for the
        // colour set by setStatusBarColor to show.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 状态栏设置为白色
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
    }

    // 状态栏文字为黑色
    public void setBlackStatusBarText() {
        // This call replaces all system UI visibility flags at once; the fullscreen layout flag
        // also lets the content draw under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
