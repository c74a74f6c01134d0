/*
 * Shared UI helpers for the account and shell tests. They fill fields, capture the toast that
 * follows an asynchronous answer, read the SMS code the test server writes to its data directory,
 * drain Robolectric's records of started activities and call private screen methods. All waiting
 * is delegated to TestKit.waitUntil and TestKit.idle.
 */
package com.nortetec.redhat.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.nortetec.redhat.R
import com.nortetec.redhat.TestServer
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.ui.TestKit.idle
import com.nortetec.redhat.ui.TestKit.waitUntil
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Helpers of the account, shell, to-do and notice tests; the general ones are in TestKit. */
object AccountShellKit {
    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    /** Waits for the toast the screen shows after a server answer. */
    fun toastAfter(what: String, action: () -> Unit): String {
        // Clearing the recorded toasts first stops an older toast from ending the wait at once.
        ShadowToast.reset()
        action()
        waitUntil(what) { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /** Taps "send code" on the login screen and reads the code the server sent, as the user would. */
    fun sendCode(login: LoginActivity): String {
        val sms = File(TestServer.dataDir, "sms-code.txt")
        // Deleting the old file means the wait only sees the file this tap produces.
        sms.delete()
        TestKit.tap(login.findViewById<View>(R.id.send_code))
        waitUntil("sms code") { sms.exists() }
        return TestServer.smsCode()
    }

    /** Every activity started from this one since the last call, by class name. */
    fun started(from: Activity): List<String> {
        val out = ArrayList<String>()
        // Each pass takes the next recorded start. When none is left, the elvis return hands back
        // the list, so each call empties the queue.
        while (true) out.add(shadowOf(from).nextStartedActivity?.component?.className ?: return out)
    }

    /** The activities started on the application (GlobalEventHelper, receivers). */
    fun startedOnApp(): List<String> {
        val out = ArrayList<String>()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) out.add(app.nextStartedActivity?.component?.className ?: return out)
    }

    fun signedOut() = PreferencesHelper.getInstance().getToken().isNullOrEmpty()

    /** Runs a private method of the screen: the to-do panel and the voice button sit behind the trial check. */
    fun behindTrialCheck(target: Any, method: String) {
        // getDeclaredMethod with no parameter types finds only a zero-argument method declared on
        // the object's own class.
        val m = target.javaClass.getDeclaredMethod(method)
        m.isAccessible = true
        m.invoke(target)
        idle()
    }

    /**
     * Waits until the user info the main screen asks for on resume has answered: that answer shows the trial dialog
     * again and stores the session again, so a test must not check either before it.
     */
    fun userReloaded() = WorkflowTestSupport.settle()
}
