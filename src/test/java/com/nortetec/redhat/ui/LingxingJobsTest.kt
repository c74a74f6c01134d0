package com.nortetec.redhat.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortetec.redhat.R
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.ui.WorkflowTestSupport.api
import com.nortetec.redhat.ui.WorkflowTestSupport.idleUntil
import com.nortetec.redhat.ui.WorkflowTestSupport.lastToast
import com.nortetec.redhat.ui.WorkflowTestSupport.pick
import com.nortetec.redhat.ui.WorkflowTestSupport.settle
import com.nortetec.redhat.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs L1, L8-L11 and L13: the labour and machinery overviews, search, ledger export, invitations, machinery requests. */
@RunWith(RobolectricTestRunner::class)
class LingxingJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val projectId get() = PreferencesHelper.getInstance().projectId

    private fun <A : Activity> next(type: Class<A>, from: Activity? = null): A {
        val intent: Intent = (if (from != null) shadowOf(from).nextStartedActivity else shadowOf(app).nextStartedActivity)
            ?: throw AssertionError("nothing started")
        assertEquals(type.name, intent.component?.className)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
    }

    /** A labour request with the body AddLingxingYonggongActivity.add() sends. */
    private fun labour(title: String, company: String = "项目部") {
        val params = HashMap<String, Any>()
        params["projectid"] = projectId
        params["title"] = title
        params["purpose"] = "清理"
        params["workdaynum"] = 2
        params["occurcompany"] = company
        params["oddaudittypeid"] = 1
        params["purposeimages"] = ""
        params["balancetype"] = 0
        params["detaillist"] = listOf(mapOf("workertype" to "普工", "workernum" to 3))
        WorkflowTestSupport.single<Any> { api().addLingxingYonggong(params, it) }
    }

    private fun machines(): List<LingxingJixie> =
        WorkflowTestSupport.list<Any> { api().getLingxingJixieList(projectId, -1, it) }.map { it as LingxingJixie }

    @Test
    fun labourOverviewShowsCountsAndLeadsToItsScreens() {
        WorkflowTestSupport.registerProject()
        labour("一号楼清理")
        labour("二号楼清理", "建设单位")

        val overview = WorkflowTestSupport.fromMenu(R.id.to_yonggong, LingxingYonggongActivity::class.java)
        assertEquals("2个", overview.findViewById<TextView>(R.id.stat_1_count).text.toString())
        val page = overview.findViewById<LinearLayout>(R.id.list_view)
        idleUntil { page.childCount == 2 }

        overview.findViewById<View>(R.id.add_lingxing_yonggong).performClick()
        next(AddLingxingYonggongActivity::class.java, overview)
        overview.findViewById<View>(R.id.to_ledger).performClick()
        next(LookLedgerActivity::class.java, overview)
        overview.findViewById<View>(R.id.action_image_view).performClick()
        next(SearchLingxingYonggongActivity::class.java, overview)
    }

    @Test
    fun searchFindsLabourRequestsByKeyword() {
        WorkflowTestSupport.registerProject()
        labour("东区钢筋绑扎")
        labour("西区钢筋绑扎")
        labour("东区模板拆除")

        val search = Robolectric.buildActivity(SearchLingxingYonggongActivity::class.java).setup().get()
        search.findViewById<View>(R.id.search).performClick()
        assertEquals("请输入搜索内容", lastToast())
        search.findViewById<EditText>(R.id.edit_keyword).setText("钢筋")
        search.findViewById<View>(R.id.search).performClick()
        val results = search.findViewById<LinearLayout>(R.id.list_view)
        idleUntil { results.childCount == 2 }
        assertTrue(WorkflowTestSupport.textOf(results).contains("西区钢筋绑扎"))
    }

    @Test
    fun ledgerNeedsDatesThenOpensTheExport() {
        WorkflowTestSupport.registerProject()
        labour("台账用工")
        val overview = WorkflowTestSupport.fromMenu(R.id.to_yonggong, LingxingYonggongActivity::class.java)
        overview.findViewById<View>(R.id.to_ledger).performClick()
        val ledger = next(LookLedgerActivity::class.java, overview)

        ledger.findViewById<View>(R.id.look).performClick()
        assertEquals("请选择开始日期", lastToast())
        ledger.findViewById<View>(R.id.start_date_view).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2020, 0, 1) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        ledger.findViewById<View>(R.id.look).performClick()
        assertEquals("请选择结束日期", lastToast())
        ledger.findViewById<View>(R.id.end_date_view).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2040, 11, 31) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals("2020-01-01", ledger.findViewById<TextView>(R.id.start_date_text).text.toString())

        ledger.findViewById<View>(R.id.name_1_view).performClick()
        pick(ledger.findViewById(R.id.recycler_view), "分包方")
        assertEquals(View.VISIBLE, ledger.findViewById<View>(R.id.name_2_view).visibility)
        ledger.findViewById<View>(R.id.name_2_view).performClick()
        pick(ledger.findViewById(R.id.recycler_view), "分包单位一")

        ledger.findViewById<View>(R.id.look).performClick()
        idleUntil { shadowOf(ledger).peekNextStartedActivity() != null }
        assertNotNull(shadowOf(ledger).nextStartedActivity)
    }

    @Test
    fun invitesWorkersByPhone() {
        WorkflowTestSupport.registerProject()
        val invite = Robolectric.buildActivity(YaoqingUserActivity::class.java, Intent().putExtra("pid", projectId)).setup().get()
        val phone = invite.findViewById<EditText>(R.id.edit_phone)

        phone.setText("1234")
        invite.findViewById<View>(R.id.save).performClick()
        assertEquals("请输入正确的手机号码", lastToast())

        val first = WorkflowTestSupport.newPhone()
        phone.setText(first)
        invite.findViewById<View>(R.id.save).performClick()
        idleUntil { invite.findViewById<View>(R.id.yaoqing_again_view).visibility == View.VISIBLE }

        invite.findViewById<View>(R.id.yaoqing_ok).performClick()
        assertEquals("", phone.text.toString())
        invite.findViewById<View>(R.id.role_view).performClick()
        invite.findViewById<View>(R.id.role_3).performClick()
        assertEquals("项目组成员", invite.findViewById<TextView>(R.id.role_text).text.toString())
        val second = WorkflowTestSupport.newPhone()
        phone.setText(second)
        invite.findViewById<View>(R.id.save).performClick()
        idleUntil { invite.findViewById<View>(R.id.yaoqing_again_view).visibility == View.VISIBLE }

        val groups = WorkflowTestSupport.list<Any> { api().getAllMember(projectId, it) }.map { it as com.nortetec.redhat.data.Group }
        val phones = groups.associate { g -> g.name to g.memberlist.orEmpty().map { it.phonenum } }
        assertTrue(phones["班组长"]!!.contains(first))
        assertTrue(phones["项目组成员"]!!.contains(second))
    }

    @Test
    fun createsAMachineryRequestFromItsOverview() {
        WorkflowTestSupport.registerProject()
        val overview = WorkflowTestSupport.fromMenu(R.id.to_jixie, LingxingJixieActivity::class.java)
        overview.findViewById<View>(R.id.add_lingxing_yonggong).performClick()
        val form = next(AddLingxingJixieActivity::class.java, overview)

        form.findViewById<EditText>(R.id.edit_title).setText("土方外运")
        form.findViewById<EditText>(R.id.edit_yongtu).setText("基坑开挖")
        form.findViewById<View>(R.id.save).performClick()
        assertEquals("请添加机械", lastToast())

        form.findViewById<View>(R.id.add_jixie).performClick()
        form.findViewById<View>(R.id.add_jixie).performClick()
        val rows = form.findViewById<LinearLayout>(R.id.jixie_list)
        assertEquals(2, rows.childCount)
        rows.getChildAt(0).findViewById<View>(R.id.type_view).performClick()
        form.findViewById<EditText>(R.id.edit_type).setText("")
        form.findViewById<View>(R.id.edit_type_ok).performClick()
        assertEquals("请输入机械型号", lastToast())
        for ((i, model) in listOf("挖掘机 PC200", "自卸车").withIndex()) {
            rows.getChildAt(i).findViewById<View>(R.id.type_view).performClick()
            form.findViewById<EditText>(R.id.edit_type).setText(model)
            form.findViewById<View>(R.id.edit_type_ok).performClick()
        }
        rows.getChildAt(1).findViewById<View>(R.id.count_view).performClick()
        pick(form.findViewById<RecyclerView>(R.id.gongqi_or_renshu_recycler_view), "3台")

        form.findViewById<View>(R.id.save).performClick()
        idleUntil { form.isFinishing }
        assertTrue(WorkflowTestSupport.toastShown("创建成功"))
        val saved = machines().first { it.title == "土方外运" }
        assertEquals(listOf("挖掘机 PC200" to 1, "自卸车" to 3), saved.detaillist!!.map { it.machinetype to it.machinenum })
    }
}
