package com.nortetec.redhat.data

class SelectUser {
    var name: String? = ""
    /**
     * userId is a nullable String here, unlike the Int ids elsewhere, so compare it as text.
     */
    var userId: String? = ""
    var avatar: String? = ""
}
