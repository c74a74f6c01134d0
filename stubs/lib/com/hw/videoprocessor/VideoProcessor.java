// Stand-in for com.hw.videoprocessor.VideoProcessor (served only by JitPack, not Maven Central).
// Re-encoding needs the device's media codecs, so this stand-in writes the video to the output
// unchanged, reporting the share copied as progress.
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String input;
        private String output;
        private VideoProgressListener listener;

        public Processor input(String path) {
            input = path;
            return this;
        }

        public Processor output(String path) {
            output = path;
            return this;
        }

        /** Kept for the call; the copy keeps the source bitrate. */
        public Processor bitrate(int bitrate) {
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Runs on the calling thread; throws when the input cannot be read or the output written. */
        public void process() throws Exception {
            File source = new File(input);
            long total = Math.max(1, source.length());
            long done = 0;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (listener != null && done < total) {
                        listener.onProgress((float) done / total);
                    }
                }
            }
            if (listener != null) {
                listener.onProgress(1f);
            }
        }
    }
}
