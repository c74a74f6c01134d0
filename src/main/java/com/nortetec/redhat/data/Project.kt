package com.nortetec.redhat.data

/**
 * The yes/no flags here are Int, not Boolean; isSelect is the only Boolean field.
 */
class Project {
    var projectid: Int = 0//(integer): 项目ID */
    var userid: Int = 0//(integer): 创建用户ID */
    var projectcompanyid: Int = 0//(integer): 所属公司ID */
    var projectusergroupid: Int = 0//(integer): 项目用户组ID */
    var name: String? = ""//(string): 项目名称 */
    var themecolor: String? = ""//(string): 项目主题颜色 */
    var desc: String? = ""//(string): 项目描述 */
    var createdate: String? = ""//(string): 创建日期 */
    var startdate: String? = ""//(string): 开始日期 */
    var enddate: String? = ""//(string): 结束日期 */
    var isimporttask: Int = 0//(integer): 是否导入任务 */
    var isaddprojectusers: Int = 0//(integer): 是否添加项目用户 */
    var issetprojectinfo: Int = 0//(integer): 是否设置项目信息 */
    var planprocessfinish: Int = 0//(integer): 计划进度完成 */
    var startmonthday: Int = 0//(integer): 开始月份日期 */
    var startweek: Int = 0//(integer): 开始周 */
    /**
     * Times and dates are plain strings; no format is checked here.
     */
    var workamfromtime: String? = ""//(string): 工作上午开始时间 */
    var workamtotime: String? = ""//(string): 工作上午结束时间 */
    var workfmfromtime: String? = ""//(string): 工作下午开始时间 */
    var workfmtotime: String? = ""//(string): 工作下午结束时间 */
    var iscompanyproject: Int = 0//(integer): 是否为公司项目 */
    var isalerteveryday: Int = 0//(integer): 是否每日警报 */
    var alerttimeeveryday: String? = ""//(string): 每日警报时间 */
    var alertendday: Int = 0//(integer): 警报结束日期 */
    var address: String? = ""//(string): 地址 */
    /**
     * The coordinates are strings and must be parsed before any numeric use.
     */
    var addresslng: String? = ""//(string): 地址经度 */
    var addresslat: String? = ""//(string): 地址纬度 */
    var ismachineoperator: Int = 0//(integer): 是否为机器操作者 */
    var tryenddate: String? = ""//(string): 试用结束日期 */
    var trueprocessfinish: Int = 0//(integer): 真实进度完成 */
    var role: Int = 0//(integer): 角色 */
    var geofence: String? = ""//(string): 地理围栏 */
    var istry: Int = 0// (integer): 是否试用 */
    var gfid: String? = ""//(string): 地理围栏ID */
    var membercount: Int = 0// (integer): 成员数量 */
    var subscribemembercount: Int = 0//(integer): 订阅成员数量 */
    var buymembercount: Int = 0//(integer): 购买成员数量 */
    var warningtaskpercent: Int = 0//(integer): 警告任务百分比 */
    var subscribeid: Int = 0//(integer): 订阅ID */
    var warningusercount: Int = 0//(integer): 警告用户数量 */
    var gt10count: Int = 0//(integer): 大于10的数量 */
    var state: Int = 0//(integer): 状态 */
    /**
     * baseimportanttask and respuser default to null and must be checked before access.
     */
    var baseimportanttask: Task? = null //(Task): 基础重要任务 */
    var respuserid: Int = 0//(integer): 负责人用户ID */
    var respuser: User? = null//(User): 负责人信息 */
    var shengchanjingliistoauditodd: Int = 0//(integer): 生产经理是否需要审核 */
    var jishufuzerenistoauditodd: Int = 0//(integer): 技术负责人是否需要审核 */
    var issetmastertask: Int = 0//(integer): 是否设置主要任务 */
    var isthirdusersignaccess: Int = 0//(integer): 是否第三方用户可以签名 */
    var isgroupheader: Int = 0//(integer): 是否为组头部 */
    /**
     * isSelect starts false on every new instance.
     */
    var isSelect: Boolean = false
}
