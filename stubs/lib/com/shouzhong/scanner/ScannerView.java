// Stand-in for the com.shouzhong Scanner library's ScannerView (a camera-based QR/ID-card scanner that Maven Central does not serve; this machine has no camera).
// Without a camera no frame arrives to decode, so the callback is never called; the view shows
// a dark preview with the scanning frame outlined while it is resumed.
package com.shouzhong.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IViewFinder viewFinder;
    private Callback callback;
    private boolean saveBmp;
    private boolean enableIdCard;
    private boolean previewing;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setViewFinder(IViewFinder viewFinder) {
        this.viewFinder = viewFinder;
        invalidate();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Whether a decoded result also saves the framed image (Result.path). */
    public void setSaveBmp(boolean saveBmp) {
        // This value is only stored in this stub, because no frame is ever decoded, so neither it
        // nor setEnableIdCard changes anything.
        this.saveBmp = saveBmp;
    }

    /** Whether ID cards are read, besides QR codes. */
    public void setEnableIdCard(boolean enableIdCard) {
        this.enableIdCard = enableIdCard;
    }

    /**
     * This opens no camera in this stub, unlike the library's onResume; it only marks the preview
     * as running, which onDraw checks, and lightens the background.
     */
    public void onResume() {
        previewing = true;
        setBackgroundColor(Color.DKGRAY);
    }

    public void onPause() {
        previewing = false;
        setBackgroundColor(Color.BLACK);
    }

    /** After a result was handled, scanning goes on once the delay has passed. */
    public void restartPreviewAfterDelay(long delayMillis) {
        postDelayed(this::onResume, delayMillis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (previewing && viewFinder != null) {
            Rect frame = viewFinder.getFramingRect();
            if (frame != null) {
                canvas.drawRect(frame, framePaint);
            }
        }
    }
}
