/*
 * Keeps small app settings as key-value pairs in one private SharedPreferences file: an auth
 * token, an agreement flag, the current project id, menu coordinates, tab and state positions and
 * a guide flag. initialize stores one shared instance that holds the given Context, and the file
 * is opened lazily on the first use of preferences. Each setter writes one or two keys and commits
 * with apply(). Each getter supplies a default for keys that were never written.
 */
package com.dorvolix.rwg.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class PreferencesHelper(private val context: Context) {

    companion object {

        /**
         * Holds the Context passed to the first initialize call for the life of the process; later
         * calls with another Context are ignored.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: PreferencesHelper? = null

        fun initialize(context: Context) {
            if (instance == null) {
                instance = PreferencesHelper(context)
            }
        }

        /**
         * Precondition: initialize must run first, otherwise the !! throws a NullPointerException.
         */
        fun getInstance(): PreferencesHelper {
            return instance!!
        }

    }

    /**
     * Name of the SharedPreferences file; this name and the key strings below must stay unchanged,
     * or values saved earlier can no longer be read.
     */
    private val preferencesFileName = "dog_pref_file"

    private val tokenKey = "key_token"

    private val agreementAcceptedKey = "key_agreenment_yes"

    private val projectIdKey = "key_project_id"

    private val showOpenNotificationTimeKey = "key_show_open_notification_time"

    private val firstCloudIdKey = "key_first_cloud_id"

    private val needShowCloudGuideKey = "key_need_show_cloud_guide"

    private val todoMenuXKey = "key_todo_menu_X"

    private val todoMenuYKey = "key_todo_menu_Y"

    private val voiceMenuXKey = "key_voice_menu_X"

    private val voiceMenuYKey = "key_voice_menu_Y"

    private val myTaskTabPositionKey = "key_my_task_tab_position"

    private val myTaskStatePositionKey = "key_my_task_state_position"

    private val myCreateTaskStatePositionKey = "key_my_create_task_state_position"

    /**
     * Deferred, so the file is opened on the first read or write rather than when the helper is
     * constructed.
     */
    private val preferencesLazy = lazy {
        context.getSharedPreferences(
            preferencesFileName,
            Context.MODE_PRIVATE
        )
    }

    val preferences: SharedPreferences get() = preferencesLazy.value

    /**
     * Both coordinates go into one edit so they are applied together; getTodoMenuX and
     * getTodoMenuY return -1f until this has run.
     */
    fun saveTodoMenuPosition(x: Float, y: Float) {
        preferences.edit().apply {
            putFloat(todoMenuXKey, x)
            putFloat(todoMenuYKey, y)
            apply()
        }
    }

    /**
     * A non-empty token is stored with a "jwt " prefix, so "abc" is saved as "jwt abc", while an
     * empty token clears the value to an empty string; getToken returns this stored form.
     */
    fun saveToken(token: String) {
        preferences.edit().apply {
            putString(tokenKey, if (token.isNotEmpty()) "jwt $token" else "")
            apply()
        }
    }

    fun saveVoiceMenuPosition(x: Float, y: Float) {
        preferences.edit().apply {
            putFloat(voiceMenuXKey, x)
            putFloat(voiceMenuYKey, y)
            apply()
        }
    }

    fun getFirstCloudId(): Int {
        return preferences.getInt(firstCloudIdKey, 0)
    }

    fun getMyCreateTaskStatePosition(): Int {
        return preferences.getInt(myCreateTaskStatePositionKey, 0)
    }

    fun getMyTaskStatePosition(): Int {
        return preferences.getInt(myTaskStatePositionKey, 0)
    }

    fun getMyTaskTabPosition(): Int {
        return preferences.getInt(myTaskTabPositionKey, 0)
    }

    /**
     * Defaults to true, so the guide counts as needed until setNeedShowCloudGuide(false) is saved.
     */
    fun isNeedShowCloudGuide(): Boolean {
        return preferences.getBoolean(needShowCloudGuideKey, true)
    }

    fun getProjectId(): Int {
        return preferences.getInt(projectIdKey, 0)
    }

    /**
     * Returns an empty string, not null, when nothing was saved under this key.
     */
    fun getShowOpenNotificationTime(): String? {
        return preferences.getString(showOpenNotificationTimeKey, "")
    }

    fun getTodoMenuX(): Float {
        return preferences.getFloat(todoMenuXKey, -1f)
    }

    fun getTodoMenuY(): Float {
        return preferences.getFloat(todoMenuYKey, -1f)
    }

    fun getToken(): String? {
        return preferences.getString(tokenKey, "")
    }

    fun getVoiceMenuX(): Float {
        return preferences.getFloat(voiceMenuXKey, -1f)
    }

    fun getVoiceMenuY(): Float {
        return preferences.getFloat(voiceMenuYKey, -1f)
    }

    fun isAgreementAccepted(): Boolean {
        return preferences.getBoolean(agreementAcceptedKey, false)
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * getter called right after already sees the new value.
     */
    fun setAgreementAccepted(state: Boolean) {
        preferences.edit().apply {
            putBoolean(agreementAcceptedKey, state)
            apply()
        }
    }

    fun setFirstCloudId(cid: Int) {
        preferences.edit().apply {
            putInt(firstCloudIdKey, cid)
            apply()
        }
    }

    fun setMyCreateTaskStatePosition(position: Int) {
        preferences.edit().apply {
            putInt(myCreateTaskStatePositionKey, position)
            apply()
        }
    }

    fun setMyTaskStatePosition(position: Int) {
        preferences.edit().apply {
            putInt(myTaskStatePositionKey, position)
            apply()
        }
    }

    fun setMyTaskTabPosition(position: Int) {
        preferences.edit().apply {
            putInt(myTaskTabPositionKey, position)
            apply()
        }
    }

    fun setNeedShowCloudGuide(needShow: Boolean) {
        preferences.edit().apply {
            putBoolean(needShowCloudGuideKey, needShow)
            apply()
        }
    }

    fun setProjectId(projectId: Int) {
        preferences.edit().apply {
            putInt(projectIdKey, projectId)
            apply()
        }
    }

    fun setShowOpenNotificationTime(time: String) {
        preferences.edit().apply {
            putString(showOpenNotificationTimeKey, time)
            apply()
        }
    }

}
