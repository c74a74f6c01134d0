/*
 * Pairs a Stat summary with CreatorStat entries; both start null.
 */
package com.nortetec.redhat.data

/**
 * 项目进度数据
 */
class JinduGuanli {
    var item : Stat? = null // 各个周期内完成率数据
    var groupbylist : MutableList<CreatorStat>? = null // 各个项目下各个人员的完成情况数据
}
