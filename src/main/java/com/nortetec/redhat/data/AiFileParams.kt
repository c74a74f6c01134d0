/*
 * Holds one mutable file URL string, empty until a caller assigns it.
 */
package com.nortetec.redhat.data

class AiFileParams {
    var fileurl: String = ""//文件路径
}
