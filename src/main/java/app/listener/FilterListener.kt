/*
 * Single callback that receives a changed Filter.
 */
package app.listener

import com.nortetec.redhat.data.Filter

interface FilterListener {
    fun onFilterChanged(filter: Filter)
}
