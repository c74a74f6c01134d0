/*
 * Mutable record tying a user to a job and a project, with numbers defaulting to 0.
 */
package com.nortetec.redhat.data

class Yingpin {
    var jobid:Int =0
    var userid:Int =0
    var jobinfo:Job ?=null
    var applyjobid:Int =0
    var state:Int =0
    var nickname:String ?=""
    var avatar:String ?=""
    var phonenum:String ?=""
    var createdate:String ?=""
    var projectid:Int =0
    var workercount:Int =0
}
