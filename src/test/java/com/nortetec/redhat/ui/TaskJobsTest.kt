/*
 * Robolectric tests of the task screens, each one a user job driven through the UI against the
 * test server, with OwnerTest supplying the signed-in project owner (owner.userid,
 * owner.projectid, owner.phonenum). Tests seed tasks and members through TestKit and direct api
 * calls, open a screen by hosting MyTaskFragment or starting an activity, tap through it, then
 * check both what the screen shows and what the server kept, read back with TestKit.taskInfo and
 * TestKit.list. Steps that depend on server answers are wrapped in waitUntil. Switching user with
 * TestKit.signIn is followed by reopening the detail screen, and TestKit.closeAll runs after each
 * test.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskComment
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.find
import com.nortetec.redhat.ui.TestKit.next
import com.nortetec.redhat.ui.TestKit.shows
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.fragment.MyTaskFragment
import com.nortetec.redhat.ui.fragment.MyTaskStateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The task screens as the user drives them, one test a job, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class TaskJobsTest : OwnerTest("任务测试项目") {
    /**
     * Runs after every test, including failed ones, so screens started in one test are closed
     * before the next begins.
     */
    @After
    fun closeScreens() = TestKit.closeAll()

    /** The my-task page (MainActivity's default tab, behind its trial check), hosted directly. */
    private fun myTaskPage(): Pair<androidx.fragment.app.FragmentActivity, MyTaskFragment> {
        // The host activity is returned alongside the fragment because screens the page starts are
        // read from it with next(main, …).
        val page = MyTaskFragment.newInstance()
        return Pair(TestKit.host(page), page)
    }

    /** The rows one tab of the my-task pager shows (type 0 my tasks, 1 created by me). */
    private fun tab(my: MyTaskFragment, type: Int, state: Int): View =
        my.childFragmentManager.fragments.filterIsInstance<MyTaskStateFragment>()
            .first { it.requireArguments().getInt("type") == type && it.requireArguments().getInt("state") == state }.requireView()

    private fun detail(id: Int): TaskDetailActivity {
        val detail = start(TaskDetailActivity::class.java, Intent().putExtra("id", id))
        // Either a "#" on screen or a filled title counts as loaded, and the caller only reads the
        // screen after that.
        waitUntil("task detail") { shows(detail.window.decorView, "#") || detail.findViewById<android.widget.TextView>(R.id.title).text.isNotEmpty() }
        return detail
    }

    /**
     * Reads the task's records from the server, turning a null content into "" so the result can
     * be compared as plain strings.
     */
    private fun comments(id: Int): List<String> =
        TestKit.list<TaskComment> { api.getTaskComment(id, it) }.map { it.content ?: "" }

    @Test
    fun myTasksByStateWithBadges() {
        val first = TestKit.task("浇筑基础", owner.userid)
        val second = TestKit.task("绑扎钢筋", owner.userid)
        // Only the second task is moved to state 1; the 待办 page must still list both, while 进行中
        // lists only 绑扎钢筋.
        call<Task> { api.updateTaskState(second.taskid, second.projectid, 1, it) }

        val (main, my) = myTaskPage()
        val todo = tab(my, 0, 0).findViewById<RecyclerView>(R.id.swipe_target)
        waitUntil("待办 tab") { TestKit.rowShowing(todo, "浇筑基础") != null && TestKit.rowShowing(todo, "绑扎钢筋") != null }
        waitUntil("进行中 tab") { shows(tab(my, 0, 1), "绑扎钢筋") }
        assertFalse(shows(tab(my, 0, 1), "浇筑基础"))

        // Rows show "#<taskid> <title>"; tapping it must open TaskDetailActivity with that task's
        // id as the "id" extra.
        tap(TestKit.clickable(find(TestKit.rowShowing(todo, "浇筑基础")!!, "#${first.taskid} 浇筑基础")))
        val opened = next(main, TaskDetailActivity::class.java)
        assertEquals(first.taskid, opened.intent.getIntExtra("id", 0))
    }

    @Test
    fun tasksICreated() {
        val li = TestKit.member("李四")
        // The owner creates the task but 李四 is responsible for it, so it belongs under type 1
        // (created by me) and not type 0.
        TestKit.task("砌筑围墙", li.userid)
        val (main, my) = myTaskPage()
        tap(my.requireView().findViewById(R.id.my_create_task))
        assertEquals(View.VISIBLE, my.requireView().findViewById<View>(R.id.create_task_view).visibility)
        waitUntil("我创建的") { shows(tab(my, 1, 0), "砌筑围墙") }
        assertFalse("not mine to do", shows(tab(my, 0, 0), "砌筑围墙"))
    }

    @Test
    fun currentTasksThisWeekAndMonth() {
        val today = LocalDate.now()
        // Yesterday to tomorrow always covers today, so this task falls in this week, while the
        // 2099 task falls in no current range.
        TestKit.task("本周巡检", owner.userid, today.minusDays(1).toString(), today.plusDays(1).toString())
        TestKit.task("明年计划", owner.userid, "2099-01-01", "2099-02-01")
        val (main, my) = myTaskPage()
        tap(my.requireView().findViewById(R.id.current_task))
        val current = next(main, CurrentTaskActivity::class.java)
        val root = current.window.decorView
        waitUntil("this week") { shows(root, "本周巡检") }
        assertFalse(shows(root, "明年计划"))
        // The project's week starts on Monday and its month on the 1st; the screen shows each range as MM.dd-MM.dd.
        val day = java.time.format.DateTimeFormatter.ofPattern("MM.dd")
        // with(MONDAY) moves to the Monday of today's week: if today were 2024-01-03, Monday is
        // 2024-01-01 and the expected text is 01.01-01.07, with the month range 01.01-01.31.
        val monday = today.with(java.time.DayOfWeek.MONDAY)
        waitUntil("week range") {
            current.findViewById<android.widget.TextView>(R.id.ben_zhou_date).text.toString() == "${monday.format(day)}-${monday.plusDays(6).format(day)}"
        }
        assertEquals("${today.withDayOfMonth(1).format(day)}-${today.withDayOfMonth(today.lengthOfMonth()).format(day)}",
            current.findViewById<android.widget.TextView>(R.id.ben_yue_date).text.toString())
        // The task spans today, so it also belongs to this month and stays listed after switching
        // to the month view.
        tap(current, R.id.ben_yue_container)
        waitUntil("this month") { shows(root, "本周巡检") }
    }

    @Test
    fun searchTasks() {
        TestKit.task("浇筑基础", owner.userid)
        TestKit.task("绑扎钢筋", owner.userid)
        TestKit.task("钢筋验收", owner.userid)
        val (main, my) = myTaskPage()
        tap(my.requireView().findViewById(R.id.task_search))
        val search = next(main, SearchTaskActivity::class.java)
        tap(search, R.id.search)
        // Searching with an empty keyword lists nothing.
        assertFalse("no keyword, no rows", shows(search.window.decorView, "浇筑基础"))
        // 钢筋 appears in two of the three titles, so exactly those two must show and 浇筑基础 must not.
        search.findViewById<EditText>(R.id.edit_keyword).setText("钢筋")
        tap(search, R.id.search)
        waitUntil("results") { shows(search.window.decorView, "绑扎钢筋") && shows(search.window.decorView, "钢筋验收") }
        assertFalse(shows(search.window.decorView, "浇筑基础"))
    }

    @Test
    fun createTask() {
        TestKit.member("李四")
        TestKit.member("王五")
        val (main, my) = myTaskPage()
        tap(my.requireView().findViewById(R.id.add_task))
        // The add button first opens a choice dialog; to_add_task is the choice that leads to
        // AddTaskActivity.
        TestKit.tapInDialog(R.id.to_add_task)
        val add = next(main, AddTaskActivity::class.java)

        // Saving checks in this order: a name, then a start no later than the end, then a
        // responsible person, each reported by its own toast.
        tap(add, R.id.save)
        assertEquals("请输入任务名称", toast())
        add.findViewById<EditText>(R.id.edit_name).setText("搭设脚手架")
        tap(add, R.id.plan_time_modify)
        tap(add, R.id.plan_start_view)
        TestKit.pickDate(2030, 3, 10)
        tap(add, R.id.plan_end_view)
        // An end of 2030-03-01 before the start of 2030-03-10 is refused when the plan is
        // confirmed, not when saving.
        TestKit.pickDate(2030, 3, 1)
        tap(add, R.id.plan_ok)
        assertEquals("开始时间不能晚于结束时间", toast())
        tap(add, R.id.plan_end_view)
        TestKit.pickDate(2030, 3, 20)
        tap(add, R.id.plan_ok)
        tap(add, R.id.save)
        assertEquals("请选择责任人", toast())

        // manager_panel sets the responsible person (李四) and user_panel the assistants (王五), each
        // chosen on its own SelectUserActivity.
        tap(add, R.id.manager_panel)
        TestKit.pickUsers(next(add, SelectUserActivity::class.java), "李四")
        tap(add, R.id.user_panel)
        TestKit.pickUsers(next(add, SelectUserActivity::class.java), "王五")
        tap(add, R.id.save)
        waitUntil("created") { toast() == "创建成功" }
        assertTrue(add.isFinishing)

        // The new task is found by title in the owner's created list, then fetched in full;
        // startsWith compares only the date part of the stored dates.
        val made = TestKit.list<Task> { api.getMyCreateTask(owner.projectid, 1, 0, it) }.first { it.title == "搭设脚手架" }
        val saved = TestKit.taskInfo(made.taskid)
        assertEquals("李四", saved.respuser?.nickname)
        assertEquals(listOf("王五"), saved.assilist?.map { it.nickname })
        assertTrue(saved.startdate!!.startsWith("2030-03-10"))
        assertTrue(saved.enddate!!.startsWith("2030-03-20"))
    }

    @Test
    fun viewTaskAndAddRecord() {
        val task = TestKit.task("浇筑基础", owner.userid, extra = mapOf("desc" to "C30 混凝土"))
        val detail = detail(task.taskid)
        assertEquals("浇筑基础", detail.findViewById<android.widget.TextView>(R.id.title).text.toString())

        tap(detail, R.id.add_task_comment)
        // Sending before typing anything is refused with a toast, and nothing is stored.
        tap(detail, R.id.send_comment)
        assertEquals("请输入记录内容", toast())
        detail.findViewById<EditText>(R.id.edit_comment).setText("基础开挖完成")
        tap(detail, R.id.send_comment)
        waitUntil("record added") { toast() == "添加成功" }
        waitUntil("record shown") { shows(detail.findViewById(R.id.comment_list), "基础开挖完成") }
        assertEquals(listOf("基础开挖完成"), comments(task.taskid))
    }

    @Test
    fun startFinishRejectAccept() {
        val zhang = TestKit.member("张三")
        val task = TestKit.task("安装模板", owner.userid, extra = mapOf("addassilist" to listOf(zhang.userid)))
        // Waiting for the button's label first makes sure it offers the expected action for the
        // current user and state before it is tapped; the action then needs the dialog's confirm.
        fun press(detail: TaskDetailActivity, button: Int, label: String) {
            waitUntil(label) { detail.findViewById<android.widget.TextView>(button).text.toString() == label }
            tap(detail, button)
            TestKit.tapInDialog(R.id.confirm)
        }

        // States run 0 → 1 (开始) → 2 (完成) as the assistant, then back to 1 when the owner rejects,
        // and to 3 when the owner accepts a second finish.
        TestKit.signIn(zhang.phone)
        var detail = detail(task.taskid)
        press(detail, R.id.btn_1, "开始")
        waitUntil("started") { TestKit.taskInfo(task.taskid).state == 1 }
        press(detail, R.id.btn_1, "完成")
        waitUntil("waits for acceptance") { TestKit.taskInfo(task.taskid).state == 2 }

        TestKit.signIn(owner.phonenum!!)
        // The detail screen is reopened after each sign-in so its buttons are built for the user
        // now signed in.
        detail = detail(task.taskid)
        press(detail, R.id.btn_2, "不通过")
        waitUntil("rejected") { TestKit.taskInfo(task.taskid).state == 1 }

        TestKit.signIn(zhang.phone)
        press(detail(task.taskid), R.id.btn_1, "完成")
        waitUntil("finished again") { TestKit.taskInfo(task.taskid).state == 2 }
        TestKit.signIn(owner.phonenum!!)
        press(detail(task.taskid), R.id.btn_1, "验收")
        waitUntil("accepted") { TestKit.taskInfo(task.taskid).state == 3 }
        waitUntil("操作成功") { toast() == "操作成功" }
    }

    @Test
    fun rectificationFeedback() {
        val task = TestKit.task("外墙涂料", owner.userid)
        // The task is put in state 3 through the api, which is the state in which btn_1 offers 整改.
        call<Task> { api.updateTaskState(task.taskid, task.projectid, 3, it) }
        start(MainActivity::class.java)
        val detail = detail(task.taskid)
        waitUntil("整改 offered") { detail.findViewById<android.widget.TextView>(R.id.btn_1).text.toString() == "整改" }
        tap(detail, R.id.btn_1)
        // Confirming with no reason is refused; a reason sends the task back to state 1 and is
        // kept among the task's records.
        TestKit.tapInDialog(R.id.ok)
        assertEquals("请输入整改原因或内容", toast())
        TestKit.dialog().findViewById<EditText>(R.id.edit_content).setText("墙面有色差，需重刷")
        TestKit.tapInDialog(R.id.ok)
        waitUntil("back in progress") { TestKit.taskInfo(task.taskid).state == 1 }
        waitUntil("remark kept as a record") { comments(task.taskid).any { it.contains("墙面有色差") } }
    }

    @Test
    fun changeLevelAndState() {
        val task = TestKit.task("吊装钢梁", owner.userid)
        val detail = detail(task.taskid)
        tap(detail, R.id.level_panel)
        tap(detail, R.id.level_4)
        waitUntil("level shown") { detail.findViewById<android.widget.TextView>(R.id.level_text).text.toString() == "重要且紧急" }
        // The fourth option (重要且紧急) is stored as level 3, and state_6 (暂停) is stored as state -2.
        assertEquals(3, TestKit.taskInfo(task.taskid).level)
        tap(detail, R.id.state_panel)
        tap(detail, R.id.state_6)
        waitUntil("state shown") { detail.findViewById<android.widget.TextView>(R.id.state_text).text.toString() == "暂停" }
        assertEquals(-2, TestKit.taskInfo(task.taskid).state)
    }

    @Test
    fun splitManuallyAndByAi() {
        val li = TestKit.member("李四")
        val parent = TestKit.task("主体结构", owner.userid)
        // A sub-task (parentid set) whose description has three lines; btn_1 offers 拆解 for it.
        val child = TestKit.task("二层结构", owner.userid, extra = mapOf("parentid" to parent.taskid, "desc" to "支模\n绑筋\n浇筑"))
        var detail = detail(child.taskid)
        waitUntil("拆解 offered") { detail.findViewById<android.widget.TextView>(R.id.btn_1).text.toString() == "拆解" }
        tap(detail, R.id.btn_1)
        TestKit.tapInDialog(R.id.manual)
        TestKit.tapInDialog(R.id.confirm)
        val split = next(detail, SplitTaskActivity::class.java)
        val rows = split.findViewById<android.view.ViewGroup>(R.id.list_view)
        // The manual split starts with two empty rows, whatever the description says.
        assertEquals(2, rows.childCount)
        tap(split, R.id.save)
        assertEquals("请输入任务名称", toast())
        // A save stopped for want of a manager leaves the row's dates reopenable.
        rows.getChildAt(0).findViewById<EditText>(R.id.edit_name).setText("二层支模")
        tap(split, R.id.save)
        assertEquals("请选择责任人", toast())
        tap(rows.getChildAt(0).findViewById<View>(R.id.edit_date))
        tap(split, R.id.plan_ok)
        // Confirming the reopened date dialog without changes fills the row with 2030.01.01 -
        // 2030.01.31.
        assertEquals("2030.01.01 - 2030.01.31", rows.getChildAt(0).findViewById<android.widget.TextView>(R.id.plan_date).text.toString())
        // Both rows get a name and 李四 as responsible person, so the save can pass every check.
        listOf("二层支模", "二层浇筑").forEachIndexed { i, name ->
            val row = rows.getChildAt(i)
            row.findViewById<EditText>(R.id.edit_name).setText(name)
            tap(row.findViewById<View>(R.id.edit_manager))
            TestKit.pickUsers(next(split, SelectUserActivity::class.java), "李四")
        }
        tap(split, R.id.save)
        waitUntil("split saved") { toast() == "拆解成功" }
        val children = TestKit.list<Task> { api.getTaskChildList(child.projectid, child.taskid, it) }
        assertEquals(setOf("二层支模", "二层浇筑"), children.map { it.title }.toSet())
        // The server must hold exactly the two new children, both with 李四 as responsible person.
        assertTrue(children.all { it.respuserid == li.userid })

        // The AI split proposes one sub-task per line of the description.
        val other = TestKit.task("三层结构", owner.userid, extra = mapOf("parentid" to parent.taskid, "desc" to "支模\n绑筋\n浇筑"))
        detail = detail(other.taskid)
        waitUntil("拆解 offered") { detail.findViewById<android.widget.TextView>(R.id.btn_1).text.toString() == "拆解" }
        tap(detail, R.id.btn_1)
        TestKit.tapInDialog(R.id.ai)
        TestKit.tapInDialog(R.id.confirm)
        // The AI proposal is fetched before SplitTaskActivity starts, so the test waits with peek,
        // which leaves the activity for next to take.
        waitUntil("AI split opened") { org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null }
        val proposal = next(detail, SplitTaskActivity::class.java)
        val proposed = proposal.findViewById<android.view.ViewGroup>(R.id.list_view)
        // Three rows, one for each of the description's three lines, each given the same default
        // plan dates as the manual rows.
        assertEquals(3, proposed.childCount)
        assertEquals("2030.01.01 - 2030.01.31", proposed.getChildAt(0).findViewById<android.widget.TextView>(R.id.plan_date).text.toString())
    }

    @Test
    fun editTask() {
        TestKit.member("李四")
        val pre = TestKit.task("测量放线", owner.userid)
        val task = TestKit.task("基坑开挖", owner.userid)
        val detail = detail(task.taskid)
        tap(detail, R.id.task_more)
        tap(detail, R.id.task_modify)
        val modify = next(detail, ModifyTaskActivity::class.java)
        waitUntil("form filled") { modify.findViewById<EditText>(R.id.edit_name).text.toString() == "基坑开挖" }

        // An empty name is refused on save, before anything is sent.
        modify.findViewById<EditText>(R.id.edit_name).setText("")
        tap(modify, R.id.save)
        assertEquals("请输入任务名称", toast())

        tap(modify, R.id.manager_panel)
        TestKit.pickUsers(next(modify, SelectUserActivity::class.java), "李四")
        // Choosing a new manager is saved at once: the server shows 李四 before the form's save is
        // tapped.
        waitUntil("manager changed") { TestKit.taskInfo(task.taskid).respuser?.nickname == "李四" }

        tap(modify, R.id.add_pre_task)
        waitUntil("candidates") { shows(modify.findViewById(R.id.relate_task_recycler_view), "测量放线") }
        tap(TestKit.clickable(find(modify.findViewById(R.id.relate_task_recycler_view), "#${pre.taskid} 测量放线")))
        // Linking a predecessor is also saved immediately, reported by 添加成功.
        waitUntil("linked") { toast() == "添加成功" }

        modify.findViewById<EditText>(R.id.edit_name).setText("基坑开挖及支护")
        modify.findViewById<EditText>(R.id.plan_people_count).setText("6")
        tap(modify, R.id.save)
        waitUntil("saved") { toast() == "保存成功" }
        val saved = TestKit.taskInfo(task.taskid)
        assertEquals("基坑开挖及支护", saved.title)
        assertEquals(6, saved.planworkercount)
        // pretasks holds the linked ids as text, here the single id of 测量放线.
        assertEquals("${pre.taskid}", saved.pretasks)
    }

    @Test
    fun editRecurringTask() {
        // linetype 7 makes the edit menu open ModifyZhouqiTaskActivity instead of
        // ModifyTaskActivity.
        val task = TestKit.task("每周安全检查", owner.userid, extra = mapOf("linetype" to 7))
        val detail = detail(task.taskid)
        tap(detail, R.id.task_more)
        tap(detail, R.id.task_modify)
        val modify = next(detail, ModifyZhouqiTaskActivity::class.java)
        waitUntil("form filled") { modify.findViewById<EditText>(R.id.edit_name).text.toString() == "每周安全检查" }
        modify.findViewById<EditText>(R.id.edit_name).setText("每周安全及文明施工检查")
        modify.findViewById<EditText>(R.id.edit_desc).setText("周一上午")
        tap(modify, R.id.save)
        waitUntil("saved") { toast() == "保存成功" }
        val saved = TestKit.taskInfo(task.taskid)
        assertEquals("每周安全及文明施工检查", saved.title)
        assertEquals("周一上午", saved.desc)
    }

    @Test
    fun applyToPostpone() {
        val zhang = TestKit.member("张三")
        val task = TestKit.task("屋面防水", zhang.userid)
        // The postpone request is made by the responsible person, 张三, on a task already in state
        // 1.
        call<Task> { api.updateTaskState(task.taskid, task.projectid, 1, it) }
        TestKit.signIn(zhang.phone)
        val detail = detail(task.taskid)
        tap(detail, R.id.task_more)
        tap(detail, R.id.task_delay)
        val delay = next(detail, TaskDelayActivity::class.java)
        // Submitting checks the reason first and the new date second.
        tap(delay, R.id.submit)
        assertEquals("请输入延期原因", toast())
        delay.findViewById<View>(R.id.reason).findViewById<EditText>(R.id.multiple_edit).setText("连续降雨")
        tap(delay, R.id.submit)
        assertEquals("请选择延期日期", toast())
        tap(delay.findViewById<View>(R.id.date).findViewById<View>(R.id.date_view))
        TestKit.pickDate(2030, 2, 15)
        tap(delay, R.id.submit)
        waitUntil("applied") { toast() == "提交成功" }
        assertTrue(delay.isFinishing)
        TestKit.signIn(owner.phonenum!!)
        // The request reaches the owner as a message of type 4 titled 任务延期申请 whose refid is the
        // task's id.
        val asks = TestKit.list<com.nortetec.redhat.data.Message> { api.getMessageList(4, owner.projectid, 1, it) }
        assertTrue(asks.any { it.refid == task.taskid && it.title == "任务延期申请" })
    }

    @Test
    fun reasonForDelay() {
        // Both plan dates are in the past, so the detail screen shows the overdue panel asking for
        // a reason.
        val task = TestKit.task("管道试压", owner.userid, "2020-01-01", "2020-01-10")
        val detail = detail(task.taskid)
        waitUntil("overdue panel") { detail.findViewById<View>(R.id.overdue_view).visibility == View.VISIBLE }
        tap(detail, R.id.submit_reason)
        assertEquals("原因不能为空", toast())
        detail.findViewById<EditText>(R.id.overdue_text).setText("材料晚到")
        tap(detail, R.id.submit_reason)
        waitUntil("reason sent") { toast() == "提交成功" }
        assertEquals("材料晚到", TestKit.taskInfo(task.taskid).delayreason)
    }

    @Test
    fun deleteTask() {
        val task = TestKit.task("临时围挡", owner.userid)
        val keep = TestKit.task("正式围挡", owner.userid)
        val detail = detail(task.taskid)
        tap(detail, R.id.task_more)
        tap(detail, R.id.task_delete)
        // Deleting closes the detail screen; afterwards only 正式围挡 is left in the owner's created
        // list.
        waitUntil("deleted") { detail.isFinishing }
        val left = TestKit.list<Task> { api.getMyCreateTask(owner.projectid, 1, 0, it) }.map { it.taskid }
        assertEquals(listOf(keep.taskid), left)
    }

    @Test
    fun linkPredecessorAndSuccessor() {
        val before = TestKit.task("钢筋进场", owner.userid)
        val after = TestKit.task("钢筋绑扎验收", owner.userid)
        val task = TestKit.task("钢筋绑扎", owner.userid)
        val detail = detail(task.taskid)
        // The screen's first load of the (still empty) relations clears the list: let it land before linking.
        waitUntil("relations loaded") { detail.findViewById<View>(R.id.relate_view).visibility == View.GONE }
        tap(detail, R.id.add_relate_task)
        // add_relate_task_type_2 links a predecessor (stored in pretasks); add_relate_task_type_1
        // below links a successor (stored in suftasks).
        tap(detail, R.id.add_relate_task_type_2)
        waitUntil("candidates") { shows(detail.findViewById(R.id.relate_task_recycler_view), "钢筋进场") }
        tap(TestKit.clickable(find(detail.findViewById(R.id.relate_task_recycler_view), "#${before.taskid} 钢筋进场")))
        waitUntil("predecessor linked") { TestKit.taskInfo(task.taskid).pretasks == "${before.taskid}" }
        tap(detail, R.id.add_relate_task)
        tap(detail, R.id.add_relate_task_type_1)
        // Requiring task_list to be shown as well makes sure this is the second picker, not the
        // list left over from the first link, which also contains 钢筋绑扎验收.
        waitUntil("candidates") { detail.findViewById<View>(R.id.task_list).isShown && shows(detail.findViewById(R.id.relate_task_recycler_view), "钢筋绑扎验收") }
        tap(TestKit.clickable(find(detail.findViewById(R.id.relate_task_recycler_view), "#${after.taskid} 钢筋绑扎验收")))
        waitUntil("successor linked") { TestKit.taskInfo(task.taskid).suftasks == "${after.taskid}" }
        waitUntil("links shown") { shows(detail.findViewById(R.id.relate_list), "钢筋进场") && shows(detail.findViewById(R.id.relate_list), "钢筋绑扎验收") }
    }

    @Test
    fun handleTaskCheckMessage() {
        val zhang = TestKit.member("张三")
        val task = TestKit.task("二次结构", zhang.userid)
        TestKit.signIn(zhang.phone)
        // The delay request is sent straight through the api by 张三, so only the owner's handling
        // of it goes through the UI.
        call<String> { api.applyTaskDelay(task.taskid, "砌块不足", 3, "2030-05-01", it) }
        TestKit.signIn(owner.phonenum!!)
        val ask = TestKit.list<com.nortetec.redhat.data.Message> { api.getMessageList(4, owner.projectid, 1, it) }
            .first { it.refid == task.taskid && it.title == "任务延期申请" }
        // The check reaches the responsible person as a push of the review kind (审核消息, type 4); tapping it opens the check.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The receiver reads userId, messageId and messageType as string extras, matching what a
        // push click carries.
        com.nortetec.redhat.umeng.PushMessageClickReceiver().onReceive(app, Intent().putExtra("userId", owner.userid.toString())
            .putExtra("messageId", ask.msgid.toString()).putExtra("messageType", "4"))
        val opened = org.robolectric.Shadows.shadowOf(app).nextStartedActivity
        assertEquals(TaskErrorActivity::class.java.name, opened.component?.className)
        // The started intent is replayed into a real TaskErrorActivity so its check buttons can be
        // used.
        val error = start(TaskErrorActivity::class.java, opened)
        waitUntil("check buttons") { error.findViewById<View>(R.id.shen_he_view).visibility == View.VISIBLE }
        tap(error, R.id.shen_he_ok)
        waitUntil("approved") { toast() == "操作成功" }
        // Approving moves the task's end date to the requested 2030-05-01.
        assertTrue(TestKit.taskInfo(task.taskid).enddate!!.startsWith("2030-05-01"))
    }

    @Test
    fun workRecordTimeline() {
        val task = TestKit.task("设备安装", owner.userid)
        // One record is added through the api before the timeline opens, so the screen must show
        // an existing entry as well as a new one.
        call<TaskComment> { api.addTaskComment3(task.taskid, task.projectid, "设备到场", "", ArrayList<com.nortetec.redhat.data.Attachment>(), it) }
        val record = start(TaskRecordActivity::class.java, Intent().putExtra("id", task.taskid).putExtra("pid", task.projectid))
        waitUntil("timeline") { shows(record.window.decorView, "设备到场") }
        record.findViewById<EditText>(R.id.edit_comment).setText("完成一号机组安装")
        tap(record, R.id.send_comment)
        waitUntil("added") { toast() == "添加成功" }
        waitUntil("shown") { shows(record.window.decorView, "完成一号机组安装") }
        // Compared as a set, so the order the server returns the records in does not matter.
        assertEquals(setOf("设备到场", "完成一号机组安装"), comments(task.taskid).toSet())
    }

    @Test
    fun openApprovalOfTask() {
        // A worker's seal application, once the manager passes it, becomes a handling task for the worker.
        val zhang = TestKit.member("张三")
        TestKit.signIn(zhang.phone)
        // The application is filed as 张三; once the owner approves it, 张三 gets a task titled 用章办理.
        val form = hashMapOf<String, Any>("state" to 1, "projectid" to owner.projectid, "workflowconfigid" to 3, "remark" to "",
            "applytype" to "公章", "applyreason" to "施工合同盖章", "filename" to "施工合同", "filecount" to 1)
        call<Any> { api.addApply(form, it) }
        val apply = TestKit.list<com.nortetec.redhat.data.Apply> { api.getApplyListByState(owner.projectid, 100, 3, 1, it) }.first()
        TestKit.signIn(owner.phonenum!!)
        call<String> { api.reviewApply(owner.projectid, apply.workflowid, 1, "同意", it) }

        TestKit.signIn(zhang.phone)
        val task = TestKit.list<Task> { api.getMyTask(owner.projectid, 1, 0, it) }.first { it.title == "用章办理" }
        val detail = detail(task.taskid)
        waitUntil("approval link") { detail.findViewById<View>(R.id.to_apply_detail).visibility == View.VISIBLE }
        tap(detail, R.id.to_apply_detail)
        val opened = next(detail, ApplyDetailActivity::class.java)
        // The task's link opens ApplyDetailActivity with the application's workflowid as the "aid"
        // extra.
        assertEquals(apply.workflowid, opened.intent.getIntExtra("aid", 0))
        waitUntil("the form") { shows(opened.window.decorView, "施工合同盖章") }
    }

    @Test
    fun watermarkPhoto() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Permissions are granted and GPS enabled up front so the camera screen can get a location
        // without asking.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA)
        val locations = app.getSystemService(android.location.LocationManager::class.java)
        org.robolectric.Shadows.shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)

        val (main, my) = myTaskPage()
        tap(my.requireView().findViewById(R.id.add_task))
        TestKit.tapInDialog(R.id.to_camera)
        val camera = next(main, WaterCameraActivity::class.java)
        val fix = android.location.Location(android.location.LocationManager.GPS_PROVIDER)
        fix.latitude = 31.23
        fix.longitude = 121.47
        fix.time = System.currentTimeMillis()
        // A fix is delivered after the screen starts; daka_time is filled only once the screen has
        // what it needs.
        org.robolectric.Shadows.shadowOf(locations).simulateLocation(fix)
        waitUntil("server time") { camera.findViewById<android.widget.TextView>(R.id.daka_time).text.isNotEmpty() }

        tap(camera, R.id.take_photo)
        waitUntil("photo taken") { camera.findViewById<View>(R.id.result_view).visibility == View.VISIBLE }
        // The result panel must carry the same time as the live view it was taken from.
        assertEquals(camera.findViewById<android.widget.TextView>(R.id.daka_time).text, camera.findViewById<android.widget.TextView>(R.id.result_daka_time).text)
        tap(camera, R.id.save_photo)
        assertEquals("图片已保存至相册", toast())
        // Saving reports 图片已保存至相册 and hides the result panel again.
        assertEquals(View.GONE, camera.findViewById<View>(R.id.result_view).visibility)
    }

    @Test
    fun oldMyTaskScreen() {
        TestKit.task("旧版任务一", owner.userid)
        TestKit.task("旧版任务二", owner.userid)
        // MyTaskActivity is started on its own; it lists the owner's tasks, offers search and
        // closes on back.
        val screen = start(MyTaskActivity::class.java)
        waitUntil("list") { shows(screen.window.decorView, "旧版任务一") && shows(screen.window.decorView, "旧版任务二") }
        tap(screen, R.id.task_search)
        next(screen, SearchTaskActivity::class.java)
        tap(screen, R.id.back)
        assertTrue(screen.isFinishing)
    }
}
