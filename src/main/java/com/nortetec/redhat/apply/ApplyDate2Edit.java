/*
 * A labelled date field that shows a date as "yyyy.MM.dd" and opens a DatePickerDialog when
 * tapped. initView seeds year, month and day from the current date text, or from today when it is
 * empty, and each pick stores the new values so the next dialog opens on them. The listener
 * receives an empty first value and the formatted date, both when the constructor gets a starting
 * date and after each pick.
 */
package com.nortetec.redhat.apply;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.util.Utils;

import app.common.AppUtils;

import java.util.Calendar;

/**
 * 日期领域的view
 * 1个标题+1个日期填写
 */
public class ApplyDate2Edit extends FrameLayout {

    private String title;
    private boolean required = false;// 是否显示必填标记

    /**
     * Hold the dialog's starting date. month is zero-based, following Calendar and DatePicker.
     */
    private int year, month, day;
    private String date = "";

    private OnTextPairSelectedListener listener;

    @SuppressLint("CustomViewStyleable")
    private void getAttributes(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.EditComponent);

        title = mTypedArray.getString(R.styleable.EditComponent_editTitle);
        required = mTypedArray.getBoolean(R.styleable.EditComponent_editRequired, false);

        mTypedArray.recycle();
    }

    @SuppressLint({"InflateParams", "SetTextI18n", "SimpleDateFormat"})
    private void initView(Context context) {
        View view = inflate(context, R.layout.layout_apply_date_2_edit, this);

        TextView titleView = view.findViewById(R.id.title);
        TextView dateView = view.findViewById(R.id.date_text);
        TextView requiredView = view.findViewById(R.id.required);

        titleView.setText(title);
        dateView.setText(date);
        requiredView.setVisibility(required ? View.VISIBLE : View.GONE);

        Calendar ca = Calendar.getInstance();
        // The text is parsed with the same pattern the constructor used to format it, so a
        // starting date always passes through "yyyy.MM.dd" in both directions.
        if (!TextUtils.isEmpty(date)) {
            ca.setTime(AppUtils.parseDate(date, "yyyy.MM.dd"));
        }
        year = ca.get(Calendar.YEAR);
        month = ca.get(Calendar.MONTH);
        day = ca.get(Calendar.DAY_OF_MONTH);

        View date_view = view.findViewById(R.id.date_view);
        date_view.setOnClickListener(v -> {
            // A new dialog is built on each tap from the stored fields, so it always opens on the
            // last picked date.
            DatePickerDialog dialog = new DatePickerDialog(context, (DatePicker picker, int year1, int monthOfYear, int dayOfMonth) -> {
                ApplyDate2Edit.this.year = year1;
                month = monthOfYear;
                day = dayOfMonth;
                // 更新TextView控件显示的日期
                dateView.setText(formatDateText(year1, monthOfYear, dayOfMonth));
                if (listener != null) {
                    listener.onTextPairSelected("", dateView.getText().toString());
                }
            }, year, month, day);
            dialog.show();
        });
    }

    /**
     * Adds 1 because the picker's month is zero-based, so January (0) is written as month 1. Both
     * the month and the day go through Utils.instance.padTwoDigits.
     */
    private String formatDateText(int year, int month, int date) {
        return year + "." +
                Utils.instance.padTwoDigits(month + 1) + "." +
                Utils.instance.padTwoDigits(date);
    }

    public void setOnDateChangedListener(OnTextPairSelectedListener listener) {
        this.listener = listener;
    }

    public ApplyDate2Edit(Context context, String title, String date, OnTextPairSelectedListener listener) {
        super(context);

        this.title = title;
        this.listener = listener;

        // A non-empty starting date is formatted and sent to the listener right away, before any
        // views exist. An empty or null date sends nothing and leaves the field blank.
        if (!TextUtils.isEmpty(date)) {
            this.date = AppUtils.formatDateTime(date, "yyyy.MM.dd");
            if (listener != null) {
                listener.onTextPairSelected("", this.date);
            }
        }

        initView(context);
    }

    public ApplyDate2Edit(Context context) {
        super(context);

        initView(context);
    }

    public ApplyDate2Edit(Context context, AttributeSet attrs) {
        super(context, attrs);

        getAttributes(context, attrs);
        initView(context);
    }

    public ApplyDate2Edit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getAttributes(context, attrs);
        initView(context);
    }
}
