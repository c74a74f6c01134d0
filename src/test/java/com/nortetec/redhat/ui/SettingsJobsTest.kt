/*
 * Drives the profile and project-settings screens under Robolectric. Each check reads the saved
 * project or user back through the api, and for the profile also the local DatabaseHelper record.
 * There is no shared owner: each test first calls TestKit.signUp with its own project name, which
 * sets the projectId in PreferencesHelper that project() and me() read. userCenter reaches
 * UserCenterActivity through a hosted HomeFragment, so the tests that use it wait for the home
 * grid first. Saves are checked both by their toast and by the stored values.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NumberAdapter
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.base.ui.WebActivity
import com.nortetec.redhat.data.MemberParam
import com.nortetec.redhat.data.Project
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.ui.AccountShellKit.started
import com.nortetec.redhat.ui.AccountShellKit.toastAfter
import com.nortetec.redhat.ui.AccountShellKit.type
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.next
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Profile and project settings: one test a job, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class SettingsJobsTest {
    /**
     * Reads whichever project the preferences currently point at, so after a switch it returns the
     * new one.
     */
    private fun project(): Project = call<Any> { api.getProjectInfo(PreferencesHelper.getInstance().projectId, it) } as Project

    /**
     * The user is fetched under the current projectId.
     */
    private fun me(): User = call<Any> { api.getUserInfo(PreferencesHelper.getInstance().projectId, it) } as User

    private fun tapRow(list: RecyclerView, position: Int) = tap(TestKit.rowAt(list, position))

    /** The user centre, as the 工作台 page (HomeFragment) opens it. */
    private fun userCenter(): UserCenterActivity {
        // The grid fills container after the fragment starts, so to_user_center is tapped only
        // once container has children.
        val host = TestKit.host(HomeFragment.create())
        waitUntil("home grid") { host.findViewById<android.view.ViewGroup>(R.id.container).childCount > 0 }
        tap(host, R.id.to_user_center)
        return next(host, UserCenterActivity::class.java)
    }

    @Test
    fun editMyProfile() {
        TestKit.signUp("资料测试项目")
        val edit = start(UserInfoActivity::class.java)
        // A name of a single space is refused with 请输入姓名, the same as no name.
        type(edit, R.id.edit_name, " ")
        tap(edit, R.id.save)
        assertEquals("请输入姓名", toast())
        type(edit, R.id.edit_name, "王建国")
        tap(edit, R.id.save)
        // With a name given, save then stops at the missing avatar.
        assertEquals("请选择头像", toast())

        // The picture the user picks in the gallery.
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.png")
        // A real 64×64 PNG is written, so the picked Uri points at an image that can be decoded.
        picked.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        TestKit.allowAllFiles()
        tap(edit, R.id.to_select_avatar)
        // The avatar tap starts a pick for result. Its intent is fed back with the file's Uri as
        // the gallery's answer.
        val pick = shadowOf(edit).nextStartedActivityForResult ?: throw AssertionError("no gallery opened")
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(edit).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // avatar is private and read by reflection. Save is tapped only once the field is
        // non-empty, after the picked image has been compressed.
        val avatar = UserInfoActivity::class.java.getDeclaredField("avatar").apply { isAccessible = true }
        waitUntil("compressed avatar") { !(avatar.get(edit) as String?).isNullOrEmpty() }

        // toastAfter runs the tap and returns the toast it raises.
        assertEquals("保存成功", toastAfter("save") { tap(edit, R.id.save) })
        assertTrue(edit.isFinishing)
        val saved = me()
        assertEquals("王建国", saved.truename)
        // The stored avatar starts with http, so the save kept a URL rather than the local file
        // path.
        assertTrue(saved.avatar!!.startsWith("http"))
        assertEquals("王建国", DatabaseHelper.getInstance().getUser()!!.truename)
    }

    @Test
    fun switchToAnotherProject() {
        // The first sign-up owns 第一项目. The second sign-up creates another owner with 第二项目 and
        // makes it current.
        val me = TestKit.signUp("第一项目")
        val first = me.projectid
        // Another owner's project takes me in as a member.
        TestKit.signUp("第二项目")
        val second = PreferencesHelper.getInstance().projectId
        val param = MemberParam()
        param.nickname = "我"
        param.phonenum = me.phonenum
        // The second owner adds the first user by phone number.
        call<Any> { api.addMember(second, param, it) }
        // The preferences are pointed back at the first project before signIn, so the first user
        // starts in his own project.
        PreferencesHelper.getInstance().projectId = first
        TestKit.signIn(me.phonenum!!)

        val change = start(ChangeProjectActivity::class.java)
        waitUntil("projects") { change.findViewById<TextView>(R.id.title).text.toString() == "当前组织：第一项目" }
        val list = change.findViewById<RecyclerView>(R.id.recycler_view)
        // The list holds one row, the second project; the title names the current one.
        assertEquals(1, list.adapter!!.itemCount)
        tap(change, R.id.ok)
        assertEquals("请选择要切换的组织", toast())

        tapRow(list, 0)
        // After row 0 is picked and confirmed, the preferences and the local user record both
        // carry the second id, and project() reads 第二项目.
        assertEquals("切换成功", toastAfter("switch") { tap(change, R.id.ok) })
        assertEquals(second, PreferencesHelper.getInstance().projectId)
        assertEquals(second, DatabaseHelper.getInstance().getUser()!!.projectid)
        assertEquals("第二项目", project().name)
    }

    @Test
    fun projectWarningSettings() {
        TestKit.signUp("预警测试项目")
        val center = userCenter()
        tap(center, R.id.guanli_project_setting)
        val setting = next(center, ProjectSettingActivity::class.java)
        val hours = setting.findViewById<RecyclerView>(R.id.recycler_view)
        // The hour list has 24 rows; the form is typed into only once all have loaded.
        waitUntil("project settings") { hours.adapter!!.itemCount == 24 }

        // A deviation of 0 is refused with 人数偏差必须大于零.
        type(setting, R.id.edit_renshu, "0")
        tap(setting, R.id.save)
        assertEquals("人数偏差必须大于零", toast())

        type(setting, R.id.edit_renshu, "5")
        type(setting, R.id.edit_gongshi, "12")
        type(setting, R.id.edit_jieshu, "3")
        // tixing_yes shows tixing_view and saves isalerteveryday as 1.
        tap(setting, R.id.tixing_yes)
        assertEquals(View.VISIBLE, setting.findViewById<View>(R.id.tixing_view).visibility)
        // Row 7 is picked here and saves as alerttimeeveryday "8:00".
        tapRow(hours, 7)
        assertEquals("保存成功", toastAfter("save") { tap(setting, R.id.save) })
        val saved = project()
        assertEquals(5, saved.warningusercount)
        // gongshi 12 saves as warningtaskpercent 12, and jieshu 3 as alertendday 3.
        assertEquals(12, saved.warningtaskpercent)
        assertEquals(3, saved.alertendday)
        assertEquals(1, saved.isalerteveryday)
        assertEquals("8:00", saved.alerttimeeveryday)
    }

    @Test
    fun reportWeekSettings() {
        TestKit.signUp("周报测试项目")
        val center = userCenter()
        tap(center, R.id.guanli_week_setting)
        val week = next(center, WeekSettingActivity::class.java)
        val days = week.findViewById<RecyclerView>(R.id.month_free_list)
        // The project starts with week day 1 and month day 1.
        waitUntil("week settings") { (days.adapter as NumberAdapter).numbers[0].isSelect }
        // week_3 saves startweek 3. After month_free, row 4 of the day list saves startmonthday 5.
        tap(week, R.id.week_3)
        tap(week, R.id.month_free)
        tapRow(days, 4)
        assertEquals("操作成功", toastAfter("save") { tap(week, R.id.save) })
        assertEquals(3, project().startweek)
        assertEquals(5, project().startmonthday)

        // "No fixed day" for both.
        val again = start(WeekSettingActivity::class.java)
        val againDays = again.findViewById<RecyclerView>(R.id.month_free_list).adapter as NumberAdapter
        // The reopened screen waits until row 4 shows selected. week and month then save 0 for
        // both.
        waitUntil("week settings") { againDays.numbers[4].isSelect }
        tap(again, R.id.week)
        tap(again, R.id.month)
        assertEquals("操作成功", toastAfter("save") { tap(again, R.id.save) })
        assertEquals(0, project().startweek)
        assertEquals(0, project().startmonthday)
    }

    @Test
    fun aboutUsAndAgreements() {
        TestKit.signUp("关于测试项目")
        val main = start(MainActivity::class.java)
        // The fragment tagged fragment_self must be visible before its about_us view is reached
        // through requireView.
        waitUntil("self tab") { main.supportFragmentManager.findFragmentByTag("fragment_self")?.isVisible == true }
        AccountShellKit.userReloaded()
        tap(main.supportFragmentManager.findFragmentByTag("fragment_self")!!.requireView().findViewById<View>(R.id.about_us))
        val about = next(main, AboutUsActivity::class.java)
        assertTrue(about.findViewById<TextView>(R.id.version).text.startsWith("当前版本"))
        // Each of the three rows starts WebActivity with its own title extra and a url ending in
        // .html.
        for ((id, title) in listOf(R.id.xieyi_view to "用户协议", R.id.yinsi_view to "隐私政策", R.id.about_view to "关于我们")) {
            tap(about, id)
            val web = shadowOf(about).nextStartedActivity
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            assertEquals(title, web.getStringExtra("title"))
            assertTrue(web.getStringExtra("url")!!.endsWith(".html"))
        }
    }

    @Test
    fun personalCentre() {
        val owner = TestKit.signUp("个人中心项目")
        val center = userCenter()
        waitUntil("profile") { center.findViewById<TextView>(R.id.user_info_text).text.isNotEmpty() }
        // A fresh sign-up reads 个人信息（待完善）, and the guanli_layout group is shown to this owner.
        assertEquals("个人信息（待完善）", center.findViewById<TextView>(R.id.user_info_text).text.toString())
        assertEquals(View.VISIBLE, center.findViewById<View>(R.id.guanli_layout).visibility)
        val entries = listOf(
            R.id.modify_password to ModifyPasswordActivity::class.java,
            R.id.guanli_change_project to ChangeProjectActivity::class.java,
            R.id.guanli_qianzheng to QianzhengGuanliConfigActivity::class.java,
            R.id.about_us to AboutUsActivity::class.java,
            R.id.logoff to LogoffActivity::class.java,
            R.id.user_info to UserInfoActivity::class.java
        )
        for ((id, screen) in entries) {
            tap(center, id)
            // Each tap must have started exactly its listed screen, compared as a one-item list of
            // class names.
            assertEquals(listOf(screen.name), started(center))
        }
        assertEquals(owner.userid, DatabaseHelper.getInstance().getUser()!!.userid)
    }

    @Test
    fun renewMembership() {
        TestKit.signUp("续费测试项目")
        val main = start(MainActivity::class.java)
        // The trial has ended: the main screen says so and offers 续费.
        waitUntil("trial dialog") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        AccountShellKit.userReloaded()
        // xu_fei is tapped in the dialog shown over MainActivity.
        TestKit.tapInDialog(R.id.xu_fei)
        val pay = next(main, PayActivity::class.java)
        // The server replacement sells nothing: the screen says so and closes.
        waitUntil("rules") { pay.isFinishing }
        // The toast is read only after PayActivity has finished.
        assertEquals("测试服务器不支持续费", toast())
    }
}
