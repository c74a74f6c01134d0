package com.nortetec.redhat.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.Todo
import com.nortetec.redhat.data.Zhaocai
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.ui.AccountShellKit.behindTrialCheck
import com.nortetec.redhat.ui.AccountShellKit.toastAfter
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.list
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The to-do panel of the main screen. The panel sits behind the trial check (the server
 * replacement ends every trial), so each test opens it the way the check's "allowed" branch does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class TodoJobsTest : OwnerTest("待办测试项目") {
    private fun todos(): List<Todo> = list<Any> { api.getTodoList(PreferencesHelper.getInstance().projectId, it) }.map { it as Todo }

    /** Opens the panel as the to-do button does when the trial check lets it. */
    private fun panel(): MainActivity {
        // userReloaded runs before the three checked steps. Each behindTrialCheck call then runs
        // one named MainActivity step in turn: show the view, load the open list, load the done
        // list.
        val main = start(MainActivity::class.java)
        AccountShellKit.userReloaded()
        behindTrialCheck(main, "showTodoView")
        behindTrialCheck(main, "getTodoList")
        behindTrialCheck(main, "getTodoFinishList")
        // Stops the test here if the panel stayed hidden, before anything reads the pager.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.todo_view).visibility)
        return main
    }

    /**
     * Looked up again on every call, so waitUntil loops see the adapter's current count.
     */
    private fun pager(main: MainActivity) = main.findViewById<ViewPager>(R.id.todo_list)

    /** The card now shown in the pager. */
    private fun card(main: MainActivity): View {
        val pager = pager(main)
        // The card's index view shows the 1-based position padded to two digits. currentItem 8
        // gives "09" and currentItem 9 gives "10".
        val index = if (pager.currentItem < 9) "0${pager.currentItem + 1}" else "${pager.currentItem + 1}"
        // A ViewPager keeps neighbouring pages as children too, so the card is found by its index
        // text rather than by child position; first throws if no child matches.
        return (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.index).text == index }
    }

    /**
     * Taps a control inside the card now shown, never one on a neighbouring page.
     */
    private fun tapOnCard(main: MainActivity, id: Int) {
        tap(card(main).findViewById<View>(id))
    }

    /**
     * Creates a project member, runs work signed in as that member, then signs the owner in again.
     * The owner's phonenum must be non-null. Returns the member.
     */
    private fun asWorker(name: String, work: (TestKit.Person) -> Unit): TestKit.Person {
        val worker = TestKit.member(name)
        TestKit.signIn(worker.phone)
        work(worker)
        TestKit.signIn(owner.phonenum!!)
        return worker
    }

    @Test
    fun seeOpenAndDoneTodos() {
        // Two tasks given to the owner become two open to-dos. Their order isn't fixed, so the
        // card check accepts either name.
        TestKit.task("浇筑一层楼板", owner.userid)
        TestKit.task("绑扎二层钢筋", owner.userid)
        val main = panel()
        waitUntil("to-dos") { pager(main).adapter!!.count == 2 }
        // The header counter and the open tab's counter both show the open count.
        assertEquals("2", main.findViewById<TextView>(R.id.todo_count).text.toString())
        assertEquals("2", main.findViewById<TextView>(R.id.todo_tab_count).text.toString())
        assertEquals("待开始任务", card(main).findViewById<TextView>(R.id.title).text.toString())
        assertTrue(TestKit.shows(card(main), "浇筑一层楼板") || TestKit.shows(card(main), "绑扎二层钢筋"))

        // Nothing was done today yet.
        tap(main, R.id.done_tab)
        assertEquals("0", main.findViewById<TextView>(R.id.done_tab_count).text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_data_view).visibility)
        // Switching back to the open tab shows the pager again in place of the empty view.
        tap(main, R.id.todo_tab)
        assertEquals(View.VISIBLE, pager(main).visibility)
    }

    @Test
    fun openTheItemBehindATodo() {
        // A task assigned to the owner; its to-do's refid is this task's id.
        val task = TestKit.task("安装脚手架", owner.userid)
        val main = panel()
        waitUntil("to-do") { pager(main).adapter!!.count == 1 }
        // Robolectric records the started intent instead of launching it, so the panel's own
        // follow-up after the tap can still be watched.
        tapOnCard(main, R.id.to_detail)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(TaskDetailActivity::class.java.name, opened.component!!.className)
        // The to-do is finished on the server and leaves the panel; it now counts as done today.
        waitUntil("finished") { pager(main).adapter!!.count == 0 }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_data_view).visibility)
        // Checked on the server too: no open to-do refers to this task any more.
        assertTrue(todos().none { it.refid == task.taskid })
        waitUntil("done count") { main.findViewById<TextView>(R.id.done_tab_count).text.toString() == "1" }
    }

    /**
     * Files a request for three workers as the named member and returns its oddemployid. id is a
     * var because it is set inside the lambda.
     */
    private fun labourRequest(worker: String): Int {
        var id = 0
        asWorker(worker) {
            val params = HashMap<String, Any>()
            params["projectid"] = owner.projectid
            params["content"] = "$worker 申请零星用工"
            params["workercount"] = 3
            id = (call<Any> { api.addLingxingYonggong(params, it) } as LingxingYonggong).oddemployid
        }
        return id
    }

    /**
     * Reads the request's detail from the server on every call, so each check sees the state after
     * the last tap.
     */
    private fun labour(id: Int): LingxingYonggong = call<Any> { api.getLingxingYonggongDetail(owner.projectid, id, it) } as LingxingYonggong

    @Test
    fun approveALabourRequest() {
        // Two requests from two different members give the owner two review to-dos.
        val first = labourRequest("工人甲")
        val second = labourRequest("工人乙")
        val main = panel()
        waitUntil("to-dos") { pager(main).adapter!!.count == 2 }
        val shown = (card(main).findViewById<TextView>(R.id.title)).text.toString()
        assertEquals("零星用工待审核", shown)

        // Pass the first card.
        val firstCard = todos().first()
        assertEquals("操作成功", toastAfter("pass") { tapOnCard(main, R.id.btn_pass) })
        waitUntil("next card") { pager(main).adapter!!.count == 1 }
        // My approval is logged on the request.
        assertEquals(1, labour(firstCard.refid).audituserlist!!.size)
        // A pass leaves no reject text; a null rejectinfo counts as empty.
        assertEquals("", labour(firstCard.refid).rejectinfo ?: "")

        // Reject the second one: a reason is required.
        ShadowDialog.reset()
        tapOnCard(main, R.id.btn_reject)
        val dialog = ShadowDialog.getLatestDialog()
        // An empty reason is refused with a toast, and the same dialog stays open for the second
        // try.
        tap(dialog.findViewById<View>(R.id.bohui_ok))
        assertEquals("请输入驳回原因", toast())
        dialog.findViewById<EditText>(R.id.edit_bohui).setText("人数太多")
        assertEquals("操作成功", toastAfter("reject") { tap(dialog.findViewById<View>(R.id.bohui_ok)) })
        waitUntil("empty panel") { pager(main).adapter!!.count == 0 }
        // The rejected request is whichever one was not passed: if firstCard.refid equals first,
        // second is read, and the other way round.
        val rejected = labour(if (firstCard.refid == first) second else first)
        assertEquals(1, rejected.audituserlist!!.size)
        assertEquals("人数太多", rejected.rejectinfo)
    }

    @Test
    fun passOrRejectATaskCheck() {
        // A worker asks to postpone two tasks the owner gave out.
        val worker = TestKit.member("工人戊")
        // The owner gives both tasks to the member, who then applies, signed in, to postpone each.
        val tasks = listOf(TestKit.task("回填土方", worker.userid), TestKit.task("浇筑垫层", worker.userid))
        TestKit.signIn(worker.phone)
        // Each application asks for the end date 2030-03-01; the other arguments are passed as
        // they stand.
        for (task in tasks) call<Any> { api.applyDelay(0, task.taskid, 2, "2030-03-01", it) }
        TestKit.signIn(owner.phonenum!!)

        val main = panel()
        waitUntil("to-dos") { pager(main).adapter!!.count == 2 }
        assertEquals("任务延期申请待审核", card(main).findViewById<TextView>(R.id.title).text.toString())
        val first = todos().first()
        assertEquals("操作成功", toastAfter("pass") { tapOnCard(main, R.id.btn_pass) })
        waitUntil("next card") { pager(main).adapter!!.count == 1 }
        // Unlike labour and procurement reviews, rejecting a postponement opens no reason dialog.
        assertEquals("操作成功", toastAfter("reject") { tapOnCard(main, R.id.btn_reject) })
        waitUntil("empty") { pager(main).adapter!!.count == 0 }

        // The owner's messages fetched through getMessageList. A postponement to-do's refid
        // matches a message's msgid, and that message's own refid is the task.
        val notices = list<Any> { api.getMessageList(4, owner.projectid, 1, it) }.map { it as com.nortetec.redhat.data.Message }
        // The passed application's message has ischeck 1 and the rejected one -1.
        assertEquals(1, notices.first { it.msgid == first.refid }.ischeck)
        assertEquals(-1, notices.first { it.msgid != first.refid }.ischeck)
        // Only the agreed postponement moved its task's end date.
        val agreed = notices.first { it.msgid == first.refid }.refid
        assertEquals("2030-03-01", TestKit.taskInfo(agreed).enddate!!.take(10))
        // take(10) compares the date part only; the refused task keeps its end date 2030-01-31.
        assertEquals("2030-01-31", TestKit.taskInfo(tasks.map { it.taskid }.first { it != agreed }).enddate!!.take(10))
        assertTrue(todos().isEmpty())
    }

    @Test
    fun acceptOrRejectAFinishedTask() {
        // Tasks the owner gave a worker, which the worker has finished (state 2).
        val worker = TestKit.member("工人丙")
        // Both tasks go to the member, who moves each to state 2 before the owner opens the panel.
        val done = TestKit.task("砌筑隔墙", worker.userid).taskid
        val rejected = TestKit.task("抹灰", worker.userid).taskid
        TestKit.signIn(worker.phone)
        for (id in listOf(done, rejected)) call<Any> { api.updateTaskState(id, owner.projectid, 2, it) }
        TestKit.signIn(owner.phonenum!!)
        val main = panel()
        waitUntil("to-dos") { pager(main).adapter!!.count == 2 }
        assertEquals("待验收任务", card(main).findViewById<TextView>(R.id.title).text.toString())
        val first = todos().first().refid

        ShadowDialog.reset()
        // Pass here opens a confirmation dialog; the request is sent only once confirm is tapped
        // in it.
        tapOnCard(main, R.id.btn_pass)
        assertEquals("操作成功", toastAfter("accept") { TestKit.tapInDialog(R.id.confirm) })
        waitUntil("next card") { pager(main).adapter!!.count == 1 }
        // An accepted task moves to state 3.
        assertEquals(3, TestKit.taskInfo(first).state)

        ShadowDialog.reset()
        tapOnCard(main, R.id.btn_reject)
        assertEquals("操作成功", toastAfter("reject") { TestKit.tapInDialog(R.id.confirm) })
        waitUntil("empty") { pager(main).adapter!!.count == 0 }
        // The task not accepted goes back to state 1.
        assertEquals(1, TestKit.taskInfo(if (first == done) rejected else done).state)
    }

    /**
     * Creates a request in state 0 as whoever is signed in. addZhaocai answers with the new id as
     * a String, and toInt throws if that isn't a number.
     */
    private fun procurementRequest(title: String): Int {
        val params = HashMap<String, Any>()
        params["projectid"] = owner.projectid
        params["title"] = title
        params["state"] = 0
        return (call<Any> { api.addZhaocai(params, it) } as String).toInt()
    }

    /**
     * Read fresh from the server on every call.
     */
    private fun procurement(id: Int): Zhaocai = call<Any> { api.getZhaocaiDetail(id, it) } as Zhaocai

    @Test
    fun approveOrRejectAProcurementRequest() {
        // A worker asks for two purchases; the owner is the project's reviewer.
        val worker = TestKit.member("采购员")
        TestKit.signIn(worker.phone)
        // Both requests are made by the member, so the owner reviews them.
        val requests = listOf(procurementRequest("采购钢筋 20 吨"), procurementRequest("采购水泥 50 吨"))
        TestKit.signIn(owner.phonenum!!)

        val main = panel()
        waitUntil("to-dos") { pager(main).adapter!!.count == 2 }
        assertEquals("招采待审核", card(main).findViewById<TextView>(R.id.title).text.toString())
        val first = todos().first().refid

        // Pass with feedback.
        ShadowDialog.reset()
        tapOnCard(main, R.id.btn_pass)
        val pass = ShadowDialog.getLatestDialog()
        // Pass opens a feedback dialog that reuses the reject dialog's edit_bohui field and
        // bohui_ok button, so both go through the same ids.
        assertEquals("通过反馈", pass.findViewById<TextView>(R.id.title).text.toString())
        pass.findViewById<EditText>(R.id.edit_bohui).setText("同意，按预算采购")
        assertEquals("操作成功", toastAfter("pass") { tap(pass.findViewById<View>(R.id.bohui_ok)) })
        waitUntil("next card") { pager(main).adapter!!.count == 1 }
        // The owner's entry in auditlist records the pass as state 1 together with the typed
        // remark.
        val passed = procurement(first).auditlist!!.first { it.userid == owner.userid }
        assertEquals(1, passed.state)
        assertEquals("同意，按预算采购", passed.auditremark)

        // Reject: a reason is required.
        ShadowDialog.reset()
        tapOnCard(main, R.id.btn_reject)
        val reject = ShadowDialog.getLatestDialog()
        tap(reject.findViewById<View>(R.id.bohui_ok))
        assertEquals("请输入驳回原因", toast())
        reject.findViewById<EditText>(R.id.edit_bohui).setText("价格过高")
        assertEquals("操作成功", toastAfter("reject") { tap(reject.findViewById<View>(R.id.bohui_ok)) })
        waitUntil("empty") { pager(main).adapter!!.count == 0 }
        // The request not passed; a rejection sets the request's own state to -2 and keeps the
        // reason on the owner's audit entry.
        val rejected = procurement(requests.first { it != first })
        assertEquals(-2, rejected.state)
        assertEquals("价格过高", rejected.auditlist!!.first { it.userid == owner.userid }.auditremark)
    }

    /** A contract settlement whose first step (contract execution) is the owner's: a 701 to-do. */
    private fun settlement(title: String) {
        // Only projectid and title are sent, and the answer is not read.
        val params = HashMap<String, Any>()
        params["projectid"] = owner.projectid
        params["title"] = title
        call<Any> { api.addHetongJiesuan(params, it) }
    }

    @Test
    fun skipATodoForNow() {
        settlement("土方分包结算")
        settlement("钢筋分包结算")
        val main = panel()
        waitUntil("to-dos") { pager(main).adapter!!.count == 2 }
        assertEquals("合同结算待处理", card(main).findViewById<TextView>(R.id.title).text.toString())
        val skipped = todos().first()
        // For a settlement to-do, btn_reject skips the card rather than refusing it. The pager
        // drops to one card, but the server still holds both to-dos.
        tapOnCard(main, R.id.btn_reject)
        waitUntil("next card") { pager(main).adapter!!.count == 1 }
        assertEquals("1", main.findViewById<TextView>(R.id.todo_count).text.toString())
        // Still open on the server, now paused and put last.
        val open = todos()
        assertEquals(2, open.size)
        // The skipped to-do comes back from the server last, with ispause 1.
        assertEquals(skipped.todolistid, open.last().todolistid)
        assertEquals(1, open.last().ispause)
    }

    @Test
    fun jumpFromATodoToRelatedWork() {
        settlement("模板分包结算")
        val main = panel()
        waitUntil("to-do") { pager(main).adapter!!.count == 1 }
        // Pass on a settlement to-do opens EditHetongJiesuanActivity instead of sending a request.
        tapOnCard(main, R.id.btn_pass)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(EditHetongJiesuanActivity::class.java.name, opened.component!!.className)
        val todo = todos().first()
        // getIntExtra falls back to 0, so a missing to-do id or project id fails these checks.
        assertEquals(todo.todolistid, opened.getIntExtra("todoId", 0))
        assertEquals(owner.projectid, opened.getIntExtra("pid", 0))
        // The step's screen finishes the to-do, so the panel keeps it until then.
        assertEquals(1, pager(main).adapter!!.count)
    }

    @Test
    fun trialCheckKeepsThePanelClosed() {
        // No behindTrialCheck here: the menu taps go through the real check, which the class note
        // says ends every trial.
        TestKit.task("检查模板", owner.userid)
        val main = start(MainActivity::class.java)
        AccountShellKit.userReloaded()
        ShadowDialog.reset()
        // The check keeps the panel GONE and shows its dialog; the voice menu below behaves the
        // same way.
        tap(main, R.id.todo_menu)
        assertEquals(View.GONE, main.findViewById<View>(R.id.todo_view).visibility)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.reset()
        tap(main, R.id.voice_menu)
        assertEquals(View.GONE, main.findViewById<View>(R.id.voice_view).visibility)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
