package com.nortetec.redhat.data

/**
 * Every field starts at zero or empty, so force 0 means no forced update.
 */
class AppVersion {
    var appversionid: Int = 0
    var version: String = "" //版本码   区分大版本时使用
    var type: Int = 0 //类型 android 1 ios 2
    var url: String = ""    //下载地址
    var message: String = ""    //说明
    var force: Int = 0  //是否强制更新 是1  否0
    var createdate: String = ""
    var modifydate: String = ""
}
