package com.nortetec.redhat.base.permission;

/**
 * The name VoiceView uses for PermissionCallback.
 */
public interface PermissionCallback2 extends PermissionCallback {
}
