package com.nortetec.redhat.data

/**
 * Nullable strings default to "", so null appears only if explicitly assigned.
 */
class Problem {

    var dailyreportproblemid: Int = 0//(integer): 日报问题ID */
    var projectid: Int = 0//(integer): 项目ID */
    var userid: Int = 0//(integer): 用户ID */
    var respuserid: Int = 0//(integer): 负责人用户ID */
    var content: String? = ""//(string): 问题内容 */
    var createdate: String? = ""//(string): 创建时间 */
    /**
     * A state of 0 is both a real value and the default, so absence is undetectable.
     */
    var state: Int = 0//(integer): 状态 */
    var modifyuserid: Int = 0//(integer): 修改用户ID */
    var modifydate: String? = ""//(string): 修改时间 */
    var respnickname: String? = ""//(string): 负责人昵称 */
    var respavatar: String? = ""//(string): 负责人头像链接 */
    var nickname: String? = ""
    var avatar: String? = ""//(string): 头像链接 */
    var remark: String? = ""
}
