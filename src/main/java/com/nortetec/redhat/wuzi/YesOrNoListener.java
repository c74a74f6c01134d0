/*
 * Receives the selected value from WuziYesOrNoEdit3 and WuziYesOrNoEdit4 after accepted clicks.
 */
package com.nortetec.redhat.wuzi;

public interface YesOrNoListener {
    void onResultChanged(int result);
}
