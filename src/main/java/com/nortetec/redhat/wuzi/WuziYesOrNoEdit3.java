/*
 * Shows a titled two-button choice whose labels and integer values can come from the
 * SelectComponent XML attributes, defaulting to no = 0 and yes = 1. The left button is highlighted
 * when result equals leftButtonValue and the right one otherwise; a click stores its button's
 * value and notifies the YesOrNoListener. The attribute constructors read attributes before
 * initView, which uses them, while the five-argument constructor sets title, result, canEdit and
 * listener and keeps the default buttons. Setters later change editing, listener, the required
 * marker and the selection.
 */
package com.nortetec.redhat.wuzi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nortetec.redhat.R;

/*
 * 单选 (标题 + 是否选择)
 *
 * @param title    主标题
 * @param result   选择结果(0: 否, 1: 是)
 * @param canEdit  是否可编辑
 *
 */

public class WuziYesOrNoEdit3 extends FrameLayout {

    /**
     * Compared only with leftButtonValue; any non-matching value, even one outside both button
     * values, highlights the right button.
     */
    private int result = 0;
    private int leftButtonValue = 0;
    private int rightButtonValue = 1;
    private String title = "";

    private String leftButtonText = "否";
    private String rightButtonText = "是";

    private boolean canEdit = false;
    /**
     * Drives the required marker's visibility; true unless the attribute or setRequired says
     * otherwise.
     */
    private boolean required = true;

    private YesOrNoListener listener;
    private TextView leftButton;
    private TextView rightButton;
    private TextView requiredText;

    public WuziYesOrNoEdit3(Context context) {
        super(context);
        initView(context);
    }

    public WuziYesOrNoEdit3(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before initView, which reads the title, labels, values and required flag set
        // here.
        getAttributes(context, attrs);
        initView(context);
    }

    @SuppressLint("CustomViewStyleable")
    private void getAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SelectComponent);

        title = attributes.getString(R.styleable.SelectComponent_selectTitle);
        // Without the title attribute, title becomes null rather than the field's empty default.
        required = attributes.getBoolean(R.styleable.SelectComponent_selectRequired, true);

        // getString returns null for an absent attribute, so the "否" and "是" defaults are kept then.
        if (attributes.hasValue(R.styleable.SelectComponent_leftButtonText))
            leftButtonText = attributes.getString(R.styleable.SelectComponent_leftButtonText);
        if (attributes.hasValue(R.styleable.SelectComponent_rightButtonText))
            rightButtonText = attributes.getString(R.styleable.SelectComponent_rightButtonText);
        // An absent value attribute keeps the same 0 and 1 as the field defaults.
        leftButtonValue = attributes.getInteger(R.styleable.SelectComponent_leftButtonValue, 0);
        rightButtonValue = attributes.getInteger(R.styleable.SelectComponent_rightButtonValue, 1);

        // The TypedArray must be recycled once read and not used afterwards.
        attributes.recycle();
    }

    public WuziYesOrNoEdit3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);
        initView(context);
    }

    /**
     * Reads no attributes, so labels, values and required keep their defaults.
     */
    public WuziYesOrNoEdit3(Context context, String title, int result, boolean canEdit, YesOrNoListener listener) {
        super(context);

        this.title = title;
        this.result = result;
        this.canEdit = canEdit;
        this.listener = listener;

        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_wuzi_yes_no_edit_3, this);

        TextView titleView = view.findViewById(R.id.title);
        leftButton = view.findViewById(R.id.no);
        rightButton = view.findViewById(R.id.yes);
        requiredText = view.findViewById(R.id.required);

        titleView.setText(title);
        leftButton.setText(leftButtonText);
        rightButton.setText(rightButtonText);

        // Styles the buttons for the starting result; it needs the button fields found just above.
        updateSelectButton();
        requiredText.setVisibility(required ? VISIBLE : GONE);

        // canEdit is read at click time, so setCanEdit affects later clicks. Example: an XML-built
        // instance starts with canEdit false and ignores clicks until setCanEdit(true).
        leftButton.setOnClickListener(v -> {
            if (canEdit){
                result = leftButtonValue;
                updateSelectButton();
                if (listener != null){
                    listener.onResultChanged(result);
                }
            }
        });
        rightButton.setOnClickListener(v -> {
            if (canEdit){
                result = rightButtonValue;
                updateSelectButton();
                if (listener != null){
                    listener.onResultChanged(result);
                }
            }
        });
    }

    private void updateSelectButton(){
        // If both buttons share a value, the left one always wins. Example: values 2 and 5 with
        // result 3 highlight the right button.
        if (result == leftButtonValue){
            leftButton.setTextColor(Color.parseColor("#FFFFFF"));
            rightButton.setTextColor(Color.parseColor("#8F92A1"));
            leftButton.setBackgroundResource(R.drawable.bg_left_blue_4);
            rightButton.setBackgroundResource(R.drawable.bg_right_border_blue_4);
        }else{
            leftButton.setTextColor(Color.parseColor("#8F92A1"));
            rightButton.setTextColor(Color.parseColor("#FFFFFF"));
            leftButton.setBackgroundResource(R.drawable.bg_left_border_blue_4);
            rightButton.setBackgroundResource(R.drawable.bg_right_blue_4);
        }
    }

    public void setCanEdit(boolean canEdit){
        this.canEdit = canEdit;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnYesOrNoChangedListener3(YesOrNoListener yesOrNoChangedListener) {
        this.listener = yesOrNoChangedListener;
    }

    public void setRequired(boolean required){
        this.required = required;
        requiredText.setVisibility(required ? VISIBLE : GONE);
    }

    /**
     * Restyles the buttons without notifying the listener.
     */
    public void setResult(int result){
        this.result = result;
        updateSelectButton();
    }
}
