// Stand-in for com.hw.videoprocessor.util.VideoProgressListener (VideoProcessor is served only by JitPack, not Maven Central).
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    /** progress runs from 0 to 1. */
    void onProgress(float progress);
}
