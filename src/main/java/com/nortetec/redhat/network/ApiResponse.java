package com.nortetec.redhat.network;

/**
 * 请求回调接口
 */
public interface ApiResponse {
    // 开始请求
    void onStart();

    // 请求失败
    void onFailed(String errorMsg);
}
