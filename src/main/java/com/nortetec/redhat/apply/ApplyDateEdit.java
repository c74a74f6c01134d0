package com.nortetec.redhat.apply;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.nortetec.redhat.R;
import com.nortetec.redhat.util.Utils;

import app.common.AppUtils;
import app.common.ScreenUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ApplyDateEdit extends FrameLayout {

    /**
     * Width given to each picker column: the screen width minus 56dp, split six ways. For a 1080
     * px screen where 56dp is 168 px, this is (1080 - 168) / 6 = 152 px.
     */
    private static final int NUMBER_PICKER_WIDTH =
            (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(56.0F)) / 6f);

    /**
     * Both dates are reformatted to the yyyy.MM.dd HH:mm text that initSelector and the OK button
     * later parse. When both are given, the listener receives them at once, before any view
     * exists. initView runs last because it reads title and the dates.
     */
    private void initLogic(Context context, String title, String startDateTime,
                           String endDateTime, OnTextPairSelectedListener listener) {
        this.title = title;
        this.listener = listener;
        if (!TextUtils.isEmpty(startDateTime)) {
            startDate = AppUtils.formatDateTime(startDateTime, "yyyy.MM.dd HH:mm");
        }
        if (!TextUtils.isEmpty(endDateTime)) {
            endDate = AppUtils.formatDateTime(endDateTime, "yyyy.MM.dd HH:mm");
        }

        if (!TextUtils.isEmpty(startDateTime) && !TextUtils.isEmpty(endDateTime)) {
            if (this.listener != null) {
                this.listener.onTextPairSelected(startDate, endDate);
            }
        }
        initView(context);
    }
    /**
     * The framework constructors skip initLogic, so title stays null and both dates stay empty
     * until the user picks them.
     */
    public ApplyDateEdit(Context context) {
        super(context);
        initView(context);
    }
    public ApplyDateEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ApplyDateEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ApplyDateEdit(Context context, String title, String startDatetime, String endDatetime,
                         OnTextPairSelectedListener listener) {
        super(context);
        initLogic(context, title, startDatetime, endDatetime, listener);
    }

    /**
     * Empty labels keep the defaults. The labels are set before initLogic because initView writes
     * them into the summary texts, and the OK toast also uses them.
     */
    public ApplyDateEdit(Context context, String title, String startDatetime, String endDatetime,
                         String preStartDate, String preEndDate, OnTextPairSelectedListener listener) {
        super(context);
        if (!TextUtils.isEmpty(preStartDate)) {
            this.preStartDate = preStartDate;
        }
        if (!TextUtils.isEmpty(preEndDate)) {
            this.preEndDate = preEndDate;
        }
        initLogic(context, title, startDatetime, endDatetime, listener);
    }

    private String title;

    private String startDate = "";
    private String endDate = "";

    private String preStartDate = "开始时间";
    private String preEndDate = "结束时间";

    private OnTextPairSelectedListener listener;

    @SuppressLint({"InflateParams", "SetTextI18n"})
    private void initView(Context context) {
        // Inflates into this view itself. Each summary line is a label, a full-width colon, then
        // the date, which is empty before a choice is made.
        View view = View.inflate(context, R.layout.layout_apply_date_edit, this);
        TextView startDateText = view.findViewById(R.id.start_date_text);
        TextView endDateText = view.findViewById(R.id.end_date_text);
        TextView titleView = view.findViewById(R.id.title);
        titleView.setText(title);

        startDateText.setText(preStartDate + "：" + startDate);
        endDateText.setText(preEndDate + "：" + endDate);

        // The overlay is built on the first tap only. Later taps show it again and call
        // initSelector to reset the tabs and pickers from the stored dates.
        view.findViewById(R.id.date_view).setOnClickListener(v -> {
            if (dateSelector == null) {
                // Inflated without a parent and later added full-screen to the hosting Activity's
                // window content, so the context must be an Activity for that cast.
                dateSelector = LayoutInflater.from(context).inflate(
                        R.layout.layout_apply_date_selector, null);
                startDateView = dateSelector.findViewById(R.id.start_date);
                endDateView = dateSelector.findViewById(R.id.end_date);
                datePicker = dateSelector.findViewById(R.id.date_picker);
                timePicker = dateSelector.findViewById(R.id.time_picker);
                timePicker.setIs24HourView(true);

                resizePicker(datePicker);
                resizePicker(timePicker);

                initSelector();
                // Stores the new time on whichever tab is active and rebuilds that tab's text with
                // its own date.
                timePicker.setOnTimeChangedListener((view1, hour, minute) -> {
                    if (type == 0) {
                        sHour = hour;
                        sMinute = minute;
                        startDateView.setText(formatDateText(sYear, sMonth, sDay, hour, minute));
                    } else {
                        eHour = hour;
                        eMinute = minute;
                        endDateView.setText(formatDateText(eYear, eMonth, eDay, hour, minute));
                    }
                });

                // Switching tabs sets type first, so the date and time callbacks fired by
                // updateDate and setHour write to the newly chosen side.
                startDateView.setOnClickListener(v12 -> {
                    type = 0;
                    endDateView.setBackgroundResource(R.drawable.bg_4);
                    v12.setBackgroundResource(R.drawable.bg_apply_date_selected);
                    datePicker.updateDate(sYear, sMonth, sDay);
                    // The minute is copied before setHour because setHour fires the time listener
                    // with the picker's current minute, which overwrites sMinute. setMinute then
                    // restores the copied value.
                    int minute = sMinute;
                    timePicker.setHour(sHour);
                    timePicker.setMinute(minute);
                });

                endDateView.setOnClickListener(v1 -> {
                    type = 1;
                    startDateView.setBackgroundResource(R.drawable.bg_4);
                    v1.setBackgroundResource(R.drawable.bg_apply_date_selected);
                    datePicker.updateDate(eYear, eMonth, eDay);
                    int minute = eMinute;
                    timePicker.setHour(eHour);
                    timePicker.setMinute(minute);
                });

                // An empty click handler makes the overlay consume taps, so they don't reach the
                // views underneath.
                dateSelector.setOnClickListener(v2 -> {
                });
                dateSelector.findViewById(R.id.cancel).setOnClickListener(v12 -> {
                    dateSelector.setVisibility(View.GONE);
                });
                // Parses both tab texts with the pattern formatDateText produces. Equal times
                // pass; a start after the end shows a toast and leaves the overlay open.
                dateSelector.findViewById(R.id.ok).setOnClickListener(v13 -> {
                    String startDate = startDateView.getText().toString();
                    String endDate = endDateView.getText().toString();
                    if (AppUtils.parseDate(startDate, "yyyy.MM.dd HH:mm").getTime()
                            > AppUtils.parseDate(endDate, "yyyy.MM.dd HH:mm").getTime()) {
                        AppUtils.showToast(context, preStartDate + "不能晚于" + preEndDate);
                        return;
                    }

                    this.startDate = startDate;
                    this.endDate = endDate;
                    startDateText.setText(preStartDate + "：" + ApplyDateEdit.this.startDate);
                    endDateText.setText(preEndDate + "：" + ApplyDateEdit.this.endDate);
                    dateSelector.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onTextPairSelected(ApplyDateEdit.this.startDate,
                                ApplyDateEdit.this.endDate);
                    }
                });
                ((Activity) context).getWindow().addContentView(dateSelector, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                dateSelector.setVisibility(View.VISIBLE);
                initSelector();
            }
        });
    }

    private View dateSelector;
    private TextView startDateView;
    private TextView endDateView;
    private DatePicker datePicker;
    private TimePicker timePicker;

    private int sYear;
    private int sMonth;
    private int sDay;
    private int sHour;
    private int sMinute;
    private int eYear;
    private int eMonth;
    private int eDay;
    private int eHour;
    private int eMinute;

    private int type;

    /**
     * Builds the yyyy.MM.dd HH:mm text the class later parses. Calendar months are 0-based, so
     * month 0 becomes 1 before padTwoDigits; the other parts are passed through unchanged.
     */
    private String formatDateText(int year, int month, int day, int hour, int minute) {
        return year + "." + Utils.instance.padTwoDigits(month+1) + "."
                + Utils.instance.padTwoDigits(day) + " "
                + Utils.instance.padTwoDigits(hour) + ":"
                + Utils.instance.padTwoDigits(minute);
    }

    /**
     * 初始化日期选择器
     */
    @SuppressLint("SetTextI18n")
    private void initSelector() {
        // The overlay always reopens on the start tab.
        type = 0;
        endDateView.setBackgroundResource(R.drawable.bg_4);
        startDateView.setBackgroundResource(R.drawable.bg_apply_date_selected);
        final Calendar calendar = Calendar.getInstance();
        // If either stored date is missing, both sides start at the current time and both strings
        // are set to it. The next opening then parses these values. The summary texts stay
        // unchanged until OK.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            sYear = calendar.get(Calendar.YEAR);
            eYear = sYear;
            sMonth = calendar.get(Calendar.MONTH);
            eMonth = sMonth;
            sDay = calendar.get(Calendar.DATE);
            eDay = sDay;
            sHour = calendar.get(Calendar.HOUR_OF_DAY);
            eHour = sHour;
            sMinute = calendar.get(Calendar.MINUTE);
            eMinute = sMinute;
            startDate = endDate = formatDateText(sYear, sMonth, sDay, sHour, sMinute);
        } else {
            // Each stored string is parsed and split into Calendar fields. The month stays
            // 0-based, as the pickers expect.
            calendar.setTime(AppUtils.parseDate(startDate, "yyyy.MM.dd HH:mm"));
            sYear = calendar.get(Calendar.YEAR);
            sMonth = calendar.get(Calendar.MONTH);
            sDay = calendar.get(Calendar.DATE);
            sHour = calendar.get(Calendar.HOUR_OF_DAY);
            sMinute = calendar.get(Calendar.MINUTE);
            calendar.setTime(AppUtils.parseDate(endDate, "yyyy.MM.dd HH:mm"));
            eYear = calendar.get(Calendar.YEAR);
            eMonth = calendar.get(Calendar.MONTH);
            eDay = calendar.get(Calendar.DATE);
            eHour = calendar.get(Calendar.HOUR_OF_DAY);
            eMinute = calendar.get(Calendar.MINUTE);
        }

        startDateView.setText(startDate);
        endDateView.setText(endDate);

        // Copied before setHour for the same reason as in the tab handlers: setHour reports the
        // picker's old minute.
        int minute = sMinute;
        timePicker.setHour(sHour);
        timePicker.setMinute(minute);
        // init positions the date picker and replaces its change listener on each opening. A
        // start-date change keeps sHour/sMinute, and an end-date change keeps eHour/eMinute.
        datePicker.init(sYear, sMonth, sDay, (view, year, monthOfYear, dayOfMonth) -> {
            if (type == 0) {
                sYear = year;
                sMonth = monthOfYear;
                sDay = dayOfMonth;
                startDateView.setText(formatDateText(year, monthOfYear, dayOfMonth, sHour, sMinute));
            } else {
                eYear = year;
                eMonth = monthOfYear;
                eDay = dayOfMonth;
                endDateView.setText(formatDateText(eYear, eMonth, eDay, eHour, eMinute));
            }
        });

    }

    /**
     * Collects NumberPicker children, descending only into LinearLayout children. When a nested
     * LinearLayout yields any pickers, that list is returned at once and pickers found earlier at
     * this level are dropped. A null group gives an empty list.
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {

        List<NumberPicker> npList = new ArrayList<>();

        if(null != viewGroup){
            for(int i = 0; i < viewGroup.getChildCount(); i++){
                View child = viewGroup.getChildAt(i);
                if(child instanceof NumberPicker){
                    npList.add((NumberPicker) child);
                }else if(child instanceof LinearLayout){
                    List<NumberPicker> result = findNumberPicker((ViewGroup)child);
                    if(result.size()>0){
                        return result;
                    }
                }
            }
        }
        return npList;
    }

    private void resizePicker(FrameLayout tp){
        List<NumberPicker> npList = findNumberPicker(tp);
        for(NumberPicker np:npList){
            resizeNumberPicker(np);
        }
    }

    /**
     * Replaces the layout params outright: fixed width, wrapped height and zero margins.
     */
    private void resizeNumberPicker(NumberPicker np){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(NUMBER_PICKER_WIDTH,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        np.setLayoutParams(params);
    }
}
