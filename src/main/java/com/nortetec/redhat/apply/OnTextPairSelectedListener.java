/*
 * Callback receiving a selected content string together with its name.
 */
package com.nortetec.redhat.apply;

public interface OnTextPairSelectedListener {
    void onTextPairSelected(String content, String name);
}
