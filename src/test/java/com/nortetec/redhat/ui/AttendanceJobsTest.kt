/*
 * Each test sets up its data through the API for the owner's project given by OwnerTest, opens one
 * attendance screen with the intent extras it reads, taps it as a user would, and checks toasts,
 * shown text and the records the API returns. Day-keyed calls use daynum, while task dates and the
 * "date" extra use today's ISO string. Because the screens update only after asynchronous answers,
 * results are polled with waitUntil rather than read right after a tap. KanbanAttendanceKit.settle
 * runs after every test.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.base.ui.DakaImageActivity
import com.nortetec.redhat.data.BanzuDaka
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskDaka
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.next
import com.nortetec.redhat.ui.TestKit.shows
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.fragment.DakaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The attendance screens as the user drives them, one test a job, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class AttendanceJobsTest : OwnerTest("考勤测试项目") {
    /**
     * ISO form yyyy-MM-dd, used for task dates and the "date" extra the screens read.
     */
    private val today: String = LocalDate.now().toString()
    /**
     * The same day written as yyyyMMdd digits and parsed to an Int, the form the day-keyed API
     * calls take.
     */
    private val daynum: Int = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE).toInt()

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun settle() = KanbanAttendanceKit.settle()

    /**
     * A task owned by the owner that starts today and ends ten days later, so today's screens list
     * it.
     */
    private fun todayTask(title: String): Task = TestKit.task(title, owner.userid, today, LocalDate.now().plusDays(10).toString())

    /**
     * The owner's record for the task today, or null when the API returns none.
     */
    private fun mine(task: Task): TaskDaka? = call<Any> { api.getTodayDakaInfo(owner.projectid, task.taskid, it) } as TaskDaka?

    @Test
    fun checkInPhotosCanBeDeletedButNotTheLast() {
        val task = todayTask("混凝土浇筑")
        // checkIn returns the record's id, and a.jpg is its start photo; b.jpg is then added to
        // the same record.
        val id = KanbanAttendanceKit.checkIn(task.taskid, "a.jpg")
        call<Any> { api.addCheckInImage(id, "b.jpg", it) }
        // As LingxingYonggongKaoqinActivity opens it from a check-in thumbnail.
        val images = start(DakaImageActivity::class.java, Intent().putStringArrayListExtra("images", arrayListOf("a.jpg", "b.jpg"))
            .putExtra("position", 1).putExtra("type", 0).putExtra("id", id))
        // The screen opens at position 1, so this delete removes b.jpg and leaves a.jpg as the
        // start photo.
        tap(images.findViewById(R.id.delete))
        // The screen drops the photo when the answer reaches it, which can be after the server has stored the change.
        waitUntil("deleted") { images.findViewById<ViewPager>(R.id.viewpager).adapter!!.count == 1 }
        assertEquals("a.jpg", mine(task)!!.startimg)
        // With one photo left, deleting is refused with a toast and the stored start photo stays
        // a.jpg.
        tap(images.findViewById(R.id.delete))
        assertEquals("必须保留一张打卡照片", toast())
        assertEquals("a.jpg", mine(task)!!.startimg)
    }

    /**
     * With two tasks for today, the board's last card is used, and its end button must be refused
     * before its start opens the check-in.
     */
    @Test
    fun teamCheckInBoardOpensTheCheckIn() {
        todayTask("砌体施工")
        todayTask("墙面抹灰")
        val board = KanbanAttendanceKit.board()
        waitUntil("today's tasks") { shows(board.window.decorView, "下拉切换任务，上拉显示详情") && shows(board.window.decorView, "开始打卡") }
        val card = board.findViewById<ViewGroup>(R.id.daka_view_list).getChildAt(board.findViewById<ViewGroup>(R.id.daka_view_list).childCount - 1)
        tap(card.findViewById(R.id.lingxing_end_view))
        assertEquals("请先完成开始打卡", toast())
        tap(card.findViewById(R.id.lingxing_start_view))
        // The start check-in opens DakaActivity with type 0 and the owner's project id as pid.
        val opened = shadowOf(board).nextStartedActivity
        assertEquals(DakaActivity::class.java.name, opened.component!!.className)
        assertEquals(0, opened.getIntExtra("type", -1))
        assertEquals(owner.projectid, opened.getIntExtra("pid", 0))
    }

    @Test
    fun workerCheckInHome() {
        val task = todayTask("防水施工")
        val home = KanbanAttendanceKit.host(DakaFragment())
        // Cards are titled "#" plus the task id and title, which is how the card for this task is
        // recognised.
        waitUntil("today's task") { shows(home.window.decorView, "#${task.taskid} 防水施工") }
        val card = home.findViewById<ViewGroup>(R.id.daka_view_list).getChildAt(0)
        // The machine end check-in is refused until the entry check-in has been made.
        tap(card.findViewById(R.id.jixie_end_view))
        assertEquals("请先完成进场打卡", toast())
        tap(card.findViewById(R.id.jixie_start_view))
        assertEquals(DakaActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun attendanceStatisticsOfTheTeam() {
        val task = todayTask("土方回填")
        KanbanAttendanceKit.checkIn(task.taskid)
        // Records 8 hours for the owner today, giving the day view 8 hours and 1 person present.
        call<Any> { api.banzuCheckIn(owner.projectid, task.taskid, daynum, listOf(BanzuDaka(owner.userid, 8.0)), it) }
        val stat = start(KaoqinTongjiActivity::class.java)
        // Switches the statistics to the day view, which labels the count 本日出勤.
        tap(stat.findViewById(R.id.type_day))
        waitUntil("today's figures") { stat.findViewById<TextView>(R.id.hours_count).text.toString() == "8" &&
            stat.findViewById<TextView>(R.id.chuqin_count_text).text.toString() == "本日出勤" }
        assertEquals("1", stat.findViewById<TextView>(R.id.chuqin_count).text.toString())
        assertEquals("本日出勤", stat.findViewById<TextView>(R.id.chuqin_count_text).text.toString())
        // A member without check-ins shows no statistics, not the team's left behind.
        MemberKit.member("王师傅", "项目经理")
        tap(stat.findViewById(R.id.filter_view))
        waitUntil("members") { shows(stat.findViewById(R.id.manager_recycler_view), "王师傅") }
        // Choosing 王师傅, who has no check-ins, must empty tongji_dates and blank hours_count.
        tap(TestKit.clickable(TestKit.find(stat.findViewById(R.id.manager_recycler_view), "王师傅")))
        waitUntil("no statistics") { stat.findViewById<ViewGroup>(R.id.tongji_dates).childCount == 0 &&
            stat.findViewById<TextView>(R.id.hours_count).text.toString() == "" }
    }

    @Test
    fun teamLeadRecordsWhoWorked() {
        val task = todayTask("零星清理")
        // Two members are added under the owner; their user ids are what the saved sheet must
        // contain.
        val wang = TestKit.member("王师傅", owner.userid).userid
        val li = TestKit.member("李师傅", owner.userid).userid
        val sheet = start(LingxingYonggongKaoqinActivity::class.java, Intent().putExtra("id", task.taskid).putExtra("date", today))
        waitUntil("members") { shows(sheet.window.decorView, "王师傅") && shows(sheet.window.decorView, "李师傅") }
        // Confirming with nobody selected is refused with a toast.
        tap(sheet.findViewById(R.id.ok))
        assertEquals("请选择出勤工人", toast())
        // Each row is found by its member's name and its select button is tapped, so total_worker
        // reads 总出勤2人.
        for (name in listOf("王师傅", "李师傅")) tap(TestKit.row(sheet.window.decorView, name, R.id.select).findViewById(R.id.select))
        assertEquals("总出勤2人", sheet.findViewById<TextView>(R.id.total_worker).text.toString())
        tap(sheet.findViewById(R.id.ok))
        // The save finishes after the tap returns, so the day's list is polled until both user ids
        // are in it.
        waitUntil("sheet saved") {
            TestKit.list<Any> { api.getSomedayCheckInList(owner.projectid, task.taskid, daynum, it as com.nortetec.redhat.network.ListDataCallback<Any>) }
                .map { (it as TaskDaka).userid }.containsAll(listOf(wang, li))
        }
    }

    /**
     * The task's check-in list for today, each entry cast to TaskDaka.
     */
    private fun sheet(task: Task): List<TaskDaka> =
        TestKit.list<Any> { api.getSomedayCheckInList(owner.projectid, task.taskid, daynum, it as com.nortetec.redhat.network.ListDataCallback<Any>) }
            .map { it as TaskDaka }

    @Test
    fun foremanRemindsThenReviewsTheTeamLeadsSheet() {
        val task = todayTask("外架搭设")
        val wang = TestKit.member("王师傅", owner.userid).userid
        val unfiled = start(LingxingYonggongShenheKaoqinActivity::class.java, Intent().putExtra("id", task.taskid))
        // Waits until the remind button tixing is shown; no sheet has been filed for the task yet.
        waitUntil("no sheet yet") { unfiled.findViewById<View>(R.id.tixing).isShown }
        tap(unfiled.findViewById(R.id.tixing))
        waitUntil("reminded") { toast() == "提醒成功" }

        // The team lead files the day's sheet on his screen: 王师傅 at 3 hours.
        val lead = start(LingxingYonggongKaoqinActivity::class.java, Intent().putExtra("id", task.taskid).putExtra("date", today))
        waitUntil("members") { shows(lead.window.decorView, "王师傅") }
        val row = TestKit.row(lead.window.decorView, "王师傅", R.id.gongri)
        tap(row.findViewById(R.id.select))
        // A worker who has just been selected starts at 0 hours.
        assertEquals("0 小时", row.findViewById<TextView>(R.id.gongri).text.toString())
        // Six taps of jia reach 3 hours, half an hour a tap: 6 × 0.5 = 3.
        repeat(6) { tap(row.findViewById(R.id.jia)) }
        assertEquals("3 小时", row.findViewById<TextView>(R.id.gongri).text.toString())
        tap(lead.findViewById(R.id.ok))
        waitUntil("sheet filed") { sheet(task).any { it.userid == wang } }

        // The foreman sees the lead's hours, pre-filled as his own, and approves them.
        val review = start(LingxingYonggongShenheKaoqinActivity::class.java, Intent().putExtra("id", task.taskid))
        waitUntil("the lead's sheet") { shows(review.findViewById(R.id.worker_chakan_view), "王师傅") }
        val reviewed = TestKit.row(review.findViewById(R.id.worker_chakan_view), "王师傅", R.id.hours_2)
        // hours_1 holds the lead's hours and hours_2 the foreman's own, filled in with the same 3.
        assertEquals("3 小时", reviewed.findViewById<TextView>(R.id.hours_1).text.toString())
        assertEquals("3 小时", reviewed.findViewById<TextView>(R.id.hours_2).text.toString())
        tap(review.findViewById(R.id.ok))
        // Approval shows up as state 1 on the worker's record, which is polled because it arrives
        // after the tap.
        waitUntil("approved") { sheet(task).first { it.userid == wang }.state == 1 }
        // gongzhangworkerhours keeps the 3 hours the foreman approved, compared within 0.01.
        assertEquals(3.0, sheet(task).first { it.userid == wang }.gongzhangworkerhours, 0.01)
    }

    @Test
    fun operatorSubmitsWorkHours() {
        val task = todayTask("挖机作业")
        // The operator checks in and out first; the hours screen loads his day, and its save
        // button then reads 打卡修正.
        val id = KanbanAttendanceKit.checkIn(task.taskid)
        KanbanAttendanceKit.checkOut(id)
        val hours = start(LingxingJixieKaoqinActivity::class.java, Intent().putExtra("id", task.taskid).putExtra("date", today))
        waitUntil("my machine day") { hours.findViewById<TextView>(R.id.save_jixie_work_hours).text.toString() == "打卡修正" }
        // After two taps of jia and a submit, the stored workhours must be 1.0.
        tap(hours.findViewById(R.id.jixie_jia))
        tap(hours.findViewById(R.id.jixie_jia))
        tap(hours.findViewById(R.id.save_jixie_work_hours))
        waitUntil("submitted") { toast() == "提交成功" }
        assertEquals(1.0, mine(task)!!.workhours, 0.01)
    }

    @Test
    fun reviewMachineryAttendance() {
        val task = todayTask("塔吊作业")
        KanbanAttendanceKit.checkIn(task.taskid)
        // An 8-hour team entry for the owner today gives the review screen a day to confirm.
        call<Any> { api.banzuCheckIn(owner.projectid, task.taskid, daynum, listOf(BanzuDaka(owner.userid, 8.0)), it) }
        val review = start(LingxingJixieShenheKaoqinActivity::class.java, Intent().putExtra("id", task.taskid))
        waitUntil("machine day") { review.findViewById<View>(R.id.review).isShown }
        assertEquals("确认", review.findViewById<TextView>(R.id.review).text.toString())
        tap(review.findViewById(R.id.review))
        waitUntil("approved") { toast() == "审核成功" }
        // Confirming sets the owner's record to state 1.
        assertEquals(1, mine(task)!!.state)
    }

    @Test
    fun taskAttendanceStatistics() {
        val task = todayTask("屋面施工")
        val wang = TestKit.member("王师傅", owner.userid).userid
        KanbanAttendanceKit.checkIn(task.taskid)
        // The team lead's sheet, with the body his screen sends: 王师傅 at 3 hours.
        call<Any> { api.banzuCheckIn(owner.projectid, task.taskid, daynum, listOf(BanzuDaka(wang, 3.0)), it) }
        val stat = start(TaskKaoqinActivity::class.java, Intent().putExtra("id", task.taskid))
        waitUntil("the day's sheet") { shows(stat.window.decorView, "#${task.taskid} 屋面施工") && shows(stat.window.decorView, "王师傅") }
        assertEquals("3 小时", TestKit.row(stat.window.decorView, "王师傅", R.id.hours_1).findViewById<TextView>(R.id.hours_1).text.toString())
        assertTrue(shows(stat.window.decorView, "共计3工日"))
    }

    @Test
    fun whoEnteredTheSiteThisMonth() {
        // Two members are added, and the kanban's entry count to wait for is 3人.
        TestKit.member("李工")
        TestKit.member("赵工")
        val kanban = start(KanbanActivity::class.java, Intent().putExtra("pid", owner.projectid))
        waitUntil("project info") { kanban.binding.currentTaskView.countJinchang.text.toString() == "3人" }
        tap(kanban.binding.currentTaskView.tuichangView)
        // Nobody has left the site, so the leaving view only shows 暂无数据.
        assertEquals("暂无数据", toast())
        tap(kanban.binding.currentTaskView.jinchangView)
        val entered = next(kanban, LiChangActivity::class.java)
        waitUntil("arrivals") { shows(entered.window.decorView, "本月进场(3)") }
        assertTrue(shows(entered.window.decorView, "赵工"))
    }

    @Test
    fun attendancePlanAgainstActual() {
        // planworkercount 5 makes the planned count 5人, and the single check-in makes the actual
        // count 1人.
        val task = TestKit.task("二次结构", owner.userid, today, LocalDate.now().plusDays(3).toString(), mapOf("planworkercount" to 5))
        KanbanAttendanceKit.checkIn(task.taskid)
        val kanban = start(KanbanActivity::class.java, Intent().putExtra("pid", owner.projectid))
        waitUntil("project info") { kanban.binding.currentTaskView.countTwo.text.toString() == "5人" }
        assertEquals("1人", kanban.binding.currentTaskView.countThree.text.toString())
        tap(kanban.binding.currentTaskView.planChuqinView)
        val chart = next(kanban, KanbanChuqinActivity::class.java)
        // The attendance chart shows seven day rows.
        waitUntil("week") { chart.findViewById<ViewGroup>(R.id.chuqin_day_list).childCount == 7 }
        tap(chart.findViewById(R.id.more))
        // Only checks that ChuqinMoreActivity was started from the more button.
        val more = next(chart, ChuqinMoreActivity::class.java)
        assertNotNull(more)
    }
}
