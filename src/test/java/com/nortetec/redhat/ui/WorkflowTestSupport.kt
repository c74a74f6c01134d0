package com.nortetec.redhat.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nortetec.redhat.TestServer
import com.nortetec.redhat.data.Group
import com.nortetec.redhat.data.MemberParam
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.random.Random

/**
 * What the materials and labour tests share: accounts made through the app's own ApiManager against
 * the server replacement, waiting for its answers, and the taps a user makes.
 */
object WorkflowTestSupport {

    /** Runs the main looper until the condition holds; the server answers on another thread. */
    fun idleUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(10)
        }
    }

    /** Lets the requests a screen just sent come back. */
    fun settle() {
        val end = System.currentTimeMillis() + 600
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun <T> single(call: (SingleDataCallback<T>) -> Unit): T? {
        var done = false
        var failure: String? = null
        var result: T? = null
        call(object : SingleDataCallback<T>() {
            override fun onSuccess(t: T?) {
                result = t
                done = true
            }

            override fun onFailed(errorMsg: String?) {
                failure = errorMsg ?: "failed"
                done = true
            }
        })
        idleUntil { done }
        check(failure == null) { failure!! }
        return result
    }

    fun <T> list(call: (ListDataCallback<T>) -> Unit): List<T> {
        var done = false
        var failure: String? = null
        var result: List<T> = emptyList()
        call(object : ListDataCallback<T>() {
            override fun onSuccess(list: List<T>?) {
                result = list ?: emptyList()
                done = true
            }

            override fun onFailed(errorMsg: String?) {
                failure = errorMsg ?: "failed"
                done = true
            }
        })
        idleUntil { done }
        check(failure == null) { failure!! }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun api(): ApiManager<Any> = ApiManager.getInstance() as ApiManager<Any>

    fun newPhone(): String = "139" + Random.nextInt(10_000_000, 99_999_999)

    /** Registers a project, as the login screen's register mode does, and signs its manager in. */
    fun registerProject(projectName: String = "零星工程"): User {
        val phone = newPhone()
        single<Any> { api().sendCodeForRegister(phone, it) }
        val user = single<Any> { api().register(projectName, phone, TestServer.smsCode(), it) } as User
        signIn(user)
        return user
    }

    /** Adds a member to the group with that name, signed in as the current user. */
    fun addMember(groupName: String, nickname: String): String {
        val projectId = PreferencesHelper.getInstance().projectId
        val group = list<Any> { api().getAllMember(projectId, it) }.map { it as Group }.first { it.name == groupName }
        val phone = newPhone()
        val member = MemberParam()
        member.phonenum = phone
        member.nickname = nickname
        member.projectusergroupid = group.projectusergroupid
        single<Any> { api().addMember(projectId, member, it) }
        return phone
    }

    /** Logs in by SMS code, as the login screen does, and keeps the session the way its answer is kept. */
    fun login(phone: String): User {
        val projectId = PreferencesHelper.getInstance().projectId
        single<Any> { api().sendCode(phone, it) }
        val user = single<Any> { api().login(phone, TestServer.smsCode(), projectId, it) } as User
        signIn(user)
        return user
    }

    fun signIn(user: User) {
        PreferencesHelper.getInstance().setToken(user.token ?: "")
        PreferencesHelper.getInstance().projectId = user.projectid
        DatabaseHelper.getInstance().saveUser(user)
    }

    fun <A : Activity> start(type: Class<A>, intent: Intent = Intent()): A {
        val activity = Robolectric.buildActivity(type, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type)).setup().get()
        settle()
        return activity
    }

    /** The intent a screen-opening helper of the app builds, called from a screen as the app calls it. */
    fun intentOf(open: (Activity) -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        open(host)
        return shadowOf(host).nextStartedActivity ?: throw AssertionError("nothing started")
    }

    /** Opens a screen of the feature menu (MoreFunctionActivity) by its entry. */
    fun <A : Activity> fromMenu(entry: Int, type: Class<A>): A {
        val menu = Robolectric.buildActivity(MoreFunctionActivity::class.java).setup().get()
        menu.findViewById<View>(entry).performClick()
        val intent = shadowOf(menu).nextStartedActivity ?: throw AssertionError("nothing started")
        check(intent.component?.className == type.name) { "started ${intent.component}" }
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** A success toast may be followed by others from screens reloading on the event it posts. */
    fun toastShown(text: String): Boolean = ShadowToast.showedToast(text)

    /** Taps the row of a picker list that shows this text. */
    fun pick(list: RecyclerView, text: String) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val adapter = list.adapter!!
        for (i in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, i)
            if (textOf(holder.itemView).contains(text)) {
                holder.itemView.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
        }
        throw AssertionError("no row \"$text\"")
    }

    /** What each row of a list shows, bound by the list's own adapter. */
    fun rowTexts(list: RecyclerView): List<String> {
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, i)
            textOf(holder.itemView)
        }
    }

    fun textOf(view: View): String = when (view) {
        is android.widget.TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).joinToString(" ") { textOf(view.getChildAt(it)) }
        else -> ""
    }

    /** The visible view showing exactly this text. */
    fun find(root: View, text: String): View {
        fun walk(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is android.widget.TextView && v.text.toString() == text) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(root) ?: throw AssertionError("no \"$text\" on screen")
    }

    /** The view or the nearest parent that reacts to a tap. */
    fun tapTarget(view: View): View {
        var v = view
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: throw AssertionError("nothing to tap")
        return v
    }

    /** Goes on in the contact picker the screen opened: ticks the member by name and confirms. */
    fun chooseContact(from: Activity, name: String) {
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("no picker opened")
        check(intent.component?.className == SelectUserActivity::class.java.name) { "opened ${intent.component}" }
        val picker = Robolectric.buildActivity(SelectUserActivity::class.java, intent).setup().get()
        settle()
        tapTarget(find(picker.window.decorView, name)).performClick()
        picker.findViewById<View>(com.nortetec.redhat.R.id.ok).performClick()
        settle()
    }
}
