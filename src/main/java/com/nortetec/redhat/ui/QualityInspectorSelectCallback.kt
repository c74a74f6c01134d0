/*
 * Copies the chosen filter's id and name into the zhiliangjiancha responsible user fields of the
 * given GongxuYanshou, overwriting any earlier choice.
 */
package com.nortetec.redhat.ui

import app.listener.FilterListener
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.GongxuYanshou

class QualityInspectorSelectCallback(yanshou: GongxuYanshou) : FilterListener {
    private val yanshou: GongxuYanshou = yanshou
    override fun onFilterChanged(filter: Filter) {
        yanshou.zhuanjian_zhiliangjianchamodifyrespuserid = filter.id
        yanshou.zhuanjian_zhiliangjianchamodifyrespnickname = filter.name
    }
}
