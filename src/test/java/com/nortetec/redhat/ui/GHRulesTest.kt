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
class GHRulesTest : GHTest() {
    private fun dir(id: Int): FileDirActivity =
        CDKit.start(FileDirActivity::class.java, Intent().putExtra("id", id).putExtra("name", "施工图纸"))

    private fun select(list: RecyclerView, name: String) {
        var row: View? = null
        CDKit.waitUntil("\"$name\"") { GHKit.frame(); row = CDKit.rowShowing(list, name); row != null }
        CDKit.tap((CDKit.find(row!!, name).parent.parent as View).findViewById<View>(R.id.file_select))
    }

    @Test
    fun whatASelectionAllows() {
        val top = GHKit.folder("施工图纸")
        GHKit.folder("结构", top.netdiskfolderid)
        GHKit.fileIn(top.netdiskfolderid, "总平面图.pdf")
        GHKit.fileIn(top.netdiskfolderid, "航拍视频.mp4", size = 150L * 1024 * 1024)
        val screen = dir(top.netdiskfolderid)
        val list = screen.findViewById<RecyclerView>(R.id.swipe_target)
        // a folder can't be downloaded, forwarded or posted: those buttons do nothing
        select(list, "结构")
        CDKit.tap(screen, R.id.download_view)
        CDKit.tap(screen, R.id.share_view)
        CDKit.tap(screen, R.id.publish_view)
        assertEquals(null, CDKit.toast())
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertFalse(screen.isFinishing)
        assertEquals(null, GHKit.started(screen))
        // a folder and a file together can't be renamed
        select(list, "总平面图.pdf")
        CDKit.tap(screen, R.id.rename_view)
        assertEquals(null, ShadowDialog.getLatestDialog())
        CDKit.tap(screen, R.id.cancel)
        assertFalse(GHKit.shown(screen.findViewById(R.id.operation_view)))

        // with WeChat on the phone, a file of 100 MB or more is still not forwarded
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val again = dir(top.netdiskfolderid)
        val rows = again.findViewById<RecyclerView>(R.id.swipe_target)
        select(rows, "航拍视频.mp4")
        CDKit.tap(again, R.id.share_view)
        assertEquals("无法转发超过100M的文件", CDKit.toast())
    }

    @Test
    fun fileCentreWithoutFolders() {
        val centre = CDKit.start(FileCenterActivity::class.java)
        GHKit.waitShows(centre, "暂无权限搜索")
        assertFalse(GHKit.shown(centre.findViewById<View>(R.id.add_file).parent as View))
        CDKit.tap(centre, R.id.search_view)
        assertEquals(null, GHKit.started(centre))
    }

    @Test
    fun savingAFileNeedsFolderNameAndNumber() {
        GHKit.folder("验收资料")
        val save = GHKit.saveFromFeed("记录.pdf")
        GHKit.pickDir("验收资料") { CDKit.tap(save, R.id.select_dir_view) }
        GHKit.type(save.findViewById(R.id.edit_file_name), "")
        CDKit.tap(save, R.id.ok)
        assertEquals("请输入文件名", CDKit.toast())
        GHKit.type(save.findViewById(R.id.edit_file_name), "验收记录.pdf")
        CDKit.tap(save, R.id.ok)
        assertEquals("请输入文件编号", CDKit.toast())
        assertFalse(save.isFinishing)
    }

    @Test
    fun postFileDateRange() {
        val screen = CDKit.start(SearchCloudFileActivity::class.java, Intent().putExtra("tag", "所有文件"))
        CDKit.tap(screen, R.id.action_view)
        CDKit.tap(screen, R.id.date_view)
        CDKit.tap(screen, R.id.date_ok)
        assertEquals("请选择开始时间", CDKit.toast())
        CDKit.tap(screen, R.id.start_date_view)
        CDKit.pickDate(2024, 5, 20)
        CDKit.tap(screen, R.id.date_ok)
        assertEquals("请选择结束时间", CDKit.toast())
        CDKit.tap(screen, R.id.end_date_view)
        CDKit.pickDate(2024, 5, 1)
        CDKit.tap(screen, R.id.date_ok)
        assertEquals("开始时间不能晚于结束时间", CDKit.toast())
        CDKit.tap(screen, R.id.end_date_view)
        CDKit.pickDate(2024, 6, 1)
        CDKit.tap(screen, R.id.date_ok)
        assertEquals("2024.05.20 - 2024.06.01", screen.findViewById<android.widget.TextView>(R.id.date_text).text.toString())
    }

    @Test
    fun ledgerSelectAll() {
        GHKit.post("图纸会审", files = listOf(GHKit.file("会审纪要.pdf"), GHKit.file("结构图.dwg")))
        val ledger = CDKit.start(LookCloudLedgerActivity::class.java, Intent().putExtra("name", ""))
        GHKit.waitShows(ledger, "编号：2")
        CDKit.tap(ledger, R.id.select_all_view)
        CDKit.tap(ledger, R.id.select_all_view)
        CDKit.tap(ledger, R.id.download)
        assertEquals("请至少选择一个", CDKit.toast())
        CDKit.tap(ledger, R.id.select_all_view)
        CDKit.tap(ledger, R.id.download)
        GHKit.waitDownload()
        assertTrue(CDKit.toast()!!.endsWith(".zip"))
    }
}
