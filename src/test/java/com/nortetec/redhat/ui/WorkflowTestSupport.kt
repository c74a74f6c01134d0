/*
 * Helpers shared by the materials and labour tests, built on TestKit. The object's init installs
 * an RxJava hook that wraps the io scheduler, so every scheduled action is counted in requests
 * until it ends or its worker is unsubscribed. settle() waits for that count to reach zero with
 * the main looper idle; next, chooseContact and the test files call it after starting a screen.
 * The remaining helpers start the activity a screen asked for, read what list rows show by binding
 * them with the list's own adapter, and find pages and rows. Kotlin runs init on the object's
 * first use, so only io work scheduled after that is counted.
 */
package com.nortetec.redhat.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.nortetec.redhat.R
import com.nortetec.redhat.ui.fragment.LingxingJixieStateFragment
import com.nortetec.redhat.ui.fragment.LingxingYonggongStateFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rx.Scheduler
import rx.Subscription
import rx.functions.Action0
import rx.plugins.RxJavaHooks
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * What the materials and labour tests share on top of TestKit: waiting for the requests a screen sent, the screens
 * they open and the taps a user makes.
 */
object WorkflowTestSupport {

    /** The app's requests (all its network calls run on RxJava's io scheduler) whose work has not ended yet. */
    private val requests = AtomicInteger()

    init {
        // The hook receives the app's io scheduler and returns a wrapper whose workers delegate to
        // that scheduler's own workers.
        RxJavaHooks.setOnIOScheduler { io ->
            object : Scheduler() {
                override fun createWorker(): Worker = io.createWorker().let { worker ->
                    val waiting = ConcurrentHashMap.newKeySet<Any>()
                    fun done(mark: Any) { if (waiting.remove(mark)) requests.decrementAndGet() }
                    object : Worker() {
                        override fun schedule(action: Action0): Subscription = schedule(action, 0, TimeUnit.MILLISECONDS)
                        override fun schedule(action: Action0, delay: Long, unit: TimeUnit): Subscription {
                            // Counted before the action is handed on, so settle cannot see zero
                            // between scheduling and running.
                            val mark = Any().also { waiting.add(it); requests.incrementAndGet() }
                            return worker.schedule({ try { action.call() } finally { done(mark) } }, delay, unit)
                        }
                        /**
                         * Actions dropped by unsubscribing never reach their finally; clearing
                         * their marks here lets the count return to zero.
                         */
                        override fun unsubscribe() { worker.unsubscribe(); for (mark in waiting) done(mark) }
                        override fun isUnsubscribed() = worker.isUnsubscribed
                    }
                }
            }
        }
    }

    /**
     * Lets the requests a screen just sent come back: runs the main looper until no request is out and no answer
     * waits on it (an answer is handed to the looper before its request's work ends, and may send the next request).
     */
    fun settle() = TestKit.waitUntil("the screen's requests") { requests.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle }

    /** The intent a screen-opening helper of the app builds, called from a screen as the app calls it. */
    fun intentOf(open: (Activity) -> Unit): Intent {
        // A bare host activity stands in for the calling screen; the helper's started intent is
        // read back, and the call throws if nothing was started.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        open(host)
        return shadowOf(host).nextStartedActivity ?: throw AssertionError("nothing started")
    }

    /** Starts whatever the last helper call or tap of from (or of the app) asked for. */
    fun <A : Activity> next(type: Class<A>, from: Activity? = null): A {
        // With no from, the intent is taken from the application's started activities.
        val intent: Intent = (if (from != null) shadowOf(from).nextStartedActivity else shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            ?: throw AssertionError("nothing started")
        // Fails if the screen started a different activity than the one expected.
        assertEquals(type.name, intent.component?.className)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
    }

    /** Opens a screen of the feature menu (MoreFunctionActivity) by its entry. */
    fun <A : Activity> fromMenu(entry: Int, type: Class<A>): A {
        // A fresh menu activity is built on every call.
        val menu = Robolectric.buildActivity(MoreFunctionActivity::class.java).setup().get()
        TestKit.tap(menu.findViewById<View>(entry))
        return next(type, menu)
    }

    /** A success toast may be followed by others from screens reloading on the event it posts. */
    fun toastShown(text: String): Boolean = ShadowToast.showedToast(text)

    /** Taps the row of a picker list that shows this text, scrolled into the list as a user would. */
    fun pick(list: RecyclerView, text: String) {
        // Searches all adapter items, not only the rows on screen; the first row whose text
        // contains text wins.
        val position = rowTexts(list).indexOfFirst { it.contains(text) }
        if (position < 0) throw AssertionError("no row \"$text\"")
        TestKit.tap(TestKit.rowAt(list, position))
    }

    /** Whether a row of the list shows this text, down to the last (a user scrolls to those below the screen). */
    fun listed(rows: View, text: String) = rowTexts(rows as RecyclerView).any { it.contains(text) }

    /** What each row of a list shows, bound by the list's own adapter. */
    fun rowTexts(list: RecyclerView): List<String> {
        // Each row gets a fresh holder bound off the list, so rows below the screen are read too.
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, i)
            textOf(holder.itemView)
        }
    }

    /**
     * Joins the text of all TextViews depth-first with single spaces; other views add "", so a row
     * holding "A", an image and "B" gives "A  B".
     */
    fun textOf(view: View): String = when (view) {
        is android.widget.TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).joinToString(" ") { textOf(view.getChildAt(it)) }
        else -> ""
    }

    /** The list page of one state in an overview's pager. */
    fun page(activity: FragmentActivity, state: Int): View {
        // Pages of both labour and machinery overviews qualify; first throws if no page has this
        // state argument.
        val fragment = activity.supportFragmentManager.fragments.first {
            (it is LingxingYonggongStateFragment || it is LingxingJixieStateFragment) && it.arguments?.getInt("state") == state
        }
        // requireView throws if the page's view has not been created yet.
        return (fragment as Fragment).requireView()
    }

    /** The row of a list page that shows this title, once the page has it. */
    fun rowWith(page: View, title: String): View {
        // Waits because a page fills its rows only after its request answers. Rows are matched by
        // substring, so a longer title containing this one may match first.
        val list = page.findViewById<LinearLayout>(R.id.list_view)
        TestKit.waitUntil("row $title") { (0 until list.childCount).any { textOf(list.getChildAt(it)).contains(title) } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { textOf(it).contains(title) }
    }

    /** Goes on in the contact picker the screen opened: ticks the member by name and confirms. */
    fun chooseContact(from: Activity, name: String) {
        // The contact picker the screen started is built, the named member is ticked and
        // confirmed, and then the screen's follow-up requests are awaited.
        TestKit.pickUsers(next(SelectUserActivity::class.java, from), name)
        settle()
    }
}
