/*
 * Checks the notice tab and the voice button as the project owner. delayRequests() gives each
 * notice test its data: a worker asks to postpone two of the owner's tasks, then the owner is
 * signed back in, so the screens show two unread review notices. notices() reads the same list
 * straight from the api, so each step can compare what the screen did with the server's state. The
 * voice test first installs a microphone source through Robolectric's ShadowAudioRecord, then
 * shows the recorder and taps ok.
 */
package com.nortetec.redhat.ui

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.Message
import com.nortetec.redhat.data.TaskMini
import com.nortetec.redhat.ui.AccountShellKit.toastAfter
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.list
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.fragment.CloudAndMessageFragment
import com.nortetec.redhat.ui.fragment.MessageFragment
import com.nortetec.redhat.ui.fragment.MessageItemFragment
import com.nortetec.redhat.widget.VoiceView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import java.nio.ByteBuffer

/** Notices (the 消息 tab) and the voice button, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class NoticeVoiceJobsTest : OwnerTest("通知测试项目") {
    @After
    fun closeScreens() = TestKit.closeAll()

    /** A worker asks to postpone two of the owner's tasks: each request is a review (审核) notice for the owner. */
    private fun delayRequests(): List<Int> {
        val worker = TestKit.member("工人丁")
        val tasks = listOf(TestKit.task("支模", worker.userid), TestKit.task("拆模", worker.userid))
        TestKit.signIn(worker.phone)
        // The end date sent here, 2030-02-15, is the date readNoticesByTypeAndHandleTaskChecks
        // expects on the task whose request is agreed.
        for (task in tasks) call<Any> { api.applyDelay(0, task.taskid, 4, "2030-02-15", it) }
        // Signing the owner back in last leaves every caller acting as the person who receives the
        // notices.
        TestKit.signIn(owner.phonenum!!)
        return tasks.map { it.taskid }
    }

    /**
     * Only the first page is fetched; the mark-all test reads type 0, and type 4 matches the
     * review page that is picked by its "type" argument.
     */
    private fun notices(type: Int): List<Message> =
        list<Any> { api.getMessageList(type, TestKit.projectId, 1, it) }.map { it as Message }

    @Test
    fun markAllNoticesRead() {
        delayRequests()
        // Precondition: both new notices start unread, so a later state of 1 can only come from
        // the tap.
        assertTrue(notices(0).all { it.state == 0 })
        val host = TestKit.host(CloudAndMessageFragment.newInstance())
        val tab = host.supportFragmentManager.fragments.filterIsInstance<CloudAndMessageFragment>().first()
        // 动态 first, then 通知, where mark-all-read lives.
        tab.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        TestKit.idle()
        val clear = tab.requireView().findViewById<android.widget.ImageView>(R.id.clear_read)
        assertEquals(View.VISIBLE, clear.visibility)
        // The notice page reports unread notices, which arms the button.
        val hasNoRead = CloudAndMessageFragment::class.java.getDeclaredField("hasNoRead").apply { isAccessible = true }
        // The button is armed only once this flag turns true, so the test waits for it before
        // tapping.
        waitUntil("unread reported") { hasNoRead.get(tab) == true }
        tap(clear)
        waitUntil("all read") { notices(0).all { it.state == 1 } }
        // Checks both sides: the server marks the notices read and the fragment clears its flag.
        waitUntil("nothing unread") { hasNoRead.get(tab) == false }
    }

    @Test
    fun readNoticesByTypeAndHandleTaskChecks() {
        val tasks = delayRequests()
        val host = TestKit.host(MessageFragment.newInstance())
        // MessageFragment keeps its pages in its child fragment manager, so the page is looked up
        // there by its "type" argument.
        val page = host.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .filterIsInstance<MessageItemFragment>().first { it.requireArguments().getInt("type") == 4 }
        val list = page.requireView().findViewById<RecyclerView>(R.id.swipe_target)
        waitUntil("notices") { list.adapter?.itemCount == 2 }
        assertTrue((0 until 2).all { TestKit.rowAt(list, it).findViewById<TextView>(R.id.title).text == "任务延期申请" })

        // Agree to the newest request, refuse the other.
        val newest = notices(4)
        // The test relies on row order matching the order of notices(4): row 0 is newest[0], whose
        // task end date is checked below.
        assertEquals("操作成功", toastAfter("agree") { tap(TestKit.rowAt(list, 0).findViewById<View>(R.id.ok)) })
        assertEquals("同意", TestKit.rowAt(list, 0).findViewById<TextView>(R.id.result).text.toString())
        assertEquals("操作成功", toastAfter("refuse") { tap(TestKit.rowAt(list, 1).findViewById<View>(R.id.cancel)) })
        assertEquals("否决", TestKit.rowAt(list, 1).findViewById<TextView>(R.id.result).text.toString())
        val after = notices(4)
        // In row order, 1 is the agreed request and -1 the refused one.
        assertEquals(listOf(1, -1), after.map { it.ischeck })
        // The agreed postponement moved that task's end date.
        assertEquals("2030-02-15", TestKit.taskInfo(newest[0].refid).enddate!!.take(10))
        // Whichever task row 0 referred to, the other task's end date still begins with
        // 2030-01-31, so refusing did not move it.
        assertTrue(TestKit.taskInfo(if (newest[0].refid == tasks[0]) tasks[1] else tasks[0]).enddate!!.startsWith("2030-01-31"))

        // Opening a notice marks it read and shows the task it is about.
        ShadowToast.reset()
        tap(TestKit.rowAt(list, 1))
        // nextStartedActivity also takes the intent off the queue of started activities.
        assertEquals(TaskErrorActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        waitUntil("read") { notices(4)[1].state == 1 }
        // Only the opened notice turns read; the notice in row 0 stays at 0.
        assertEquals(0, notices(4)[0].state)
    }

    private fun voice(main: MainActivity): VoiceView = main.findViewById(R.id.voice_view)

    /** What the microphone stand-in hears: the samples carry the spoken words. */
    private fun speak(words: String) {
        // Kotlin's toByteArray uses UTF-8, so the ten characters of the command become 30 bytes.
        // The source hands them over on the first read and returns 0 on every read after that,
        // which ends the input. An empty string already gives 0 bytes on the first read.
        val bytes = words.toByteArray()
        var sent = false
        val source = object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                if (sent) return 0
                sent = true
                System.arraycopy(bytes, 0, audioData, offsetInBytes, bytes.size)
                return bytes.size
            }

            // Reads into direct buffers always return nothing, so only the byte-array path carries
            // samples.
            override fun readInDirectBuffer(audioBuffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int = 0
        }
        // The provider is set before the recorder is shown, so the recorder's reads come from this
        // source.
        ShadowAudioRecord.setSourceProvider { source }
    }

    @Test
    fun speakACommand() {
        // Grants the record-audio permission up front so a permission check does not stop the
        // recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = start(MainActivity::class.java)
        // The voice button is behind the trial check; the allowed branch shows the recorder.
        speak("明天上午浇筑三层楼板")
        voice(main).show()
        TestKit.idle()
        assertEquals(View.VISIBLE, voice(main).visibility)
        // Pauses for 300 ms of real time between showing the recorder and tapping ok.
        Thread.sleep(300)
        tap(voice(main).findViewById<View>(R.id.ok))
        // Waits for either outcome, so a failed recognition shows up in the asserts below rather
        // than as a timeout.
        waitUntil("recognised") { shadowOf(main).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null }
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(AddTaskActivity::class.java.name, opened?.component?.className)
        // The recognised text becomes the new task's name, and the owner is set as the responsible
        // user.
        val mini = opened!!.getParcelableExtra<TaskMini>("taskMini")!!
        assertEquals("明天上午浇筑三层楼板", mini.name)
        assertEquals(owner.userid, mini.respuserid)
        assertEquals(owner.projectid, opened.getIntExtra("projectId", 0))
        // The recorder hides itself once it has a result.
        assertEquals(View.GONE, voice(main).visibility)

        // Silence is not understood.
        speak("")
        // Clears the earlier toast so only the failure toast is read.
        ShadowToast.reset()
        voice(main).show()
        TestKit.idle()
        Thread.sleep(300)
        assertEquals("语音识别失败", toastAfter("silence") { tap(voice(main).findViewById<View>(R.id.ok)) })
        assertEquals(View.GONE, voice(main).visibility)
    }
}
