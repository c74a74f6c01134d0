// Stand-in for the WeChat open SDK's SendMessageToWX (the served wechat-sdk-android AAR fails bytecode verification once Robolectric instruments it).
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendMessageToWX {
    public static class Req extends BaseReq {
        /** To a chat. */
        public static final int WXSceneSession = 0;

        public WXMediaMessage message;
        /**
         * Only WXSceneSession is defined in this stub, while the WeChat SDK also has
         * WXSceneTimeline and WXSceneFavorite.
         */
        public int scene = WXSceneSession;
    }
}
