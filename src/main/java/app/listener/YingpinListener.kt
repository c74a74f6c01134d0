/*
 * Passes the selected Yingpin and an integer type.
 */
package app.listener

import com.nortetec.redhat.data.Yingpin

interface YingpinListener {
    fun onYingpinSelected(data: Yingpin, type: Int)
}
