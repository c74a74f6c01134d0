/*
 * Drives the login, registration, demo login, logout, account deletion and password screens under
 * Robolectric and checks each result in the UI and on the test server. Most tests start signed out
 * by clearing the stored token. They open a screen with TestKit.start, fill fields with
 * AccountShellKit.type, tap buttons, and then read toasts, started activities and the locally
 * stored user. Server answers arrive asynchronously, so results that depend on them are awaited
 * with toastAfter or waitUntil. Direct api calls through TestKit.call then confirm what the server
 * now holds or refuses.
 */
package com.nortetec.redhat.ui

import android.view.View
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.ui.AccountShellKit.sendCode
import com.nortetec.redhat.ui.AccountShellKit.started
import com.nortetec.redhat.ui.AccountShellKit.toastAfter
import com.nortetec.redhat.ui.AccountShellKit.type
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.fragment.SelfFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Account jobs: code, login, register, demo login, logout, 注销, password, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class AccountJobsTest {
    /** A registered account that is signed out again, as after installing on a new phone. */
    private fun registeredPhone(): String {
        val user = TestKit.signUp("登录测试项目")
        // TestKit.signUp leaves the session signed in. Clearing the token makes signedOut() true
        // while the account stays on the server.
        PreferencesHelper.getInstance().setToken("")
        return user.phonenum!!
    }

    @Test
    fun smsCodeForLogin() {
        val phone = registeredPhone()
        val login = start(LoginActivity::class.java)
        // A five-digit number fails the local phone check, so the toast appears without a server
        // trip and can be read at once with toast().
        type(login, R.id.edit_phone, "12345")
        tap(login, R.id.send_code)
        assertEquals("请输入正确的手机号", toast())

        type(login, R.id.edit_phone, phone)
        // sendCode returns the code the server wrote for this phone, and the test expects it to
        // have six characters.
        val code = sendCode(login)
        assertEquals(6, code.length)
        assertFalse(login.findViewById<View>(R.id.send_code).isEnabled)
        // The 60-second countdown runs on the button.
        assertTrue(login.findViewById<android.widget.TextView>(R.id.send_code).text.matches(Regex("\\d+S")))

        // A phone that has no account gets the server's answer.
        val other = start(LoginActivity::class.java)
        // nextPhone gives a number with no account, so the refusal comes from the server and must
        // be awaited with toastAfter.
        type(other, R.id.edit_phone, TestKit.nextPhone())
        assertEquals("该手机号尚未注册", toastAfter("send code answer") { tap(other, R.id.send_code) })
    }

    @Test
    fun loginWithPhoneAndCode() {
        val phone = registeredPhone()
        val login = start(LoginActivity::class.java)
        type(login, R.id.edit_phone, phone)
        // The local checks run in order: first the code, then the agreement box. Each one stops
        // the tap before any request is sent.
        tap(login, R.id.login)
        assertEquals("请输入验证码", toast())

        val code = sendCode(login)
        type(login, R.id.edit_code, code)
        tap(login, R.id.login)
        assertEquals("请阅读并同意用户协议及隐私政策", toast())

        tap(login, R.id.agree)
        // Picks a code that must differ from the real one: if the server sent 000000 the test
        // types 111111, otherwise it types 000000.
        type(login, R.id.edit_code, if (code == "000000") "111111" else "000000")
        assertEquals("验证码错误", toastAfter("wrong code") { tap(login, R.id.login) })
        // A refused code must leave the token empty.
        assertTrue(AccountShellKit.signedOut())

        type(login, R.id.edit_code, code)
        assertEquals("登录成功", toastAfter("login") { tap(login, R.id.login) })
        // started drains the recorded starts, so this expects exactly one start, and it must be
        // MainActivity.
        assertEquals(listOf(MainActivity::class.java.name), started(login))
        assertTrue(login.isFinishing)
        assertFalse(AccountShellKit.signedOut())
        // The user record is written after the login answer, so it is awaited rather than read at
        // once.
        waitUntil("stored user") { DatabaseHelper.getInstance().getUser()?.phonenum == phone }
    }

    @Test
    fun registerAProject() {
        PreferencesHelper.getInstance().setToken("")
        val login = start(LoginActivity::class.java)
        // Switching to register mode shows the project name row, and the name is checked before
        // any other field.
        tap(login, R.id.login_or_register)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.project_name_view).visibility)
        tap(login, R.id.login)
        assertEquals("请输入项目名称", toast())

        val phone = TestKit.nextPhone()
        type(login, R.id.edit_name, "滨江一期")
        type(login, R.id.edit_phone, phone)
        type(login, R.id.edit_code, sendCode(login))
        tap(login, R.id.agree)
        tap(login, R.id.login)
        // The success panel replaces the login form only after the server accepts the
        // registration.
        waitUntil("register answer") { login.findViewById<View>(R.id.register_success_view).visibility == View.VISIBLE }
        assertEquals(View.GONE, login.findViewById<View>(R.id.login_register_view).visibility)
        // The server ends every trial at once, so no free day is left.
        assertEquals("您已解锁0天免费试用权限", login.findViewById<android.widget.TextView>(R.id.free_days).text.toString())

        // call returns Any, so the answer is cast to Project. The id is the one the registration
        // stored in preferences.
        val project = call<Any> { api.getProjectInfo(PreferencesHelper.getInstance().projectId, it) } as com.nortetec.redhat.data.Project
        assertEquals("滨江一期", project.name)
        waitUntil("stored user") { DatabaseHelper.getInstance().getUser()?.phonenum == phone }

        // 进入首页 builds the stack main screen + contacts (TaskStackBuilder, which Robolectric does not record) and closes.
        tap(login, R.id.to_main)
        assertTrue(login.isFinishing)
    }

    @Test
    fun demoLogin() {
        PreferencesHelper.getInstance().setToken("")
        val login = start(LoginActivity::class.java)
        tap(login, R.id.guest)
        assertTrue(login.isFinishing)
        // Tapping guest closes the login screen and starts the guest screen, which next() picks
        // up.
        val guest = TestKit.next(login, GuestLoginActivity::class.java)
        // The demo project's first group and its first member are picked at once.
        waitUntil("demo members") { guest.findViewById<android.widget.TextView>(R.id.text_2).text.isNotEmpty() }
        assertEquals("项目经理", guest.findViewById<android.widget.TextView>(R.id.text_1).text.toString())
        // view_1 opens the group list inside container. There the 班组长 entry is tapped, which also
        // selects that group's first member.
        tap(guest, R.id.view_1)
        tap(TestKit.clickable(TestKit.find(guest.findViewById(R.id.container), "班组长")))
        assertEquals("体验班组长", guest.findViewById<android.widget.TextView>(R.id.text_2).text.toString())
        tap(guest, R.id.login)
        waitUntil("demo login") { guest.isFinishing }
        assertEquals(listOf(MainActivity::class.java.name), started(guest))
        assertFalse(AccountShellKit.signedOut())
        waitUntil("stored user") { DatabaseHelper.getInstance().getUser()?.nickname == "体验班组长" }
        val me = DatabaseHelper.getInstance().getUser()!!
        // The demo member chosen above is expected to carry role 10.
        assertEquals(10, me.role)
        // A trial account whose trial has ended, like every other.
        assertEquals(1, me.istry)
        // take(10) keeps the yyyy-MM-dd part, which is the same form LocalDate.toString gives. For
        // strings of equal length in this form, comparing characters from the left compares year,
        // then month, then day.
        assertTrue(me.tryenddate!!.take(10) <= java.time.LocalDate.now().toString())

        // The demo code signs in no other account.
        val other = TestKit.signUp("体验码测试项目")
        // runCatching turns the error thrown by call into a failure result, so a refused login
        // with 8888 is what passes.
        assertTrue(runCatching { call<Any> { api.login(other.phonenum!!, "8888", other.projectid, it) } }.isFailure)

        val again = start(GuestLoginActivity::class.java)
        // Leaving the guest screen leads back to LoginActivity.
        tap(again, R.id.back)
        assertEquals(listOf(LoginActivity::class.java.name), started(again))
    }

    private fun selfTab(main: MainActivity): SelfFragment {
        // The trial has ended, so the main screen switches to 我的 by itself.
        waitUntil("self tab") { main.supportFragmentManager.findFragmentByTag("fragment_self")?.isVisible == true }
        // Waiting again matters because the user-info answer arrives after the fragment shows.
        // That answer re-shows the trial dialog and rewrites the session, which would land after
        // the test's checks.
        AccountShellKit.userReloaded()
        return main.supportFragmentManager.findFragmentByTag("fragment_self") as SelfFragment
    }

    @Test
    fun logout() {
        TestKit.signUp("退出测试项目")
        val main = start(MainActivity::class.java)
        val self = selfTab(main)
        tap(self.requireView().findViewById<View>(R.id.logout))
        // idle runs the queued logout work before the checks.
        TestKit.idle()
        assertTrue(AccountShellKit.signedOut())
        assertNull(DatabaseHelper.getInstance().getUser())
        assertTrue(main.isFinishing)
        // The login screen is started from the application context, not from main, so the
        // application shadow's start queue is read.
        assertTrue(AccountShellKit.startedOnApp().contains(LoginActivity::class.java.name))
    }

    @Test
    fun deleteMyAccount() {
        val user = TestKit.signUp("注销测试项目")
        val main = start(MainActivity::class.java)
        tap(selfTab(main).requireView().findViewById<View>(R.id.logoff))
        val logoff = TestKit.next(main, LogoffActivity::class.java)
        tap(logoff, R.id.delete_account)
        // Without the agreement box the deletion is blocked locally and the token survives.
        assertEquals("请阅读注销须知", toast())
        assertFalse(AccountShellKit.signedOut())

        tap(logoff, R.id.agree)
        assertEquals("注销成功", toastAfter("logoff") { tap(logoff, R.id.delete_account) })
        assertTrue(AccountShellKit.signedOut())
        assertTrue(AccountShellKit.startedOnApp().contains(LoginActivity::class.java.name))

        // The account no longer belongs to its project: signing in again is refused.
        call<Any> { api.sendCode(user.phonenum!!, it) }
        val again = runCatching { call<Any> { api.login(user.phonenum!!, com.nortetec.redhat.TestServer.smsCode(), user.projectid, it) } }
        // Either the server refuses, or it answers with a user whose isdelete is not 0. A null
        // answer also passes, since null differs from 0.
        assertTrue(again.isFailure || (again.getOrNull() as User?)?.isdelete != 0)
    }

    @Test
    fun changePassword() {
        val user = TestKit.signUp("密码测试项目")
        val edit = start(ModifyPasswordActivity::class.java)
        // An empty new password, an empty confirmation and a mismatch are each caught locally
        // before any request.
        tap(edit, R.id.submit)
        assertEquals("请输入新密码", toast())
        type(edit, R.id.edit_password_1, "abc123")
        tap(edit, R.id.submit)
        assertEquals("请输入确认新密码", toast())
        type(edit, R.id.edit_password_2, "abc124")
        tap(edit, R.id.submit)
        assertEquals("两次密码输入不一致", toast())

        // The confirmation has spaces around it and still counts as equal to abc123, as the
        // success toast and the later login with abc123 show.
        type(edit, R.id.edit_password_2, " abc123 ")
        assertEquals("修改成功", toastAfter("password") { tap(edit, R.id.submit) })
        assertTrue(edit.isFinishing)
        // The server now takes the new password (and only it).
        val signedIn = call<Any> { api.loginWithPassword(user.phonenum!!, "abc123", user.projectid, it) } as User
        assertEquals(user.userid, signedIn.userid)
        // The earlier mismatch value abc124 must not work as a password.
        assertTrue(runCatching { call<Any> { api.loginWithPassword(user.phonenum!!, "abc124", user.projectid, it) } }.isFailure)
    }
}
