/*
 * Shows a titled field that holds one date and time, and lets the user change it in a full-window
 * overlay with a DatePicker and a 24-hour TimePicker. Every constructor ends in initView, which
 * inflates the field and wires the tap handler. The overlay is built on the first enabled tap,
 * added to the Activity window, and after that is only hidden and shown. Each time it opens,
 * initSelector loads the pickers from endDate. The picker listeners copy changes into the
 * year-to-minute fields, and OK turns those fields into endDate, the field text and a listener
 * call.
 */
package com.nortetec.redhat.apply;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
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
import java.util.Date;
import java.util.List;

public class ApplyDate3Edit extends FrameLayout {

    /**
     * Computed once, when the class loads, and shared by every wheel of both pickers: the screen
     * width less 56 dp, split six ways. For example, a 1080 px wide screen on which 56 dp is 168
     * px gives each wheel 152 px.
     */
    private static final int NUMBER_PICKER_WIDTH = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(56.0F)) / 6F);

    /**
     * Once set by initLogic, setDate, initSelector or OK, endDate holds text in the yyyy.MM.dd
     * HH:mm pattern. When it is empty the pickers start at the current time.
     */
    private String title, endDate = "";
    /**
     * isEnable is checked only when the field is tapped; required only controls whether the marker
     * view is visible.
     */
    private boolean isEnable = true, required = false;

    /**
     * Selection in progress, with a zero-based month as in Calendar. It is written by initSelector
     * and the picker listeners and read only by OK, so Cancel never changes endText.
     */
    private int year, month, day, hour, minute;
    private OnTextPairSelectedListener listener;
    /**
     * Overlay root, null until the first enabled tap. datePicker and timePicker are assigned at
     * the same moment, so initSelector can only run after that.
     */
    private View dateSelector;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private TextView endText;
    private TextView requiredText;

    public ApplyDate3Edit(Context context) {
        super(context);
        initView(context);
    }

    public ApplyDate3Edit(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttributes(context, attrs);
        initView(context);
    }

    public ApplyDate3Edit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);
        initView(context);
    }

    /**
     * initLogic stores title, endDate and listener before inflating, so the views show them from
     * the start.
     */
    public ApplyDate3Edit(Context context, String title, String endDate, OnTextPairSelectedListener listener) {
        super(context);
        initLogic(context, title, endDate, listener);
    }

    public ApplyDate3Edit(Context context, String title, String endDate,
                          boolean required, boolean isEnable, OnTextPairSelectedListener listener) {
        super(context);
        // required and isEnable are set before initLogic so that initView already shows or hides
        // the required marker to match.
        this.required = required;
        this.isEnable = isEnable;
        initLogic(context, title, endDate, listener);
    }


    /**
     * Depth-first search that descends only into LinearLayout children. As soon as a nested
     * LinearLayout yields any pickers, that list is returned, so pickers already collected at this
     * level and any later siblings are left out. A null group gives an empty list.
     */
    private List<NumberPicker> findNumberPicker(ViewGroup group) {
        List<NumberPicker> npList = new ArrayList<>();
        if (group == null) {
            return npList;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NumberPicker) {
                npList.add((NumberPicker) child);
            } else if (child instanceof LinearLayout) {
                List<NumberPicker> result = findNumberPicker((ViewGroup) child);
                if (result.size() > 0) {
                    return result;
                }
            }
        }
        return npList;
    }

    private String formatDateText(int year, int month, int day, int hour, int minute) {
        Utils.Companion utils = Utils.instance;
        // Calendar months start at 0, hence month + 1. The output follows the yyyy.MM.dd HH:mm
        // pattern that initSelector parses back.
        return year + "." + utils.padTwoDigits((month + 1))
                + "." + utils.padTwoDigits(day)
                + " " + utils.padTwoDigits(hour)
                + ":" + utils.padTwoDigits(minute);
    }

    @SuppressLint("CustomViewStyleable")
    private void getAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled after reading. When the attributes are absent, title stays
        // null and the flags keep their defaults.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditComponent);
        title = ta.getString(R.styleable.EditComponent_editTitle);
        isEnable = ta.getBoolean(R.styleable.EditComponent_editEnable, true);
        required = ta.getBoolean(R.styleable.EditComponent_editRequired, false);
        ta.recycle();
    }

    private void initLogic(Context context, String title, String endDate, OnTextPairSelectedListener listener) {
        this.title = title;
        this.listener = listener;
        // Normalises the incoming text to yyyy.MM.dd HH:mm; an empty or null value keeps the
        // field's empty default.
        if (!TextUtils.isEmpty(endDate)) {
            this.endDate = AppUtils.formatDateTime(endDate, "yyyy.MM.dd HH:mm");
        }
        // Reports the starting value at once, so the caller has it without any user action. The
        // first element of the pair is always empty for this single-date field.
        if (!TextUtils.isEmpty(endDate) && listener != null) {
            listener.onTextPairSelected("", this.endDate);
        }
        initView(context);
    }

    @SuppressLint("SetTextI18n")
    private void initSelector() {
        // With no stored date the calendar keeps the current time, so the pickers open at now.
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(endDate)) {
            Date date = AppUtils.parseDate(endDate, "yyyy.MM.dd HH:mm");
            calendar.setTime(date);
        }
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        // Rewrites endDate in the canonical pattern. When it was empty it now holds the current
        // time, while endText keeps its old text until OK is pressed.
        endDate = formatDateText(year, month, day, hour, minute);
        int endMinute = minute;
        timePicker.setHour(hour);
        timePicker.setMinute(endMinute);
        // The lambda parameters shadow the fields, so this. is needed to store the picked date.
        datePicker.init(year, month, day,
                (datePicker, year, monthOfYear, dayOfMonth) -> {
                    this.year = year;
                    this.month = monthOfYear;
                    this.day = dayOfMonth;
                });
    }

    @SuppressLint({"InflateParams", "SetTextI18n", "SimpleDateFormat"})
    private void initView(Context context) {
        // Inflating with this as the root attaches the layout directly to the FrameLayout.
        View view = inflate(context, R.layout.layout_apply_date_2_edit, this);
        endText = view.findViewById(R.id.date_text);
        TextView titleText = view.findViewById(R.id.title);
        requiredText = view.findViewById(R.id.required);
        titleText.setText(title);
        endText.setText(endDate);
        requiredText.setVisibility(required ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.date_view).setOnClickListener(view1 -> {
            if (!isEnable) {
                return;
            }

            // The first tap builds the overlay and wires its buttons. Later taps only show it and
            // call initSelector again, which reloads the pickers from endDate and drops any choice
            // left over from a cancel.
            if (dateSelector == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                dateSelector = inflater.inflate(R.layout.layout_apply_date_3_selector,
                        null);
                datePicker = dateSelector.findViewById(R.id.date_picker);
                timePicker = dateSelector.findViewById(R.id.time_picker);
                timePicker.setIs24HourView(true);
                resizePicker(datePicker);
                resizePicker(timePicker);

                initSelector();

                timePicker.setOnTimeChangedListener((view11, hour, minute) -> {
                    this.hour = hour;
                    this.minute = minute;
                });
                dateSelector.setOnClickListener(v -> {
                    // Swallow clicks so they do not reach the views behind the overlay
                });
                dateSelector.findViewById(R.id.cancel)
                        .setOnClickListener(v -> dateSelector.setVisibility(GONE));
                dateSelector.findViewById(R.id.ok)
                        .setOnClickListener(v -> {
                            dateSelector.setVisibility(GONE);
                            // The listener is called on every OK, even when the formatted value
                            // equals the previous one.
                            endDate = formatDateText(year, month, day, hour, minute);
                            endText.setText(endDate);
                            if (listener != null) {
                                listener.onTextPairSelected("", endDate);
                            }
                        });

                // context must be an Activity, or this cast throws. The overlay is added once,
                // fills the window in both dimensions, and is later only hidden or shown.
                Activity activity = (Activity) context;
                // The overlay spans the whole window, and the empty click handler above stops taps
                // from reaching the screen beneath it.
                activity.getWindow().addContentView(dateSelector, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                dateSelector.setVisibility(VISIBLE);
                initSelector();
            }
        });
    }

    private void resizeNumberPicker(NumberPicker np) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(NUMBER_PICKER_WIDTH, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        np.setLayoutParams(params);
    }

    /**
     * Gives every wheel that findNumberPicker returns for this DatePicker or TimePicker the fixed
     * NUMBER_PICKER_WIDTH, wrap-content height and zero margins.
     */
    private void resizePicker(FrameLayout tp) {
        List<NumberPicker> npList = findNumberPicker(tp);
        for (NumberPicker np : npList) {
            resizeNumberPicker(np);
        }
    }

    /**
     * Replaces the shown value without opening the overlay; the pickers pick it up the next time
     * initSelector runs. The listener is called only when the formatted text is not empty.
     */
    public void setDate(String endDate) {
        this.endDate = AppUtils.formatDateTime(endDate, "yyyy.MM.dd HH:mm");
        endText.setText(this.endDate);
        if (!TextUtils.isEmpty(this.endDate) && listener != null) {
            listener.onTextPairSelected("", this.endDate);
        }
    }

    /**
     * Takes effect on the next tap; an overlay already on screen stays usable.
     */
    public void setEnable(boolean enable) {
        this.isEnable = enable;
    }

    public void setOnDateChangedListener(OnTextPairSelectedListener listener) {
        this.listener = listener;
    }

    public void setRequired(boolean required) {
        // requiredText is set as soon as any constructor has finished, since every constructor
        // ends in initView.
        this.required = required;
        requiredText.setVisibility(required ? View.VISIBLE : View.GONE);
    }
}
