/*
 * Called by WuziYesOrNoEdit2 with the selection and both trimmed field texts.
 */
package com.nortetec.redhat.wuzi;

public interface YesOrNoDetailListener {
    void onResultChanged(int result, String content1, String content2);
}
