/*
 * Copies the project's name, its start, end and trial-end dates and its subscribed and bought
 * member counts from a successful response into TimeUtils; a null response leaves the stored
 * values unchanged.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.data.Project
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.TimeUtils

class ProjectInfoCallback : SingleDataCallback<Project>() {
    override fun onSuccess(t: Project?) {
        if (t != null) {
            TimeUtils.setProjectName(t.name)
            TimeUtils.setStartDate(t.startdate)
            TimeUtils.setEndDate(t.enddate)
            TimeUtils.setTryEndDate(t.tryenddate)
            TimeUtils.setSubscribeMemberCount(t.subscribemembercount)
            TimeUtils.setBuyMemberCount(t.buymembercount)
        }
    }
}
