/*
 * A labelled input field whose content is reported back on every edit. editType chooses both how
 * the initial content is shown and which keyboard input type is set. The values come only from the
 * five-argument constructor; the other constructors use an empty title, empty content and plain
 * text input.
 */
package com.nortetec.redhat.apply;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.listener.SimpleTextChangedListener;
import com.nortetec.redhat.util.Utils;

import app.common.AppUtils;

/**
 * 自定义文本领域的view
 * 1个标题+1个文本填写
 */
public class ApplyCustomEdit extends FrameLayout {

    // 0：文字编辑，1：数字编辑，2：小数编辑
    public static final int EDIT_TYPE_TEXT = 0;
    public static final int EDIT_TYPE_NUMBER = 1;
    public static final int EDIT_TYPE_NUMBER_DECIMAL = 2;

    /**
     * Takes one of the EDIT_TYPE constants; any other value shows the content as text and leaves
     * the layout's input type unchanged.
     */
    private int editType = 0;

    private String title = "";
    private String content = "";

    private OnTextSelectedListener listener;

    private void initView(Context context) {
        View view = inflate(context, R.layout.layout_apply_custom_edit, this);
        TextView titleView = view.findViewById(R.id.title);
        EditText edit = view.findViewById(R.id.custom_edit);
        titleView.setText(title);
        edit.setHint("请输入" + title);
        if (editType == EDIT_TYPE_NUMBER || editType == EDIT_TYPE_NUMBER_DECIMAL) {
            // For numeric types, the content is parsed and reformatted. A parsed value of -1 is
            // shown as 0, so content that really is "-1" also appears as 0.
            double s = Utils.instance.parseDoubleOrDefault(content);
            edit.setText(AppUtils.formatDouble(s == -1 ? 0 : s));
        } else {
            edit.setText(content);
        }
        // The watcher is added after the initial setText, so filling in the starting content does
        // not notify the listener; only later edits do, each time with the full current text.
        edit.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextSelected(s.toString());
                }
            }
        });

        // Text input is switched to multi-line. The decimal type adds the decimal flag to the
        // number class, so a decimal point can be typed.
        switch (editType) {
            case EDIT_TYPE_TEXT:
                edit.setInputType(InputType.TYPE_CLASS_TEXT);
                edit.setSingleLine(false);
                break;
            case EDIT_TYPE_NUMBER:
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case EDIT_TYPE_NUMBER_DECIMAL:
                edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
        }
    }

    public ApplyCustomEdit(Context context, String title, String content, int editType, OnTextSelectedListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.editType = editType;
        this.listener = listener;

        initView(context);
    }

    public ApplyCustomEdit(Context context) {
        super(context);

        initView(context);
    }

    public ApplyCustomEdit(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ApplyCustomEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }
}
