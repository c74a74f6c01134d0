/*
 * Delivers a loaded list of PermissionUser that the receiver can modify.
 */
package app.listener

import com.nortetec.redhat.data.PermissionUser

interface UsersListener {
    fun onUsersLoaded(users: MutableList<PermissionUser>)
}
