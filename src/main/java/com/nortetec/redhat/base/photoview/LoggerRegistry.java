package com.nortetec.redhat.base.photoview;

/**
 * Holds one process-wide Logger, starting as a DefaultLogger; after setLogger, every later
 * getLogger call returns the new instance.
 */
public final class LoggerRegistry {
    public static Logger logger = new DefaultLogger();

    public static Logger getLogger() {
        return logger;
    }

    public static void setLogger(Logger logger) {
        LoggerRegistry.logger = logger;
    }
}
