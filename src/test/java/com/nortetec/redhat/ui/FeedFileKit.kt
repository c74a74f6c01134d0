/*
 * Builds feed posts, comments, uploaded files, images and folders straight through the api with
 * the request bodies the screens send, so tests start from server data instead of filling forms.
 * Uploads report through a callback that stores the returned url, and the helpers wait until that
 * url arrives. The screen helpers host the feed fragment, drive the name and folder sheets and
 * wait for text. Each wait runs frame(), which moves the main looper on by 20 ms so posted work
 * and layout passes run. FeedFileTest runs storage() and sign-up before each test and settle()
 * after it.
 */
package com.nortetec.redhat.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.network.UploadImageCallback
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.projectId
import com.nortetec.redhat.ui.fragment.FirstLevelCloudFragment
import android.os.Environment
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helpers of the project feed and file centre tests (on top of TestKit): posts and folders made through ApiManager. */
object FeedFileKit {
    /** Publishes a post with the body AddCloudActivity sends. */
    fun post(content: String, files: List<Map<String, Any>> = emptyList(), images: String = ""): Cloud {
        // canviewuserids "-1" makes the post public; openPost expects such a post to read 谁可看：公开.
        val params = hashMapOf<String, Any>("projectid" to projectId, "content" to content, "previewimages" to images,
            "reminduserids" to "", "canviewuserids" to "-1", "audiofile" to "", "audiolength" to "")
        val map = hashMapOf<String, Any>("clouddisk" to params)
        // Attachments are sent only when given; an empty list leaves the clouddiskfiles key out of
        // the body.
        if (files.isNotEmpty()) map["clouddiskfiles"] = files
        TestKit.call<Any> { api.addCloud(map, it) }
        // The post is found again by content; first() throws when none matches, so content must be
        // unique in a test.
        return posts().first { it.content == content }
    }

    /** Comments on a post with the body CloudCommentActivity sends. */
    fun comment(cid: Int, content: String) {
        val comment = hashMapOf<String, Any>("projectid" to projectId, "clouddiskid" to cid, "content" to content, "reminduserids" to "")
        // The comment body is sent wrapped under the clouddiskcomment key.
        TestKit.call<Any> { api.addCloudComment(hashMapOf<String, Any>("clouddiskcomment" to comment), it) }
    }

    /** A file uploaded to the server, as a feed attachment (clouddiskfiles entry). */
    fun file(name: String, text: String = "内容"): Map<String, Any> {
        // The name is the temp file's suffix, so the local path ends with it, e.g. …验收记录.pdf, and
        // the file holds the given text.
        val local = java.io.File.createTempFile("file", name).apply { writeText(text) }
        var url: String? = null
        // Only onSuccess is overridden: the url is set there, and the wait below returns once it
        // is set. An upload that never succeeds leaves url null.
        api.uploadFile(local.path, object : UploadImageCallback() {
            override fun onSuccess(u: String?) {
                url = u
            }
        })
        TestKit.waitUntil("upload") { url != null }
        // fileext is the text after the last '.', e.g. "pdf" for 验收记录.pdf. A name with no '.'
        // gives the whole name back.
        return hashMapOf("filename" to name, "fileurl" to url!!, "filesize" to local.length(), "fileext" to name.substringAfterLast('.'))
    }

    /** Puts an uploaded file into a folder with the body AddFileActivity sends (netdisk/file/add). */
    fun fileIn(dirId: Int, name: String, number: String = "WJ-01", size: Long? = null): CFile {
        val f = file(name)
        // size replaces only the reported filesize; FeedFileRulesTest passes 150 MB for a tiny
        // local file to reach the size rule.
        val params = hashMapOf<String, Any>("filename" to name, "filenum" to number, "projectid" to projectId, "orifilesaveuserid" to 0,
            "orifilesavenum" to "", "remark" to "", "fileurl" to f["fileurl"]!!, "netdiskfolderid" to dirId, "filesize" to (size ?: f["filesize"]!!),
            "fileext" to f["fileext"]!!)
        // The list form of uploadFile, which registers the uploaded file in the folder.
        TestKit.call<Any> { api.uploadFile(listOf<Map<String, Any>>(params), it) }
        return filesIn(dirId).first { it.filename == name }
    }

    /**
     * Page 1 of a folder's files, ordered by modifydate.
     */
    fun filesIn(dirId: Int): List<CFile> = TestKit.list<Any> { api.getFileList(projectId, "modifydate", dirId, 1, it) }.map { it as CFile }

    /**
     * Folder id 0 means the top level, read with getRootDir; any other id lists that folder's
     * children.
     */
    fun foldersIn(dirId: Int): List<CFile> =
        if (dirId == 0) TestKit.list<Any> { api.getRootDir(projectId, "modifydate", it) }.map { it as CFile }
        else TestKit.list<Any> { api.getChildDir(projectId, "modifydate", dirId, it) }.map { it as CFile }

    /** The name sheet (NameInputDialog) that is showing: types the name and taps its OK. */
    fun enterName(name: String) {
        val sheet = TestKit.dialog()
        sheet.findViewById<EditText>(R.id.edit_dir_name).setText(name)
        TestKit.tap(sheet.findViewById<View>(R.id.ok))
    }

    /**
     * Opens the folder sheet (SelectDirSheet) with open, ticks the folder and taps its OK. The sheet
     * loads its tree when the screen starts and only toasts until then, so open is repeated as a
     * user would.
     */
    fun pickDir(name: String, open: () -> Unit = {}) {
        // open runs inside the wait, so it is repeated on every try until the latest dialog holds
        // the folder tree.
        TestKit.waitUntil("the folder sheet") {
            open()
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tree_view) != null
        }
        val sheet = TestKit.dialog()
        waitShows(sheet.window!!.decorView, name)
        // The tick circle sits beside the name label, so it is looked up from the label's parent.
        TestKit.tap((TestKit.find(sheet.window!!.decorView, name).parent as View).findViewById<View>(R.id.circle))
        TestKit.tap(sheet.findViewById<View>(R.id.ok))
    }

    /** An image uploaded as the feed's image picker does (upload/img); returns its url. */
    fun image(): String {
        val local = java.io.File.createTempFile("image", ".png")
        // Writes a 4 × 4 ARGB_8888 bitmap as PNG, which is enough for the server to accept and
        // return an image url.
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, local.outputStream())
        var url: String? = null
        api.uploadImage(local.path, object : UploadImageCallback() {
            override fun onSuccess(u: String?) {
                url = u
            }
        })
        TestKit.waitUntil("upload") { url != null }
        return url!!
    }

    /** Gives the test device its shared storage (Robolectric starts without one, so Environment.isExternalStorageManager fails). */
    fun storage() {
        // Registers an external storage directory so Environment paths resolve.
        ShadowEnvironment.addExternalDir("sdcard")
        // Environment.isExternalStorageManager reads the app through AppGlobals, which Robolectric leaves unset
        val thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null)
        // Sets the app on the current ActivityThread by reflection, the place the comment above
        // says isExternalStorageManager reads it through.
        ReflectionHelpers.setField(thread, "mInitialApplication", RuntimeEnvironment.getApplication())
        // 1 shl 20 = 1,048,576 is used for the total, free and available block counts of the
        // Documents directory, so storage checks see free space.
        ShadowStatFs.registerStats(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), 1 shl 20, 1 shl 20, 1 shl 20)
    }

    /**
     * Posts the file to the feed, then, as a user saves an attachment, taps its download entry in the
     * feed and 保存到文件中心 in the menu that opens; returns the save screen.
     */
    fun saveFromFeed(name: String): SaveToFileCenterActivity {
        // The post carries one attachment, so its feed row has a download entry that opens the
        // file menu.
        post("附件：$name", files = listOf(file(name)))
        val feed = host(FirstLevelCloudFragment())
        val pages = feed.findViewById<View>(R.id.viewpager)
        waitShows(pages, name)
        // The row is found by the file name, then its download view is tapped; file_more_menu is
        // looked up in the host's layout.
        TestKit.tap(TestKit.row(pages, name, R.id.download).findViewById<View>(R.id.download))
        TestKit.tap(feed.findViewById<View>(R.id.file_more_menu).findViewById<View>(R.id.save_to_file_center))
        return TestKit.next(feed, SaveToFileCenterActivity::class.java)
    }

    /** Waits until the toast was shown (screens of earlier steps may toast after it). */
    fun waitToast(text: String) = TestKit.waitUntil("toast \"$text\"") { ShadowToast.showedToast(text) }

    /** Waits for the download the screen started to end with the toast Utils shows. */
    fun waitDownload() = TestKit.waitUntil("download") { TestKit.toast()?.startsWith("文件已保存到") == true }

    /**
     * Page 1 of the project's posts with empty search filters.
     */
    fun posts(): List<Cloud> = TestKit.list<Any> { api.searchCloud(projectId, 1, "", "", it) }.map { it as Cloud }

    fun detail(cid: Int): Cloud = TestKit.call<Any> { api.getCloudDetail(projectId, cid, it) } as Cloud

    /**
     * parent 0 creates the folder at the top level, as foldersIn reads it.
     */
    fun folder(name: String, parent: Int = 0): CFile = TestKit.call<Any> { api.addDir(projectId, name, parent, it) } as CFile

    /**
     * Hosts a fragment the way MainActivity does (its layout, the fragment in fragment_layout), for
     * pages behind its trial check: the feed looks up the filter menu and file widgets of the host.
     */
    fun host(fragment: Fragment): BaseActivity {
        // A plain BaseActivity is built and given activity_main, so the fragment finds the host
        // views it looks up.
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.setContentView(R.layout.activity_main)
        // commitNow attaches the fragment synchronously, before the idle and before the caller
        // looks for its views.
        activity.supportFragmentManager.beginTransaction().add(R.id.fragment_layout, fragment).commitNow()
        TestKit.idle()
        return activity
    }

    /** Waits until the screen shows text (anywhere in a visible TextView); the failure lists what it shows. */
    fun waitShows(root: View, text: String) {
        // A timed-out wait is rethrown with the texts on screen and the latest toast; the original
        // AssertionError is dropped.
        try {
            // lists (RecyclerView) only get their rows in a layout pass, which runs on the next frame
            TestKit.waitUntil("\"$text\"") { frame(); TestKit.shows(root, text) }
        } catch (e: AssertionError) {
            throw AssertionError("no \"$text\" on screen: ${TestKit.texts(root)} (toast: ${TestKit.toast()})")
        }
    }

    fun waitShows(activity: Activity, text: String) = waitShows(activity.window.decorView, text)

    /**
     * Runs a frame on each try as waitShows does, so a list that drops a row is laid out again
     * before the check.
     */
    fun waitGone(root: View, text: String) = TestKit.waitUntil("\"$text\" gone") { frame(); !TestKit.shows(root, text) }

    /**
     * Lets the requests a test's screens still have in flight end before the next test starts its
     * app (a late answer would otherwise meet the next test's session).
     */
    fun settle() {
        // 25 rounds of 20 ms looper time plus a 20 ms sleep give about 500 ms of both. The sleeps
        // let background threads deliver answers, and the frames run the callbacks those answers
        // post.
        repeat(25) {
            frame()
            Thread.sleep(20)
        }
    }

    /**
     * idleFor moves the paused main looper's clock on by 20 ms and runs every task that falls due
     * in that time.
     */
    fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    fun type(view: EditText, text: String) {
        view.setText(text)
        TestKit.idle()
    }

    fun <A : Activity> start(type: Class<A>, vararg extras: Pair<String, Any>): A {
        val intent = Intent()
        // Int, Long and Boolean extras keep their type; any other value, such as a Double, is put
        // as its toString.
        for ((key, value) in extras) when (value) {
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            else -> intent.putExtra(key, value.toString())
        }
        return TestKit.start(type, intent)
    }

    /** The activity the screen started last, as an intent (null when none). */
    fun started(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    /**
     * True only for VISIBLE: INVISIBLE and GONE both count as hidden, and the parents' visibility
     * is not checked.
     */
    fun shown(view: View) = view.visibility == View.VISIBLE
}

/** The feed and file-centre tests: a device with shared storage and a signed-in owner; each test's requests end before the next starts. */
abstract class FeedFileTest {
    @Before
    fun signIn() {
        // Storage is set up before sign-up, so the app started for the test already finds it.
        FeedFileKit.storage()
        TestKit.signUp()
    }

    @After
    fun settle() = FeedFileKit.settle()
}
