/*
 * Builds a non-cancelable reminder dialog that states how many trial days remain, with the number
 * drawn in a highlight color. Its renew button dismisses the dialog and opens the pay screen
 * through Utils.Companion.openPayActivity; cancel only dismisses it. Everything is set up in
 * Builder.create.
 */
package com.nortetec.redhat.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.util.Utils;

import app.common.ScreenUtils;

import com.nortetec.redhat.util.TimeUtils;

public class TrialReminderDialog extends Dialog {

    public TrialReminderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;
        /**
         * Left and right window inset, 28 dp converted to whole pixels once per Builder.
         */
        private final int padding = (int) ScreenUtils.dpToPx(28.0F);

        public Builder(Context context) {
            this.context = context;
        }

        @SuppressLint({"InflateParams", "SetTextI18n"})
        public TrialReminderDialog create() {
            TrialReminderDialog dialog = new TrialReminderDialog(context, R.style.Dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                View view = window.getDecorView();
                view.setPadding(padding, 0, padding, 0);

                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }

            View view = LayoutInflater.from(context).inflate(R.layout.layout_trial_reminder_dialog, null);
            TextView cancel = view.findViewById(R.id.cancel);
            TextView content = view.findViewById(R.id.content);
            // The day count is read when create runs, so a dialog shown later still displays the
            // count from when it was built.
            int days = TimeUtils.getTrialDaysLeft();
            String text = "您的免费试用还剩 " + days + " 天到期，请您及时续费继续使用";
            SpannableString spannableString = new SpannableString(text);
            // The fixed text before the number contains no digits, so indexOf finds the number
            // itself. The prefix plus its space is 9 characters, so days = 3 gives start 9 and end
            // 10, and days = 12 gives start 9 and end 11.
            int start = text.indexOf(String.valueOf(days));
            int end = start + String.valueOf(days).length();
            // The end index is exclusive, so exactly the digits are colored and the text around
            // them keeps the layout's color.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E56862")),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(spannableString);
            cancel.setOnClickListener(v -> dialog.dismiss());
            view.findViewById(R.id.xu_fei).setOnClickListener(v -> {
                dialog.dismiss();
                Utils.Companion.openPayActivity(context);
            });

            dialog.setContentView(view);
            // Cancel is disabled, so the back key does not close the reminder; the user must tap
            // cancel or the renew button.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
