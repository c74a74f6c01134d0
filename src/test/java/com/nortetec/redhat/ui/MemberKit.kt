/*
 * Creates members of the signed-in project for the UI tests and checks the toasts those tests wait
 * on. member() turns a group name into its id using the server's group list. It then adds the
 * person with a fresh phone number and reads the groups again to find the new member by that
 * phone, which gives the user id. waitToast() clears the toast record after a match, so each wait
 * sees only toasts shown later.
 */
package com.nortetec.redhat.ui

import android.view.View
import android.widget.EditText
import com.nortetec.redhat.data.MemberParam
import com.nortetec.redhat.data.TaskDogGroup
import com.nortetec.redhat.data.User
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.list
import com.nortetec.redhat.ui.TestKit.projectId
import org.robolectric.shadows.ShadowToast

/** Test helpers of the recruitment, procurement and member tests: people in a named group of the signed-in project. */
object MemberKit {
    /** The project's groups with their members, as Contact2Activity loads them. */
    fun groups(): List<TaskDogGroup> = list<Any> { api.getAllMemberWithTaskDog2(projectId, it) }.map { it as TaskDogGroup }

    /**
     * Throws NoSuchElementException when no group has that name.
     */
    fun groupId(name: String): Int = groups().first { it.name == name }.projectusergroupid

    /** Adds a member to the named group (项目经理, 商务经理, 生产经理, 项目组成员, 班组长, 工人). */
    fun member(name: String, group: String, jobTitle: String = "", parentUserId: Int = 0): TestKit.Person {
        val param = MemberParam()
        param.nickname = name
        param.phonenum = TestKit.nextPhone()
        param.projectusergroupid = groupId(group)
        param.jobtitle = jobTitle
        param.parentuserid = parentUserId
        call<Any> { api.addMember(projectId, param, it) }
        // Matching by phone works because nextPhone gives each added member its own number; groups
        // whose member list is null are skipped.
        val member = groups().flatMap { it.memberlist ?: mutableListOf() }.first { it.phonenum == param.phonenum }
        return TestKit.Person(member.userid, param.phonenum!!, name)
    }

    fun signIn(person: TestKit.Person): User = TestKit.signIn(person.phone)

    fun type(view: View, id: Int, text: String) = view.findViewById<EditText>(id).setText(text)

    /**
     * Waits for the screen's toast; on a timeout names the toast it showed instead. The toast is used up, so a later
     * wait for the same text (a second save) waits for a new one.
     */
    fun waitToast(text: String) {
        try {
            TestKit.waitUntil("toast $text") { TestKit.toast() == text }
        } catch (e: AssertionError) {
            // Replaces the timeout message so the failure names the toast that was actually shown.
            throw AssertionError("expected toast \"$text\", last was \"${TestKit.toast()}\"")
        }
        ShadowToast.reset()
    }
}
