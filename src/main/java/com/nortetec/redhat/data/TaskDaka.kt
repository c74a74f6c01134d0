/*
 * Mutable holder for one clock-in record on a task: who signed, where, start and end times and
 * photos, review state, and pay figures. Records nest through childlist, which has the same type.
 */
package com.nortetec.redhat.data

class TaskDaka {
    var taskid = 0
    var parentuserid = 0
    var userid = 0
    var nickname: String? = ""
    var projectid = 0

    //是否在打卡之内，0不在，1在，默认打卡就是在
    var issign = 0
    var avatar: String? = ""
    var address: String? = ""
    var createdate: String? = ""
    var startdate: String? = ""
    var enddate: String? = ""
    var startimg: String? = ""
    var endimg: String? = ""
    var checkuserid = 0
    var checkdate: String? = ""
    var projectusergroupid = 0
    var gongzhangworkercount = 0.0
    var gongzhangworkerhours = 0.0
    var isgroupheader = 0//0工长 1是班组长（在自己班组里）
    var allmoney = 0.0    //总人工单价
    var workercount = 0.0//用工数（工时）
    var workhours = 0.0
    var unitprice = 0.0//单价

    var finishcount = 0.0//完成工作完数量
    var usersignid = 0

    //子集
    var childlist: List<TaskDaka>? = null

    var daynum = 0//第几天？
    var type = 0//进出场	0代表是入场 1代表是退场
    var state = 0//是否审核	0未审核 1已审核 默认未审核
}
