/*
 * Common response fields inherited by BaseListData, BaseListNoPageData and BaseSingleData: code,
 * message, timestamps, success flag.
 */
package com.nortetec.redhat.network.data;

public class CommonData {

    // 错误码
    public int code;

    // 结果消息
    public String message;

    public String name;

    public String nextpublishtime;

    public String servertime;

    // 是否成功
    public boolean  isSuc;


}
