/*
 * Shared helpers for UI tests. They drive Robolectric's paused main looper, turn ApiManager's
 * callback requests into blocking calls, create accounts, members and tasks the way the app's
 * screens do, and find, tap and pick things on screen. Every request goes through answer, which
 * waits via waitUntil, so a helper returns only after the server has replied, and an error aborts
 * the test. signUp and signIn store the token and project id in PreferencesHelper and post an
 * AccountEvent, and later requests such as member and task act as that user in that project.
 * Screens opened through start stay listed in started until closeAll destroys them.
 */
package com.nortetec.redhat.ui

import android.app.Activity
import android.app.AppOpsManager
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.nortetec.redhat.R
import com.nortetec.redhat.TestServer
import com.nortetec.redhat.base.eventbus.AccountEvent
import com.nortetec.redhat.data.MemberParam
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** The test helpers all tests share (the other kits build on them): a signed-in owner, data made through ApiManager, waiting and tapping. */
object TestKit {
    /**
     * The base moves with the clock in steps of 100, so runs rarely collide. For example, nanoTime
     * % 1000000 = 1234 gives 13900123400, and nextPhone then returns 13900123401, 13900123402 and
     * so on.
     */
    private var phone = 13900000000L + (System.nanoTime() % 1000000) * 100

    /**
     * Runs everything currently queued on the main looper, including work posted by callbacks and
     * views.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until cond holds (network answers arrive on other threads). */
    fun waitUntil(what: String, timeoutMs: Long = 15000, cond: () -> Boolean) {
        // Each round idles first so posted work lands before cond is checked. The 10 ms sleep
        // gives background threads time to answer, and the timeout error names what was awaited.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /**
     * Returns the single result, which is null when a successful answer carried no data.
     */
    fun <T> call(request: (SingleDataCallback<T>) -> Unit): T? = answer("answer") { done ->
        request(object : SingleDataCallback<T>() {
            override fun onSuccess(t: T?) = done(t, null)

            override fun onFailed(errorMsg: String?) = done(null, errorMsg)
        })
    }

    /**
     * A successful answer with a null list comes back as an empty list.
     */
    fun <T> list(request: (ListDataCallback<T>) -> Unit): List<T> = answer<List<T>>("list") { done ->
        request(object : ListDataCallback<T>() {
            override fun onSuccess(list: List<T>?) = done(list, null)

            override fun onFailed(errorMsg: String?) = done(null, errorMsg)
        })
    } ?: emptyList()

    /** Sends a request and waits for its callback to be done(result, error); an error fails the test. */
    private fun <R> answer(what: String, send: (done: (R?, String?) -> Unit) -> Unit): R? {
        // Plain captured variables: the callback sets error and result before done, and waitUntil
        // polls only done.
        var done = false
        var error: String? = null
        var result: R? = null
        send { answered, failed ->
            result = answered
            error = failed
            done = true
        }
        waitUntil(what) { done }
        // A failed request throws with the server's message, so a null result always means a
        // success without data, never an error.
        if (error != null) throw AssertionError(error)
        return result
    }

    /** The app's ApiManager, raw as its Java callers use it, so a callback of any type fits. */
    val api get() = ApiManager.getInstance()

    /**
     * Read fresh on every use, so after signIn or signUp it follows the new session's project.
     */
    val projectId: Int get() = PreferencesHelper.getInstance().projectId

    /**
     * Pre-increment: the first call returns the base plus 1.
     */
    fun nextPhone(): String = (++phone).toString()

    /** Registers a new project as LoginActivity does and signs its owner in (token, project, stored user). */
    fun signUp(projectName: String = "测试项目"): User {
        // A code is requested first, then registration uses TestServer.smsCode(), and the answer
        // is cast to User. This fails with ClassCastException if the server returns anything else.
        val phone = nextPhone()
        call<Any> { api.sendCodeForRegister(phone, it) }
        val user = call<Any> { api.register(projectName, phone, TestServer.smsCode(), it) } as User
        // A missing token is stored as empty. signUp posts AccountEvent 1 where signIn posts 0.
        PreferencesHelper.getInstance().setToken(user.token ?: "")
        PreferencesHelper.getInstance().projectId = user.projectid
        EventBus.getDefault().post(AccountEvent(1, user))
        return user
    }

    class Person(val userid: Int, val phone: String, val name: String)

    /** Adds a member to the signed-in project (under a team lead when parentUserId is set, as the member screens do). */
    fun member(name: String, parentUserId: Int = 0): Person {
        /**
         * addMember returns no id, so the member list is fetched and searched by nickname. With
         * duplicate names the first listed wins, and a missing name throws NoSuchElementException.
         */
        val param = MemberParam()
        param.nickname = name
        param.phonenum = nextPhone()
        param.parentuserid = parentUserId
        call<Any> { api.addMember(projectId, param, it) }
        val members = list<Any> { api.getTaskManager(projectId, it) }
        return Person(members.map { it as User }.first { it.nickname == name }.userid, param.phonenum!!, name)
    }

    /** Signs in with phone and SMS code as LoginActivity does (the user must belong to the current project). */
    fun signIn(phone: String): User {
        call<Any> { api.sendCode(phone, it) }
        // After the token swap below, every later API call acts as this user until the next signIn
        // or signUp.
        val user = call<Any> { api.login(phone, TestServer.smsCode(), projectId, it) } as User
        PreferencesHelper.getInstance().setToken(user.token ?: "")
        PreferencesHelper.getInstance().projectId = user.projectid
        EventBus.getDefault().post(AccountEvent(0, user))
        return user
    }

    /** Makes a task through ApiManager.addTask (the body AddTaskActivity sends). */
    fun task(title: String, respUserId: Int, start: String = "2030-01-01", end: String = "2030-01-31",
             extra: Map<String, Any> = emptyMap()): Task {
        // Defaults first. extra is added afterwards with putAll, so keys such as pretasklist or
        // oddemployid join the body and can override any default.
        val params = HashMap<String, Any>()
        params["title"] = title
        params["projectid"] = projectId
        params["startdate"] = start
        params["enddate"] = end
        params["level"] = 1
        params["state"] = 0
        params["respuserid"] = respUserId
        params["desc"] = ""
        params.putAll(extra)
        return call<Any> { api.addTask(params, it) } as Task
    }

    fun taskInfo(id: Int): Task = call<Any> { api.getTaskDetail(id, it) } as Task

    /**
     * Controllers in the order their screens were opened.
     */
    private val started = ArrayList<ActivityController<out Activity>>()

    fun <A : Activity> start(type: Class<A>, intent: Intent = Intent()): A {
        val controller = Robolectric.buildActivity(type, intent)
        started.add(controller)
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views are laid out for tap's size check.
        return controller.setup().get()
    }

    /** Destroys the screens a test opened, so they stop listening on the event bus. */
    fun closeAll() {
        // Screens are destroyed newest first. The list is cleared and the looper idled afterwards
        // so work posted during destroy runs before the next test.
        for (controller in started.reversed()) {
            try {
                controller.pause().stop().destroy()
            } catch (e: Exception) {
                // already finished or never resumed
            }
        }
        started.clear()
        idle()
    }

    /** Starts the activity the screen asked for, as the system would. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A {
        // Takes the intent the screen started and checks its class. It then starts the screen with
        // that same intent, so all extras carry over.
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        if (intent.component?.className != type.name) throw AssertionError("started ${intent.component?.className}, not ${type.name}")
        return start(type, intent)
    }

    /** A bare screen of the app's own kind, for hosting a page directly. */
    class Host : com.nortetec.redhat.base.ui.BaseActivity()

    /** Hosts a fragment in a bare app screen (for pages behind MainActivity's trial check). */
    fun host(fragment: Fragment): FragmentActivity {
        val activity = start(Host::class.java)
        /**
         * commitNow attaches the fragment synchronously. The idle afterwards runs whatever its
         * views posted.
         */
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity
    }

    /**
     * Depth-first walk that skips invisible and gone views together with their children, and
     * collects every non-empty TextView text, buttons and EditTexts included.
     */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * Matches substrings, while find needs the whole text to match.
     */
    fun shows(view: View, text: String) = texts(view).any { it.contains(text) }

    /** The visible view whose text is exactly text. */
    fun find(view: View, text: String): View {
        // Returns the first exact match in depth-first order, skipping hidden subtrees like texts
        // does.
        fun walk(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(view) ?: throw AssertionError("no \"$text\" on screen: ${texts(view)}")
    }

    /** The row around the text: its nearest parent holding a view with this id. */
    fun row(root: View, text: String, id: Int): View =
        generateSequence(find(root, text)) { it.parent as? View }.first { it.findViewById<View>(id) != null }

    /** The row at position of a list, scrolled into view as a user scrolls to it. */
    fun rowAt(list: RecyclerView, position: Int): View {
        // The idle lets the list lay out after scrolling. findViewByPosition returns null for a
        // position still off screen.
        list.scrollToPosition(position)
        idle()
        return list.layoutManager!!.findViewByPosition(position) ?: throw AssertionError("row $position is not laid out")
    }

    /** The first row of a list that shows text, scrolled into view; null while no row shows it. */
    fun rowShowing(list: RecyclerView, text: String): View? =
        (0 until (list.adapter?.itemCount ?: 0)).asSequence().map { rowAt(list, it) }.firstOrNull { shows(it, text) }

    /** Types into the EditText inside one of the apply form widgets. */
    fun typeInto(widget: View, text: String) {
        // Returns the first EditText found depth-first; the !! fails the test when the widget
        // holds none.
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(widget)!!.setText(text)
        idle()
    }

    /** The view itself or the nearest parent that reacts to a tap. */
    fun clickable(view: View): View {
        var v: View = view
        // Climbs parents until one has a click listener, and fails at the root if none does.
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: throw AssertionError("nothing to tap around $view")
        return v
    }

    /** Taps the view as a user would: it must be shown and laid out with a width and a height above 0. */
    fun tap(view: View) {
        idle()
        // Views that are hidden or have no size are refused. The error names the view by its
        // resource id, or by its class when the id has no entry.
        if (!view.isShown || view.width <= 0 || view.height <= 0) {
            val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
            throw AssertionError("$name can't be seen (shown=${view.isShown}, ${view.width}x${view.height} px)")
        }
        // Idling after the click runs the handler's posted work before the test asserts.
        view.performClick()
        idle()
    }

    fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

    /**
     * Returns the text of the latest toast shown, or null if there was none.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Gives the device its shared storage and the all-files access the user grants in the system settings (what Utils.requestStoragePermission checks first). */
    fun allowAllFiles() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        // Sets the manage-external-storage app op to allowed for this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog")

    /** Taps a view of the latest dialog (custom dialogs of this app). */
    fun tapInDialog(id: Int) = tap(dialog().findViewById<View>(id))

    /** Picks a date in the DatePickerDialog the screen just opened (month 1-12). */
    fun pickDate(year: Int, month: Int, day: Int) {
        // The cast fails the test if the latest dialog is not a date picker. month - 1 is needed
        // because DatePicker months count from 0, so June is passed as 5.
        val picker = dialog() as DatePickerDialog
        picker.updateDate(year, month - 1, day)
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        idle()
    }

    /** In SelectUserActivity: waits for the members, taps each name, then the OK text. */
    fun pickUsers(selector: SelectUserActivity, vararg names: String) {
        val root = selector.window.decorView
        // texts(root).contains(name) needs a text equal to the name, so it waits until every name
        // appears as a whole text.
        waitUntil("members") { names.all { name -> texts(root).contains(name) } }
        // Names are tapped in the given order, each through its nearest clickable parent.
        for (name in names) tap(clickable(find(root, name)))
        tap(selector, R.id.ok)
    }
}

/** What most tests start from: a new project, registered as LoginActivity registers it, with its owner signed in. */
abstract class OwnerTest(private val projectName: String) {
    /**
     * Set anew before each test, to the owner of that test's project.
     */
    protected lateinit var owner: User

    @Before
    fun signUp() {
        owner = TestKit.signUp(projectName)
    }
}
