/*
 * Launches the app from its launch intent and drives it by taps through the agreement, login,
 * register, a guest login with a chosen role, the main screen's tabs and every clickable entry of
 * the self page, then reaches the remaining tabs by reflection. At each stop, check writes every
 * visible view with its place and size to a text file and runs checkView on it, and touch runs the
 * same checks on a view before tapping it. Problems go into faults instead of failing at once, so
 * a single run reports every one of them in the final assertion.
 */
package com.nortetec.redhat

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.nortetec.redhat.ui.GuestLoginActivity
import com.nortetec.redhat.ui.LoginActivity
import com.nortetec.redhat.ui.MainActivity
import com.nortetec.redhat.ui.SplashActivity
import com.nortetec.redhat.ui.TestKit
import com.nortetec.redhat.ui.WorkflowTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Walks by touch from the launcher on a phone of 360 by 740 dp, through sign-in, the main screen's tabs and the
 * 我的 entries: every control and filled-in text of each screen must have a size, lie on the screen once scrolled
 * to, and be what a touch on it reaches. Each screen's views, with place and size, go to target/walk.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    /**
     * Shared by every check during the walk; each entry starts with the screen label, and the list
     * must be empty when the walk ends.
     */
    private val faults = ArrayList<String>()

    @Test
    fun walkFromTheStart() {
        val app = RuntimeEnvironment.getApplication()
        val splash = TestKit.start(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        check(splash, "splash")
        touch(splash.findViewById<View>(R.id.user_agreement).findViewById(R.id.agree_yes))
        // Advances the main looper's clock by four seconds, so messages posted with delays up to
        // that long run before the login screen is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val login = TestKit.next(splash, LoginActivity::class.java)
        check(login, "login")
        // The register form is checked on the same activity under its own label, since this touch
        // changes the login screen in place and starts no new activity.
        touch(login.findViewById(R.id.login_or_register))
        check(login, "register")
        touch(login.findViewById(R.id.guest))
        val guest = TestKit.next(login, GuestLoginActivity::class.java)
        // Checking waits for text_2 to be filled, so the listing shows the loaded demo members
        // rather than an empty field.
        TestKit.waitUntil("demo members") { guest.findViewById<TextView>(R.id.text_2).text.isNotEmpty() }
        check(guest, "guest")
        touch(guest.findViewById(R.id.view_1))
        check(guest, "guest-groups")
        // Chooses the role by tapping the clickable view that holds the text 项目经理 inside
        // container, before touching login.
        touch(TestKit.clickable(TestKit.find(guest.findViewById(R.id.container), "项目经理")))
        touch(guest.findViewById(R.id.login))
        // The guest screen finishing is the sign that the demo login went through.
        TestKit.waitUntil("demo login") { guest.isFinishing }
        val main = TestKit.next(guest, MainActivity::class.java)
        // The main screen raises the trial dialog on arrival; it must be showing, and the screen
        // settled, before the first check.
        TestKit.waitUntil("trial dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        WorkflowTestSupport.settle()
        check(main, "main")
        // The trial has ended: the other tabs answer with the trial dialog, and 我的 stays.
        for (tab in listOf(R.id.tab_bar_ri_chang_task, R.id.tab_bar_my_task, R.id.tab_bar_message, R.id.tab_bar_home)) {
            // Each tab tap starts with no dialog open, so the dialog the following check records
            // is the one this tap raised.
            closeDialogs()
            touch(main.findViewById(tab))
            check(main, "trial")
        }
        closeDialogs()
        // Gathers the self page's entries: on each branch the search stops at the first view with
        // a click listener, so a clickable row counts once and its children are not gathered, and
        // hidden views are skipped with their subtrees.
        val entries = ArrayList<View>()
        fun collect(v: View) {
            if (!v.isShown) return
            if (v.hasOnClickListeners()) entries.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(main.supportFragmentManager.findFragmentByTag("fragment_self")!!.requireView())
        // Every entry but logout is touched, and the screen it leads to, if any, is checked and
        // closed before the next one.
        for (entry in entries.filter { it.id != R.id.logout }) {
            touch(entry)
            opened(main, "self-" + name(entry))
        }
        // Behind the trial check, the tabs a paying user opens.
        for (tag in listOf("fragment_ri_chang_task", "fragment_my_task", "fragment_message", "fragment_home")) {
            // Calls the activity's switchFragmentByTag by reflection with accessibility forced,
            // reaching each fragment directly instead of by the tab taps that answer with the
            // trial dialog.
            MainActivity::class.java.getDeclaredMethod("switchFragmentByTag", String::class.java).apply { isAccessible = true }.invoke(main, tag)
            WorkflowTestSupport.settle()
            check(main, tag)
        }
        // Comparing with an empty list puts every collected fault into the failure message.
        assertEquals(emptyList<String>(), faults)
    }

    private fun closeDialogs() {
        // Dismisses every dialog still showing, then idles so the dismissals are processed before
        // the next step.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        TestKit.idle()
    }

    /** Checks the screen the last touch opened (or the same one, when it opened none), then closes it. */
    private fun opened(from: Activity, screen: String) {
        // Robolectric only records started activities; nextStartedActivity takes the latest
        // record, and a null component means the touch started none.
        val intent = shadowOf(from).nextStartedActivity
        if (intent?.component == null) {
            check(from, screen)
        } else {
            // The recorded intent is launched by hand from its class name, and the activity is
            // finished after checking so the walk carries on from the screen that opened it.
            val screenType = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = TestKit.start(screenType, intent)
            WorkflowTestSupport.settle()
            check(activity, screen)
            activity.finish()
        }
        closeDialogs()
    }

    private fun touch(view: View) {
        // The target is checked within its own window's root before the tap, under the label
        // "touch", so a hidden, clipped or covered control is reported even when the tap itself
        // does nothing visible.
        checkView(view.rootView, view, "touch")
        TestKit.tap(view)
    }

    /** Checks the activity and its open dialogs, and lists their views with place and size in target/walk. */
    private fun check(activity: Activity, screen: String) {
        TestKit.idle()
        // Only dialogs that are showing and owned by this activity are listed along with its
        // window.
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownerActivity == activity }
        File("target/walk").mkdirs()
        // One file per label: a label used more than once, such as "trial" for all four tabs,
        // leaves only the last screen's listing.
        File("target/walk/$screen.txt").printWriter().use { out ->
            for (root in listOf(activity.window.decorView) + dialogs.map { it.window!!.decorView }) {
                fun walk(v: View, depth: Int) {
                    // A view that is not VISIBLE is left out together with everything inside it.
                    if (v.visibility != View.VISIBLE) return
                    val at = IntArray(2).also { v.getLocationOnScreen(it) }
                    // One line per view, two spaces of indent per depth, then name, screen x,y,
                    // width x height and [tap] when it has a click listener; a 312 by 48 button at
                    // 24,600 named ok at depth 1 prints as "  ok 24,600 312x48 [tap]".
                    out.println("  ".repeat(depth) + "${name(v)} ${at[0]},${at[1]} ${v.width}x${v.height}" + if (v.hasOnClickListeners()) " [tap]" else "")
                    checkView(root, v, screen)
                    if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
                }
                walk(root, 0)
            }
        }
    }

    private fun checkView(root: View, v: View, screen: String) {
        // Controls are views with a click listener or EditText fields; a TextView with text gets
        // the size and place checks but not the reach check.
        val control = v.hasOnClickListeners() || v is EditText
        if (!(control || v is TextView && v.text.isNotEmpty()) || !v.isShown || onOtherPage(v)) return
        // A zero or negative size is reported and ends the checks for that view, since its place
        // and reach cannot be measured.
        if (v.width <= 0 || v.height <= 0) {
            faults.add("$screen: ${name(v)} is ${v.width}x${v.height} px")
            return
        }
        // Asks the scrolling parents to bring the whole view into sight at once, then idles, so a
        // view below the fold is measured where the user would see it after scrolling.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        TestKit.idle()
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        val rootAt = IntArray(2).also { root.getLocationOnScreen(it) }
        val box = Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
        val frame = Rect(rootAt[0], rootAt[1], rootAt[0] + root.width, rootAt[1] + root.height)
        val seen = Rect()
        // Fails when the box leaves the root's frame, or when the visible part is smaller than the
        // view; a 100 by 40 button whose parent clips 10 px leaves seen 30 high and is reported.
        if (!frame.contains(box) || !v.getGlobalVisibleRect(seen) || seen.width() < v.width || seen.height() < v.height) {
            faults.add("$screen: ${name(v)} at $box is off the screen $frame (seen $seen)")
            return
        }
        // A view over the whole screen that the code showed (a prompt, a mask) is meant to take every touch.
        if (control) reached(v)?.takeIf { it.width < root.width || it.height < root.height }?.let { faults.add("$screen: a touch on ${name(v)} reaches ${name(it)}") }
    }

    /** A view on a page of a pager other than the one shown: the user swipes to it. */
    private fun onOtherPage(v: View): Boolean =
        generateSequence(v) { it.parent as? View }.zipWithNext().any { (page, pager) ->
            pager is ViewPager && (page.right <= pager.scrollX || page.left >= pager.scrollX + pager.width)
        }

    /** null when a touch on the middle of the view reaches it or a view inside it, else the view that it reaches. */
    private fun reached(view: View): View? {
        // Window coordinates, because the hit test below starts from the window's root view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        fun target(v: View, x: Float, y: Float): View? {
            if (v is ViewGroup) {
                // Children are tried from last to first, the top-most drawn first, as a touch
                // would reach them.
                for (i in v.childCount - 1 downTo 0) {
                    val c = v.getChildAt(i)
                    // Moves the point into the child's coordinates: with x 50 in a parent scrolled
                    // by 0 and a child whose left is 20 and translation 0, cx is 30.
                    val cx = x + v.scrollX - c.left - c.translationX
                    val cy = y + v.scrollY - c.top - c.translationY
                    // A child that is not VISIBLE, or that the point misses, is skipped without
                    // being searched.
                    if (c.visibility != View.VISIBLE || cx < 0 || cy < 0 || cx >= c.width || cy >= c.height) continue
                    target(c, cx, cy)?.let { return it }
                }
            }
            // A group keeps the touch when none of its children took it and it is clickable
            // itself; a non-clickable view returns null so the search goes on to the views beneath
            // it.
            return if (v.isClickable || v.isLongClickable) v else null
        }
        // Hits the view's middle; when nothing there is clickable, the root is returned, and
        // checkView drops it because it is as large as the root.
        val hit = target(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f) ?: return view.rootView
        // The view counts as reached when the hit is the view itself or lies anywhere inside it.
        return if (generateSequence(hit) { it.parent as? View }.contains(view)) null else hit
    }

    /**
     * Uses the id's resource entry name when it resolves, otherwise the class's simple name plus
     * the first 12 characters of any text, as in TextView "保存".
     */
    private fun name(v: View): String =
        (if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null)
            ?: (v.javaClass.simpleName + ((v as? TextView)?.text?.let { " \"${it.take(12)}\"" } ?: ""))
}
