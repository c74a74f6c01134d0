// Stand-in for the WeChat open SDK's WXMediaMessage (the served wechat-sdk-android AAR fails bytecode verification once Robolectric instruments it).
package com.tencent.mm.opensdk.modelmsg;

/** Something to share: a title, a description and the shared object. */
public class WXMediaMessage {
    /** What a message carries, e.g. a file. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    /**
     * This stub has no thumbData or setThumbImage, which the WeChat SDK's WXMediaMessage uses for
     * the preview image.
     */
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
