package com.nortetec.redhat.data

/**
 * One holder serves every form kind listed under workflowconfigtype; fields left unset keep zero
 * or empty defaults.
 */
class Apply {
    var workflowid: Int = 0//审批数据id
    var projectid: Int = 0//项目id
    var workflowconfigid: Int = 0//审批项模板id
    /**
     * Codes 7 and 13 carry the same label, so only the number tells those forms apart.
     */
    var workflowconfigtype: Int = 0//1任务评价表 2参与人费用审批单 3加班申请单 4请假申请单 5补签申请单 6出差申请单 7采购申请单 8外出申请单 9印章申请单 10发票管理 11用款申请单 12报销申请单 13采购申请单 14 合同评审表 15合同审批表
    var type: Int = 0//申请类型 1文件2参与人
    var filecount: Int = 0//文件数量
    var userid: Int = 0//发起者id
    /**
     * The default 0 lies outside the listed states 1 to 3.
     */
    var state: Int = 0//1审批中 2审批完成 3审批失败
    var parentid: Int = 0
    var nickname: String = ""//审批人名称
    var avatar: String = ""//头像
    var createdate: String = ""//申请时间
    var applydate: String = ""
    var modifydate: String = ""//更新时间时间
    var name: String = ""//申请人名称
    var applytype: String = ""//申请类型
    var projectname: String = ""//项目名称
    var workflowconfigname: String = ""//审批项名字
    var tel: String = "" //联系方式
    var startdate: String = "" //开始时间
    var enddate: String = "" //结束时间
    var applyreason: String = ""//事由
    var transferusername: String = ""//交接人名称
    var transfertel: String = ""//交接人联系方式
    var remark: String = ""//备注
    var jsonresult: String = ""//结果集json
    var content: String = ""//内容
    var filename: String = ""//申请类的文件名称
    var selected: Boolean = false//调整的
    /**
     * Day counts are Float and money fields Double, so fractional values fit.
     */
    var oldalldays: Float = 0f//原参与项目天数
    var applytimeint: Float = 0f//申请参与天数
    var currentallmoney: Double = 0.0//当前参与人工资总数
    var oldallmoney: Double = 0.0//原参与工资总数
    var applymoney: Double = 0.0//申请的费用
    var contractmoney: Double = 0.0//当前合同总价
    var meetingpeople: String = ""//会议邀请人
    var meetingcount: String = ""//预计会议人数
    var meetingaddress: String = ""//会议地址
    var meetingaccompanycount: String = ""//接待陪同人数
    var payrate: String = ""//缴费标准
    var gotransport: String = ""//去交通工具
    var backtransport: String = ""//回交通工具
    var stampname: String = ""//申请印章名称
    var outusername: String = ""//外出人名称
    var outtel: String = ""//外出人联系方式
    var needusername: String = ""//外出接待人名称
    var quotenum: String = ""//报价次数
    var bankname: String = ""//开户银行
    var banknum: String = ""//银行卡号
    var outpasscard: String = ""//通行证号码
    var payusername: String = ""//付款方名称
    var applyrefname: String = ""//参考付款名称
    var paytype: String = ""//付款方式
    var invoicecompany: String = ""//发票抬头
    var invoicerate: String = ""//发票税率
    var invoiceservicename: String = ""//服务内容
    var invoicecompanynum: String = ""//纳税人识别号
    var invoiceaddress: String = ""//公司地址
    var invoicetel: String = ""//公司电话
    /**
     * These lists start null, not empty.
     */
    var canviewlist: List<User>? = null  // 可查看人员
    /**
     * This and auditloglist share the AuditUser type, so only the field name tells flow from log.
     */
    var audituserlist: MutableList<AuditUser>? = null  // 流程数据
    var auditloglist: MutableList<AuditUser>? = null  // 审批记录
    var dealloglist: MutableList<ApplyHandle>? = null  // 处理记录
    var workflowfilelist: MutableList<Attachment>? = null  // 申请文件数据
    var hasaudituserids: String = "" //发起或审批过的人
    var hasdealuserids: String = ""// 审批中的人
    var dealstate: Int = 0 // 当前我对这条数据的状态
}
