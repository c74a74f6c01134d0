/*
 * Draws three overlapping progress bars for a Task: a plan value computed by Utils, plus the
 * task's finishpercent and gongzhangpercent capped at 100. updateProgress posts its work to the
 * view's message queue, sorts the three values from largest to smallest, and hands them by index
 * to the children of progressView. Each child gets a width proportional to its value, and a
 * background and percentage label chosen by its type. The labels and the container are looked up
 * once in initView, which every constructor calls.
 */
package com.nortetec.redhat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortetec.redhat.R;
import com.nortetec.redhat.data.Task;
import com.nortetec.redhat.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  项目进度条------用于打卡界面
 */
public class TaskProgressBarOfDaka extends FrameLayout {

    /**
     * The three labels always show the real percentage, not the widened width that getShowPercent
     * gives the bars.
     */
    private TextView planProgress;
    private TextView banzuProgress;
    private TextView gongzhongProgress;
    private FrameLayout progressView;

    public TaskProgressBarOfDaka(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TaskProgressBarOfDaka(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TaskProgressBarOfDaka(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_task_progress_bar_of_daka, this);

        planProgress = view.findViewById(R.id.plan_progress);
        banzuProgress = view.findViewById(R.id.banzu_progress);
        gongzhongProgress = view.findViewById(R.id.gongzhang_progress);

        progressView = view.findViewById(R.id.progress_view);
    }

    @SuppressLint("SetTextI18n")
    public void updateProgress(Task task) {
        // Runs later on the UI thread so that progressView.getWidth() is read after layout. A
        // width read too early would be 0 and give every bar zero width.
        post(()-> {
            // Only the two task fields are capped at 100 here; the plan value is used as Utils
            // returns it.
            int planPercent = Utils.instance.calculateTaskProgressRounded(task);

            int banzuPercent = Math.min(task.getFinishpercent(), 100);

            int gongzhangPercent = Math.min(task.getGongzhangpercent(), 100);

            List<ProgressItem> progressList = new ArrayList<>();
            progressList.add(new ProgressItem(planPercent, ProgressType.PLAN));
            progressList.add(new ProgressItem(banzuPercent, ProgressType.BAN_ZU));
            progressList.add(new ProgressItem(gongzhangPercent, ProgressType.GONG_ZHANG));

            // Sorts in descending order, so the widest bar goes to the first child. FrameLayout
            // draws later children on top, so the narrower bars stay visible above the wider ones.
            Collections.sort(progressList, (item1, item2) -> item2.percent - item1.percent);

            int childCount = progressView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = progressView.getChildAt(i);

                ProgressItem item = progressList.get(i);

                int progressWidth = getShowPercent(item.percent);
                // Example: a value of 40 is shown as 46, and with a container 500 px wide the bar
                // is 46 / 100 × 500 = 230 px.
                int width = (int) ((progressWidth * 1.0F) / 100 * progressView.getWidth());
                FrameLayout.LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = width;
                    child.setLayoutParams(layoutParams);
                }

                // Colour and label follow the item's type, not the child's index, because the sort
                // can put any type on any child.
                switch (item.type) {
                    case PLAN:
                        child.setBackgroundResource(R.drawable.bg_green_5);
                        planProgress.setText(item.percent + "%");
                        break;
                    case BAN_ZU:
                        child.setBackgroundResource(R.drawable.bg_white_5);
                        banzuProgress.setText(item.percent + "%");
                        break;
                    case GONG_ZHANG:
                        child.setBackgroundResource(R.drawable.bg_yellow_5);
                        gongzhongProgress.setText(item.percent + "%");
                        break;
                }
            }
        });
    }

    /**
     * Keeps a value and its type together, so the type still finds its colour and label after
     * sorting.
     */
    public static class ProgressItem {
        public int percent;
        public ProgressType type;

        public ProgressItem(int percent, ProgressType type) {
            this.percent = percent;
            this.type = type;
        }
    }

    public enum ProgressType {
        PLAN,
        BAN_ZU,
        GONG_ZHANG
    }

    // 非零进度多显示6%，加上后达到100%则不加
    private int getShowPercent(int percent) {
        // Examples: 0 stays 0, 50 becomes 56, and 94 gives 100, which reaches the limit, so it
        // falls back to 94.
        if (percent > 0) {
            percent = percent + 6;
            if (percent >= 100) {
                percent = percent - 6;
            }
        }
        return percent;
    }
}
