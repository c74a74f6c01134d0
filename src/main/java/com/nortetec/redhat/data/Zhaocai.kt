/*
 * Mutable record for one Zhaocai item that shares the config id, checkuserids, viewuserids and
 * resp user id fields with ZhaocaiType. It nests lists of XunJia, XunJia2, XunJia3, AuditUser,
 * Attachment and ZhaoCaiBianGengLog, and can refer to a parent Zhaocai and child Zhaocai items.
 */
package com.nortetec.redhat.data

class Zhaocai {
    var tenderapplicationid :Int =0
    var type :Int =0
    var resp2userid:Int =0
    var resp3userid:Int =0
    var resp4userid:Int =0
    var title :String ?=""
    var projectname :String ?=""
    var respuserid :Int =0
    /**
     * Unlike resp2userid to resp4userid, which each hold one int, this field holds its ids in a
     * single string.
     */
    var resp1userids:String ?=""
    var respnickname :String ?=""
    var respavatar :String ?=""
    var dynamicstr :String ?=""
    var state :Int =0
    var createdate:String ?=""
    var modifydate:String ?=""
    var remark:String ?=""
    var refid :Int =0
    var projectid :Int =0
    var tenderapplicationconfigid :Int =0
    var tenderapplicationconfigname :String ?=""
    var xuyongnum :String ?=""
    /**
     * Several fields here are raw JSON strings next to the parsed list fields further down, and
     * nothing in this class keeps the two in sync.
     */
    var xuyongdocjson :String ?=""
    var caigouneirong :String ?=""
    var hetongdocjson :String ?=""
    var xunjiajson :String ?=""
    var xunjiapinshenjson :String ?=""
    var zhaocaigenzongjso :String ?=""
    var checkuserids :String ?=""
    var viewuserids :String ?=""
    var workflowuserids :String ?=""
    var dealuserids :String ?=""
    var alluserids :String ?=""
    var xunjiapinshenlist : List<XunJia2> ?= null
    var xunjiainfo : List<XunJia> ?= null
    var auditlist : List<AuditUser>?= null
    var tenderapplicationdocumentlist : List<Attachment>?= null
    var xuyongdoclist : List<Attachment> ?= null
    var hetongdoclist : List<Attachment> ?=null
    var zhaocaigenzonglist : List<XunJia3> ?=null
    //子項目
    var childlist : List<Zhaocai> ?=null
    //父项目
    var parenttenderapplication : Zhaocai ?=null
    var parenttenderapplicationid :Int =0
    // 变更记录
    var modifylogs : List<ZhaoCaiBianGengLog> ?=null
}
