package com.nortetec.redhat.network;

/**
 * 列表数据回调
 */
public abstract class ListDataCallback<T> extends DataCallback implements ApiListDataResponse<T> {

}
