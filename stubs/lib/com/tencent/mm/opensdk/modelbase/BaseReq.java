// Stand-in for the WeChat open SDK's BaseReq (the served wechat-sdk-android AAR fails bytecode verification once Robolectric instruments it).
package com.tencent.mm.opensdk.modelbase;

/** A request handed to WeChat; transaction lets the caller match the answer to it. */
public abstract class BaseReq {
    /**
     * This stub has only transaction, while the WeChat SDK's BaseReq also declares getType,
     * checkArgs and the bundle conversions.
     */
    public String transaction;
}
