// Stand-in for Tencent Bugly's CrashReport (a crash reporting service; in the served 4.1.9.3 the
// app-version setter returns a value, so the app's Kotlin assignment does not compile against it).
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes each uncaught crash, with the app version, to crash/ in the app's files instead of
 * sending it, then lets the previous handler end the process as before.
 */
public class CrashReport {
    private static final String TAG = "CrashReport";
    private static boolean installed;

    public static class UserStrategy {
        private String appVersion = "";

        public UserStrategy(Context context) {
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        if (installed) {
            return;
        }
        installed = true;
        File dir = new File(context.getApplicationContext().getFilesDir(), "crash");
        String version = strategy == null ? "" : strategy.getAppVersion();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            if (dir.isDirectory() || dir.mkdirs()) {
                try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, System.currentTimeMillis() + ".txt")))) {
                    out.println("app " + appId + " version " + version + ", thread " + thread.getName());
                    error.printStackTrace(out);
                } catch (Exception e) {
                    Log.e(TAG, "cannot write the crash report", e);
                }
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
        if (isDebug) {
            Log.d(TAG, "crash reports go to " + dir);
        }
    }
}
