/*
 * Process-wide store over a single private SharedPreferences file holding the token, the agreement
 * flag, the current project id, JSON per user and project, saved tab positions and floating menu
 * coordinates. init(context) must be called before getInstance(), and the file is opened lazily on
 * first use. Each setter writes through its own editor and calls apply(), so the new value can be
 * read back at once while the disk write finishes in the background.
 */
package com.nortetec.redhat.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

class PreferencesHelper private constructor(private val context: Context) {

    companion object {
        /**
         * This field holds whatever context init received for the rest of the process; the lint
         * warning about a static context field is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: PreferencesHelper? = null

        /**
         * Only the first call creates the instance, so later calls and their contexts are ignored.
         */
        fun init(context: Context) {
            if (instance == null) {
                instance = PreferencesHelper(context)
            }
        }

        /**
         * This throws a NullPointerException if init has not been called yet.
         */
        fun getInstance(): PreferencesHelper {
            return instance!!
        }
    }

    private val prefFileName = "redhat_pref_file"
    private val tokenKey = "key_token"

    /**
     * 是否同意用户协议
     */
    private val agreementKey = "key_agreenment_yes"

    /**
     * 保存当前项目id
     */
    private val projectIdKey = "key_project_id"

    /**
     * key 通知提示上次显示时间
     */
    private val notificationTimeKey = "key_show_open_notification_time"

    //首次选中的云盘id
    private val firstCloudIdKey = "key_first_cloud_id"

    //是否需要展示云盘引导
    private val needShowCloudGuideKey = "key_need_show_cloud_guide"

    //todo菜单位置x
    private val todoMenuXKey = "key_todo_menu_X"

    //todo菜单位置y
    private val todoMenuYKey = "key_todo_menu_Y"

    //语述菜单位置x
    private val voiceMenuXKey = "key_voice_menu_X"

    //语述菜单位置y
    private val voiceMenuYKey = "key_voice_menu_Y"

    // 我的任务标签页位置
    private val myTaskTabPositionKey = "key_my_task_tab_position"

    // 我的任务状态位置
    private val myTaskStatePositionKey = "key_my_task_state_position"

    // 我创建的任务状态位置
    private val myCreateTaskStatePositionKey = "key_my_create_task_state_position"

    //日程tab位置
    private val eventTabPositionKey = "key_event_tab_position"

    //自检卡tab位置
    private val selfCheckCardTabPositionKey = "key_self_check_card_tab_position"

    /**
     * The file is opened on the first read or write, not when the instance is constructed.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(prefFileName, MODE_PRIVATE)
    }

    /**
     * Returns 0 when no cloud id has been stored.
     */
    var firstCloudId: Int
        get() = preferences.getInt(firstCloudIdKey, 0)
        set(cid) {
            with(preferences.edit()) {
                putInt(firstCloudIdKey, cid)
                apply()
            }
        }

    private val freeDaysReminderDateKey = "key_free_days_reminder_date"
    /**
     * Returns "" when no reminder date has been stored.
     */
    fun getFreeDaysReminderDate() = preferences.getString(freeDaysReminderDateKey, "")

    fun setFreeDaysReminderDate(date: String) {
        with(preferences.edit()) {
            putString(freeDaysReminderDateKey, date)
            apply()
        }
    }

    var myCreateTaskStatePosition: Int
        get() = preferences.getInt(myCreateTaskStatePositionKey, 0)
        set(position) {
            with(preferences.edit()) {
                putInt(myCreateTaskStatePositionKey, position)
                apply()
            }
        }

    var myTaskStatePosition: Int
        get() = preferences.getInt(myTaskStatePositionKey, 0)
        set(position) {
            with(preferences.edit()) {
                putInt(myTaskStatePositionKey, position)
                apply()
            }
        }

    var myTaskTabPosition: Int
        get() = preferences.getInt(myTaskTabPositionKey, 0)
        set(position) {
            with(preferences.edit()) {
                putInt(myTaskTabPositionKey, position)
                apply()
            }
        }

    /**
     * Defaults to true, so the guide counts as pending until false is written.
     */
    var needShowCloudGuide: Boolean
        get() = preferences.getBoolean(needShowCloudGuideKey, true)
        set(needShow) {
            with(preferences.edit()) {
                putBoolean(needShowCloudGuideKey, needShow)
                apply()
            }
        }

    /**
     * Returns 0 when no project has been chosen.
     */
    var projectId: Int
        get() = preferences.getInt(projectIdKey, 0)
        set(projectId) {
            with(preferences.edit()) {
                putInt(projectIdKey, projectId)
                apply()
            }
        }


    /**
     * Returns "" when nothing has been saved for this user and project pair.
     */
    fun getProjectData(userId: Int, projectId: Int) =
        preferences.getString(buildProjectKey(userId, projectId), "")

    fun saveProjectData(userId: Int, projectId: Int, json: String) {
        with(preferences.edit()) {
            putString(buildProjectKey(userId, projectId), json)
            apply()
        }
    }

    /**
     * Removes only this pair's entry and leaves other users' and projects' data untouched.
     */
    fun removeProjectData(userId: Int, projectId: Int) {
        with(preferences.edit()) {
            remove(buildProjectKey(userId, projectId))
            apply()
        }
    }

    /**
     * Builds one key per user and project. For example, userId 7 and projectId 42 give
     * "wuzi_7_42".
     */
    private fun buildProjectKey(userId: Int, projectId: Int) = "wuzi_$userId" + "_$projectId"

    fun setSelfCheckCardTabPosition(position: Int) {
        with(preferences.edit()) {
            putInt(selfCheckCardTabPositionKey, position)
            apply()
        }
    }

    fun getSelfCheckCardTabPosition(): Int {
        return preferences.getInt(selfCheckCardTabPositionKey, 0)
    }

    fun setEventTabPosition(position: Int) {
        with(preferences.edit()) {
            putInt(eventTabPositionKey, position)
            apply()
        }
    }

    fun getEventTabPosition(): Int {
        return preferences.getInt(eventTabPositionKey, 0)
    }

    fun getNotificationTime(): String? {
        return preferences.getString(notificationTimeKey, "")
    }

    fun setNotificationTime(time: String) {
        with(preferences.edit()) {
            putString(notificationTimeKey, time)
            apply()
        }
    }

    /**
     * Returns -1.0f when no position has been saved. The same default applies to the other three
     * menu coordinate getters.
     */
    fun getTodoMenuX(): Float {
        return preferences.getFloat(todoMenuXKey, -1.0f)
    }

    fun getTodoMenuY(): Float {
        return preferences.getFloat(todoMenuYKey, -1.0f)
    }

    /**
     * X and Y go into one edit, so both are applied together.
     */
    fun setTodoMenuPosition(x: Float, y: Float) {
        with(preferences.edit()) {
            putFloat(todoMenuXKey, x)
            putFloat(todoMenuYKey, y)
            apply()
        }
    }

    fun getVoiceMenuX(): Float {
        return preferences.getFloat(voiceMenuXKey, -1.0f)
    }

    fun getVoiceMenuY(): Float {
        return preferences.getFloat(voiceMenuYKey, -1.0f)
    }

    fun setVoiceMenuPosition(x: Float, y: Float) {
        with(preferences.edit()) {
            putFloat(voiceMenuXKey, x)
            putFloat(voiceMenuYKey, y)
            apply()
        }
    }

    /**
     * Returns the stored value with its "jwt " prefix already in place, or "" if no token was ever
     * set.
     */
    fun getToken(): String? {
        return preferences.getString(tokenKey, "")
    }

    fun setToken(token: String) {
        with(preferences.edit()) {
            // A non-empty token such as "abc" is stored as "jwt abc". An empty token is stored as
            // "", which equals the read default, so it clears the token.
            val tokenSave = if (token.isNotEmpty()) "jwt $token" else ""
            putString(tokenKey, tokenSave)
            apply()
        }
    }

    /**
     * Reads false until setAgreed(true) has been called.
     */
    val isAgreed: Boolean
        get() = preferences.getBoolean(agreementKey, false)

    fun setAgreed(state: Boolean) {
        with(preferences.edit()) {
            putBoolean(agreementKey, state)
            apply()
        }
    }
}
