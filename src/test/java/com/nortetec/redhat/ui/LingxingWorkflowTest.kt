/*
 * Takes labour and machinery requests through audit, subcontractor notice, settlement, correction
 * and ending. Private helpers create, pass and read requests straight through the API, and make
 * and finish their tasks the same way. TestKit.signIn switches the acting user before each step,
 * because whoever is signed in is the one who acts. The UI is then opened from the menu with
 * WorkflowTestSupport.fromMenu, and rows are found by title on a numbered tab page. After each
 * action the test checks the toast and re-reads the stored record for its state.
 */
package com.nortetec.redhat.ui

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.projectId
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.WorkflowTestSupport.page
import com.nortetec.redhat.ui.WorkflowTestSupport.pick
import com.nortetec.redhat.ui.WorkflowTestSupport.rowWith
import com.nortetec.redhat.ui.WorkflowTestSupport.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settling and notifying passed requests, auditing machinery from its list, ending it. */
@RunWith(RobolectricTestRunner::class)
class LingxingWorkflowTest {
    /**
     * The tests use 项目部 as the company for requests that go on to settlement, and 分包方 for those
     * that wait for the applicant to notify the subcontractor. The result of the call is cast to
     * LingxingYonggong to reach its id.
     */
    private fun labour(title: String, company: String): LingxingYonggong {
        val params = hashMapOf<String, Any>("projectid" to projectId, "title" to title, "purpose" to "清理", "workdaynum" to 2,
            "occurcompany" to company, "companyname" to "分包单位一", "oddaudittypeid" to 1, "purposeimages" to "", "balancetype" to 0,
            "detaillist" to listOf(mapOf("workertype" to "普工", "workernum" to 2)))
        return TestKit.call<Any> { api.addLingxingYonggong(params, it) } as LingxingYonggong
    }

    private fun machinery(title: String, company: String = "分包方"): LingxingJixie {
        val params = hashMapOf<String, Any>("projectid" to projectId, "title" to title, "purpose" to "土方", "occurcompany" to company,
            "companyname" to "分包单位二", "oddaudittypeid" to 1, "purposeimages" to "", "balancetype" to 0,
            "detaillist" to listOf(mapOf("machinetype" to "挖掘机", "machinenum" to 1, "machinetime" to 2, "machinetimeunit" to "台班")))
        return TestKit.call<Any> { api.addLingxingJixie(params, it) } as LingxingJixie
    }

    /**
     * An auditstate of 1 passes the request for whichever user is signed in, so callers sign in
     * the manager first.
     */
    private fun passLabour(id: Int) {
        val params = hashMapOf<String, Any>("projectid" to projectId, "oddemployid" to id, "auditstate" to 1, "auditremark" to "")
        TestKit.call<Any> { api.shenheLingxingYonggong(params, it) }
    }

    /** The request's task, made and finished by the applicant: the request is then to be settled. */
    private fun finishTask(key: String, id: Int, owner: Int) {
        // key names the request's id field, oddemployid or oddmachineid, which ties the task to
        // that request.
        val params = hashMapOf<String, Any>("title" to "零星任务$id", "projectid" to projectId, "startdate" to "2030-01-01",
            "enddate" to "2030-01-05", "level" to 1, "state" to 0, "respuserid" to owner, "desc" to "", key to id)
        val task = TestKit.call<Any> { api.addTask(params, it) } as Task
        // State 3 finishes the task, after which the request is ready to be settled.
        TestKit.call<Any> { api.updateTaskState(task.taskid, projectId, 3, it) }
    }

    private fun labourRecord(id: Int) = TestKit.call<Any> { api.getLingxingYonggongDetail(projectId, id, it) } as LingxingYonggong
    private fun machineRecord(id: Int) = TestKit.call<Any> { api.getLingxingJixieDetail(projectId, id, it) } as LingxingJixie

    @Test
    fun theBusinessManagerSettlesALabourRequestAndDownloadsTheSheet() {
        val owner = TestKit.signUp("零星工程")
        val managerPhone = MemberKit.member("钱经理", "商务经理").phone
        val request = labour("二号楼清运", "项目部")
        // The order of sign-ins matters: the owner created the request, the manager passes it, the
        // owner finishes its task, and the manager is signed in again before the UI opens.
        val manager = TestKit.signIn(managerPhone)
        passLabour(request.oddemployid)
        TestKit.signIn(owner.phonenum!!)
        finishTask("oddemployid", request.oddemployid, owner.userid)
        TestKit.signIn(managerPhone)
        // Checks the role on the person returned by the earlier signIn.
        assertEquals(85, manager.role)

        val overview = WorkflowTestSupport.fromMenu(R.id.to_yonggong, LingxingYonggongActivity::class.java)
        TestKit.tap(rowWith(page(overview, 2), "二号楼清运").findViewById<View>(R.id.jiesuan_btn))
        // The started intent is captured and the screen is built from it by hand, so the same
        // intent can open the screen again later for the download.
        val intent = shadowOf(overview).nextStartedActivity
        val screen = Robolectric.buildActivity(AddLingxingYonggongActivity::class.java, intent).setup().get()
        settle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.jiesuan_view).visibility)
        val money = screen.findViewById<EditText>(R.id.edit_jiesuan_money)
        // The checks run in a fixed order, each shown only once the one before passes: a missing
        // amount, an amount of 0, then a missing settlement voucher.
        TestKit.tap(screen.findViewById<View>(R.id.save))
        assertEquals("请输入结算金额", toast())
        money.setText("0")
        TestKit.tap(screen.findViewById<View>(R.id.save))
        assertEquals("结算金额必须大于0", toast())
        money.setText("1280.5")
        TestKit.tap(screen.findViewById<View>(R.id.save))
        assertEquals("请添加结算凭证", toast())
        screen.findViewById<EditText>(R.id.jiesuan_form_content).setText("按两个工日结算")
        // Tapping zhibiao_wai is what the zhibiao value of 1 checked below records.
        TestKit.tap(screen.findViewById<View>(R.id.zhibiao_wai))
        TestKit.tap(screen.findViewById<View>(R.id.save))
        waitUntil("saved") { screen.isFinishing }
        assertTrue(WorkflowTestSupport.toastShown("保存成功"))

        val settled = labourRecord(request.oddemployid)
        // State 3 is the settled state, and the amount is compared with a delta of 0.0, so it must
        // match exactly.
        assertEquals(3, settled.state)
        assertEquals(1280.5, settled.confirmmoney, 0.0)
        assertEquals(1, settled.zhibiao)

        // The settlement sheet goes to Documents once all-files access is granted.
        TestKit.allowAllFiles()
        // Opening the same intent again after the settlement gives a screen with the download
        // action.
        val sheet = Robolectric.buildActivity(AddLingxingYonggongActivity::class.java, intent).setup().get()
        settle()
        TestKit.tap(sheet.findViewById<View>(R.id.download))
        // Waits up to 30000 ms for either the success toast or the error toast, so a failed
        // download shows up in the assertion below rather than as a timeout.
        waitUntil("download", 30_000) { toast()!!.startsWith("文件已保存到") || toast() == "下载出错,请稍后重试" }
        // The sheet's file name carries the request id, for example 零星用工结算单-7.csv for id 7.
        assertEquals("文件已保存到 /sdcard/Documents/零星用工结算单-${request.oddemployid}.csv", toast())
    }

    @Test
    fun theApplicantConfirmsTheSubcontractorWasNotified() {
        val owner = TestKit.signUp("零星工程")
        val managerPhone = MemberKit.member("王经理", "生产经理").phone
        val request = labour("地下室排水", "分包方")
        TestKit.signIn(managerPhone)
        passLabour(request.oddemployid)
        TestKit.signIn(owner.phonenum!!)

        val overview = WorkflowTestSupport.fromMenu(R.id.to_yonggong, LingxingYonggongActivity::class.java)
        // The row is found afresh each time: a reload of the page may still replace the first one drawn.
        waitUntil("row waits for the notice") {
            WorkflowTestSupport.textOf(rowWith(page(overview, 1), "地下室排水")).contains("等待申请人通知分包方")
        }
        TestKit.tap(rowWith(page(overview, 1), "地下室排水").findViewById<View>(R.id.shangwu_btn))
        // The app's answer first: the server stores the notice before the app hears back.
        waitUntil("操作成功") { WorkflowTestSupport.toastShown("操作成功") }
        // isnotice 1 records that the applicant confirmed the subcontractor was notified.
        assertEquals(1, labourRecord(request.oddemployid).isnotice)
    }

    @Test
    fun machineryIsPassedRejectedAndGivenATaskFromItsList() {
        val owner = TestKit.signUp("零星工程")
        val auditorPhone = MemberKit.member("王经理", "生产经理").phone
        val passed = machinery("北坡土方")
        val rejected = machinery("南坡土方")
        TestKit.signIn(auditorPhone)

        var overview = WorkflowTestSupport.fromMenu(R.id.to_jixie, LingxingJixieActivity::class.java)
        // Both machinery requests are still pending, so both counters read 2个.
        assertEquals("2个", overview.findViewById<TextView>(R.id.stat_1_count).text.toString())
        assertEquals("2个", overview.findViewById<TextView>(R.id.fengbaoshang_count).text.toString())
        TestKit.tap(rowWith(page(overview, 0), "南坡土方").findViewById<View>(R.id.item_bohui))
        var dialog = ShadowDialog.getLatestDialog()
        // Confirming with no reason is refused with the toast below, and nothing is sent.
        TestKit.tap(dialog.findViewById<View>(R.id.bohui_ok))
        assertEquals("请输入驳回原因", toast())
        dialog.findViewById<EditText>(R.id.edit_bohui).setText("台班过多")
        TestKit.tap(dialog.findViewById<View>(R.id.bohui_ok))
        // A state of -1 marks the rejected request on the server.
        waitUntil("rejected") { machineRecord(rejected.oddmachineid).state == -1 }

        TestKit.tap(rowWith(page(overview, 0), "北坡土方").findViewById<View>(R.id.item_tongguo))
        dialog = ShadowDialog.getLatestDialog()
        // Passing reuses the same dialog under a new title, and it is confirmed with no remark.
        assertEquals("通过反馈", dialog.findViewById<TextView>(R.id.title).text.toString())
        TestKit.tap(dialog.findViewById<View>(R.id.bohui_ok))
        waitUntil("passed") { machineRecord(passed.oddmachineid).state == 1 }
        waitUntil("操作成功") { WorkflowTestSupport.toastShown("操作成功") }
        // The rejection reason typed earlier is stored as rejectinfo.
        assertEquals("台班过多", machineRecord(rejected.oddmachineid).rejectinfo)

        TestKit.signIn(owner.phonenum!!)
        overview = WorkflowTestSupport.fromMenu(R.id.to_jixie, LingxingJixieActivity::class.java)
        // The owner finds the passed request on page 1, where the shangwu_btn notice button is
        // shown.
        val row = rowWith(page(overview, 1), "北坡土方")
        TestKit.tap(row.findViewById<View>(R.id.shangwu_btn))
        waitUntil("notified") { machineRecord(passed.oddmachineid).isnotice == 1 }
        // The row is looked up again, since the list reloads after the notice.
        TestKit.tap(rowWith(page(overview, 1), "北坡土方").findViewById<View>(R.id.item_add_task))
        val next = shadowOf(overview).nextStartedActivity
        assertEquals(AddTaskActivity::class.java.name, next.component?.className)
        // The task screen is started with the request id in "jixieId", and the default of 0 would
        // fail the check.
        assertEquals(passed.oddmachineid, next.getIntExtra("jixieId", 0))
    }

    @Test
    fun aFailedMachineryCorrectionKeepsTheRowsRemark() {
        val owner = TestKit.signUp("零星工程")
        val auditorPhone = MemberKit.member("王经理", "生产经理").phone
        val request = machinery("北坡土方")
        TestKit.signIn(auditorPhone)
        val overview = WorkflowTestSupport.fromMenu(R.id.to_jixie, LingxingJixieActivity::class.java)
        TestKit.tap(rowWith(page(overview, 0), "北坡土方").findViewById<View>(R.id.item_xiuzheng))
        // Correcting opens AddLingxingJixieActivity from the started intent, and it is built by
        // hand so the test holds it.
        val screen = Robolectric.buildActivity(AddLingxingJixieActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
        settle()
        val row = screen.findViewById<LinearLayout>(R.id.jixie_list).getChildAt(0)
        TestKit.tap(row.findViewById<View>(R.id.count_view))
        // Choosing 2台 in the count picker, which differs from the saved count, shows the row's
        // remark field.
        pick(screen.findViewById(R.id.gongqi_or_renshu_recycler_view), "2台")
        row.findViewById<EditText>(R.id.edit_count_fankui).setText("两台同时开挖")

        // The applicant withdraws the request meanwhile, so the correction is refused.
        TestKit.signIn(owner.phonenum!!)
        // Ending is done as the owner, through the API, while the correction screen stays open.
        TestKit.call<Any> { api.endLingxingJixie(projectId, request.oddmachineid, it) }
        TestKit.signIn(auditorPhone)
        TestKit.tap(screen.findViewById<View>(R.id.save))
        settle()
        // The correction is refused with 数据不存在 because the request has already ended.
        assertEquals("数据不存在", toast())

        // The row is still compared with the saved count: picking 2台 again keeps its remark.
        TestKit.tap(row.findViewById<View>(R.id.count_view))
        pick(screen.findViewById(R.id.gongqi_or_renshu_recycler_view), "2台")
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.count_fankui_view).visibility)
    }

    @Test
    fun theBusinessManagerSettlesMachineryAndTheApplicantEndsAnother() {
        val owner = TestKit.signUp("零星工程")
        val managerPhone = MemberKit.member("钱经理", "商务经理").phone
        val settled = machinery("吊装", "项目部")
        val ended = machinery("夜间运输", "项目部")
        TestKit.signIn(managerPhone)
        // Passes the request that will be settled, as the manager, straight through the API.
        val params = hashMapOf<String, Any>("projectid" to projectId, "oddmachineid" to settled.oddmachineid, "auditstate" to 1, "auditremark" to "")
        TestKit.call<Any> { api.shenheLingxingJixie(params, it) }
        TestKit.signIn(owner.phonenum!!)
        finishTask("oddmachineid", settled.oddmachineid, owner.userid)

        // The applicant ends the request still under review.
        var overview = WorkflowTestSupport.fromMenu(R.id.to_jixie, LingxingJixieActivity::class.java)
        // Tapping the row itself opens the request's screen, where the applicant can end it.
        TestKit.tap(rowWith(page(overview, 0), "夜间运输"))
        var screen = Robolectric.buildActivity(AddLingxingJixieActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
        settle()
        TestKit.tap(screen.findViewById<View>(R.id.jieshu_shenqing))
        waitUntil("ended") { screen.isFinishing }
        // The ended request no longer appears in the list fetched with -1.
        assertTrue(TestKit.list<Any> { api.getLingxingJixieList(projectId, -1, it) }
            .none { (it as LingxingJixie).oddmachineid == ended.oddmachineid })

        TestKit.signIn(managerPhone)
        overview = WorkflowTestSupport.fromMenu(R.id.to_jixie, LingxingJixieActivity::class.java)
        // The manager settles from page 2, where jiesuan_btn is shown for the request whose task
        // is finished.
        TestKit.tap(rowWith(page(overview, 2), "吊装").findViewById<View>(R.id.jiesuan_btn))
        screen = Robolectric.buildActivity(AddLingxingJixieActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
        settle()
        screen.findViewById<EditText>(R.id.edit_jiesuan_money).setText("3600")
        screen.findViewById<EditText>(R.id.jiesuan_form_content).setText("两个台班")
        TestKit.tap(screen.findViewById<View>(R.id.save))
        // State 3 marks the settlement, and the amount typed as 3600 is stored as 3600.0.
        waitUntil("settled") { machineRecord(settled.oddmachineid).state == 3 }
        assertEquals(3600.0, machineRecord(settled.oddmachineid).confirmmoney, 0.0)
    }
}
