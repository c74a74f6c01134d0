/*
 * Each load method returns early unless ImageLoadGuard.canLoad() is true and
 * AppUtils.isContextAlive accepts the context, so no load starts for a finished or destroyed
 * Activity. Urls ending in .gif, compared in lower case, load as animations without options. In
 * loadImage, other remote urls get a width suffix from appendResizeSuffix and are center-cropped.
 * The cache helpers clear Glide's disk and memory caches behind the same liveness check.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class GlideUtils {

    /**
     * Glide requires disk clearing off the main thread, so this must be called from a background
     * thread.
     */
    public static void clearDiskCache(Context ctx) {
        // 清除缓存
        if (ctx == null) {
            return;
        }

        if (!AppUtils.isContextAlive(ctx)) {
            return;
        }

        Glide.get(ctx).clearDiskCache();
    }

    /**
     * Glide requires memory clearing on the main thread.
     */
    public static void clearMemoryCache(Context ctx) {
        if (ctx == null) {
            return;
        }

        if (!AppUtils.isContextAlive(ctx)) {
            return;
        }

        Glide.get(ctx).clearMemory();
    }

    @SuppressLint("CheckResult")
    public static void loadImage(Context context, String url, ImageView imgView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (!ImageLoadGuard.canLoad() || !AppUtils.isContextAlive(context)) {
            return;
        }

        // RequestOptions calls change this object in place, which is why the returned values are
        // ignored under the CheckResult suppression.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.centerCrop();

        String urlLower = url.toLowerCase();
        // The gif branch skips the options, so animated images are neither center-cropped nor
        // given the width suffix.
        if (urlLower.endsWith(".gif")) {
            Glide.with(context).asGif().load(url).into(imgView);
        } else {
            url = appendResizeSuffix(imgView, url, urlLower);
            Glide.with(context).load(url).apply(options).into(imgView);
        }
    }

    // Appends a width limit (at most 540px) to http(s) urls without a query
    private static String appendResizeSuffix(ImageView imgView, String url, String urlLower) {
        if ((urlLower.startsWith("http") || urlLower.startsWith("https"))) {
            if (!urlLower.contains("?")) {
                int max = 540;
                // getWidth() is 0 before layout, so an unmeasured or wider view uses 540: a 300px
                // view gets "?imageView2/2/w/300" and a 1080px one "?imageView2/2/w/540".
                int w = imgView.getWidth();
                if (w <= 0 || w >= max) {
                    w = max;
                }

                String resizeSuffix = "?imageView2/2/w/" + w;
                url = url + resizeSuffix;
            }
        }
        return url;
    }

    @SuppressLint("CheckResult")
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imgView, int errRes) {
        if (!ImageLoadGuard.canLoad() || !AppUtils.isContextAlive(context)) {
            return;
        }

        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.centerCrop();

        // errRes serves both as the placeholder while loading and as the image on failure; unlike
        // loadImage, url is not checked for emptiness here.
        options.error(errRes);

        options.placeholder(errRes);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imgView);
    }

    @SuppressLint("CheckResult")
    public static void loadImageWithDiskCache(Context context, String url, ImageView imgView) {
        if (!ImageLoadGuard.canLoad() || !AppUtils.isContextAlive(context)) {
            return;
        }

        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        // ALL keeps both the original data and the transformed result in the disk cache.
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.centerCrop();
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imgView);
    }


    public static void loadGifResource(Context ctx, ImageView imageView, int localResourceId) {
        if (!ImageLoadGuard.canLoad() || !AppUtils.isContextAlive(ctx)) {
            return;
        }

        Glide.with(ctx)
                .asGif()
                .load(localResourceId)
                .into(imageView);
    }

    public static void loadLocalFile(Context ctx, ImageView imageView, String filePath) {
        if (!ImageLoadGuard.canLoad() || !AppUtils.isContextAlive(ctx)) {
            return;
        }

        // The path is not checked for existence; a missing file shows up only as a failed Glide
        // load.
        File file = new File(filePath);
        Uri uri = Uri.fromFile(file);
        Glide.with(ctx)
                .load(uri)
                .into(imageView);
    }

    @SuppressLint("CheckResult")
    public static void loadGifOrImage(Context ctx, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (!ImageLoadGuard.canLoad() || !AppUtils.isContextAlive(ctx)) {
            return;
        }

        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.centerCrop();
        // Same choice as loadImage, but without the width suffix, so the url is loaded exactly as
        // given.
        if (url.toLowerCase().endsWith(".gif")) {
            Glide.with(ctx).asGif().load(url).into(imageView);
        } else {
            Glide.with(ctx)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * The decoded Bitmap goes to target rather than to a view; target's callbacks receive the
     * result once the load finishes.
     */
    public static void loadBitmap(Context ctx, String url, Target<Bitmap> target) {
        if (!ImageLoadGuard.canLoad() || !AppUtils.isContextAlive(ctx)) {
            return;
        }

        Glide.with(ctx).asBitmap()
                .load(url)
                .into(target);
    }
}
