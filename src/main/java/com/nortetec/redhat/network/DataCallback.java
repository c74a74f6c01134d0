/*
 * Gives empty onStart and onFailed so subclasses override only what they need.
 */
package com.nortetec.redhat.network;

public class DataCallback implements ApiResponse{

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(String errorMsg) {

    }
}
