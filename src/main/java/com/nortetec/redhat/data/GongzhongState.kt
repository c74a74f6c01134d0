/*
 * Each constant carries an Int state; NONE uses 100 and DELETE uses -1.
 */
package com.nortetec.redhat.data

enum class GongzhongState constructor(val state: Int) {

    ADD(0), NONE(100), MODIFY(1), DELETE(-1)
}
