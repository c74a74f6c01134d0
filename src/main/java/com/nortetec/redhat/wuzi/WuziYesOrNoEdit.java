/*
 * Shows a titled no/yes toggle with a description field that is visible only while the answer is
 * no. result holds 0 for no, and any other value is styled as yes; choosing yes clears and hides
 * the description. Clicks are ignored unless canEdit is true, and each accepted click or text
 * change reports result and text to the YesOrNoTextListener. Values come only through the
 * seven-argument constructor; the others keep result 0, an empty title and editing off.
 */
package com.nortetec.redhat.wuzi;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.listener.SimpleTextChangedListener;

/*
 * 单选 + 输入文本（可选）(标题 + 是否选择 + 选择内容编辑(可选))
 *
 * @param title    主标题
 * @param result   选择结果(0: 否, 1: 是)
 * @param content  内容编辑
 * @param hint     默认提示
 * @param canEdit  是否可编辑
 *
 */

public class WuziYesOrNoEdit extends FrameLayout {

    private int result = 0;
    private String hint = "";
    private String title = "";
    private String content = "";

    private boolean canEdit = false;
    private YesOrNoTextListener listener;

    public WuziYesOrNoEdit(Context context) {
        super(context);
        initView(context);
    }

    public WuziYesOrNoEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WuziYesOrNoEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WuziYesOrNoEdit(Context context, String title, int result, String content, String hint, boolean canEdit, YesOrNoTextListener listener) {
        super(context);

        this.result = result;
        this.hint = hint;
        this.title = title;
        this.content = content;
        this.listener = listener;
        this.canEdit = canEdit;

        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_wuzi_yes_no_edit, this);
        TextView textView = view.findViewById(R.id.title);
        TextView noTV = view.findViewById(R.id.no);
        TextView yesTV = view.findViewById(R.id.yes);
        EditText descriptionEdit = view.findViewById(R.id.multiple_edit);

        textView.setText(title);
        descriptionEdit.setHint(hint);
        // The initial content is set before the text watcher is attached, so it is not reported to
        // the listener.
        descriptionEdit.setText(content);
        descriptionEdit.setEnabled(canEdit);

        // Reports each edit with the raw, untrimmed text, unlike the no click, together with the
        // current result.
        descriptionEdit.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null){
                    listener.onResultChanged(result, s.toString());
                }
            }
        });

        // Runs after the watcher is attached, so a starting result other than 0 erases content,
        // and that clearing can reach the listener during construction.
        updateYesOrNo(noTV, yesTV, descriptionEdit);
        noTV.setOnClickListener(v -> {
            if (canEdit){
                result = 0;
                updateYesOrNo(noTV, yesTV, descriptionEdit);
                if (listener != null){
                    // Reports the trimmed text left in the field, which is empty after a previous
                    // yes, since yes clears it.
                    listener.onResultChanged(result, descriptionEdit.getText().toString().trim());
                }
            }
        });
        // Choosing yes reports empty text; the setText("") inside updateYesOrNo may already have
        // reported it once through the watcher.
        yesTV.setOnClickListener(v -> {
            if (canEdit){
                result = 1;
                updateYesOrNo(noTV, yesTV, descriptionEdit);
                if (listener != null){
                    listener.onResultChanged(result, "");
                }
            }
        });
    }

    private void updateYesOrNo(TextView no, TextView yes, EditText description){
        // Only 0 counts as no; 1 and any other value take the yes styling below.
        if (result == 0){
            no.setTextColor(Color.parseColor("#FFFFFF"));
            yes.setTextColor(Color.parseColor("#8F92A1"));
            no.setBackgroundResource(R.drawable.bg_left_blue_4);
            yes.setBackgroundResource(R.drawable.bg_right_border_blue_4);
            description.setVisibility(VISIBLE);
        }else{
            no.setTextColor(Color.parseColor("#8F92A1"));
            yes.setTextColor(Color.parseColor("#FFFFFF"));
            no.setBackgroundResource(R.drawable.bg_left_border_blue_4);
            yes.setBackgroundResource(R.drawable.bg_right_blue_4);
            // Clearing before hiding means a later switch back to no starts with an empty
            // description.
            description.setText("");
            description.setVisibility(GONE);
        }
    }
}
