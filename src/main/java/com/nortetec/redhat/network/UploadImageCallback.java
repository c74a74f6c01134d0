/*
 * Callback for requestUploadImage; onSuccess receives the result string of a successful upload.
 */
package com.nortetec.redhat.network;

public abstract class UploadImageCallback extends DataCallback {

    public abstract void onSuccess(String url);
}
