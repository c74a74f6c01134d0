/*
 * Wraps the push agent's two start steps and an app restart. preInit only creates the agent
 * instance, while init also calls onAppStart, so init belongs after consent.
 */
package com.nortetec.redhat.util

import android.content.Context
import android.content.Intent
import com.nortetec.redhat.ui.SplashActivity
import com.umeng.message.PushAgent

/**
 * Starts the third-party services in the order the privacy rules ask for: preInit before the user
 * has agreed, init afterwards; launch restarts the app from its first screen.
 */
object AppLauncher {

    fun preInit(context: Context) {
        PushAgent.getInstance(context)
    }

    fun init(context: Context) {
        PushAgent.getInstance(context).onAppStart()
    }

    fun launch(context: Context) {
        val intent = Intent(context, SplashActivity::class.java)
        // CLEAR_TASK takes effect only together with NEW_TASK; the pair drops the existing task,
        // so the splash screen starts a fresh one, even from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
