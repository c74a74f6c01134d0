package com.nortetec.redhat.base.data;

import android.net.Uri;

/**
 * One picked or uploaded picture in an image grid. Screens and Java views read and write the
 * fields directly.
 */
public class ImagePojo {

    // 0 图片；-1 添加按钮；其它值为附件等类型
    public int type;

    // 上传后服务器返回的地址
    public String url;

    // 本地文件路径
    public String localPath;

    // 相册或文件选择返回的 Uri，压缩前换成 localPath
    public Uri uri;

    // 是否已上传
    public boolean isUpload;

    // 是否已压缩
    public boolean isCompress;

    // 是否显示删除按钮
    public boolean isShowDelete;
}
