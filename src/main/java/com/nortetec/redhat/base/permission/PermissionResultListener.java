package com.nortetec.redhat.base.permission;

/**
 * The name TaskRecordMediaMenu uses for PermissionCallback.
 */
public interface PermissionResultListener extends PermissionCallback {
}
