package com.nortetec.redhat

import android.app.Application
import app.common.AppUtils
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.GlobalEventHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager

/**
 * Sets up what every screen expects before it runs. The push agent is started by SplashActivity,
 * and only once the user has agreed.
 */
open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        PreferencesHelper.init(this)
        DatabaseHelper.ensureInstance()
        ApiManager.init(this)
        GlobalEventHelper.initialize(this)
        AppUtils.createAppDirs(this)
    }
}
