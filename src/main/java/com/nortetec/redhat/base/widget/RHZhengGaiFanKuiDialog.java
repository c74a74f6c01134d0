/*
 * Builds a non-cancelable dialog that collects a required text remark for a Task and submits it
 * through ApiManager.updateTaskState with state 1. The Builder keeps the context and the task
 * given to setTask. UpdateTaskCallback shows the loading indicator while the request runs and
 * hides it when a result arrives. On success, and on the failure path handled by
 * Utils.Companion.confirmTaskState, sendTaskRemark posts two SystemEvents on the default EventBus.
 */
package com.nortetec.redhat.base.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.eventbus.SystemEvent;
import com.nortetec.redhat.base.ui.BaseActivity;
import com.nortetec.redhat.data.Task;
import com.nortetec.redhat.network.ApiManager;
import com.nortetec.redhat.network.SingleDataCallback;
import com.nortetec.redhat.util.Utils;

import app.common.AppUtils;
import app.common.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class RHZhengGaiFanKuiDialog extends Dialog {

    public RHZhengGaiFanKuiDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;
        /**
         * Horizontal inset for the dialog window, converted from 28 dp to pixels when the Builder
         * is created; the int cast drops any fraction.
         */
        private final int padding = (int) ScreenUtils.dpToPx(28.0F);
        private Task task;

        public Builder(Context context) {
            this.context = context;
        }

        @SuppressLint("InflateParams")
        public RHZhengGaiFanKuiDialog create() {
            RHZhengGaiFanKuiDialog dialog = new RHZhengGaiFanKuiDialog(context, R.style.Dialog);
            Window window = dialog.getWindow();
            // getWindow can return null, and then sizing is skipped. Otherwise the decor view gets
            // left and right padding and the window spans the full width, so the visible dialog is
            // the screen width minus twice the padding.
            if (window != null) {
                View view = window.getDecorView();
                view.setPadding(padding, 0, padding, 0);

                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }

            // Inflated with a null parent because setContentView attaches it below, which is why
            // the InflateParams lint warning is suppressed.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_zheng_gai_fan_kui, null);
            EditText editText = view.findViewById(R.id.edit_content);
            TextView cancel = view.findViewById(R.id.cancel);
            TextView okButton = view.findViewById(R.id.ok);
            // Cancel only closes the dialog and hides the keyboard; no request is sent.
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                hideKeyboard(editText);
            });
            okButton.setOnClickListener(v -> {
                // The remark is trimmed, so input made only of spaces counts as empty: a prompt
                // toast is shown and the dialog stays open.
                String remark = editText.getText().toString().trim();
                if (TextUtils.isEmpty(remark)) {
                    showToast("请输入整改原因或内容");
                } else {
                    // The dialog is dismissed before the request starts, so the loading indicator
                    // and the result toast come from the callback and not from the dialog.
                    dialog.dismiss();
                    hideKeyboard(editText);
                    ApiManager.getInstance().updateTaskState(task.getTaskid(), task.getProjectid(), 1, new UpdateTaskCallback(remark));
                }
            });

            dialog.setContentView(view);
            dialog.setCancelable(false);
            return dialog;
        }

        private void showToast(String message) {
            AppUtils.showToast(context, message);
        }

        private void hideKeyboard(EditText editText) {
            AppUtils.hideKeyboard(context, editText);
        }

        /**
         * The loading UI appears only when the context is a BaseActivity; any other context gets
         * no indicator.
         */
        private void showLoading() {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showLoading();
            }
        }

        private void hideLoading() {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideLoading();
            }
        }

        /** 发送整改反馈后系统相关事件*/
        private void sendTaskRemark(String remark) {
            EventBus.getDefault().post(new SystemEvent(13));
            // The second event carries a new Task that holds only the task id, the project id and
            // the remark, not the builder's task object.
            Task task1 = new Task();
            task1.setTaskid(task.getTaskid());
            task1.setProjectid(task.getProjectid());
            task1.setRemark(remark);
            EventBus.getDefault().post(new SystemEvent(45, task1));
        }

        private class UpdateTaskCallback extends SingleDataCallback<Task> {

            private final String remark;

            private UpdateTaskCallback(String remark) {
                this.remark = remark;
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Task task) {
                hideLoading();
                showToast("操作成功");
                sendTaskRemark(remark);
            }

            @Override
            public void onFailed(String msg) {
                hideLoading();
                // The failure is handled only for a BaseActivity context. The message, state 1 and
                // the task go to confirmTaskState, and its callback posts the same events as the
                // success path. With any other context, nothing happens after the loading call.
                if (context instanceof BaseActivity) {
                    Utils.Companion.confirmTaskState((BaseActivity) context,
                            msg,
                            1,
                            task,
                            task -> sendTaskRemark(remark));
                }
            }
        }

        /**
         * The OK listener reads this field when the button is tapped, not when create runs, so
         * setting the task after create still takes effect.
         */
        public void setTask(Task task) {
            this.task = task;
        }
    }
}
