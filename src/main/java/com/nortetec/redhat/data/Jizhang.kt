/*
 * Holds one bookkeeping record per user and project: money and counts as Double, dates as strings.
 */
package com.nortetec.redhat.data

/**
 * 记账信息
 */
class Jizhang   {
    var userfinanceid : Int = 0
    var projectid : Int = 0
    var userid : Int = 0
    var allmoney : Double = 0.0
    var finishcount : Double = 0.0
    var daynum : Int = 0
    var type : Int = 0
    var unitprice : Double = 0.0
    var createdate : String? = ""
    var workdate : String? = ""
}
