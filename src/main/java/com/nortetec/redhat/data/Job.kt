package com.nortetec.redhat.data

/**
 * Plain mutable holder. String fields start as "" but are nullable, so readers must handle both
 * null and empty.
 */
class Job {

    var projectid: Int = 0      // 工程id
    var projectname: String ? = "" // 工程名
    var jobid: Int = 0      // 任务id
    var userid: Int = 0      // 发布人的userid(项目经理)
    var jobtype: Int = 0      // 工种id
    var worktype: Int = 0      // 工种id
    var projecttime: Int = 0      // 工期
    var station: String ? = "" // 岗位
    var education: String ? = "" // 学历

    /**
     * Int flags and counts default to 0, so an unset value reads the same as 0.
     */
    var issign: Int = 0      // 是否已报名
    var unitmoney: Double = 0.0      // 日结薪资
    var daymoneys: Double =   0.0    // 包周薪资
    var jobresponsibility: String ? = "" // 任务说明
    var address: String ? = "" // 工作地点
    var workstarttime: String ? = "" // 开始日期
    var workendtime: String ? = "" // 结束日期
    var content: String ? = "" // 工作内容
    var createdate: String ? = "" // 发布时间

    var employcount: Int = 0      // 招聘人数
    var tags: String ? = "" // 招聘标签
    var tel: String ? = "" // 联系电话

    var employremaincount: Int = 0      // 剩余报名人数
    var employsigncount: Int = 0      // 已经报名人数

    var projectquantity: String ? = "" // 项目工程量

}
