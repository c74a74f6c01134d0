package com.nortetec.redhat.data

/**
 * Settlement type settings for one project. Each of the five respuserid fields names a different
 * responsible role, and each is 0 until set.
 */
class HetongJiesuanType {

    var contractsettlementconfigid = 0 //合同结算类型
    var fukuanworkflowconfigid = 0 //创建付款单的默认流程类型id
    var guazhangworkflowconfigid = 0  //创建挂账的默认任务流程id
    var projectid = 0 //项目id
    var respuserid1 = 0 //外标负责人
    var respuserid2 = 0 //划拨负责人
    var respuserid3 = 0 //统计负责人（项目经理）
    var respuserid4 = 0 //内标负责人
    var respuserid5 = 0 //签证，发包，发票负责人
    var userid = 0 //创建者id

    var createdate = "" //创建时间
    var modifydate = "" //更新时间
    var name = ""  //领导设置里的名字
}
