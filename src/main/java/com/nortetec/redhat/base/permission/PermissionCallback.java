package com.nortetec.redhat.base.permission;

/**
 * Result of a PermissionManager request. The manager calls onGranted, onDenied (denied, may be
 * asked again) or onDeniedForever ("don't ask again" chosen). The other methods are the names
 * callers override for the same three outcomes; each default hands on to the next name, so
 * overriding any one of a group is enough:
 * onGranted → onPermissionGranted;
 * onDenied → onShowRationale → onRationale;
 * onDeniedForever → onPermanentlyDenied → onPermissionDenied → onDenied.
 */
public interface PermissionCallback {

    default void onGranted() {
        onPermissionGranted();
    }

    default void onPermissionGranted() {
    }

    default void onDenied() {
        onShowRationale();
    }

    default void onShowRationale() {
        onRationale();
    }

    default void onRationale() {
    }

    default void onDeniedForever() {
        onPermanentlyDenied();
    }

    default void onPermanentlyDenied() {
        onPermissionDenied();
    }

    default void onPermissionDenied() {
        onDenied();
    }
}
