/*
 * Gives empty onCountChanged and onCancel, so subclasses of OnSelectActionListener implement only
 * the other callbacks.
 */
package com.nortetec.redhat.wuzi;

import com.nortetec.redhat.apply.OnSelectActionListener;

/*
 * 图片的上传与展示
 *
 */
public abstract class ImageEditListenerAdapter implements OnSelectActionListener {
    @Override
    public void onCountChanged(int count) {
    }

    @Override
    public void onCancel() {
    }
}
