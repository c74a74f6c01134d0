package com.nortetec.redhat.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.ui.CDKit.shows
import com.nortetec.redhat.ui.CDKit.start
import com.nortetec.redhat.ui.CDKit.tap
import com.nortetec.redhat.ui.CDKit.waitUntil
import com.nortetec.redhat.ui.IEKit.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The rules the kanban jobs rest on: capped lists, rounded shares, deviation titles, empty company boards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class KanbanRulesTest : OwnerTest("看板规则项目") {
    @After
    fun settle() = IEKit.settle()

    @Test
    fun longListsShowSixRowsUntilExpanded() {
        for (i in 1..8) IEKit.yonggong("零星用工$i")
        val kanban = start(KanbanActivity::class.java, Intent().putExtra("pid", owner.projectid))
        val board = kanban.binding.lingxingYonggongStatView.root
        val rows = view<ViewGroup>(board, R.id.yonggong_not_done_list)
        waitUntil("unfinished rows") { rows.childCount == 6 }
        val toggle = view<ImageView>(board, R.id.yonggong_not_done_list_arrow)
        assertEquals(View.VISIBLE, toggle.visibility)
        assertEquals("数量：8", view<TextView>(board, R.id.no_finish_count).text.toString())
        tap(toggle)
        assertEquals(8, rows.childCount)
        tap(toggle)
        assertEquals(6, rows.childCount)
    }

    @Test
    fun overdueShareIsRoundedAndSafeWithoutTasks() {
        val some = start(KanbanSomebodyTaskNewActivity::class.java, Intent().putExtra("name", "张工").putExtra("all", 8).putExtra("overdue", 3))
        assertEquals("38%", some.findViewById<TextView>(R.id.progress_text).text.toString())
        assertEquals("总任务：8", some.findViewById<TextView>(R.id.total_count).text.toString())
        val none = start(KanbanSomebodyTaskNewActivity::class.java, Intent().putExtra("name", "李工"))
        assertEquals("0%", none.findViewById<TextView>(R.id.progress_text).text.toString())
    }

    @Test
    fun currentDeviationsLeaveOutTreatedTasks() {
        CDKit.task("未处理偏差", owner.userid, LocalDate.now().minusDays(9).toString(), LocalDate.now().minusDays(1).toString())
        CDKit.task("已说明偏差", owner.userid, LocalDate.now().minusDays(9).toString(), LocalDate.now().minusDays(1).toString(),
            mapOf("delayreason" to "材料未到"))
        val current = start(KanbanPianchaActivity::class.java, Intent().putExtra("type", 3).putExtra("statAll", false).putExtra("pid", owner.projectid))
        waitUntil("current deviations") { shows(current.window.decorView, "劳动力偏差任务（1）") }
        assertFalse(shows(current.window.decorView, "已说明偏差"))
        val all = start(KanbanPianchaActivity::class.java, Intent().putExtra("type", 3).putExtra("statAll", true).putExtra("pid", owner.projectid))
        waitUntil("all deviations") { shows(all.window.decorView, "总劳动力偏差任务（2）") }
    }

    @Test
    fun companyBoardWithoutProjectsHidesTheProjectList() {
        val board = start(CompanyKanbanActivity::class.java)
        val projects = board.findViewById<View>(R.id.project_list_view).parent as View
        waitUntil("empty project list") { projects.visibility == View.GONE }
        waitUntil("company info") { shows(board.window.decorView, "1人") }
    }
}
