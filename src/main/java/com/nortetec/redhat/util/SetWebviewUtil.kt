/*
 * Turns off both scroll bars of a WebView; the view still scrolls, and only the bars are hidden.
 */
package com.nortetec.redhat.util

import android.webkit.WebView

object SetWebviewUtil {

    /**
     * The document dialogs scroll their page themselves, so the bars are hidden.
     */
    fun setWebviewScrollbarOff(webView: WebView) {
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
    }
}
