/*
 * Mutable entry type held in Zhaocai.modifylogs, carrying the user, role name, type code, content
 * and remark.
 */
package com.nortetec.redhat.data

class ZhaoCaiBianGengLog {
    var tenderapplicationlogid :Int =0
    var tenderapplicationid :Int =0
    var userid :Int =0
    var userrolename :String ?=""
    var createdate:String ?=""
    var remark:String ?=""
    var type:Int =0
    var content:String ?=""
    var projectid :Int =0
}
