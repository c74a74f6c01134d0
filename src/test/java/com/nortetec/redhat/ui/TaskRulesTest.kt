/*
 * Drives the task, important-matter and daily-report screens under Robolectric, in a new project
 * that OwnerTest registers before each test with the owner signed in. Each test creates its data
 * through TestKit's ApiManager wrappers and opens a screen with TestKit.start. It then taps and
 * picks dates, and checks toasts, dialogs, view visibility or server state read back through the
 * API. Server answers come in asynchronously, so every check on loaded content goes through
 * waitUntil, which keeps idling the main looper.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.Important
import com.nortetec.redhat.data.RiBao
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.find
import com.nortetec.redhat.ui.TestKit.next
import com.nortetec.redhat.ui.TestKit.shows
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.fragment.RiChangFragment
import com.nortetec.redhat.ui.fragment.RiChangTaskFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** The rules and error paths the task, important-matter and report jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class TaskRulesTest : OwnerTest("规则测试项目") {
    /**
     * Runs after every test, including failed ones, so screens opened by a failing test still get
     * destroyed.
     */
    @After
    fun closeScreens() = TestKit.closeAll()

    /**
     * Opens the detail screen for id through the id extra and returns once the title view has
     * text, which means the detail request has answered.
     */
    private fun detail(id: Int): TaskDetailActivity {
        val detail = start(TaskDetailActivity::class.java, Intent().putExtra("id", id))
        waitUntil("task detail") { detail.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        return detail
    }

    /**
     * The new task lists before in pretasklist while before is still in state 0. The first
     * start-and-confirm therefore yields a second dialog instead of a state change, and only
     * confirming that dialog moves the server state to 1.
     */
    @Test
    fun unfinishedPredecessorAsksBeforeForcingTheState() {
        val before = TestKit.task("钢筋进场", owner.userid)
        val task = TestKit.task("钢筋绑扎", owner.userid, extra = mapOf("pretasklist" to listOf(before.taskid)))
        val detail = detail(task.taskid)
        // btn_1's label depends on the loaded state, so the test waits for "开始" to be sure the tap
        // hits the start action.
        waitUntil("开始") { detail.findViewById<TextView>(R.id.btn_1).text.toString() == "开始" }
        tap(detail, R.id.btn_1)
        TestKit.tapInDialog(R.id.confirm)
        waitUntil("asks to force") { TestKit.dialog().findViewById<TextView>(R.id.content)?.text.toString().contains("前置任务没有完成") }
        // Read between the two confirms, this shows that the first confirm changed nothing on the
        // server.
        assertEquals(0, TestKit.taskInfo(task.taskid).state)
        TestKit.tapInDialog(R.id.confirm)
        waitUntil("forced") { TestKit.taskInfo(task.taskid).state == 1 }
    }

    /**
     * The stranger is a project member but not the task's responsible user (the owner is), so
     * after signing in as the stranger no action may be offered.
     */
    @Test
    fun onlyPeopleOnTheTaskGetItsButtons() {
        val stranger = TestKit.member("路人")
        val task = TestKit.task("场地平整", owner.userid)
        TestKit.signIn(stranger.phone)
        val detail = detail(task.taskid)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btn_1).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btn_2).visibility)
        // The container around task_more is checked, not task_more itself.
        assertEquals(View.GONE, (detail.findViewById<View>(R.id.task_more).parent as View).visibility)
    }

    /**
     * The oddemployid entry is what sets this task apart. Its state is moved to 1 through the API
     * before the screen opens, so delete must answer with a toast, and reading the title back
     * afterwards proves the task still exists.
     */
    @Test
    fun labourTaskCannotBeDeletedOnceStarted() {
        val task = TestKit.task("零星用工：清理", owner.userid, extra = mapOf("oddemployid" to 7))
        call<Task> { api.updateTaskState(task.taskid, task.projectid, 1, it) }
        val detail = detail(task.taskid)
        tap(detail, R.id.task_more)
        tap(detail, R.id.task_delete)
        assertEquals("零星用工任务开始后不可删除", toast())
        assertEquals("零星用工：清理", TestKit.taskInfo(task.taskid).title)
    }

    /**
     * The task is deleted before its screen opens. detail() is not used because it would wait for
     * a title that never loads and time out.
     */
    @Test
    fun aDeletedTaskClosesItsDetail() {
        val task = TestKit.task("临时任务", owner.userid)
        call<String> { api.deleteTask(listOf(task.taskid), it) }
        val detail = start(TaskDetailActivity::class.java, Intent().putExtra("id", task.taskid))
        waitUntil("closed") { detail.isFinishing }
    }

    /**
     * The first pick sets the end (June 1) before the start (June 20), which must be refused.
     * Moving the end to July 1 then makes the plan valid, and it saves. pickDate months count from
     * 1.
     */
    @Test
    fun planDatesMustBeInOrderWhenEditing() {
        val task = TestKit.task("基坑支护", owner.userid)
        val modify = start(ModifyTaskActivity::class.java, Intent().putExtra("id", task.taskid))
        waitUntil("loaded") { modify.findViewById<EditText>(R.id.edit_name).text.toString() == "基坑支护" }
        tap(modify, R.id.plan_time_modify)
        tap(modify, R.id.plan_start_view)
        TestKit.pickDate(2030, 6, 20)
        tap(modify, R.id.plan_end_view)
        TestKit.pickDate(2030, 6, 1)
        tap(modify, R.id.plan_ok)
        assertEquals("开始时间不能晚于结束时间", toast())
        tap(modify, R.id.plan_end_view)
        TestKit.pickDate(2030, 7, 1)
        tap(modify, R.id.plan_ok)
        // startsWith accepts any time part the server stores after the date.
        waitUntil("plan saved") { TestKit.taskInfo(task.taskid).enddate!!.startsWith("2030-07-01") }
        assertTrue(TestKit.taskInfo(task.taskid).startdate!!.startsWith("2030-06-20"))
        // The screen shows the saved plan with dots in the format "yyyy.MM.dd - yyyy.MM.dd", e.g.
        // 2030.06.20 - 2030.07.01.
        assertEquals("2030.06.20 - 2030.07.01", modify.findViewById<TextView>(R.id.plan_time).text.toString())
    }

    /**
     * Three rejections in a row: a duration of 0, then 31 days once month_loop is on, then the
     * end-date rule at 30 days with today as the date. The final list check proves that none of
     * the three attempts saved a matter.
     */
    @Test
    fun importantMatterDurationAndEndDateRules() {
        val zhang = TestKit.member("张三")
        val edit = start(EditImportantActivity::class.java)
        edit.findViewById<EditText>(R.id.edit_name).setText("月度盘点")
        tap(edit, R.id.zhixingzhe_view)
        TestKit.pickUsers(next(edit, SelectUserActivity::class.java), zhang.name)
        val today = LocalDate.now()
        tap(edit, R.id.date_view)
        TestKit.pickDate(today.year, today.monthValue, today.dayOfMonth)
        edit.findViewById<EditText>(R.id.edit_days).setText("0")
        tap(edit, R.id.start)
        assertEquals("请输入正确的持续时间", toast())
        tap(edit, R.id.month_loop)
        edit.findViewById<EditText>(R.id.edit_days).setText("31")
        tap(edit, R.id.start)
        assertEquals("月循环最长持续30天", toast())
        edit.findViewById<EditText>(R.id.edit_days).setText("30")
        tap(edit, R.id.start)
        assertEquals("结束时间不能晚于今天", toast())
        assertTrue(TestKit.list<Important> { api.getAllImportant(owner.projectid, it) }.isEmpty())
    }

    /**
     * The matter is created through the API while the owner is still signed in, so it belongs to
     * the owner, with zhang as responsible user. zhang then signs in and long-presses it.
     * ShadowDialog.reset clears earlier dialogs, so a null latest dialog means the long press
     * opened none.
     */
    @Test
    fun onlyManagersDeleteOthersImportantMatters() {
        val zhang = TestKit.member("张三")
        val params = HashMap<String, Any>()
        params["projectid"] = owner.projectid
        params["name"] = "项目部巡查"
        params["rotationtype"] = 2
        params["rotationdaynum"] = 0
        params["respuserid"] = zhang.userid
        params["rotationenddate"] = LocalDate.now().plusDays(30).toString()
        params["assistanuserids"] = "${zhang.userid}"
        params["durationdays"] = 0
        params["state"] = 1
        call<String> { api.addImportantEvent(params, it) }
        TestKit.signIn(zhang.phone)
        ShadowDialog.reset()
        val host = TestKit.host(RiChangTaskFragment.create())
        // The list lives in a RiChangFragment nested inside RiChangTaskFragment, so the view is
        // reached through two fragment managers.
        val mine = host.supportFragmentManager.fragments.filterIsInstance<RiChangTaskFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<RiChangFragment>().first().requireView()
        waitUntil("list") { shows(mine.findViewById(R.id.zerenren_list), "项目部巡查") }
        TestKit.clickable(find(mine.findViewById(R.id.zerenren_list), "项目部巡查")).performLongClick()
        assertNull("a worker gets no delete prompt", ShadowDialog.getLatestDialog())
    }

    @Test
    fun dailyReportNeedsADateAndOnlyTheAuthorMayChangeIt() {
        val zhang = TestKit.member("张三")
        val add = start(AddRiBaoActivity::class.java, Intent().putExtra("pid", owner.projectid))
        // Waiting for the prefilled date first makes sure clear empties a date that was really
        // set.
        waitUntil("prefilled") { add.findViewById<TextView>(R.id.date).text.isNotEmpty() }
        tap(add, R.id.clear)
        add.findViewById<EditText>(R.id.edit_work).setText("浇筑完成")
        tap(add, R.id.submit)
        assertEquals("日期不能为空", toast())

        val report = RiBao()
        report.projectid = owner.projectid
        report.reportdate = LocalDate.now().toString()
        report.content = "张三的日报"
        TestKit.signIn(zhang.phone)
        // signIn has just swapped the stored token, so this report is created as zhang.
        call<String> { api.addRiBao(hashMapOf<String, Any>("dailyreport" to report), it) }
        // Signing back in as the owner makes the weekly screen show zhang's report to someone who
        // did not write it.
        TestKit.signIn(owner.phonenum!!)
        val weekly = start(ZhouBaoActivity::class.java)
        waitUntil("report") { shows(weekly.window.decorView, "张三的日报") }
        println("DBG weekly=" + TestKit.texts(weekly) + " me=" + com.nortetec.redhat.helper.DatabaseHelper.getInstance().getUser()?.userid + " rows=" + TestKit.list<RiBao> { api.getRiBaoList(owner.projectid, "", "", ArrayList<Int>(), 1, it) }.map { it.userid.toString() + ":" + it.createdate })
        assertFalse("no edit for someone else's report", shows(weekly.window.decorView, "编辑"))
    }

    /**
     * The test relies on 99999 matching no problem in this new project, so the screen must finish
     * itself once its lookup fails.
     */
    @Test
    fun unknownProblemClosesItsScreen() {
        val screen = start(DaiJieJueActivity::class.java, Intent().putExtra("id", 99999).putExtra("pid", owner.projectid))
        waitUntil("closed") { screen.isFinishing }
    }
}
