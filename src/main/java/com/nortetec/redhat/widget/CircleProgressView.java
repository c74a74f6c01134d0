/*
 * Draws a ring gauge. The constructor reads colors, stroke widths and a starting percentage from
 * XML attributes into two stroke paints. onSizeChanged fits a square bounds rectangle inside the
 * padding and, when both gradient colors are set, builds the sweep shader around its center.
 * onDraw then paints the whole background circle and the progress arc over it. The setters change
 * that state and call invalidate, so the next onDraw uses it. The rectangle and the shader depend
 * on the size, so they exist only after the first layout.
 */
package com.nortetec.redhat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.nortetec.redhat.R;

/**
 * Ring chart of a percentage: a full background ring and, over it, an arc of progress/100 of the
 * circle that starts at the top and runs clockwise. With both progStartColor and progFirstColor
 * set the arc is a gradient between them, otherwise it is progColor.
 */
public class CircleProgressView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * A value of 0 means not set: the gradient is built only when both colors are non-zero, so a
     * fully transparent black given in XML counts as unset.
     */
    private int startColor;
    private int endColor;
    private int progress;

    public CircleProgressView(@NonNull Context context) {
        this(context, null);
    }

    public CircleProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public CircleProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts the 6 dp default stroke width to pixels, e.g. 18 px at density 3.0.
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        backPaint.setColor(typedArray.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY));
        backPaint.setStrokeWidth(typedArray.getDimension(R.styleable.CircularProgressView_backWidth, 6 * density));
        progPaint.setColor(typedArray.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE));
        progPaint.setStrokeWidth(typedArray.getDimension(R.styleable.CircularProgressView_progWidth, 6 * density));
        startColor = typedArray.getColor(R.styleable.CircularProgressView_progStartColor, 0);
        endColor = typedArray.getColor(R.styleable.CircularProgressView_progFirstColor, 0);
        progress = typedArray.getInt(R.styleable.CircularProgressView_progress, 0);
        // Recycled only after every attribute is read, since the TypedArray must not be used once
        // it is recycled.
        typedArray.recycle();

        backPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStyle(Paint.Style.STROKE);
        // Only the progress arc gets round ends; the background ring is drawn closed and has no
        // ends to round.
        progPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The ring sits inside the view with room for the wider of the two strokes.
        float stroke = Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth());
        // Half of a stroke lies outside its path, so taking off one full stroke width keeps both
        // sides inside. For example, a 200×300 px view with no padding and 18 px strokes gives
        // size 182, left 9 and top 59.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) - stroke;
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        rect.set(left, top, left + size, top + size);
        // The shader is built here because it needs the ring's center, and it is rebuilt at every
        // size change; setProgColor zeroes both colors so that this branch stops firing.
        if (startColor != 0 && endColor != 0) {
            progPaint.setShader(new SweepGradient(rect.centerX(), rect.centerY(), new int[]{startColor, endColor}, null));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 360-degree sweep without the center is the closed background circle.
        canvas.drawArc(rect, 0, 360, false, backPaint);
        canvas.save();
        // Rotated so that the sweep, and its gradient, begin at the top.
        canvas.rotate(-90, rect.centerX(), rect.centerY());
        // Float arithmetic keeps fractions of a degree: progress 25 gives 90 degrees, a quarter
        // ring running clockwise from the top.
        canvas.drawArc(rect, 0, 360f * progress / 100, false, progPaint);
        // Restoring undoes the rotation, so later drawing on this canvas is not turned.
        canvas.restore();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Percent, clamped to 0..100.
     */
    public void setProgress(int progress) {
        // Out-of-range input is pinned: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setBackColor(@ColorRes int colorRes) {
        // Takes a color resource id, not a color value, and resolves it through the view's
        // context.
        backPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setProgColor(@ColorRes int colorRes) {
        // Drops the gradient state, so the solid color shows now and after any later size change.
        startColor = 0;
        endColor = 0;
        progPaint.setShader(null);
        progPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }
}
