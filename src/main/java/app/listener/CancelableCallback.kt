/*
 * Callback contract with separate start and cancellation notifications.
 */
package app.listener

interface CancelableCallback {
    fun onStart()
    fun onCanceled()
}
