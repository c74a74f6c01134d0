/*
 * Builds a two-button message dialog from the layout_rh_custom_dialog layout. A Builder collects
 * the title, message, button texts, message alignment, cancelability and two click listeners, and
 * create() applies them to a new RHCustomDialog. Empty title or message views are hidden, but both
 * buttons always stay visible, keeping the layout's text when no custom text is given. Click
 * handlers read the listener fields when a button is pressed. A supplied listener replaces the
 * default dismiss and must close the dialog itself.
 */
package com.nortetec.redhat.base.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nortetec.redhat.R;

import app.common.ScreenUtils;

/**
 * A plain Dialog subclass. All of its configuration is performed from outside by Builder.create().
 */
public class RHCustomDialog extends Dialog {


    public RHCustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        // context
        public final Context context;

        // 设置
        public final int padding = (int) ScreenUtils.dpToPx(28.0F);
        /**
         * Defaults to false, so unless setCancelable(true) is called, back presses and outside
         * touches leave the dialog open.
         */
        public boolean cancelable;
        public String title;
        public String message;
        public String confirmText;
        public String cancelText;
        /**
         * Gravity flags for the message. Only values above zero are applied, so the default 0
         * keeps the layout's alignment.
         */
        public int gravity;
        /**
         * Runs in place of the dismiss when set. If it is null, the button just dismisses.
         */
        public OnClickListener positiveListener;
        public OnClickListener negativeListener;

        // 有参构造
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 拒绝监听
         *
         */
        private void onNegativeClick(RHCustomDialog dialog, View view) {
            // A non-null listener takes over completely, so the dialog stays visible unless the
            // listener dismisses it. BUTTON_NEGATIVE identifies the cancel button.
            if (negativeListener != null) {
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            } else {
                dialog.dismiss();
            }
        }

        /**
         * 确认监听
         *
         */
        private void onPositiveClick(RHCustomDialog dialog, View view) {
            if (positiveListener != null) {
                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            } else {
                dialog.dismiss();
            }
        }

        /**
         * 创建自定义 Dialog
         */
        @SuppressLint("InflateParams")
        public RHCustomDialog create() {
            // 使用 Dialog 的根布局的 padding 实现 dialog 旁边的空间
            final RHCustomDialog dialog = new RHCustomDialog(context, R.style.Dialog);
            // If the dialog has no window, the sizing is skipped while the content is still set.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                View decorView = dialogWindow.getDecorView();
                // Side padding combined with the MATCH_PARENT width insets the full-width dialog
                // on both sides. For example, if dpToPx(28) gives 84.0, each side keeps 84 pixels.
                decorView.setPadding(padding, 0, padding, 0);
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(layoutParams);
            }

            // 填充布局
            View customView = LayoutInflater.from(context).inflate(R.layout.layout_rh_custom_dialog, null);
            TextView titleTv = customView.findViewById(R.id.title);
            TextView messageTv = customView.findViewById(R.id.message);
            TextView confirmTv = customView.findViewById(R.id.confirm);
            TextView cancelTv = customView.findViewById(R.id.cancel);

            // 设置 Dialog 内容信息
            if (TextUtils.isEmpty(title)) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setText(title);
                titleTv.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(message)) {
                messageTv.setVisibility(View.GONE);
            } else {
                messageTv.setText(message);
                messageTv.setVisibility(View.VISIBLE);
                // Gravity.CENTER (17) passes this check. Gravity.NO_GRAVITY (0) does not and is
                // ignored.
                if (gravity > 0) {
                    messageTv.setGravity(gravity);
                }
            }
            // With no custom text, the confirm button shows the layout's text.
            if (!TextUtils.isEmpty(confirmText)) {
                confirmTv.setText(confirmText);
            }
            // Unlike CustomDialog, an empty cancelText never hides the cancel button. The button
            // keeps the layout's text, so this dialog always has two buttons.
            if (!TextUtils.isEmpty(cancelText)) {
                cancelTv.setText(cancelText);
            }
            // Each lambda captures this call's dialog and goes through the builder's handler.
            cancelTv.setOnClickListener(v -> Builder.this.onNegativeClick(dialog, v));
            confirmTv.setOnClickListener(v -> Builder.this.onPositiveClick(dialog, v));

            // 设置布局
            dialog.setContentView(customView);
            // Set after the content view, from the field's value at the time create() runs.
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /**
         * 设置取消 Text
         */
        public Builder setCancelText(String cancelText) {
            // Each setter stores a single field and returns the builder for chaining. The text
            // fields, gravity and cancelability are read only during create().
            this.cancelText = cancelText;
            return this;
        }

        /**
         * 设置 dialog 是否可取消
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置确认 Text
         */
        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /**
         * 设置内容信息
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置内容信息对齐方式
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 拒绝监听
         */
        public Builder setNegativeListener(OnClickListener negativeListener) {
            // Because handlers look this field up on every click, replacing it also changes the
            // behavior of dialogs already created by this builder.
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * 确认监听
         */
        public Builder setPositiveListener(OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        /**
         * 设置标题
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

}
