/*
 * Pull-to-refresh header for SwipeToLoadLayout that inflates its layout into itself and animates
 * its loading image. Every constructor calls init, which starts the frame animation. onMove
 * restarts it during an incomplete pull, and onReset stops it.
 */
package com.nortetec.redhat.base.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.nortetec.redhat.R;

public class RefreshHeader extends SwipeRefreshHeaderLayout {

    private AnimationDrawable animationDrawable;

    public RefreshHeader(Context context) {
        super(context);
        init(context);
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.layout_refresh_header, this);
        ImageView loading = findViewById(R.id.loading);
        // The loading image in the layout must hold an AnimationDrawable, or this cast fails with
        // ClassCastException when the header is built.
        animationDrawable = (AnimationDrawable) loading.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Once the move is reported complete, the animation is not restarted here.
        if (!isComplete) {
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
    }

    @Override
    public void onReset() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }
}
