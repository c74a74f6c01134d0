/*
 * Callback receiving the text chosen or typed in a picker.
 */
package com.nortetec.redhat.apply;

public interface OnTextSelectedListener {
    void onTextSelected(String content);
}
