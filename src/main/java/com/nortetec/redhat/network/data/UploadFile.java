/*
 * Plain public-field holder for an upload reply: media URLs and size, cover, error code and
 * message, hash, success flag and article id.
 */
package com.nortetec.redhat.network.data;

public class UploadFile {

    public String url;

    public int width;

    public int height;

    public String previewpic;

    public String VideoUrl;

    public String Cover;

    public int error;

    public String message;

    public String md5value;

    public boolean isSuc;

    public String result;

    public long articleId;

    public String oriurl;

}
