/*
 * Mutable config record that shares field names with Zhaocai, where resp1userids, checkuserids and
 * viewuserids are strings but resp2userid to resp4userid are single ints.
 */
package com.nortetec.redhat.data

class ZhaocaiType {
    var tenderapplicationconfigid :Int =0
    var projectid :Int =0
    var name :String ?=""
    var createdate :String ?=""
    var userid:Int=0
    var workflowconfigid:Int=0
    var checkuserids:String ?=""
    var resp1userids:String ?=""
    var resp2userid:Int=0
    var resp3userid:Int=0
    var resp4userid:Int=0
    var viewuserids:String ?=""
}
