/*
 * Callback with no arguments, fired when a view is dismissed.
 */
package com.nortetec.redhat.apply;

public interface OnDismissListener {
    void onDismiss();
}
