/*
 * Builds a two-button message dialog. A Builder collects the title, message, button texts,
 * alignment, cancelability and two click listeners, and create() turns them into a styled
 * CustomDialog. create() sizes the window to full width minus side padding, inflates the layout,
 * and shows or hides each text view depending on whether its string is empty. It then wires both
 * buttons to the builder's click handlers. Those handlers read the listener fields at click time,
 * so a listener set after create() still reaches that dialog. A supplied listener replaces the
 * default dismiss, so it must close the dialog itself.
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
 * Holds no logic of its own; every piece of setup is applied from outside by Builder.create().
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        // context
        public final Context context;

        // 设置
        public final int padding = (int) ScreenUtils.dpToPx(28.0F);
        /**
         * Passed to setCancelable at the end of create(). Its default of false means back presses
         * and outside touches do not close the dialog unless the caller enables it.
         */
        public boolean cancelable;
        public String title;
        public String message;
        public String confirmText;
        public String cancelText;
        /**
         * Message alignment as android.view.Gravity flags. The default 0 leaves the layout's own
         * alignment, because create() applies only values above zero.
         */
        public int gravity;
        /**
         * When a listener is set it runs instead of the dismiss. When it is null, that button only
         * dismisses the dialog.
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
        private void onNegativeClick(CustomDialog dialog, View view) {
            // With a listener, the dialog stays open unless the listener dismisses it.
            // BUTTON_NEGATIVE lets one shared listener tell the two buttons apart.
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
        private void onPositiveClick(CustomDialog dialog, View view) {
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
        public CustomDialog create() {
            // 使用 Dialog 的根布局的 padding 实现 dialog 旁边的空间
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            // The null check skips all window sizing when the dialog has no window. The content is
            // still inflated and set below.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                View decorView = dialogWindow.getDecorView();
                // Side padding on the decor view, together with the MATCH_PARENT width, leaves a
                // gap on each side. For example, if dpToPx(28) returns 73.5, the int cast in the
                // field keeps 73 pixels per side.
                decorView.setPadding(padding, 0, padding, 0);
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(layoutParams);
            }

            // 填充布局
            View customView = LayoutInflater.from(context).inflate(R.layout.layout_custom_dialog, null);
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
                // Gravity.CENTER is 17, so it passes the check and is applied. A value of 0 is
                // skipped and the layout's alignment stays.
                if (gravity > 0) {
                    messageTv.setGravity(gravity);
                }
            }
            // With no confirmText, the button keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(confirmText)) {
                confirmTv.setText(confirmText);
            }
            // Unlike the confirm button, an empty cancelText hides the cancel button, which gives
            // a single-button dialog. Its click listener is still attached below.
            if (!TextUtils.isEmpty(cancelText)) {
                cancelTv.setText(cancelText);
            } else {
                cancelTv.setVisibility(View.GONE);
            }
            // Both lambdas capture the final dialog from this call, so each click acts on the
            // dialog built here.
            cancelTv.setOnClickListener(v -> Builder.this.onNegativeClick(dialog, v));
            confirmTv.setOnClickListener(v -> Builder.this.onPositiveClick(dialog, v));

            // 设置布局
            dialog.setContentView(customView);
            // Applied after the content view, using the cancelable field as it is when create()
            // runs.
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /**
         * 设置取消 Text
         */
        public Builder setCancelText(String cancelText) {
            // Each setter stores one field and returns this for chaining. Text, gravity and
            // cancelability are read only inside create(), so changing them afterwards does not
            // alter a dialog already built.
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
            // Unlike the text fields, this listener is looked up on each click, so replacing it
            // also affects dialogs already created by this builder.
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
