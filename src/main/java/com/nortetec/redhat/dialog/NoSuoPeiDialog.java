/*
 * Builds a full-width notice dialog that cannot be cancelled and whose single confirm button
 * dismisses it. All the work happens in Builder.create: it pads and sizes the window, inflates the
 * notice layout and wires the button before returning the dialog for the caller to show.
 */
package com.nortetec.redhat.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.nortetec.redhat.R;

import app.common.ScreenUtils;

public class NoSuoPeiDialog extends Dialog {

    public NoSuoPeiDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;
        /**
         * 28 dp converted to pixels once per Builder and truncated to an int; it is used as the
         * window's left and right padding.
         */
        private final int padding = (int) ScreenUtils.dpToPx(28.0F);

        public Builder(Context context) {
            this.context = context;
        }

        @SuppressLint("InflateParams")
        public NoSuoPeiDialog create() {
            NoSuoPeiDialog dialog = new NoSuoPeiDialog(context, R.style.Dialog);
            Window window = dialog.getWindow();
            // Skipped when getWindow returns null, so the dialog then keeps the size its style
            // gives it.
            if (window != null) {
                View view = window.getDecorView();
                view.setPadding(padding, 0, padding, 0);

                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }

            View view = LayoutInflater.from(context).inflate(R.layout.layout_no_suopei_dialog, null);
            view.findViewById(R.id.confirm).setOnClickListener(v -> dialog.dismiss());

            dialog.setContentView(view);
            // With cancel disabled, neither the back key nor a touch outside closes it, so the
            // confirm button is the only way out.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
