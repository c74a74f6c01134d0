/*
 * Drives the claim (签证·索赔) screens end to end under Robolectric, one test per user job, checking
 * each visible outcome against what the API reports afterwards. Private helpers call the API
 * directly to create claims and read them back, so a test can skip the screens it does not cover.
 * Every test starts with TestKit.signUp and reads or writes through TestKit's shared projectId.
 * Screens are started with start or reached with next, and text, tap and waitUntil are used in
 * turn so that each assertion runs after the screen has reacted.
 */
package com.nortetec.redhat.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.WebActivity
import com.nortetec.redhat.data.QianzhengConfig
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.find
import com.nortetec.redhat.ui.TestKit.projectId
import com.nortetec.redhat.ui.TestKit.list
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Claims (签证·索赔), one test a job. */
@RunWith(RobolectricTestRunner::class)
class ClaimJobsTest {

    /**
     * Lists the project's claims by passing the callback it to getQianzhengList and casting each
     * returned item to Task. A non-Task item would throw ClassCastException.
     */
    private fun claims(): List<Task> = list<Any> { api.getQianzhengList(projectId, 0, 0, 1, it) }.map { it as Task }

    /**
     * Reads the project's approval-flow setup. configureApprovalFlows asserts its flowname and
     * respuserinfo1 after the config screen saves.
     */
    private fun config(): QianzhengConfig = call<Any> { api.getQianzhengConfig(projectId, it) } as QianzhengConfig

    /** Makes a claim through ApiManager.addQianzheng, with the body CreateQianzheng sends. */
    private fun claim(title: String, resp: Int): Task {
        // visatype 2 is the value createAClaim sees stored after the form's 索赔 type is picked.
        // resp sits in the first and fourth respuserids slots, matching the form's user_1 and
        // user_4 pickers; createAClaim shows the user_1 pick becoming the responsible person of
        // stage type 1.
        val params = hashMapOf<String, Any>("projectid" to projectId, "title" to title, "visatype" to 2, "visachildtype" to 0,
            "respuserids" to listOf(resp, 0, 0, resp), "desc" to "")
        call<Any> { api.addQianzheng(params, it) }
        // Looks the new claim up by title, so each test must use a title no other claim in the
        // project has. If the add failed, first throws NoSuchElementException.
        return claims().first { it.title == title }
    }

    /**
     * Fetches one claim or stage by task id. Tests call it again after each action instead of
     * keeping an old copy.
     */
    private fun info(id: Int): Task = call<Any> { api.getQianzhengDetail(projectId, id, it) } as Task

    /**
     * Picks a claim's stage by visapreparationtype; the tests' loaded checks show 1 is 依据收集, 2 is
     * 现场反馈 and 4 is 索赔办理. It throws if childlist is null or has no stage of that type.
     */
    private fun stage(claim: Task, type: Int): Task = info(claim.taskid).childlist!!.first { it.visapreparationtype == type }

    /**
     * Carries the stage's task id, stage type and project id as the id, type and pid extras that
     * the stage screens are started with.
     */
    private fun stageIntent(stage: Task) = android.content.Intent().putExtra("id", stage.taskid)
        .putExtra("type", stage.visapreparationtype).putExtra("pid", projectId)

    /**
     * Calls TestKit.idle after setText, so whatever follows runs only after that idle step.
     */
    private fun text(activity: android.app.Activity, id: Int, value: String) {
        activity.findViewById<EditText>(id).setText(value)
        TestKit.idle()
    }

    /** The claims list row showing title. */
    private fun row(home: android.app.Activity, title: String): View {
        val rows = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.swipe_target)
        // Waits for the title first, because the list fills asynchronously and the scan below only
        // sees rows already attached as children.
        waitUntil("row $title") { TestKit.shows(rows, title) }
        // Only attached children are searched, so a row scrolled out of the RecyclerView is not
        // found and first throws.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { TestKit.shows(it, title) }
    }

    /** Taps a responsible-person row and picks name in the user picker it opens. */
    private fun pickUser(activity: android.app.Activity, row: Int, name: String) {
        // The row opens SelectUserActivity, and the chosen user is returned to the screen that was
        // tapped.
        tap(activity, row)
        TestKit.pickUsers(TestKit.next(activity, SelectUserActivity::class.java), name)
    }

    @Test
    fun configureApprovalFlows() {
        TestKit.signUp()
        TestKit.member("李四")
        val setup = start(QianzhengGuanliConfigActivity::class.java)
        val flows = setup.findViewById<ViewGroup>(R.id.liucheng_list)
        // Each check here needs the flow rows to exist, so the test waits until the screen is
        // still open after loading.
        waitUntil("loaded") { !setup.isFinishing }
        tap(setup, R.id.add_liucheng)
        tap(setup, R.id.ok)
        assertEquals("请输入审核流程名称", TestKit.toast())
        // Deleting the only flow row is refused, which keeps at least one flow in the list.
        tap(flows.getChildAt(0).findViewById(R.id.delete))
        assertEquals("至少需要设置一个审核流程", TestKit.toast())
        flows.getChildAt(0).findViewById<EditText>(R.id.edit_name).setText("部门审核")
        tap(setup, R.id.add_liucheng)
        flows.getChildAt(1).findViewById<EditText>(R.id.edit_name).setText("总经理审核")
        pickUser(setup, R.id.user_1_view, "李四")
        tap(setup, R.id.ok)
        waitUntil("saved") { setup.isFinishing }
        assertEquals("保存成功", TestKit.toast())
        // The two flow names are stored as one string joined by @, in row order.
        assertEquals("部门审核@总经理审核", config().flowname)
        assertEquals("李四", config().respuserinfo1?.nickname)
    }

    @Test
    fun createAClaim() {
        TestKit.signUp()
        MemberKit.member("王五", "生产经理")
        MemberKit.member("赵六", "商务经理")
        val form = start(CreateQianzheng::class.java)
        waitUntil("types") { !form.isFinishing }
        tap(form, R.id.ok)
        assertEquals("请输入索赔名称", TestKit.toast())
        form.findViewById<EditText>(R.id.edit_title).setText("基坑加深索赔")
        form.findViewById<EditText>(R.id.edit_desc).setText("地质变化")
        tap(form, R.id.type_view)
        val typeList = form.findViewById<View>(R.id.type_list_view)
        waitUntil("type list") { TestKit.shows(typeList, "索赔") }
        // The type is chosen by tapping the clickable view that holds the text 索赔, not by position
        // in the list.
        tap(TestKit.clickable(find(form.findViewById(R.id.type_list_view), "索赔")))
        pickUser(form, R.id.user_1_view, "王五")
        pickUser(form, R.id.user_4_view, "赵六")
        tap(form, R.id.ok)
        waitUntil("created") { form.isFinishing }
        assertEquals("创建成功", TestKit.toast())
        // single proves the form created exactly one claim.
        val claim = claims().single()
        assertEquals(listOf("基坑加深索赔", "地质变化", 2), listOf(claim.title, claim.desc, claim.visatype))

        val home = start(QianzhengGuanliActivity::class.java)
        tap(row(home, "基坑加深索赔"))
        val edit = TestKit.next(home, CreateQianzheng::class.java)
        // Tapping a list row reopens CreateQianzheng in edit mode, and the test waits until the
        // stored title is filled in before changing it.
        waitUntil("loaded") { edit.findViewById<EditText>(R.id.edit_title).text.toString() == "基坑加深索赔" }
        text(edit, R.id.edit_title, "基坑加深三米索赔")
        tap(edit, R.id.ok)
        waitUntil("saved") { edit.isFinishing }
        assertEquals("保存成功", TestKit.toast())
        assertEquals("基坑加深三米索赔", info(claim.taskid).title)
        // Editing only the title leaves the user_1 pick, 王五, as the responsible person of stage
        // type 1.
        assertEquals("王五", info(claim.taskid).childlist!!.first { it.visapreparationtype == 1 }.respuser?.nickname)
    }

    @Test
    fun exportTheLedger() {
        TestKit.signUp()
        val ledger = start(LookQianzhengLedgerActivity::class.java)
        val types = ledger.findViewById<ViewGroup>(R.id.type_list_view)
        // Three type entries are expected, including 全部 and 索赔.
        waitUntil("types") { types.childCount == 3 }
        // Tapping 全部 here leaves no type selected, which is why the next look tap is refused.
        tap(TestKit.clickable(find(types, "全部")))
        tap(ledger, R.id.look)
        assertEquals("至少需要选择一个索赔类型", TestKit.toast())
        tap(TestKit.clickable(find(types, "索赔")))
        tap(ledger, R.id.look)
        // look opens the ledger as a WebActivity whose url extra carries a url= parameter.
        waitUntil("opened") { shadowOf(ledger).peekNextStartedActivity() != null }
        val page = shadowOf(ledger).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("url")!!.contains("url="))
    }

    @Test
    fun claimsListStatisticsAndFilter() {
        val owner = TestKit.signUp()
        val wang = MemberKit.member("王五", "生产经理")
        claim("基坑索赔", owner.userid)
        TestKit.signIn(wang.phone)
        // Signing in as 王五 before the second claim makes him its 发起人, which the filter below
        // relies on.
        claim("停工索赔", wang.userid)
        TestKit.signIn(owner.phonenum!!)
        val home = start(QianzhengGuanliActivity::class.java)
        val rows = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.swipe_target)
        waitUntil("claims") { rows.adapter?.itemCount == 2 }
        // The statistics header counts both claims as 2个.
        waitUntil("stat") { TestKit.shows(home.window.decorView, "2个") }
        tap(home.findViewById<View>(R.id.stat_3))
        assertEquals("暂无统计信息", TestKit.toast())
        tap(home, R.id.filter_key_view)
        val keys = home.findViewById<View>(R.id.filter_list_view)
        waitUntil("keys") { TestKit.shows(keys, "发起人") }
        tap(TestKit.clickable(find(keys, "发起人")))
        tap(home, R.id.filter_value_view)
        TestKit.pickUsers(TestKit.next(home, SelectUserActivity::class.java), "王五")
        // Filtering 发起人 by 王五 keeps only the claim he created.
        waitUntil("filtered") { rows.adapter?.itemCount == 1 && TestKit.shows(rows, "停工索赔") }
    }

    @Test
    fun workAClaimStage() {
        val owner = TestKit.signUp()
        val basis = stage(claim("基坑索赔", owner.userid), 1)
        val page = start(QianzhengTaskDetailActivity::class.java, stageIntent(basis))
        waitUntil("loaded") { TestKit.shows(page.window.decorView, "依据收集") }
        tap(page, R.id.add_task_comment)
        tap(page, R.id.send_comment)
        assertEquals("请输入记录内容", TestKit.toast())
        text(page, R.id.edit_comment, "收到设计变更通知")
        tap(page, R.id.send_comment)
        waitUntil("record") { TestKit.shows(page.findViewById(R.id.comment_list), "收到设计变更通知") }
        tap(page, R.id.level_view)
        tap(page, R.id.level_3)
        // The third level option is stored as level 2.
        waitUntil("level") { TestKit.taskInfo(basis.taskid).level == 2 }
        tap(page, R.id.state_view)
        tap(page, R.id.state_2)
        waitUntil("state shown") { page.findViewById<android.widget.TextView>(R.id.state_text).text.toString() == "进行中" }
        // The second state option is shown as 进行中 and stored as state 1.
        assertEquals(1, TestKit.taskInfo(basis.taskid).state)
    }

    @Test
    fun editAClaimStage() {
        val owner = TestKit.signUp()
        val basis = stage(claim("基坑索赔", owner.userid), 1)
        val edit = start(QianzhengModifyTaskActivity::class.java, stageIntent(basis))
        waitUntil("loaded") { edit.findViewById<EditText>(R.id.edit_name).text.toString() == "依据收集" }
        tap(edit, R.id.save)
        // Saving with all three change fields empty is refused.
        assertEquals("请输入变更内容", TestKit.toast())
        text(edit, R.id.edit_fajianren, "设计院")
        text(edit, R.id.edit_shoujianren, "项目部")
        text(edit, R.id.tongzhi_content, "基坑加深两米")
        tap(edit, R.id.save)
        waitUntil("saved") { edit.isFinishing }
        assertEquals("保存成功", TestKit.toast())
        val saved = TestKit.taskInfo(basis.taskid)
        // 发件人, 收件人 and notice content are saved to visasendname, visareceivename and visatxt.
        assertEquals(listOf("设计院", "项目部", "基坑加深两米"), listOf(saved.visasendname, saved.visareceivename, saved.visatxt))
    }

    @Test
    fun addASubTaskToAStage() {
        val owner = TestKit.signUp()
        MemberKit.member("王五", "生产经理")
        val feedback = stage(claim("基坑索赔", owner.userid), 2)
        // The stage's responsible person is read before any picks, so it can be compared once the
        // sub-task exists.
        val stageManager = feedback.respuserid
        val edit = start(QianzhengModifyTaskActivity::class.java, stageIntent(feedback))
        waitUntil("loaded") { edit.findViewById<EditText>(R.id.edit_name).text.toString() == "现场反馈" }
        tap(edit, R.id.biangeng_yes)
        tap(edit, R.id.biangeng_task_add)
        val add = TestKit.next(edit, AddQianzhengTaskActivity::class.java)
        tap(add, R.id.save)
        assertEquals("请输入任务名称", TestKit.toast())
        text(add, R.id.edit_name, "基坑加固")
        tap(add, R.id.plan_time_modify)
        tap(add, R.id.plan_start_view)
        TestKit.pickDate(2030, 1, 1)
        tap(add, R.id.plan_end_view)
        TestKit.pickDate(2030, 1, 10)
        tap(add, R.id.plan_ok)
        pickUser(add, R.id.manager_panel, "王五")
        tap(add, R.id.save)
        waitUntil("created") { add.isFinishing }
        assertEquals("创建成功", TestKit.toast())
        // The add screen returns the new task's id in its result intent; a missing extra would
        // give 0.
        val made = TestKit.taskInfo(shadowOf(add).resultIntent.getIntExtra("id", 0))
        assertEquals(listOf("基坑加固", feedback.taskid), listOf(made.title, made.parentid))
        // the pick for the new task leaves the stage's own 责任人 as it was; the stage's own pick sets it
        assertEquals(stageManager, TestKit.taskInfo(feedback.taskid).respuserid)
        // Picking on the stage screen itself sets the stage's manager, here 王五, the same user as
        // the sub-task's.
        pickUser(edit, R.id.manager_panel, "王五")
        waitUntil("stage manager") { TestKit.taskInfo(feedback.taskid).respuserid == made.respuserid }
    }

    @Test
    fun recordTheOfflineApprovalResult() {
        val owner = TestKit.signUp()
        // Two flow names make 总经理审核 one of the steps offered in the review panel.
        call<Any> { api.setQianzhengConfig(projectId, 0, 0, 0, 0, "部门审核@总经理审核", it) }
        val claim = claim("基坑索赔", owner.userid)
        val handling = start(QianzhengModifyTaskActivity::class.java, stageIntent(stage(claim, 4)))
        waitUntil("loaded") { handling.findViewById<EditText>(R.id.edit_name).text.toString() == "索赔办理" }
        text(handling, R.id.edit_jiesuan_money, "12000")
        text(handling, R.id.shenbao_detail_content, "增加土方费用")
        tap(handling, R.id.save)
        waitUntil("asked") { handling.isFinishing }
        // Saving the handling stage with an amount and details submits the claim, moving its state
        // to 1.
        assertEquals(1, info(claim.taskid).state)

        val home = start(QianzhengGuanliActivity::class.java)
        // The row's first button opens the review panel.
        tap(row(home, "基坑索赔").findViewById(R.id.btn_1))
        tap(home, R.id.shen_he_select_view)
        val steps = home.findViewById<View>(R.id.shen_he_state_recycler_view)
        waitUntil("steps") { TestKit.shows(steps, "总经理审核") }
        tap(TestKit.clickable(find(steps, "总经理审核")))
        tap(home, R.id.shenhe_ok)
        waitUntil("reviewed") { TestKit.toast() == "修改成功" }
        // Choosing 总经理审核, the last step, records the offline state as 审核完成.
        assertEquals("审核完成", info(claim.taskid).visaofflinestate)

        // After the review, the same button changes to 修改回单类型 and opens the receipt panel.
        waitUntil("receipt button") { (row(home, "基坑索赔").findViewById<android.widget.TextView>(R.id.btn_1)).text == "修改回单类型" }
        tap(row(home, "基坑索赔").findViewById(R.id.btn_1))
        // Both . and 0 are rejected, so an approved amount must parse to a number above zero.
        text(home, R.id.edit_agree_money, ".")
        tap(home, R.id.zip_ok)
        assertEquals("批复金额必须大于0", TestKit.toast())
        text(home, R.id.edit_agree_money, "0")
        tap(home, R.id.zip_ok)
        assertEquals("批复金额必须大于0", TestKit.toast())
        text(home, R.id.edit_agree_money, "8000")
        tap(home, R.id.zip_ok)
        // An approved amount of 8000 ends the claim as won: state 3, 索赔成功 and confirmmoney 8000.0.
        waitUntil("won") { info(claim.taskid).state == 3 }
        assertEquals(listOf("索赔成功", 8000.0), info(claim.taskid).let { listOf(it.visaofflinestate, it.confirmmoney) })
        // The won claim is counted in the stat_2 figure as 1个.
        waitUntil("stat") { TestKit.shows(home.findViewById(R.id.stat_2_count), "1个") }
    }

    @Test
    fun reapplyARejectedClaim() {
        val owner = TestKit.signUp()
        val claim = claim("停工索赔", owner.userid)
        // Fills the handling stage through the API, so the claim has an amount and reason without
        // using the screens.
        call<Any> { api.updateTaskInfoFree(hashMapOf("taskid" to stage(claim, 4).taskid, "projectid" to projectId,
            "title" to "索赔办理", "isapplytovisa" to 1, "applymoney" to 500.0, "visatxt" to "窝工"), it) }
        // Sets the offline state to 驳回 with a reason, which gives the row its 重新申请 button.
        call<Any> { api.updateQianzhengShenheState(hashMapOf("taskid" to claim.taskid, "projectid" to projectId,
            "visaofflinestate" to "驳回", "rejectinfo" to "资料不全"), it) }
        val home = start(QianzhengGuanliActivity::class.java)
        val button = row(home, "停工索赔").findViewById<android.widget.TextView>(R.id.btn_1)
        assertEquals("重新申请", button.text.toString())
        tap(button)
        tap(home, R.id.confirm_ok)
        waitUntil("reapplied") { TestKit.toast() == "申请成功" }
        // Reapplying resets the claim's state to 0.
        assertEquals(0, info(claim.taskid).state)
    }
}
