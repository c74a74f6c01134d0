/*
 * Packages one call to AiActivity.SearchStreamCallback.dispatchStreamData as a Runnable, so the
 * call can be handed to whatever executes Runnables. The constructor captures the text, the
 * activity, the QA object, the views and the start time in final fields. run passes all of them
 * unchanged, in the same order, to the static method.
 */
package com.nortetec.redhat.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortetec.redhat.data.QA;

public final class AiActivityTask implements Runnable {

    public final String text;

    public final AiActivity activity;

    public final QA qa;

    public final TextView titleView;

    public final LinearLayout answerLayout;

    public final LinearLayout questionLayout;

    public final TextView statusView;

    public final ImageView imageView;

    public final TextView timeView;

    public final long startTime;

    /**
     * Stores each argument exactly as given, with no checks, so the views passed in here are the
     * ones the dispatch call later touches.
     */
    public AiActivityTask(String text, AiActivity activity, QA qa, TextView titleView,
                          LinearLayout answerLayout,LinearLayout questionLayout, TextView statusView,
                          ImageView imageView,TextView timeView,long startTime) {
        this.text = text;
        this.activity = activity;
        this.qa = qa;
        this.titleView = titleView;
        this.answerLayout = answerLayout;
        this.questionLayout = questionLayout;
        this.statusView = statusView;
        this.imageView = imageView;
        this.timeView = timeView;
        this.startTime = startTime;
    }

    /**
     * Runs on whichever thread executes this Runnable, with only the values captured at
     * construction.
     */
    @Override
    public void run() {
        AiActivity.SearchStreamCallback.dispatchStreamData(text, activity, qa, titleView, answerLayout,questionLayout, statusView,
                        imageView,timeView,startTime);
    }
}
