/*
 * Robolectric tests for labour requests and materials stages, each starting from a freshly
 * signed-up project plus a member added by MemberKit. Data is set up through the api, then the
 * real screens are driven. An overview is opened from the feature menu, and the intent it starts
 * is built into the next activity. settle() is called after each start so the screen's requests
 * have answered before any view is read. When a screen finishes, server state is read back with
 * record() or the materials list. Screens act as whoever was signed in last, so the order of
 * signIn calls decides who each screen belongs to.
 */
package com.nortetec.redhat.ui

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortetec.redhat.R
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.Wuzi
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.projectId
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.WorkflowTestSupport.page
import com.nortetec.redhat.ui.WorkflowTestSupport.pick
import com.nortetec.redhat.ui.WorkflowTestSupport.rowWith
import com.nortetec.redhat.ui.WorkflowTestSupport.settle
import com.nortetec.redhat.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The rules the labour and materials jobs rest on: linking a task, an auditor's correction with its remarks,
 * the kept draft of a new request, and who may work a materials stage.
 */
@RunWith(RobolectricTestRunner::class)
class WorkflowRulesTest {
    /**
     * Files a request for two general workers over two days as the signed-in user. Only the title
     * and the occurring company vary. Returns the record the api answers with.
     */
    private fun labour(title: String, company: String = "项目部"): LingxingYonggong {
        val params = hashMapOf<String, Any>("projectid" to projectId, "title" to title, "purpose" to "清理", "workdaynum" to 2,
            "occurcompany" to company, "oddaudittypeid" to 1, "purposeimages" to "", "balancetype" to 0,
            "detaillist" to listOf(mapOf("workertype" to "普工", "workernum" to 2)))
        return TestKit.call<Any> { api.addLingxingYonggong(params, it) } as LingxingYonggong
    }

    /**
     * Reads the request's detail from the server on every call.
     */
    private fun record(id: Int) = TestKit.call<Any> { api.getLingxingYonggongDetail(projectId, id, it) } as LingxingYonggong

    @Test
    fun aPassedRequestIsLinkedToATask() {
        // The owner files the request and the member approves it with auditstate 1, so it shows on
        // the state-1 page of the overview.
        val owner = TestKit.signUp("零星工程")
        val auditorPhone = MemberKit.member("王经理", "生产经理").phone
        val request = labour("临建拆除")
        TestKit.signIn(auditorPhone)
        TestKit.call<Any> {
            api.shenheLingxingYonggong(hashMapOf<String, Any>("projectid" to projectId, "oddemployid" to request.oddemployid, "auditstate" to 1), it)
        }
        TestKit.signIn(owner.phonenum!!)

        val overview = WorkflowTestSupport.fromMenu(R.id.to_yonggong, LingxingYonggongActivity::class.java)
        // The same recorded intent is reused below to build RelateTaskActivity twice, once with no
        // task and once with one.
        TestKit.tap(rowWith(page(overview, 1), "临建拆除").findViewById<View>(R.id.item_relate_task))
        val intent = shadowOf(overview).nextStartedActivity
        var relate = Robolectric.buildActivity(RelateTaskActivity::class.java, intent).setup().get()
        settle()
        // With no task in the project, the screen only shows a toast and lists nothing.
        assertEquals("暂无可关联的任务", toast())
        relate.finish()

        val parent = TestKit.task("临建工程", owner.userid)
        // A child task with planned dates under a parent task; the list row shows both.
        val task = TestKit.task("临建区清理", owner.userid, "2030-02-01", "2030-02-03", mapOf("parentid" to parent.taskid))
        relate = Robolectric.buildActivity(RelateTaskActivity::class.java, intent).setup().get()
        settle()
        // Each row shows its task, under its parent, with the planned dates.
        pick(relate.findViewById<RecyclerView>(R.id.swipe_target), "临建区清理")
        val row = TestKit.row(relate.window.decorView, "#${task.taskid} 临建区清理", R.id.parent_title)
        // Planned dates are shown as month/day: 2030-02-01 becomes 02/01.
        assertEquals(listOf("#${parent.taskid} 临建工程", "#${task.taskid} 临建区清理", "计划开始：02/01", "计划结束：02/03"), TestKit.texts(row))
        TestKit.tap(relate.findViewById<View>(R.id.select_ok))
        waitUntil("linked") { relate.isFinishing }
        assertTrue(WorkflowTestSupport.toastShown("关联成功"))
        // Linking stores the picked task's id on the request itself.
        assertEquals(task.taskid, record(request.oddemployid).taskid)
    }

    @Test
    fun anAuditorsCorrectionNeedsAChangeAndItsRemark() {
        // Here the auditor opens the pending page (state 0) and corrects the request instead of
        // approving it.
        TestKit.signUp("零星工程")
        val auditorPhone = MemberKit.member("王经理", "生产经理").phone
        val request = labour("外墙清洗")
        TestKit.signIn(auditorPhone)

        val overview = WorkflowTestSupport.fromMenu(R.id.to_yonggong, LingxingYonggongActivity::class.java)
        TestKit.tap(rowWith(page(overview, 0), "外墙清洗").findViewById<View>(R.id.item_xiuzheng))
        val screen = Robolectric.buildActivity(AddLingxingYonggongActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
        settle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.add_btn_view).visibility)
        TestKit.tap(screen.findViewById<View>(R.id.save))
        // Saving with nothing changed is refused.
        assertEquals("请先修正申请内容", toast())

        TestKit.tap(screen.findViewById<View>(R.id.gongqi_view))
        // Changing the period to 5 days shows its explanation field, and saving then requires it.
        pick(screen.findViewById(R.id.gongqi_or_renshu_recycler_view), "5天")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.gongqi_shuoming_view).visibility)
        TestKit.tap(screen.findViewById<View>(R.id.save))
        assertEquals("请输入工期变更说明", toast())
        screen.findViewById<EditText>(R.id.edit_gongqi_fankui).setText("雨天顺延")
        // With the change explained, save opens a second dialog asking for a feedback remark on
        // the correction itself.
        TestKit.tap(screen.findViewById<View>(R.id.save))
        assertEquals("修正反馈", screen.findViewById<TextView>(R.id.dialog_title).text.toString())
        screen.findViewById<EditText>(R.id.edit_bohui).setText("按实际工期")
        TestKit.tap(screen.findViewById<View>(R.id.bohui_ok))
        waitUntil("corrected") { screen.isFinishing }
        assertTrue(WorkflowTestSupport.toastShown("操作成功"))

        val corrected = record(request.oddemployid)
        // The correction is stored: workdaynum 5, one log of type 1 carrying the explanation, and
        // the auditor's single entry in state 2.
        assertEquals(5, corrected.workdaynum)
        assertEquals("雨天顺延", corrected.modifylogs!!.single { it.type == 1 }.remark)
        assertEquals(2, corrected.audituserlist!!.single().state)
    }

    @Test
    fun aNewRequestLeftHalfWayIsKeptAndComesBack() {
        TestKit.signUp("零星工程")
        // A bare Activity hosts Utils.openCreateYonggong, so the test uses the intent the app
        // builds.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Utils.openCreateYonggong(host, projectId)
        val intent = shadowOf(host).nextStartedActivity
        val first = Robolectric.buildActivity(AddLingxingYonggongActivity::class.java, intent).setup().get()
        settle()
        first.findViewById<EditText>(R.id.edit_title).setText("屋面清扫")
        // Adds one worker-type row, which must survive the restart.
        TestKit.tap(first.findViewById<View>(R.id.add_gongzhong))
        TestKit.tap(first.findViewById<View>(R.id.back))
        val dialog = ShadowDialog.getLatestDialog()
        // Back asks whether to keep the draft; TestKit.clickable taps the clickable view around
        // the 保留 text, which keeps it and closes.
        TestKit.tap(TestKit.clickable(TestKit.find(dialog.window!!.decorView, "保留")))
        assertTrue(first.isFinishing)

        // A new activity from the same intent restores the title and the single worker-type row.
        val again = Robolectric.buildActivity(AddLingxingYonggongActivity::class.java, intent).setup().get()
        settle()
        assertEquals("屋面清扫", again.findViewById<EditText>(R.id.edit_title).text.toString())
        assertEquals(1, again.findViewById<LinearLayout>(R.id.gongzhong_list).childCount)
    }

    @Test
    fun theSiteArrangementNamesTheNextOwnersAndOthersOnlyRead() {
        TestKit.signUp("物资工程")
        val memberPhone = MemberKit.member("李工", "生产经理").phone
        // One materials request in the quote plan, needing no unloading and with no files
        // attached.
        val req = hashMapOf<String, Any>("projectid" to projectId, "title" to "五号楼砌块", "materialname" to "砌块 2万块",
            "isinquoteplan" to 1, "planarrivedate" to "2030-06-01 08:00:00", "isneedunload" to 0, "remark" to "",
            "materialfiles" to ArrayList<Any>())
        TestKit.call<Any> { api.addWuzi(req, it) }
        // The single request's childlist holds its stages, told apart by type.
        val stages = TestKit.list<Any> { api.getWuziList(projectId, 1, 100, 0, it) }.map { it as Wuzi }.single().childlist!!
        fun open(stage: Wuzi): EditWuziActivity {
            // Each stage opens from the intent Utils.openMaterial builds for its materialid, then
            // waits for the form's requests.
            val form = Robolectric.buildActivity(EditWuziActivity::class.java,
                WorkflowTestSupport.intentOf { Utils.openMaterial(it, projectId, stage.materialid) }).setup().get()
            settle()
            return form
        }

        // The type 1 stage belongs to the creator, whose form shows the slot for naming the next
        // stage's owner.
        val arrangement = open(stages.first { it.type == 1 })
        assertEquals(View.VISIBLE, arrangement.findViewById<View>(R.id.zerenren_config_view).visibility)
        TestKit.tap(arrangement.findViewById<View>(R.id.user_2_view))
        WorkflowTestSupport.chooseContact(arrangement, "李工")
        assertEquals("李工", arrangement.findViewById<TextView>(R.id.user_2_name).text.toString())
        TestKit.tap(arrangement.findViewById<View>(R.id.submit))
        waitUntil("submitted") { arrangement.isFinishing }
        assertTrue(WorkflowTestSupport.toastShown("提交成功"))

        val after = TestKit.list<Any> { api.getWuziList(projectId, 1, 100, 0, it) }.map { it as Wuzi }.single()
        // After submitting, the request is in state 1 and the type 2 stage names the member as
        // respuserid.
        assertEquals(1, after.state)
        // signIn returns the member's user, and every screen opened after it acts as the member.
        val member = TestKit.signIn(memberPhone)
        assertEquals(member.userid, after.childlist!!.first { it.type == 2 }.respuserid)
        // The quantity stage is now this member's: a deviation needs its description, then the photos.
        val quantity = open(after.childlist!!.first { it.type == 2 })
        // The first submit asks for a deviation description. Tapping yes on the quantity question
        // clears that demand, and the next submit asks for photos instead.
        TestKit.tap(quantity.findViewById<View>(R.id.submit))
        assertEquals("请描述数量偏差", toast())
        TestKit.find(quantity.findViewById(R.id.content_view), "入场物资数量是否与供货单一致")
        TestKit.tap(quantity.findViewById<View>(R.id.yes))
        TestKit.tap(quantity.findViewById<View>(R.id.submit))
        assertEquals("请上传卸货前照片", toast())
        // The quality stage is still the creator's: its owner-only controls stay hidden for this member.
        val quality = open(after.childlist!!.first { it.type == 3 })
        assertEquals(View.GONE, quality.findViewById<View>(R.id.submit).visibility)
    }
}
