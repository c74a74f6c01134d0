/*
 * Drives DakaActivity through a full photo check-in, a check-out and an extra photo, with native
 * graphics so the JPEG from the camera decodes on screen. The daka helper grants camera and
 * location permissions, opens the screen with the extras the check-in buttons send and then feeds
 * a position fix, idling so the screen sees it before the photo is taken. Each test then reads the
 * owner's record for the task through mine to see what the server stored.
 */
package com.nortetec.redhat.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskDaka
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

/**
 * Check-in with a photo, and more photos on a check-in, through the camera and location stand-ins. Native graphics,
 * so the captured JPEG decodes when the screen shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckInPhotoJobsTest : OwnerTest("打卡测试项目") {
    @After
    fun settle() = KanbanAttendanceKit.settle()

    /**
     * A task for the owner running from today for ten days, so it is today's task for the
     * check-in.
     */
    private fun todayTask(title: String): Task = TestKit.task(title, owner.userid, LocalDate.now().toString(), LocalDate.now().plusDays(10).toString())

    private fun mine(task: Task): TaskDaka? = call<Any> { api.getTodayDakaInfo(owner.projectid, task.taskid, it) } as TaskDaka?

    /** DakaActivity as the check-in buttons open it, with camera and location granted and a position fix. */
    private fun daka(task: Task, type: Int, dakaId: Int = 0): DakaActivity {
        // Permissions are granted before start so the screen can use the camera and location at
        // once.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // type picks the job (0 check-in, 1 check-out, 2 more photos, as the tests use it) and
        // dakaId names an existing check-in record; 0 means none yet.
        val daka = start(DakaActivity::class.java, Intent().putExtra("id", task.taskid).putExtra("dakaId", dakaId)
            .putExtra("type", type).putExtra("dakaType", 2).putExtra("pid", owner.projectid))
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47; time = System.currentTimeMillis() }
        // The fix is sent after the activity starts, so it reaches the location listener the
        // screen has registered.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        // Runs pending work so the screen has taken the fix before the test taps the camera.
        TestKit.idle()
        return daka
    }

    @Test
    fun checkInAndOutWithPhoto() {
        val task = todayTask("钢筋绑扎")
        val checkIn = daka(task, 0)
        tap(checkIn.binding.takePhoto)
        waitUntil("check-in") { toast() == "打卡成功" }
        val record = mine(task)!!
        // A successful check-in stores the photo name in startimg.
        assertTrue(record.startimg!!.isNotEmpty())
        // Check-out goes against the same record, passed by its usersignid.
        val checkOut = daka(task, 1, record.usersignid)
        tap(checkOut.binding.takePhoto)
        // Waits on enddate rather than a toast, since finishing the check-out is what sets it.
        waitUntil("check-out") { mine(task)?.enddate?.isNotEmpty() == true }
        assertTrue(mine(task)!!.endimg!!.isNotEmpty())
    }

    @Test
    fun morePhotosOnAnExistingCheckIn() {
        val task = todayTask("模板支设")
        val id = KanbanAttendanceKit.checkIn(task.taskid)
        val daka = daka(task, 2, id)
        tap(daka.binding.takePhoto)
        waitUntil("upload") { toast() == "上传成功" }
        // The extra photo is added to startimg, which holds comma-separated names, so one earlier
        // photo plus one new one gives two.
        assertEquals(2, mine(task)!!.startimg!!.split(",").size)
    }
}
