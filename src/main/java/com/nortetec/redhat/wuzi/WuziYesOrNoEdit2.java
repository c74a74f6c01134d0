/*
 * Shows a no/yes toggle whose yes answer reveals two text fields, read as a number and a name.
 * Choosing no clears both fields and hides them; choosing yes shows them again, empty after any
 * earlier no. Every accepted click and every edit in either field reports result and both trimmed
 * texts to the YesOrNoDetailListener. Unlike the sibling toggles canEdit starts true, but only the
 * six-argument constructor supplies values and a listener.
 */
package com.nortetec.redhat.wuzi;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.listener.SimpleTextChangedListener;

/*
 * 单选 + 输入多项文本（可选）(标题 + 是否选择 + 选择一项内容编辑 + 选择二项内容编辑)
 *
 * @param result   选择结果(0: 否, 1: 是)
 * @param value1   内容一
 * @param value2   内容二
 * @param canEdit  是否可编辑
 *
 */

public class WuziYesOrNoEdit2 extends FrameLayout {

    private int result = 0;
    private String value1 = "";
    private String value2 = "";

    /**
     * Starts true, so instances built from XML accept clicks, though they have no listener to
     * report to.
     */
    private boolean canEdit = true;
    private YesOrNoDetailListener listener;

    public WuziYesOrNoEdit2(Context context) {
        super(context);
        initView(context);
    }

    public WuziYesOrNoEdit2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WuziYesOrNoEdit2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WuziYesOrNoEdit2(Context context, int result, String value1, String value2, boolean canEdit, YesOrNoDetailListener listener) {
        super(context);

        this.result = result;
        this.value1 = value1;
        this.value2 = value2;
        this.canEdit = canEdit;
        this.listener = listener;

        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_wuzi_yes_no_edit_2, this);

        TextView noTV = view.findViewById(R.id.no);
        TextView yesTV = view.findViewById(R.id.yes);

        EditText numberEdit = view.findViewById(R.id.edit_number);
        EditText nameEdit = view.findViewById(R.id.edit_name);
        LinearLayout contentView = view.findViewById(R.id.content_view);

        // Each initial value is set before its field's watcher is attached, so it is not reported.
        numberEdit.setText(value1);
        numberEdit.setEnabled(canEdit);
        // Both watchers send the same triple whichever field changed, so the listener always sees
        // both current texts.
        numberEdit.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null){
                    listener.onResultChanged(result, numberEdit.getText().toString().trim(), nameEdit.getText().toString().trim());
                }
            }
        });

        nameEdit.setText(value2);
        nameEdit.setEnabled(canEdit);
        nameEdit.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null){
                    listener.onResultChanged(result, numberEdit.getText().toString().trim(), nameEdit.getText().toString().trim());
                }
            }
        });

        // With a starting result of 0 this clears value1 and value2 right away, after the watchers
        // exist, so the listener can hear result 0 during construction.
        updateYesOrNo(noTV, yesTV, contentView, numberEdit, nameEdit);
        noTV.setOnClickListener(v -> {
            if (canEdit){
                result = 0;
                contentView.setVisibility(GONE);
                updateYesOrNo(noTV, yesTV, contentView, numberEdit, nameEdit);
                if (listener != null){
                    // Both texts are sent empty, matching the fields just cleared by
                    // updateYesOrNo, whose setText calls already went through the watchers.
                    listener.onResultChanged(result, "", "");
                }
            }
        });
        yesTV.setOnClickListener(v -> {
            if (canEdit){
                result = 1;
                contentView.setVisibility(VISIBLE);
                updateYesOrNo(noTV, yesTV, contentView, numberEdit, nameEdit);
                if (listener != null){
                    // Reports whatever the fields hold, which is empty if no was chosen at any
                    // point before.
                    listener.onResultChanged(result, numberEdit.getText().toString().trim(), nameEdit.getText().toString().trim());
                }
            }
        });
    }

    private void updateYesOrNo(TextView no, TextView yes, LinearLayout content, EditText editNumber, EditText editName){
        // Only 0 counts as no; any other result keeps the fields and shows them.
        if (result == 0){
            no.setTextColor(Color.parseColor("#FFFFFF"));
            yes.setTextColor(Color.parseColor("#8F92A1"));
            no.setBackgroundResource(R.drawable.bg_left_blue_4);
            yes.setBackgroundResource(R.drawable.bg_right_border_blue_4);

            // editName is cleared before editNumber, so the first watcher call reports an empty
            // name while the number still holds its text.
            editName.setText("");
            editNumber.setText("");
            content.setVisibility(GONE);
        }else{
            no.setTextColor(Color.parseColor("#8F92A1"));
            yes.setTextColor(Color.parseColor("#FFFFFF"));
            no.setBackgroundResource(R.drawable.bg_left_border_blue_4);
            yes.setBackgroundResource(R.drawable.bg_right_blue_4);
            content.setVisibility(VISIBLE);
        }
    }
}
