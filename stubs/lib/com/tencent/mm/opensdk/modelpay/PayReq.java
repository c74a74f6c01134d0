// Stand-in for the WeChat open SDK's PayReq (the served wechat-sdk-android AAR fails bytecode verification once Robolectric instruments it).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Asks WeChat to pay an order the server has prepared (prepayId) and signed. */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
