/*
 * Stores a non-null string response through TimeUtils.setValue; a null response changes nothing.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.TimeUtils

class StringValueCallback : SingleDataCallback<String>() {
    override fun onSuccess(t: String?) {
        if (t != null) {
            TimeUtils.setValue(t)
        }
    }
}
