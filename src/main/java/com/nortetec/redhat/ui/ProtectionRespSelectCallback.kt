/*
 * Copies the chosen filter's id and name into the chengpinbaohu responsible user fields of the
 * given GongxuYanshou, overwriting any earlier choice.
 */
package com.nortetec.redhat.ui

import app.listener.FilterListener
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.GongxuYanshou

class ProtectionRespSelectCallback(yanshou: GongxuYanshou) : FilterListener {
    private val yanshou: GongxuYanshou = yanshou
    override fun onFilterChanged(filter: Filter) {
        yanshou.zhuanjian_chengpinbaohumodifyrespuserid = filter.id
        yanshou.zhuanjian_chengpinbaohumodifyrespnickname = filter.name
    }
}
