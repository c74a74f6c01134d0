/*
 * The test application: before App's own setup, it resets the global state that outlives one test
 * and points the app at the stub server. The order matters: stray answers from the previous test
 * are settled first, then singletons are cleared, then the downloader and storage are prepared.
 * super.onCreate runs last, so App starts on the fresh state.
 */
package com.nortetec.redhat

import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.GlobalEventHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.ui.WorkflowTestSupport
import com.nortetec.redhat.util.TimeUtils
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.OkDownloadProvider
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowStatFs

/**
 * Robolectric runs this instead of App: it points the app at the server replacement and, since
 * every test is a fresh start of the app, drops the singletons a previous test's app left behind.
 */
class TestApp : App() {
    override fun onCreate() {
        // The last test's screens may still have requests out: their answers come to this test's main looper, so let
        // them land now, in that test's session, not after this test signs in (one could sign it out again).
        WorkflowTestSupport.settle()
        // Set before super.onCreate so the app reads the stub server's address. Reading server
        // here also starts it lazily on first use.
        System.setProperty("app.baseUrl", TestServer.server.baseUrl())
        // Unregistering from EventBus before dropping the reference keeps the old instance from
        // still receiving events.
        GlobalEventHelper.instance?.let { if (EventBus.getDefault().isRegistered(it)) EventBus.getDefault().unregister(it) }
        GlobalEventHelper.instance = null
        for (type in listOf(PreferencesHelper::class.java, DatabaseHelper::class.java)) {
            // Clears every static field whose type is the class itself, so each helper builds a
            // new instance for this app.
            type.declaredFields.filter { it.type == type }.forEach { it.isAccessible = true; it.set(null, null) }
        }
        TimeUtils.clear()
        // Robolectric starts no content providers: hand the downloader this app as its provider would.
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        OkDownloadProvider.context = this
        // Robolectric's storage has no free space; a phone has room, and the downloader checks for it before it writes.
        ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 20, 1 shl 20)
        super.onCreate()
    }
}
