/*
 * Callback with no arguments, fired when a value is cleared.
 */
package com.nortetec.redhat.apply;

public interface OnClearListener {
    void onClear();
}
