/*
 * Holds the session as mutable fields of one process-wide object. Setters store values from server
 * answers, getters read them back, and many getters are aliases of the same field. For time,
 * setServerTime keeps only an offset, and every time getter formats the device clock plus that
 * offset. clear() resets every field to its starting value and empties the two lists in place. The
 * feature switches and the split mode are constants, and getBaseUrl reads a system property on
 * each call.
 */
package com.nortetec.redhat.util

import android.annotation.SuppressLint
import android.content.res.Resources
import com.nortetec.redhat.data.Filter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The session state of the signed-in user: the current project (name, dates, trial end, member
 * counts), the server clock, the manager role ids, the speech token and the switches of this
 * build. Every value comes from a server answer or is worked out from one; nothing here is set to
 * lengthen a trial.
 */
object TimeUtils {

    /**
     * Both patterns use the device's default time zone, since format and parse set none.
     */
    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    private const val DATE = "yyyy-MM-dd"

    /** Milliseconds the server clock runs ahead of the device clock. */
    private var timeOffset = 0L

    private var projectName: String? = ""
    private var startDate: String? = ""
    private var endDate: String? = ""
    private var tryEndDate: String? = ""
    private var subscribeMemberCount = 0
    private var buyMemberCount = 0

    /** Set from the user's tryenddate each time MainActivity checks the trial. */
    private var remainingTrialDays = 0
    private var freeDays = 0

    private var pushUserId = 0
    private var nlsToken = ""
    private var value: String? = null

    /** Role ids that may manage every task of the project (project/manager_roles). */
    private val idList = ArrayList<Int>()
    /**
     * Both lists are handed out live by their getters and emptied in place by clear, so a
     * reference kept elsewhere sees the clear.
     */
    private val filters = ArrayList<Filter>()

    // --- 服务器时间 ---

    /**
     * Keeps the difference between the server time (as the server writes it, with a space or a
     * 'T' between date and time) and the device clock. An empty or unreadable value changes
     * nothing.
     */
    @JvmStatic
    fun setServerTime(time: String?) {
        if (time.isNullOrEmpty()) return
        val date = parse(time.replace('T', ' '), DATE_TIME) ?: return
        // For example, a server time that reads 90 seconds ahead of the device gives 90000, which
        // format adds back to every later reading.
        timeOffset = date.time - System.currentTimeMillis()
    }

    @JvmStatic
    fun setTimeOffset(offset: Long) {
        // Overwrites any offset from setServerTime; with 0, every time getter follows the device
        // clock.
        timeOffset = offset
    }

    /** The server's current time, "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun getServerTime(): String = format(DATE_TIME)

    /**
     * Same value as getServerTime and currentDate; all three return the date and the time.
     */
    @JvmStatic
    fun now(): String = format(DATE_TIME)

    @JvmStatic
    fun currentDate(): String = format(DATE_TIME)

    /** Hours and minutes of the server's current time, for the photo stamp. */
    @JvmStatic
    fun currentTime(): String = format("yyyy-MM-dd HH:mm")

    /** Today's date on the server clock, "yyyy-MM-dd". */
    @JvmStatic
    fun getToday(): String = format(DATE)

    /**
     * Same value as getToday and getCurrentDate.
     */
    @JvmStatic
    fun today(): String = format(DATE)

    @JvmStatic
    fun getCurrentDate(): String = format(DATE)

    // --- 项目 ---

    @JvmStatic
    fun setProjectName(name: String?) {
        projectName = name
    }

    @JvmStatic
    fun getProjectName(): String = projectName ?: ""

    /**
     * This getter and the ones below, down to getDakaName, all return getProjectName().
     */
    @JvmStatic
    fun currentProjectName(): String = getProjectName()

    @JvmStatic
    fun title(): String = getProjectName()

    /** The project name that fills a form's project field (项目名称) when the record has none. */
    @JvmStatic
    fun projectName(): String = getProjectName()

    @JvmStatic
    fun defaultProjectName(): String = getProjectName()

    @JvmStatic
    fun defaultTitle(): String = getProjectName()

    @JvmStatic
    fun getDefaultTitle(): String = getProjectName()

    /** The project name printed on the clock-in photo. */
    @JvmStatic
    fun getDakaName(): String = getProjectName()

    @JvmStatic
    fun setStartDate(date: String?) {
        startDate = date
    }

    /**
     * Unlike the project name, the dates are returned as stored, null included.
     */
    @JvmStatic
    fun getStartDate(): String? = startDate

    @JvmStatic
    fun startDate(): String? = startDate

    @JvmStatic
    fun setEndDate(date: String?) {
        endDate = date
    }

    @JvmStatic
    fun getEndDate(): String? = endDate

    @JvmStatic
    fun setTryEndDate(date: String?) {
        tryEndDate = date
    }

    /**
     * The date the project's current term runs to (its tryenddate), shown on the renewal screen.
     */
    @JvmStatic
    val now: String?
        get() = tryEndDate

    /** A project has been loaded into this session. */
    @JvmStatic
    fun isValid(): Boolean = !projectName.isNullOrEmpty()

    // --- 试用与人数 ---

    @JvmStatic
    fun setRemainingTrialDays(days: Int) {
        // Stored without a range check, so a negative count is kept as given.
        remainingTrialDays = days
    }

    @JvmStatic
    fun getRemainingTrialDays(): Int = remainingTrialDays

    /**
     * Alias of getRemainingTrialDays.
     */
    @JvmStatic
    fun getTrialDaysLeft(): Int = remainingTrialDays

    @JvmStatic
    fun setFreeDays(days: Int) {
        freeDays = days
    }

    @JvmStatic
    fun getFreeDays(): Int = freeDays

    @JvmStatic
    fun setSubscribeMemberCount(count: Int) {
        subscribeMemberCount = count
    }

    @JvmStatic
    fun setBuyMemberCount(count: Int) {
        buyMemberCount = count
    }

    /** Members the subscription itself covers. */
    @JvmStatic
    fun getBaseMemberCount(): Int = subscribeMemberCount

    /** Members covered: the subscription's plus those bought on top. */
    @JvmStatic
    fun getTotalMemberCount(): Int = subscribeMemberCount + buyMemberCount

    /**
     * For example, a subscription for 10 plus 5 bought gives 15; both counts start at 0, so this
     * is 0 before a project loads.
     */
    @JvmStatic
    fun maxMemberCount(): Int = getTotalMemberCount()

    // --- 其他 ---

    @JvmStatic
    fun setPushUserId(userId: Int) {
        pushUserId = userId
    }

    /** The speech service token that VoiceView fetched. */
    @JvmStatic
    fun setToken(token: String) {
        // Kept until it is replaced or until clear empties it; getNlsToken returns "" before any
        // token is set.
        nlsToken = token
    }

    @JvmStatic
    fun getNlsToken(): String = nlsToken

    @JvmStatic
    fun setValue(value: String) {
        this.value = value
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes the session's
     * role ids.
     */
    @JvmStatic
    fun getIdList(): MutableList<Int> = idList

    /**
     * Also the live list, and clear empties this same object.
     */
    @JvmStatic
    fun getFilters(): MutableList<Filter> = filters

    /**
     * Height of the system status bar, which the title spacers take; 0 when the platform does not
     * name one.
     */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        // Resources.getSystem reads the platform's own resources, so this works without a Context;
        // getIdentifier gives 0 when the name is absent.
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    // --- 功能开关 ---

    @JvmStatic
    fun isCloudEnabled(): Boolean = true

    /** Two message tabs, 动态 and 通知, with the feed tools. */
    @JvmStatic
    fun isOriginalVersion(): Boolean = true

    /** A recognised voice note becomes a quick task rather than a feed post. */
    @JvmStatic
    fun isVoiceCloudMode(): Boolean = false

    /**
     * Each switch is a constant, so changing its return value here is the only way to flip it.
     */
    @JvmStatic
    fun isPublishEnabled(): Boolean = true

    /** The AI features (assistant, file questions, AI file naming, AI split) are on in this build. */
    @JvmStatic
    fun isAiEnabled(): Boolean = true

    /**
     * Follows isAiEnabled.
     */
    @JvmStatic
    fun isEnabled(): Boolean = isAiEnabled()

    /** 0: manual split, with the entry to open AI; 1: AI split. */
    @JvmStatic
    fun getSplitMode(): Int = if (isAiEnabled()) 1 else 0

    /**
     * The back end's address, from the system property app.baseUrl (the start command and the
     * tests set it). Retrofit needs the trailing '/'.
     */
    @JvmStatic
    fun getBaseUrl(): String {
        // Read on every call, so a property set later is picked up.
        val url = System.getProperty("app.baseUrl")
        // check throws IllegalStateException with this message when the property is missing or
        // empty.
        check(!url.isNullOrEmpty()) { "app.baseUrl is not set" }
        // For example, a value ending in /api becomes /api/, and one that already ends in '/' is
        // returned unchanged.
        return if (url.endsWith("/")) url else "$url/"
    }

    /** Forgets the session when the user logs out. */
    @JvmStatic
    fun clear() {
        // projectName goes back to "" rather than null, so isValid is false afterwards; value,
        // which starts as null, returns to null.
        timeOffset = 0L
        projectName = ""
        startDate = ""
        endDate = ""
        tryEndDate = ""
        subscribeMemberCount = 0
        buyMemberCount = 0
        remainingTrialDays = 0
        freeDays = 0
        pushUserId = 0
        nlsToken = ""
        value = null
        // Emptied in place, so lists obtained earlier through getIdList and getFilters are emptied
        // too.
        idList.clear()
        filters.clear()
    }

    /**
     * Creates a new SimpleDateFormat on each call, because that class keeps mutable state and is
     * not thread-safe; the offset is added to the device clock at that moment.
     */
    @SuppressLint("SimpleDateFormat")
    private fun format(pattern: String): String =
        SimpleDateFormat(pattern).format(Date(System.currentTimeMillis() + timeOffset))

    /**
     * Any exception, not only ParseException, becomes null, which setServerTime treats as no
     * change.
     */
    @SuppressLint("SimpleDateFormat")
    private fun parse(text: String, pattern: String): Date? =
        try {
            // SimpleDateFormat is lenient by default and parses from the start of the text, so
            // anything after the seconds field, such as fractional seconds, is ignored.
            SimpleDateFormat(pattern).parse(text)
        } catch (e: Exception) {
            null
        }
}

/** The same setting as TimeUtils.getBaseUrl(). */
fun getBaseUrl(): String = TimeUtils.getBaseUrl()
