/*
 * Receives WuziYesOrNoEdit's selection with its description text on clicks and edits.
 */
package com.nortetec.redhat.wuzi;

public interface YesOrNoTextListener {
    void onResultChanged(int result, String content);
}
