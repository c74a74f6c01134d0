/*
 * Mutable holder for a question and answer pair, with favorite-state flags.
 */
package com.nortetec.redhat.data

class QA {

    var favId: Int = 0
    var isFav: Boolean = false
    var canFav: Boolean = true
    var question: String = ""
    var answer: String = ""
}
