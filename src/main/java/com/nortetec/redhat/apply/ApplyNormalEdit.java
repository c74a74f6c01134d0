/*
 * Builds a form row with a title, an optional required marker, an editable text field and a
 * hideable delete button. Constructors or XML attributes fill the fields first, and then initView
 * inflates the layout and copies those fields into the child views, so any field must be set
 * before initView runs. After that, the public setters update both the field and its view. Text
 * edits are reported to an OnTextSelectedListener and delete clicks to an OnDismissListener.
 */
package com.nortetec.redhat.apply;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.listener.SimpleTextChangedListener;

public class ApplyNormalEdit extends FrameLayout {
    /**
     * These are the values of the type attribute or the inputType argument. initView maps each one
     * to an Android input type, and any other number leaves the layout's own input type in place.
     */
    public static final int EDIT_TYPE_TEXT = 0;
    public static final int EDIT_TYPE_NUMBER = 1;
    public static final int EDIT_TYPE_NUMBER_DECIMAL = 2;

    private TextView titleView;
    private TextView requiredTextView;
    private EditText edit;
    private ImageView deleteView;

    //提示内容
    private String hint = "";
    //标题
    private String title = "";
    //内容
    private String content = "";
    //输入类别
    private int inputType = EDIT_TYPE_TEXT;
    //是否可用
    private boolean isEnable = true;
    //是否是必选
    private boolean required = false;
    //是否显示删除
    private boolean isShowDelete = false;



    private OnTextSelectedListener listener;
    private OnDismissListener listener2;


    /**
     * Keeps every default: empty title, hint and content, text input, enabled, not required and no
     * listeners.
     */
    public ApplyNormalEdit(Context context) {
        super(context);
        initView(context);
    }

    public ApplyNormalEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttributes(context, attrs);
        initView(context);
    }

    public ApplyNormalEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);
        initView(context);
    }

    /**
     * 只是单纯查看的，不是编辑
     */
    public ApplyNormalEdit(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
        // Disabling the field makes this row read-only. The hint stays empty and no listener is
        // set, so nothing reports changes.
        this.isEnable = false;
        initView(context);
    }

    /**
     * 只是单纯查看的，不是编辑
     */
    public ApplyNormalEdit(Context context, String title, String content,boolean required) {
        super(context);
        this.title = title;
        this.content = content;
        this.isEnable = false;
        this.required = required;
        initView(context);
    }


    /**
     * Editable constructor. The listener is stored before initView but only hears edits made after
     * construction.
     */
    public ApplyNormalEdit(Context context, String title, String content, String hint, int inputType, OnTextSelectedListener listener) {
        super(context);
        this.hint = hint;
        this.title = title;
        this.content = content;
        this.inputType = inputType;
        this.listener = listener;
        initView(context);
    }

    public ApplyNormalEdit(Context context, String title, String content, String hint, int inputType,boolean required, OnTextSelectedListener listener) {
        super(context);
        this.hint = hint;
        this.title = title;
        this.content = content;
        this.inputType = inputType;
        this.required = required;
        this.listener = listener;
        initView(context);
    }

    @SuppressLint("CustomViewStyleable")
    private void getAttributes(Context context, AttributeSet attrs) {
        // A missing string attribute replaces the "" default.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditComponent);
        title = array.getString(R.styleable.EditComponent_editTitle);
        hint = array.getString(R.styleable.EditComponent_placeHolder);
        content = array.getString(R.styleable.EditComponent_editContent);
        // An omitted type falls back to plain text, enable defaults to true and required defaults
        // to false.
        inputType = array.getInteger(R.styleable.EditComponent_type, EDIT_TYPE_TEXT);
        isEnable = array.getBoolean(R.styleable.EditComponent_editEnable, true);
        required = array.getBoolean(R.styleable.EditComponent_editRequired, false);
        array.recycle();
    }


    private void initView(Context context) {
        // Inflates into this FrameLayout itself, so the title, required marker, edit field and
        // delete icon become its children.
        final View rootView = inflate(context, R.layout.layout_apply_normal_edit, this);
        titleView = (TextView)rootView.findViewById(R.id.title);
        requiredTextView = (TextView)rootView.findViewById(R.id.required);
        edit = (EditText)rootView.findViewById(R.id.edit);
        deleteView = (ImageView)rootView.findViewById(R.id.delete);

        titleView.setText(title);
        edit.setHint(hint);
        // The string "0" is shown as an empty field so the hint appears instead, while values such
        // as "0.0" or "00" are shown as they are.
        edit.setText("0".equals(content) ? "" : content);
        edit.setEnabled(isEnable);
        requiredTextView.setVisibility(required ? VISIBLE : GONE);
        ((View) deleteView.getParent()).setVisibility(isShowDelete ? VISIBLE : GONE);
        // listener2 is read at click time, so a listener set later through
        // setOnDeleteClickedListener still receives clicks. The icon's container above stays
        // hidden after every constructor, since isShowDelete starts false.
        deleteView.setOnClickListener((view)->{
            if(listener2 != null){
                listener2.onDismiss();
            }
        });

        //输入类别
        switch(inputType) {
            case EDIT_TYPE_TEXT: {
                edit.setInputType(InputType.TYPE_CLASS_TEXT);
                // Lets plain text wrap over several lines; the number modes keep the layout's own
                // line setting.
                edit.setSingleLine(false);
                break;
            }
            case EDIT_TYPE_NUMBER: {
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            }
            case EDIT_TYPE_NUMBER_DECIMAL: {
                // Combines the number class with the decimal flag so a decimal point can be typed.
                edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            }
            default: { }
        }
        // Added after the initial setText and the input type (setting it sets the text again), so
        // the starting content does not reach the listener.
        // The field is read on each change, so a listener set later still gets calls.
        edit.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    // Reports the whole current text on every change; for example, typing "5"
                    // after "1" sends "15".
                    listener.onTextSelected(s.toString());
                }
            }
        });
    }

    /********************************外部可调用开始******************************************/
    public void setOnContentChangedListener(OnTextSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDeleteClickedListener(OnDismissListener listener) {
        this.listener2 = listener;
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    public void setContent(String content) {
        this.content = content;
        // Because the change watcher is already attached, this setText notifies the content
        // listener with the new text, or with "" when content is "0".
        edit.setText("0".equals(content) ? "" : content);
    }

    public void setEnable(boolean enable) {
        this.isEnable = enable;
        // Disabling blocks typing but keeps the current text and listeners.
        edit.setEnabled(enable);
    }

    public void setRequired(boolean required){
        this.required = required;
        // GONE removes the marker from the layout rather than leaving a blank gap.
        requiredTextView.setVisibility(required ? VISIBLE : GONE);
    }

    public void setHint(String hint) {
        this.hint = hint;
        edit.setHint(hint);
    }

    public void isShowDelete(boolean isShow) {
        // Stores the flag and toggles the delete icon's parent container, matching what initView
        // does at construction.
        isShowDelete = isShow;
        ((View) deleteView.getParent()).setVisibility(isShow ? VISIBLE : GONE);
    }
    /********************************外部可调用结束******************************************/
}
