/*
 * A full-size overlay for asking a question about one file. showDialog stores the file URL and
 * makes the view visible. The send button posts the trimmed question, the project id and a
 * one-entry file list to ApiManager.getAiFileResult. A successful reply is shown in the content
 * view and reveals the hint. The loading indicator is driven through the hosting BaseActivity.
 * hideDialog clears the answer, restores a fixed default question and hides the view.
 */
package com.nortetec.redhat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.AppUtils;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.ui.BaseActivity;
import com.nortetec.redhat.data.AiFileParams;
import com.nortetec.redhat.helper.PreferencesHelper;
import com.nortetec.redhat.network.ApiManager;
import com.nortetec.redhat.network.SingleDataCallback;

import java.util.ArrayList;
import java.util.List;

public class AIFileDialog extends FrameLayout {
    private TextView hint, content;
    private EditText question;
    private String fileUrl;
    /**
     * Read once in init from preferences, so a project switch after construction is not picked up
     * by this view.
     */
    private int projectId = 0;

    private Context context;

    public AIFileDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AIFileDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AIFileDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        projectId = PreferencesHelper.Companion.getInstance().getProjectId();
        View root = View.inflate(context, R.layout.layout_ai_file_dialog, this);
        View back = root.findViewById(R.id.background);
        View container = root.findViewById(R.id.container);
        hint = root.findViewById(R.id.hint);
        content = root.findViewById(R.id.content);
        question = (EditText) root.findViewById(R.id.edit_question);
        ImageView send = root.findViewById(R.id.send);

        // An empty click listener makes the container consume taps, so touches inside the dialog
        // do not reach the background's close handler.
        container.setOnClickListener(v -> {
        });

        // Tapping the dimmed area outside the container closes the dialog.
        back.setOnClickListener(v -> {
            hideKeyboard(question);
            hideDialog();
        });

        send.setOnClickListener(v -> {
            String text = question.getText().toString().trim();
            // A blank or whitespace-only question shows a toast and sends no request.
            if (TextUtils.isEmpty(text)) {
                showToast("请输入内容");
                return;
            }

            AiFileParams item = new AiFileParams();
            // fileUrl is whatever the last showDialog call passed. It stays null if showDialog was
            // never called.
            item.setFileurl(fileUrl);
            List<AiFileParams> files = new ArrayList<>();
            files.add(item);
            
            hideKeyboard(question);
            ApiManager apiManager = ApiManager.getInstance();
            apiManager.getAiFileResult(projectId, text, files, new SingleDataCallback<String>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onSuccess(String data) {
                    hideLoading();
                    // The server reply replaces any previous answer. hideDialog is what clears it.
                    content.setText(data);
                    hint.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailed(String message) {
                    hideLoading();
                    // On failure the previous answer and hint stay as they were.
                    showToast(message);
                }
            });
        });
    }

    private void hideKeyboard(EditText editText) {
        AppUtils.hideKeyboard(context, editText);
    }

    private void showLoading() {
        // The view must be hosted by a BaseActivity. Any other context makes this cast throw.
        BaseActivity activity = (BaseActivity) context;
        activity.showLoading();
    }

    private void hideLoading() {
        BaseActivity activity = (BaseActivity) context;
        activity.hideLoading();
    }

    private void showToast(String message) {
        AppUtils.showToast(context, message);
    }

    public void hideDialog() {
        hideKeyboard(question);
        content.setText("");
        hint.setVisibility(GONE);
        // The question field is reset to a fixed default prompt rather than emptied, so the next
        // send works without typing.
        question.setText("识别所有内容");
        setVisibility(GONE);
    }

    public void showDialog(String fileUrl) {
        // Only the URL and visibility change here. Text left from an earlier question stays until
        // hideDialog runs.
        this.fileUrl = fileUrl;
        setVisibility(VISIBLE);
    }
}
