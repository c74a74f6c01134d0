/*
 * Immutable pair of a user id and a Double workhours value.
 */
package com.nortetec.redhat.data

class BanzuDaka(val userid: Int, val workhours: Double)
