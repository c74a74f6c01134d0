package com.nortetec.redhat.ui

import app.binding.EditProcessAcceptanceBinding
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus

class EditGongxuYanshouActivity : BaseActivity() {

    private lateinit var binding: EditProcessAcceptanceBinding
    private lateinit var data: GongxuYanshou
    private var eventId = 0
    private var gid = 0
    private var projectId = 0
    private var todoId = 0
    private var type3Data: GongxuYanshou? = null

    private val submitFiles: MutableList<Attachment> = mutableListOf()
    private val submitBuweiFiles: MutableList<Attachment> = mutableListOf()
    private val submitJianchaFiles: MutableList<Attachment> = mutableListOf()
    private val submitZhenggaiFiles: MutableList<Attachment> = mutableListOf()
    private val submitZhiliangZhenggaiFiles: MutableList<Attachment> = mutableListOf()
    private val submitAnquanZhenggaiFiles: MutableList<Attachment> = mutableListOf()
    private val submitChengpinZhenggaiFiles: MutableList<Attachment> = mutableListOf()

    private val submitZhuanjianJianchaFiles: MutableList<Attachment> = mutableListOf()
    private val submitZhuanjianFiles: MutableList<Attachment> = mutableListOf()

    // Gathers the acceptance form fields for the current process type, then creates or
    // updates the record on the server.
    private fun saveHetongJiesuan() {
        val params: HashMap<String, Any> = hashMapOf()
        params["projectid"] = projectId
        if (data.type == 3) {
            // For type 3, gid is replaced with the id carried by type3Data, so the
            // create-or-update choice below follows type3Data. A null type3Data resets gid to 0,
            // and the form is then sent as a new record.
            gid = type3Data?.processinspectionid ?: 0
        }
        // processinspectionid is sent only for an existing record. Without it the request carries
        // no id, which matches the add call chosen below.
        if (gid > 0) {
            params["processinspectionid"] = gid
        }
        // Type 3 takes its remark and file list from type3Data and submitZhuanjianFiles. Every
        // other type reads them from data and submitFiles.
        if (data.type == 3) {
            params["remark"] = type3Data?.remark ?: ""
            params["processinspectionfilelist"] = submitZhuanjianFiles
        } else {
            params["remark"] = data.remark ?: ""
            params["processinspectionfilelist"] = submitFiles
        }
        // No else branch: any other type sends only projectid, remark, the file list and, if set,
        // processinspectionid.
        when (data.type) {
            0 -> {
                params["title"] = data.title ?: ""
                params["part"] = data.part ?: ""
                params["content"] = data.content ?: ""
                params["type1respuserid"] = data.type1respuserid
                params["type1respnickname"] = data.type1respnickname ?: ""
                params["type2respuserid"] = data.type2respuserid
                params["type2respnickname"] = data.type2respnickname ?: ""
                params["type3respuserid"] = data.type3respuserid
                params["type3respnickname"] = data.type3respnickname ?: ""
                params["type3zhiliangrespuserid"] = data.type3zhiliangrespuserid
                params["type3zhiliangrespnickname"] = data.type3zhiliangrespnickname ?: ""
                params["type3anquanrespuserid"] = data.type3anquanrespuserid
                params["type3anquanrespnickname"] = data.type3anquanrespnickname ?: ""
                params["type3wuzirespuserid"] = data.type3wuzirespuserid
                params["type3wuzirespnickname"] = data.type3wuzirespnickname ?: ""
                params["type3shangwurespuserid"] = data.type3shangwurespuserid
                params["type3shangwurespnickname"] = data.type3shangwurespnickname ?: ""
                // Dates are sent with dots turned into hyphens, e.g. "yyyy.MM.dd" becomes
                // "yyyy-MM-dd". A null date is sent as "".
                params["inspectdate"] = data.inspectdate?.replace(".", "-") ?: ""
            }
            1 -> {
                params["companyname"] = data.companyname ?: ""
                params["zijian_biaoguanzhiliangisok"] = data.zijian_biaoguanzhiliangisok
                params["zijian_changneizuoyeisok"] = data.zijian_changneizuoyeisok
                params["zijian_changneianquanisok"] = data.zijian_changneianquanisok
                params["zijian_changneichengpinbaohusheshiisok"] =
                    data.zijian_changneichengpinbaohusheshiisok
                params["zijian_images"] = zipImageUrl(submitBuweiFiles)
                params["inspectdate"] = data.inspectdate?.replace(".", "-") ?: ""
                params["zijian_istonext"] = data.zijian_istonext
            }
            2 -> {
                params["companyname"] = data.companyname ?: ""
                params["jjj_biaoguanzhiliangisok"] = data.jjj_biaoguanzhiliangisok
                params["jjj_changneizuoyeisok"] = data.jjj_changneizuoyeisok
                params["jjj_changneianquanisok"] = data.jjj_changneianquanisok
                params["jjj_changneichengpinbaohusheshiisok"] =
                    data.jjj_changneichengpinbaohusheshiisok
                params["jjj_images"] = zipImageUrl(submitJianchaFiles)
                params["jjj_modifyimages"] = zipImageUrl(submitZhenggaiFiles)
                params["inspectdate"] = data.inspectdate?.replace(".", "-") ?: ""
                params["jjj_modifycontent"] = data.jjj_modifycontent ?: ""
            }
            3 -> {
                // Every type-3 field falls back to 0 or "" when type3Data is null. The request is
                // still built and sent in that case.
                params["islag"] = type3Data?.islag ?: 0
                params["lagdays"] = type3Data?.lagdays ?: 0

                params["zhuanjian_zhiliangjianchaisok"] =
                    type3Data?.zhuanjian_zhiliangjianchaisok ?: 0
                params["zhuanjian_zhiliangjianchamodifycontent"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifycontent ?: ""
                params["zhuanjian_zhiliangjianchamodifyimages"] =
                    zipImageUrl(submitZhiliangZhenggaiFiles)
                params["zhuanjian_zhiliangjianchamodifyrespuserid"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifyrespuserid ?: 0
                params["zhuanjian_zhiliangjianchamodifyrespnickname"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifyrespnickname ?: ""
                params["zhuanjian_zhiliangjianchamodifystartdate"] =
                    (type3Data?.zhuanjian_zhiliangjianchamodifystartdate ?: "").replace(".", "-")
                params["zhuanjian_zhiliangjianchamodifyenddate"] =
                    (type3Data?.zhuanjian_zhiliangjianchamodifyenddate ?: "").replace(".", "-")

                params["zhuanjian_anquansheshiisok"] =
                    type3Data?.zhuanjian_anquansheshiisok ?: 0
                params["zhuanjian_anquansheshimodifycontent"] =
                    type3Data?.zhuanjian_anquansheshimodifycontent ?: ""
                params["zhuanjian_anquansheshimodifyimages"] =
                    zipImageUrl(submitAnquanZhenggaiFiles)
                params["zhuanjian_anquansheshimodifyrespuserid"] =
                    type3Data?.zhuanjian_anquansheshimodifyrespuserid ?: 0
                params["zhuanjian_anquansheshimodifyrespnickname"] =
                    type3Data?.zhuanjian_anquansheshimodifyrespnickname ?: ""
                params["zhuanjian_anquansheshimodifystartdate"] =
                    (type3Data?.zhuanjian_anquansheshimodifystartdate ?: "").replace(".", "-")
                params["zhuanjian_anquansheshimodifyenddate"] =
                    (type3Data?.zhuanjian_anquansheshimodifyenddate ?: "").replace(".", "-")

                params["zhuanjian_chengpinbaohuisok"] =
                    type3Data?.zhuanjian_chengpinbaohuisok ?: 0
                params["zhuanjian_chengpinbaohumodifycontent"] =
                    type3Data?.zhuanjian_chengpinbaohumodifycontent ?: ""
                params["zhuanjian_chengpinbaohumodifyimages"] =
                    zipImageUrl(submitChengpinZhenggaiFiles)
                params["zhuanjian_chengpinbaohumodifyrespuserid"] =
                    type3Data?.zhuanjian_chengpinbaohumodifyrespuserid ?: 0
                params["zhuanjian_chengpinbaohumodifyrespnickname"] =
                    type3Data?.zhuanjian_chengpinbaohumodifyrespnickname ?: ""
                params["zhuanjian_chengpinbaohumodifystartdate"] =
                    (type3Data?.zhuanjian_chengpinbaohumodifystartdate ?: "").replace(".", "-")
                params["zhuanjian_chengpinbaohumodifyenddate"] =
                    (type3Data?.zhuanjian_chengpinbaohumodifyenddate ?: "").replace(".", "-")

                params["zhuanjian_images"] = zipImageUrl(submitZhuanjianJianchaFiles)
                params["inspectdate"] = type3Data?.inspectdate?.replace(".", "-") ?: ""
            }
        }
        // gid > 0 means the record already exists and is updated. Otherwise a new one is added.
        if (gid > 0) {
            ApiManager.getInstance().updateGongxuYanshou(params, object : SingleDataCallback<String> {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(result: String?) {
                    hideLoading()
                    // For type 1, the update counts as passed only when all four self-check flags
                    // are non-zero. A failing check still saves and closes the screen; only the
                    // toast changes.
                    if (data.type == 1) {
                        val pass =
                            data.zijian_biaoguanzhiliangisok != 0 && data.zijian_changneizuoyeisok != 0 && data.zijian_changneianquanisok != 0 && data.zijian_changneichengpinbaohusheshiisok != 0
                        if (pass) {
                            // The toast prefix reuses the submit button's current label.
                            showToast("${binding.submit.text}成功")
                        } else {
                            showToast("自检“不合格”，无法进行下一步操作")
                        }
                    } else {
                        showToast("${binding.submit.text}成功")
                    }
                    EventBus.getDefault().post(SystemEvent(40))
                    if (todoId > 0) {
                        EventBus.getDefault()
                            .post(SystemEvent(33, todoId))
                    }
                    // The screen closes only on success. On failure it stays open with the entered
                    // values, so the user can retry.
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        } else {
            ApiManager.getInstance().addGongxuYanshou(params, object : SingleDataCallback<String> {
                override fun onStart() {
                    showLoading()
                }

                // Here the parameter named data is the String result and shadows the activity's
                // data field. Inside this callback, data never refers to the form.
                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast("${binding.submit.text}成功")
                    EventBus.getDefault().post(SystemEvent(40))
                    if (eventId > 0) {
                        EventBus.getDefault().post(
                            SystemEvent(
                                42,
                                eventId
                            )
                        )
                    }
                    finish()
                }

                // Failure just clears the loading state and shows the server message. No events
                // are posted.
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
    }

}
