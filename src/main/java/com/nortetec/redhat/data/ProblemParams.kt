package com.nortetec.redhat.data

/**
 * Int fields default to 0, so unset ids and states are sent as 0.
 */
class ProblemParams {
    var name: String? = ""//     人员名称
    var content: String? = ""// (string): 问题内容 */
    var dailyreportproblemid: Int = 0//     日报问题ID
    var dostate: Int = 0//     处理状态
    var respuserid: Int = 0//     人员ID
}
