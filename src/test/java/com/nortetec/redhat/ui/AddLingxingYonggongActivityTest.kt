/*
 * Exercises the labour request screen end to end. Each test signs up a project and opens
 * AddLingxingYonggongActivity with the intent Utils.openAddLingxingYonggong builds. It then drives
 * the screen with taps and option picks and reads the saved requests back from the server. Every
 * tap is followed by settle, so server answers and dialogs finish before the next step. Duration,
 * party, worker type and count are all chosen from one shared option list,
 * gongqi_or_renshu_recycler_view, which the tapped row fills. The multi-user test creates requests
 * as the owner and then signs in as a member to pass or reject them.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortetec.redhat.R
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.ui.TestKit.projectId
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.WorkflowTestSupport.pick
import com.nortetec.redhat.ui.WorkflowTestSupport.settle
import com.nortetec.redhat.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** On the labour request screen: creating a request, passing or rejecting it, settling it and ending it. */
@RunWith(RobolectricTestRunner::class)
class AddLingxingYonggongActivityTest {
    /** Opens the request screen with the intent the app's helper builds. */
    private fun open(id: Int = 0, isModify: Boolean = false): AddLingxingYonggongActivity {
        // intentOf captures the intent the helper would start. An id of 0 opens an empty form,
        // while a saved oddemployid reopens that request with its fields filled.
        val intent: Intent = WorkflowTestSupport.intentOf { Utils.openAddLingxingYonggong(it, id, isModify, 0, 0, projectId, 0) }
        val activity = Robolectric.buildActivity(AddLingxingYonggongActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    private fun AddLingxingYonggongActivity.tap(id: Int) {
        TestKit.tap(findViewById<View>(id))
        settle()
    }

    private fun AddLingxingYonggongActivity.choose(rowId: Int, option: String) {
        tap(rowId)
        // The shared option list is filled by the row just tapped, so the tap must come first.
        pick(findViewById<RecyclerView>(R.id.gongqi_or_renshu_recycler_view), option)
    }

    private fun records(): List<LingxingYonggong> =
        TestKit.list<Any> { TestKit.api.getLingxingYonggongList(projectId, -1, it) }.map { it as LingxingYonggong }

    /** Creates a request through the screen, as its applicant would. */
    private fun createRequest(title: String, company: String = "建设单位"): LingxingYonggong {
        val screen = open()
        screen.findViewById<EditText>(R.id.edit_title).setText(title)
        screen.findViewById<EditText>(R.id.edit_yongtu).setText("基础清理")
        screen.choose(R.id.fasheng_view, company)
        screen.tap(R.id.add_gongzhong)
        // One tap of add_gongzhong adds a worker-type row with its defaults, which is enough for
        // the save checks to pass.
        screen.tap(R.id.save)
        waitUntil("saved") { screen.isFinishing }
        // first throws if no saved request has this title.
        return records().first { it.title == title }
    }

    @Test
    fun createsARequestWithTwoWorkerTypes() {
        TestKit.signUp("零星工程")
        val screen = open()
        assertEquals("计日", screen.findViewById<TextView>(R.id.liucheng_text).text.toString())

        screen.tap(R.id.save)
        assertEquals("请输入标题", toast())

        screen.findViewById<EditText>(R.id.edit_title).setText("三号楼清理")
        screen.findViewById<EditText>(R.id.edit_yongtu).setText("拆模后清理垃圾")
        screen.choose(R.id.gongqi_view, "3天")
        screen.choose(R.id.fasheng_view, "分包方")
        // Choosing 分包方 shows the subcontractor row, whose name is then required on save.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.fenbaoshang_view).visibility)
        screen.tap(R.id.save)
        assertEquals("请添加工种", toast())

        screen.tap(R.id.add_gongzhong)
        screen.tap(R.id.add_gongzhong)
        val rows = screen.findViewById<android.widget.LinearLayout>(R.id.gongzhong_list)
        assertEquals(2, rows.childCount)
        // Only the second row is edited, so the first row keeps the defaults that are checked at
        // the end.
        val second = rows.getChildAt(1)
        TestKit.tap(second.findViewById<View>(R.id.gongzhong_view))
        pick(screen.findViewById(R.id.gongqi_or_renshu_recycler_view), "木工")
        TestKit.tap(second.findViewById<View>(R.id.count_view))
        pick(screen.findViewById(R.id.gongqi_or_renshu_recycler_view), "2人")
        assertEquals("2人", second.findViewById<TextView>(R.id.count_name).text.toString())

        screen.tap(R.id.save)
        assertEquals("请添加分包方名称", toast())
        screen.choose(R.id.fenbaoshang_name_view, "分包单位一")
        screen.choose(R.id.jiesuan_fangshi_type_view, "包干")
        screen.choose(R.id.gongri_view, "2工日")

        screen.tap(R.id.save)
        waitUntil("saved") { screen.isFinishing }
        assertTrue(WorkflowTestSupport.toastShown("创建成功"))

        val saved = records().first { it.title == "三号楼清理" }
        assertEquals(3, saved.workdaynum)
        assertEquals("分包单位一", saved.companyname)
        assertEquals(1, saved.balancetype)
        assertEquals(2.0, saved.balanceworkercount, 0.0)
        // The expected values follow the picks: 3天 gives workdaynum 3, 包干 gives balancetype 1, and
        // 2工日 gives 2.0. The untouched first row stays 普工 with 1 worker.
        assertEquals(listOf("普工" to 1, "木工" to 2), saved.detaillist!!.map { it.workertype to it.workernum })
    }

    @Test
    fun theApplicantEndsARequestUnderReview() {
        TestKit.signUp("零星工程")
        MemberKit.member("王经理", "生产经理").phone
        val request = createRequest("临时搬运")

        val screen = open(request.oddemployid)
        assertEquals("临时搬运", screen.findViewById<EditText>(R.id.edit_title).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.jieshu_shenqing).visibility)
        // The end button is shown to the applicant while the request waits for approval. Ending it
        // removes the request from the list.
        screen.tap(R.id.jieshu_shenqing)
        waitUntil("ended") { screen.isFinishing }
        assertTrue(WorkflowTestSupport.toastShown("操作成功"))
        assertTrue(records().none { it.oddemployid == request.oddemployid })
    }

    @Test
    fun theAuditorRejectsWithAReasonThenPasses() {
        TestKit.signUp("零星工程")
        val auditorPhone = MemberKit.member("王经理", "生产经理").phone
        val rejected = createRequest("夜间加班")
        val passed = createRequest("周末清场")
        // Both requests are created by the owner before the switch, so the signed-in member sees
        // the approve and reject buttons.
        TestKit.signIn(auditorPhone)

        var screen = open(rejected.oddemployid)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.shen_he_btn_view).visibility)
        // Rejecting opens a dialog that needs a reason, and an empty reason is caught locally.
        screen.tap(R.id.bohui)
        assertEquals("驳回反馈", screen.findViewById<TextView>(R.id.dialog_title).text.toString())
        screen.tap(R.id.bohui_ok)
        assertEquals("请输入驳回原因", toast())
        screen.findViewById<EditText>(R.id.edit_bohui).setText("人数偏多")
        screen.tap(R.id.bohui_ok)
        waitUntil("rejected") { screen.isFinishing }
        assertTrue(WorkflowTestSupport.toastShown("操作成功"))

        screen = open(passed.oddemployid)
        // Passing uses the same dialog and text field as rejecting.
        screen.tap(R.id.pass)
        screen.findViewById<EditText>(R.id.edit_bohui).setText("同意")
        screen.tap(R.id.bohui_ok)
        waitUntil("passed") { screen.isFinishing }

        val states = records().associate { it.title to it.state }
        // A rejected request ends in state -1 and a passed one in state 1.
        assertEquals(-1, states["夜间加班"])
        assertEquals(1, states["周末清场"])
    }
}
