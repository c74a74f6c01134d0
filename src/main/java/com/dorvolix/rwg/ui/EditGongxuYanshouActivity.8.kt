package com.dorvolix.rwg.ui

import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Attachment
import com.dorvolix.rwg.data.GongxuYanshou
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.SingleDataCallback
import databinding.ActivityEditGongxuYanshouBinding
import org.greenrobot.eventbus.EventBus

class EditGongxuYanshouActivity : BaseActivity() {
    private lateinit var binding: ActivityEditGongxuYanshouBinding

    private var projectId: Int = 0
    private var gid: Int = 0 //验收ID 如有，表示处于更新状态，没有则是新增
    private var type3Data: GongxuYanshou? = null
    private lateinit var data: GongxuYanshou //构造上报参数

    var todoId = 0 //完成ID
    private var eventId = 0 //刷新ID

    private val submitFiles: MutableList<Attachment> = ArrayList()
    private val submitBuweiFiles: MutableList<Attachment> = ArrayList()
    private val submitJianchaFiles: MutableList<Attachment> = ArrayList()
    private val submitZhenggaiFiles: MutableList<Attachment> = ArrayList()
    private val submitZhiliangZhenggaiFiles: MutableList<Attachment> = ArrayList()
    private val submitAnquanZhenggaiFiles: MutableList<Attachment> = ArrayList()
    private val submitChengpinZhenggaiFiles: MutableList<Attachment> = ArrayList()
    private val submitZhuanjianJianchaFiles: MutableList<Attachment> = ArrayList()
    private val submitZhuanjianFiles: MutableList<Attachment> = ArrayList()

    /**
     * Builds the request for the current data.type and sends it. A positive gid updates an
     * existing record; otherwise a new one is added. data must be set before this runs, or the
     * lateinit access throws.
     */
    private fun saveHetongJiesuan() {
        val params: HashMap<String, Any> = HashMap()
        params["projectid"] = projectId

        // 专检时，验收ID取自专检数据
        if (data.type == 3) {
            // This overwrites gid, which also picks update or add at the end of this method. If
            // type3Data is null, gid becomes 0 and the add request is sent, even if gid was
            // positive before.
            gid = type3Data?.processinspectionid ?: 0
        }
        // processinspectionid is sent only for an existing record. A zero gid leaves it out.
        if (gid > 0) {
            params["processinspectionid"] = gid
        }
        // For type 3, the remark and file list come from type3Data and submitZhuanjianFiles. For
        // other types they come from data and submitFiles.
        if (data.type == 3) {
            params["remark"] = type3Data?.remark ?: ""
            params["processinspectionfilelist"] = submitZhuanjianFiles
        } else {
            params["remark"] = data.remark ?: ""
            params["processinspectionfilelist"] = submitFiles
        }

        // A type outside 0–3 matches no branch. Only projectid, the id, remark and the file list
        // are then sent.
        when (data.type) {
            0 -> {
                params["title"] = data.title ?: "" //标题
                params["part"] = data.part ?: "" //检测部位
                params["content"] = data.content ?: "" //验收内容
                //参与方人员
                params["type1respuserid"] = data.type1respuserid //甲方user ID
                params["type1respnickname"] = data.type1respnickname ?: "" //甲方user名称
                params["type2respuserid"] = data.type2respuserid //施工单位user ID
                params["type2respnickname"] = data.type2respnickname ?: "" //施工单位user名称
                params["type3respuserid"] = data.type3respuserid //总监理user ID
                params["type3respnickname"] = data.type3respnickname ?: "" //总监理user名称
                params["type3zhiliangrespuserid"] = data.type3zhiliangrespuserid //质量工程师user ID
                params["type3zhiliangrespnickname"] = data.type3zhiliangrespnickname ?: "" //质量工程师user名称
                params["type3anquanrespuserid"] = data.type3anquanrespuserid //安全工程师user ID
                params["type3anquanrespnickname"] = data.type3anquanrespnickname ?: "" //安全工程师user名称
                params["type3wuzirespuserid"] = data.type3wuzirespuserid //物资工程师user ID
                params["type3wuzirespnickname"] = data.type3wuzirespnickname ?: "" //物资工程师user名称
                params["type3shangwurespuserid"] = data.type3shangwurespuserid //商务工程师user ID
                params["type3shangwurespnickname"] = data.type3shangwurespnickname ?: "" //商务工程师user名称
                // Every dot becomes a dash, so "yyyy.MM.dd" is sent as "yyyy-MM-dd". A null date
                // is sent as "".
                params["inspectdate"] = (data.inspectdate ?: "").replace(".", "-") //日期
            }

            1 -> {
                //自检
                params["companyname"] = data.companyname ?: ""
                params["zijian_biaoguanzhiliangisok"] = data.zijian_biaoguanzhiliangisok //表观质量是否合格
                params["zijian_changneizuoyeisok"] = data.zijian_changneizuoyeisok //厂内作业是否合格
                params["zijian_changneianquanisok"] = data.zijian_changneianquanisok //厂内安全是否合格
                params["zijian_changneichengpinbaohusheshiisok"] =
                    data.zijian_changneichengpinbaohusheshiisok //厂内成品保护设施是否合格
                params["zijian_images"] = zipImageUrl(submitBuweiFiles) //上传照片	空，或 照片地址1|照片地址2
                params["inspectdate"] = (data.inspectdate ?: "").replace(".", "-") //日期
                params["zijian_istonext"] = data.zijian_istonext //自检不合格时，是否需要二次报验
            }

            2 -> {
                //监理检
                params["companyname"] = data.companyname ?: ""
                params["jjj_biaoguanzhiliangisok"] = data.jjj_biaoguanzhiliangisok //表观质量是否合格
                params["jjj_changneizuoyeisok"] = data.jjj_changneizuoyeisok //厂内作业是否合格
                params["jjj_changneianquanisok"] = data.jjj_changneianquanisok //厂内安全是否合格
                params["jjj_changneichengpinbaohusheshiisok"] =
                    data.jjj_changneichengpinbaohusheshiisok //厂内成品保护设施是否合格
                //问题	即使所有选项（本行问题、下面整改）都合格，但是检查结果还是不合格（有问题）
                params["jjj_modifycontent"] = data.jjj_modifycontent ?: ""
                params["jjj_images"] = zipImageUrl(submitJianchaFiles) //检查照片	空，或 照片地址1|照片地址2
                params["jjj_modifyimages"] = zipImageUrl(submitZhenggaiFiles) //整改照片	空，或 照片地址1|照片地址2
                params["inspectdate"] = (data.inspectdate ?: "").replace(".", "-") //日期
            }

            3 -> {
                // With no type3Data, every type 3 field falls back to 0 or "", and the request is
                // still sent.
                params["islag"] = type3Data?.islag ?: 0 //是否有延期
                params["lagdays"] = type3Data?.lagdays ?: 0 //延期天数
                params["zhuanjian_zhiliangjianchaisok"] = type3Data?.zhuanjian_zhiliangjianchaisok ?: 0 //质量检查是否合格
                params["zhuanjian_zhiliangjianchamodifycontent"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifycontent ?: "" //质量检查整改内容
                params["zhuanjian_zhiliangjianchamodifyimages"] =
                    zipImageUrl(submitZhiliangZhenggaiFiles) //质量检查整改照片	空，或 照片地址1|照片地址2
                params["zhuanjian_zhiliangjianchamodifyrespuserid"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifyrespuserid ?: 0 //质量检查整改责任人ID
                params["zhuanjian_zhiliangjianchamodifyrespnickname"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifyrespnickname ?: "" //质量检查整改责任人昵称
                params["zhuanjian_zhiliangjianchamodifystartdate"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifystartdate?.replace(".", "-") ?: ""//质量检查整改开始日期
                params["zhuanjian_zhiliangjianchamodifyenddate"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifyenddate?.replace(".", "-") ?: ""//质量检查整改完成日期


                params["zhuanjian_anquansheshiisok"] = type3Data?.zhuanjian_anquansheshiisok ?: 0 //安全设施是否合格
                params["zhuanjian_anquansheshimodifycontent"] =
                    type3Data?.zhuanjian_anquansheshimodifycontent ?: "" //安全设施整改内容
                params["zhuanjian_anquansheshimodifyimages"] =
                    zipImageUrl(submitAnquanZhenggaiFiles) //安全设施整改照片	空，或 照片地址1|照片地址2
                params["zhuanjian_anquansheshimodifyrespuserid"] =
                    type3Data?.zhuanjian_anquansheshimodifyrespuserid ?: 0 //安全设施整改责任人ID
                params["zhuanjian_anquansheshimodifyrespnickname"] =
                    type3Data?.zhuanjian_anquansheshimodifyrespnickname ?: "" //安全设施整改责任人昵称
                params["zhuanjian_anquansheshimodifystartdate"] =
                    type3Data?.zhuanjian_anquansheshimodifystartdate?.replace(".", "-") ?: ""//安全设施整改开始日期
                params["zhuanjian_anquansheshimodifyenddate"] =
                    type3Data?.zhuanjian_anquansheshimodifyenddate?.replace(".", "-") ?: ""//安全设施整改完成日期


                params["zhuanjian_chengpinbaohuisok"] = type3Data?.zhuanjian_chengpinbaohuisok ?: 0 //成品保护是否合格
                params["zhuanjian_chengpinbaohumodifycontent"] =
                    type3Data?.zhuanjian_chengpinbaohumodifycontent ?: "" //成品保护整改内容
                params["zhuanjian_chengpinbaohumodifyimages"] =
                    zipImageUrl(submitChengpinZhenggaiFiles) //成品保护整改照片	空，或 照片地址1|照片地址2
                params["zhuanjian_chengpinbaohumodifyrespuserid"] =
                    type3Data?.zhuanjian_chengpinbaohumodifyrespuserid ?: 0 //成品保护整改人ID
                params["zhuanjian_chengpinbaohumodifyrespnickname"] =
                    type3Data?.zhuanjian_chengpinbaohumodifyrespnickname ?: "" //成品保护整改人昵称
                params["zhuanjian_chengpinbaohumodifystartdate"] =
                    type3Data?.zhuanjian_chengpinbaohumodifystartdate?.replace(".", "-")
                        ?: ""//成品保护整改开始日期
                params["zhuanjian_chengpinbaohumodifyenddate"] =
                    type3Data?.zhuanjian_chengpinbaohumodifyenddate?.replace(".", "-")
                        ?: ""//成品保护整改完成日期
                //照片
                params["zhuanjian_images"] = zipImageUrl(submitZhuanjianJianchaFiles) //质检照片	空，或 照片地址1|照片地址2
                //报验日期
                params["inspectdate"] = type3Data?.inspectdate?.replace(".", "-") ?: "" //日期
            }
        }

        if (gid > 0) {
            ApiManager.getInstance()
                .updateGongxuYanshou(params, object : SingleDataCallback<String> {
                    // On failure the screen stays open. params is rebuilt on each call, so a retry
                    // sends the current values.
                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(dat: String?) {
                        hideLoading()
                        // Only the update path checks the self-inspection result. The add path
                        // always shows the success message.
                        when (data.type) {
                            1 -> {
                                //自检查特殊处理
                                // 如果所有选项都不为 0，检查结果 就是 合格，否则为不合格
                                var isNg = if (data.zijian_biaoguanzhiliangisok != 0
                                    && data.zijian_changneizuoyeisok != 0
                                    && data.zijian_changneianquanisok != 0
                                    && data.zijian_changneichengpinbaohusheshiisok != 0
                                ) {
                                    //合格状态
                                    false
                                } else {
                                    //只要出现不合格 ==0 即为不合格状态
                                    true
                                }
                                // A failed self-inspection changes only the message. The events
                                // below are still posted and the screen still closes.
                                if (isNg) {
                                    showToast("自检“不合格”，无法进行下一步操作")
                                } else {
                                    // The message reuses the submit button's text, so it matches
                                    // whatever action the button shows.
                                    showToast("${binding.btnSubmit.text}成功") //验收
                                }
                            }

                            else -> showToast("${binding.btnSubmit.text}成功") //验收
                        }
                        // Event 40 is posted after both update and add.
                        EventBus.getDefault().post(SystemEvent(40))
                        if (todoId > 0) {
                            EventBus.getDefault().post(SystemEvent(33, todoId)) //通知代办完成
                        }
                        // finish() runs after the events are posted, on every successful update.
                        finish()
                    }
                })
        } else {
            ApiManager.getInstance()
                .addGongxuYanshou(params, object : SingleDataCallback<String> {
                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(dat: String?) {
                        hideLoading()
                        showToast("${binding.btnSubmit.text}成功") //验收
                        EventBus.getDefault().post(SystemEvent(40))
                        if (eventId > 0) {
                            // Event 42 is posted only after an add, and only when eventId is
                            // positive. An update never posts it.
                            EventBus.getDefault().post(SystemEvent(42, eventId))
                        }

                        finish()
                    }
                })
        }
    }

}
