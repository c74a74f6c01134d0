package com.nortetec.redhat.ui

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.ui.CDKit.api
import com.nortetec.redhat.ui.CDKit.call
import com.nortetec.redhat.ui.CDKit.next
import com.nortetec.redhat.ui.CDKit.shows
import com.nortetec.redhat.ui.CDKit.start
import com.nortetec.redhat.ui.CDKit.tap
import com.nortetec.redhat.ui.CDKit.toast
import com.nortetec.redhat.ui.CDKit.waitUntil
import com.nortetec.redhat.ui.IEKit.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.time.LocalDate

/** Area I, one test a job: the kanban and statistics screens as the user drives them, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class KanbanJobsTest : OwnerTest("看板测试项目") {
    @After
    fun settle() = IEKit.settle()

    private fun kanban(): KanbanActivity = start(KanbanActivity::class.java, Intent().putExtra("pid", owner.projectid))

    private fun text(root: View, id: Int): String = view<TextView>(root, id).text.toString()

    private fun lateTask(title: String): Task = CDKit.task(title, owner.userid, LocalDate.now().minusDays(10).toString(), LocalDate.now().minusDays(2).toString())

    @Test
    fun projectKanbanShowsLabourAndMachineryBoards() {
        IEKit.yonggong("钢筋搬运")
        IEKit.yonggong("场地清理")
        IEKit.jixie("吊车进场")
        val kanban = kanban()
        val yonggong = kanban.binding.lingxingYonggongStatView.root
        // Both requests are unfinished, drawn under their creator's row.
        waitUntil("labour board") { view<ViewGroup>(yonggong, R.id.yonggong_not_done_list).childCount == 2 &&
            view<ViewGroup>(yonggong, R.id.yonggong_list).childCount == 1 && text(yonggong, R.id.stat_1_count) == "2个" }
        waitUntil("machinery board and members") { text(kanban.binding.lingxingJixieStatLayout.root, R.id.stat_1_count) == "1个" &&
            kanban.binding.currentTaskView.countOne.text.toString() == "1人" }
        assertEquals("数量：2", text(yonggong, R.id.no_finish_count))
        // No deviation and no past report yet: the tiles say so.
        tap(kanban.binding.yujingView.pianCha1)
        assertEquals("当前暂无偏差", toast())
        tap(kanban.binding.jinduGuanliView.jinduWangqi)
        assertEquals("暂无往期数据", toast())
    }

    @Test
    fun companyKanbanOpensAProjectKanban() {
        val company = owner
        val child = CDKit.signUp("二号楼项目")
        call<Any> { (api as ApiManager<Any>).updateProjectInfo(hashMapOf("projectid" to child.projectid, "projectcompanyid" to company.projectid), it) }
        CDKit.signIn(company.phonenum!!)
        val board = start(CompanyKanbanActivity::class.java)
        waitUntil("company projects") { shows(board.window.decorView, "#${child.projectid} 二号楼项目") }
        val row = board.findViewById<ViewGroup>(R.id.project_list_view).getChildAt(0)
        tap(row.findViewById(R.id.to_detail))
        val opened = shadowOf(board).nextStartedActivity
        assertEquals(KanbanActivity::class.java.name, opened.component!!.className)
        assertEquals(child.projectid, opened.getIntExtra("pid", 0))
        assertEquals("二号楼项目", opened.getStringExtra("name"))
    }

    @Test
    fun deviationListShowsLateTasks() {
        lateTask("围挡施工")
        lateTask("临时用电")
        // As KanbanActivity's total progress-deviation tile opens it (Utils.openPianchaKanban(this, 2, true, projectId)).
        val list = start(KanbanPianchaActivity::class.java, Intent().putExtra("type", 2).putExtra("statAll", true).putExtra("pid", owner.projectid))
        waitUntil("late tasks") { shows(list.window.decorView, "总进度偏差任务（2）") }
        assertTrue(shows(list.window.decorView, "围挡施工"))
        tap(CDKit.clickable(CDKit.find(list.window.decorView, CDKit.texts(list.window.decorView).first { it.endsWith("临时用电") })))
        assertEquals(TaskDetailActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    @Test
    fun overdueStatisticsListOwnersAndTheirTasks() {
        val late = listOf(lateTask("模板拆除"), lateTask("外墙保温"))
        val tasks = CDKit.list<Task> { (api as ApiManager<Any>).getKanbanAllPianchaTask(owner.projectid, 2, it as com.nortetec.redhat.network.ListDataCallback<Any>) }
        val stat = Stat().apply { allcount = 2; overduecount = 2 }
        val mine = Stat().apply { respuserid = owner.userid; respname = owner.nickname; allcount = 2; state1 = 2 }
        // The extras Utils.showStatDetail(context, 1, stat, ...) hands KanbanTaskActivity.
        val detail = start(KanbanTaskActivity::class.java, Intent().putExtra("type", 1).putExtra("stat", stat)
            .putParcelableArrayListExtra("data1", arrayListOf(mine))
            .putParcelableArrayListExtra("data11", ArrayList(late.map { CDKit.taskInfo(it.taskid) })).putExtra("pid", owner.projectid))
        assertEquals("100%", detail.findViewById<TextView>(R.id.progress_text).text.toString())
        assertTrue(shows(detail.window.decorView, "#${late[0].taskid} 模板拆除"))
        tap(detail.findViewById<ViewGroup>(R.id.stat_view).getChildAt(0))
        val somebody = next(detail, KanbanSomebodyTaskActivity::class.java)
        assertTrue(shows(somebody.window.decorView, "外墙保温"))
        assertEquals(2, tasks.size)
    }

    @Test
    fun currentUsersCountThoseCheckedInToday() {
        val task = CDKit.task("砌筑", owner.userid, LocalDate.now().toString(), LocalDate.now().plusDays(5).toString())
        IEKit.checkIn(task.taskid)
        val kanban = kanban()
        waitUntil("project info") { kanban.binding.currentTaskView.countOne.text.toString() == "1人" }
        tap(kanban.binding.currentTaskView.userCountView)
        val users = next(kanban, UserCountActivity::class.java)
        waitUntil("users") { shows(users.window.decorView, "当前使用总人数：1人") }
    }

    @Test
    fun keyTasksListTheCriticalPath() {
        val first = CDKit.task("桩基施工", owner.userid, extra = mapOf("level" to 3))
        val second = CDKit.task("承台施工", owner.userid)
        call<Any> { (api as ApiManager<Any>).addRelateTask(second.taskid, owner.projectid, first.taskid, 1, it) }
        val kanban = kanban()
        IEKit.await("key task") { kanban.binding.currentTaskView.task2Name.text.toString() == "#${first.taskid} 桩基施工" }
        tap(kanban.binding.currentTaskView.keyTaskView)
        val keys = next(kanban, KeyTaskActivity::class.java)
        waitUntil("critical tasks") { shows(keys.window.decorView, "桩基施工") && shows(keys.window.decorView, "承台施工") }
    }

    @Test
    fun attendanceExportIsSavedToDocuments() {
        val task = CDKit.task("抹灰", owner.userid, LocalDate.now().toString(), LocalDate.now().plusDays(5).toString())
        IEKit.checkIn(task.taskid)
        CDKit.allowAllFiles()
        // A phone with room on its storage (the downloader checks the free space first).
        ShadowStatFs.registerStats(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), 4096, 4096, 4096)
        // The host creates the downloader's provider at start (the app's manifest declares it); Robolectric does not.
        val kanban = kanban()
        waitUntil("project info") { kanban.binding.currentTaskView.countOne.text.toString() == "1人" }
        tap(kanban.binding.currentTaskView.export2)
        waitUntil("export saved") { toast()?.startsWith("文件已保存到") == true }
        // The month list of the other export, one row per month with check-ins.
        tap(kanban.binding.currentTaskView.export1)
        waitUntil("months") { kanban.binding.exportList.childCount == 1 }
        assertEquals(View.VISIBLE, kanban.binding.kaoqinExportView.visibility)
    }

    @Test
    fun labourMachineryAndClaimListsByStateAndCreator() {
        IEKit.yonggong("砂浆搅拌")
        IEKit.yonggong("垃圾清运")
        IEKit.jixie("泵车浇筑")
        call<Any> { (api as ApiManager<Any>).addQianzheng(hashMapOf("projectid" to owner.projectid, "title" to "地基加深签证", "visatype" to 1), it) }
        val kanban = kanban()
        val yonggong = kanban.binding.lingxingYonggongStatView.root
        waitUntil("labour board") { text(yonggong, R.id.stat_1_count) == "2个" && view<ViewGroup>(yonggong, R.id.yonggong_list).childCount == 1 }
        tap(view(yonggong, R.id.shenhezhong_view))
        val byState = next(kanban, KanbanLingxingYonggongListActivity::class.java)
        waitUntil("under review") { shows(byState.window.decorView, "审核中（2个）") }
        assertTrue(shows(byState.window.decorView, "垃圾清运"))
        tap(view<ViewGroup>(yonggong, R.id.yonggong_list).getChildAt(0))
        val byCreator = next(kanban, KanbanLingxingYonggongListActivity::class.java)
        waitUntil("by creator") { shows(byCreator.window.decorView, "砂浆搅拌") }
        val machines = view<ViewGroup>(kanban.binding.lingxingJixieStatLayout.root, R.id.jixie_list)
        waitUntil("machinery creators") { machines.childCount == 1 }
        tap(machines.getChildAt(0))
        val machineList = next(kanban, KanbanLingxingJixieListActivity::class.java)
        waitUntil("machinery by creator") { shows(machineList.window.decorView, "泵车浇筑") }
        val claims = view<ViewGroup>(kanban.binding.qianzhengStatLayout.root, R.id.qianzheng_list)
        waitUntil("claim creators") { claims.childCount == 1 }
        tap(claims.getChildAt(0))
        val claimList = next(kanban, KanbanQianzhengListActivity::class.java)
        waitUntil("claims by creator") { shows(claimList.window.decorView, "地基加深签证") }
    }

    @Test
    fun statisticsBySubcontractor() {
        IEKit.yonggong("脚手架搭设", companyName = "安建劳务")
        IEKit.yonggong("脚手架拆除", companyName = "安建劳务")
        IEKit.yonggong("基坑降水", companyName = "宏达劳务")
        // As the labour screen's 分包方 tile opens it (Utils.openFenbaofangStatList(context, 0, projectId = pid)).
        val stat = start(FenbaofangStatActivity::class.java, Intent().putExtra("type", 0).putExtra("pid", owner.projectid))
        waitUntil("companies") { shows(stat.window.decorView, "安建劳务") && shows(stat.window.decorView, "宏达劳务") }
        assertTrue(shows(stat.window.decorView, "共2个"))
        tap(CDKit.clickable(CDKit.find(stat.window.decorView, "安建劳务")))
        val list = next(stat, FenbaofangListActivity::class.java)
        waitUntil("company rows") { shows(list.window.decorView, "脚手架拆除") }
    }
}
