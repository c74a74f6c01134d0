/*
 * Response wrapper whose result holds one page of a list.
 */
package com.nortetec.redhat.network.data;

public class BaseListData<T> extends CommonData {

    public BaseListInnerData<T> result;

}
