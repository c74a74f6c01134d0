/*
 * Runs one test per job for important matters, the daily self-check card, and daily and weekly
 * reports, all inside a project that the base class creates for the owner. Data is set up directly
 * through the api with TestKit.call, either as the screens would send it (important, report) or by
 * hosting the task fragment with TestKit.host. Screens are then driven by taps, and the api is
 * read again to check what was stored. Tests that check another member's view sign in as that
 * member with TestKit.signIn and then sign back in as the owner, because later calls in the test
 * run under the signed-in user. Every screen is closed after each test.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.DayEvent
import com.nortetec.redhat.data.Important
import com.nortetec.redhat.data.RiBao
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.find
import com.nortetec.redhat.ui.TestKit.next
import com.nortetec.redhat.ui.TestKit.shows
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.fragment.EventAllFragment
import com.nortetec.redhat.ui.fragment.MyEventFragment
import com.nortetec.redhat.ui.fragment.RiChangAllFragment
import com.nortetec.redhat.ui.fragment.RiChangFragment
import com.nortetec.redhat.ui.fragment.RiChangTaskFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Important matters, the daily self-check card, daily and weekly reports: one test a job. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ImportantReportJobsTest : OwnerTest("重点事项测试项目") {
    /**
     * Closes every screen a test opened, so no activity carries over into the next test.
     */
    @After
    fun closeScreens() = TestKit.closeAll()

    /** An important matter as EditImportantActivity sends it (weekly, 3 days from Monday). */
    private fun important(name: String, respUserId: Int, assistants: List<Int>) {
        // These fields match the doc comment: rotationtype 0 is the weekly kind (the edit test
        // below expects monthly to be stored as 1), durationdays is 3, and the rotation ends two
        // months ahead. The assistant ids are joined by commas, so [5, 7] becomes "5,7".
        val params = HashMap<String, Any>()
        params["projectid"] = owner.projectid
        params["name"] = name
        params["rotationtype"] = 0
        params["rotationdaynum"] = 1
        params["respuserid"] = respUserId
        params["rotationenddate"] = LocalDate.now().plusMonths(2).toString()
        params["desc"] = ""
        params["assistanuserids"] = assistants.joinToString(",")
        params["durationdays"] = 3
        params["state"] = 1
        call<String> { api.addImportantEvent(params, it) }
    }

    private fun importantList(): List<Important> = TestKit.list { api.getAllImportant(owner.projectid, it) }

    /**
     * Files a report dated today, wrapped with its problems as the add call expects. Without a
     * problem the list is empty; with one, it holds a single problem carrying the content and
     * responsible user. The filed report is found again by matching its content, so each call in a
     * test needs a distinct content.
     */
    private fun report(content: String, problem: String? = null, problemUser: Int = 0): RiBao {
        val report = RiBao()
        report.projectid = owner.projectid
        report.reportdate = LocalDate.now().toString()
        report.content = content
        val map = HashMap<String, Any>()
        map["dailyreport"] = report
        map["dailyreportproblems"] = if (problem == null) emptyList<Any>() else
            listOf(com.nortetec.redhat.data.ProblemParams().also { it.content = problem; it.respuserid = problemUser })
        call<String> { api.addRiBao(map, it) }
        return reports().first { it.content == content }
    }

    /**
     * Asks for the list with empty string and list arguments and page 1, the same form every test
     * here uses to read back what it filed.
     */
    private fun reports(): List<RiBao> = TestKit.list { api.getRiBaoList(owner.projectid, "", "", ArrayList<Int>(), 1, it) }

    /**
     * Takes the first RiChangTaskFragment attached to the host; the tests read their child
     * fragments and views from it.
     */
    private fun riChang(host: FragmentActivity): RiChangTaskFragment =
        host.supportFragmentManager.fragments.filterIsInstance<RiChangTaskFragment>().first()

    @Test
    fun myImportantMattersByRole() {
        val zhang = TestKit.member("张三")
        important("每日巡查", owner.userid, listOf(zhang.userid))
        important("周例会", zhang.userid, listOf(owner.userid))
        val host = TestKit.host(RiChangTaskFragment.create())
        val mine = riChang(host).childFragmentManager.fragments.filterIsInstance<RiChangFragment>().first().requireView()
        waitUntil("three lists") { shows(mine.findViewById(R.id.creator_list), "周例会") && shows(mine.findViewById(R.id.zerenren_list), "每日巡查")
            && shows(mine.findViewById(R.id.zhixingzhe_list), "周例会") }
        assertFalse(shows(mine.findViewById(R.id.zhixingzhe_list), "每日巡查"))
        assertTrue(shows(mine.findViewById(R.id.creator_list), "每日巡查"))

        tap(TestKit.clickable(find(mine.findViewById(R.id.zerenren_list), "每日巡查")))
        // Tapping a matter in the responsible list opens it in EditImportantActivity, where the
        // name field loading shows that the right record was fetched.
        val edit = next(host, EditImportantActivity::class.java)
        waitUntil("detail") { edit.findViewById<EditText>(R.id.edit_name).text.toString() == "每日巡查" }
    }

    @Test
    fun allImportantMatters() {
        val zhang = TestKit.member("张三")
        important("每日巡查", owner.userid, listOf(zhang.userid))
        important("周例会", zhang.userid, listOf(owner.userid))
        val host = TestKit.host(RiChangTaskFragment.create())
        val page = riChang(host)
        // Moving the pager to page 1 shows the all-matters page, and the tool bar is expected to
        // become visible only then.
        page.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        TestKit.idle()
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.tool_view).visibility)
        val all = page.childFragmentManager.fragments.filterIsInstance<RiChangAllFragment>().first().requireView()
        waitUntil("groups by responsible") { shows(all, "张三") }
        tap(TestKit.clickable(find(all, "张三")))
        // Matters are grouped by the person responsible. Opening 张三's group shows 周例会, while 每日巡查,
        // in the owner's group, stays hidden.
        assertTrue(shows(all, "周例会"))
        assertFalse("another person's group stays shut", shows(all, "每日巡查"))
    }

    @Test
    fun createAndEditRecurringMatter() {
        val zhang = TestKit.member("张三")
        val li = TestKit.member("李四")
        val host = TestKit.host(RiChangTaskFragment.create())
        tap(riChang(host).requireView().findViewById(R.id.task_add))
        val edit = next(host, EditImportantActivity::class.java)

        // Checks run in order: a missing name is reported before a missing end date, which comes
        // before the day count.
        tap(edit, R.id.start)
        assertEquals("请输入任务名称", toast())
        edit.findViewById<EditText>(R.id.edit_name).setText("周安全交底")
        tap(edit, R.id.start)
        assertEquals("请选择结束时间", toast())
        tap(edit, R.id.zhixingzhe_view)
        TestKit.pickUsers(next(edit, SelectUserActivity::class.java), "张三", "李四")
        tap(edit, R.id.date_view)
        val end = LocalDate.now().plusMonths(1)
        TestKit.pickDate(end.year, end.monthValue, end.dayOfMonth)
        edit.findViewById<EditText>(R.id.edit_days).setText("9")
        tap(edit, R.id.start)
        // Weekly is the default loop, and 9 days is over its limit of 7, so it is refused; 2 days
        // is then accepted.
        assertEquals("周循环最长持续7天", toast())
        edit.findViewById<EditText>(R.id.edit_days).setText("2")
        tap(edit, R.id.start)
        waitUntil("started") { toast() == "开启成功" }

        val made = importantList().first { it.name == "周安全交底" }
        assertEquals(2, made.durationdays)
        // Signs in as 李四 to check that he sees the matter among the ones he carries out, then
        // signs back in as the owner so the later calls run as the creator.
        TestKit.signIn(li.phone)
        assertEquals(listOf("周安全交底"), TestKit.list<Important> { api.getImportantListByZhixingzhe(owner.projectid, it) }.map { it.name })
        TestKit.signIn(owner.phonenum!!)

        // Edit: monthly, renamed.
        val again = start(EditImportantActivity::class.java, Intent().putExtra("eid", made.noticeremindid))
        waitUntil("loaded") { again.findViewById<EditText>(R.id.edit_name).text.toString() == "周安全交底" }
        again.findViewById<EditText>(R.id.edit_name).setText("月度安全交底")
        tap(again, R.id.month_loop)
        again.findViewById<EditText>(R.id.edit_days).setText("10")
        tap(again, R.id.save)
        waitUntil("saved") { toast() == "保存成功" }
        val saved = importantList().first { it.noticeremindid == made.noticeremindid }
        assertEquals("月度安全交底", saved.name)
        assertEquals(1, saved.rotationtype)
        // Switching to the monthly loop is stored as rotationtype 1, and 10 days is accepted even
        // though it is over the weekly limit.
        assertEquals(10, saved.durationdays)
    }

    @Test
    fun deleteImportantMatter() {
        important("每日巡查", owner.userid, listOf(owner.userid))
        important("周例会", owner.userid, listOf(owner.userid))
        val host = TestKit.host(RiChangTaskFragment.create())
        val mine = riChang(host).childFragmentManager.fragments.filterIsInstance<RiChangFragment>().first().requireView()
        waitUntil("list") { shows(mine.findViewById(R.id.creator_list), "每日巡查") }
        // Deleting is started by a long press on the row, followed by the confirm dialog.
        TestKit.clickable(find(mine.findViewById(R.id.creator_list), "每日巡查")).performLongClick()
        TestKit.tapInDialog(R.id.confirm)
        waitUntil("deleted") { toast() == "删除成功" }
        assertEquals(listOf("周例会"), importantList().map { it.name })
        // The api shows the deletion first; the list is then waited on because it reloads on its
        // own.
        waitUntil("list reloaded") { !shows(mine.findViewById(R.id.creator_list), "每日巡查") }
    }

    @Test
    fun standAloneScreen() {
        val zhang = TestKit.member("张三")
        important("每日巡查", owner.userid, listOf(zhang.userid))
        val screen = start(ImportantMatterActivity::class.java)
        waitUntil("my list") { shows(screen.window.decorView, "每日巡查") }
        tap(find(screen.window.decorView, "新建"))
        next(screen, EditImportantActivity::class.java)
        // The filters belong to the 全部 tab.
        tap(screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.view)
        tap(screen, R.id.filter_state)
        TestKit.tapInDialog(R.id.state_0)
    }

    @Test
    fun dailySelfCheckCard() {
        TestKit.member("张三")
        val screen = start(DayEventActivity::class.java)
        val mine = screen.supportFragmentManager.fragments.filterIsInstance<MyEventFragment>().first().requireView()
        val list = mine.findViewById<android.view.ViewGroup>(R.id.list_view)
        // item finds the card row that shows a name, and state reads that item's stored state back
        // through the api.
        fun item(name: String): View = (0 until list.childCount).map { list.getChildAt(it) }.first { shows(it, name) }
        fun state(name: String) = TestKit.list<DayEvent> { api.getDayEventList(owner.projectid, it) }.first { it.name == name }.state
        // Today's card is expected to have four items; the last one's action reads 去创建, because it
        // creates a task rather than ticking a check.
        waitUntil("today's items") { list.childCount == 4 }
        assertEquals("去创建", item("其他补充事项").findViewById<TextView>(R.id.action_text).text.toString())

        // Nothing of this kind today.
        tap(item("安全检查").findViewById<View>(R.id.no))
        TestKit.tapInDialog(R.id.confirm)
        waitUntil("handled") { toast() == "处理成功" }
        assertEquals(-1, state("安全检查"))

        // Something else came up: a task is made for it, which handles the item.
        tap(item("其他补充事项").findViewById<View>(R.id.action))
        TestKit.tapInDialog(R.id.create_task)
        val add = next(screen, AddTaskActivity::class.java)
        add.findViewById<EditText>(R.id.edit_name).setText("补充：临电检查")
        tap(add, R.id.manager_panel)
        TestKit.pickUsers(next(add, SelectUserActivity::class.java), "张三")
        tap(add, R.id.save)
        // Saving the task made from the item is expected to set its state to 1, while 质量巡检, which
        // was never touched, must keep state 0.
        waitUntil("item done") { state("其他补充事项") == 1 }
        assertEquals(0, state("质量巡检"))
    }

    @Test
    fun everyonesSelfCheckItems() {
        TestKit.member("张三")
        val screen = start(DayEventActivity::class.java)
        // Page 1 holds the all-members fragment, which groups the self-check items by person.
        screen.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        TestKit.idle()
        val all = screen.supportFragmentManager.fragments.filterIsInstance<EventAllFragment>().first().requireView()
        waitUntil("grouped by person") { shows(all, "张三") }
    }

    @Test
    fun weeklyReportByDateAndPeople() {
        report("今日完成基础验收")
        report("今日完成钢筋进场")
        val weekly = start(ZhouBaoActivity::class.java)
        waitUntil("reports") { shows(weekly.window.decorView, "今日完成基础验收") && shows(weekly.window.decorView, "今日完成钢筋进场") }
        tap(weekly, R.id.wang_qi)
        val filter = next(weekly, FilterRibaoActivity::class.java)
        tap(filter, R.id.select_date)
        tap(filter, R.id.plan_start_view)
        TestKit.pickDate(2020, 1, 1)
        tap(filter, R.id.plan_end_view)
        TestKit.pickDate(2020, 1, 31)
        tap(filter, R.id.plan_ok)
        tap(filter, R.id.filter_ok)
        // Robolectric does not return results between activities on its own, so the filter's
        // result intent is handed to the weekly screen by hand, using the request it started.
        val result = org.robolectric.Shadows.shadowOf(filter).resultIntent
        org.robolectric.Shadows.shadowOf(weekly).receiveResult(org.robolectric.Shadows.shadowOf(weekly).nextStartedActivityForResult.intent,
            android.app.Activity.RESULT_OK, result)
        // The chosen range is shown with dot-separated dates joined by a dash. No report falls
        // inside it, so the reports filed today must leave the list.
        assertEquals("2020.01.01 - 2020.01.31", weekly.findViewById<TextView>(R.id.wang_qi_time).text.toString())
        waitUntil("nothing in January 2020") { !shows(weekly.window.decorView, "今日完成基础验收") }
    }

    @Test
    fun fileDailyReport() {
        val zhang = TestKit.member("张三")
        val weekly = start(ZhouBaoActivity::class.java)
        tap(find(weekly.window.decorView, "写日报"))
        val add = next(weekly, AddRiBaoActivity::class.java)
        waitUntil("today prefilled") { add.findViewById<TextView>(R.id.date).text.isNotEmpty() }
        tap(add, R.id.submit)
        // Submitting with no work content is refused first.
        assertEquals("工作内容不能为空", toast())
        add.findViewById<EditText>(R.id.edit_work).setText("完成二层顶板浇筑")
        add.findViewById<EditText>(R.id.edit_tomorrow).setText("拆除一层模板")
        tap(add, R.id.add_problem)
        tap(add, R.id.submit)
        // An added but empty problem is refused, with a message naming its position in the list.
        assertEquals("请填写问题1的内容", toast())
        val problem = add.findViewById<android.view.ViewGroup>(R.id.problem_list).getChildAt(0)
        problem.findViewById<EditText>(R.id.edit_problem).setText("泵车故障")
        tap(problem.findViewById<View>(R.id.tixing_view))
        TestKit.pickUsers(next(add, SelectUserActivity::class.java), "张三")
        tap(add, R.id.submit)
        waitUntil("filed") { toast() == "提交成功" }
        val filed = reports().first { it.content == "完成二层顶板浇筑" }
        val detail = call<RiBao> { api.getRiBaoDetail(owner.projectid, filed.dailyreportid, it) }!!
        // The edit_tomorrow text is stored as mingrijihua, and the problem keeps the user picked
        // for it as respuserid.
        assertEquals("拆除一层模板", detail.mingrijihua)
        assertEquals(listOf("泵车故障"), detail.dailyreportproblemlist!!.map { it.content })
        assertEquals(listOf(zhang.userid), detail.dailyreportproblemlist!!.map { it.respuserid })
    }

    @Test
    fun editDailyReport() {
        val filed = report("完成外墙抹灰")
        val weekly = start(ZhouBaoActivity::class.java)
        waitUntil("report") { shows(weekly.window.decorView, "完成外墙抹灰") }
        tap(find(weekly.window.decorView, "编辑"))
        val edit = next(weekly, AddRiBaoActivity::class.java)
        // Waits for the loaded content before editing, so the loaded text cannot replace the new
        // text.
        waitUntil("loaded") { edit.findViewById<EditText>(R.id.edit_work).text.toString() == "完成外墙抹灰" }
        edit.findViewById<EditText>(R.id.edit_work).setText("完成外墙抹灰及养护")
        tap(edit, R.id.submit)
        waitUntil("saved") { toast() == "提交成功" }
        assertEquals("完成外墙抹灰及养护", call<RiBao> { api.getRiBaoDetail(owner.projectid, filed.dailyreportid, it) }!!.content)
    }

    @Test
    fun editDailyReportDroppingAClearedProblem() {
        report("完成外墙抹灰", "脚手架松动")
        val weekly = start(ZhouBaoActivity::class.java)
        waitUntil("report") { shows(weekly.window.decorView, "完成外墙抹灰") }
        tap(find(weekly.window.decorView, "编辑"))
        val edit = next(weekly, AddRiBaoActivity::class.java)
        // The safe call turns a missing problem view into the text "null", so the wait keeps
        // trying until the problem row exists.
        waitUntil("loaded") { edit.findViewById<EditText>(R.id.edit_problem)?.text.toString() == "脚手架松动" }
        // The problem's text is cleared and its row deleted before submitting, and the save must
        // still succeed.
        edit.findViewById<EditText>(R.id.edit_problem).setText("")
        tap(edit.findViewById<View>(R.id.problem_list).findViewById(R.id.delete))
        tap(edit, R.id.submit)
        waitUntil("saved") { toast() == "提交成功" }
    }

    @Test
    fun viewAndDeleteDailyReport() {
        report("完成屋面找平")
        val keep = report("完成室内腻子")
        val weekly = start(ZhouBaoActivity::class.java)
        waitUntil("reports") { shows(weekly.window.decorView, "完成屋面找平") }
        tap(TestKit.clickable(find(weekly.window.decorView, "完成屋面找平")))
        val detail = next(weekly, RiBaoDetailActivity::class.java)
        waitUntil("detail") { shows(detail.window.decorView, "完成屋面找平") }
        tap(detail, R.id.delete)
        TestKit.tapInDialog(R.id.confirm)
        // The detail screen finishing is the sign that the deletion went through. After that, only
        // the kept report may remain in the list.
        waitUntil("deleted") { detail.isFinishing }
        assertEquals(listOf(keep.dailyreportid), reports().map { it.dailyreportid })
    }

    @Test
    fun problemRaisedInReport() {
        val zhang = TestKit.member("张三")
        val filed = report("完成二层砌筑", "砂浆强度不足", zhang.userid)
        val problem = call<RiBao> { api.getRiBaoDetail(owner.projectid, filed.dailyreportid, it) }!!.dailyreportproblemlist!!.first()
        // The problem screen is opened with the problem's id under "id" and the project's id under
        // "pid".
        val screen = start(DaiJieJueActivity::class.java,
            Intent().putExtra("id", problem.dailyreportproblemid).putExtra("pid", owner.projectid))
        waitUntil("problem") { screen.findViewById<TextView>(R.id.content).text.toString() == "砂浆强度不足" }
        assertEquals("待解决", screen.findViewById<TextView>(R.id.state).text.toString())
        // The responsible user picked in the report is expected to appear on the mention line.
        assertEquals("提到了：张三", screen.findViewById<TextView>(R.id.at).text.toString())
    }
}
