package com.nortetec.redhat.base.photoview;

/**
 * Logging contract of ten methods, each taking a tag and a message and returning an int; half of
 * them also take a Throwable for the failure being logged.
 */
public interface Logger {
    int d(String tag, String msg);

    int debug(String tag, String msg, Throwable tr);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int info(String tag, String msg, Throwable tr);

    int v(String tag, String msg);

    int verbose(String tag, String msg, Throwable tr);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable tr);
}
