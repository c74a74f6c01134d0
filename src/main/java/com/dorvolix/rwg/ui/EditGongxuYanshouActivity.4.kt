package com.dorvolix.rwg.ui

import android.view.View
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.GongxuYanshou
import databinding.ActivityEditGongxuYanshouBinding
import listener.ManagerUserChangedListener

class EditGongxuYanshouActivity : BaseActivity(){
    private lateinit var binding: ActivityEditGongxuYanshouBinding
    /**
     * Must be assigned before initType0 runs, or reading the lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: GongxuYanshou
    /**
     * Stays 0 unless assigned, and that 0 is what every user picker receives.
     */
    private var projectId = 0

    // Shows the type-0 form and binds each field to the matching property of data.
    private fun initType0(){
        binding.layoutType0.root.visibility = View.VISIBLE
        // canEdit() drives both enabled and required, so a read-only form shows no required
        // markers.
        binding.layoutType0.titleEdit.setEnable(canEdit())
        // Content is filled before the change listener is attached, so filling the form does not
        // go through the listener into data.
        binding.layoutType0.titleEdit.setContent(data.title)
        binding.layoutType0.titleEdit.setRequired(canEdit())
        binding.layoutType0.titleEdit.setOnContentChangedListener { data.title = it }
        binding.layoutType0.partEdit.setEnable(canEdit())
        binding.layoutType0.partEdit.setContent(data.part)
        binding.layoutType0.partEdit.setRequired(canEdit())
        binding.layoutType0.partEdit.setOnContentChangedListener { data.part = it }
        binding.layoutType0.contentEdit.setEnable(canEdit())
        binding.layoutType0.contentEdit.setContent(data.content)
        binding.layoutType0.contentEdit.setRequired(canEdit())
        binding.layoutType0.contentEdit.setOnContentChangedListener { data.content = it }
        binding.layoutType0.type1RespEdit.setEnable(canEdit())
        binding.layoutType0.type1RespEdit.setContent(data.type1respnickname)
        binding.layoutType0.type1RespEdit.setRequired(canEdit())
        binding.layoutType0.type1RespEdit.setProjectId(projectId)
        binding.layoutType0.type1RespEdit.setOnManagerUserChangedListener(object: ManagerUserChangedListener {
            override fun onManagerUserChanged(filter: com.dorvolix.rwg.data.Filter) {
                // The id and the nickname are stored together; only the nickname is shown, via
                // setContent, when the form is rebuilt.
                data.type1respuserid = filter.id
                data.type1respnickname = filter.name


            }
        })
        binding.layoutType0.type2RespEdit.setEnable(canEdit())
        binding.layoutType0.type2RespEdit.setContent(data.type2respnickname)
        // This picker and the commercial one get no setRequired call, so they stay optional even
        // when editable.
        binding.layoutType0.type2RespEdit.setProjectId(projectId)
        binding.layoutType0.type2RespEdit.setOnManagerUserChangedListener(object: ManagerUserChangedListener {
            override fun onManagerUserChanged(filter: com.dorvolix.rwg.data.Filter) {
                data.type2respuserid = filter.id
                data.type2respnickname = filter.name

            }
        })

        binding.layoutType0.type3RespEdit.setEnable(canEdit())
        binding.layoutType0.type3RespEdit.setContent(data.type3respnickname)
        binding.layoutType0.type3RespEdit.setRequired(canEdit())
        binding.layoutType0.type3RespEdit.setProjectId(projectId)
        binding.layoutType0.type3RespEdit.setOnManagerUserChangedListener(object: ManagerUserChangedListener {
            override fun onManagerUserChanged(filter: com.dorvolix.rwg.data.Filter) {
                data.type3respuserid = filter.id
                data.type3respnickname = filter.name
                // The quality responsible follows the type-3 responsible
                binding.layoutType0.type3ZhiliangRespEdit.setContent(filter.name)
                data.type3zhiliangrespuserid = filter.id
                data.type3zhiliangrespnickname = filter.name

            }
        })

        binding.layoutType0.type3ZhiliangRespEdit.setEnable(canEdit())
        binding.layoutType0.type3ZhiliangRespEdit.setContent(data.type3zhiliangrespnickname)
        binding.layoutType0.type3ZhiliangRespEdit.setRequired(canEdit())
        binding.layoutType0.type3ZhiliangRespEdit.setProjectId(projectId)
        binding.layoutType0.type3ZhiliangRespEdit.setOnManagerUserChangedListener(object: ManagerUserChangedListener {
            override fun onManagerUserChanged(filter: com.dorvolix.rwg.data.Filter) {
                data.type3zhiliangrespuserid = filter.id
                data.type3zhiliangrespnickname = filter.name


            }
        })

        binding.layoutType0.type3AnquanRespEdit.setEnable(canEdit())
        binding.layoutType0.type3AnquanRespEdit.setContent(data.type3anquanrespnickname)
        binding.layoutType0.type3AnquanRespEdit.setRequired(canEdit())
        binding.layoutType0.type3AnquanRespEdit.setProjectId(projectId)
        binding.layoutType0.type3AnquanRespEdit.setOnManagerUserChangedListener(object: ManagerUserChangedListener {
            override fun onManagerUserChanged(filter: com.dorvolix.rwg.data.Filter) {
                data.type3anquanrespuserid = filter.id
                data.type3anquanrespnickname = filter.name
            }
        })

        binding.layoutType0.type3WuziRespEdit.setEnable(canEdit())
        binding.layoutType0.type3WuziRespEdit.setContent(data.type3wuzirespnickname)
        binding.layoutType0.type3WuziRespEdit.setRequired(canEdit())
        binding.layoutType0.type3WuziRespEdit.setProjectId(projectId)
        binding.layoutType0.type3WuziRespEdit.setOnManagerUserChangedListener(object: ManagerUserChangedListener {
            override fun onManagerUserChanged(filter: com.dorvolix.rwg.data.Filter) {
                data.type3wuzirespuserid = filter.id
                data.type3wuzirespnickname = filter.name
            }
        })

        binding.layoutType0.type3ShangwuRespEdit.setEnable(canEdit())
        binding.layoutType0.type3ShangwuRespEdit.setContent(data.type3shangwurespnickname)
        binding.layoutType0.type3ShangwuRespEdit.setProjectId(projectId)
        binding.layoutType0.type3ShangwuRespEdit.setOnManagerUserChangedListener(object: ManagerUserChangedListener {
            override fun onManagerUserChanged(filter: com.dorvolix.rwg.data.Filter) {
                data.type3shangwurespuserid = filter.id
                data.type3shangwurespnickname = filter.name
            }
        })

        binding.layoutType0.inspectDateEdit.setEnable(canEdit())
        binding.layoutType0.inspectDateEdit.setRequired(canEdit())
        binding.layoutType0.inspectDateEdit.setDate(data.inspectdate)
        // Only the date is kept; the type argument is ignored.
        binding.layoutType0.inspectDateEdit.setOnDateChangedListener { type, date -> data.inspectdate = date }
    }

}
