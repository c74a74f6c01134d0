/*
 * Copies the chosen filter's id and name into the anquansheshi responsible user fields of the
 * given GongxuYanshou, overwriting any earlier choice.
 */
package com.nortetec.redhat.ui

import app.listener.FilterListener
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.GongxuYanshou

class SafetyFacilityRespSelectCallback(yanshou: GongxuYanshou) : FilterListener {
    private val yanshou: GongxuYanshou = yanshou
    override fun onFilterChanged(filter: Filter) {
        yanshou.zhuanjian_anquansheshimodifyrespuserid = filter.id
        yanshou.zhuanjian_anquansheshimodifyrespnickname = filter.name
    }
}
