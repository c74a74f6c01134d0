/*
 * Creates the server records and check-ins that the kanban and attendance tests need by calling
 * ApiManager directly, and drives those screens under Robolectric. A test seeds data with
 * yonggong, jixie or checkIn, opens a screen with board or host, polls with await, and ends with
 * settle. All records use TestKit.projectId, so they belong to whichever project the running test
 * has signed into.
 */
package com.nortetec.redhat.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.projectId
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helpers of the kanban and attendance tests: records made through ApiManager with the bodies their screens send. */
object KanbanAttendanceKit {
    /**
     * Both kinds of request share one body, and table only picks the endpoint: any value other
     * than "oddemploy" posts machinery. applymoney is always 100.0.
     */
    private fun record(table: String, title: String, state: Int, company: String, companyName: String) {
        val params = hashMapOf<String, Any>("projectid" to projectId, "title" to title,
            "state" to state, "occurcompany" to company, "companyname" to companyName, "applymoney" to 100.0)
        // The callback it is handed to the chosen ApiManager method, and the answer is not kept.
        call<Any> { if (table == "oddemploy") api.addLingxingYonggong(params, it) else api.addLingxingJixie(params, it) }
    }

    /** A casual-labour request (零星用工) as AddLingxingYonggongActivity posts it. */
    fun yonggong(title: String, state: Int = 0, company: String = "分包方", companyName: String = "安建劳务") =
        record("oddemploy", title, state, company, companyName)

    /** A casual-machinery request (零星机械). */
    fun jixie(title: String, state: Int = 0, company: String = "分包方", companyName: String = "安建机械") =
        record("oddmachine", title, state, company, companyName)

    /** Checks the signed-in user in on a task today, as DakaActivity does after the photo upload; the record's id. */
    fun checkIn(taskId: Int, image: String = "daka_0.jpg"): Int =
        call<Any> { api.todayCheckinNew(projectId, taskId, "一号工地", image, it) }.toString().toDouble().toInt()

    /**
     * usersignId is the id that checkIn returns. The answer is discarded, so a failed checkout
     * shows up only in what a later screen draws.
     */
    fun checkOut(usersignId: Int, image: String = "daka_1.jpg") {
        call<Any> { api.todayCheckout(usersignId, image, it) }
    }

    /** Like TestKit.waitUntil, but lets the main looper's clock run too, for screens that post delayed work. */
    fun await(what: String, timeoutMs: Long = 10000, cond: () -> Boolean) {
        // The deadline is wall-clock time, so the simulated 100 ms per pass never uses up the
        // timeout. With the default 10000 ms and at least 10 ms of sleep per pass, there are at
        // most about 1000 passes, which can move the looper clock up to roughly 100 s.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs every main-looper task that falls due within the next 100 ms of simulated time,
            // including work posted with a delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The condition is checked before the deadline, so a condition that becomes true on
            // the last pass still passes.
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Real sleep gives background threads, such as network answers, time to post before
            // the next pass.
            Thread.sleep(10)
        }
    }

    /**
     * Lets the screens' requests and the ones they chain finish while this test's sign-in still holds, so no answer
     * lands in the next test (whose reset prefs would send it without a token and sign that test out).
     */
    fun settle() {
        // This is a fixed 40 passes of at least 25 ms each, about one second in all. It is not
        // conditional, so every test pays that second even when nothing is pending.
        repeat(40) {
            TestKit.idle()
            Thread.sleep(25)
        }
    }

    /** Hosts a page fragment in the app's BaseActivity (its pages call the host's loading and toast). */
    fun host(fragment: Fragment): BaseActivity {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit right away.
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so the fragment's views inflate under it.
        activity.setTheme(R.style.Theme_RedHat)
        // commitNow attaches the fragment synchronously into the content frame, and the idle that
        // follows runs whatever it posted while attaching.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        TestKit.idle()
        return activity
    }

    /**
     * Starts the team check-in board and waits until the reload its first resume asks for (server time, then today's
     * tasks, the day's record and the range) has drawn the cards, so a test never holds a card that reload replaces.
     */
    fun board(): GroupDakaActivity = TestKit.start(GroupDakaActivity::class.java).also { WorkflowTestSupport.settle() }

    /** The view with this id inside root (an included layout's own ids). */
    fun <V : View> view(root: View, id: Int): V = root.findViewById(id) ?: throw AssertionError("no view ${root.resources.getResourceEntryName(id)}")
}
