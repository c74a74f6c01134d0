/*
 * Adds a single-value success callback to ApiResponse's start and failure callbacks.
 */
package com.nortetec.redhat.network;

public interface ApiSingleDataResponse<T> extends ApiResponse {
    void onSuccess(T t);
}
