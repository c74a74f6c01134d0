// Stand-in for the WeChat open SDK's WXFileObject (the served wechat-sdk-android AAR fails bytecode verification once Robolectric instruments it).
package com.tencent.mm.opensdk.modelmsg;

/** A file to share, by path or content URI. */
public class WXFileObject implements WXMediaMessage.IMediaObject {
    /**
     * This stub has only filePath, while the WeChat SDK's WXFileObject can also carry the file's
     * bytes in fileData.
     */
    public String filePath;

    public WXFileObject(String filePath) {
        this.filePath = filePath;
    }
}
