/*
 * Drives the approval screens (申请 types, application forms, lists and review) under Robolectric
 * against the API reached through TestKit, one test per job a user does. Setup goes through api
 * calls such as seal and addMyApply, and the outcome is read back through mine and detail, so each
 * test checks both what the screen shows and what the server then holds. Tests that need a
 * reviewer call submittedByMember first: it signs up the owner, creates and signs in a member who
 * submits, then signs the owner back in, leaving the member in zhang for later steps.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortetec.redhat.R
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.list
import com.nortetec.redhat.ui.TestKit.projectId
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.texts
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.util.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Approvals (审批申请), one test a job. */
@RunWith(RobolectricTestRunner::class)
class ApprovalJobsTest {

    /** The 项目组成员 who submits the application in submittedByMember. */
    private lateinit var zhang: TestKit.Person

    /**
     * Lists the signed-in user's chosen application types and keeps only their names, in the order
     * the API returns them; addTypesToMyList relies on that order matching the order the rows were
     * tapped.
     */
    private fun myTypes(): List<String> = list<Any> { api.getMyApplyList(projectId, it) }.map { (it as Apply).name }

    /**
     * A list with no adapter yet counts as zero rows, so waitUntil keeps polling instead of
     * failing on null.
     */
    private fun rows(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /** The form row (an apply/ view) whose title reads title. */
    private fun field(activity: android.app.Activity, title: String): View {
        // Starts from the view that shows the title text, which is usually a label nested inside
        // the form row.
        var v: View = TestKit.find(activity.window.decorView, title)
        // Climbs parents until it reaches a view whose class lives in the
        // com.nortetec.redhat.apply package, which is the row widget itself. If no ancestor
        // matches, the climb passes the decor view, whose parent is not a View, and the cast
        // throws.
        while (v.javaClass.`package`?.name != "com.nortetec.redhat.apply") v = v.parent as View
        return v
    }

    /**
     * Typing goes into the whole row found by field, so callers pass the visible title, not a view
     * id.
     */
    private fun type(activity: android.app.Activity, title: String, text: String) = TestKit.typeInto(field(activity, title), text)

    /** Opens an option picker row and taps the option. */
    private fun pick(activity: android.app.Activity, title: String, option: String) {
        // The row's result view opens the picker; the option is then looked up anywhere in the
        // window, because the picker is not a child of the row.
        tap(field(activity, title).findViewById(R.id.result))
        // clickable moves from the text found to a view that takes clicks, since the option label
        // itself may not.
        tap(TestKit.clickable(TestKit.find(activity.window.decorView, option)))
    }

    /** Saves a 用章 application through ApiManager.addApply, as CreateApplyActivity sends it. */
    private fun seal(fileName: String, state: Int): Int {
        // workflowconfigid 3 is the same type the tests pass as cid 3 and title 用章, so these rows
        // appear in the 用章 lists. A state of 0 leaves the application unsubmitted and 1 submits
        // it, as the later mine(0) and mine(1) checks show.
        val map = hashMapOf<String, Any>("state" to state, "projectid" to projectId, "workflowconfigid" to 3, "remark" to "",
            "applytype" to "公章", "applyreason" to "盖章", "filename" to fileName, "filecount" to 1)
        // The result of addApply is ignored; the new id is read back from the list instead.
        call<Any> { api.addApply(map, it) }
        // mine(100) returns applications of every state here (it finds both state 0 and state 1
        // saves), so the lookup works whatever state was passed. The first match by file name is
        // taken, so reusing a name within one test would return the older record, and a missing
        // one throws.
        return mine(100).first { it.filename == fileName }.workflowid
    }

    /**
     * Reads page 1 of the signed-in user's 用章 (type 3) applications in the given state and casts
     * each item to Apply.
     */
    private fun mine(state: Int): List<Apply> =
        list<Any> { api.getApplyListByState(projectId, state, 3, 1, it) }.map { it as Apply }

    /**
     * aid 0 opens an empty form for a new application; a real aid makes the same screen load that
     * application for editing or deleting, as editThenDeleteMyApplication does.
     */
    private fun createIntent(aid: Int = 0) = Intent().putExtra("type", 3).putExtra("cid", 3).putExtra("pid", projectId)
        .putExtra("title", "用章").putExtra("aid", aid)

    @Test
    fun homeShowsMyApplicationTypes() {
        // Each test signs up a fresh user, so the lists it checks start empty.
        TestKit.signUp()
        // Type ids 1 and 3 are expected to show on the home grid as 请假 and 用章.
        call<Any> { api.addMyApply(projectId, listOf(1, 3), it) }
        val home = start(ShenPiActivity::class.java)
        val grid = home.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for exactly two cells, so an extra or missing type fails here rather than in the
        // text check.
        waitUntil("types") { rows(grid) == 2 }
        assertTrue(texts(grid).containsAll(listOf("请假", "用章")))
        val title = home.findViewById<android.widget.TextView>(R.id.title)
        // The title colour is the signal that nothing waits for review; the red dot is checked
        // only after that, once the count has loaded.
        waitUntil("no review waiting") { title.currentTextColor == android.graphics.Color.parseColor("#8F92A1") }
        assertEquals(View.GONE, home.findViewById<View>(R.id.red_point).visibility)
    }

    @Test
    fun addTypesToMyList() {
        TestKit.signUp()
        val add = start(AddApplyActivity::class.java)
        val rowsView = add.findViewById<android.view.ViewGroup>(R.id.container)
        // All 19 type rows must be built before tapping, or the find calls below could miss a row.
        waitUntil("types") { rowsView.childCount == 19 }
        // Pressing OK with nothing picked must be refused with a toast and leave the screen open.
        tap(add, R.id.ok)
        assertEquals("请至少选择一个申请单", TestKit.toast())
        tap(TestKit.clickable(TestKit.find(rowsView, "用章")))
        tap(TestKit.clickable(TestKit.find(rowsView, "借款")))
        tap(add, R.id.ok)
        // The screen finishing is the sign that the save call returned successfully.
        waitUntil("saved") { add.isFinishing }
        assertEquals("添加成功", TestKit.toast())
        // Both the chosen types and their tap order are expected back from the server.
        assertEquals(listOf("用章", "借款"), myTypes())
    }

    @Test
    fun myApplicationsOfOneTypeByState() {
        TestKit.signUp()
        call<Any> { api.addMyApply(projectId, listOf(3), it) }
        // One unsubmitted (state 0) and one submitted (state 1) application give the by-state list
        // something to separate.
        seal("合同A", 0)
        seal("合同B", 1)
        val home = start(ShenPiActivity::class.java)
        val grid = home.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("types") { rows(grid) == 1 }
        tap(TestKit.clickable(TestKit.find(grid, "用章")))
        val byState = TestKit.next(home, ApplyListActivity::class.java)
        val all = byState.findViewById<RecyclerView>(R.id.swipe_target)
        // The default 全部 tab shows both applications whatever their state.
        waitUntil("all") { rows(all) == 2 }
        assertTrue(texts(byState).containsAll(listOf("全部", "未提交", "待审批", "已审批", "驳回")))
        // Only the submitted one comes back under state 1.
        assertEquals(listOf("合同B"), mine(1).map { it.filename })
    }

    @Test
    fun submitANewApplication() {
        TestKit.signUp()
        val form = start(CreateApplyActivity::class.java, createIntent())
        waitUntil("form") { TestKit.shows(form.window.decorView, "用章文件名称") }
        // Submitting an empty form is refused, and the toast names the first missing field, the 用章
        // type.
        tap(form, R.id.submit)
        assertEquals("请输入用章类型", TestKit.toast())
        pick(form, "用章类型", "合同章")
        type(form, "用章事由", "签分包合同")
        type(form, "用章文件名称", "分包合同")
        // 份数 is typed as text and must come back as the number 3 in filecount.
        type(form, "份数", "3")
        tap(form, R.id.submit)
        waitUntil("submitted") { form.isFinishing }
        assertEquals("提交成功", TestKit.toast())
        // single fails if the submit made no record or more than one.
        val saved = mine(1).single()
        assertEquals(listOf("合同章", "签分包合同", "分包合同", 3), listOf(saved.applytype, saved.applyreason, saved.filename, saved.filecount))
    }

    @Test
    fun clearedNumbersAndARemovedPhoto() {
        TestKit.signUp()
        val form = start(CreateApplyActivity::class.java, createIntent())
        waitUntil("form") { TestKit.shows(form.window.decorView, "用章文件名称") }
        pick(form, "用章类型", "合同章")
        type(form, "用章事由", "签分包合同")
        type(form, "用章文件名称", "分包合同")
        // Clearing 份数 before typing 2 checks that an emptied number field does not leave a stale
        // value or break the form.
        type(form, "份数", "")
        type(form, "份数", "2")
        // Attaches one photo as an image, then deletes it again through its thumbnail, so the
        // saved application must have no files.
        FormKit.attach(form, form.window.decorView, FormKit.photo(form), image = true)
        tap(form.findViewById<android.view.ViewGroup>(R.id.image_list).getChildAt(0).findViewById(R.id.delete))
        tap(form, R.id.submit)
        waitUntil("submitted") { form.isFinishing }
        assertEquals("提交成功", TestKit.toast())
        // The detail call is used because the list rows may not carry the file list and filecount.
        val saved = detail(mine(1).single().workflowid)
        assertEquals(2, saved.filecount)
        assertTrue(saved.workflowfilelist.isNullOrEmpty())
        // Opens a different application type, 10 (还款), in the same test to reach its money field.
        val repay = start(CreateApplyActivity::class.java, Intent().putExtra("type", 10).putExtra("cid", 10).putExtra("pid", projectId))
        waitUntil("还款 form") { TestKit.shows(repay.window.decorView, "还款人姓名") }
        // No assertion follows; the step passes as long as typing a lone decimal point into the
        // amount field does not throw.
        type(repay, "还款金额（\u00a5）", ".")
    }

    @Test
    fun onePhotoAndTheProjectShown() {
        TestKit.signUp("阳光花园")
        // Loads the project through ProjectInfoCallback, which is expected to set the name that
        // TimeUtils.projectName returns; the form is opened only after that, so it can take the
        // project as applyrefname.
        api.getProjectInfo(projectId, ProjectInfoCallback())
        waitUntil("project") { TimeUtils.projectName() == "阳光花园" }
        val form = start(CreateApplyActivity::class.java, Intent().putExtra("type", 14).putExtra("cid", 14)
            .putExtra("pid", projectId).putExtra("title", "项目"))
        waitUntil("form") { TestKit.shows(form.window.decorView, "项目合同编号") }
        FormKit.enter(form, field(form, "项目合同编号"), "XM-01")
        FormKit.attach(form, form.window.decorView, FormKit.photo(form), image = true)
        tap(form, R.id.submit)
        waitUntil("submitted") { form.isFinishing }
        assertEquals("提交成功", TestKit.toast())
        // Reads this user's submitted applications of type 14 directly, since mine only covers
        // type 3.
        val saved = detail(list<Any> { api.getApplyListByState(projectId, 1, 14, 1, it) }.map { it as Apply }.single().workflowid)
        assertEquals(listOf("阳光花园", "XM-01"), listOf(saved.applyrefname, saved.outpasscard))
        // One attached file of type 0, the type the image attachment is expected to be saved with.
        assertEquals(listOf(0), saved.workflowfilelist!!.map { it.type })
    }

    @Test
    fun editThenDeleteMyApplication() {
        TestKit.signUp()
        // Saved unsubmitted (state 0), so the list offers it for editing and the form shows save
        // and delete.
        val aid = seal("旧文件", 0)
        val list = start(ApplyListActivity::class.java, Intent().putExtra("cid", 3).putExtra("type", 3).putExtra("name", "用章"))
        val all = list.findViewById<RecyclerView>(R.id.swipe_target)
        waitUntil("rows") { rows(all) == 1 }
        // Tapping the only row opens the form in edit mode for that application.
        tap(all.getChildAt(0))
        val edit = TestKit.next(list, CreateApplyActivity::class.java)
        waitUntil("loaded") { TestKit.shows(edit.window.decorView, "用章文件名称") }
        type(edit, "用章文件名称", "新文件")
        // Save keeps the state at 0, so the renamed record is looked up with mine(0).
        tap(edit, R.id.save)
        waitUntil("saved") { edit.isFinishing }
        assertEquals("保存成功", TestKit.toast())
        assertEquals("新文件", mine(0).single().filename)

        // The same application is opened again directly by aid to reach its delete button.
        val again = start(CreateApplyActivity::class.java, createIntent(aid))
        waitUntil("loaded") { TestKit.shows(again.window.decorView, "用章文件名称") }
        tap(TestKit.find(again.window.decorView, "删除"))
        // Deleting asks for confirmation in a dialog before the call is made.
        TestKit.tapInDialog(R.id.confirm)
        waitUntil("deleted") { again.isFinishing }
        // mine(100) covers every state here, so an empty list shows the record is gone, not just
        // moved to another state.
        assertTrue(mine(100).isEmpty())
    }

    /** A 项目组成员 submits a 用章 application; the owner (项目经理) is then signed in as its reviewer. */
    private fun submittedByMember(fileName: String): Int {
        // The owner's phone is kept so the test can sign back in as the reviewer after the member
        // submits.
        val owner = TestKit.signUp()
        // Stored in the field because rejectThenApplicantRevokesAndReapplies signs in as this
        // member again later; that test must call this first.
        zhang = MemberKit.member("张三", "项目组成员")
        TestKit.signIn(zhang.phone)
        // State 1 submits at once, so the application is waiting for review when the owner signs
        // back in.
        val aid = seal(fileName, 1)
        TestKit.signIn(owner.phonenum!!)
        return aid
    }

    /**
     * Fetches one application by its workflowid and casts it to Apply; used to read state and
     * saved fields after a screen has acted.
     */
    private fun detail(aid: Int): Apply = call<Any> { api.getApplyDetail(projectId, aid, it) } as Apply

    @Test
    fun applicationsWaitingForMyReview() {
        submittedByMember("劳务合同")
        val home = start(ShenPiActivity::class.java)
        // The red dot on the home screen appears once there is an application waiting for this
        // user to review.
        waitUntil("red dot") { home.findViewById<View>(R.id.red_point).visibility == View.VISIBLE }
        tap(home, R.id.to_review_view)
        val review = TestKit.next(home, ApplyReviewListActivity::class.java)
        val waiting = review.findViewById<RecyclerView>(R.id.swipe_target)
        waitUntil("waiting") { rows(waiting) == 1 }
        // The review list offers only the three review tabs, not the applicant's 全部 or 未提交.
        assertTrue(texts(review).containsAll(listOf("待审批", "已审批", "驳回")))
    }

    @Test
    fun approveAnApplicationThenExportIt() {
        val aid = submittedByMember("劳务合同")
        val review = start(ApplyReviewListActivity::class.java)
        val waiting = review.findViewById<RecyclerView>(R.id.swipe_target)
        waitUntil("waiting") { rows(waiting) == 1 }
        tap(waiting.getChildAt(0))
        val page = TestKit.next(review, ApplyDetailActivity::class.java)
        // Review buttons become visible only after the detail loads and the viewer turns out to be
        // its reviewer.
        waitUntil("review buttons") { page.findViewById<View>(R.id.review_btn).visibility == View.VISIBLE }
        // Rejecting with an empty opinion is refused, so a reason is typed before approving.
        tap(page, R.id.review_reject)
        assertEquals("请输入驳回意见", TestKit.toast())
        page.findViewById<EditText>(R.id.edit_reason).setText("同意")
        tap(page, R.id.review_ok)
        TestKit.tapInDialog(R.id.confirm)
        waitUntil("approved") { page.isFinishing }
        assertEquals("审批成功", TestKit.toast())
        // State 2 is what the server holds after approval.
        assertEquals(2, detail(aid).state)

        // File access must be granted before the download, or the save toast would not appear.
        TestKit.allowAllFiles()
        val done = start(ApplyDetailActivity::class.java, Intent().putExtra("aid", aid).putExtra("pid", projectId))
        // The download button shows only on an approved application, so reopening the detail after
        // approval is needed to reach it.
        waitUntil("download") { done.findViewById<View>(R.id.download).visibility == View.VISIBLE }
        tap(done, R.id.download)
        // Only the start of the toast is checked, since it goes on with the saved path.
        waitUntil("saved") { TestKit.toast()?.startsWith("文件已保存到") == true }
    }

    @Test
    fun rejectThenApplicantRevokesAndReapplies() {
        val aid = submittedByMember("租赁合同")
        val page = start(ApplyDetailActivity::class.java, Intent().putExtra("aid", aid).putExtra("pid", projectId))
        waitUntil("review buttons") { page.findViewById<View>(R.id.review_btn).visibility == View.VISIBLE }
        page.findViewById<EditText>(R.id.edit_reason).setText("金额不对")
        tap(page, R.id.review_reject)
        TestKit.tapInDialog(R.id.confirm)
        waitUntil("rejected") { page.isFinishing }
        // State -1 is what a rejected application holds.
        assertEquals(-1, detail(aid).state)

        // Signing back in as the member who submitted turns the detail's back button into a
        // reapply button.
        TestKit.signIn(zhang.phone)
        val mine = start(ApplyDetailActivity::class.java, Intent().putExtra("aid", aid).putExtra("pid", projectId))
        waitUntil("again") { mine.findViewById<TextView>(R.id.review_back).text == "再次申请" }
        tap(mine, R.id.review_back)
        TestKit.tapInDialog(R.id.confirm)
        waitUntil("reapplied") { mine.isFinishing }
        assertEquals("再次申请成功", TestKit.toast())
        // Reapplying puts the application back to state 1, waiting for review again.
        assertEquals(1, detail(aid).state)
    }
}
