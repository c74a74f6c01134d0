/*
 * Mutable configuration record that ties a flow to user, project, visabase and settlement ids,
 * plus six numbered responder slots.
 */
package com.nortetec.redhat.data

class QianzhengConfig{

    var contractsettlementconfigid: Int = 0
    var materialsconfigid: Int = 0
    var userid: Int = 0
    var projectid: Int = 0
    var visabaseid: Int = 0
    var createdate: String? = ""
    var flowname: String? = ""
    /**
     * Slots run from 6 down to 1, as int ids here and as nullable QianzhengConfigUser objects
     * below; nothing in this class keeps the two in step.
     */
    var respuserid6: Int = 0
    var respuserid5: Int = 0
    var respuserid4: Int = 0
    var respuserid3: Int = 0
    var respuserid2: Int = 0
    var respuserid1: Int = 0
    var respuserinfo6: QianzhengConfigUser? = null
    var respuserinfo5: QianzhengConfigUser? = null
    var respuserinfo4: QianzhengConfigUser? = null
    var respuserinfo3: QianzhengConfigUser? = null
    var respuserinfo2: QianzhengConfigUser? = null
    var respuserinfo1: QianzhengConfigUser? = null

}
