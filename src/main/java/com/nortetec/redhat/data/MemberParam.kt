package com.nortetec.redhat.data

class MemberParam {
    var projectuserid = 0//项目内账户
    var projectusergroupid: Int = 0//项目分组id
    var phonenum: String? = ""//手机号 暂时自己定义
    var nickname: String? = ""//昵称
    var identitycardnum: String? = ""//身份证id
    var jobtitle: String? = ""//工人类型
    var parentuserid: Int = 0//变功人id 暂不用管
    var isgroupheader: Int = 0//是否是组长
    var unitcount: Int = 0//工人统计
    /**
     * Float here, unlike the Double in Member, so copied prices keep only about seven significant
     * digits.
     */
    var unitprice: Float = 0.toFloat()//工日单价
    var paytype: Int = 0//结算类型


}
