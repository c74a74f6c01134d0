package com.nortetec.redhat.ui

import g3.l_2

class EmptyAxisLabelFormatter : l_2() {

    /**
     * Returns a blank label for every value, whatever it is.
     */
    override fun h(value: Float): String {
        return ""
    }
}
