/*
 * Robolectric tests that drive contract settlement through its screens, with the data kept by the
 * server replacement behind TestKit.api. The private helpers seed or read that data directly:
 * request creates a settlement, detail and rows read records back, and edit and list open screens
 * through the same intents and menu taps the app uses. Each test taps views, then waits with
 * waitUntil for the asynchronous load or save, checks the toast, and compares the screen with the
 * server's records. A request holds three child steps in childlist that must be worked in order,
 * and FolderNameProvider supplies a document whose display name contains a folder part.
 */
package com.nortetec.redhat.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.nortetec.redhat.ui.WorkflowTestSupport.listed
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.HetongJiesuan
import com.nortetec.redhat.data.QianzhengConfig
import com.nortetec.redhat.data.Todo
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.clickable
import com.nortetec.redhat.ui.TestKit.find
import com.nortetec.redhat.ui.TestKit.next
import com.nortetec.redhat.ui.TestKit.projectId
import com.nortetec.redhat.ui.TestKit.shows
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.time.LocalDate

/** Contract settlement as the user drives it, one test a job, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class SettlementJobsTest : OwnerTest("合同结算测试项目") {
    /** A request with the body EditHetongJiesuanActivity sends for a new one. */
    private fun request(title: String, payee: String, money: Double): Int {
        // Sample values: two of these requests, 120000 and 80000, give the ￥200000 total checked
        // in listStatsAndCreatorFilter; config id 1 is the value createRequest's 分包结算 choice
        // saves.
        val p = hashMapOf<String, Any>("projectid" to projectId, "remark" to "", "contractsettlementfilelist" to ArrayList<Any>(),
            "title" to title, "payusername" to payee, "quotenum" to "HT-001", "contactmoney" to money,
            "startdate" to "2030-01-01", "enddate" to "2030-01-31", "contractsettlementconfigid" to 1)
        // The add call answers with the new id as a String, which is cast and parsed; a
        // non-numeric answer throws and fails the test at once.
        return (call<Any> { api.addHetongJiesuan(p, it) } as String).toInt()
    }

    /**
     * One call serves both a request and a step, since each is a HetongJiesuan with its own id; a
     * request's steps come back in childlist.
     */
    private fun detail(id: Int) = call<Any> { api.getHetongJiesuanDetail(id, it) } as HetongJiesuan

    /**
     * Reads page 1 with state 100 and creator 0 by default; createRequest expects this to return
     * exactly the one request it saved.
     */
    private fun rows(state: Int = 100, creator: Int = 0): List<HetongJiesuan> =
        TestKit.list<Any> { api.getHetongJiesuanList(projectId, 1, state, creator, it) }.map { it as HetongJiesuan }

    /** Opens a request or step as the list rows do (Utils.openSettlement: pid + hid) and waits for it. */
    private fun edit(id: Int): EditHetongJiesuanActivity {
        // A list row passes pid and hid; leaving hid out, as createRequest does, or passing 0
        // opens the form for a new request.
        val screen = start(EditHetongJiesuanActivity::class.java, Intent().putExtra("pid", projectId).putExtra("hid", id))
        // The four type views stay hidden until the record has loaded and a layout is chosen, so
        // waiting on any one of them keeps later lookups from reading an empty form.
        waitUntil("settlement $id") { listOf(R.id.type_0_view, R.id.type_1_view, R.id.type_2_view, R.id.type_3_view)
            .any { screen.findViewById<View>(it).visibility == View.VISIBLE } }
        return screen
    }

    /** The list as the app reaches it: 重点流程管理 (MoreFunctionActivity) › 合同结算. */
    private fun list(): HetongJiesuanActivity {
        // The list is reached through the menu so the activity gets the intent the app builds, not
        // one made by the test.
        val menu = start(MoreFunctionActivity::class.java)
        tap(menu, R.id.to_jiesuan)
        return next(menu, HetongJiesuanActivity::class.java)
    }

    @Test
    fun listStatsAndCreatorFilter() {
        // 李四 is created here but creates no request, so filtering by this user must empty the
        // list.
        val li = TestKit.member("李四")
        request("一号楼主体结算", "甲劳务公司", 120000.0)
        request("二号楼砌体结算", "乙劳务公司", 80000.0)

        val screen = list()
        val rowsView = screen.findViewById<View>(R.id.swipe_target)
        waitUntil("both requests") { listed(rowsView, "一号楼主体结算") && listed(rowsView, "二号楼砌体结算") }
        assertTrue(listed(rowsView, "申请付款对象：甲劳务公司"))
        assertTrue(shows(rowsView, "合同执行情况"))
        // The counters fill in after the rows: 2 requests, and 120000 + 80000 = 200000 in
        // stat_5_count.
        waitUntil("stats") { screen.findViewById<TextView>(R.id.stat_1_count).text == "2个" }
        assertEquals("￥200000", screen.findViewById<TextView>(R.id.stat_5_count).text.toString())

        // Fresh requests are not finished, so choosing 完成 hides them, and switching back to 申请中
        // brings them back.
        tap(screen, R.id.filter_state_view)
        tap(clickable(find(screen.findViewById(R.id.filter_list_view), "完成")))
        waitUntil("no finished request") { !listed(rowsView, "一号楼主体结算") }
        assertEquals("完成", screen.findViewById<TextView>(R.id.filter_state).text.toString())
        tap(screen, R.id.filter_state_view)
        tap(clickable(find(screen.findViewById(R.id.filter_list_view), "申请中")))
        waitUntil("requests in state 申请中") { listed(rowsView, "一号楼主体结算") }

        tap(screen, R.id.filter_user_view)
        TestKit.pickUsers(next(screen, SelectUserActivity::class.java), li.name)
        waitUntil("李四 created none") { !listed(rowsView, "一号楼主体结算") && !listed(rowsView, "二号楼砌体结算") }
        assertEquals("李四", screen.findViewById<TextView>(R.id.filter_user).text.toString())

        // The add button must open a blank editor: the project id passes through and hid is 0.
        tap(screen, R.id.add_wuzi)
        val create = next(screen, EditHetongJiesuanActivity::class.java)
        assertEquals(projectId, create.intent.getIntExtra("pid", 0))
        assertEquals(0, create.intent.getIntExtra("hid", -1))
    }

    @Test
    fun searchSettlements() {
        request("一号楼主体结算", "甲劳务公司", 120000.0)
        request("地下室防水结算", "丙防水公司", 50000.0)
        val screen = list()
        // Search is opened from the title bar's action icon, not from a view inside the list.
        tap(screen.findViewById<View>(R.id.title_bar).findViewById(R.id.action_image_view))
        val search = next(screen, SearchHetongJiesuanActivity::class.java)

        // An empty keyword is rejected with a toast before any search runs.
        tap(search, R.id.search)
        assertEquals("请输入搜索内容", toast())

        search.findViewById<EditText>(R.id.edit_keyword).setText("防水")
        tap(search, R.id.search)
        val found = search.findViewById<View>(R.id.swipe_target)
        waitUntil("search result") { shows(found, "地下室防水结算") }
        assertFalse(shows(found, "一号楼主体结算"))

        tap(clickable(find(found, "地下室防水结算")))
        // A tap on a result starts the editor; the test checks only the started intent and does
        // not run that screen.
        assertEquals(EditHetongJiesuanActivity::class.java.name, org.robolectric.Shadows.shadowOf(search).nextStartedActivity.component!!.className)
    }

    @Test
    fun createRequest() {
        // Without hid the editor shows type_0_view, the creation form.
        val screen = start(EditHetongJiesuanActivity::class.java, Intent().putExtra("pid", projectId))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.type_0_view).visibility)
        // Validation stops at the first missing field, so the title toast comes before any other.
        tap(screen, R.id.submit)
        assertEquals("请输入标题", toast())

        FormKit.type(screen.findViewById(R.id.edit_title), "三号楼装修结算")
        FormKit.type(screen.findViewById(R.id.edit_object), "丁装饰公司")
        FormKit.enter(screen, screen.findViewById(R.id.edit_number), "HT-2030-07")
        // Title, payee and contract number are filled but no amount yet, so the amount check fires
        // next.
        tap(screen, R.id.submit)
        assertEquals("请输入正确的合同金额", toast())
        FormKit.type(screen.findViewById(R.id.edit_money), "150000")
        FormKit.period(screen, screen.findViewById(R.id.edit_date), LocalDate.of(2030, 3, 1), LocalDate.of(2030, 3, 31))
        FormKit.choose(screen, screen.findViewById(R.id.edit_category), "分包结算")
        tap(screen, R.id.submit)
        waitUntil("saved") { screen.isFinishing }
        assertEquals("提交成功", toast())

        val saved = rows().single()
        assertEquals("三号楼装修结算", saved.title)
        assertEquals("丁装饰公司", saved.payusername)
        assertEquals("HT-2030-07", saved.quotenum)
        assertEquals(150000.0, saved.contactmoney, 0.001)
        // Only the first ten characters, the yyyy-MM-dd part, are compared, so any time the server
        // appends does not matter.
        assertEquals("2030-03-01", saved.startdate.take(10))
        assertEquals("2030-03-31", saved.enddate.take(10))
        assertEquals(1, saved.contractsettlementconfigid)
        // The server builds the three steps when a request is saved; their titles and order come
        // from it, not from the form.
        assertEquals(listOf("合同执行情况", "产值计算", "账账核对"), saved.childlist!!.map { it.title })
    }

    @Test
    fun workTheSteps() {
        val id = request("一号楼主体结算", "甲劳务公司", 120000.0)
        val steps = detail(id).childlist!!

        // Each step opens from the list row, and only once the one before it is done.
        val screen = list()
        val rowsView = screen.findViewById<View>(R.id.swipe_target)
        waitUntil("steps") { shows(rowsView, "产值计算") }
        tap(clickable(find(rowsView, "产值计算")))
        // A step is refused while the one before it is still open, and the row tap gives a toast
        // instead of opening it.
        assertEquals("请先完成合同执行情况流程", toast())
        tap(clickable(find(rowsView, "合同执行情况")))
        assertEquals(steps[0].contractsettlementid, next(screen, EditHetongJiesuanActivity::class.java).intent.getIntExtra("hid", 0))

        // Step 1: its tasks must all be finished before it can be submitted.
        var step = edit(steps[0].contractsettlementid)
        tap(step, R.id.submit)
        assertEquals("请上传计量资料", toast())
        // add_task only starts AddTaskActivity with the step id as hetongId; the task itself is
        // then made through TestKit.task with that id.
        tap(step, R.id.add_task)
        val addTask = org.robolectric.Shadows.shadowOf(step).nextStartedActivity
        assertEquals(AddTaskActivity::class.java.name, addTask.component!!.className)
        assertEquals(steps[0].contractsettlementid, addTask.getIntExtra("hetongId", 0))
        val task = TestKit.task("合同履约核查", owner.userid, extra = mapOf("contractsettlementid" to steps[0].contractsettlementid))
        // The screen is reopened so it reloads and lists the newly linked task.
        step = edit(steps[0].contractsettlementid)
        waitUntil("linked task") { shows(step.findViewById(R.id.task_list), "合同履约核查") }
        tap(step, R.id.submit)
        assertEquals("所有任务完成后才能提交", toast())
        // Moving the task to state 3 lifts the all-tasks-finished rule, and the reopened step can
        // then be submitted.
        call<Any> { api.updateTaskState(task.taskid, projectId, 3, it) }
        step = edit(steps[0].contractsettlementid)
        tap(step, R.id.submit)
        waitUntil("step 1 submitted") { step.isFinishing }
        assertEquals("提交成功", toast())
        // After submitting, the step has state 3 and its parent request has moved to state 1.
        assertEquals(3, detail(steps[0].contractsettlementid).state)
        assertEquals(1, detail(id).state)

        // Step 2: the computed output value and its confirmation sheet.
        step = edit(steps[1].contractsettlementid)
        tap(step, R.id.submit)
        assertEquals("请输入计算产值金额", toast())
        // A fractional amount is kept as is, and is checked below within 0.001.
        FormKit.type(step.findViewById(R.id.edit_chanzhi_money), "98000.5")
        tap(step, R.id.submit)
        assertEquals("请上传产值确认表", toast())
        // image = false attaches a document, not a picture; without this sheet the submit is
        // refused.
        FormKit.attach(step, step.findViewById(R.id.chanzhi_attachment), FormKit.document(step, "产值确认表.pdf"), image = false)
        tap(step, R.id.submit)
        waitUntil("step 2 submitted") { step.isFinishing }
        assertEquals("提交成功", toast())
        val second = detail(steps[1].contractsettlementid)
        assertEquals(3, second.state)
        assertEquals(98000.5, second.chanzhijisuan_money, 0.001)
        // Exactly one document is stored for the step, and it has a non-empty url after upload.
        assertTrue(second.contractsettlementdocumentlist!!.single().fileurl!!.isNotEmpty())

        // Step 3: both amounts and the reconciliation sheet; the request then waits for payment.
        step = edit(steps[2].contractsettlementid)
        // Only the first amount is filled, so the check on the second, the reconciliation amount,
        // fires.
        FormKit.type(step.findViewById(R.id.edit_money_1), "97000")
        tap(step, R.id.submit)
        assertEquals("请输入账账核对金额", toast())
        FormKit.type(step.findViewById(R.id.edit_money_2), "96500")
        FormKit.attach(step, step.findViewById(R.id.zhangzhang_attachment), FormKit.document(step, "账账核对确认单.pdf"), image = false)
        tap(step, R.id.submit)
        waitUntil("step 3 submitted") { step.isFinishing }
        assertEquals("提交成功", toast())
        val third = detail(steps[2].contractsettlementid)
        assertEquals(97000.0, third.zhangzhanghedui_czmoney, 0.001)
        assertEquals(96500.0, third.zhangzhanghedui_heduimoney, 0.001)
        // After the last step, the parent request has state 2.
        assertEquals(2, detail(id).state)
    }

    /** A document provider that names its file with a folder part, as some do: 资料/报价单.pdf. */
    class FolderNameProvider : ContentProvider() {
        override fun onCreate() = true

        /**
         * Every query returns the same single row whatever its arguments: a display name with a
         * folder part and a fixed size of 26.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf("资料/报价单.pdf", 26)) }

        /**
         * Reads 报价单.pdf from the app's files directory, so FormKit.document has to write that file
         * before the editor opens the uri.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.filesDir, "报价单.pdf"), ParcelFileDescriptor.MODE_READ_ONLY)

        override fun getType(uri: Uri) = "application/pdf"
        /**
         * The provider is read-only; writes do nothing and report no rows changed.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** A document from such a provider is copied into the cache under its last name part, and uploaded. */
    @Test
    fun attachADocumentWhoseNameHasAFolderPart() {
        // Settles on the first step, the one that takes measurement material.
        val step = detail(request("一号楼主体结算", "甲劳务公司", 120000.0)).childlist!![0].contractsettlementid
        val screen = edit(step)
        FormKit.document(screen, "报价单.pdf")
        Robolectric.buildContentProvider(FolderNameProvider::class.java).create("docs")
        FormKit.attach(screen, screen.findViewById(R.id.jiliang_attachment), Uri.parse("content://docs/1"), image = false)
        tap(screen, R.id.submit)
        waitUntil("step 1 submitted") { screen.isFinishing }
        assertEquals("提交成功", toast())
        // The uploaded url has to end with the file's last name part.
        assertTrue(detail(step).contractsettlementdocumentlist!!.single().fileurl!!.endsWith("报价单.pdf"))
    }

    @Test
    fun configureResponsiblePersons() {
        val li = TestKit.member("李四")
        val wang = TestKit.member("王五")
        // The settings screen is opened directly, not through a menu.
        val screen = start(HetongJiesuanConfigActivity::class.java)
        tap(screen, R.id.user_1_view)
        TestKit.pickUsers(next(screen, SelectUserActivity::class.java), li.name)
        assertEquals("李四", screen.findViewById<TextView>(R.id.user_1_name).text.toString())
        tap(screen, R.id.user_3_view)
        TestKit.pickUsers(next(screen, SelectUserActivity::class.java), wang.name)
        // Pressing ok saves the chosen people, then the screen closes.
        tap(screen, R.id.ok)
        waitUntil("saved") { screen.isFinishing }
        assertEquals("保存成功", toast())

        val config = call<Any> { api.getHetongJiesuanConfig(projectId, it) } as QianzhengConfig
        // Only the first and third slots were set, and the server stores exactly those users.
        assertEquals(li.userid, config.respuserid1)
        assertEquals(wang.userid, config.respuserid3)

        // The settings are shown again, and a new request's steps go to the people named there.
        val again = start(HetongJiesuanConfigActivity::class.java)
        // The stored choice is shown again once the screen reloads.
        waitUntil("loaded") { again.findViewById<TextView>(R.id.user_3_name).text.toString() == "王五" }
        val steps = detail(request("四号楼结算", "戊公司", 1000.0)).childlist!!
        // Steps take the slots in order; the second slot was left empty and goes to the owner.
        assertEquals(listOf(li.userid, owner.userid, wang.userid), steps.map { it.respuserid })
    }

    /** Rules the settlement screens rest on. */
    @Test
    fun whoMayEditAndWhatIsRequired() {
        val li = TestKit.member("李四")
        val id = request("一号楼主体结算", "甲劳务公司", 120000.0)
        val steps = detail(id).childlist!!

        // The creator may still change the request, and the amount must stay above 0.
        var screen = edit(id)
        // The creator of the request still gets the submit button.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.submit).visibility)
        // An amount of 0 gets the same toast as an empty one.
        FormKit.type(screen.findViewById(R.id.edit_money), "0")
        tap(screen, R.id.submit)
        assertEquals("请输入正确的合同金额", toast())

        // The to-do panel offers only the step whose turn it is.
        assertEquals(listOf(steps[0].contractsettlementid),
            TestKit.list<Any> { api.getTodoList(projectId, it) }.map { it as Todo }.filter { it.type == 701 }.map { it.refid })

        // Someone else may only add measurement material to step 1, with a plain save.
        TestKit.signIn(li.phone)
        screen = edit(steps[0].contractsettlementid)
        // For this user, step 1 offers only a plain save: no second save button and no task
        // adding.
        assertEquals("保存", screen.findViewById<TextView>(R.id.submit).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.save_1).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.add_task).visibility)
        // and nothing of step 2.
        screen = edit(steps[1].contractsettlementid)
        // Step 2 cannot be submitted by this user.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.submit).visibility)
    }
}
