/*
 * Builds a non-cancelable dialog for choosing between an AI option and a manual option before
 * confirming. The Builder keeps the choice in selectedIndex: a manual tap sets it to 0, and an AI
 * tap sets it to 1 only when TimeUtils.getSplitMode() returns 1. Each tap swaps the two options'
 * background and text color. Confirm passes selectedIndex to the listener in place of a button
 * code, and cancel just dismisses. The split mode is read once in create() to show or hide the
 * open-AI entry, and again on every AI tap.
 */
package com.nortetec.redhat.base.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nortetec.redhat.R;

import app.common.ScreenUtils;

import com.nortetec.redhat.util.TimeUtils;

public class RHSplitTaskDialog extends Dialog {

    public RHSplitTaskDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        // context
        public final Context context;

        // 设置
        public final int padding = (int) ScreenUtils.dpToPx(28.0F);
        /**
         * Looked up when confirm is pressed. A null value makes confirm just dismiss, and the
         * choice is never reported.
         */
        public OnClickListener confirmListener;
        /**
         * This is builder state shared by every dialog this builder creates. create() does not
         * reset it, so a later dialog starts with the earlier choice. A value of 0 means manual
         * and 1 means AI.
         */
        public int selectedIndex = 0;

        // 有参构造
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 关闭弹窗
         *
         */
        public static void dismissDialog(RHSplitTaskDialog dialog, View view) {
            dialog.dismiss();
        }

        /**
         * 确认监听
         *
         */
        private void onConfirmClick(RHSplitTaskDialog dialog, View view) {
            if (confirmListener != null) {
                // The which argument carries selectedIndex (0 or 1) rather than a DialogInterface
                // button constant. The dialog stays open unless the listener dismisses it.
                confirmListener.onClick(dialog, selectedIndex);
            } else {
                dialog.dismiss();
            }
        }

        /**
         * 创建自定义 Dialog
         */
        @SuppressLint("InflateParams")
        public RHSplitTaskDialog create() {
            // 使用 Dialog 的根布局的 padding 实现 dialog 旁边的空间
            final RHSplitTaskDialog dialog = new RHSplitTaskDialog(context, R.style.Dialog);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                View decorView = dialogWindow.getDecorView();
                decorView.setPadding(padding, 0, padding, 0);
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(layoutParams);
            }

            // 填充布局
            View customView = LayoutInflater.from(context).inflate(R.layout.layout_rh_split_task_dialog, null);
            TextView aiTv = customView.findViewById(R.id.ai);
            TextView openAiTv = customView.findViewById(R.id.open_ai);
            TextView manualTv = customView.findViewById(R.id.manual);
            TextView confirmTv = customView.findViewById(R.id.confirm);
            TextView cancelTv = customView.findViewById(R.id.cancel);

            // 模式为 0 时显示开通 AI 入口
            if (TimeUtils.getSplitMode() == 0) {
                openAiTv.setVisibility(View.VISIBLE);
            } else {
                // Any mode other than 0 hides the entry. No click listener is attached to it in
                // this code.
                openAiTv.setVisibility(View.GONE);
            }

            // 设置 Dialog 内容信息
            aiTv.setOnClickListener(v -> Builder.this.highlightAi(aiTv, manualTv, v));
            manualTv.setOnClickListener(v -> Builder.this.highlightManual(aiTv, manualTv, v));
            // Cancel bypasses the listener, so the selection is simply dropped.
            cancelTv.setOnClickListener(v -> Builder.dismissDialog(dialog, v));
            confirmTv.setOnClickListener(v -> Builder.this.onConfirmClick(dialog, v));

            // 设置布局
            dialog.setContentView(customView);
            // Fixed to false, so the dialog closes only through its buttons.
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

        private void highlightAi(TextView ai, TextView manual, View view) {
            // In any mode other than 1, an AI tap changes nothing. selectedIndex and the highlight
            // stay as they were.
            if (TimeUtils.getSplitMode() == 1) {
                selectedIndex = 1;
                // The chosen option gets the bg_blue_4 background and the first text color. The
                // other option gets bg_4 and the second color, and highlightManual applies the
                // mirror image.
                ai.setBackgroundResource(R.drawable.bg_blue_4);
                ai.setTextColor(Color.parseColor("#FFFFFF"));
                manual.setBackgroundResource(R.drawable.bg_4);
                manual.setTextColor(Color.parseColor("#8F92A1"));
            }
        }

        private void highlightManual(TextView ai, TextView manual, View view) {
            // Works in every split mode. It resets the choice to 0 and moves the highlight onto
            // the manual view.
            selectedIndex = 0;
            ai.setBackgroundResource(R.drawable.bg_4);
            ai.setTextColor(Color.parseColor("#8F92A1"));
            manual.setBackgroundResource(R.drawable.bg_blue_4);
            manual.setTextColor(Color.parseColor("#FFFFFF"));
        }

    }

}
