/*
 * Writes the user list reported through UsersListener back into the Permission it was built with,
 * replacing its managerlist.
 */
package com.nortetec.redhat.ui

import app.listener.UsersListener
import com.nortetec.redhat.data.Permission
import com.nortetec.redhat.data.PermissionUser

class PermissionUserListener(private val permission: Permission) : UsersListener{
    override fun onUsersLoaded(users: MutableList<PermissionUser>) {
        permission.managerlist = users;
    }
}
