/*
 * Drives the recruitment screens under Robolectric. Each test seeds jobs and applications through
 * the api with the TestKit call and list helpers. It then starts an activity, waits for the rows
 * to load, taps views, and checks both the screen and the records read back through the api.
 * OwnerTest supplies the owner and projectId, so every job here belongs to that project and its
 * owner. Tests acting as a team leader switch the session with MemberKit.signIn and switch back
 * with TestKit.signIn on the owner's phone number, so the order of sign-ins decides whose account
 * each api call and screen runs as. closeScreens runs after every test.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.Job
import com.nortetec.redhat.data.Message
import com.nortetec.redhat.data.Yingpin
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
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.MemberKit.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Recruitment screens as a manager and a team leader drive them, one test a job, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RecruitJobsTest : OwnerTest("招聘测试项目") {
    @After
    fun closeScreens() = TestKit.closeAll()

    /** Posts a job as FabuZhaopinActivity sends it (day wage). */
    private fun job(station: String, count: Int, wage: Number = 300): Job {
        // Only station, count and wage vary; jobtype and worktype are always 0. content is built
        // from the station, so job("木工", 3) posts content "木工 班组" with employcount 3 and daymoneys
        // 300. wage is a Number and goes into the map as given, so 300.5 stays fractional.
        val map = hashMapOf<String, Any>("projectid" to projectId, "station" to station, "address" to "一号工地",
            "content" to "$station 班组", "employcount" to count, "jobtype" to 0, "worktype" to 0,
            "daymoneys" to wage, "projecttime" to 30)
        // call hands its callback in as it and returns the result as Any. The cast assumes
        // addZhaopin answers with the created Job, whose jobid later calls use; any other answer
        // throws ClassCastException here.
        return call<Any> { api.addZhaopin(map, it) } as Job
    }

    /**
     * Reads page 1 of the project's job list only.
     */
    private fun jobs(): List<Job> = list<Any> { api.getZhaopinList(projectId, 1, it) }.map { it as Job }

    /**
     * Tests pick a row from this list by userid and check its state or workercount.
     */
    private fun applicants(jobId: Int): List<Yingpin> = list<Any> { api.getYingpinList(jobId, it) }.map { it as Yingpin }

    @Test
    fun browseJobPostsAndTheEmptyRentalTab() {
        // Both jobs exist before the board starts, so its first load already holds both rows.
        job("木工", 3)
        job("钢筋工", 5)
        val board = start(YellowHatActivity::class.java)
        val root = board.window.decorView
        waitUntil("job rows") { shows(root, "木工") && shows(root, "钢筋工") }
        val tabs = board.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(2, tabs.tabCount)
        // The second tab's custom view carries the 租赁 label.
        assertTrue(shows(tabs.getTabAt(1)!!.customView!!, "租赁"))

        tap(clickable(find(root, "钢筋工")))
        val detail = next(board, ZhaopinDetailActivity::class.java)
        waitUntil("detail") { detail.findViewById<TextView>(R.id.title).text == "钢筋工" }
        // The detail shows label and value joined by a newline, so the posted count 5 reads
        // "招聘人数\n5".
        assertTrue(shows(detail.window.decorView, "招聘人数\n5"))

        // The page is switched by setting currentItem directly, with no tab tap, and the looper is
        // idled before the check.
        board.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        TestKit.idle()
        assertEquals(1, board.findViewById<ViewPager>(R.id.viewpager).currentItem)
    }

    @Test
    fun postAJob() {
        val board = start(YellowHatActivity::class.java)
        tap(board.findViewById(R.id.action_image_view))
        val post = next(board, FabuZhaopinActivity::class.java)
        val root = post.window.decorView

        // Each save tap stops at the first missing field, in a fixed order: station, then a count
        // above 0, then the day wage.
        tap(post, R.id.save)
        assertEquals("请选择职位", toast())

        // Tapping job_title opens the station overlay. Picking a row fills job_title_text and
        // hides the overlay again.
        tap(post, R.id.job_title)
        assertEquals(View.VISIBLE, post.findViewById<View>(R.id.data_list_view).visibility)
        waitUntil("stations") { shows(root, "木工") }
        tap(clickable(find(post.findViewById(R.id.data_list), "木工")))
        assertEquals("木工", post.findViewById<TextView>(R.id.job_title_text).text.toString())
        assertEquals(View.GONE, post.findViewById<View>(R.id.data_list_view).visibility)

        // A count of 0 gets its own toast before the wage is checked.
        type(root, R.id.edit_renshu, "0")
        tap(post, R.id.save)
        assertEquals("招聘人数必须大于0", toast())
        type(root, R.id.edit_renshu, "4")
        tap(post, R.id.save)
        assertEquals("请输入日薪", toast())
        type(root, R.id.edit_price, "350")
        type(root, R.id.edit_gongqi, "20")
        type(root, R.id.edit_address, "二号楼")
        type(root, R.id.edit_desc, "支模板")
        // type_1 is the choice tapped here, and the saved job later reads jobtype 2.
        tap(post, R.id.type_1)
        tap(post, R.id.save)
        // On success the form shows 发布成功 and finishes, while the board stays open underneath.
        MemberKit.waitToast("发布成功")
        assertTrue(post.isFinishing)

        // a second post, paid by the piece
        tap(board.findViewById(R.id.action_image_view))
        val piece = next(board, FabuZhaopinActivity::class.java)
        val pieceRoot = piece.window.decorView
        tap(piece, R.id.job_title)
        waitUntil("stations") { shows(pieceRoot, "泥瓦工") }
        tap(clickable(find(piece.findViewById(R.id.data_list), "泥瓦工")))
        type(pieceRoot, R.id.edit_renshu, "2")
        // jiesuan_jijian switches to piece pay: jijian_view appears, and a unit price and quantity
        // are entered instead of a day wage.
        tap(piece, R.id.jiesuan_jijian)
        assertEquals(View.VISIBLE, piece.findViewById<View>(R.id.jijian_view).visibility)
        type(pieceRoot, R.id.edit_danjia, "45")
        type(pieceRoot, R.id.edit_gongchengliang, "300平方")
        type(pieceRoot, R.id.edit_address, "三号楼")
        type(pieceRoot, R.id.edit_desc, "贴砖")
        tap(piece, R.id.save)
        // No toast is awaited for this save; the test waits on finishing alone.
        waitUntil("posted") { piece.isFinishing }

        // Both jobs are picked by station, so their order in the list does not matter.
        val posted = jobs()
        val carpenter = posted.first { it.station == "木工" }
        assertEquals(4, carpenter.employcount)
        // daymoneys comes back as a Double, so the 350 typed in the form compares as 350.0 with
        // zero tolerance.
        assertEquals(350.0, carpenter.daymoneys, 0.0)
        assertEquals(20, carpenter.projecttime)
        assertEquals(2, carpenter.jobtype)
        assertEquals(0, carpenter.worktype)
        val tiler = posted.first { it.station == "泥瓦工" }
        // The piece-paid job reads worktype 1, against 0 for the day-paid one. Its quantity keeps
        // the typed text "300平方".
        assertEquals(1, tiler.worktype)
        assertEquals(45.0, tiler.unitmoney, 0.0)
        assertEquals("300平方", tiler.projectquantity)
        // the board reloads on the posted event
        waitUntil("board rows") { shows(board.window.decorView, "泥瓦工") && shows(board.window.decorView, "木工") }
    }

    @Test
    fun myPostsEditAndApplicants() {
        val carpenter = job("木工", 3)
        // A fractional wage, 300.5, checks that the edit form keeps the decimals.
        val electrician = job("电工", 1, 300.5)
        val leader = MemberKit.member("王班长", "班组长")
        val other = MemberKit.member("赵班长", "班组长")
        MemberKit.signIn(leader)
        // Two leaders apply in turn, offering 2 and 4 workers; baoming's second argument is the
        // worker count stored as workercount.
        call<Any> { api.baoming(carpenter.jobid, 2, it) }
        MemberKit.signIn(other)
        call<Any> { api.baoming(carpenter.jobid, 4, it) }
        // The owner is signed back in, so the screens open as the account that posted both jobs.
        TestKit.signIn(owner.phonenum!!)

        val mine = start(MyZhaopinActivity::class.java)
        val root = mine.window.decorView
        waitUntil("my posts") { shows(root, "木工") && shows(root, "电工") }
        // row finds the list row showing 木工 that holds a modify view, and the tap goes to that
        // row's own button.
        tap(row(root, "木工", R.id.modify).findViewById(R.id.modify))
        val modify = next(mine, ModifyZhaopinActivity::class.java)
        waitUntil("job loaded") { modify.findViewById<TextView>(R.id.job_title_text).text == "木工" }
        // A whole wage loads as "300" with no decimal part, while 300.5 loads as "300.5".
        assertEquals("300", modify.findViewById<EditText>(R.id.edit_price).text.toString())
        // Clearing the description makes save stop at 请输入职位描述.
        type(modify.window.decorView, R.id.edit_desc, "")
        tap(modify, R.id.save)
        assertEquals("请输入职位描述", toast())
        type(modify.window.decorView, R.id.edit_desc, "支模板和拆模")
        type(modify.window.decorView, R.id.edit_renshu, "6")
        tap(modify, R.id.save)
        MemberKit.waitToast("编辑成功")
        // The edit is checked on the copy getZhaopinDetail returns, not on the screen.
        val edited = call<Any> { api.getZhaopinDetail(carpenter.jobid, it) } as Job
        assertEquals(6, edited.employcount)
        assertEquals("支模板和拆模", edited.content)
        // a fractional wage, shown as stored, saves unchanged
        tap(row(root, "电工", R.id.modify).findViewById(R.id.modify))
        val modifyWage = next(mine, ModifyZhaopinActivity::class.java)
        waitUntil("wage loaded") { modifyWage.findViewById<EditText>(R.id.edit_price).text.toString() == "300.5" }
        // Saving without touching the field must send 300.5 back unchanged.
        tap(modifyWage, R.id.save)
        MemberKit.waitToast("编辑成功")
        assertEquals(300.5, (call<Any> { api.getZhaopinDetail(electrician.jobid, it) } as Job).daymoneys, 0.0)

        tap(row(root, "木工", R.id.look).findViewById(R.id.look))
        val applicants = next(mine, YingpinListActivity::class.java)
        val list = applicants.window.decorView
        waitUntil("applicants") { shows(list, "王班长") && shows(list, "赵班长") }
        // The header counts both applications.
        assertEquals("应聘者（2）", applicants.findViewById<TextView>(R.id.count).text.toString())
        // Each applicant's row shows the worker count offered, "提供2个工人" for 王班长.
        assertTrue(shows(list, "提供2个工人"))
        val wang = row(list, "王班长", R.id.buy_yes)
        tap(wang.findViewById(R.id.buy_yes))
        waitUntil("confirmed") { shows(row(list, "王班长", R.id.buy_yes), "已确定") }
        // Confirming 王班长 sets only his state to 1; 赵班长's stays 0.
        assertEquals(1, applicants(carpenter.jobid).first { it.userid == leader.userid }.state)
        assertEquals(0, applicants(carpenter.jobid).first { it.userid == other.userid }.state)
    }

    @Test
    fun jobDetailAndApply() {
        val carpenter = job("木工", 3)
        val leader = MemberKit.member("王班长", "班组长")
        MemberKit.signIn(leader)

        // The job id goes in the "id" extra, and the screen opens as the signed-in leader.
        val detail = start(ZhaopinDetailActivity::class.java, Intent().putExtra("id", carpenter.jobid))
        waitUntil("detail") { detail.findViewById<TextView>(R.id.title).text == "木工" }
        // The wage shows with a ￥ prefix and no decimals: 300 reads "￥300".
        assertTrue(shows(detail.window.decorView, "日薪\n￥300"))
        val baoming = detail.findViewById<TextView>(R.id.baoming)
        assertEquals(View.VISIBLE, baoming.visibility)
        assertEquals("立即报名", baoming.text.toString())

        // The tap opens baoming_view. Its save checks the worker count, refusing first an empty
        // value and then 0.
        tap(baoming)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.baoming_view).visibility)
        tap(detail, R.id.save)
        assertEquals("请输入工人数量", toast())
        type(detail.window.decorView, R.id.edit_count, "0")
        tap(detail, R.id.save)
        assertEquals("工人数量必须大于零", toast())
        type(detail.window.decorView, R.id.edit_count, "3")
        tap(detail, R.id.save)
        MemberKit.waitToast("报名成功")
        // After success the button reads 已报名 and the panel closes.
        assertEquals("已报名", baoming.text.toString())
        assertEquals(View.GONE, detail.findViewById<View>(R.id.baoming_view).visibility)

        // single requires exactly one application, the leader's, with the 3 workers typed.
        val mine = applicants(carpenter.jobid).single()
        assertEquals(leader.userid, mine.userid)
        assertEquals(3, mine.workercount)

        tap(detail, R.id.call_phone)
        // shadowOf records the dial intent as the next started activity rather than opening a
        // dialer.
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).nextStartedActivity.action)
    }

    @Test
    fun myApplicationsAndCancel() {
        val carpenter = job("木工", 3)
        val plumber = job("水暖工", 2)
        val leader = MemberKit.member("王班长", "班组长")
        MemberKit.signIn(leader)
        // Both applications are made through the api, so the screen only lists them.
        call<Any> { api.baoming(carpenter.jobid, 3, it) }
        call<Any> { api.baoming(plumber.jobid, 1, it) }

        val mine = start(MyYingpinActivity::class.java)
        val root = mine.window.decorView
        waitUntil("my applications") { shows(root, "木工") && shows(root, "水暖工") }
        // A row shows the worker count offered, 3, and 待定 while undecided.
        assertTrue(shows(root, "我已申请3人"))
        assertTrue(shows(root, "待定"))

        // On this screen a row's modify button cancels that application, with a 取消成功 toast and a
        // reload.
        tap(row(root, "水暖工", R.id.modify).findViewById(R.id.modify))
        MemberKit.waitToast("取消成功")
        waitUntil("reloaded") { shows(root, "不合适") }
        // Page 1 of the leader's applications is mapped from jobid to state: the cancelled one
        // reads -1 and the other stays 0.
        val states = list<Any> { api.getMyYingpinList(1, it) }.map { it as Yingpin }.associate { it.jobid to it.state }
        assertEquals(-1, states[plumber.jobid])
        assertEquals(0, states[carpenter.jobid])
    }

    @Test
    fun respondToAnApplicantNotice() {
        val carpenter = job("木工", 3)
        val leader = MemberKit.member("王班长", "班组长")
        val other = MemberKit.member("赵班长", "班组长")
        // 赵班长 applies first and 王班长 second, so 王班长's notice carries the larger msgid.
        MemberKit.signIn(other)
        call<Any> { api.baoming(carpenter.jobid, 1, it) }
        MemberKit.signIn(leader)
        call<Any> { api.baoming(carpenter.jobid, 2, it) }
        TestKit.signIn(owner.phonenum!!)

        // Notices of type 3 for the project, page 1: two applications give exactly two notices.
        val notices = list<Any> { api.getMessageList(3, projectId, 1, it) }.map { it as Message }
        assertEquals(2, notices.size)
        // maxByOrNull picks the newest notice by msgid, 王班长's.
        val latest = notices.maxByOrNull { it.msgid }!!
        val screen = start(ZhaopinMessageActivity::class.java, Intent().putExtra("id", latest.msgid))
        val root = screen.window.decorView
        waitUntil("notice") { screen.findViewById<TextView>(R.id.title).text.toString() == "王班长 报名职位 “木工”" }
        val top = screen.findViewById<View>(R.id.top_view)
        assertTrue(shows(top, "提供2个工人"))
        // other_view lists the job's other applicants, here 赵班长.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.other_view).visibility)
        assertTrue(shows(screen.findViewById(R.id.other_view), "赵班长"))

        // Confirming from the notice marks the top row 已确定, hides action_view, and sets the
        // leader's state to 1, the same as the applicant list does.
        tap(top.findViewById(R.id.buy_yes))
        waitUntil("confirmed") { shows(top, "已确定") }
        assertFalse(top.findViewById<View>(R.id.action_view).visibility == View.VISIBLE)
        assertEquals(1, applicants(carpenter.jobid).first { it.userid == leader.userid }.state)
        assertTrue(shows(root, "王班长"))
    }
}
