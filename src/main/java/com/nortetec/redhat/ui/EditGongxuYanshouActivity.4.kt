package com.nortetec.redhat.ui

import android.view.View
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.GongxuYanshou
import app.binding.EditProcessAcceptanceBinding
import app.listener.FilterListener

/**
 * Screen for editing one GongxuYanshou; the pickers write each change straight into data as it
 * happens.
 */
class EditGongxuYanshouActivity : BaseActivity(){

    /**
     * Passed to every person selector so its choices come from this project; stays 0 until
     * assigned.
     */
    private var projectId = 0

    private lateinit var binding: EditProcessAcceptanceBinding

    private lateinit var data: GongxuYanshou


    /**
     * Shows the type-0 form and binds each field to data; canEdit() decides both whether a field
     * can be changed and whether it is marked required, so a read-only view shows no required
     * marks.
     */
    private fun initType0() {
        binding.type0View.root.visibility = View.VISIBLE
        binding.type0View.titleEdit.setEnable(canEdit())
        // The value is filled in before the listener is attached, so this first fill never reaches
        // data through that listener.
        binding.type0View.titleEdit.content=data.title
        binding.type0View.titleEdit.isRequired = canEdit()
        binding.type0View.titleEdit.setOnContentChangedListener {
            data.title = it
        }
        binding.type0View.partEdit.setEnable(canEdit())
        binding.type0View.partEdit.content=data.part
        binding.type0View.partEdit.isRequired = canEdit()
        binding.type0View.partEdit.setOnContentChangedListener {
            data.part = it
        }
        binding.type0View.contentEdit.setEnable(canEdit())
        binding.type0View.contentEdit.content=data.content
        binding.type0View.contentEdit.isRequired = canEdit()
        binding.type0View.contentEdit.setOnContentChangedListener {
            data.content = it
        }
        binding.type0View.type1RespSelect.setEnable(canEdit())
        binding.type0View.type1RespSelect.content=data.type1respnickname
        binding.type0View.type1RespSelect.isRequired = canEdit()
        // Set before the listener so the selector is already limited to this project when a user
        // picks.
        binding.type0View.type1RespSelect.setProjectId(projectId)
        binding.type0View.type1RespSelect.setOnManagerUserChangedListener(object : FilterListener {
            override fun onFilterChanged(filter: Filter) {
                data.type1respuserid = filter.id
                data.type1respnickname = filter.name
            }
        })
        // Unlike most selectors here, this one is never marked required.
        binding.type0View.type2RespSelect.setEnable(canEdit())
        binding.type0View.type2RespSelect.content=data.type2respnickname
        binding.type0View.type2RespSelect.setProjectId(projectId)
        binding.type0View.type2RespSelect.setOnManagerUserChangedListener(object : FilterListener {
            override fun onFilterChanged(filter: Filter) {
                data.type2respuserid = filter.id
                data.type2respnickname = filter.name
            }
        })
        binding.type0View.type3RespSelect.setEnable(canEdit())
        binding.type0View.type3RespSelect.content=data.type3respnickname
        binding.type0View.type3RespSelect.isRequired = canEdit()
        binding.type0View.type3RespSelect.setProjectId(projectId)
        binding.type0View.type3RespSelect.setOnManagerUserChangedListener(object : FilterListener {
            override fun onFilterChanged(filter: Filter) {
                // Picking here also replaces any quality contact chosen earlier. A later pick in
                // the quality selector still takes effect until the type-3 contact is changed
                // again.
                data.type3respuserid = filter.id
                data.type3respnickname = filter.name

                // the quality contact follows the type-3 contact
                binding.type0View.type3ZhiliangRespSelect.content=filter.name
                data.type3zhiliangrespuserid = filter.id
                data.type3zhiliangrespnickname = filter.name
            }
        })
        binding.type0View.type3ZhiliangRespSelect.setEnable(canEdit())
        binding.type0View.type3ZhiliangRespSelect.content=data.type3zhiliangrespnickname
        binding.type0View.type3ZhiliangRespSelect.isRequired = canEdit()
        binding.type0View.type3ZhiliangRespSelect.setProjectId(projectId)
        binding.type0View.type3ZhiliangRespSelect.setOnManagerUserChangedListener(object : FilterListener {
            override fun onFilterChanged(filter: Filter) {
                data.type3zhiliangrespuserid = filter.id
                data.type3zhiliangrespnickname = filter.name
            }
        })
        binding.type0View.type3AnquanRespSelect.setEnable(canEdit())
        binding.type0View.type3AnquanRespSelect.content=data.type3anquanrespnickname
        binding.type0View.type3AnquanRespSelect.isRequired = canEdit()
        binding.type0View.type3AnquanRespSelect.setProjectId(projectId)
        binding.type0View.type3AnquanRespSelect.setOnManagerUserChangedListener(object : FilterListener {
            override fun onFilterChanged(filter: Filter) {
                data.type3anquanrespuserid = filter.id
                data.type3anquanrespnickname = filter.name
            }
        })
        binding.type0View.type3WuziRespSelect.setEnable(canEdit())
        binding.type0View.type3WuziRespSelect.content=data.type3wuzirespnickname
        binding.type0View.type3WuziRespSelect.isRequired = canEdit()
        binding.type0View.type3WuziRespSelect.setProjectId(projectId)
        binding.type0View.type3WuziRespSelect.setOnManagerUserChangedListener(object : FilterListener {
            override fun onFilterChanged(filter: Filter) {
                data.type3wuzirespuserid= filter.id
                data.type3wuzirespnickname = filter.name
            }
        })
        // Like the type-2 selector, this one is never marked required.
        binding.type0View.type3ShangwuRespSelect.setEnable(canEdit())
        binding.type0View.type3ShangwuRespSelect.content=data.type3shangwurespnickname
        binding.type0View.type3ShangwuRespSelect.setProjectId(projectId)
        binding.type0View.type3ShangwuRespSelect.setOnManagerUserChangedListener(object : FilterListener {
            override fun onFilterChanged(filter: Filter) {
                data.type3shangwurespuserid= filter.id
                data.type3shangwurespnickname = filter.name
            }
        })

        binding.type0View.inspectDateEdit.setEnable(canEdit())
        binding.type0View.inspectDateEdit.isRequired = canEdit()
        // The stored date is shown first and only user changes are written back through the
        // listener.
        binding.type0View.inspectDateEdit.setDate(data.inspectdate)
        binding.type0View.inspectDateEdit.setOnDateChangedListener { _, date ->
            data.inspectdate = date
        }
    }

}
