/*
 * Checks the rules that the approval and claim jobs rely on. These cover who is flagged on the
 * approval list, the order of checks on the leave and claim forms, keeping a draft, the amount
 * rule and the ledger's type filter. Data that the screens only read is put on the server directly
 * through api with apply and claim. The screens under test are started with TestKit.start and
 * driven by taps. Each test signs up its own project first, so projectId and the current user come
 * from that sign-up or a later signIn.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.nortetec.redhat.R
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.find
import com.nortetec.redhat.ui.TestKit.projectId
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The rules and error paths the approval and claim jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class ApprovalClaimRulesTest {

    private fun apply(fileName: String) {
        // The request map is built by hand, and filename is the only value the callers vary.
        val map = hashMapOf<String, Any>("state" to 1, "projectid" to projectId, "workflowconfigid" to 3, "remark" to "",
            "applytype" to "公章", "applyreason" to "盖章", "filename" to fileName, "filecount" to 1)
        call<Any> { api.addApply(map, it) }
    }

    private fun claim(title: String, type: Int, resp: Int) {
        val params = hashMapOf<String, Any>("projectid" to projectId, "title" to title, "visatype" to type, "visachildtype" to 0,
            "respuserids" to listOf(resp, 0, 0, resp), "desc" to "")
        call<Any> { api.addQianzheng(params, it) }
    }

    private fun redDotForMe(): Int {
        val review = start(ApplyReviewListActivity::class.java)
        val rows = review.findViewById<RecyclerView>(R.id.swipe_target)
        // Exactly one waiting item is expected, since only one application exists.
        waitUntil("waiting") { rows.childCount == 1 }
        return rows.getChildAt(0).findViewById<View>(R.id.red_point).visibility
    }

    @Test
    fun onlyTheNextReviewerSeesTheRedDot() {
        val owner = TestKit.signUp()
        val li = MemberKit.member("李经理", "商务经理")
        val zhang = MemberKit.member("张三", "项目组成员")
        TestKit.signIn(zhang.phone)
        // The member files the application, then the flag is checked for the owner and for another
        // manager.
        apply("劳务合同")
        TestKit.signIn(owner.phonenum!!)
        assertEquals(View.VISIBLE, redDotForMe())
        TestKit.signIn(li.phone)
        // Only the owner's row shows the red dot. The other manager sees it hidden.
        assertEquals(View.GONE, redDotForMe())
    }

    @Test
    fun aLeaveFormIsCheckedFromItsFirstField() {
        TestKit.signUp()
        val form = start(CreateApplyActivity::class.java, Intent().putExtra("type", 1).putExtra("cid", 1).putExtra("pid", projectId))
        // The 请假天数 label shows that the form's fields have loaded.
        waitUntil("form") { TestKit.shows(form.window.decorView, "请假天数") }
        tap(form, R.id.save)
        assertEquals("请选择请假时间", TestKit.toast())
        // going back to the start tab keeps the start minute
        val field = TestKit.row(form.window.decorView, "请假时间", R.id.date_view)
        tap(field.findViewById(R.id.date_view))
        // The date selector is added as the last child of the content view, so it is read from
        // there.
        val selector = form.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }
        val time = selector.findViewById<TimePicker>(R.id.time_picker)
        time.hour = 9; time.minute = 15
        tap(selector.findViewById(R.id.end_date))
        time.hour = 18; time.minute = 45
        // The order is: set the start time, switch to the end tab and set it, then go back to
        // start before OK. Both times must survive the switches.
        tap(selector.findViewById(R.id.start_date))
        tap(selector.findViewById(R.id.ok))
        // takeLast(5) keeps the HH:mm tail of each shown value, so only the times are compared.
        assertEquals(listOf("09:15", "18:45"), listOf(R.id.start_date_text, R.id.end_date_text)
            .map { field.findViewById<TextView>(it).text.takeLast(5).toString() })
    }

    @Test
    fun aClaimNeedsItsBasisAndHandlingOwners() {
        TestKit.signUp()
        MemberKit.member("王五", "生产经理")
        val form = start(CreateQianzheng::class.java)
        form.findViewById<EditText>(R.id.edit_title).setText("返工索赔")
        tap(form, R.id.ok)
        // With only a title filled, the first missing owner is reported. Once one owner is picked,
        // the next one is reported.
        assertEquals("请选择依据收集负责人", TestKit.toast())
        tap(form, R.id.user_1_view)
        TestKit.pickUsers(TestKit.next(form, SelectUserActivity::class.java), "王五")
        tap(form, R.id.ok)
        assertEquals("请选择索赔办理负责人", TestKit.toast())
    }

    @Test
    fun anUnsavedClaimIsKeptAsADraft() {
        TestKit.signUp()
        val form = start(CreateQianzheng::class.java)
        form.findViewById<EditText>(R.id.edit_title).setText("返工索赔")
        form.findViewById<EditText>(R.id.edit_desc).setText("二次开挖")
        tap(form, R.id.cancel)
        // Confirming the dialog keeps the entered text, and the next open of the form fills it
        // back in.
        TestKit.tapInDialog(R.id.confirm)
        assertTrue(form.isFinishing)
        val again = start(CreateQianzheng::class.java)
        assertEquals("返工索赔", again.findViewById<EditText>(R.id.edit_title).text.toString())
        assertEquals("二次开挖", again.findViewById<EditText>(R.id.edit_desc).text.toString())
    }

    @Test
    fun aClaimedAmountMustBeAboveZero() {
        val owner = TestKit.signUp()
        claim("停工索赔", 2, owner.userid)
        val claim = TestKit.list<Any> { api.getQianzhengList(projectId, 0, 0, 1, it) }.map { it as Task }.single()
        // The child whose visapreparationtype is 4 is the one edited, and the same 4 goes into the
        // type extra.
        val handling = (call<Any> { api.getQianzhengDetail(projectId, claim.taskid, it) } as Task).childlist!!.first { it.visapreparationtype == 4 }
        val edit = start(QianzhengModifyTaskActivity::class.java,
            Intent().putExtra("id", handling.taskid).putExtra("type", 4).putExtra("pid", projectId))
        // The edit screen loads asynchronously, so the test waits for the handling step's name
        // before typing.
        waitUntil("loaded") { edit.findViewById<EditText>(R.id.edit_name).text.toString() == "索赔办理" }
        edit.findViewById<EditText>(R.id.edit_jiesuan_money).setText("0")
        tap(edit, R.id.save)
        assertEquals("申报金额必须大于0", TestKit.toast())
        // A zero amount is refused and the screen stays open.
        assertFalse(edit.isFinishing)
    }

    @Test
    fun theLedgerHoldsOnlyTheChosenClaimTypes() {
        val owner = TestKit.signUp()
        claim("设计变更签证", 1, owner.userid)
        claim("停工索赔", 2, owner.userid)
        // Saving the ledger writes to shared storage, so file access is granted first.
        TestKit.allowAllFiles()
        val ledger = start(LookQianzhengLedgerActivity::class.java)
        val types = ledger.findViewById<ViewGroup>(R.id.type_list_view)
        waitUntil("types") { types.childCount == 3 }
        // After 签证 is tapped, the saved file must hold the 停工索赔 claim and not the 设计变更签证 one.
        tap(TestKit.clickable(find(types, "签证")))
        tap(ledger, R.id.download)
        waitUntil("saved") { TestKit.toast()?.startsWith("文件已保存到") == true }
        // The toast ends with the saved path. Its last segment is looked up in the public
        // Documents directory.
        val name = TestKit.toast()!!.substringAfterLast("/")
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), name)
        // The file may still be being written after the toast, so the wait also needs a non-zero
        // length.
        waitUntil("file") { file.exists() && file.length() > 0 }
        val rows = file.readText()
        assertTrue(rows, rows.contains("停工索赔"))
        assertFalse(rows, rows.contains("设计变更签证"))
    }
}
