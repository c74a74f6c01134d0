package com.nortetec.redhat.data

/**
 * One contract settlement. childlist and parentcontractsettlement hold this same type, so
 * settlements nest. Lists stay null, numbers 0 and strings empty until filled.
 */
class HetongJiesuan {

    var childlist: List<HetongJiesuan>? = null //子合同结算
    var contactmoney = 0.0 //付款条款详情
    var contractsettlementconfigid = 0 //合同结算类型id
    var contractsettlementid = 0 //合同结算id
    var guazhangmoney = 0.0 //最大挂账金额
    var parentcontractsettlementid = 0 //父级合同结算流程id
    var paymoney = 0.0 //已付款金额
    var projectid = 0
    var refid = 0 //父id
    var respuserid = 0 //负责人id
    var state = 0 //状态
    var tasklist: List<Task>? = null //任务列表
    var type = 0 //合同类型0无合同1有合同
    var zhangzhanghedui_czmoney =
        0.0 //挂账扻除金额
    var zhangzhanghedui_heduimoney =
        0.0 //账账核对金额
    var chanzhijisuan_money = 0.0 //产值计算金额
    var contractsettlementfilelist: List<Attachment>? = null //合同结算文件
    var parentcontractsettlement: HetongJiesuan? = null
    var contractsettlementdocumentlist: List<Attachment>? = null //合同结算单据

    var contractsettlementconfigname = "" //合同结算类型名称
    var projectname = "" //项目名称
    var respnickname = "" //负责人名称
    var respavatar = "" //负责人头像
    var createdate = "" //创建时间
    var modifydate = "" //修改时间
    var title = "" //名称
    var remark = "" //备注
    var dynamicstr = "" //签证合同显示任务的合同高级筛选字符串
    var payusername = "" //付款条款记录人
    var quotenum = ""
    var startdate = ""
    var enddate = ""
    /**
     * Held as a string, so the 0, 1 and 2 codes compare as text, not as numbers.
     */
    var applytype = ""//流程申请类型 0 新建；1 :银行收款功能 合同结算，无需设置任务，2：挂账，合同结算。
    var hetongzhixing_taskids = "" //合同执行状态前置多任务id
}
