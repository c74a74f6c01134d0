/*
 * Shows a titled three-way choice: no (0), yes (1) and not needed (-1). Each accepted click stores
 * its value, restyles all three buttons and passes the value to the YesOrNoListener; clicks do
 * nothing unless canEdit is true. Only the five-argument constructor sets title, result, canEdit
 * and listener, and there are no setters, so XML-built instances show result 0 and ignore clicks.
 */
package com.nortetec.redhat.wuzi;

import android.content.Context;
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
 * @param result   选择结果(-1: 无需，0: 否, 1: 是)
 * @param canEdit  是否可编辑
 *
 */

public class WuziYesOrNoEdit4 extends FrameLayout {

    /**
     * Any value other than 0 or 1 is styled as not needed.
     */
    private int result = 0;
    private String title = "";
    private boolean canEdit = false;

    private YesOrNoListener listener;

    public WuziYesOrNoEdit4(Context context) {
        super(context);
        initView(context);
    }

    public WuziYesOrNoEdit4(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WuziYesOrNoEdit4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WuziYesOrNoEdit4(Context context, String title, int result, boolean canEdit, YesOrNoListener listener) {
        super(context);

        this.title = title;
        this.result = result;
        this.canEdit = canEdit;
        this.listener = listener;

        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_wuzi_yes_no_edit_4, this);
        TextView titleView = view.findViewById(R.id.title);
        TextView noTV = view.findViewById(R.id.no);
        TextView yesTV = view.findViewById(R.id.yes);
        TextView notNeedTV = view.findViewById(R.id.not_need);

        titleView.setText(title);

        // Runs after the three buttons are looked up, giving the starting result its styling.
        updateYesOrNo(noTV, yesTV, notNeedTV);
        noTV.setOnClickListener(v -> {
            if (canEdit){
                result = 0;
                updateYesOrNo(noTV, yesTV, notNeedTV);
                if (listener != null){
                    listener.onResultChanged(result);
                }
            }
        });
        yesTV.setOnClickListener(v -> {
            if (canEdit){
                result = 1;
                updateYesOrNo(noTV, yesTV, notNeedTV);
                if (listener != null){
                    listener.onResultChanged(result);
                }
            }
        });
        // Not needed reports -1 rather than 0, so listeners must handle three values.
        notNeedTV.setOnClickListener(v -> {
            if (canEdit){
                result = -1;
                updateYesOrNo(noTV, yesTV, notNeedTV);
                if (listener != null){
                    listener.onResultChanged(result);
                }
            }
        });
    }

    private void updateYesOrNo(TextView no, TextView yes, TextView notNeed){
        // The selected button gets white text and a filled background, the others grey text; the
        // middle yes button only switches between bordered and filled styles.
        if (result == 0){
            no.setTextColor(Color.parseColor("#FFFFFF"));
            yes.setTextColor(Color.parseColor("#8F92A1"));
            notNeed.setTextColor(Color.parseColor("#8F92A1"));
            no.setBackgroundResource(R.drawable.bg_left_blue_4);
            yes.setBackgroundResource(R.drawable.bg_border_blue);
            // Resource 0 removes the background entirely, so the unselected outer button opposite
            // the choice shows no border.
            notNeed.setBackgroundResource(0);
        }else if (result == 1){
            no.setTextColor(Color.parseColor("#8F92A1"));
            yes.setTextColor(Color.parseColor("#FFFFFF"));
            notNeed.setTextColor(Color.parseColor("#8F92A1"));
            no.setBackgroundResource(R.drawable.bg_left_border_blue_4);
            yes.setBackgroundResource(R.drawable.bg_blue);
            notNeed.setBackgroundResource(R.drawable.bg_right_border_blue_4);
        }else{
            no.setTextColor(Color.parseColor("#8F92A1"));
            yes.setTextColor(Color.parseColor("#8F92A1"));
            notNeed.setTextColor(Color.parseColor("#FFFFFF"));
            no.setBackgroundResource(0);
            yes.setBackgroundResource(R.drawable.bg_border_blue);
            notNeed.setBackgroundResource(R.drawable.bg_right_blue_4);
        }
    }
}
