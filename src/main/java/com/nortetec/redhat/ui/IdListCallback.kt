/*
 * Replaces the id list held in TimeUtils with each successful response; a null or empty response
 * leaves that list empty.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.TimeUtils

class IdListCallback : ListDataCallback<Int>() {
    override fun onSuccess(list: List<Int>?) {
        TimeUtils.getIdList().clear()
        if (!list.isNullOrEmpty()) {
            TimeUtils.getIdList().addAll(list)
        }
    }
}
