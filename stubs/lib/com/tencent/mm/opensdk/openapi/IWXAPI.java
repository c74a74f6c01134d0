// Stand-in for the WeChat open SDK's IWXAPI (the served wechat-sdk-android AAR fails bytecode verification once Robolectric instruments it).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** The open API level of the installed WeChat, 0 when it cannot be told. */
    int getWXAppSupportAPI();

    /** Hands req to WeChat; false when it was not sent. */
    boolean sendReq(BaseReq req);
}
