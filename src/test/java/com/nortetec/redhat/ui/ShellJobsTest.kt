/*
 * Robolectric tests that drive the app shell from a freshly signed-up account: the home grid, the
 * update panel, the daily notification reminder and push handling. main() starts a new
 * MainActivity and returns only after the fragment tagged "fragment_self" is visible, and most
 * tests read the shell only after that. The update tests write version files into
 * TestServer.dataDir through publish and delete them in finally, so the published version never
 * outlives its test. The push tests feed a JSON body to PushMessageService, replay the shown
 * notification's content intent into PushMessageClickReceiver and read the activity started on the
 * application's shadow.
 */
package com.nortetec.redhat.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.TestServer
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.ui.AccountShellKit.started
import com.nortetec.redhat.ui.AccountShellKit.startedOnApp
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.fragment.HomeFragment
import com.nortetec.redhat.umeng.MfrMessageActivity
import com.nortetec.redhat.umeng.PushMessageClickReceiver
import com.nortetec.redhat.umeng.PushMessageService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The app shell: the 工作台 grid, update check, notification reminder and push. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ShellJobsTest {
    /**
     * A getter rather than a stored value, so every use reads the application Robolectric holds at
     * that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each call starts a separate MainActivity, so calling it again after publish gives a fresh
     * activity that runs its own update check.
     */
    private fun main(): MainActivity {
        val main = start(MainActivity::class.java)
        // The self tab is the one the shell shows without the trial dialog, so its visibility is
        // the sign that MainActivity has finished setting up its tabs.
        waitUntil("self tab") { main.supportFragmentManager.findFragmentByTag("fragment_self")?.isVisible == true }
        return main
    }

    @Test
    fun homeGridOpensTheFeatures() {
        TestKit.signUp("工作台测试项目")
        val main = main()
        // The 工作台 tab is behind the trial check like the other work tabs.
        ShadowDialog.reset()
        tap(main.findViewById<View>(R.id.tab_bar_home))
        // The tap shows a dialog instead of switching tabs, so the grid is reached below by
        // hosting HomeFragment on its own.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val host = TestKit.host(HomeFragment.create())
        val grid = host.findViewById<ViewGroup>(R.id.container)
        // Titles are read in child order, and opens below is matched to them by that same index.
        val titles = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        // A project owner (role above 10) gets the manager grid.
        assertEquals(listOf("数据看板", "项目动态", "文件中心", "岗位日常任务", "每日自检卡", "重点流程管理", "审批申请"), titles)
        // opens[i] is the screen expected from tile i: for example, tile 0 (数据看板) maps to
        // ProjectKanbanTarget and tile 6 (审批申请) to ShenPiActivity, seven entries for seven tiles.
        val opens = listOf(ProjectKanbanTarget, CloudActivity::class.java.name, FileCenterActivity::class.java.name,
            ImportantMatterActivity::class.java.name, DayEventActivity::class.java.name, MoreFunctionActivity::class.java.name,
            ShenPiActivity::class.java.name)
        for (i in 0 until grid.childCount) {
            tap(grid.getChildAt(i))
            // Comparing against a one-item list checks that started(host) reports exactly this
            // tile's screen and nothing else after the tap.
            assertEquals(listOf(opens[i]), started(host))
        }
    }

    /** Publishes a version in the server's data folder as the README says: its entry and its APK under files/. */
    private fun publish(code: String, force: Int, apk: ByteArray): List<java.io.File> {
        // publish("999", 1, bytes) writes files/appversion-999.apk with the given bytes and
        // files/appversion-999.json holding {"message": "修复问题", "force": 1}; both files are
        // returned so the caller can delete them.
        val files = java.io.File(TestServer.dataDir, "files")
        return listOf(java.io.File(files, "appversion-$code.apk").apply { writeBytes(apk) },
            java.io.File(files, "appversion-$code.json").apply { writeText("""{"message": "修复问题", "force": $force}""") })
    }

    /**
     * Waits until the update panel new_version_view is visible, which is how the tests detect that
     * an update was offered.
     */
    private fun offered(main: MainActivity) = waitUntil("update offered") { main.findViewById<View>(R.id.new_version_view).visibility == View.VISIBLE }

    @Test
    fun updateCheck() {
        TestKit.signUp("更新测试项目")
        val main = main()
        // Nothing published: no newer version than the running one.
        WorkflowTestSupport.settle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.new_version_view).visibility)

        // A newer forced version: MainActivity's check offers it and the panel can't be closed.
        val published = publish("999", 1, "apk".toByteArray())
        try {
            // The first activity ran its check before anything was published, so a new one is
            // needed to see version 999.
            val again = main()
            offered(again)
            // The close button's parent is checked, not the button itself: with a forced version
            // the whole container holding it is hidden.
            assertEquals(View.GONE, (again.findViewById<View>(R.id.new_version_close).parent as View).visibility)
            assertEquals("最新版本：9.9.9", again.findViewById<TextView>(R.id.new_version).text.toString())
            assertEquals("当前版本：${AppUtils.getVersionName(again)}", again.findViewById<TextView>(R.id.current_version).text.toString())
            assertEquals("修复问题", again.findViewById<TextView>(R.id.new_version_content).text.toString())

            // Already downloaded: 更新 goes straight to installing it (first asking to allow installs).
            val apk = java.io.File(AppUtils.getDownloadDirPath(again) + "app_999.apk")
            apk.parentFile!!.mkdirs()
            apk.writeText("apk")
            tap(again, R.id.update_app)
            // The install step is launched for a result, with ACTION_MANAGE_UNKNOWN_APP_SOURCES
            // and request code 1000, rather than as a plain startActivity.
            val install = shadowOf(again).nextStartedActivityForResult
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, install.intent.action)
            assertEquals(1000, install.requestCode)
        } finally {
            // Runs even when an assertion fails, so version 999 is never left published for a
            // later test.
            published.forEach { it.delete() }
        }
    }

    @Test
    fun forcedUpdateDownloadsAndInstalls() {
        TestKit.signUp("下载测试项目")
        // The new APK as the server hands it out.
        val bytes = ByteArray(64 * 1024) { it.toByte() }
        val published = publish("998", 1, bytes)
        try {
            // The download library's provider, which Android creates from the manifest at start.
            val main = main()
            offered(main)
            tap(main, R.id.update_app)
            // Tapping 更新 with nothing downloaded swaps the 更新 button for the progress bar.
            assertEquals(View.VISIBLE, main.findViewById<View>(R.id.download_progress).visibility)
            assertEquals(View.GONE, main.findViewById<View>(R.id.update_app).visibility)
            // Once downloaded it goes to installing (first asking to allow installs from this app).
            waitUntil("download") { shadowOf(main).peekNextStartedActivityForResult() != null }
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(main).nextStartedActivityForResult.intent.action)
            // The downloaded app_998.apk must have the full length the server published, 64 * 1024
            // = 65536 bytes.
            assertEquals(bytes.size.toLong(), java.io.File(AppUtils.getDownloadDirPath(main) + "app_998.apk").length())
        } finally {
            published.forEach { it.delete() }
        }
    }

    @Test
    fun notificationReminder() {
        TestKit.signUp("通知提醒项目")
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With notifications turned off on the shadow NotificationManager, MainActivity's start
        // shows the reminder that asks the user to turn them on.
        shadowOf(notifications).setNotificationsEnabled(false)
        PreferencesHelper.getInstance().setNotificationTime("")
        ShadowDialog.reset()
        start(MainActivity::class.java)
        // Several dialogs can be shown at start, so the reminder is picked out by its confirm text
        // 去打开; first throws if no such dialog was shown.
        val reminder = ShadowDialog.getShownDialogs().first { d -> d.findViewById<TextView>(R.id.confirm)?.text == "去打开" }
        assertTrue(reminder.isShowing)
        tap(reminder.findViewById<View>(R.id.confirm))
        assertTrue(!reminder.isShowing)
        // Confirming stores today's date in yyyy.MM.dd form (for example 2030.01.02), which is
        // what stops a second reminder that day.
        assertEquals(AppUtils.formatNow("yyyy.MM.dd"), PreferencesHelper.getInstance().getNotificationTime())

        // Once a day: the next start today does not ask again.
        ShadowDialog.reset()
        start(MainActivity::class.java)
        assertTrue(ShadowDialog.getShownDialogs().none { d -> d.findViewById<TextView>(R.id.confirm)?.text == "去打开" })
        // Switches notifications back on at the end; if an earlier assertion fails, this line is
        // not reached.
        shadowOf(notifications).setNotificationsEnabled(true)
    }

    /**
     * Builds a notification-type message with a text and title body plus the given extra map, and
     * hands its JSON text to PushMessageService as the "body" string extra, then runs startCommand
     * with flags 0 and start id 1.
     */
    private fun push(extra: Map<String, String>) {
        val body = JSONObject()
            .put("display_type", "notification")
            .put("body", JSONObject().put("text", "有新的动态").put("title", "任务狗"))
            .put("extra", JSONObject(extra))
        Robolectric.buildService(PushMessageService::class.java, Intent().putExtra("body", body.toString()))
            .create().startCommand(0, 1)
    }

    /** Taps the newest notification: its content intent is a broadcast to PushMessageClickReceiver. */
    private fun tapNotification() {
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // last() takes the newest notification and throws if none has been posted.
        val shown = shadowOf(notifications).allNotifications.last()
        val click = shadowOf(shown.contentIntent).savedIntent
        assertEquals(PushMessageClickReceiver::class.java.name, click.component!!.className)
        // The test calls onReceive itself with the saved intent and the application context, so
        // whatever the receiver starts shows up on the application's shadow.
        PushMessageClickReceiver().onReceive(app, click)
    }

    @Test
    fun openAPushNotification() {
        val me = TestKit.signUp("推送测试项目")
        startedOnApp()
        // key_type 1 with key_reftype 10 routes to CloudDetailActivity, carrying key_refid 21 as
        // "cid" and the project id as "pid".
        push(mapOf("key_type" to "1", "key_reftype" to "10", "key_refid" to "21", "key_projectid" to "${me.projectid}",
            "key_userid" to "${me.userid}", "key_messageid" to "7"))
        tapNotification()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CloudDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(21, opened.getIntExtra("cid", 0))
        assertEquals(me.projectid, opened.getIntExtra("pid", 0))

        // A task notice opens the notice screen.
        push(mapOf("key_type" to "3", "key_taskid" to "5", "key_taskname" to "浇筑", "key_userid" to "${me.userid}", "key_messageid" to "8"))
        tapNotification()
        val task = shadowOf(app).nextStartedActivity
        assertEquals(TaskErrorActivity::class.java.name, task.component!!.className)
        // The "id" extra is the message id (8), not the task id (5) from key_taskid.
        assertEquals(8, task.getIntExtra("id", 0))

        // A notice meant for another account opens nothing.
        push(mapOf("key_type" to "3", "key_taskid" to "5", "key_userid" to "${me.userid + 1}", "key_messageid" to "9"))
        tapNotification()
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // The vendor channels land on MfrMessageActivity, which routes and closes.
        val body = JSONObject().put("extra", JSONObject(mapOf("key_type" to "1", "key_reftype" to "3", "key_userid" to "${me.userid}", "key_messageid" to "11")))
        // setup() runs the activity through create, start and resume, and by the end it has
        // already called finish.
        val mfr = Robolectric.buildActivity(MfrMessageActivity::class.java, Intent().putExtra("body", body.toString())).setup().get()
        assertTrue(mfr.isFinishing)
        val zhaopin = shadowOf(mfr).nextStartedActivity
        assertEquals(ZhaopinMessageActivity::class.java.name, zhaopin.component!!.className)
        assertEquals(11, zhaopin.getIntExtra("id", 0))
    }

    companion object {
        /** NavMenu's 数据看板 opens the project kanban (openKanban) for a project, not a company. */
        val ProjectKanbanTarget: String = KanbanActivity::class.java.name
    }
}
