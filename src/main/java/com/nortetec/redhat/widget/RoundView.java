/*
 * Plain view that draws only a rounded rectangle filling its bounds. It is colored and rounded by
 * the RoundView attributes or by setColor and setRadius, each of which updates state and calls
 * postInvalidate, so they can be called off the UI thread.
 */
package com.nortetec.redhat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortetec.redhat.R;

public class RoundView extends View {

    private int color;
    private int radius;
    private Paint paint;      // 画笔
    private RectF rect;         // 矩形

    public RoundView(@NonNull Context context) {
        super(context);
        init();
    }

    public RoundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs before init so the paint picks up the attribute color. The one-argument constructor
        // leaves color 0, which draws nothing visible.
        getAttributes(context, attrs);
        init();
    }

    public RoundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);
        init();
    }

    @SuppressLint("CustomViewStyleable")
    private void getAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        color = typedArray.getColor(R.styleable.RoundView_color, Color.WHITE);
        // Truncating cast: a 7.9px dimension becomes a radius of 7.
        radius = (int)typedArray.getDimension(R.styleable.RoundView_radius, 0);
        typedArray.recycle();
    }

    private void init() {
        rect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // Needed so onDraw is called. View.onDraw itself draws nothing, so the rectangle is the
        // whole content.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 将背景矩形圆角化
        super.onDraw(canvas);
        // Refilled from the current size each frame, so a resize needs no extra work.
        rect.set(0,0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        postInvalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        postInvalidate();
    }
}
