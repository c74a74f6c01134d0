/*
 * Acceptance tests that build requests through the API helpers, then open the real screens to fill
 * forms, read toasts and check the stored state through the API again. Each test runs as the
 * project owner from OwnerTest on a fresh project, with three members added first; signIn switches
 * the acting user between stages. The helpers edit, list and selfCheck wrap the screen steps the
 * tests repeat.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.nortetec.redhat.ui.WorkflowTestSupport.listed
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.data.Todo
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.projectId
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.ui.TestKit.Person
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.clickable
import com.nortetec.redhat.ui.TestKit.find
import com.nortetec.redhat.ui.TestKit.next
import com.nortetec.redhat.ui.TestKit.shows
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Process acceptance and handover as the user drives it, one test a job, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class AcceptanceJobsTest : OwnerTest("工序验收测试项目") {
    private lateinit var zhang: Person
    private lateinit var li: Person
    private lateinit var wang: Person

    @Before
    fun addMembers() {
        // Added before every test, since each test starts on a fresh app and project.
        zhang = TestKit.member("张三")
        li = TestKit.member("李四")
        wang = TestKit.member("王五")
    }

    /** A request with the body EditGongxuYanshouActivity sends for a new one: 张三 self-checks, 李四 takes over, 王五 inspects. */
    private fun request(title: String): Int {
        // The body makes 张三 the self-check person, 李四 the handover person and 王五 the inspector. 王五
        // also fills the quality, safety and protection roles, while the business role gets 0 and
        // an empty name.
        val p = hashMapOf<String, Any>("projectid" to projectId, "remark" to "", "processinspectionfilelist" to ArrayList<Any>(),
            "title" to title, "part" to "三层梁板", "content" to "钢筋绑扎验收",
            "type1respuserid" to zhang.userid, "type1respnickname" to zhang.name,
            "type2respuserid" to li.userid, "type2respnickname" to li.name,
            "type3respuserid" to wang.userid, "type3respnickname" to wang.name,
            "type3zhiliangrespuserid" to wang.userid, "type3zhiliangrespnickname" to wang.name,
            "type3anquanrespuserid" to wang.userid, "type3anquanrespnickname" to wang.name,
            "type3wuzirespuserid" to wang.userid, "type3wuzirespnickname" to wang.name,
            "type3shangwurespuserid" to 0, "type3shangwurespnickname" to "", "inspectdate" to "2030-05-01 09:00")
        // The add call answers with the new id as a string.
        return (call<Any> { api.addGongxuYanshou(p, it) } as String).toInt()
    }

    private fun detail(id: Int) = call<Any> { api.getGongxuYanshouDetail(id, it) } as GongxuYanshou

    private fun rows(state: Int = 100): List<GongxuYanshou> =
        TestKit.list<Any> { api.getGongxuYanshouList(projectId, 1, state, 0, it) }.map { it as GongxuYanshou }

    /** Opens a request or stage as the list rows do (pid + gid) and waits for its form. */
    private fun edit(id: Int): EditGongxuYanshouActivity {
        val screen = start(EditGongxuYanshouActivity::class.java, Intent().putExtra("pid", projectId).putExtra("gid", id))
        // The form loads asynchronously; one of the four stage views becoming visible marks it
        // ready.
        waitUntil("acceptance $id") { listOf(R.id.type_0_view, R.id.type_1_view, R.id.type_2_view, R.id.type_3_view)
            .any { screen.findViewById<View>(it).visibility == View.VISIBLE } }
        return screen
    }

    /** The list as the app reaches it: 重点流程管理 (MoreFunctionActivity) › 工序验收. */
    private fun list(): GongxuYanshouActivity {
        // Goes through the menu, so the list is reached by the same navigation a user takes.
        val menu = start(MoreFunctionActivity::class.java)
        tap(menu, R.id.to_yanshou)
        return next(menu, GongxuYanshouActivity::class.java)
    }

    private fun selfCheck(stage: Int, pass: Boolean) {
        val screen = edit(stage)
        val form = screen.findViewById<View>(R.id.type_1_view)
        FormKit.type(form.findViewById(R.id.edit_company_name), "木工一班")
        for (id in listOf(R.id.select_1, R.id.select_2, R.id.select_3)) FormKit.answer(form.findViewById(id), true)
        FormKit.answer(form.findViewById(R.id.select_4), pass)
        tap(screen, R.id.submit)
        // A first submit without a photo must be refused, proving the photo is required before the
        // real submit.
        assertEquals("请上传重点部位检查或试验过程照片", toast())
        FormKit.attach(screen, form.findViewById(R.id.edit_buwei), FormKit.photo(screen), image = true)
        FormKit.day(screen, form.findViewById(R.id.edit_date), LocalDate.of(2030, 5, 2))
        tap(screen, R.id.submit)
        // The screen finishing is the sign that the save succeeded.
        waitUntil("self-check saved") { screen.isFinishing }
    }

    @Test
    fun listStatsAndCreatorFilter() {
        request("三层梁板钢筋验收")
        request("四层柱模板验收")
        val screen = list()
        val rowsView = screen.findViewById<View>(R.id.swipe_target)
        waitUntil("both requests") { listed(rowsView, "三层梁板钢筋验收") && listed(rowsView, "四层柱模板验收") }
        assertTrue(shows(rowsView, "自检"))
        assertTrue(shows(rowsView, "互检/交接检"))
        // Both new requests count in stat_3, while stat_1 stays 0.
        waitUntil("stats") { screen.findViewById<TextView>(R.id.stat_3_count).text == "2个" }
        assertEquals("0个", screen.findViewById<TextView>(R.id.stat_1_count).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.add_wuzi).visibility)

        // A later stage opens only after the self-check.
        tap(clickable(find(rowsView, "互检/交接检")))
        assertEquals("请先完成自检流程", toast())

        tap(screen, R.id.filter_state_view)
        tap(clickable(find(screen.findViewById(R.id.filter_list_view), "验收中")))
        // No request is in acceptance yet, so this filter empties the list.
        waitUntil("none in acceptance") { !listed(rowsView, "三层梁板钢筋验收") }
        tap(screen, R.id.filter_state_view)
        // Choosing the plain state entry clears the state filter and brings all rows back.
        tap(clickable(find(screen.findViewById(R.id.filter_list_view), "状态")))
        waitUntil("all again") { listed(rowsView, "三层梁板钢筋验收") }

        tap(screen, R.id.filter_user_view)
        TestKit.pickUsers(next(screen, SelectUserActivity::class.java), li.name)
        // Both requests were made by the owner, so filtering by 李四 as creator hides them.
        waitUntil("李四 created none") { !listed(rowsView, "三层梁板钢筋验收") }
        assertEquals("李四", screen.findViewById<TextView>(R.id.filter_user).text.toString())

        tap(screen, R.id.add_wuzi)
        val create = next(screen, EditGongxuYanshouActivity::class.java)
        // The add button opens the form with gid 0, the create mode.
        assertEquals(0, create.intent.getIntExtra("gid", -1))
    }

    @Test
    fun searchAcceptances() {
        request("三层梁板钢筋验收")
        request("屋面防水验收")
        val screen = list()
        tap(screen.findViewById<View>(R.id.title_bar).findViewById(R.id.action_image_view))
        val search = next(screen, SearchGongxuYanshouActivity::class.java)
        tap(search, R.id.search)
        assertEquals("请输入搜索内容", toast())
        search.findViewById<EditText>(R.id.edit_keyword).setText("防水")
        tap(search, R.id.search)
        val found = search.findViewById<View>(R.id.swipe_target)
        waitUntil("search result") { shows(found, "屋面防水验收") }
        assertFalse(shows(found, "三层梁板钢筋验收"))
        tap(clickable(find(found, "屋面防水验收")))
        assertEquals(EditGongxuYanshouActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
    }

    @Test
    fun createAndWorkTheStages() {
        // Without a gid the form opens in create mode.
        val screen = start(EditGongxuYanshouActivity::class.java, Intent().putExtra("pid", projectId))
        tap(screen, R.id.submit)
        // Each submit checks one field in turn: title, then self-check person, then the planned
        // inspection date.
        assertEquals("请输入验收标题", toast())
        FormKit.type(screen.findViewById(R.id.edit_title), "三层梁板钢筋验收")
        FormKit.type(screen.findViewById(R.id.edit_part), "三层梁板")
        FormKit.type(screen.findViewById(R.id.edit_content), "钢筋规格、间距、保护层")
        tap(screen, R.id.submit)
        assertEquals("请选择自检责任人", toast())
        FormKit.choose(screen, screen.findViewById(R.id.edit_zijian), zhang.name)
        FormKit.choose(screen, screen.findViewById(R.id.edit_hujian), li.name)
        FormKit.choose(screen, screen.findViewById(R.id.edit_zhuanjian), wang.name)
        FormKit.choose(screen, screen.findViewById(R.id.edit_anquan), wang.name)
        FormKit.choose(screen, screen.findViewById(R.id.edit_wuzi), wang.name)
        // Choosing the inspector fills the quality person too, so edit_zhiliang shows 王五 without
        // being chosen.
        assertEquals(wang.name, screen.findViewById<View>(R.id.edit_zhiliang).findViewById<TextView>(R.id.result).text.toString())
        tap(screen, R.id.submit)
        assertEquals("请选择专检计划时间", toast())
        FormKit.day(screen, screen.findViewById(R.id.edit_date), LocalDate.of(2030, 5, 1))
        tap(screen, R.id.submit)
        waitUntil("created") { screen.isFinishing }
        assertEquals("提交成功", toast())

        val request = rows().single()
        assertEquals("三层梁板钢筋验收", request.title)
        assertEquals(wang.userid, request.type3zhiliangrespuserid)
        val stages = request.childlist!!
        // A new request has three stages of types 1, 2 and 3, each owned by the matching person.
        assertEquals(listOf(1, 2, 3), stages.map { it.type })
        assertEquals(listOf(zhang.userid, li.userid, wang.userid), stages.map { it.respuserid })

        // Self-check by 张三, with a photo of the key part.
        TestKit.signIn(zhang.phone)
        selfCheck(stages[0].processinspectionid, pass = true)
        assertEquals("提交成功", toast())
        // After the self-check its stage is at state 3 while the request is at 1.
        assertEquals(3, detail(stages[0].processinspectionid).state)
        assertTrue(detail(stages[0].processinspectionid).zijian_images!!.isNotEmpty())
        assertEquals(1, detail(request.processinspectionid).state)

        // Handover check by 李四.
        TestKit.signIn(li.phone)
        var stage = edit(stages[1].processinspectionid)
        var form = stage.findViewById<View>(R.id.type_2_view)
        FormKit.type(form.findViewById(R.id.edit_company_name), "木工一班")
        for (id in listOf(R.id.select_1, R.id.select_2, R.id.select_3, R.id.select_4)) FormKit.answer(form.findViewById(id), true)
        FormKit.attach(stage, form.findViewById(R.id.edit_jiancha_attachment), FormKit.photo(stage), image = true)
        FormKit.day(stage, form.findViewById(R.id.edit_date), LocalDate.of(2030, 5, 3))
        tap(stage, R.id.submit)
        waitUntil("handover saved") { stage.isFinishing }
        assertEquals("提交成功", toast())
        // The handover stage reaches state 3 too.
        assertEquals(3, detail(stages[1].processinspectionid).state)

        // Special inspection by 王五: quality, safety and protection all pass.
        TestKit.signIn(wang.phone)
        stage = edit(stages[2].processinspectionid)
        form = stage.findViewById(R.id.type_3_view)
        // The inspection form's button reads 保存 (save), not submit.
        assertEquals("保存", stage.findViewById<TextView>(R.id.submit).text.toString())
        // A rectification photo attached while quality was "no" is not sent once it is "yes", and holds nothing back.
        FormKit.answer(form.findViewById(R.id.select_zhiliang), false)
        FormKit.attach(stage, form.findViewById(R.id.edit_content_attachment), FormKit.photo(stage), image = true)
        for (id in listOf(R.id.select_zhiliang, R.id.select_wenming, R.id.select_chengpin)) FormKit.answer(form.findViewById(id), true)
        // Once quality is answered yes, the rectification section is hidden again.
        assertEquals(View.GONE, form.findViewById<View>(R.id.no_view).visibility)
        tap(stage, R.id.submit)
        assertEquals("请上传检查或试验过程照片", toast())
        FormKit.attach(stage, form.findViewById(R.id.edit_jiancha_attachment), FormKit.photo(stage), image = true)
        FormKit.day(stage, form.findViewById(R.id.edit_jiancha_date), LocalDate.of(2030, 5, 4))
        tap(stage, R.id.submit)
        waitUntil("inspection saved") { stage.isFinishing }
        assertEquals("保存成功", toast())
        // The saved inspection stays at state 1 until every responsible person has confirmed.
        assertEquals(1, detail(stages[2].processinspectionid).state)

        // Each responsible person confirms; the request is done after the last one.
        for (ok in listOf(R.id.ok_1, R.id.ok_2, R.id.ok_3)) {
            // Each confirmation closes the screen, so the stage is reopened for the next button.
            stage = edit(stages[2].processinspectionid)
            assertEquals("确认", stage.findViewById<TextView>(ok).text.toString())
            tap(stage, ok)
            waitUntil("confirmed") { stage.isFinishing }
            assertEquals("操作成功", toast())
        }
        assertEquals(3, detail(stages[2].processinspectionid).state)
        // The last confirmation brings both the stage and the whole request to state 3.
        assertEquals(3, detail(request.processinspectionid).state)
        stage = edit(stages[2].processinspectionid)
        assertEquals("已确认", stage.findViewById<TextView>(R.id.ok_1).text.toString())
        // A finished inspection shows the download entry.
        assertEquals(View.VISIBLE, stage.findViewById<View>(R.id.type_3_view).findViewById<View>(R.id.download).visibility)
    }

    /** Rules the acceptance screens rest on. */
    @Test
    fun failedSelfCheckAndRectification() {
        val id = request("四层柱模板验收")
        val stages = detail(id).childlist!!

        // A failed self-check is saved, told to the user and stops the flow.
        TestKit.signIn(zhang.phone)
        selfCheck(stages[0].processinspectionid, pass = false)
        assertEquals("自检“不合格”，无法进行下一步操作", toast())
        // The failed stage is stored with state -1.
        assertEquals(-1, detail(stages[0].processinspectionid).state)
        assertEquals(listOf("四层柱模板验收"), rows(state = -1).map { it.title })

        // A failed stage is read-only, and nobody but its person may work a stage.
        var stage = edit(stages[0].processinspectionid)
        // Still signed in as 张三: the failed self-check shows no submit.
        assertEquals(View.GONE, stage.findViewById<View>(R.id.submit).visibility)
        stage = edit(stages[2].processinspectionid)
        // Stage three belongs to 王五, so 张三 sees no submit there either.
        assertEquals(View.GONE, stage.findViewById<View>(R.id.submit).visibility)

        // A failed quality check in the special inspection needs its rectification filled in.
        TestKit.signIn(wang.phone)
        stage = edit(stages[2].processinspectionid)
        val form = stage.findViewById<View>(R.id.type_3_view)
        FormKit.answer(form.findViewById(R.id.select_wenming), true)
        FormKit.answer(form.findViewById(R.id.select_chengpin), true)
        // Quality is left unanswered while the other two are yes, and the rectification section
        // shows.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.no_view).visibility)
        tap(stage, R.id.submit)
        // The rectification content is checked before its responsible person.
        assertEquals("请完善整改内容", toast())
        FormKit.type(form.findViewById(R.id.edit_content), "保护层不足处加垫块")
        tap(stage, R.id.submit)
        assertEquals("请选择整改责任人", toast())
    }

    private fun todos(): List<Todo> = TestKit.list<Any> { api.getTodoList(projectId, it) }.map { it as Todo }

    /** The to-do panel hands each person their stage once it is their turn (MainActivity opens it with the to-do). */
    @Test
    fun todosLeadEachPersonToTheirStage() {
        val id = request("五层楼梯验收")
        val stages = detail(id).childlist!!
        TestKit.signIn(li.phone)
        // 李四 has no stage to-do while the self-check is still open.
        assertTrue(todos().none { it.type == 801 })
        TestKit.signIn(zhang.phone)
        // The self-check to-do points at stage one through refid.
        assertEquals(stages[0].processinspectionid, todos().single { it.type == 801 }.refid)
        selfCheck(stages[0].processinspectionid, pass = true)
        TestKit.signIn(li.phone)
        // After the self-check passes, the to-do moves to 李四's handover stage.
        assertEquals(stages[1].processinspectionid, todos().single { it.type == 801 }.refid)

        TestKit.signIn(wang.phone)
        val saved = hashMapOf<String, Any>("projectid" to projectId, "processinspectionid" to stages[2].processinspectionid,
            "zhuanjian_zhiliangjianchaisok" to 1, "zhuanjian_anquansheshiisok" to 1, "zhuanjian_chengpinbaohuisok" to 1,
            "zhuanjian_images" to "a.jpg", "inspectdate" to "2030-05-04 09:00")
        // The inspection is saved straight through the API, skipping the form, to reach the
        // confirmation step.
        call<Any> { api.updateGongxuYanshou(saved, it) }
        val confirms = todos().filter { it.type in 803..806 }
        // Three confirmation to-dos appear, 803 to 805; none of type 806 is made.
        assertEquals(listOf(803, 804, 805), confirms.map { it.type }.sorted())

        // Opened from the quality to-do, only the quality confirmation is active.
        val todo = confirms.first { it.type == 803 }
        val host = start(MoreFunctionActivity::class.java)
        // Opened with the to-do's ids and type, the form knows which confirmation this visit is
        // for.
        Utils.startGongxuYanshou(host, projectId, todo.refid, todo.todolistid, todo.type)
        val stage = next(host, EditGongxuYanshouActivity::class.java)
        waitUntil("special inspection") { stage.findViewById<View>(R.id.ok_1) != null }
        assertEquals("确认", stage.findViewById<TextView>(R.id.ok_1).text.toString())
        assertEquals("待确认", stage.findViewById<TextView>(R.id.ok_2).text.toString())
        tap(stage, R.id.ok_2)
        // The inactive confirmation ignores the tap and leaves the screen open.
        assertFalse(stage.isFinishing)
        tap(stage, R.id.ok_1)
        waitUntil("confirmed") { stage.isFinishing }
        // Confirming removes only the quality to-do, 803, and leaves 804 and 805.
        assertEquals(listOf(804, 805), todos().filter { it.type in 803..806 }.map { it.type }.sorted())
    }
}
