/*
 * Callbacks for a selection panel's cancel, type choice, confirm and count changes.
 */
package com.nortetec.redhat.apply;

public interface OnSelectActionListener {
    void onCancel();
    void onTypeSelected(int position);
    void onConfirm();
    void onCountChanged(int count);
}
