/*
 * Checks the rules the feed and file-centre screens apply before acting. Each test creates its
 * folders, files or posts through FeedFileKit, opens one screen and taps into a rule. It then
 * asserts the refusal: no toast, dialog or started screen for actions a folder can't take, or the
 * toast for a missing field, an inverted date range, an oversized file or an empty selection. The
 * base class gives each test shared storage and a signed-in owner.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nortetec.redhat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rules the feed and file centre jobs rest on: what each selection allows, required fields, ranges, empty states. */
@RunWith(RobolectricTestRunner::class)
class FeedFileRulesTest : FeedFileTest() {
    /**
     * Opens the folder screen for the given folder id; the name extra is fixed and is not what the
     * tests check.
     */
    private fun dir(id: Int): FileDirActivity =
        TestKit.start(FileDirActivity::class.java, Intent().putExtra("id", id).putExtra("name", "施工图纸"))

    private fun select(list: RecyclerView, name: String) {
        var row: View? = null
        // Each try runs a frame first, so the list lays out its rows before the row holding the
        // name is looked for.
        TestKit.waitUntil("\"$name\"") { FeedFileKit.frame(); row = TestKit.rowShowing(list, name); row != null }
        // The select box is found two parents above the name label. Selections add up, so a second
        // call keeps the first item ticked.
        TestKit.tap((TestKit.find(row!!, name).parent.parent as View).findViewById<View>(R.id.file_select))
    }

    @Test
    fun whatASelectionAllows() {
        val top = FeedFileKit.folder("施工图纸")
        FeedFileKit.folder("结构", top.netdiskfolderid)
        FeedFileKit.fileIn(top.netdiskfolderid, "总平面图.pdf")
        // 150 × 1024 × 1024 = 157,286,400 bytes, above the 100 MB limit named by the toast further
        // down.
        FeedFileKit.fileIn(top.netdiskfolderid, "航拍视频.mp4", size = 150L * 1024 * 1024)
        val screen = dir(top.netdiskfolderid)
        val list = screen.findViewById<RecyclerView>(R.id.swipe_target)
        // a folder can't be downloaded, forwarded or posted: those buttons do nothing
        select(list, "结构")
        TestKit.tap(screen, R.id.download_view)
        TestKit.tap(screen, R.id.share_view)
        TestKit.tap(screen, R.id.publish_view)
        // Nothing may result from the three taps: no toast, no dialog, no finishing and no started
        // screen.
        assertEquals(null, TestKit.toast())
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertFalse(screen.isFinishing)
        assertEquals(null, FeedFileKit.started(screen))
        // a folder and a file together can't be renamed
        select(list, "总平面图.pdf")
        TestKit.tap(screen, R.id.rename_view)
        assertEquals(null, ShadowDialog.getLatestDialog())
        TestKit.tap(screen, R.id.cancel)
        // Cancel hides the operation bar, ending the selection.
        assertFalse(FeedFileKit.shown(screen.findViewById(R.id.operation_view)))

        // with WeChat on the phone, a file of 100 MB or more is still not forwarded
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val again = dir(top.netdiskfolderid)
        val rows = again.findViewById<RecyclerView>(R.id.swipe_target)
        select(rows, "航拍视频.mp4")
        TestKit.tap(again, R.id.share_view)
        assertEquals("无法转发超过100M的文件", TestKit.toast())
    }

    @Test
    fun fileCentreWithoutFolders() {
        val centre = TestKit.start(FileCenterActivity::class.java)
        // With no folders the centre shows 暂无权限搜索, hides the add button's container, and search
        // starts nothing.
        FeedFileKit.waitShows(centre, "暂无权限搜索")
        assertFalse(FeedFileKit.shown(centre.findViewById<View>(R.id.add_file).parent as View))
        TestKit.tap(centre, R.id.search_view)
        assertEquals(null, FeedFileKit.started(centre))
    }

    @Test
    fun savingAFileNeedsFolderNameAndNumber() {
        FeedFileKit.folder("验收资料")
        val save = FeedFileKit.saveFromFeed("记录.pdf")
        FeedFileKit.pickDir("验收资料") { TestKit.tap(save, R.id.select_dir_view) }
        // The name field is emptied so the name check is reached; it runs before the number check,
        // which fails next.
        FeedFileKit.type(save.findViewById(R.id.edit_file_name), "")
        TestKit.tap(save, R.id.ok)
        assertEquals("请输入文件名", TestKit.toast())
        FeedFileKit.type(save.findViewById(R.id.edit_file_name), "验收记录.pdf")
        TestKit.tap(save, R.id.ok)
        assertEquals("请输入文件编号", TestKit.toast())
        // After both refusals the save screen stays open.
        assertFalse(save.isFinishing)
    }

    @Test
    fun postFileDateRange() {
        val screen = TestKit.start(SearchCloudFileActivity::class.java, Intent().putExtra("tag", "所有文件"))
        TestKit.tap(screen, R.id.action_view)
        TestKit.tap(screen, R.id.date_view)
        TestKit.tap(screen, R.id.date_ok)
        assertEquals("请选择开始时间", TestKit.toast())
        TestKit.tap(screen, R.id.start_date_view)
        // The checks run in order: start date set, end date set, start no later than end.
        // 2024-05-20 against 2024-05-01 is refused.
        TestKit.pickDate(2024, 5, 20)
        TestKit.tap(screen, R.id.date_ok)
        assertEquals("请选择结束时间", TestKit.toast())
        TestKit.tap(screen, R.id.end_date_view)
        TestKit.pickDate(2024, 5, 1)
        TestKit.tap(screen, R.id.date_ok)
        assertEquals("开始时间不能晚于结束时间", TestKit.toast())
        TestKit.tap(screen, R.id.end_date_view)
        TestKit.pickDate(2024, 6, 1)
        TestKit.tap(screen, R.id.date_ok)
        // The accepted range is shown as yyyy.MM.dd - yyyy.MM.dd, e.g. 2024.05.20 - 2024.06.01.
        assertEquals("2024.05.20 - 2024.06.01", screen.findViewById<android.widget.TextView>(R.id.date_text).text.toString())
    }

    @Test
    fun ledgerSelectAll() {
        FeedFileKit.post("图纸会审", files = listOf(FeedFileKit.file("会审纪要.pdf"), FeedFileKit.file("结构图.dwg")))
        val ledger = TestKit.start(LookCloudLedgerActivity::class.java, Intent().putExtra("name", ""))
        // Two attachments give two numbered rows; seeing 编号：2 means both have loaded.
        FeedFileKit.waitShows(ledger, "编号：2")
        // select_all_view toggles: the first tap selects all, the second clears them, so download
        // then asks for a selection. A third tap selects all again.
        TestKit.tap(ledger, R.id.select_all_view)
        TestKit.tap(ledger, R.id.select_all_view)
        TestKit.tap(ledger, R.id.download)
        assertEquals("请至少选择一个", TestKit.toast())
        TestKit.tap(ledger, R.id.select_all_view)
        TestKit.tap(ledger, R.id.download)
        FeedFileKit.waitDownload()
        // Downloading several files saves a single zip, named in the toast.
        assertTrue(TestKit.toast()!!.endsWith(".zip"))
    }
}
