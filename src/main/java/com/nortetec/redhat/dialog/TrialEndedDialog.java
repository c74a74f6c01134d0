/*
 * Builds a non-cancelable dialog with an optional title, body text and main-button label. The main
 * button dismisses the dialog and opens the pay screen through Utils.Companion.openPayActivity,
 * while the cancel button only dismisses it. The setters just store values and return the Builder
 * for chaining. create reads them once, so later setter calls do not change a dialog that is
 * already built.
 */
package com.nortetec.redhat.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.util.Utils;

import app.common.ScreenUtils;

public class TrialEndedDialog extends Dialog {

    public TrialEndedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;
        private final int padding = (int) ScreenUtils.dpToPx(28.0F);
        /**
         * These values stay null unless a setter is called; a null or empty value leaves the text
         * from the layout in place.
         */
        private String title;
        private String content;
        private String buttonText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        @SuppressLint({"InflateParams", "SetTextI18n"})
        public TrialEndedDialog create() {
            TrialEndedDialog dialog = new TrialEndedDialog(context, R.style.Dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                View view = window.getDecorView();
                view.setPadding(padding, 0, padding, 0);

                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }

            View view = LayoutInflater.from(context).inflate(R.layout.layout_trial_ended_dialog, null);
            TextView xuFei = view.findViewById(R.id.xu_fei);
            TextView cancel = view.findViewById(R.id.cancel);
            // Each override applies only when it is non-empty; for example, setTitle("") keeps the
            // layout's own title.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = view.findViewById(R.id.title);
                titleView.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                TextView contentView = view.findViewById(R.id.content);
                contentView.setText(content);
            }
            if (!TextUtils.isEmpty(buttonText)) {
                xuFei.setText(buttonText);
            }
            // Dismisses first, then starts the pay screen with the builder's context.
            xuFei.setOnClickListener(v -> {
                dialog.dismiss();
                Utils.Companion.openPayActivity(context);
            });
            cancel.setOnClickListener(v -> dialog.dismiss());

            dialog.setContentView(view);
            // The back key and outside touches cannot close it, so only the two buttons can.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
