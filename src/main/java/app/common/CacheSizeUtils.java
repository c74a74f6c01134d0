/*
 * Measures the picture folder by summing file sizes recursively and reports the total through
 * AppUtils.formatSizeMB as megabytes rounded up to two decimals.
 */
package app.common;

import android.content.Context;

import java.io.File;

public class CacheSizeUtils {

    public static long calculateDirSize(File f) throws Exception {
        long size = 0;
        try {
            // listFiles gives null for a missing path, a plain file or an unreadable folder, which
            // adds nothing; an error is printed and the total gathered so far at that level is
            // kept.
            File[] files = f.listFiles();
            if (files != null) {
                for (File item : files) {
                    if (item.isDirectory()) {
                        size += calculateDirSize(item);
                    } else {
                        size += item.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * On any failure the fallback text matches what a zero-byte total would format to.
     */
    public static String getCacheSize(Context context) {
        try {
            File f = new File(StoragePaths.getBaseDir(context) + StoragePaths.PICTURE_DIR);
            long size = calculateDirSize(f);
            return formatSize(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0.00MB";
    }

    public static String formatSize(double size) {
        return AppUtils.formatSizeMB(size);
    }
}
