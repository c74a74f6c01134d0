/*
 * Builds a non-cancelable confirm/cancel dialog from a fixed layout with no configurable text. The
 * Builder holds only the confirm listener. create() sizes the window to full width minus side
 * padding, inflates the layout, wires cancel to a plain dismiss and wires confirm to the listener.
 * A supplied confirm listener replaces the default dismiss, so it must close the dialog itself.
 */
package com.nortetec.redhat.base.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nortetec.redhat.R;

import app.common.ScreenUtils;

public class DeleteCloudCommentDialog extends Dialog {

    public DeleteCloudCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        // context
        public final Context context;

        // 设置
        public final int padding = (int) ScreenUtils.dpToPx(28.0F);
        /**
         * Read when confirm is clicked, not when create() runs, so it can still be set after
         * creation. A null value makes confirm simply dismiss.
         */
        public OnClickListener confirmListener;

        // 有参构造
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 关闭弹窗
         *
         */
        public static void dismissDialog(DeleteCloudCommentDialog dialog, View view) {
            // Static because it reads no builder state. Cancel always just closes the dialog, with
            // no listener involved.
            dialog.dismiss();
        }

        /**
         * 确认监听
         *
         */
        private void onConfirmClick(DeleteCloudCommentDialog dialog, View view) {
            if (confirmListener != null) {
                // Reports BUTTON_POSITIVE, the code a standard dialog uses for its confirm button.
                confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            } else {
                dialog.dismiss();
            }
        }

        /**
         * 创建自定义 Dialog
         */
        @SuppressLint("InflateParams")
        public DeleteCloudCommentDialog create() {
            // 使用 Dialog 的根布局的 padding 实现 dialog 旁边的空间
            final DeleteCloudCommentDialog dialog = new DeleteCloudCommentDialog(context, R.style.Dialog);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                View decorView = dialogWindow.getDecorView();
                // Side padding on the decor view, combined with MATCH_PARENT width, keeps a margin
                // of padding pixels on each side of the otherwise full-width window.
                decorView.setPadding(padding, 0, padding, 0);
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(layoutParams);
            }

            // 填充布局
            View customView = LayoutInflater.from(context).inflate(R.layout.layout_delete_cloud_comment_dialog, null);
            TextView confirmTv = customView.findViewById(R.id.confirm);
            TextView cancelTv = customView.findViewById(R.id.cancel);

            // 设置 Dialog 内容信息
            cancelTv.setOnClickListener(v -> Builder.dismissDialog(dialog, v));
            // The lambda captures this call's dialog, so confirm always acts on the dialog
            // returned below.
            confirmTv.setOnClickListener(v -> Builder.this.onConfirmClick(dialog, v));

            // 设置布局
            dialog.setContentView(customView);
            // With cancelable set to false, back presses and outside touches do nothing. Only the
            // two buttons can close the dialog.
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * 确认监听
         */
        public Builder setConfirmListener(OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

    }

}
