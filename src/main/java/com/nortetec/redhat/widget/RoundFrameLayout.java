/*
 * Paints a rounded rectangle the size of the layout behind its children. Constructors read color
 * and radius from the RoundView attributes, then init builds the paint from that color. setColor
 * and setRadius change them later and request a redraw.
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
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortetec.redhat.R;

public class RoundFrameLayout extends FrameLayout {

    private int color;
    private int radius;
    private Paint paint;
    private RectF rect;

    public RoundFrameLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init because init copies color into the paint. The
        // one-argument constructor skips them, leaving color 0, which is fully transparent.
        getAttributes(context, attrs);
        init();
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);
        init();
    }

    @SuppressLint("CustomViewStyleable")
    private void getAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        color = typedArray.getColor(R.styleable.RoundView_color, Color.WHITE);
        // getDimension gives pixels as a float, and the cast truncates, so 7.9 becomes 7.
        radius = (int)typedArray.getDimension(R.styleable.RoundView_radius, 0);
        typedArray.recycle();
    }

    private void init() {
        rect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // A FrameLayout skips onDraw by default, so without this no background would appear.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 将背景矩形圆角化
        super.onDraw(canvas);
        // onDraw runs before the children are drawn, so this rectangle stays beneath them.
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
