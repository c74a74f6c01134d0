/*
 * Callbacks for a Message being received, read or deleted.
 */
package app.listener

import com.nortetec.redhat.data.Message

interface MessageListener {
    fun onMessageReceived(message: Message)
    fun onMessageRead(message: Message)
    fun onMessageDeleted(message: Message)
}
