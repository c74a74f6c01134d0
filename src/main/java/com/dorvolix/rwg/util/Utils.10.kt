package com.dorvolix.rwg.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dorvolix.rwg.R
import com.dorvolix.rwg.data.CloudFile
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.TaskDaka
import com.dorvolix.rwg.data.TaskKaoqinTongji
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.ui.AddCloudActivity
import com.dorvolix.rwg.ui.AddFileActivity
import com.dorvolix.rwg.ui.AddLingxingJixieActivity
import com.dorvolix.rwg.ui.AddLingxingYonggongActivity
import com.dorvolix.rwg.ui.AddRiBaoActivity
import com.dorvolix.rwg.ui.FileDetailActivity
import com.dorvolix.rwg.ui.FileDirActivity
import com.dorvolix.rwg.ui.FileFilterActivity
import com.dorvolix.rwg.ui.FileFilterResultActivity
import com.dorvolix.rwg.ui.FileSearchActivity
import com.dorvolix.rwg.ui.GongxuYanshouActivity
import com.dorvolix.rwg.ui.GroupDakaActivity
import com.dorvolix.rwg.ui.KaoqinTongjiActivity
import com.dorvolix.rwg.ui.MoreFunctionActivity
import com.dorvolix.rwg.ui.QianzhengGuanliActivity
import com.dorvolix.rwg.ui.QianzhengModifyTaskActivity
import com.dorvolix.rwg.ui.QianzhengTaskDetailActivity
import com.dorvolix.rwg.ui.RelateTaskActivity
import com.dorvolix.rwg.ui.RiBaoDetailActivity
import com.dorvolix.rwg.ui.SaveToFileCenterActivity
import com.dorvolix.rwg.ui.SearchTaskActivity
import com.dorvolix.rwg.ui.TaskDetailActivity
import com.dorvolix.rwg.ui.ValidateActivity
import com.dorvolix.rwg.ui.ZhuijiaQingjia1Activity
import datetime.DateUtils
import appdata.AppTitles
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern

/**
 * 工具类
 */
object Utils {

    /**
     * The listener cannot travel in the Intent, so it goes through ValidateActivity's static
     * setter just before the start.
     */
    fun openValidate(
        activity: AppCompatActivity,
        username: String,
        password: String?,
        method: String,
        callback: ValidateActivity.OnResultListener?
    ) {
        val intent = Intent(activity, ValidateActivity::class.java)
        intent.putExtra("username", username)
        intent.putExtra("password", password)
        intent.putExtra("method", method)
        ValidateActivity.setOnResultListener(callback)
        activity.startActivity(intent)
    }

    fun openAddCloudWithVoice(context: Context, pid: Int, length: Int, voiceText: String) {
        val intent = Intent(context, AddCloudActivity::class.java)
        // "from" 2 marks the voice entry into AddCloudActivity; openAddCloudWithFiles uses 3.
        intent.putExtra("from", 2)
        intent.putExtra("pid", pid)
        intent.putExtra("text", voiceText)
        intent.putExtra("length", length)
        context.startActivity(intent)
    }

    fun openAddCloudWithFiles(
        context: Context,
        pid: Int,
        files: java.util.ArrayList<CloudFile>
    ) {
        val intent = Intent(context, AddCloudActivity::class.java)
        intent.putExtra("from", 3)
        intent.putExtra("pid", pid)
        intent.putParcelableArrayListExtra("files", files)
        context.startActivity(intent)
    }

    fun openQianzhengManage(context: Context) {
        val intent = Intent(context, QianzhengGuanliActivity::class.java)
        context.startActivity(intent)
    }

    fun openKaoqinTongji(context: Context, pid: Int, selColName: String) {
        val intent = Intent(context, KaoqinTongjiActivity::class.java)
        intent.putExtra("pid", pid)
        intent.putExtra("selColName", selColName)
        context.startActivity(intent)
    }

    fun openQianzhengTaskDetail(context: Context, id: Int, type: Int, pid: Int) {
        val intent = Intent(context, QianzhengTaskDetailActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("type", type)
        intent.putExtra("pid", pid)
        context.startActivity(intent)
    }

    fun openTodoDetail(context: Context?, eventId: Int) {
        val intent = Intent(context, TaskDetailActivity::class.java)
        intent.putExtra("id", eventId)
        // A null context throws here, after the Intent has been built.
        context!!.startActivity(intent)
    }

    @SuppressLint("InflateParams")
    fun addStatusItem(content: LinearLayout, show: Boolean, wan: String?, mei: String) {
        // Inflated without a parent, so the root's layout params from XML are not applied before
        // addView.
        val view = LayoutInflater.from(content.context).inflate(R.layout.item_todo_zuixin_dongtai, null)
        val tv = view.findViewById<TextView>(R.id.content)
        // true shows wan in green with the passed icon; false shows mei in blue with no icon.
        if (show) {
            tv.text = wan
            tv.setTextColor(Color.parseColor("#77C285"))
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
        } else {
            tv.text = mei
            tv.setTextColor(Color.parseColor("#6286ED"))
        }
        content.addView(view)
    }

    fun openAddRiBao(context: Context, id: Int, todoId: Int, pid: Int) {
        val intent = Intent(context, AddRiBaoActivity::class.java)
        // id travels under the "rid" key.
        intent.putExtra("rid", id)
        intent.putExtra("todoId", todoId)
        intent.putExtra("pid", pid)
        context.startActivity(intent)
    }

    fun openGongxuYanshou(context: Context) {
        val intent = Intent(context, GongxuYanshouActivity::class.java)
        context.startActivity(intent)
    }

    fun openZhuijiaQingjiaEndTime(context: Context?, id: Int, startDate: String?, endDate: String?) {
        val intent = Intent(context, ZhuijiaQingjia1Activity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("startDate", startDate)
        intent.putExtra("endDate", endDate)
        context!!.startActivity(intent)
    }

    /**
     * assiuserids is a comma-separated list of "userid:x" pairs. Entries without exactly two
     * colon-separated parts are skipped, a non-numeric id throws NumberFormatException, and a null
     * user never matches. With "12:a,7:b" only a user with userid 7 or 12 returns true.
     */
    fun isUserAssigned(user: User?, t: Task?): Boolean {
        if (t == null || TextUtils.isEmpty(t.assiuserids)) {
            return false
        }
        val assids = t.assiuserids!!.split(",")
        if (assids.isNotEmpty()) {
            for (assid in assids) {
                if (assid.isNotEmpty()) {
                    val items = assid.split(":")
                    if (items.size == 2) {
                        val userid = items[0].toInt()
                        if (user != null && user.userid == userid) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    fun openAddLingxingYonggong(context: Context, id: Int, modify: Boolean, from: Int, todoId: Int, pid: Int, eventId: Int) {
        val intent = Intent(context, AddLingxingYonggongActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("isModify", modify)
        intent.putExtra("from", from)
        intent.putExtra("todoId", todoId)
        intent.putExtra("pid", pid)
        intent.putExtra("eventId", eventId)
        context.startActivity(intent)
    }

    fun openAddLingxingJixie(context: Context, id: Int, modify: Boolean, from: Int, todoId: Int, pid: Int, eventId: Int) {
        val intent = Intent(context, AddLingxingJixieActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("isModify", modify)
        intent.putExtra("from", from)
        intent.putExtra("todoId", todoId)
        intent.putExtra("pid", pid)
        intent.putExtra("eventId", eventId)
        context.startActivity(intent)
    }

    fun openSearchTask(context: Context) {
        val intent = Intent(context, SearchTaskActivity::class.java)
        context.startActivity(intent)
    }

    fun openAddFile(context: Context, pid: Int, dirName: String, file: CloudFile?, id: Int) {
        val intent = Intent(context, AddFileActivity::class.java)
        // pid travels under "dirId" and id under "fileId"; the receiver reads these keys, not the
        // parameter names.
        intent.putExtra("dirId", pid)
        intent.putExtra("fileId", id)
        intent.putExtra("dirName", dirName)
        intent.putExtra("file", file)
        context.startActivity(intent)
    }

    fun openFileDir(context: Context, id: Int, name: String, isFav: Boolean) {
        val intent = Intent(context, FileDirActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("name", name)
        intent.putExtra("isFav", isFav)
        context.startActivity(intent)
    }

    fun openRiBaoDetail(context: Context, rid: Int, pid: Int) {
        val intent = Intent(context, RiBaoDetailActivity::class.java)
        intent.putExtra("rid", rid)
        intent.putExtra("pid", pid)
        context.startActivity(intent)
    }

    fun openFileSearch(context: Context, pid: Int, name: String) {
        val intent = Intent(context, FileSearchActivity::class.java)
        // pid travels under the "id" key.
        intent.putExtra("id", pid)
        intent.putExtra("name", name)
        context.startActivity(intent)
    }

    fun openFileDetail(context: Context, id: Int, pid: Int) {
        val intent = Intent(context, FileDetailActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("dirId", pid)
        context.startActivity(intent)
    }

    fun openFileFilter(context: Context) {
        val intent = Intent(context, FileFilterActivity::class.java)
        context.startActivity(intent)
    }

    fun openFileFilterResult(context: Context, map: HashMap<String, Any?>) {
        val intent = Intent(context, FileFilterResultActivity::class.java)
        // HashMap is Serializable, so the map goes as one serializable extra, and its values must
        // serialize too.
        intent.putExtra("map", map)
        context.startActivity(intent)
    }

    fun openSaveToFileCenter(context: Context, url: String?, name: String?, size: Long) {
        val intent = Intent(context, SaveToFileCenterActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("name", name)
        intent.putExtra("size", size)
        context.startActivity(intent)
    }

    fun openModifyQianzhengTask(context: Context, id: Int, type: Int, pid: Int) {
        val intent = Intent(context, QianzhengModifyTaskActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("type", type)
        intent.putExtra("pid", pid)
        context.startActivity(intent)
    }

    fun openRelateTask(context: Context, id: Int, type: Int, relateId: Int, pid: Int) {
        val intent = Intent(context, RelateTaskActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("type", type)
        intent.putExtra("todoId", relateId)
        intent.putExtra("pid", pid)
        context.startActivity(intent)
    }

    fun openGroupDaka(context: Context, id: Int) {
        val intent = Intent(context, GroupDakaActivity::class.java)
        // id travels under the "taskId" key.
        intent.putExtra("taskId", id)
        context.startActivity(intent)
    }

    fun openMoreFunction(context: Context) {
        val intent = Intent(context, MoreFunctionActivity::class.java)
        context.startActivity(intent)
    }

    fun dialPhone(context: Context, phone: String?) {
        if (phone != null) {
            // ACTION_DIAL only fills in the dialer and does not place the call. A null phone does
            // nothing.
            val intent = Intent("android.intent.action.DIAL")
            intent.data = Uri.parse("tel:$phone")
            context.startActivity(intent)
        }
    }

    /**
     * Each ASCII or full-width parenthesis and each whitespace run gets a backslash in front, so
     * "a (b)" becomes "a\ \(b\)".
     */
    fun addSpaceBeforeParens(input: String): String {
        val regex = Regex("""\(|\)|（|）|\s+""")
        return regex.replace(input) { matchResult ->
            "\\" + matchResult.value
        }
    }

    /**
     * A null uri throws NullPointerException. A uri that cannot be opened throws
     * FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    fun getBitmapFromUri(activity: Activity, uri: Uri?): Bitmap {
        val parcelFileDescriptor = activity.contentResolver.openFileDescriptor(uri!!, "r")
        val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
        val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        // The descriptor is closed once decoding has finished, since the decoded Bitmap does not
        // need it.
        parcelFileDescriptor.close()
        return image
    }

    fun isDueSoon(t: Task): Boolean {
        if (t.state != 1) {
            return false
        }
        val today = DateUtils.k("yyyy.MM.dd").time
        // 距截止日期的天数
        val days = (DateUtils.t(t.enddate, "yyyy.MM.dd").time - today) / 86400000
        return days >= 0 && days < 3
    }

    fun isStartingSoon(t: Task): Boolean {
        return if (t.state != 0) {
            false
        } else (DateUtils.t(t.startdate, "yyyy.MM.dd").time - DateUtils.k("yyyy.MM.dd").time) / 86400000 <= 2
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun isOverdue(task: Task): Boolean {
        if (task.state != 1) {
            return false
        }
        val enddate = task.enddate
        if (TextUtils.isEmpty(enddate)) {
            return false
        }
        // Both dates use "yyyy-MM-dd", so a task due today is not overdue. An enddate in another
        // pattern throws ParseException.
        val today = DateUtils.l("yyyy-MM-dd")
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val enddateDate = sdf.parse(enddate!!)!!
        val todayDate = sdf.parse(today)!!
        return todayDate.time > enddateDate.time
    }

    @SuppressLint("SimpleDateFormat")
    fun isPastDueDay(task: Task): Boolean {
        if (task.state != 1) {
            return false
        }
        val enddate = task.enddate
        val today = DateUtils.k("yyyy.MM.dd")
        // Unlike isOverdue, this reads enddate as "yyyy.MM.dd", and the comparison is strict.
        return today.time > DateUtils.t(enddate, "yyyy.MM.dd").time
    }

    /**
     * Copies by a serialization round trip, so every element must be Serializable. Any failure
     * prints the stack trace and yields a new empty list.
     */
    fun <E> deepCopy(src: List<E>): List<E> {
        return try {
            val byteOut = ByteArrayOutputStream()
            val out = ObjectOutputStream(byteOut)
            out.writeObject(src)
            val byteIn = ByteArrayInputStream(byteOut.toByteArray())
            val `in` = ObjectInputStream(byteIn)
            `in`.readObject() as MutableList<E>
        } catch (e: Exception) {
            e.printStackTrace()
            java.util.ArrayList()
        }
    }

    /**
     * Returns true when today equals the day of startdate and issign is not 2. Otherwise it needs
     * non-null data, issign not 2, a non-empty startdate, and a startdate passing
     * isStartDateRecent.
     */
    fun isSignInAvailable(data: TaskKaoqinTongji?): Boolean {
        if (DateUtils.l("yyyy-MM-dd") != DateUtils.h(data?.startdate, "yyyy-MM-dd") || data?.issign == 2) {
            if (data == null || data.issign == 2) return false
            if (data.startdate.isNullOrEmpty()) return false
            return isStartDateRecent(data.startdate!!)
        }
        return true
    }

    /**
     * Same rule as isSignInAvailable, with issign 1 blocking instead of 2.
     */
    fun isSignOutAvailable(data: TaskKaoqinTongji?): Boolean {
        if (DateUtils.l("yyyy-MM-dd") != DateUtils.h(data?.startdate, "yyyy-MM-dd") || data?.issign == 1) {
            if (data == null || data.issign == 1) return false
            if (data.startdate.isNullOrEmpty()) return false
            return isStartDateRecent(data.startdate!!)
        }
        return true
    }

    /**
     * A null role never matches, and an empty list always returns false.
     */
    fun isInRoleList(userroles: Int?): Boolean {
        val list = AppTitles.e()
        if (list.isNotEmpty()) {
            for (item in list) {
                if (userroles != null && userroles == item) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * 600000 ms is ten minutes. A time in the future gives a negative difference and also returns
     * true.
     */
    fun isWithinTenMinutes(dateTimeString: String?): Boolean {
        if (dateTimeString == null) return false
        val dateTime = DateUtils.t(dateTimeString, "yyyy-MM-dd HH:mm:ss")
        val now = Date()
        val difference = now.time - dateTime.time
        return difference < 600000L
    }

    /**
     * 5 gives "05", and 12 stays "12".
     */
    fun padTwoDigits(number: Int): String {
        return if (number < 10) {
            "0$number"
        } else {
            number.toString()
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun isValidIdCard(licenc: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // p1 has no end anchor and matches any string starting with 15 such digits; the length
        // checks below then accept only 15 or 18 characters.
        val p1 = Pattern.compile("^[1-9]\\d{14}")
        val p2 = Pattern.compile("^[1-9]\\d{16}[\\d,xX]$")
        val m1 = p1.matcher(licenc)
        val m2 = p2.matcher(licenc)
        if (!m1.find() && !m2.find()) {
            return false
        }
        //身份证前两位只能在下面数字中取
        val area =
            "11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91"
        val licenc_area = licenc.substring(0, 2)
        if (area.indexOf(licenc_area) == -1) {
            return false
        }
        try {
            var date: Date
            if (licenc.length == 15) {
                val s_year = licenc.substring(6, 8)
                val s_month = licenc.substring(8, 10)
                val s_day = licenc.substring(10, 12)
                // The 15-digit form stores a two-digit year at positions 6-8 that is read as 19xx;
                // the 18-digit form below stores four digits at 6-10.
                val s_date = ("19" + s_year) + "-" + s_month + "-" + s_day
                date = sdf.parse(s_date)!!
                // Lenient parsing rolls bad dates forward, e.g. "1990-02-30" becomes 1990-03-02,
                // so formatting it back and comparing rejects such input. A birth date after now
                // is also rejected, and any parse error returns false.
                if (sdf.format(date) != s_date) return false //日期不合法
                if (date.after(Date())) return false //不能大于现在
            } else if (licenc.length == 18) {
                val s_year = licenc.substring(6, 10)
                val s_month = licenc.substring(10, 12)
                val s_day = licenc.substring(12, 14)
                val s_date = s_year + "-" + s_month + "-" + s_day
                date = sdf.parse(s_date)!!
                if (sdf.format(date) != s_date) return false //日期不合法
                if (date.after(Date())) return false //不能大于现在
            } else {
                return false
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }

    @SuppressLint("InflateParams")
    fun openPdf(ctx: Context?, filePath: String?, extension: String?) {
        Thread {
            try {
                val mContext = ctx
                val dialog = AlertDialog.Builder(mContext!!).create()
                val window = dialog.window
                val view = LayoutInflater.from(mContext).inflate(R.layout.pdf_dialog, null)
                val webView = view.findViewById<WebView>(R.id.webview)
                val progressBar = view.findViewById<ProgressBar>(R.id.progress)
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        progressBar.progress = newProgress
                    }
                }
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        progressBar.visibility = View.GONE
                    }
                }
                // Only "pdf" goes through the bundled pdf.js viewer with filePath as its file
                // parameter. Any other extension treats filePath as HTML text itself, and a null
                // value then throws.
                if (extension == "pdf") {
                    webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=$filePath")
                } else {
                    webView.loadData(filePath!!, "text/html", "UTF-8")
                }
                SetWebviewUtil.setWebviewScrollbarOff(webView)
                window!!.setBackgroundDrawableResource(R.drawable.dialog_bg)
                window.setContentView(view)
                val wl = window.attributes
                val metrics = ctx!!.resources.displayMetrics
                // The dialog takes 95% of the width and 80% of the height, e.g. 1080×2340 gives
                // 1026×1872.
                wl.width = (metrics.widthPixels * 0.95).toInt()
                wl.height = (metrics.heightPixels * 0.8).toInt()
                window.attributes = wl
                window.setGravity(Gravity.CENTER)
                dialog.show()
                val closeView = view.findViewById<View>(R.id.close)
                closeView.setOnClickListener { dialog.dismiss() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    fun openDocx(context: Context, html: String?, title: String?) {
        val mContext = context
        val dialog = AlertDialog.Builder(mContext).create()
        val window = dialog.window
        window!!.setBackgroundDrawableResource(R.drawable.dialog_docx_bg)
        window.attributes.windowAnimations.let {
            // Starts the day/night offset animation on the window's decor view before the content
            // is set.
            window.decorView.startAnimation(mDocxContentDayNightOffsetTranslateAnimation)
            mDocxContentDayNightOffsetTranslateAnimation
        }
        @SuppressLint("InflateParams") val view =
            LayoutInflater.from(mContext).inflate(R.layout.docx_dialog, null)
        val webView = view.findViewById<WebView>(R.id.webview)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress)
        val titleView = view.findViewById<TextView>(R.id.title)
        titleView.text = title
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                progressBar.visibility = View.GONE
            }
        }
        webView.loadData(html!!, "text/html", "UTF-8")
        SetWebviewUtil.setWebviewScrollbarOff(webView)
        window.setContentView(view)
        val wl = window.attributes
        val metrics = context.resources.displayMetrics
        // The docx dialog takes 90% of each screen dimension, e.g. 1080×2340 gives 972×2106.
        wl.width = (metrics.widthPixels * 0.9).toInt()
        wl.height = (metrics.heightPixels * 0.9).toInt()
        window.attributes = wl
        window.setGravity(Gravity.CENTER)
        dialog.show()
        dialog.setOnDismissListener { view.clearAnimation() }
        val closeView = view.findViewById<View>(R.id.close)
        closeView.setOnClickListener { dialog.dismiss() }
    }

    /**
     * A new animation is built on each read. In night mode it shifts right by 54 px (1080 × 0.05).
     * Zero duration with fillAfter holds the shifted position at once; day mode uses no offset.
     */
    private val mDocxContentDayNightOffsetTranslateAnimation: TranslateAnimation
        get() {
            val isNight = SpUtils.getIsNight()
            val mDocxContentDayNightOffsetTranslateAnimation = if (isNight) {
                TranslateAnimation(0f, (1080f * 0.05).toFloat(), 0f, 0f)
            } else {
                TranslateAnimation(0f, 0f, 0f, 0f)
            }
            mDocxContentDayNightOffsetTranslateAnimation.duration = 0
            mDocxContentDayNightOffsetTranslateAnimation.fillAfter = true
            return mDocxContentDayNightOffsetTranslateAnimation
        }

    /**
     * Unparsable text yields 0f, e.g. "abc" gives 0.0 and "3.5" gives 3.5.
     */
    fun parseFloatOrZero(text: String): Float {
        var value = 0f
        try {
            value = text.toFloat()
        } catch (ignored: Exception) {

        }
        return value
    }

    /**
     * startDate must be "yyyy-MM-dd HH:mm:ss". A start in the future gives a negative difference
     * and so counts as recent, and the bound is inclusive.
     */
    fun isStartDateRecent(startDate: String): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val dateToCompare = DateUtils.t(startDate, "yyyy-MM-dd HH:mm:ss")
        val timeDifference = currentTimeMillis - dateToCompare.time
        return timeDifference <= Constants.TEN_MINUTES_MILLIS
    }

    /**
     * Returns true when calendarData equals today's "yyyy-MM-dd" and state is not 1. Otherwise it
     * needs non-null data, state not 1, a non-empty startdate, and a startdate passing
     * isStartDateRecent.
     */
    fun isDakaAvailableOnDate(data: TaskDaka?, calendarData: String?): Boolean {
        if (DateUtils.l("yyyy-MM-dd") != calendarData || data?.state == 1) {
            if (data == null || data.state == 1) return false
            if (data.startdate.isNullOrEmpty()) return false
            return isStartDateRecent(data.startdate!!)
        }
        return true
    }

    /**
     * Only directories are handled: a plain file or a missing path does nothing. Each direct child
     * is passed to deleteFile, and the directory itself stays in place here.
     */
    fun deleteRecursively(path: String?) {
        if (path.isNullOrEmpty()) return

        val file = File(path)
        if (file.isDirectory && file.exists()) {
            val children = file.listFiles()
            if (children == null || children.isEmpty()) {
                // 文件夹为空，不进行任何操作
                return
            }
            for (child in children) {
                deleteFile(child.path)
            }
        }
    }


}
