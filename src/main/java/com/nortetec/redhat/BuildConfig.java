package com.nortetec.redhat;

/**
 * Build constants. The Android Gradle build generated this class; the Maven build keeps it as
 * source. The WeChat app id is a setting: it is read from the system property "app.weixinAppId"
 * and is empty when unset.
 */
public final class BuildConfig {
    public static final String WeiXinAppId = System.getProperty("app.weixinAppId", "");

    private BuildConfig() {
    }
}
