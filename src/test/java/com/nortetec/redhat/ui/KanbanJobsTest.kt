/*
 * Drives the project and company kanban screens the way a user would. Each test seeds records
 * through ApiManager or KanbanAttendanceKit, opens KanbanActivity on the owner's project, and
 * polls the bound views until the server's answers are drawn. It then taps a tile and checks the
 * activity that is started or the toast that is shown. OwnerTest supplies the signed-in owner and
 * project, and settle runs after each test. Values are compared as the screens print them, for
 * example "2个" or "数量：2", so a change of wording fails these tests just as a change of logic does.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.next
import com.nortetec.redhat.ui.TestKit.shows
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.KanbanAttendanceKit.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.time.LocalDate

/** The kanban and statistics screens as the user drives them, one test a job, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class KanbanJobsTest : OwnerTest("看板测试项目") {
    /**
     * Runs after every test so that answers to chained requests arrive before the next test resets
     * prefs.
     */
    @After
    fun settle() = KanbanAttendanceKit.settle()

    /**
     * KanbanActivity takes the project id from the "pid" extra, and every test here opens the
     * owner's own project.
     */
    private fun kanban(): KanbanActivity = start(KanbanActivity::class.java, Intent().putExtra("pid", owner.projectid))

    /**
     * view throws an AssertionError naming the missing id, so a layout change fails with a
     * readable message.
     */
    private fun text(root: View, id: Int): String = view<TextView>(root, id).text.toString()

    /**
     * Starts 10 days ago and was due 2 days ago. Three of these make the total-deviation tile read
     * 3.
     */
    private fun lateTask(title: String): Task = TestKit.task(title, owner.userid, LocalDate.now().minusDays(10).toString(), LocalDate.now().minusDays(2).toString())

    /** The project began 100 days ago, so the months and weeks before this one are its past periods (往期). */
    private fun begunLongAgo() {
        // The api is cast to ApiManager<Any> so the callback accepts any answer type. The answer
        // is not read.
        call<Any> { (api as ApiManager<Any>).updateProjectInfo(hashMapOf("projectid" to owner.projectid, "startdate" to LocalDate.now().minusDays(100).toString()), it) }
    }

    @Test
    fun projectKanbanShowsLabourAndMachineryBoards() {
        // Two labour requests and one machinery request, all made by the owner with the default
        // state. The labour board therefore shows one creator row holding two unfinished entries.
        KanbanAttendanceKit.yonggong("钢筋搬运")
        KanbanAttendanceKit.yonggong("场地清理")
        KanbanAttendanceKit.jixie("吊车进场")
        val kanban = kanban()
        // The board is an included layout, so its inner views are looked up by id from its root.
        val yonggong = kanban.binding.lingxingYonggongStatView.root
        // Both requests are unfinished, drawn under their creator's row.
        waitUntil("labour board") { view<ViewGroup>(yonggong, R.id.yonggong_not_done_list).childCount == 2 &&
            view<ViewGroup>(yonggong, R.id.yonggong_list).childCount == 1 && text(yonggong, R.id.stat_1_count) == "2个" }
        // countOne reads "1人" because the owner is the only member counted.
        waitUntil("machinery board and members") { text(kanban.binding.lingxingJixieStatLayout.root, R.id.stat_1_count) == "1个" &&
            kanban.binding.currentTaskView.countOne.text.toString() == "1人" }
        // no_finish_count prefixes the unfinished total with "数量：".
        assertEquals("数量：2", text(yonggong, R.id.no_finish_count))
        // No deviation and no past report yet: the tiles say so.
        waitUntil("warnings") { kanban.binding.yujingView.count12.text.toString() == "总偏差：0个" }
        // With no deviation the tile only toasts instead of opening a list. toast() reads the
        // latest toast.
        tap(kanban.binding.yujingView.pianCha1)
        assertEquals("当前暂无偏差", toast())
        // The start date is left untouched here, unlike the past-period tests, and the past-period
        // button only toasts.
        tap(kanban.binding.jinduGuanliView.jinduWangqi)
        assertEquals("暂无往期数据", toast())
    }

    @Test
    fun companyKanbanOpensAProjectKanban() {
        // The owner's project plays the company, and child is a project belonging to a newly
        // signed-up account.
        val company = owner
        val child = TestKit.signUp("二号楼项目")
        // Setting child's projectcompanyid to the owner's project id places child on the owner's
        // company board.
        call<Any> { (api as ApiManager<Any>).updateProjectInfo(hashMapOf("projectid" to child.projectid, "projectcompanyid" to company.projectid), it) }
        // Signs back in as the owner so the company board loads for that account.
        TestKit.signIn(company.phonenum!!)
        val board = start(CompanyKanbanActivity::class.java)
        // Each project row is titled "#<id> <name>".
        waitUntil("company projects") { shows(board.window.decorView, "#${child.projectid} 二号楼项目") }
        val row = board.findViewById<ViewGroup>(R.id.project_list_view).getChildAt(0)
        tap(row.findViewById(R.id.to_detail))
        // nextStartedActivity pops the queued intent without starting it, so the checks can read
        // its extras.
        val opened = shadowOf(board).nextStartedActivity
        assertEquals(KanbanActivity::class.java.name, opened.component!!.className)
        assertEquals(child.projectid, opened.getIntExtra("pid", 0))
        assertEquals("二号楼项目", opened.getStringExtra("name"))
    }

    @Test
    fun deviationTileOpensTheLateTasks() {
        // Three tasks, each one late by two days.
        lateTask("围挡施工")
        lateTask("临时用电")
        lateTask("基坑支护")
        val kanban = kanban()
        // count22 holds the total-deviation count, and pianCha2 is the tile that opens its list.
        waitUntil("deviations") { kanban.binding.yujingView.count22.text.toString() == "总偏差：3个" }
        tap(kanban.binding.yujingView.pianCha2)
        val list = next(kanban, KanbanPianchaActivity::class.java)
        waitUntil("late tasks") { shows(list.window.decorView, "总进度偏差任务（3）") }
        assertTrue(shows(list.window.decorView, "围挡施工"))
        // The row's text ends with the task title, so endsWith finds it. The tap goes to the view
        // that TestKit.clickable returns for that text.
        tap(TestKit.clickable(TestKit.find(list.window.decorView, TestKit.texts(list.window.decorView).first { it.endsWith("临时用电") })))
        assertEquals(TaskDetailActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    @Test
    fun pastPeriodReportListsOwnersAndTheirLateTasks() {
        // Moving the start date 100 days back puts tasks from about 40 days ago inside the
        // project.
        begunLongAgo()
        // Two tasks started and due some five weeks ago, not finished: late in a past month.
        val late = listOf("模板拆除", "外墙保温").map {
            // Each task is created with state 1 and falls entirely in the past.
            TestKit.task(it, owner.userid, LocalDate.now().minusDays(40).toString(), LocalDate.now().minusDays(35).toString(), mapOf("state" to 1))
        }
        val kanban = kanban()
        val jindu = kanban.binding.jinduGuanliView
        // The newest past month holding them is shown first.
        waitUntil("last month's report") { jindu.count31.text.toString() == "逾期未完成任务：2个" }
        // Keeps the shown period's label so it can be compared with the first row of the period
        // list.
        val shown = jindu.jinduDate.text.toString()
        tap(jindu.jinduWangqi)
        assertEquals(View.VISIBLE, kanban.binding.historyDateView.visibility)
        val periods = kanban.binding.recyclerView
        // The first history row is the period already shown, which is the newest.
        assertEquals(shown, view<TextView>(periods.getChildAt(0), R.id.date).text.toString())
        // Tapping the last row closes the list. The count is then 2 again, so the period picked
        // holds both tasks.
        tap(periods.getChildAt(periods.childCount - 1))
        assertEquals(View.GONE, kanban.binding.historyDateView.visibility)
        waitUntil("the period picked") { jindu.count31.text.toString() == "逾期未完成任务：2个" }
        // Opens KanbanTaskActivity with the chosen period's overdue tasks.
        tap(jindu.taskOverdueState)
        val detail = next(kanban, KanbanTaskActivity::class.java)
        // Both of the owner's tasks are overdue, so 2 of 2 reads 100%.
        assertEquals("100%", detail.findViewById<TextView>(R.id.progress_text).text.toString())
        assertTrue(shows(detail.window.decorView, "#${late[0].taskid} 模板拆除"))
        // The first row of stat_view is the owner's row, and it opens that person's task list.
        tap(detail.findViewById<ViewGroup>(R.id.stat_view).getChildAt(0))
        val somebody = next(detail, KanbanSomebodyTaskActivity::class.java)
        assertTrue(shows(somebody.window.decorView, "外墙保温"))
    }

    @Test
    fun pastToDoListIsExported() {
        // Moves the start date back so a to-do from 40 days ago falls inside a past month.
        begunLongAgo()
        // A task handed to the owner 40 days ago: its to-do (待开始任务) dates from then, once the owner's list has it.
        TestKit.task("钢筋进场验收", owner.userid, extra = mapOf("createdate" to LocalDate.now().minusDays(40).toString()))
        // The list itself is discarded; only the request matters here.
        TestKit.list<Any> { (api as ApiManager<Any>).getTodoList(owner.projectid, it) }
        // Permits file access, then reports 4096 free blocks of 4096 bytes under Documents so the
        // export's space check passes.
        TestKit.allowAllFiles()
        ShadowStatFs.registerStats(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), 4096, 4096, 4096)
        val kanban = kanban()
        // Waits out the board's first reload so that reload cannot redraw the to-do view after the
        // month tap.
        WorkflowTestSupport.settle()
        val todo = kanban.binding.todoView
        tap(todo.todoMonth)
        // The single row's count_1 reads 1, which is the one to-do.
        waitUntil("the month's to-dos") { todo.todoList.childCount == 1 && view<TextView>(todo.todoList.getChildAt(0), R.id.count_1).text.toString() == "1" }
        tap(todo.todoDownload)
        // The toast ends with the saved path, and its last segment is the file name.
        waitUntil("export saved") { toast()?.startsWith("文件已保存到") == true }
        // Rebuilds the file from Documents plus the toast's file name, then reads it as text.
        val file = java.io.File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), toast()!!.substringAfterLast('/'))
        assertTrue(file.readText().contains("钢筋进场验收"))
    }

    @Test
    fun currentUsersCountThoseCheckedInToday() {
        // The task runs from today to five days ahead, so a check-in on it today is possible.
        val task = TestKit.task("砌筑", owner.userid, LocalDate.now().toString(), LocalDate.now().plusDays(5).toString())
        // A check-in by the signed-in owner, which makes one current user.
        KanbanAttendanceKit.checkIn(task.taskid)
        val kanban = kanban()
        waitUntil("project info") { kanban.binding.currentTaskView.countOne.text.toString() == "1人" }
        // userCountView opens UserCountActivity.
        tap(kanban.binding.currentTaskView.userCountView)
        val users = next(kanban, UserCountActivity::class.java)
        waitUntil("users") { shows(users.window.decorView, "当前使用总人数：1人") }
    }

    @Test
    fun keyTasksListTheCriticalPath() {
        // first is created with level 3. second gets no extra fields.
        val first = TestKit.task("桩基施工", owner.userid, extra = mapOf("level" to 3))
        val second = TestKit.task("承台施工", owner.userid)
        // Relates second to first with relation value 1, placing both on the critical path checked
        // below.
        call<Any> { (api as ApiManager<Any>).addRelateTask(second.taskid, owner.projectid, first.taskid, 1, it) }
        val kanban = kanban()
        // Uses await rather than waitUntil so work posted with a delay on the main looper also
        // runs.
        KanbanAttendanceKit.await("key task") { kanban.binding.currentTaskView.task2Name.text.toString() == "#${first.taskid} 桩基施工" }
        tap(kanban.binding.currentTaskView.keyTaskView)
        val keys = next(kanban, KeyTaskActivity::class.java)
        // Both linked tasks must appear on the key-task screen.
        waitUntil("critical tasks") { shows(keys.window.decorView, "桩基施工") && shows(keys.window.decorView, "承台施工") }
    }

    @Test
    fun attendanceExportIsSavedToDocuments() {
        // The task spans today, so it can be checked in on today.
        val task = TestKit.task("抹灰", owner.userid, LocalDate.now().toString(), LocalDate.now().plusDays(5).toString())
        KanbanAttendanceKit.checkIn(task.taskid)
        TestKit.allowAllFiles()
        // A phone with room on its storage (the downloader checks the free space first).
        ShadowStatFs.registerStats(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), 4096, 4096, 4096)
        // The host creates the downloader's provider at start (the app's manifest declares it); Robolectric does not.
        val kanban = kanban()
        // Waiting for the check-in to be counted makes sure the export has a record to write.
        waitUntil("project info") { kanban.binding.currentTaskView.countOne.text.toString() == "1人" }
        // export2 saves a file directly. export1, tapped below, first shows a month list.
        tap(kanban.binding.currentTaskView.export2)
        waitUntil("export saved") { toast()?.startsWith("文件已保存到") == true }
        // The month list of the other export, one row per month with check-ins.
        tap(kanban.binding.currentTaskView.export1)
        // Only this month has check-ins, so the list has exactly one row.
        waitUntil("months") { kanban.binding.exportList.childCount == 1 }
        assertEquals(View.VISIBLE, kanban.binding.kaoqinExportView.visibility)
    }

    @Test
    fun labourMachineryAndClaimListsByStateAndCreator() {
        KanbanAttendanceKit.yonggong("砂浆搅拌")
        KanbanAttendanceKit.yonggong("垃圾清运")
        KanbanAttendanceKit.jixie("泵车浇筑")
        // Creates a claim with visatype 1 under the owner's project.
        call<Any> { (api as ApiManager<Any>).addQianzheng(hashMapOf("projectid" to owner.projectid, "title" to "地基加深签证", "visatype" to 1), it) }
        val kanban = kanban()
        val yonggong = kanban.binding.lingxingYonggongStatView.root
        // Two labour requests under a single creator row.
        waitUntil("labour board") { text(yonggong, R.id.stat_1_count) == "2个" && view<ViewGroup>(yonggong, R.id.yonggong_list).childCount == 1 }
        // Both requests keep the default state and are counted as under review (审核中).
        tap(view(yonggong, R.id.shenhezhong_view))
        val byState = next(kanban, KanbanLingxingYonggongListActivity::class.java)
        waitUntil("under review") { shows(byState.window.decorView, "审核中（2个）") }
        assertTrue(shows(byState.window.decorView, "垃圾清运"))
        // The creator row opens the same list activity, filtered by that creator.
        tap(view<ViewGroup>(yonggong, R.id.yonggong_list).getChildAt(0))
        val byCreator = next(kanban, KanbanLingxingYonggongListActivity::class.java)
        waitUntil("by creator") { shows(byCreator.window.decorView, "砂浆搅拌") }
        // The machinery and claim boards follow the same pattern: one creator row, which opens
        // that creator's list.
        val machines = view<ViewGroup>(kanban.binding.lingxingJixieStatLayout.root, R.id.jixie_list)
        waitUntil("machinery creators") { machines.childCount == 1 }
        tap(machines.getChildAt(0))
        val machineList = next(kanban, KanbanLingxingJixieListActivity::class.java)
        waitUntil("machinery by creator") { shows(machineList.window.decorView, "泵车浇筑") }
        val claims = view<ViewGroup>(kanban.binding.qianzhengStatLayout.root, R.id.qianzheng_list)
        waitUntil("claim creators") { claims.childCount == 1 }
        tap(claims.getChildAt(0))
        val claimList = next(kanban, KanbanQianzhengListActivity::class.java)
        waitUntil("claims by creator") { shows(claimList.window.decorView, "地基加深签证") }
    }

    @Test
    fun statisticsBySubcontractor() {
        // Two companies are used. The company field keeps its default, so only companyName tells
        // them apart.
        KanbanAttendanceKit.yonggong("脚手架搭设", companyName = "安建劳务")
        KanbanAttendanceKit.yonggong("脚手架拆除", companyName = "安建劳务")
        KanbanAttendanceKit.yonggong("基坑降水", companyName = "宏达劳务")
        val kanban = kanban()
        val yonggong = kanban.binding.lingxingYonggongStatView.root
        // fengbaoshang_count counts every subcontractor request, here 3.
        waitUntil("subcontractors' requests") { text(yonggong, R.id.fengbaoshang_count) == "3个" }
        tap(view(yonggong, R.id.fenbaofang_view))
        val stat = next(kanban, FenbaofangStatActivity::class.java)
        waitUntil("companies") { shows(stat.window.decorView, "安建劳务") && shows(stat.window.decorView, "宏达劳务") }
        // "共2个" counts the distinct companies, not the requests.
        assertTrue(shows(stat.window.decorView, "共2个"))
        // Opening a company lists only that company's requests.
        tap(TestKit.clickable(TestKit.find(stat.window.decorView, "安建劳务")))
        val list = next(stat, FenbaofangListActivity::class.java)
        waitUntil("company rows") { shows(list.window.decorView, "脚手架拆除") }
    }
}
