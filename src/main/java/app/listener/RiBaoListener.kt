/*
 * Callbacks for creating, updating and deleting a RiBao.
 */
package app.listener

import com.nortetec.redhat.data.RiBao

interface RiBaoListener {
    fun onRiBaoCreated(data: RiBao)
    fun onRiBaoUpdated(data: RiBao)
    fun onRiBaoDeleted(data: RiBao)
}
