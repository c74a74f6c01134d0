package com.dorvolix.rwg.ui

import com.dorvolix.rwg.apply.ApplyMultiItemEdit
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Apply
import com.dorvolix.rwg.data.Attachment
import com.dorvolix.rwg.data.CustomApply
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 * Screen that builds a create-or-edit request for an apply. Which fields are sent depends on type,
 * and whether it is an update depends on aid.
 */
class CreateApplyActivity : BaseActivity() {

    private var cid: Int = 0

    lateinit var data: Apply

    private var aid: Int = 0

    private var saveType: Int = 0

    private var todoId: Int = 0

    private var customs: MutableList<CustomApply> = ArrayList()

    private var projectId: Int = 0

    private var userIds: String = ""

    private var submitFiles: MutableList<Attachment> = ArrayList()


    private var type: Int = 0

    private var multiItemEdit: ApplyMultiItemEdit? = null

    // Collects the form fields for the current apply type, then updates an existing apply or adds a new one.
    private fun saveApply() {
        val map = HashMap<String, Any>()

        // state takes saveType directly. The toasts treat 0 as save and any other value as submit.
        map["state"] = saveType
        map["projectid"] = projectId
        map["workflowconfigid"] = cid
        // A positive aid marks an edit. It also chooses updateApply over addApply below, so the
        // two checks must agree.
        if (aid > 0) map["workflowid"] = aid
        if (userIds.isNotEmpty()) {
            // userIds is a comma-separated string. Each part goes through Utils.parseIntOrDefault,
            // so a bad entry does not throw.
            val idList = userIds.split(",").map { Utils.parseIntOrDefault(it) }
            map["canviewuserids"] = idList
        }
        // remark is always sent, as "" when unset.
        map["remark"] = data.remark ?: ""

        if (submitFiles.isNotEmpty()) map["workflowfiles"] = submitFiles

        if (customs.isNotEmpty()) {
            // Custom fields travel as one JSON string, not as a nested object in the map.
            val customJson = Gson().toJson(customs)
            map["jsonresult"] = customJson
        }

        // The fields sent depend on the apply type
        when (type) {
            100 -> {
                map["applyreason"] = data.applyreason ?: ""
            }
            1 -> {
                // Turns a "yyyy.MM.dd HH:mm" string into "yyyy-MM-dd HH:mm:ss" by swapping dots
                // for dashes and adding seconds. For types 1, 2, 4, 5, 6 and 7, startdate and
                // enddate must be set, or !! throws before any request is made.
                map["startdate"] = data.startdate!!.replace(".", "-") + ":00"
                map["enddate"] = data.enddate!!.replace(".", "-") + ":00"
                map["applytimeint"] = data.applytimeint
                map["applytype"] = data.applytype ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["transferusername"] = data.transferusername ?: ""
                map["transfertel"] = data.transfertel ?: ""
            }
            2 -> {
                map["applyreason"] = data.applyreason ?: ""
                map["content"] = data.content ?: ""
                map["startdate"] = data.startdate!!.replace(".", "-") + ":00"
                map["enddate"] = data.enddate!!.replace(".", "-") + ":00"
                map["applytimeint"] = data.applytimeint
            }
            3 -> {
                map["applytype"] = data.applytype ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["filename"] = data.filename ?: ""
                map["filecount"] = data.filecount
            }
            4 -> {
                map["meetingpeople"] = data.meetingpeople ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["meetingcount"] = data.meetingcount ?: ""
                map["startdate"] = data.startdate!!.replace(".", "-") + ":00"
                map["enddate"] = data.enddate!!.replace(".", "-") + ":00"
                map["meetingaddress"] = data.meetingaddress ?: ""
                map["meetingaccompanycount"] = data.meetingaccompanycount ?: ""
                map["applymoney"] = data.applymoney
            }
            5 -> {
                map["applyreason"] = data.applyreason ?: ""
                map["content"] = data.content ?: ""
                map["meetingcount"] = data.meetingcount ?: ""
                map["startdate"] = data.startdate!!.replace(".", "-") + ":00"
                map["enddate"] = data.enddate!!.replace(".", "-") + ":00"
                map["meetingaddress"] = data.meetingaddress ?: ""
                map["applymoney"] = data.applymoney
            }
            6 -> {
                map["applyreason"] = data.applyreason ?: ""
                map["startdate"] = data.startdate!!.replace(".", "-") + ":00"
                map["enddate"] = data.enddate!!.replace(".", "-") + ":00"
                map["applytimeint"] = data.applytimeint
                map["meetingaddress"] = data.meetingaddress ?: ""
                map["gotransport"] = data.gotransport ?: ""
                map["backtransport"] = data.backtransport ?: ""
            }
            7 -> {
                map["outusername"] = data.outusername ?: ""
                map["outtel"] = data.outtel ?: ""
                map["needusername"] = data.needusername ?: ""
                map["stampname"] = data.stampname ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["startdate"] = data.startdate!!.replace(".", "-") + ":00"
                map["enddate"] = data.enddate!!.replace(".", "-") + ":00"
            }
            8 -> {
                map["outusername"] = data.outusername ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["quotenum"] = data.quotenum ?: ""
                map["applytype"] = data.applytype ?: ""
                map["applymoney"] = data.applymoney
                map["bankname"] = data.bankname ?: ""
                map["banknum"] = data.banknum ?: ""
            }
            9 -> {
                map["outusername"] = data.outusername ?: ""
                map["outpasscard"] = data.outpasscard ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["applymoney"] = data.applymoney
                // Here enddate carries no time part, so a midnight time is appended instead of
                // ":00".
                map["enddate"] = data.enddate!!.replace(".", "-") + " 00:00:00"
                map["bankname"] = data.bankname ?: ""
                map["banknum"] = data.banknum ?: ""
            }
            10 -> {
                map["outusername"] = data.outusername ?: ""
                map["outpasscard"] = data.outpasscard ?: ""
                map["quotenum"] = data.quotenum ?: ""
                map["applymoney"] = data.applymoney
            }
            11 -> {
                map["outpasscard"] = data.outpasscard ?: ""
                map["contractmoney"] = data.contractmoney
                map["applyreason"] = data.applyreason ?: ""
                map["content"] = data.content ?: ""
                map["quotenum"] = data.quotenum ?: ""
                map["oldallmoney"] = data.oldallmoney
                map["applymoney"] = data.applymoney
                map["currentallmoney"] = data.currentallmoney
                // payrate falls back to "0" rather than "", unlike the other text fields.
                map["payrate"] = data.payrate ?: "0"
                map["paytype"] = data.paytype ?: ""
                map["applyrefname"] = data.applyrefname ?: ""
                map["payusername"] = data.payusername ?: ""
                map["bankname"] = data.bankname ?: ""
                map["banknum"] = data.banknum ?: ""
            }
            12 -> {
                map["applyrefname"] = data.applyrefname ?: ""
                map["outpasscard"] = data.outpasscard ?: ""
                map["outusername"] = data.outusername ?: ""
                map["applytype"] = data.applytype ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["content"] = data.content ?: ""
                map["applymoney"] = data.applymoney
                map["needusername"] = data.needusername ?: ""
            }
            13 -> {
                map["applyreason"] = data.applyreason ?: ""
                map["applytype"] = data.applytype ?: ""
                map["applymoney"] = data.applymoney
                map["invoicerate"] = data.invoicerate ?: ""
                map["invoiceservicename"] = data.invoiceservicename ?: ""
                map["invoicecompany"] = data.invoicecompany ?: ""
                map["invoicecompanynum"] = data.invoicecompanynum ?: ""
                map["invoiceaddress"] = data.invoiceaddress ?: ""
                map["invoicetel"] = data.invoicetel ?: ""
                map["bankname"] = data.bankname ?: ""
                map["banknum"] = data.banknum ?: ""
                map["content"] = data.content ?: ""
            }
            14, 15 -> {
                map["applyrefname"] = data.applyrefname ?: ""
                map["outpasscard"] = data.outpasscard ?: ""
            }
            16 -> {
                map["applyrefname"] = data.applyrefname ?: ""
                map["outpasscard"] = data.outpasscard ?: ""
                map["quotenum"] = data.quotenum ?: ""
                map["applytype"] = data.applytype ?: ""
                map["paytype"] = data.paytype ?: ""
            }
            17 -> {
                map["outusername"] = data.outusername ?: ""
                map["applyrefname"] = data.applyrefname ?: ""
                map["outpasscard"] = data.outpasscard ?: ""
                map["applytype"] = data.applytype ?: ""
                map["content"] = data.content ?: ""
                map["applymoney"] = data.applymoney
                map["payusername"] = data.payusername ?: ""
            }
            18 -> {
                map["applytype"] = data.applytype ?: ""
                map["outpasscard"] = data.outpasscard ?: ""
                map["stampname"] = data.stampname ?: ""
                map["content"] = data.content ?: ""
                map["applymoney"] = data.applymoney
                // Type 18 needs multiItemEdit and its names to be present, or !! throws here.
                val names = multiItemEdit?.names!!
                // With names ["a,b", "c"] this yields "a，b,c". An empty list yields "".
                val sb = StringBuilder()
                // Commas inside a name become full-width so they do not clash with the separator
                for (i in names.indices) {
                    sb.append(names[i]
                            .replace(",", "\uff0c"))
                    if (i != names.size - 1) {
                        sb.append(",")
                    }
                }
                map["outusername"] = sb.toString()
            }
            19 -> {
                map["applyrefname"] = data.applyrefname ?: ""
                map["outusername"] = data.outusername ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["quotenum"] = data.quotenum ?: ""
                map["applymoney"] = data.applymoney
            }
            20 -> {
                map["applyrefname"] = data.applyrefname ?: ""
                map["quotenum"] = data.quotenum ?: ""
                map["outusername"] = data.outusername ?: ""
                map["content"] = data.content ?: ""
                map["applymoney"] = data.applymoney
                map["oldallmoney"] = data.oldallmoney
                map["contractmoney"] = data.contractmoney
            }
            21 -> {
                map["applyrefname"] = data.applyrefname ?: ""
                map["quotenum"] = data.quotenum ?: ""
                map["outusername"] = data.outusername ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["applytype"] = data.applytype ?: ""
                map["applymoney"] = data.applymoney
            }
        }

        // Both branches share map and the same callback shape. Only the update path also posts
        // events 44 and 38.
        if (aid > 0) {
            ApiManager.getInstance().updateApply(map, object : SingleDataCallback<String?> {
                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast(if (saveType == 0) "保存成功" else "提交成功")
                    EventBus.getDefault().post(SystemEvent(34))
                    EventBus.getDefault().post(SystemEvent(44))
                    EventBus.getDefault().post(SystemEvent(38))
                    if (saveType == 1 && todoId > 0) {
                        EventBus.getDefault().post(SystemEvent(33, todoId))
                    }
                    // The screen closes only on success. On failure it stays open with its input
                    // so the user can try again.
                    finish()
                }

                override fun onStart() = showLoading()

                // onFailed undoes the loading state from onStart before showing the server
                // message.
                override fun onFailed(errorMsg: String?) {
                    hideLoading()
                    showToast(errorMsg)
                }
            })
        } else {
            ApiManager.getInstance().addApply(map, object : SingleDataCallback<String?> {
                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast(if (saveType == 0) "保存成功" else "提交成功")
                    EventBus.getDefault().post(SystemEvent(34))
                    if (saveType == 1 && todoId > 0) {
                        EventBus.getDefault().post(SystemEvent(33, todoId))
                    }
                    finish()
                }

                override fun onStart() = showLoading()

                override fun onFailed(errorMsg: String?) {
                    hideLoading()
                    showToast(errorMsg)
                }
            })
        }
    }
}
