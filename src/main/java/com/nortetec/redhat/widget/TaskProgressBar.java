/*
 * Shows a task's PLAN, BAN_ZU and GONG_ZHANG progress as overlapping bars inside progressView,
 * each with a percentage label. updateProgress sorts the three values largest first and gives them
 * to progressView's children in order, so the widest bar lies beneath the narrower ones drawn
 * after it. ProgressEntry carries each value with its type through the sort.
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

public class TaskProgressBar extends FrameLayout {

    private TextView planProgress;
    private TextView banzuProgress;
    private TextView gongzhongProgress;
    private FrameLayout progressView;

    public TaskProgressBar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TaskProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TaskProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_task_progress_bar, this);
        planProgress = view.findViewById(R.id.plan_progress);
        banzuProgress = view.findViewById(R.id.banzu_progress);
        gongzhongProgress = view.findViewById(R.id.gongzhang_progress);
        progressView = view.findViewById(R.id.progress_view);
    }

    /**
     * Adds 6 points to a positive percent unless the result reaches 100: 0 stays 0, 50 gives 56,
     * 93 gives 99, and 94 stays 94. Only bar widths use this; labels show the real value.
     */
    private int getShowPercent(int percent) {
        int showPercent = percent;
        if (percent > 0) {
            showPercent += 6;
            if (showPercent >= 100) {
                showPercent -= 6;
            }
        }
        return showPercent;
    }

    @SuppressLint("SetTextI18n")
    public void updateProgress(Task task) {
        // The whole update is posted to the UI thread's queue, so getWidth() below is read when
        // the message runs, not during this call.
        post(() -> {
            // 规划进度
            int planPercent = Utils.instance.calculateTaskProgressRounded(task);

            // 班组进度
            int finishPercent = task.getFinishpercent();
            // BAN_ZU and GONG_ZHANG values are capped at 100. The plan value is used as returned,
            // so 120 gives a 120% label and a bar 1.2 times the track.
            finishPercent = Math.min(finishPercent, 100);

            // 工长进度
            int gzPercent = task.getGongzhangpercent();
            gzPercent = Math.min(gzPercent, 100);

            List<ProgressEntry> list = new ArrayList<>();
            list.add(new ProgressEntry(planPercent, ProgressType.PLAN));
            list.add(new ProgressEntry(finishPercent, ProgressType.BAN_ZU));
            list.add(new ProgressEntry(gzPercent, ProgressType.GONG_ZHANG));

            // 按大小排序
            Collections.sort(list, (o1, o2) -> o2.percent - o1.percent);

            // The sort is stable, so ties keep PLAN, BAN_ZU, GONG_ZHANG order. progressView must
            // hold at most three children, or list.get fails.
            int childCount =  progressView.getChildCount();
            for (int j = 0; j < childCount; j++) {
                View progress = progressView.getChildAt(j);
                ProgressEntry entry = list.get(j);
                int showPercent = getShowPercent(entry.percent);
                // Width is a share of the track: a 50% value shows as 56, so on a 300px track the
                // bar is 168px.
                int width = (int) (showPercent * 1.0f / 100 * progressView.getWidth());
                LayoutParams params = (LayoutParams) progress.getLayoutParams();
                if (params != null) {
                    params.width = width;
                    progress.setLayoutParams(params);
                }

                // The color follows the entry's type rather than the child index, because sorting
                // changes which child holds which value.
                switch (entry.type) {
                    case PLAN:
                        progress.setBackgroundResource(R.drawable.bg_green_5);
                        planProgress.setText(entry.percent + "%");
                        break;
                    case BAN_ZU:
                        progress.setBackgroundResource(R.drawable.bg_blue_5);
                        banzuProgress.setText(entry.percent + "%");
                        break;
                    case GONG_ZHANG:
                        progress.setBackgroundResource(R.drawable.bg_yellow_5);
                        gongzhongProgress.setText(entry.percent + "%");
                        break;
                }
            }
        });
    }

    public enum ProgressType {
        PLAN, BAN_ZU, GONG_ZHANG
    }

    public static class ProgressEntry {

        public int percent;
        public ProgressType type;

        public ProgressEntry(int percent, ProgressType type) {
            this.percent = percent;
            this.type = type;
        }
    }


}
