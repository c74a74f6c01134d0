/*
 * Starts the splash screen from the app's own launch intent and agrees to the user agreement. It
 * then repeatedly advances the main looper's clock, takes the activity the current screen started,
 * builds it from that intent and saves a screenshot numbered by step. It stops when no new screen
 * was started or after four screens following the splash.
 */
package com.nortetec.redhat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.nortetec.redhat.ui.TestKit
import com.nortetec.redhat.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The start command (mvn -Pstart test): launches the app as the launcher would, agrees to the
 * prompt and follows the screens it opens, writing a PNG of each to target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @Test
    fun start() {
        val launch = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        Screens.save(activity, "1-splash")
        // The agree button is searched inside the agreement view, which keeps any other view with
        // the same id from matching.
        TestKit.tap(activity.findViewById<View>(R.id.user_agreement).findViewById<View>(R.id.agree_yes))
        var step = 2
        // Steps 2 through 5, so at most four screens after the splash.
        while (step < 6) {
            // Advancing the clock four seconds lets delayed work, such as a timed move off the
            // splash, run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            // The loop ends as soon as the current screen started nothing.
            val next: Intent = shadowOf(activity).nextStartedActivity ?: break
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            // The recorded intent is only captured by the shadow, so the next activity is built
            // here from it; the class name comes from the intent's component.
            activity = Robolectric.buildActivity(type, next).setup().get()
            Screens.save(activity, "$step-${type.simpleName}")
            step++
        }
    }
}
