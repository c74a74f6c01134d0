/*
 * Pins down the rules the kanban screens apply to their data. Most tests start one screen with
 * prepared extras or records and read a single view. The past-period test skips the screens and
 * asks ApiManager directly for the months and weeks it reports. OwnerTest provides the signed-in
 * owner's project, and settle runs after each test.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.HistoryDate
import com.nortetec.redhat.data.HistoryTask
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.ui.TestKit.shows
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.KanbanAttendanceKit.view
import com.nortetec.redhat.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.LocalDate

/** The rules the kanban jobs rest on: capped lists, rounded shares, deviation titles, budget tiles, past periods, empty company boards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class KanbanRulesTest : OwnerTest("看板规则项目") {
    /**
     * Runs after every test so answers to chained requests arrive before the next test resets
     * prefs.
     */
    @After
    fun settle() = KanbanAttendanceKit.settle()

    @Test
    fun longListsShowSixRowsUntilExpanded() {
        // Eight unfinished requests, two more than the six rows shown while collapsed.
        for (i in 1..8) KanbanAttendanceKit.yonggong("零星用工$i")
        val kanban = start(KanbanActivity::class.java, Intent().putExtra("pid", owner.projectid))
        val board = kanban.binding.lingxingYonggongStatView.root
        val rows = view<ViewGroup>(board, R.id.yonggong_not_done_list)
        waitUntil("unfinished rows") { rows.childCount == 6 }
        val toggle = view<ImageView>(board, R.id.yonggong_not_done_list_arrow)
        // The toggle's parent row is visible when there are eight requests.
        assertEquals(View.VISIBLE, (toggle.parent as View).visibility)
        assertEquals("数量：8", view<TextView>(board, R.id.no_finish_count).text.toString())
        // Each tap switches between the full list and the capped list. The rows change without a
        // wait.
        tap(toggle)
        assertEquals(8, rows.childCount)
        tap(toggle)
        assertEquals(6, rows.childCount)
    }

    @Test
    fun overdueShareIsRoundedAndSafeWithoutTasks() {
        // 3 overdue of 8 is 37.5%, which shows as 38%, so the share is rounded rather than
        // truncated (truncation would give 37%).
        val some = start(KanbanSomebodyTaskNewActivity::class.java, Intent().putExtra("name", "张工").putExtra("all", 8).putExtra("overdue", 3))
        assertEquals("38%", some.findViewById<TextView>(R.id.progress_text).text.toString())
        assertEquals("总任务：8", some.findViewById<TextView>(R.id.total_count).text.toString())
        // With no counts passed, the share reads 0% rather than failing on a zero total.
        val none = start(KanbanSomebodyTaskNewActivity::class.java, Intent().putExtra("name", "李工"))
        assertEquals("0%", none.findViewById<TextView>(R.id.progress_text).text.toString())
    }

    @Test
    fun detailRatesReadZeroWithoutTasks() {
        // TestKit.Host gives Utils.showStatDetail an activity to start KanbanTaskActivity from.
        val board = start(TestKit.Host::class.java)
        // A single Stat carrying only a name, with no task counts.
        Utils.showStatDetail(board, 0, null, arrayListOf(Stat().apply { respname = "张工" }), projectId = owner.projectid)
        val detail = TestKit.next(board, KanbanTaskActivity::class.java)
        assertEquals("0%", detail.findViewById<TextView>(R.id.progress_text).text.toString())
        // The person's row inside stat_view also reads 0% for its overdue share.
        assertEquals("0%", view<TextView>(detail.findViewById(R.id.stat_view), R.id.overdue_count).text.toString())
    }

    @Test
    fun currentDeviationsLeaveOutTreatedTasks() {
        // Both tasks are a day late. Only the second carries a delayreason.
        TestKit.task("未处理偏差", owner.userid, LocalDate.now().minusDays(9).toString(), LocalDate.now().minusDays(1).toString())
        TestKit.task("已说明偏差", owner.userid, LocalDate.now().minusDays(9).toString(), LocalDate.now().minusDays(1).toString(),
            mapOf("delayreason" to "材料未到"))
        // With statAll false, the list shows only current deviations, so the task with a reason is
        // left out.
        val current = start(KanbanPianchaActivity::class.java, Intent().putExtra("type", 3).putExtra("statAll", false).putExtra("pid", owner.projectid))
        waitUntil("current deviations") { shows(current.window.decorView, "劳动力偏差任务（1）") }
        assertFalse(shows(current.window.decorView, "已说明偏差"))
        // With statAll true, both tasks count and the title gains "总".
        val all = start(KanbanPianchaActivity::class.java, Intent().putExtra("type", 3).putExtra("statAll", true).putExtra("pid", owner.projectid))
        waitUntil("all deviations") { shows(all.window.decorView, "总劳动力偏差任务（2）") }
    }

    @Test
    fun budgetTileListsTheSettledRequestsItCounts() {
        // One request with state 3 and one with the default state.
        KanbanAttendanceKit.yonggong("已结算用工", state = 3)
        KanbanAttendanceKit.yonggong("审核中用工")
        val kanban = start(KanbanActivity::class.java, Intent().putExtra("pid", owner.projectid))
        val board = kanban.binding.lingxingYonggongStatView.root
        // nei_count counts only the state-3 request.
        waitUntil("budget count") { view<TextView>(board, R.id.nei_count).text.toString() == "1个" }
        tap(view(board, R.id.nei_view))
        val list = TestKit.next(kanban, KanbanLingxingYonggongListActivity::class.java)
        // The list is titled "指标内（1个）", and the default-state request is absent.
        waitUntil("settled inside the budget") { shows(list.window.decorView, "指标内（1个）") }
        assertFalse(shows(list.window.decorView, "审核中用工"))
    }

    @Test
    fun pastPeriodsAreTheMonthsSinceTheStartThatHoldTasks() {
        // The first day of this month. Every date below is derived from it, so the test holds in
        // any month.
        val month = LocalDate.now().withDayOfMonth(1)
        val api = TestKit.api as ApiManager<Any>
        // The project starts three months before this month.
        TestKit.call<Any> { api.updateProjectInfo(hashMapOf("projectid" to owner.projectid, "startdate" to month.minusMonths(3).toString()), it) }
        // Days 10 to 12 of the month two months back: inside the project and in a past month.
        TestKit.task("两月前的任务", owner.userid, month.minusMonths(2).plusDays(9).toString(), month.minusMonths(2).plusDays(11).toString())
        // Five months back is before the project start, so this month is excluded.
        TestKit.task("开工前的任务", owner.userid, month.minusMonths(5).toString(), month.minusMonths(5).plusDays(3).toString())
        // The current month is not a past period.
        TestKit.task("本月的任务", owner.userid, month.toString(), month.plusDays(1).toString())
        val months = TestKit.list<Any> { api.getKanbanTaskHistoryDate(owner.projectid, 1, it) }.map { it as HistoryDate }
        // Only the month from two months back is listed, because the month in between holds no
        // task.
        assertEquals(listOf(month.minusMonths(2).toString()), months.map { it.startdate.substring(0, 10) })
        // enddate is the last day of that month. For example, in May: month − 1 month = April 1,
        // minus one day = March 31.
        assertEquals(month.minusMonths(1).minusDays(1).toString(), months[0].enddate.substring(0, 10))
        val report = TestKit.call<Any> { api.getHistoryKanbanTask(months[0].stattaskreportid, it) } as HistoryTask
        // That month's report counts its one task.
        assertEquals(1, report.statinfo!!.allcount)
        // Weeks start on Monday unless the project says otherwise.
        val weeks = TestKit.list<Any> { api.getKanbanTaskHistoryDate(owner.projectid, 0, it) }.map { it as HistoryDate }
        // Every listed week begins on a Monday, and at least one week holds a task.
        assertTrue(weeks.isNotEmpty() && weeks.all { LocalDate.parse(it.startdate.substring(0, 10)).dayOfWeek == DayOfWeek.MONDAY })
    }

    @Test
    fun companyBoardWithoutProjectsHidesTheProjectList() {
        // The owner's project has no child projects, so the board has nothing to list.
        val board = start(CompanyKanbanActivity::class.java)
        // The parent container of the list is what becomes hidden.
        val projects = board.findViewById<View>(R.id.project_list_view).parent as View
        waitUntil("empty project list") { projects.visibility == View.GONE }
        // The company info still loads and shows the single member.
        waitUntil("company info") { shows(board.window.decorView, "1人") }
    }
}
