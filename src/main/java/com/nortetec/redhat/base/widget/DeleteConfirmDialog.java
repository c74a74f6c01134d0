/*
 * Builds a non-cancelable delete confirmation dialog whose body text can be replaced. The Builder
 * holds the message, with a default, and a confirm listener. create() sizes the window to full
 * width minus side padding, inflates the layout, writes the message into the content view, and
 * wires cancel to a dismiss and confirm to the listener. A supplied listener replaces the default
 * dismiss, so it has to close the dialog.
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

public class DeleteConfirmDialog extends Dialog {

    public DeleteConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        // context
        public final Context context;

        // 设置
        public final int padding = (int) ScreenUtils.dpToPx(28.0F);
        /**
         * Default body text. create() passes it to setText unchanged, so setMessage(null) or an
         * empty string leaves the content view blank rather than hiding it.
         */
        public String message = "确定要删除该数据吗？";
        /**
         * Read on each confirm click. A null value makes confirm only dismiss.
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
        public static void dismissDialog(DeleteConfirmDialog dialog, View view) {
            // Static because it needs nothing from the builder. The cancel button always just
            // closes the dialog.
            dialog.dismiss();
        }

        /**
         * 确认监听
         *
         */
        private void onConfirmClick(DeleteConfirmDialog dialog, View view) {
            if (confirmListener != null) {
                confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            } else {
                // Reached only when no listener is set. With a listener the dialog stays open
                // until that listener dismisses it.
                dialog.dismiss();
            }
        }

        /**
         * 创建自定义 Dialog
         */
        @SuppressLint("InflateParams")
        public DeleteConfirmDialog create() {
            // 使用 Dialog 的根布局的 padding 实现 dialog 旁边的空间
            final DeleteConfirmDialog dialog = new DeleteConfirmDialog(context, R.style.Dialog);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                View decorView = dialogWindow.getDecorView();
                // The decor view's side padding plus the MATCH_PARENT width produce a full-width
                // dialog inset by padding pixels on the left and right.
                decorView.setPadding(padding, 0, padding, 0);
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(layoutParams);
            }

            // 填充布局
            View customView = LayoutInflater.from(context).inflate(R.layout.layout_delete_confirm_dialog, null);
            TextView confirmTv = customView.findViewById(R.id.confirm);
            TextView cancelTv = customView.findViewById(R.id.cancel);
            TextView contentTv = customView.findViewById(R.id.content);
            // The message is copied once here, so calling setMessage after create() does not
            // change a dialog already built.
            contentTv.setText(message);

            // 设置 Dialog 内容信息
            cancelTv.setOnClickListener(v -> Builder.dismissDialog(dialog, v));
            confirmTv.setOnClickListener(v -> Builder.this.onConfirmClick(dialog, v));

            // 设置布局
            dialog.setContentView(customView);
            // Always false, so only the buttons can close the dialog. Back presses and outside
            // touches are ignored.
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * 设置内容信息
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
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
