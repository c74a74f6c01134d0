/*
 * Text view that fills its bounds with a rounded rectangle and then lets TextView draw the text
 * over it. Color and radius come from the RoundView attributes or from setColor and setRadius,
 * which update the paint and request a redraw.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortetec.redhat.R;

@SuppressLint("AppCompatCustomView")
public class RoundTextView extends TextView {

    private int color;
    private int radius;
    private Paint paint;
    private RectF rect;

    public RoundTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public RoundTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Must run before init, which copies color into the paint. Without attributes, color stays
        // 0, a transparent background.
        getAttributes(context, attrs);
        init();
    }

    public RoundTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);
        init();
    }

    @SuppressLint("CustomViewStyleable")
    private void getAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        color = typedArray.getColor(R.styleable.RoundView_color, Color.WHITE);
        // The pixel dimension is truncated to an int, so 7.9 becomes 7. The default 0 gives square
        // corners.
        radius = (int)typedArray.getDimension(R.styleable.RoundView_radius, 0);
        typedArray.recycle();
    }

    /**
     * Unlike the layout variants, this needs no setWillNotDraw call, since a TextView already
     * draws its own content.
     */
    private void init() {
        rect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 将背景矩形圆角化, 先画圆角背景再绘制文字
        rect.set(0,0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        super.onDraw(canvas);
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
