/*
 * Takes procurement requests from listing, search and review through creation, editing and ending,
 * and then through their steps to the winning bidder. Private helpers create, read, list and
 * review requests straight through the API, so each test starts from a known state and only drives
 * the screens it is about. Before each test an auditor member is added and all-files access is
 * granted, and after each test every open screen is closed. Sign-ins switch between the owner and
 * the auditor to decide who acts. File pickers are answered by feeding a result that carries a
 * file Uri.
 */
package com.nortetec.redhat.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.Zhaocai
import com.nortetec.redhat.util.TimeUtils
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.clickable
import com.nortetec.redhat.ui.TestKit.find
import com.nortetec.redhat.ui.TestKit.list
import com.nortetec.redhat.ui.TestKit.next
import com.nortetec.redhat.ui.TestKit.projectId
import com.nortetec.redhat.ui.TestKit.row
import com.nortetec.redhat.ui.TestKit.shows
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.typeInto
import com.nortetec.redhat.ui.TestKit.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Procurement requests and their steps, one test a job, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ProcurementJobsTest : OwnerTest("招采测试项目") {
    /**
     * Set in addAuditor before every test and used to sign in as the reviewer.
     */
    private lateinit var auditor: TestKit.Person

    @After
    fun closeScreens() = TestKit.closeAll()

    @Before
    fun addAuditor() {
        // Adding the auditor comes before any test code signs in as them.
        auditor = MemberKit.member("钱经理", "商务经理")
        // storage access for the file pickers (the screens ask for all-files access)
        TestKit.allowAllFiles()
    }

    /**
     * A type 1 attachment whose fileurl sits under files/, sent as the contract template that
     * every request created here carries.
     */
    private fun contract(name: String = "合同模板.pdf"): Attachment = Attachment().apply {
        type = 1
        filename = name
        fileurl = "files/$name"
    }

    /** A request as AddZhaoCaiActivity.saveZhaocai sends it; state 0 submits it for audit. */
    private fun request(title: String, state: Int = 0, content: String = "$title 清单"): Int {
        // The contract list is the only attachment list with an entry, and
        // tenderapplicationconfigid 1 is the type that the list shows as 材料采购.
        val params = hashMapOf<String, Any>("projectid" to projectId, "title" to title, "tenderapplicationconfigid" to 1,
            "xuyongnum" to "", "xuyongdoclist" to listOf<Attachment>(), "caigouneirong" to content,
            "hetongdoclist" to listOf(contract()), "state" to state, "remark" to "",
            "tenderapplicationdocumentlist" to listOf<Attachment>())
        // The add call answers with the new id as a string. toInt() turns it into an Int and
        // throws if the text is not a number.
        return (call<Any> { api.addZhaocai(params, it) } as String).toInt()
    }

    private fun record(id: Int): Zhaocai = call<Any> { api.getZhaocaiDetail(id, it) } as Zhaocai

    /**
     * Each element of the list answer is cast to Zhaocai.
     */
    private fun all(): List<Zhaocai> = list<Any> { api.getZhaocaiList(projectId, 100, 0, 1, it) }.map { it as Zhaocai }

    private fun approve(id: Int, state: Int = 1, remark: String = "") {
        // Reviews as whoever is signed in, so callers sign in the auditor first. An auditstate of
        // 1 approves.
        call<Any> { api.reviewZhaocai(hashMapOf("projectid" to projectId, "tenderapplicationid" to id, "auditstate" to state, "auditremark" to remark), it) }
    }

    @Test
    fun listStatsFilterAndReview() {
        val steel = request("钢材采购")
        val concrete = request("混凝土采购")
        // The draft, with state -1, is left out of the stat, so it reads 2个 for the two submitted
        // requests.
        request("模板草稿", state = -1)
        MemberKit.signIn(auditor)

        val screen = start(ZhaoCaiActivity::class.java)
        val root = screen.window.decorView
        waitUntil("rows") { shows(root, "钢材采购") && shows(root, "混凝土采购") }
        waitUntil("stat") { screen.findViewById<TextView>(R.id.stat_1_count).text.toString() == "2个" }
        // row finds the row of 钢材采购 that holds the given view, and its btn_view area shows the
        // type.
        assertTrue(shows(row(root, "钢材采购", R.id.btn_view), "采购类型：材料采购"))

        // reject: the reason is required
        tap(row(root, "混凝土采购", R.id.btn_reject).findViewById(R.id.btn_reject))
        // The review dialog is a view inside the list screen, shown and hidden by visibility.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.dialog_view).visibility)
        assertEquals("驳回反馈", screen.findViewById<TextView>(R.id.dialog_title).text.toString())
        tap(screen, R.id.dialog_ok)
        assertEquals("请输入驳回反馈", toast())
        screen.findViewById<EditText>(R.id.edit_content).setText("价格过高")
        tap(screen, R.id.dialog_ok)
        MemberKit.waitToast("提交成功")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.dialog_view).visibility)
        // The rejected request is stored with state -2.
        assertEquals(-2, record(concrete).state)

        // Waits for the reload after the rejection before tapping the row again, so the tap lands
        // on the redrawn row.
        waitUntil("reloaded") { shows(root, "钢材采购") && row(root, "钢材采购", R.id.btn_agree).findViewById<View>(R.id.btn_view).visibility == View.VISIBLE }
        tap(row(root, "钢材采购", R.id.btn_agree).findViewById(R.id.btn_agree))
        assertEquals("同意反馈", screen.findViewById<TextView>(R.id.dialog_title).text.toString())
        tap(screen, R.id.dialog_ok)
        waitUntil("approved") { record(steel).state == 1 }

        // filter by state
        tap(screen, R.id.filter_state_view)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.filter_list).visibility)
        tap(clickable(find(screen.findViewById(R.id.filter_list_view), "驳回")))
        assertEquals("驳回", screen.findViewById<TextView>(R.id.filter_state).text.toString())
        // Filtering by 驳回 leaves only the rejected request in the list.
        waitUntil("only rejected") { shows(root, "混凝土采购") && !shows(root, "钢材采购") }

        // the creator filter opens the shared picker
        tap(screen, R.id.filter_user_view)
        // The creator filter only starts SelectUserActivity, and the test checks the intent
        // without opening it.
        assertEquals(SelectUserActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun searchProcurements() {
        request("钢材采购")
        request("钢筋加工")
        request("混凝土采购")
        val list = start(ZhaoCaiActivity::class.java)
        tap(list.findViewById(R.id.action_image_view))
        val search = next(list, SearchZhaoCaiActivity::class.java)
        val root = search.window.decorView
        tap(search, R.id.search)
        assertEquals("请输入搜索内容", toast())
        search.findViewById<EditText>(R.id.edit_keyword).setText("钢")
        tap(search, R.id.search)
        waitUntil("results") { shows(root, "钢材采购") && shows(root, "钢筋加工") }
        // The keyword 钢 matches 钢材采购 and 钢筋加工 but not 混凝土采购.
        assertFalse(shows(root, "混凝土采购"))
    }

    @Test
    fun createSubmitEditEndAndApprove() {
        // Loading the project info fills TimeUtils.projectName, which the new form shows as its
        // project name.
        api.getProjectInfo(projectId, ProjectInfoCallback())
        waitUntil("project") { TimeUtils.projectName() == "招采测试项目" }
        val list = start(ZhaoCaiActivity::class.java)
        tap(list, R.id.add_zhaocai)
        val form = next(list, AddZhaoCaiActivity::class.java)
        val root = form.window.decorView
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.add_btn_view).visibility)
        assertEquals("招采测试项目", form.findViewById<View>(R.id.project_name).findViewById<EditText>(R.id.edit).text.toString())

        // Submitting checks its fields in order, each shown only once the one before passes: the
        // title, the type, then the contract template.
        tap(form, R.id.submit)
        assertEquals("请输入标题", toast())
        typeInto(form.findViewById(R.id.zhaocai_title), "钢材采购")
        tap(form, R.id.submit)
        assertEquals("请选择采购类型", toast())
        // Tapping the type field loads the types. 劳务分包 showing means the list is ready before 材料采购
        // is picked.
        tap(form.findViewById<View>(R.id.type).findViewById(R.id.result))
        waitUntil("types") { shows(root, "劳务分包") }
        tap(clickable(find(root, "材料采购")))
        typeInto(form.findViewById(R.id.edit_content), "螺纹钢 20 吨")
        tap(form, R.id.submit)
        assertEquals("请上传合同模板", toast())

        // pick the contract template with the system file picker
        val file = File(form.filesDir, "钢材合同.txt").apply { writeText("合同模板") }
        tap(form.findViewById<View>(R.id.hetong_attachment_edit).findViewById(R.id.add_file))
        val pick = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Answers the picker with the file's Uri, and TestKit.idle lets the screen handle the
        // result before the next submit.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        TestKit.idle()
        tap(form, R.id.submit)
        MemberKit.waitToast("提交成功")

        val made = all().single { it.title == "钢材采购" }
        // A submitted request is stored with state 0, waiting for audit.
        assertEquals(0, made.state)
        assertEquals("螺纹钢 20 吨", made.caigouneirong)
        assertEquals(1, made.tenderapplicationconfigid)
        // The uploaded template is stored with a non-empty file URL.
        assertTrue(record(made.tenderapplicationid).hetongdoclist!!.single().fileurl!!.isNotEmpty())

        // a saved draft is edited by its creator
        val draft = request("水泥采购", state = -1)
        val edit = start(AddZhaoCaiActivity::class.java, Intent().putExtra("id", draft).putExtra("projectId", projectId))
        waitUntil("draft") { edit.findViewById<View>(R.id.add_btn_view).visibility == View.VISIBLE }
        typeInto(edit.findViewById(R.id.edit_content), "水泥 50 袋")
        tap(edit, R.id.save)
        MemberKit.waitToast("保存成功")
        assertEquals("水泥 50 袋", record(draft).caigouneirong)
        // Saving a draft keeps its state at -1, so it is not submitted.
        assertEquals(-1, record(draft).state)

        // the auditor approves the submitted one
        MemberKit.signIn(auditor)
        val audit = start(AddZhaoCaiActivity::class.java, Intent().putExtra("id", made.tenderapplicationid).putExtra("projectId", projectId))
        // The audit buttons appear only once the request has loaded for the signed-in auditor.
        waitUntil("audit buttons") { audit.findViewById<View>(R.id.shen_he_btn_view).visibility == View.VISIBLE }
        tap(audit, R.id.bohui)
        tap(audit, R.id.bohui_ok)
        assertEquals("请输入驳回反馈", toast())
        // Cancel closes the reject dialog. pass then reuses it with the edit_bohui field, filled
        // here with a remark.
        tap(audit, R.id.bohui_cancel)
        tap(audit, R.id.pass)
        audit.findViewById<EditText>(R.id.edit_bohui).setText("同意采购")
        tap(audit, R.id.bohui_ok)
        MemberKit.waitToast("提交成功")
        // The approved request is stored with state 1.
        assertEquals(1, record(made.tenderapplicationid).state)

        // the creator ends another request that is still in audit
        TestKit.signIn(owner.phonenum!!)
        val other = request("木方采购")
        val end = start(AddZhaoCaiActivity::class.java, Intent().putExtra("id", other).putExtra("projectId", projectId))
        // The end button shows only to the creator while the request is still in audit.
        waitUntil("end button") { end.findViewById<View>(R.id.jieshu_shenqing).visibility == View.VISIBLE }
        tap(end, R.id.jieshu_shenqing)
        MemberKit.waitToast("操作成功")
        // The ended request no longer appears in the list.
        assertFalse(all().any { it.tenderapplicationid == other })
    }

    /** The request's step rows once it is approved (child type 1 询价, 2 推荐单位, 3 公司招采跟踪, 4 合同审核). */
    private fun approved(title: String): Int {
        // Created by the owner, approved by the auditor, then handed back to the owner, who fills
        // in the steps.
        val id = request(title)
        MemberKit.signIn(auditor)
        approve(id)
        TestKit.signIn(owner.phonenum!!)
        return id
    }

    /**
     * Fills the company row at index with a name, a description and a quote file chosen through
     * the system picker. The row must already exist, so callers tap add_company before using index
     * 1.
     */
    private fun fillCompany(screen: Activity, index: Int, name: String, info: String) {
        val company = (screen.findViewById<ViewGroup>(R.id.company_list_view)).getChildAt(index)
        typeInto(company.findViewById(R.id.edit_name), name)
        typeInto(company.findViewById(R.id.edit_content), info)
        val file = File(screen.filesDir, "$name-报价.txt").apply { writeText(info) }
        tap(company.findViewById<View>(R.id.price_attachment_edit).findViewById(R.id.add_file))
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        TestKit.idle()
    }

    @Test
    fun stepsFromEnquiryToWinningBidder() {
        val id = approved("钢材采购")
        val list = start(ZhaoCaiActivity::class.java)
        val root = list.window.decorView
        // The step buttons appear on a row only once its request is approved.
        waitUntil("steps") { shows(root, "钢材采购") && row(root, "钢材采购", R.id.step_view).findViewById<View>(R.id.step_view).visibility == View.VISIBLE }

        // the tender tracking step waits for the recommended suppliers
        tap(row(root, "钢材采购", R.id.view_3).findViewById(R.id.view_3))
        assertEquals("请先完成推荐单位", toast())

        // 招采询价: two suppliers with quotes
        tap(row(root, "钢材采购", R.id.view_1).findViewById(R.id.view_1))
        val enquiry = next(list, ZhaoCaiStep2Activity::class.java)
        waitUntil("enquiry") { enquiry.findViewById<View>(R.id.submit).visibility == View.VISIBLE }
        fillCompany(enquiry, 0, "宝钢", "4100元/吨")
        tap(enquiry, R.id.submit)
        // the second row is still empty
        tap(enquiry, R.id.add_company)
        // The second row added just before is still empty, so the submit is refused for the
        // missing name.
        tap(enquiry, R.id.submit)
        assertEquals("请输入商家名称", toast())
        fillCompany(enquiry, 1, "沙钢", "3980元/吨")
        tap(enquiry, R.id.submit)
        MemberKit.waitToast("提交成功")
        // The enquiry is stored with both quotes.
        assertEquals(2, call<Any> { api.getZhaocaiStep1Detail(id, it) }.let { it as Zhaocai }.xunjiainfo!!.size)

        // 推荐单位 then 公司招采跟踪, opened from the list
        val steps = record(id).childlist!!.associateBy { it.type }
        // The step's own id is passed together with type 0, which opens the recommendation form.
        val recommend = start(ZhaoCaiStep2Activity::class.java, Intent().putExtra("id", steps.getValue(2).tenderapplicationid).putExtra("type", 0).putExtra("projectId", projectId))
        waitUntil("recommend") { recommend.findViewById<View>(R.id.submit).visibility == View.VISIBLE }
        fillCompany(recommend, 0, "沙钢", "价格最低，供货及时")
        tap(recommend, R.id.submit)
        waitUntil("recommend saved") { recommend.isFinishing }
        // Saving the recommendation moves the request to state 3.
        assertEquals(3, record(id).state)

        // Type 1 opens the tracking form, which needs the name of the winning bidder.
        val tracking = start(ZhaoCaiStep2Activity::class.java, Intent().putExtra("id", steps.getValue(3).tenderapplicationid).putExtra("type", 1).putExtra("projectId", projectId))
        waitUntil("tracking") { tracking.findViewById<View>(R.id.submit).visibility == View.VISIBLE }
        tap(tracking, R.id.submit)
        assertEquals("请输入中标单位名称", toast())
        fillCompany(tracking, 0, "沙钢", "中标价 3950元/吨")
        tap(tracking, R.id.submit)
        waitUntil("tracking saved") { tracking.isFinishing }
        // Saving the winning bidder moves the request to state 4.
        assertEquals(4, record(id).state)
    }

    @Test
    fun viewTheEnquiryStep() {
        val id = approved("钢材采购")
        // Type 2 opens the enquiry form with the request's own id, without going through the list.
        val enquiry = start(ZhaoCaiStep2Activity::class.java, Intent().putExtra("id", id).putExtra("type", 2).putExtra("projectId", projectId))
        waitUntil("enquiry") { enquiry.findViewById<View>(R.id.submit).visibility == View.VISIBLE }
        fillCompany(enquiry, 0, "宝钢", "4100元/吨")
        tap(enquiry, R.id.add_company)
        fillCompany(enquiry, 1, "沙钢", "3980元/吨")
        tap(enquiry, R.id.submit)
        waitUntil("saved") { enquiry.isFinishing }

        // The read-only screen lists the saved quotes, checked here by company name and by price.
        val look = start(ZhaoCaiStep1LookActivity::class.java, Intent().putExtra("id", id))
        val root = look.window.decorView
        waitUntil("quotes") { shows(root, "宝钢") && shows(root, "沙钢") }
        assertTrue(shows(root, "3980元/吨"))
    }
}
