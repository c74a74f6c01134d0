// Stand-in for top.zibin.luban.Luban (served only by JitPack, not Maven Central): an image compressor.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses one image on a worker thread: a file of at most ignoreBy KB is handed back as it is;
 * a larger one is scaled down by a power of two until its long side is at most MAX_SIDE pixels and
 * written as a JPEG into the target directory.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private File source;
    private int ignoreByKb = 100;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        // The default target here is the cache directory itself, whereas Luban defaults to a
        // luban_disk_cache folder inside it.
        targetDir = context.getCacheDir().getPath();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        // A later load replaces the earlier file here, whereas Luban queues every loaded file and
        // compresses each in turn.
        source = file;
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreByKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        notify(() -> listener.onStart());
        new Thread(() -> {
            try {
                File result = compress();
                notify(() -> listener.onSuccess(result));
            } catch (Exception e) {
                notify(() -> listener.onError(e));
            }
        }).start();
    }

    private void notify(Runnable call) {
        if (listener != null) {
            mainHandler.post(call);
        }
    }

    private File compress() throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("no image file: " + source);
        }
        if (source.length() <= ignoreByKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        if (longSide <= 0) {
            throw new IOException("not an image: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longSide / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        File dir = new File(targetDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
