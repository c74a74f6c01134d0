/*
 * Checks who may work a procurement step, how an auditor corrects a request, and who may apply for
 * a posted job. Each test makes its own members through MemberKit and switches accounts with
 * sign-ins. That way one record is seen by its creator, an auditor, an outsider, a worker or a
 * team leader. Requests are made and approved through the api, the screens are driven with taps,
 * and server state is read back with record().
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.Zhaocai
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.next
import com.nortetec.redhat.ui.TestKit.projectId
import com.nortetec.redhat.ui.TestKit.row
import com.nortetec.redhat.ui.TestKit.shows
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.typeInto
import com.nortetec.redhat.ui.TestKit.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the procurement and recruitment jobs rest on: who may work a step, an auditor's correction, who may apply. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ProcurementRecruitRulesTest : OwnerTest("规则测试项目") {
    @After
    fun closeScreens() = TestKit.closeAll()

    /**
     * Unlike the request() in ProcurementJobsTest, this one sends config id 2 and submits straight
     * for audit with state 0, without the optional document lists.
     */
    private fun request(title: String): Int {
        val contract = Attachment().apply { type = 1; filename = "合同.pdf"; fileurl = "files/合同.pdf" }
        val params = hashMapOf<String, Any>("projectid" to projectId, "title" to title, "tenderapplicationconfigid" to 2,
            "caigouneirong" to "$title 内容", "hetongdoclist" to listOf(contract), "state" to 0, "remark" to "")
        return (call<Any> { api.addZhaocai(params, it) } as String).toInt()
    }

    private fun record(id: Int): Zhaocai = call<Any> { api.getZhaocaiDetail(id, it) } as Zhaocai

    @Test
    fun procurementStepsOpenOnlyForTheirPeople() {
        val auditor = MemberKit.member("钱经理", "商务经理")
        val outsider = MemberKit.member("周五", "项目组成员")
        val id = request("劳务分包")
        MemberKit.signIn(auditor)
        // Approves through the api so the step rows are open without going through the audit
        // screen.
        call<Any> { api.reviewZhaocai(hashMapOf("projectid" to projectId, "tenderapplicationid" to id, "auditstate" to 1, "auditremark" to ""), it) }

        // someone outside the request may not see the enquiry
        MemberKit.signIn(outsider)
        val list = start(ZhaoCaiActivity::class.java)
        waitUntil("steps") { shows(list.window.decorView, "劳务分包") && row(list.window.decorView, "劳务分包", R.id.step_view).findViewById<View>(R.id.step_view).visibility == View.VISIBLE }
        tap(row(list.window.decorView, "劳务分包", R.id.view_1).findViewById(R.id.view_1))
        // A member who neither made nor audits the request is refused the enquiry step.
        assertEquals("您无权查看该内容", toast())
        tap(row(list.window.decorView, "劳务分包", R.id.view_4).findViewById(R.id.view_4))
        // For step 4 the outsider gets the order message, not the permission one, because tracking
        // is not done yet.
        assertEquals("请先完成公司招采跟踪", toast())

        // an auditor only views it, the applicant fills it in
        MemberKit.signIn(auditor)
        val viewer = start(ZhaoCaiActivity::class.java)
        waitUntil("steps") { shows(viewer.window.decorView, "劳务分包") && row(viewer.window.decorView, "劳务分包", R.id.step_view).findViewById<View>(R.id.step_view).visibility == View.VISIBLE }
        tap(row(viewer.window.decorView, "劳务分包", R.id.view_1).findViewById(R.id.view_1))
        // The auditor is sent to the read-only view, which receives the request id.
        assertEquals(id, next(viewer, ZhaoCaiStep1LookActivity::class.java).intent.getIntExtra("id", 0))

        TestKit.signIn(owner.phonenum!!)
        val mine = start(ZhaoCaiActivity::class.java)
        waitUntil("steps") { shows(mine.window.decorView, "劳务分包") && row(mine.window.decorView, "劳务分包", R.id.step_view).findViewById<View>(R.id.step_view).visibility == View.VISIBLE }
        tap(row(mine.window.decorView, "劳务分包", R.id.view_1).findViewById(R.id.view_1))
        val step = next(mine, ZhaoCaiStep2Activity::class.java)
        // The creator gets the editable step screen with type 2, the enquiry.
        assertEquals(2, step.intent.getIntExtra("type", -1))
        waitUntil("editable") { step.findViewById<View>(R.id.submit).visibility == View.VISIBLE }
        assertEquals("添加商家", step.findViewById<TextView>(R.id.add_company_text).text.toString())
    }

    @Test
    fun anAuditorsCorrectionMustChangeSomethingAndSayWhy() {
        val auditor = MemberKit.member("钱经理", "商务经理")
        val id = request("钢管租赁")
        MemberKit.signIn(auditor)
        val audit = start(AddZhaoCaiActivity::class.java, Intent().putExtra("id", id).putExtra("projectId", projectId))
        waitUntil("audit") { audit.findViewById<View>(R.id.shen_he_btn_view).visibility == View.VISIBLE }
        tap(audit, R.id.modify)
        assertEquals(View.VISIBLE, audit.findViewById<View>(R.id.modify_btn_view).visibility)
        tap(audit, R.id.modify_ok)
        // Confirming a correction that changes nothing is refused.
        assertEquals("请修改相关内容", toast())

        typeInto(audit.findViewById(R.id.edit_content), "钢管 500 根")
        // Changing the content shows the field for the reason behind that change.
        assertEquals(View.VISIBLE, audit.findViewById<View>(R.id.edit_content_review).visibility)
        tap(audit, R.id.modify_ok)
        // A changed field without its reason is refused.
        assertEquals("请输入采购内容修正反馈", toast())
        typeInto(audit.findViewById(R.id.edit_content_review), "数量按图纸核定")
        tap(audit, R.id.modify_ok)
        assertEquals("修正反馈", audit.findViewById<TextView>(R.id.dialog_title).text.toString())
        // The correction is sent from the ok button of the 修正反馈 dialog.
        tap(audit, R.id.bohui_ok)
        MemberKit.waitToast("提交成功")

        val corrected = record(id)
        assertEquals("钢管 500 根", corrected.caigouneirong)
        // The corrected request is approved (state 1) and carries the auditor's content.
        assertEquals(1, corrected.state)
        // The reason is kept in the modification log entry of type 1; single throws if there is no
        // such entry or more than one.
        assertEquals("数量按图纸核定", corrected.modifylogs!!.single { it.type == 1 }.remark)
    }

    @Test
    fun onlyTeamLeadersMayApplyAndNotToTheirOwnPost() {
        // unitmoney 18 and projectquantity 500平方 come back on the detail screen as labelled
        // two-line texts.
        val map = hashMapOf<String, Any>("projectid" to projectId, "station" to "架子工", "address" to "一号楼", "content" to "搭架子",
            "employcount" to 2, "jobtype" to 1, "worktype" to 1, "unitmoney" to 18, "projectquantity" to "500平方")
        // addZhaopin answers with the created Job, whose jobid opens the detail screen.
        val job = call<Any> { api.addZhaopin(map, it) } as com.nortetec.redhat.data.Job

        // the poster sees no apply bar
        val own = start(ZhaopinDetailActivity::class.java, Intent().putExtra("id", job.jobid))
        waitUntil("own post") { own.findViewById<TextView>(R.id.title).text == "架子工" }
        // The person who posted the job gets no operate bar at all.
        assertEquals(View.GONE, own.findViewById<View>(R.id.operate_view).visibility)
        assertEquals("单价\n￥18", own.findViewById<TextView>(R.id.price).text.toString())
        assertEquals("预计工程量\n500平方", own.findViewById<TextView>(R.id.gongqi).text.toString())
        assertEquals("直招", own.findViewById<TextView>(R.id.type).text.toString())

        // a worker may call but not apply
        MemberKit.signIn(MemberKit.member("李四", "工人"))
        val worker = start(ZhaopinDetailActivity::class.java, Intent().putExtra("id", job.jobid))
        waitUntil("worker") { worker.findViewById<View>(R.id.operate_view).visibility == View.VISIBLE }
        // A worker gets the operate bar without its apply button.
        assertEquals(View.GONE, worker.findViewById<View>(R.id.baoming).visibility)

        // a team leader who applied sees it done when he comes back
        MemberKit.signIn(MemberKit.member("王班长", "班组长"))
        // The team leader applies through the api, so the detail screen has to show the applied
        // state from the server's data.
        call<Any> { api.baoming(job.jobid, 2, it) }
        val again = start(ZhaopinDetailActivity::class.java, Intent().putExtra("id", job.jobid))
        waitUntil("applied") { again.findViewById<TextView>(R.id.baoming).text.toString() == "已报名" }
        tap(again, R.id.baoming)
        // Tapping a button that already reads 已报名 leaves the apply panel closed.
        assertEquals(View.GONE, again.findViewById<View>(R.id.baoming_view).visibility)

        // the board labels piece work and direct hiring
        val board = start(YellowHatActivity::class.java)
        waitUntil("board") { shows(board.window.decorView, "架子工") }
        val jobRow = row(board.window.decorView, "架子工", R.id.price)
        // The job sent with jobtype 1 and worktype 1 shows 计件 on the board, and 直招 on both the
        // board and the detail screen.
        assertEquals("计件", jobRow.findViewById<TextView>(R.id.price).text.toString())
        assertEquals("直招", jobRow.findViewById<TextView>(R.id.type).text.toString())
        // The board's action button stays hidden for the signed-in team leader.
        assertEquals(View.GONE, board.findViewById<View>(R.id.action_image_view).visibility)
    }
}
