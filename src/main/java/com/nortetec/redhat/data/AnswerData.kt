/*
 * Bundles an optional Answer with nullable lists of Cloud and CloudFile items.
 */
package com.nortetec.redhat.data

class AnswerData {
    var text: Answer?= null
    var clouddisklist: MutableList<Cloud>?= null
    var clouddiskfiles: MutableList<CloudFile>?= null
}
