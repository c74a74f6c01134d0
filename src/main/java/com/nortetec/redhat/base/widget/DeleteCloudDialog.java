/*
 * Builds a fixed-text, non-cancelable dialog with confirm and cancel buttons. The Builder keeps
 * only a confirm listener. create() gives the window full width minus side padding, inflates the
 * layout, and connects cancel to a plain dismiss and confirm to the listener. When a listener is
 * supplied it replaces the dismiss, so the listener is responsible for closing the dialog.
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

public class DeleteCloudDialog extends Dialog {

    public DeleteCloudDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        // context
        public final Context context;

        // 设置
        public final int padding = (int) ScreenUtils.dpToPx(28.0F);
        /**
         * Looked up on each confirm click, so setting it after create() still takes effect. A null
         * value means confirm only dismisses.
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
        public static void dismissDialog(DeleteCloudDialog dialog, View view) {
            // Static since it uses no builder fields. Cancel never consults a listener.
            dialog.dismiss();
        }

        /**
         * 确认监听
         *
         */
        private void onConfirmClick(DeleteCloudDialog dialog, View view) {
            if (confirmListener != null) {
                // BUTTON_POSITIVE matches the constant a standard dialog passes for its confirm
                // button.
                confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            } else {
                dialog.dismiss();
            }
        }

        /**
         * 创建自定义 Dialog
         */
        @SuppressLint("InflateParams")
        public DeleteCloudDialog create() {
            // 使用 Dialog 的根布局的 padding 实现 dialog 旁边的空间
            final DeleteCloudDialog dialog = new DeleteCloudDialog(context, R.style.Dialog);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                View decorView = dialogWindow.getDecorView();
                // Horizontal padding on the decor view, combined with the MATCH_PARENT width
                // below, leaves padding pixels free on each side of the window.
                decorView.setPadding(padding, 0, padding, 0);
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(layoutParams);
            }

            // 填充布局
            View customView = LayoutInflater.from(context).inflate(R.layout.layout_delete_cloud_dialog, null);
            TextView confirmTv = customView.findViewById(R.id.confirm);
            TextView cancelTv = customView.findViewById(R.id.cancel);

            // 设置 Dialog 内容信息
            cancelTv.setOnClickListener(v -> Builder.dismissDialog(dialog, v));
            // Each lambda captures the dialog built by this call.
            confirmTv.setOnClickListener(v -> Builder.this.onConfirmClick(dialog, v));

            // 设置布局
            dialog.setContentView(customView);
            // Cancelability is fixed to false here, so no builder setting can change it. The back
            // key and outside touches are ignored, and only the buttons close the dialog.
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
