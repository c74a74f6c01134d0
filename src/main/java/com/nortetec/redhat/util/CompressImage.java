/*
 * Compresses a list of ImagePojo media items and calls the listener when every item carries
 * isCompress. Images (type 0) go through Luban. Any other type goes through VideoProcessor on a
 * new thread. compressAll, reached directly or through startCompress, first fills in missing local
 * paths from each item's uri, then hands each item to compressItem. Both success and failure set
 * isCompress and call checkAllCompleted, so completion means every item was attempted, not that
 * every file shrank. The pojos list and its items are changed from Luban callbacks and from the
 * video thread.
 */
package com.nortetec.redhat.util;

import android.content.Context;
import android.text.TextUtils;

import app.common.AppUtils;
import app.common.FilePathUtils;

import com.hw.videoprocessor.VideoProcessor;
import com.nortetec.redhat.base.data.ImagePojo;

import java.io.File;
import java.util.List;
import java.util.UUID;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CompressImage {
    /**
     * Items being processed. They are set by the first constructor or replaced by startCompress.
     * With the one-argument constructor this stays null until startCompress runs.
     */
    public List<ImagePojo> pojos;
    public CompletionListener listener;
    public final Context context;

    public interface CompletionListener {
        void onCompleted();
    }

    public interface StartListener extends CompletionListener {
        void onStart();
    }

    public CompressImage(Context context, List<ImagePojo> pojos) {
        this.context = context;
        this.pojos = pojos;
    }

    public CompressImage(Context context) {
        this.context = context;
    }

    public void startCompress(List<ImagePojo> pojos) {
        // An empty list returns before onStart, so neither listener callback fires. Calling
        // compressAll directly would still call onStart in that case.
        if (pojos.isEmpty()) {
            return;
        }

        this.pojos = pojos;
        compressAll();
    }

    public void setOnCompressCompletedListener(CompletionListener listener) {
        this.listener = listener;
    }

    private void onVideoCompressed(ImagePojo item, String newPath, float progress) {
        // The progress listener can report fractional progress. Only a value of 1 or more swaps in
        // the new file and counts the item as done.
        if (progress >= 1) {
            item.localPath = newPath;
            item.isCompress = true;
            checkAllCompleted();
        }
    }

    private void compressVideo(String path, String newPath, ImagePojo item) {
        try {
            VideoProcessor.processor(context).input(path)
                    .output(newPath)
                    .bitrate(1024)
                    .progressListener(progress -> onVideoCompressed(item, newPath, progress))
                    .process();
        } catch (Exception e) {
            // On failure the item keeps its original localPath but is still flagged done, so one
            // bad video cannot stop completion from being reported.
            item.isCompress = true;
            checkAllCompleted();
        }
    }

    public static void onItemDone(CompressImage instance) {
        instance.checkAllCompleted();
    }

    /**
     * Stops at the first unflagged item and notifies only if none is found. For two items, the
     * first finishing triggers nothing and the second fires onCompleted. Any later call with all
     * items flagged fires it again.
     */
    public final void checkAllCompleted() {
        boolean completed = true;
        for (int i = 0; i < pojos.size(); i++) {
            if (!pojos.get(i).isCompress) {
                completed = false;
                break;
            }
        }

        if (completed && listener != null) {
            listener.onCompleted();
        }
    }

    public final void compressItem(ImagePojo item) {
        if (!item.isCompress) {
            // Type 0 is treated as an image. Every other type, including negative ones, takes the
            // video path.
            if (item.type == 0) {
                Luban.with(context).load(new File(item.localPath)).ignoreBy(10)
                        .setTargetDir(AppUtils.getDownloadDirPath(context))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // The compressed file's path replaces the source path the caller
                                // handed in.
                                item.localPath = file.getPath();
                                item.isCompress = true;
                                onItemDone(CompressImage.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A Luban error leaves localPath pointing at the uncompressed
                                // original.
                                item.isCompress = true;
                                onItemDone(CompressImage.this);
                            }
                        }).launch();
            } else {
                startVideoCompression(item);
            }
        }
    }

    public final void startVideoCompression(ImagePojo item) {
        String path = item.localPath;
        // The millisecond time plus a random UUID gives each video its own output name, even when
        // several start in the same millisecond.
        String newPath = AppUtils.getRootDirPath(context) + System.currentTimeMillis() + "_"
                + UUID.randomUUID() + ".mp4";
        // Compression runs off the calling thread, so onVideoCompressed, checkAllCompleted and the
        // listener may run on this worker thread.
        new Thread(() -> compressVideo(path, newPath, item)).start();
    }

    public void compressAll() {
        // onStart is sent only to a StartListener, and it is sent before the null/empty check.
        if (listener != null && listener instanceof StartListener) {
            ((StartListener) listener).onStart();
        }

        if (pojos == null || pojos.isEmpty()) {
            return;
        }

        for (int i = 0; i < pojos.size(); i++) {
            ImagePojo item = pojos.get(i);
            // Only items with a non-negative type that are not yet flagged get a path resolved
            // from their uri. An existing non-empty localPath is kept.
            if (item.type >= 0 && !item.isCompress) {
                if (TextUtils.isEmpty(item.localPath)) {
                    item.localPath = FilePathUtils.getPath(context, item.uri);
                }
            }
        }

        // If every item is already flagged, nothing would ever call back, so completion is
        // reported immediately.
        boolean anyPending = false;
        for (int i = 0; i < pojos.size(); i++) {
            anyPending |= !pojos.get(i).isCompress;
        }
        if (!anyPending) {
            checkAllCompleted();
            return;
        }

        // compressItem skips already-flagged items itself, so passing all of them is harmless.
        for (int i = 0; i < pojos.size(); i++) {
            compressItem(pojos.get(i));
        }
    }
}
