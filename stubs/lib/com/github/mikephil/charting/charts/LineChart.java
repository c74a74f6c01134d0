// Stand-in for MPAndroidChart's LineChart (MPAndroidChart is served only by JitPack, not Maven Central):
// draws its data sets as lines with their points, axis labels, grid, description and legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private static final int Y_LABEL_COUNT = 5;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawBorders;
    private boolean touchEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean dragDecelerationEnabled = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /**
     * The touch, zoom, drag and highlight flags are only stored: this stub handles no touches,
     * unlike MPAndroidChart's LineChart, which pans, zooms and highlights on gestures.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Sets pinch zoom on both axes at once. */
    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    private float dp(float value) {
        return value * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        // The left axis's minimum bounds both y axes, and no space is kept above or below the
        // data; MPAndroidChart scales each axis on its own and by default adds 10% space at the
        // top and bottom.
        if (axisLeft.getAxisMinimum() != null) {
            yMin = axisLeft.getAxisMinimum();
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }

        float labelHeight = xAxis.isEnabled() ? dp(xAxis.getTextSize()) + dp(6) : 0;
        float bottomExtra = (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? labelHeight : 0)
                + (legend.isEnabled() || description.isEnabled() ? dp(16) : 0);
        float topExtra = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? labelHeight : 0;
        RectF content = new RectF(getPaddingLeft() + dp(axisLeft.isEnabled() ? 32 : 8), getPaddingTop() + dp(8) + topExtra,
                getWidth() - getPaddingRight() - dp(axisRight.isEnabled() ? 32 : 8), getHeight() - getPaddingBottom() - dp(8) - bottomExtra);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        float scaleX = content.width() / (xMax - xMin);
        float scaleY = content.height() / (yMax - yMin);

        drawAxes(canvas, content, xMin, xMax, yMin, yMax, scaleX);
        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set, content, xMin, yMin, scaleX, scaleY);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        drawLegendAndDescription(canvas);
    }

    private void drawAxes(Canvas canvas, RectF content, float xMin, float xMax, float yMin, float yMax, float scaleX) {
        paint.setStrokeWidth(dp(0.5f));
        if (xAxis.isEnabled()) {
            List<Entry> first = data.getDataSets().get(0).getEntries();
            float axisY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, axisY, content.right, axisY, paint);
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            // There is one label and grid line per entry of the first data set; MPAndroidChart
            // spaces x labels by the axis label count and granularity instead.
            for (Entry e : first) {
                float x = content.left + (e.getX() - xMin) * scaleX;
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                float textY = axisY == content.bottom ? content.bottom + dp(xAxis.getTextSize()) + dp(2) : content.top - dp(4);
                canvas.drawText(xAxis.getFormattedLabel(e.getX()), x, textY, paint);
            }
        }
        drawYAxis(canvas, axisLeft, content, yMin, yMax, content.left - dp(4), Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, content, yMin, yMax, content.right + dp(4), Paint.Align.LEFT);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF content, float yMin, float yMax, float textX, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(align);
        // Six evenly spaced labels always run from yMin to yMax with no rounding; MPAndroidChart
        // picks rounded intervals.
        for (int i = 0; i <= Y_LABEL_COUNT; i++) {
            float value = yMin + (yMax - yMin) * i / Y_LABEL_COUNT;
            float y = content.bottom - content.height() * i / Y_LABEL_COUNT;
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.getFormattedLabel(value), textX, y + dp(axis.getTextSize()) / 3, paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, RectF content, float xMin, float yMin, float scaleX, float scaleY) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        float[] xs = new float[entries.size()];
        float[] ys = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            xs[i] = content.left + (entries.get(i).getX() - xMin) * scaleX;
            ys[i] = content.bottom - (entries.get(i).getY() - yMin) * scaleY;
        }
        Path line = new Path();
        line.moveTo(xs[0], ys[0]);
        for (int i = 1; i < xs.length; i++) {
            // The control points sit at the midpoints; MPAndroidChart's cubic mode places them
            // from neighbouring points scaled by the set's cubic intensity.
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Both control points sit halfway across, at the heights of their own ends, so the
                // curve leaves and reaches each point level.
                float midX = (xs[i - 1] + xs[i]) / 2;
                line.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        Drawable fill = set.getFillDrawable();
        // The area is filled whenever a fill drawable is set; MPAndroidChart also needs filling
        // turned on for the set.
        if (fill != null) {
            Path area = new Path(line);
            area.lineTo(xs[xs.length - 1], content.bottom);
            area.lineTo(xs[0], content.bottom);
            area.close();
            canvas.save();
            canvas.clipPath(area);
            fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            fill.draw(canvas);
            canvas.restore();
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(9));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xs.length; i++) {
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(xs[i], ys[i], dp(4), paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(xs[i], ys[i], dp(2), paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getColor());
                canvas.drawText(valueText(entries.get(i).getY()), xs[i], ys[i] - dp(6), paint);
            }
        }
    }

    private static String valueText(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float baseline = getHeight() - getPaddingBottom() - dp(4);
        paint.setStyle(Paint.Style.FILL);
        if (legend.isEnabled()) {
            paint.setTextSize(dp(legend.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            float x = getPaddingLeft() + dp(8);
            for (LineDataSet set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                paint.setColor(set.getColor());
                canvas.drawRect(x, baseline - dp(8), x + dp(8), baseline, paint);
                x += dp(12);
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x, baseline, paint);
                x += paint.measureText(set.getLabel()) + dp(12);
            }
        }
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(8), baseline, paint);
        }
    }
}
