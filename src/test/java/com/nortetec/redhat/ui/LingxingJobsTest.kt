/*
 * Drives the labour and machinery screens through Robolectric against the API that `TestKit`
 * exposes. Requests are seeded straight through `api` calls, and then the activities are built or
 * reached from the menu. Each test signs up first, so `projectId` and the API calls apply to a
 * fresh project. `waitUntil` polls until server answers redraw a view. `next` and `pick` from
 * `WorkflowTestSupport` follow the started screen or choose a list entry.
 */
package com.nortetec.redhat.ui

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
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.projectId
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.WorkflowTestSupport.next
import com.nortetec.redhat.ui.WorkflowTestSupport.pick
import com.nortetec.redhat.ui.WorkflowTestSupport.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The labour and machinery overviews, search, ledger export, invitations, machinery requests. */
@RunWith(RobolectricTestRunner::class)
class LingxingJobsTest {
    /** A labour request with the body AddLingxingYonggongActivity.add() sends. */
    private fun labour(title: String, company: String = "项目部") {
        // Builds the same map the add form sends: one detail row of three `普工` over `workdaynum`
        // 2. `company` fills `occurcompany`, so the tests can vary the party that a request
        // belongs to.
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
        // The result is not used, because the tests read the requests back through the overview
        // screens and not from this call.
        TestKit.call<Any> { api.addLingxingYonggong(params, it) }
    }

    /**
     * `getLingxingJixieList` is called with -1 as its second argument, and each untyped list entry
     * is cast to `LingxingJixie`.
     */
    private fun machines(): List<LingxingJixie> =
        TestKit.list<Any> { api.getLingxingJixieList(projectId, -1, it) }.map { it as LingxingJixie }

    @Test
    fun labourOverviewShowsCountsAndLeadsToItsScreens() {
        TestKit.signUp("零星工程")
        labour("一号楼清理")
        labour("二号楼清理", "建设单位")

        val overview = WorkflowTestSupport.fromMenu(R.id.to_yonggong, LingxingYonggongActivity::class.java)
        // The overview count reads "2个" because two requests were added above, one for each
        // `occurcompany`.
        assertEquals("2个", overview.findViewById<TextView>(R.id.stat_1_count).text.toString())
        val page = overview.findViewById<LinearLayout>(R.id.list_view)
        // The rows are polled rather than read at once, and the expected two rows are the two
        // requests added above.
        waitUntil("rows") { page.childCount == 2 }

        TestKit.tap(overview.findViewById<View>(R.id.add_lingxing_yonggong))
        // Each button is checked by the screen it starts from `overview`, in the order add form,
        // ledger, search.
        next(AddLingxingYonggongActivity::class.java, overview)
        TestKit.tap(overview.findViewById<View>(R.id.to_ledger))
        next(LookLedgerActivity::class.java, overview)
        TestKit.tap(overview.findViewById<View>(R.id.action_image_view))
        next(SearchLingxingYonggongActivity::class.java, overview)
    }

    @Test
    fun searchFindsLabourRequestsByKeyword() {
        TestKit.signUp("零星工程")
        labour("东区钢筋绑扎")
        labour("西区钢筋绑扎")
        labour("东区模板拆除")

        val search = Robolectric.buildActivity(SearchLingxingYonggongActivity::class.java).setup().get()
        TestKit.tap(search.findViewById<View>(R.id.search))
        // An empty keyword is refused with a toast before any search runs.
        assertEquals("请输入搜索内容", toast())
        search.findViewById<EditText>(R.id.edit_keyword).setText("钢筋")
        TestKit.tap(search.findViewById<View>(R.id.search))
        val results = search.findViewById<LinearLayout>(R.id.list_view)
        // Two of the three titles contain "钢筋", so exactly two rows are expected and "东区模板拆除" must
        // be filtered out.
        waitUntil("results") { results.childCount == 2 }
        assertTrue(WorkflowTestSupport.textOf(results).contains("西区钢筋绑扎"))
    }

    @Test
    fun ledgerNeedsDatesThenOpensTheExport() {
        TestKit.signUp("零星工程")
        labour("台账用工")
        val overview = WorkflowTestSupport.fromMenu(R.id.to_yonggong, LingxingYonggongActivity::class.java)
        TestKit.tap(overview.findViewById<View>(R.id.to_ledger))
        val ledger = next(LookLedgerActivity::class.java, overview)

        TestKit.tap(ledger.findViewById<View>(R.id.look))
        // The start date is checked before the end date, so the second tap on `look` only gets as
        // far as the end-date toast.
        assertEquals("请选择开始日期", toast())
        TestKit.tap(ledger.findViewById<View>(R.id.start_date_view))
        TestKit.pickDate(2020, 1, 1)
        settle()
        TestKit.tap(ledger.findViewById<View>(R.id.look))
        assertEquals("请选择结束日期", toast())
        TestKit.tap(ledger.findViewById<View>(R.id.end_date_view))
        TestKit.pickDate(2040, 12, 31)
        settle()
        // The start label shows the picked day zero-padded and joined by dashes, which implies
        // that `pickDate` takes a 1-based month.
        assertEquals("2020-01-01", ledger.findViewById<TextView>(R.id.start_date_text).text.toString())

        TestKit.tap(ledger.findViewById<View>(R.id.name_1_view))
        pick(ledger.findViewById(R.id.recycler_view), "分包方")
        // The second name selector is shown only after "分包方" is picked in the first one, and then
        // it offers the subcontractor list.
        assertEquals(View.VISIBLE, ledger.findViewById<View>(R.id.name_2_view).visibility)
        TestKit.tap(ledger.findViewById<View>(R.id.name_2_view))
        pick(ledger.findViewById(R.id.recycler_view), "分包单位一")

        TestKit.tap(ledger.findViewById<View>(R.id.look))
        // `peekNextStartedActivity` leaves the intent in place while polling, and
        // `nextStartedActivity` then takes it for the assertion.
        waitUntil("export") { shadowOf(ledger).peekNextStartedActivity() != null }
        assertNotNull(shadowOf(ledger).nextStartedActivity)
    }

    @Test
    fun invitesWorkersByPhone() {
        TestKit.signUp("零星工程")
        val invite = Robolectric.buildActivity(YaoqingUserActivity::class.java, Intent().putExtra("pid", projectId)).setup().get()
        val phone = invite.findViewById<EditText>(R.id.edit_phone)

        phone.setText("1234")
        TestKit.tap(invite.findViewById<View>(R.id.save))
        // A four-digit number fails the phone check locally, with no call made.
        assertEquals("请输入正确的手机号码", toast())

        val first = TestKit.nextPhone()
        phone.setText(first)
        TestKit.tap(invite.findViewById<View>(R.id.save))
        // `yaoqing_again_view` becomes visible only after the server accepts the invite, so it
        // marks success.
        waitUntil("invited") { invite.findViewById<View>(R.id.yaoqing_again_view).visibility == View.VISIBLE }

        TestKit.tap(invite.findViewById<View>(R.id.yaoqing_ok))
        // Confirming the success view empties the phone field for the next invite.
        assertEquals("", phone.text.toString())
        TestKit.tap(invite.findViewById<View>(R.id.role_view))
        TestKit.tap(invite.findViewById<View>(R.id.role_3))
        // `role_3` sets the shown role to "项目组成员", and the second invite is filed under that
        // group.
        assertEquals("项目组成员", invite.findViewById<TextView>(R.id.role_text).text.toString())
        val second = TestKit.nextPhone()
        phone.setText(second)
        TestKit.tap(invite.findViewById<View>(R.id.save))
        waitUntil("invited") { invite.findViewById<View>(R.id.yaoqing_again_view).visibility == View.VISIBLE }

        val groups = TestKit.list<Any> { api.getAllMember(projectId, it) }.map { it as com.nortetec.redhat.data.Group }
        // Maps each group name to its members' phone numbers, with a null member list treated as
        // empty. If two groups had the same name, `associate` keeps the later one.
        val phones = groups.associate { g -> g.name to g.memberlist.orEmpty().map { it.phonenum } }
        // The first invite was sent before any role was picked, and the server lists it under
        // "班组长".
        assertTrue(phones["班组长"]!!.contains(first))
        assertTrue(phones["项目组成员"]!!.contains(second))
    }

    @Test
    fun createsAMachineryRequestFromItsOverview() {
        TestKit.signUp("零星工程")
        val overview = WorkflowTestSupport.fromMenu(R.id.to_jixie, LingxingJixieActivity::class.java)
        TestKit.tap(overview.findViewById<View>(R.id.add_lingxing_yonggong))
        val form = next(AddLingxingJixieActivity::class.java, overview)

        form.findViewById<EditText>(R.id.edit_title).setText("土方外运")
        form.findViewById<EditText>(R.id.edit_yongtu).setText("基坑开挖")
        TestKit.tap(form.findViewById<View>(R.id.save))
        // Saving with a title and purpose but no machine rows is refused.
        assertEquals("请添加机械", toast())

        TestKit.tap(form.findViewById<View>(R.id.add_jixie))
        TestKit.tap(form.findViewById<View>(R.id.add_jixie))
        val rows = form.findViewById<LinearLayout>(R.id.jixie_list)
        // Each tap on `add_jixie` appends one row to `jixie_list`.
        assertEquals(2, rows.childCount)
        TestKit.tap(rows.getChildAt(0).findViewById<View>(R.id.type_view))
        form.findViewById<EditText>(R.id.edit_type).setText("")
        TestKit.tap(form.findViewById<View>(R.id.edit_type_ok))
        // An empty model is refused by the dialog's confirm button, and the row stays unset.
        assertEquals("请输入机械型号", toast())
        for ((i, model) in listOf("挖掘机 PC200", "自卸车").withIndex()) {
            TestKit.tap(rows.getChildAt(i).findViewById<View>(R.id.type_view))
            form.findViewById<EditText>(R.id.edit_type).setText(model)
            TestKit.tap(form.findViewById<View>(R.id.edit_type_ok))
        }
        TestKit.tap(rows.getChildAt(1).findViewById<View>(R.id.count_view))
        // Only the second row gets a count, so the first keeps the count it started with.
        pick(form.findViewById<RecyclerView>(R.id.gongqi_or_renshu_recycler_view), "3台")

        TestKit.tap(form.findViewById<View>(R.id.save))
        waitUntil("saved") { form.isFinishing }
        assertTrue(WorkflowTestSupport.toastShown("创建成功"))
        val saved = machines().first { it.title == "土方外运" }
        // The saved details are checked in row order: the first model with the count 1 it never
        // had changed, and the second with the 3 from "3台".
        assertEquals(listOf("挖掘机 PC200" to 1, "自卸车" to 3), saved.detaillist!!.map { it.machinetype to it.machinenum })
    }
}
