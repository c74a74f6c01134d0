/*
 * Mutable holder for one comment on a task, with author, text, pin and system flags, and
 * attachments both as a raw string and as a list.
 */
package com.nortetec.redhat.data

class TaskComment {
    var commentid = 0
    var userid = 0
    var nickname: String? = ""
    var avatar: String? = ""
    var projectid = 0
    var taskid = 0
    var content: String? = ""

    //    ,0文件,1图片,2视频,3音频
    var attachment: String? = ""
    var parentid = 0//大于0是子集
    var createdate: String? = ""
    var issystem = 0//系统提示
    var ismark = 0//钉住   0不钉住   1钉住
    /**
     * Null until set, so readers must handle null as well as empty.
     */
    var fileslist: List<Attachment>? = null
}
