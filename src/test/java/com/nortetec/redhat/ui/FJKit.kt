package com.nortetec.redhat.ui

import com.nortetec.redhat.data.Group
import com.nortetec.redhat.data.MemberParam
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager

/** Test helpers of the approvals and claims tests (on top of CDKit). */
object FJKit {
    @Suppress("UNCHECKED_CAST")
    fun api(): ApiManager<Any> = ApiManager.getInstance() as ApiManager<Any>

    fun project() = PreferencesHelper.getInstance().projectId

    /** Adds a member to the named group of the signed-in project (e.g. 商务经理, a manager). */
    fun member(name: String, group: String): CDKit.Person {
        val groups = CDKit.list<Any> { api().getAllMember(project(), it) }.map { it as Group }
        val param = MemberParam()
        param.nickname = name
        param.phonenum = CDKit.nextPhone()
        param.projectusergroupid = groups.first { it.name == group }.projectusergroupid
        CDKit.call<Any> { api().addMember(project(), param, it) }
        val all = CDKit.list<Any> { api().getAllMember(project(), it) }.flatMap { (it as Group).memberlist ?: emptyList() }
        phones[name] = param.phonenum!!
        return CDKit.Person(all.first { it.nickname == name }.userid, param.phonenum!!, name)
    }

    private val phones = HashMap<String, String>()

    /** The user has granted all-files access (what Utils.requestStoragePermission checks first); the host has made the downloader's provider (Robolectric does not). */
    fun allowAllFiles() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.AppOpsManager::class.java)).setMode(
            android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, android.app.AppOpsManager.MODE_ALLOWED)
    }

    fun memberPhone(name: String): String = phones.getValue(name)
}
