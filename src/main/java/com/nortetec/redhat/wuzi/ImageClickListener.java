/*
 * Keeps the arguments a grid cell was bound with and, on a tap, forwards them together with the
 * tapped view to WuziImageEdit.dispatchImageClick, which does the actual handling.
 */
package com.nortetec.redhat.wuzi;

import android.content.Context;
import android.view.View;

import com.nortetec.redhat.base.data.ImagePojo;

import java.util.List;

/**
 * Tap on one cell of a WuziImageEdit grid. It keeps what the cell was built with and hands the tap
 * to WuziImageEdit.dispatchImageClick.
 */
public class ImageClickListener implements View.OnClickListener {
    private final WuziImageEdit edit;
    private final ImagePojo pojo;
    private final Context context;
    private final String localPath;
    /**
     * The list and position are captured when the listener is made, so a tap reports the index and
     * list from that moment.
     */
    private final List images;
    private final int position;

    public ImageClickListener(WuziImageEdit edit, ImagePojo pojo, Context context, String localPath, List images, int position) {
        this.edit = edit;
        this.pojo = pojo;
        this.context = context;
        this.localPath = localPath;
        this.images = images;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        WuziImageEdit.dispatchImageClick(edit, pojo, context, localPath, images, position, v);
    }
}
