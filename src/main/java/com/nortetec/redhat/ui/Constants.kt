/*
 * Holds compile-time constants shared by the ui screens.
 */
package com.nortetec.redhat.ui

object Constants {

    /** The task list of one responsible user on the progress kanban (planned work). */
    const val BUSINESS_TYPE_KANBAN_JINDU_USER = 1

    /**
     * 10 × 60 × 1000 = 600,000 milliseconds.
     */
    const val TEN_MINUTES_MILLIS = 10 * 60 * 1000L
}
