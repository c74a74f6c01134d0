/*
 * Shows a titled field for a date range and lets the user pick the start and end dates in a
 * full-window overlay built around one shared DatePicker. The overlay is created on the first
 * enabled tap, added to the Activity window, and afterwards only hidden and shown. type decides
 * which end the picker edits: the start and end tabs switch it, and the picker callback writes
 * into either the s-prefixed or the e-prefixed fields and the matching tab text. OK reads the two
 * tab texts and refuses a start later than the end. Otherwise it commits both dates to the field
 * text and the listener.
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
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.util.Utils;

import app.listener.OnItemClickListener;

import app.common.AppUtils;

import java.util.Calendar;
import java.util.Date;

public class ApplyDate4Edit extends FrameLayout {

    /**
     * hint stays visible in dateView until a range is committed.
     */
    private String title, hint;
    /**
     * 0 means the picker edits the start date and 1 the end date; initSelector resets it to 0 each
     * time the overlay opens.
     */
    private int type;
    /**
     * Committed range as yyyy.MM.dd text. Both stay empty until updateDateText, OK or initSelector
     * sets them.
     */
    private String startDate = "", endDate = "";
    private boolean isEnable = true, required = false;
    private TextView dateView, requiredText;
    /**
     * Working copies of the two dates, with zero-based months. The tab handlers move the picker to
     * them, and the picker callback writes them back.
     */
    private int sYear, sMonth, sDay, eYear, eMonth, eDay;
    private OnTextPairSelectedListener listener;
    /**
     * Called with an empty string on each enabled tap, before the overlay is built or shown.
     */
    private OnItemClickListener<String> listener2;
    private View dateSelector;
    private TextView startDateView, endDateView;
    private DatePicker datePicker;

    public ApplyDate4Edit(Context context) {
        super(context);
        initView(context);
    }

    public ApplyDate4Edit(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttributes(context, attrs);
        initView(context);
    }

    public ApplyDate4Edit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);
        initView(context);
    }

    private String formatDateText(int year, int month, int day) {
        Utils.Companion utils = Utils.instance;
        // Calendar months start at 0, hence month + 1. The yyyy.MM.dd output is the pattern that
        // initSelector and OK parse back.
        return year + "." + utils.padTwoDigits((month + 1))
                + "." + utils.padTwoDigits(day);
    }

    @SuppressLint("CustomViewStyleable")
    private void getAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled after reading. title and hint stay null when their attributes
        // are absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditComponent);
        title = ta.getString(R.styleable.EditComponent_editTitle);
        hint = ta.getString(R.styleable.EditComponent_placeHolder);
        isEnable = ta.getBoolean(R.styleable.EditComponent_editEnable, true);
        required = ta.getBoolean(R.styleable.EditComponent_editRequired, false);
        ta.recycle();
    }

    @SuppressLint("SetTextI18n")
    private void initSelector() {
        // Each opening starts on the start tab: the start tab gets the highlighted background and
        // the end tab the plain one.
        type = 0;
        endDateView.setBackgroundResource(R.drawable.bg_4);
        startDateView.setBackgroundResource(R.drawable.bg_apply_date_selected);

        Calendar calendar = Calendar.getInstance();
        // Stored dates are reused only when both are present. If either is empty, both ends start
        // at today and startDate and endDate are overwritten with today's text. That text stays
        // even after a cancel, while dateView keeps its hint.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            calendar.setTime(AppUtils.parseDate(startDate, "yyyy.MM.dd"));
            sYear = calendar.get(Calendar.YEAR);
            sMonth = calendar.get(Calendar.MONTH);
            sDay = calendar.get(Calendar.DAY_OF_MONTH);

            calendar.setTime(AppUtils.parseDate(endDate, "yyyy.MM.dd"));
            eYear = calendar.get(Calendar.YEAR);
            eMonth = calendar.get(Calendar.MONTH);
            eDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            sYear = eYear = calendar.get(Calendar.YEAR);
            sMonth = eMonth = calendar.get(Calendar.MONTH);
            sDay = eDay = calendar.get(Calendar.DAY_OF_MONTH);
            startDate = endDate = formatDateText(sYear, sMonth, sDay);
        }
        startDateView.setText(startDate);
        endDateView.setText(endDate);
        // The picker opens on the start date. The callback routes each change by type, so while
        // type is 1 a change touches only the end fields and the end tab text.
        datePicker.init(sYear, sMonth, sDay,
                (datePicker, year, monthOfYear, dayOfMonth) -> {
                    if (type == 0) {
                        sYear = year;
                        sMonth = monthOfYear;
                        sDay = dayOfMonth;
                        startDateView.setText(formatDateText(sYear, sMonth, sDay));
                    } else {
                        eYear = year;
                        eMonth = monthOfYear;
                        eDay = dayOfMonth;
                        endDateView.setText(formatDateText(eYear, eMonth, eDay));
                    }
                });
    }

    @SuppressLint({"InflateParams", "SetTextI18n", "SimpleDateFormat"})
    private void initView(Context context) {
        View view = inflate(context, R.layout.layout_apply_date_4_edit, this);
        TextView titleText = view.findViewById(R.id.title);
        requiredText = view.findViewById(R.id.required);
        dateView = view.findViewById(R.id.start_end_date_text);
        titleText.setText(title);
        dateView.setHint(hint);
        requiredText.setVisibility(required ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.date_view).setOnClickListener(view1 -> {
            if (!isEnable) {
                return;
            }
            // listener2 also runs on later taps, when the overlay already exists.
            if (listener2 != null) {
                listener2.onItemClick("");
            }

            if (dateSelector == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                dateSelector = inflater.inflate(R.layout.layout_apply_date_4_selector,
                        null);
                startDateView = dateSelector.findViewById(R.id.start_date);
                endDateView = dateSelector.findViewById(R.id.end_date);
                datePicker = dateSelector.findViewById(R.id.date_picker);
                TextView selectorTitle = dateSelector.findViewById(R.id.selector_title);
                selectorTitle.setText(title);

                initSelector();
                // Switching tabs moves the shared picker to that end's stored values, so each end
                // keeps its own choice.
                startDateView.setOnClickListener(v -> {
                    type = 0;
                    endDateView.setBackgroundResource(R.drawable.bg_4);
                    v.setBackgroundResource(R.drawable.bg_apply_date_selected);
                    datePicker.updateDate(sYear, sMonth, sDay);
                });
                endDateView.setOnClickListener(v -> {
                    type = 1;
                    startDateView.setBackgroundResource(R.drawable.bg_4);
                    v.setBackgroundResource(R.drawable.bg_apply_date_selected);
                    datePicker.updateDate(eYear, eMonth, eDay);
                });
                dateSelector.setOnClickListener(v -> {
                    // Swallow clicks so they do not reach the views behind the overlay
                });
                dateSelector.findViewById(R.id.cancel)
                        .setOnClickListener(v -> dateSelector.setVisibility(GONE));

                dateSelector.findViewById(R.id.ok)
                        .setOnClickListener(v -> {
                            // The tab texts are parsed rather than the working fields; the two
                            // stay in step because the picker callback writes both.
                            String startDateText = startDateView.getText().toString();
                            String endDateText = endDateView.getText().toString();
                            Date startDate = AppUtils.parseDate(startDateText, "yyyy.MM.dd");
                            Date endDate = AppUtils.parseDate(endDateText, "yyyy.MM.dd");
                            // Equal dates pass. Only a start strictly after the end shows the
                            // toast and leaves the overlay open with nothing committed.
                            if (startDate.getTime() > endDate.getTime()) {
                                AppUtils.showToast(context, "开始时间不能晚于结束时间");
                            } else {
                                // this. is needed here because the local Date variables share the
                                // field names.
                                this.startDate = startDateText;
                                this.endDate = endDateText;
                                dateView.setText(this.startDate + " - " + this.endDate);
                                dateSelector.setVisibility(GONE);
                                if (listener != null) {
                                    listener.onTextPairSelected(this.startDate, this.endDate);
                                }
                            }
                        });

                // The context must be an Activity, or this cast throws. The overlay fills the
                // window, and the empty click handler stops taps from reaching the screen beneath
                // it.
                Activity activity = (Activity) context;
                activity.getWindow().addContentView(dateSelector, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                // Reopening reruns initSelector, which discards tab changes left over from a
                // cancel.
                dateSelector.setVisibility(VISIBLE);
                initSelector();
            }
        });
    }

    /**
     * Checked only on the next tap; an overlay already on screen stays usable.
     */
    public void setEnable(boolean enable) {
        this.isEnable = enable;
    }

    public void setOnDateChangedListener(OnTextPairSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickedListener(OnItemClickListener<String> listener) {
        this.listener2 = listener;
    }

    public void setRequired(boolean required) {
        this.required = required;
        // requiredText is set as soon as any constructor has finished, since every constructor
        // ends in initView.
        requiredText.setVisibility(required ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("SetTextI18n")
    public void updateDateText(String startDate, String endDate) {
        // Each non-empty argument is reformatted and stored on its own. dateView and the listener
        // are updated only when both arguments are non-empty. A single date is kept without any
        // notice, and the overlay reuses it only once the other date is set as well.
        if (!TextUtils.isEmpty(startDate)) {
            this.startDate = AppUtils.formatDateTime(startDate, "yyyy.MM.dd");
        }
        if (!TextUtils.isEmpty(endDate)) {
            this.endDate = AppUtils.formatDateTime(endDate, "yyyy.MM.dd");
        }
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            dateView.setText(this.startDate + " - " + this.endDate);
        }
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)
                && listener != null) {
            listener.onTextPairSelected(this.startDate, this.endDate);
        }
    }
}
