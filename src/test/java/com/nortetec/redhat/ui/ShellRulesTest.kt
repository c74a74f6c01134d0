package com.nortetec.redhat.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.TodoPagerAdapter
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.Todo
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.ui.AccountShellKit.toastAfter
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The rules the account and shell jobs rest on: expired login, changed role, trial end, to-do cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ShellRulesTest {
    @Test
    fun anExpiredLoginSignsOut() {
        TestKit.signUp("过期测试项目")
        // A token the server no longer knows.
        PreferencesHelper.getInstance().setToken("0123456789abcdef")
        // Any screen that calls the server with the bad token will do; ChangeProjectActivity loads
        // data as soon as it starts.
        val change = start(ChangeProjectActivity::class.java)
        waitUntil("answer") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录过期,请重新登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // A sign-out has three visible effects, all checked here: the user row is gone from
        // DatabaseHelper, the current screen is finishing and LoginActivity has been started.
        assertTrue(AccountShellKit.signedOut())
        assertNull(DatabaseHelper.getInstance().getUser())
        assertTrue(change.isFinishing)
        assertTrue(AccountShellKit.startedOnApp().contains(LoginActivity::class.java.name))
    }

    @Test
    fun aChangedRoleSignsOut() {
        val me = TestKit.signUp("角色测试项目")
        // What this phone remembers no longer matches the server: the role was changed meanwhile.
        me.role = 10
        DatabaseHelper.getInstance().saveUser(me)
        assertEquals("角色已发生变化,请重新登录", toastAfter("user info") { start(MainActivity::class.java) })
        assertTrue(AccountShellKit.signedOut())
        assertTrue(AccountShellKit.startedOnApp().contains(LoginActivity::class.java.name))
    }

    @Test
    fun anEndedTrialLeavesOnlyTheSelfTab() {
        TestKit.signUp("试用测试项目")
        val main = start(MainActivity::class.java)
        waitUntil("self tab") { main.supportFragmentManager.findFragmentByTag("fragment_self")?.isVisible == true }
        AccountShellKit.userReloaded()
        // The dialogs are reset before each tap so getLatestDialog belongs to that tab; after
        // every blocked tap the self tab must still be the visible fragment.
        for (tab in listOf(R.id.tab_bar_ri_chang_task, R.id.tab_bar_my_task, R.id.tab_bar_message, R.id.tab_bar_home)) {
            ShadowDialog.reset()
            TestKit.tap(main, tab)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            assertTrue(main.supportFragmentManager.findFragmentByTag("fragment_self")!!.isVisible)
        }
        ShadowDialog.reset()
        TestKit.tap(main, R.id.tab_bar_self)
        // The self tab is the one tab that opens no trial dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun todoCardsAreNumberedAndUnknownKindsShowOnlyTheirHeader() {
        TestKit.signUp("卡片测试项目")
        // Type 999 is a kind the adapter has no layout for, and the date is built from n % 9 + 1:
        // for n = 10 that is 2, giving 2030-01-02.
        val todos = (1..11).map { n -> Todo().apply { type = 999; title = "待办$n"; createdate = "2030-01-0${n % 9 + 1} 08:00:00" } }
        val adapter = TodoPagerAdapter(todos)
        val pager = FrameLayout(RuntimeEnvironment.getApplication())
        // Pages are 0-based, so positions 8 and 9 are the 9th and 10th cards.
        val ninth = adapter.instantiateItem(pager, 8) as View
        val tenth = adapter.instantiateItem(pager, 9) as View
        // The index is position + 1, padded to two digits: 8 gives "09" and 9 gives "10".
        assertEquals("09", ninth.findViewById<TextView>(R.id.index).text.toString())
        assertEquals("10", tenth.findViewById<TextView>(R.id.index).text.toString())
        assertEquals("待办10", tenth.findViewById<TextView>(R.id.title).text.toString())
        // An unknown kind adds no content rows and no buttons, leaving only the header views
        // filled.
        assertEquals(0, tenth.findViewById<LinearLayout>(R.id.content_view).childCount)
        assertEquals(0, tenth.findViewById<FrameLayout>(R.id.btn_view).childCount)
        // The stored date 2030-01-02 08:00:00 is shown as 2030.01.02, and since that date is not
        // today, today_text stays hidden.
        assertEquals("2030.01.02", tenth.findViewById<TextView>(R.id.date).text.toString())
        assertEquals(View.GONE, tenth.findViewById<View>(R.id.today_text).visibility)
    }
}
