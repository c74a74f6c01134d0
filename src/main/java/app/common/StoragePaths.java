package app.common;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its files: one base directory (the app's external files directory, or its
 * internal one when there is no external storage) with picture, download and log folders. The
 * folder names start and end with a separator, so base + name is a directory path.
 */
public class StoragePaths {

    public static final String ROOT_DIR = File.separator;
    public static final String PICTURE_DIR = File.separator + "picture" + File.separator;
    public static final String DOWNLOAD_DIR = File.separator + "download" + File.separator;
    public static final String LOG_DIR = File.separator + "log" + File.separator;

    public static String getBaseDir(Context ctx) {
        File dir = ctx.getExternalFilesDir(null);
        if (dir == null) {
            dir = ctx.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getPictureDirName() {
        return PICTURE_DIR;
    }

    public static String getDownloadDirName() {
        return DOWNLOAD_DIR;
    }

    public static String getLogDirName() {
        return LOG_DIR;
    }
}
