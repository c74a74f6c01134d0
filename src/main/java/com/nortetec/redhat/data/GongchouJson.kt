/*
 * Holds sumallmoney beside a nullable list of GongchouJsonItem rows.
 */
package com.nortetec.redhat.data

class GongchouJson {
    var sumallmoney: Double = 0.0
    var items: List<GongchouJsonItem>? = null
}
