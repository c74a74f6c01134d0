/*
 * Checks two rules the attendance board keeps: a past day's start button no longer opens a
 * check-in but the team sheet for that date, and check-out stays refused until a check-in exists.
 * Each test makes a task for the owner from OwnerTest, opens the board through KanbanAttendanceKit
 * and reads the first card, then inspects the intent the button fired. settle runs after each test
 * to clear attendance state.
 */
package com.nortetec.redhat.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.ui.TestKit.shows
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.waitUntil
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.util.Calendar

/** The rules the attendance jobs rest on: the check-in window of a day, the order of check-in and check-out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class AttendanceRulesTest : OwnerTest("考勤规则项目") {
    @After
    fun settle() = KanbanAttendanceKit.settle()

    @Test
    fun aPastDayIsOutsideTheWindowAndOpensThatDaysRecord() {
        // The task started four days ago with state 1 and a real start time, so it already counts
        // as running on earlier days of the grid.
        val started = LocalDate.now().minusDays(4)
        val task = TestKit.task("基础垫层", owner.userid, started.toString(), LocalDate.now().plusDays(5).toString(),
            mapOf("state" to 1, "realstartdate" to "$started 08:00:00"))
        val board = KanbanAttendanceKit.board()
        waitUntil("today's task") { shows(board.window.decorView, "开始打卡") }
        // The grid starts on the Sunday two weeks before this week; today sits at DAY_OF_WEEK - 1 + 14.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1 + 14
        val grid = board.findViewById<RecyclerView>(R.id.recycler_view)
        // Selecting a day two days back swaps the cards to that day.
        tap(grid.findViewHolderForAdapterPosition(today - 2)!!.itemView)
        val card = board.findViewById<ViewGroup>(R.id.daka_view_list).getChildAt(0)
        // A past day is outside the check-in window, and the start label says so.
        assertEquals("超出打卡时限", card.findViewById<TextView>(R.id.lingxing_start_text).text.toString())
        tap(card.findViewById(R.id.lingxing_start_view))
        val opened = shadowOf(board).nextStartedActivity
        assertEquals(LingxingYonggongKaoqinActivity::class.java.name, opened.component!!.className)
        assertEquals(task.taskid, opened.getIntExtra("id", 0))
        // The sheet opens for the selected day, two days back, not for today.
        assertEquals(LocalDate.now().minusDays(2).toString(), opened.getStringExtra("date"))
    }

    @Test
    fun checkOutComesAfterCheckIn() {
        val task = TestKit.task("楼梯浇筑", owner.userid, LocalDate.now().toString(), LocalDate.now().plusDays(2).toString())
        val board = KanbanAttendanceKit.board()
        waitUntil("today's task") { shows(board.window.decorView, "开始打卡") }
        val card = board.findViewById<ViewGroup>(R.id.daka_view_list).getChildAt(0)
        tap(card.findViewById(R.id.lingxing_end_view))
        assertEquals("请先完成开始打卡", TestKit.toast())
        // The check-in is made through the API, so the board does not learn of it on its own.
        KanbanAttendanceKit.checkIn(task.taskid)
        // The check-in screen tells the board (SystemEvent 9) and the board reloads the day.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.nortetec.redhat.base.eventbus.SystemEvent(9))
        waitUntil("checked in") { card.findViewById<TextView>(R.id.lingxing_end_text).text.toString() == "结束打卡" &&
            card.findViewById<TextView>(R.id.lingxing_start_text).text.toString() == "继续上传照片" }
        tap(card.findViewById(R.id.lingxing_end_view))
        val opened = shadowOf(board).nextStartedActivity
        assertEquals(DakaActivity::class.java.name, opened.component!!.className)
        // Once checked in, the end button opens DakaActivity with type 1 for check-out.
        assertEquals(1, opened.getIntExtra("type", -1))
    }
}
