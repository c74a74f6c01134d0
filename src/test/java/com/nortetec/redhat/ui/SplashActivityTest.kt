/*
 * Robolectric tests of SplashActivity's consent prompt and its onward move to LoginActivity.
 * start() builds a resumed SplashActivity, and nextScreen advances the main looper's clock by four
 * seconds before reading the next started activity, so delayed moves show up while a finished
 * splash yields null. Consent is kept in PreferencesHelper.isAgreed, and setting it before start
 * skips the prompt.
 */
package com.nortetec.redhat.ui

import android.os.Looper
import android.view.View
import com.nortetec.redhat.R
import com.nortetec.redhat.helper.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun nextScreen(activity: SplashActivity): String? {
        // Idling for four seconds of clock time runs any delayed step the splash posts before it
        // moves on; the result is the next started class name, or null if nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun firstStartShowsAgreementAndAgreeingOpensLogin() {
        val splash = start()
        val prompt = splash.findViewById<View>(R.id.user_agreement)
        assertEquals(View.VISIBLE, prompt.visibility)
        TestKit.tap(prompt.findViewById<View>(R.id.agree_yes))
        // Agreeing both stores consent and lets the splash go on to LoginActivity.
        assertTrue(PreferencesHelper.getInstance().isAgreed)
        assertEquals(LoginActivity::class.java.name, nextScreen(splash))
    }

    @Test
    fun refusingTwiceClosesTheApp() {
        val splash = start()
        // A first refusal only swaps in the second prompt, user_agreement_no; the app closes only
        // when the user refuses there too.
        TestKit.tap(splash.findViewById<View>(R.id.user_agreement).findViewById<View>(R.id.agree_no))
        val second = splash.findViewById<View>(R.id.user_agreement_no)
        assertEquals(View.VISIBLE, second.visibility)
        TestKit.tap(second.findViewById<View>(R.id.agree_no_no))
        assertTrue(splash.isFinishing)
        assertEquals(null, nextScreen(splash))
    }

    @Test
    fun withConsentStoredTheStartGoesOnByItself() {
        // Stored consent set before start means the prompt never appears.
        PreferencesHelper.getInstance().setAgreed(true)
        val splash = start()
        assertEquals(View.GONE, splash.findViewById<View>(R.id.user_agreement).visibility)
        assertEquals(LoginActivity::class.java.name, nextScreen(splash))
    }

    @Test
    fun skipOpensTheNextScreenAtOnce() {
        PreferencesHelper.getInstance().setAgreed(true)
        val splash = start()
        TestKit.tap(splash.findViewById<View>(R.id.skip))
        // No looper idling here: skip starts LoginActivity at once, without waiting for the delay.
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
