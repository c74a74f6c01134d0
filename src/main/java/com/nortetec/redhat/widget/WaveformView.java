/*
 * Draws a row of 40 rounded green bars, centred horizontally and vertically, whose heights start
 * random and are replaced through updateWaveform. Heights are stored in pixels and drawn
 * symmetrically around baselineY, which onSizeChanged sets to half the view height.
 */
package com.nortetec.redhat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.common.ScreenUtils;

public class WaveformView extends View {
    private static final int BAR_COUNT = 40;
    private static final int BAR_COLOR = Color.parseColor("#77C285");
    private static final float BAR_WIDTH = ScreenUtils.dpToPx(2);        // 柱形宽度
    private static final float BAR_SPACING = ScreenUtils.dpToPx(1);   // 柱形间距
    private static final float CORNER_RADIUS = ScreenUtils.dpToPx(1);  // 圆角半径
    private static final float MAX_BAR_HEIGHT = ScreenUtils.dpToPx(34); // 最大高度
    private static final float MIN_BAR_HEIGHT = ScreenUtils.dpToPx(10); // 最小高度
    private Paint barPaint;
    /**
     * Set in onSizeChanged to half the view height, and 0 until the first size change.
     */
    private float baselineY;
    private final float[] barHeights = new float[BAR_COUNT]; // 每个柱子的高度

    public WaveformView(Context context) {
        super(context);
        init();
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void drawBarWaveform(Canvas canvas, int width) {
        // For example, with a BAR_WIDTH of 4 px and a BAR_SPACING of 2 px the row is 40 × 4 + 39 ×
        // 2 = 238 px; in a 300 px view startX is 31 and bar 1 starts at 37.
        float totalWidth = BAR_WIDTH * BAR_COUNT + BAR_SPACING * (BAR_COUNT - 1);
        // A view narrower than the row gives a negative startX, so the bars are cut off equally on
        // both sides.
        float startX = (width - totalWidth) / 2;

        for (int i = 0; i < BAR_COUNT; i++) {
            float barHeight = barHeights[i];

            float left = startX + i * (BAR_WIDTH + BAR_SPACING);
            // Each bar extends half its height above and below baselineY, so a 20 px bar on a
            // baseline of 25 spans 15 to 35.
            float top = baselineY - barHeight / 2;
            float right = left + BAR_WIDTH;
            float bottom = baselineY + barHeight / 2;
            RectF barRect = new RectF(left, top, right, bottom);

            canvas.drawRoundRect(barRect, CORNER_RADIUS, CORNER_RADIUS, barPaint);
        }
    }

    private void generateRandomHeights() {
        for (int i = 0; i < BAR_COUNT; i++) {
            // Uniform in [MIN_BAR_HEIGHT, MAX_BAR_HEIGHT), so the bars show before the first
            // updateWaveform call.
            barHeights[i] = MIN_BAR_HEIGHT + (float) Math.random() * (MAX_BAR_HEIGHT - MIN_BAR_HEIGHT);
        }
    }

    private void init() {
        barPaint = new Paint();
        barPaint.setColor(BAR_COLOR);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setAntiAlias(true);
        generateRandomHeights();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        if (barHeights == null || barHeights.length <= 1) return;
        drawBarWaveform(canvas, width);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // getHeight already equals h at this point, so the baseline follows every resize.
        baselineY = getHeight() / 2f;
    }

    /**
     * Values are clamped to [MIN_BAR_HEIGHT, MAX_BAR_HEIGHT] inside the caller's array itself.
     * Arrays longer than BAR_COUNT use only their first BAR_COUNT values, and shorter ones update
     * only the first bars.
     */
    public void updateWaveform(float[] data) {
        if (data == null || data.length == 0) return;
        for (int i = 0; i < Math.min(data.length, BAR_COUNT); i++) {
            if (data[i] < MIN_BAR_HEIGHT) data[i] = MIN_BAR_HEIGHT;
            if (data[i] > MAX_BAR_HEIGHT) data[i] = MAX_BAR_HEIGHT;
            barHeights[i] = data[i];
        }
        // invalidate schedules onDraw and belongs on the UI thread; VoiceView calls this method
        // from its Handler.
        invalidate();
    }
}
