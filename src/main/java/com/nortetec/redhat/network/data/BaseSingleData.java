/*
 * Response wrapper whose result is a single object of type T.
 */
package com.nortetec.redhat.network.data;

public class BaseSingleData<T> extends CommonData {

    public T result;

}
