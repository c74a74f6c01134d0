// Stand-in for CameraX's androidx.camera.view.PreviewView (CameraX is not served on Maven Central here; this machine has no camera).
// It shows a plain dark frame while a lens streams to it, naming the lens, and black otherwise.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraSelector streaming;

    private final Preview.SurfaceProvider surfaceProvider = selector -> {
        streaming = selector;
        setBackgroundColor(selector == null ? Color.BLACK : Color.DKGRAY);
        invalidate();
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        paint.setColor(Color.LTGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (streaming != null) {
            String lens = streaming.getLensFacing() == CameraSelector.LENS_FACING_FRONT ? "front camera" : "back camera";
            canvas.drawText(lens, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
