package com.nortetec.redhat.data

/**
 * 身份证信息
 */
class IDCard
{
    //公民身份号码
    var cardNumber: String? = ""
    //姓名
    var name: String? = ""
    //性别
    var sex: String? = ""
    //民族
    var nation: String? = ""
    //出生日期
    var birth: String? = ""
    //住址
    var address: String? = ""
}
