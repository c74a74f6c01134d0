/*
 * Carries a single mutable name string that starts out empty.
 */
package com.nortetec.redhat.data

class AiName {
    var name: String = ""//名称
}
