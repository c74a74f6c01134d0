package com.nortetec.redhat.network;

/**
 * 单个数据回调
 */
public abstract class SingleDataCallback<T> extends DataCallback implements ApiSingleDataResponse<T> {

}
