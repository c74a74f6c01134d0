/*
 * Mutable holder for a server config record with a flag, an id and a remark.
 */
package com.nortetec.redhat.data

class ServerConfig {
    var isopenai = 0//0没开启  1开启
    var configid = 0
    var remark: String? = ""
}
