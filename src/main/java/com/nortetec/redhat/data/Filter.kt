/*
 * A serializable filter entry, built either from a name and an id or from a name and type strings;
 * childlist nests sub-filters and isSelected holds the selection.
 */
package com.nortetec.redhat.data

import java.io.Serializable

class Filter : Serializable {
    var name: String
    var types: List<String>? = null
    var id: Int = 0
    var childlist: List<Filter>? = null
    var isSelected = false

    constructor(name: String, id: Int) {
        this.name = name
        this.id = id
    }

    /**
     * Delegates to the first constructor with id 0, then sets types.
     */
    constructor(name: String, types: List<String>) : this(name, 0) {
        this.types = types
    }
}
