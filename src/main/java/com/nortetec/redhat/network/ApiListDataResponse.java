/*
 * Adds a list success callback to ApiResponse's start and failure callbacks.
 */
package com.nortetec.redhat.network;

import java.util.List;

public interface ApiListDataResponse<T> extends ApiResponse {
    void onSuccess(List<T> list);
}
