/*
 * Drives the file centre and the AI assistant screens under Robolectric. Each test first seeds
 * folders, files or posts through FeedFileKit, then starts one activity with TestKit, taps its
 * views and checks both what is shown and what the server replacement stored. A screen reached by
 * a tap is taken over with TestKit.next, so one test can run through several activities in order.
 * Lists and answers load asynchronously, so checks wait with waitShows, waitUntil or waitToast. A
 * toast is read at once only after input checks that stop before any request.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortetec.redhat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The file centre and the AI assistant, one test a job, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class FileCentreJobsTest : FeedFileTest() {
    /**
     * Waits until the text appears in the list, then returns the clickable view found for it.
     * Callers either tap that view to open the item or look up a child such as R.id.file_select or
     * R.id.file_ai inside it.
     */
    private fun row(list: RecyclerView, text: String): View {
        FeedFileKit.waitShows(list, text)
        return TestKit.clickable(TestKit.find(list, text))
    }

    @Test
    fun browseFileCentre() {
        FeedFileKit.folder("施工图纸")
        FeedFileKit.folder("合同文件")
        val centre = TestKit.start(FileCenterActivity::class.java)
        FeedFileKit.waitShows(centre, "施工图纸")
        // waitShows on the first folder proves the list has loaded, so the second folder can be
        // checked at once without another wait.
        assertTrue(TestKit.shows(centre.window.decorView, "合同文件"))

        // 按文件类型 only relabels the folders; picking the active sort again puts its label back
        val sortName = centre.findViewById<TextView>(R.id.sort_name)
        TestKit.tap(centre, R.id.sort_view)
        // getLatestDialog returns the dialog that the tap just opened, so it is fetched again
        // after each tap on sort_view rather than kept from the first time.
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.option_3))
        assertEquals("按文件类型", sortName.text.toString())
        TestKit.tap(centre, R.id.sort_view)
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.option_1))
        assertEquals("按修改时间", sortName.text.toString())
    }

    @Test
    fun createFolder() {
        FeedFileKit.folder("施工图纸")
        val centre = TestKit.start(FileCenterActivity::class.java)
        FeedFileKit.waitShows(centre, "施工图纸")
        TestKit.tap(centre, R.id.add_file)
        // A name made only of spaces is refused with a toast and sends nothing, so the toast can
        // be asserted straight away.
        FeedFileKit.enterName("  ")
        assertEquals("请输入目录名", TestKit.toast())
        FeedFileKit.enterName("变更签证")
        FeedFileKit.waitShows(centre, "变更签证")
        // Reads the top-level folders, under parent 0, back from the server, so the new folder is
        // checked as stored and not only as drawn.
        assertTrue(FeedFileKit.foldersIn(0).any { it.name == "变更签证" })
    }

    @Test
    fun openFolder() {
        val top = FeedFileKit.folder("施工图纸")
        // Seeds a sub-folder and a file inside the first folder, so the folder screen has one of
        // each to show.
        FeedFileKit.folder("结构", top.netdiskfolderid)
        FeedFileKit.fileIn(top.netdiskfolderid, "总平面图.pdf")
        val centre = TestKit.start(FileCenterActivity::class.java)
        FeedFileKit.waitShows(centre, "施工图纸")
        TestKit.tap(TestKit.clickable(TestKit.find(centre.window.decorView, "施工图纸")))
        // Tapping a folder in the centre hands over to FileDirActivity, and the rest of the test
        // works in that screen.
        val dir = TestKit.next(centre, FileDirActivity::class.java)
        val list = dir.findViewById<RecyclerView>(R.id.swipe_target)
        FeedFileKit.waitShows(list, "总平面图.pdf")
        TestKit.tap(row(list, "结构"))
        // The path is checked on the same dir activity, so the sub-folder opens within that screen
        // and updates its breadcrumb.
        FeedFileKit.waitShows(dir, "项目 / 施工图纸 / 结构")
    }

    @Test
    fun uploadFileAndEditIt() {
        val top = FeedFileKit.folder("施工图纸")
        // The temp file is given content so that its length, passed as filesize, is not zero.
        val local = java.io.File.createTempFile("upload", ".pdf").apply { writeText("图纸") }
        val file = com.nortetec.redhat.data.CloudFile().apply {
            filename = "一层平面图.pdf"
            filesize = local.length()
            localPath = local.path
            fileext = "pdf"
        }
        val add = TestKit.start(AddFileActivity::class.java, Intent().putExtra("dirId", top.netdiskfolderid)
            .putExtra("dirName", "施工图纸").putExtra("file", file))
        // The name field is filled from the CloudFile passed as the "file" extra.
        assertEquals("一层平面图.pdf", add.findViewById<EditText>(R.id.edit_name).text.toString())
        TestKit.tap(add, R.id.ok)
        // The number is required, so the first tap on ok is refused before any upload starts.
        assertEquals("请输入编号", TestKit.toast())
        FeedFileKit.type(add.findViewById(R.id.edit_number), "JG-001")
        TestKit.tap(add, R.id.ok)
        TestKit.waitUntil("uploaded") { add.isFinishing }
        // single() also asserts that exactly one file ended up in the folder.
        val saved = FeedFileKit.filesIn(top.netdiskfolderid).single()
        assertEquals("JG-001", saved.filenum)

        // Passing "fileId" instead of a "file" extra opens the same screen in edit mode for the
        // stored record.
        val edit = TestKit.start(AddFileActivity::class.java, Intent().putExtra("dirId", top.netdiskfolderid)
            .putExtra("fileId", saved.netdiskfileid))
        val number = edit.findViewById<EditText>(R.id.edit_number)
        // The number is loaded from the server, so the test waits for it before typing. Typing
        // earlier could race the load as it fills the field.
        TestKit.waitUntil("the file") { number.text.toString() == "JG-001" }
        FeedFileKit.type(number, "JG-002")
        TestKit.tap(edit, R.id.ok)
        FeedFileKit.waitToast("编辑成功")
        assertEquals("JG-002", FeedFileKit.filesIn(top.netdiskfolderid).single().filenum)
    }

    @Test
    fun fileDetails() {
        val top = FeedFileKit.folder("施工图纸")
        val f = FeedFileKit.fileIn(top.netdiskfolderid, "总平面图.pdf", "ZP-01")
        val detail = TestKit.start(FileDetailActivity::class.java, Intent().putExtra("id", f.netdiskfileid).putExtra("dirId", top.netdiskfolderid))
        FeedFileKit.waitShows(detail, "ZP-01")
        assertTrue(TestKit.shows(detail.window.decorView, "总平面图.pdf"))
        TestKit.tap(detail, R.id.to_edit)
        val edit = TestKit.next(detail, AddFileActivity::class.java)
        // The edit screen gets the same id as "fileId". The default of 0 would make the assertion
        // fail if the extra were missing.
        assertEquals(f.netdiskfileid, edit.intent.getIntExtra("fileId", 0))
    }

    @Test
    fun renameMoveDelete() {
        val top = FeedFileKit.folder("施工图纸")
        val other = FeedFileKit.folder("归档")
        FeedFileKit.fileIn(top.netdiskfolderid, "总平面图.pdf")
        FeedFileKit.fileIn(top.netdiskfolderid, "立面图.pdf")
        val dir = TestKit.start(FileDirActivity::class.java, Intent().putExtra("id", top.netdiskfolderid).putExtra("name", "施工图纸"))
        val list = dir.findViewById<RecyclerView>(R.id.swipe_target)
        // Ticking file_select marks the row, and the bottom actions such as rename_view then act
        // on the marked file.
        TestKit.tap(row(list, "总平面图.pdf").findViewById<View>(R.id.file_select))
        TestKit.tap(dir, R.id.rename_view)
        FeedFileKit.enterName("总平面图-修订.pdf")
        FeedFileKit.waitShows(list, "总平面图-修订.pdf")

        TestKit.tap(row(list, "立面图.pdf").findViewById<View>(R.id.file_select))
        TestKit.tap(dir, R.id.move_view)
        // Moving asks for confirmation first and then opens the directory picker, where pickDir
        // chooses the target folder.
        TestKit.tapInDialog(R.id.confirm)
        FeedFileKit.pickDir("归档")
        FeedFileKit.waitGone(list, "立面图.pdf")
        // The moved file is now the only file in the target folder.
        assertEquals(listOf("立面图.pdf"), FeedFileKit.filesIn(other.netdiskfolderid).map { it.filename })

        // from the file's detail page: its "more" opens the same operations
        TestKit.tap(row(list, "总平面图-修订.pdf"))
        // Tapping the row itself, not its tick box, opens the detail page.
        val detail = TestKit.next(dir, FileDetailActivity::class.java)
        FeedFileKit.waitShows(detail, "总平面图-修订.pdf")
        TestKit.tap(detail, R.id.more)
        TestKit.tap(detail, R.id.delete_view)
        TestKit.tapInDialog(R.id.confirm)
        FeedFileKit.waitToast("删除成功")
        assertTrue(FeedFileKit.filesIn(top.netdiskfolderid).isEmpty())
        // After the delete, the file also drops out of the folder list on the screen underneath.
        FeedFileKit.waitGone(list, "总平面图-修订.pdf")
    }

    @Test
    fun forwardToWeChat() {
        val top = FeedFileKit.folder("施工图纸")
        FeedFileKit.fileIn(top.netdiskfolderid, "总平面图.pdf")
        val dir = TestKit.start(FileDirActivity::class.java, Intent().putExtra("id", top.netdiskfolderid).putExtra("name", "施工图纸"))
        val list = dir.findViewById<RecyclerView>(R.id.swipe_target)
        TestKit.tap(row(list, "总平面图.pdf").findViewById<View>(R.id.file_select))
        TestKit.tap(dir, R.id.share_view)
        // The test environment has no such app installed, so the share stops at this toast.
        assertEquals("请先安装微信后再尝试转发", TestKit.toast())
    }

    @Test
    fun postFilesToFeed() {
        val top = FeedFileKit.folder("施工图纸")
        FeedFileKit.fileIn(top.netdiskfolderid, "总平面图.pdf")
        FeedFileKit.fileIn(top.netdiskfolderid, "立面图.pdf")
        val dir = TestKit.start(FileDirActivity::class.java, Intent().putExtra("id", top.netdiskfolderid).putExtra("name", "施工图纸"))
        val list = dir.findViewById<RecyclerView>(R.id.swipe_target)
        TestKit.tap(row(list, "总平面图.pdf").findViewById<View>(R.id.file_select))
        TestKit.tap(row(list, "立面图.pdf").findViewById<View>(R.id.file_select))
        TestKit.tap(dir, R.id.publish_view)
        // With two files ticked, publishing opens AddCloudActivity with both attached.
        val add = TestKit.next(dir, AddCloudActivity::class.java)
        FeedFileKit.waitShows(add, "立面图.pdf")
        TestKit.tap(add, R.id.action_view)
        TestKit.waitUntil("published") { add.isFinishing }
        // Exactly one post must exist. Its attachments are compared as a set, so their order does
        // not matter.
        assertEquals(setOf("总平面图.pdf", "立面图.pdf"), FeedFileKit.posts().single().clouddiskfiles!!.map { it.filename }.toSet())
    }

    @Test
    fun searchFiles() {
        val top = FeedFileKit.folder("施工图纸")
        FeedFileKit.fileIn(top.netdiskfolderid, "总平面图.pdf")
        FeedFileKit.fileIn(top.netdiskfolderid, "立面图.pdf")
        // A third file in another folder checks that the search covers every folder, not just one.
        FeedFileKit.fileIn(FeedFileKit.folder("合同").netdiskfolderid, "总包合同.pdf")
        val search = TestKit.start(FileSearchActivity::class.java)
        TestKit.tap(search, R.id.search)
        assertEquals("请输入搜索内容", TestKit.toast())
        FeedFileKit.type(search.findViewById(R.id.edit_keyword), "总")
        TestKit.tap(search, R.id.search)
        val list = search.findViewById<RecyclerView>(R.id.swipe_target)
        FeedFileKit.waitShows(list, "总包合同.pdf")
        FeedFileKit.waitShows(list, "总平面图.pdf")
        // The keyword 总 matches 总包合同.pdf and 总平面图.pdf but not 立面图.pdf, which must stay absent.
        assertTrue(!TestKit.shows(list, "立面图.pdf"))
    }

    @Test
    fun filterFiles() {
        val top = FeedFileKit.folder("施工图纸")
        FeedFileKit.fileIn(top.netdiskfolderid, "总平面图.pdf", "ZP-01")
        FeedFileKit.fileIn(top.netdiskfolderid, "立面图.pdf", "LM-01")
        val filter = TestKit.start(FileFilterActivity::class.java)
        TestKit.tap(filter, R.id.filter_ok)
        // An empty filter is refused before the result screen opens.
        assertEquals("请至少填写一项作为筛选条件", TestKit.toast())
        FeedFileKit.type(filter.findViewById(R.id.edit_file_number), "LM-01")
        TestKit.tap(filter, R.id.filter_ok)
        val result = TestKit.next(filter, FileFilterResultActivity::class.java)
        val list = result.findViewById<RecyclerView>(R.id.swipe_target)
        FeedFileKit.waitShows(list, "立面图.pdf")
        assertTrue(!TestKit.shows(list, "总平面图.pdf"))
        // The title counts the matches, here one file for the number LM-01.
        assertTrue(TestKit.shows(result.window.decorView, "文件筛选结果（1）"))
    }

    @Test
    fun askAiAboutFile() {
        val top = FeedFileKit.folder("施工图纸")
        FeedFileKit.fileIn(top.netdiskfolderid, "总平面图.pdf")
        val dir = TestKit.start(FileDirActivity::class.java, Intent().putExtra("id", top.netdiskfolderid).putExtra("name", "施工图纸"))
        val list = dir.findViewById<RecyclerView>(R.id.swipe_target)
        TestKit.tap(row(list, "总平面图.pdf").findViewById<View>(R.id.file_ai))
        // The AI dialog is a view inside the folder screen, not a separate activity.
        val ai = dir.findViewById<View>(R.id.ai_file_dialog)
        assertTrue(FeedFileKit.shown(ai))
        // A single space counts as empty and is refused with the toast below.
        FeedFileKit.type(ai.findViewById(R.id.edit_question), " ")
        TestKit.tap(ai.findViewById<View>(R.id.send))
        assertEquals("请输入内容", TestKit.toast())
        FeedFileKit.type(ai.findViewById(R.id.edit_question), "图纸比例是多少")
        TestKit.tap(ai.findViewById<View>(R.id.send))
        FeedFileKit.waitShows(ai, "图纸比例是多少")
        // The hint view is shown once the question has been added to the dialog.
        assertTrue(FeedFileKit.shown(ai.findViewById(R.id.hint)))
    }

    @Test
    fun saveAttachmentToFileCentre() {
        FeedFileKit.folder("施工图纸")
        FeedFileKit.folder("验收资料")
        // saveFromFeed returns the save screen, with the file name filled from the attachment.
        val save = FeedFileKit.saveFromFeed("塔吊验收记录.pdf")
        assertEquals("塔吊验收记录.pdf", save.findViewById<EditText>(R.id.edit_file_name).text.toString())
        TestKit.tap(save, R.id.ok)
        assertEquals("请选择目录", TestKit.toast())
        // The lambda opens the directory picker, and pickDir then chooses 验收资料 in it.
        FeedFileKit.pickDir("验收资料") { TestKit.tap(save, R.id.select_dir_view) }
        // Clearing the name before tapping to_ai lets the wait below see the AI fill it again.
        FeedFileKit.type(save.findViewById(R.id.edit_file_name), "")
        TestKit.tap(save, R.id.to_ai)
        val name = save.findViewById<EditText>(R.id.edit_file_name)
        TestKit.waitUntil("the AI name") { name.text.isNotEmpty() }
        FeedFileKit.type(save.findViewById(R.id.edit_file_number), "YS-01")
        TestKit.tap(save, R.id.ok)
        FeedFileKit.waitToast("导入成功")
        val folder = FeedFileKit.foldersIn(0).first { it.name == "验收资料" }
        // The stored name is compared with whatever the AI suggested, read back from the field.
        assertEquals(listOf(name.text.toString()), FeedFileKit.filesIn(folder.netdiskfolderid).map { it.filename })
        assertEquals("YS-01", FeedFileKit.filesIn(folder.netdiskfolderid).single().filenum)
    }

    @Test
    fun importFeedImages() {
        val top = FeedFileKit.folder("现场照片")
        // The two image references are joined with commas into the post's images value. The post's
        // clouddiskid opens its detail page.
        val cid = FeedFileKit.post("基础验槽", images = listOf(FeedFileKit.image(), FeedFileKit.image()).joinToString(",")).clouddiskid
        // from a post's picture viewer, 多选 opens the feed's pictures to tick
        val detail = TestKit.start(CloudDetailActivity::class.java, Intent().putExtra("cid", cid).putExtra("pid", TestKit.projectId))
        FeedFileKit.waitShows(detail, "基础验槽")
        // The first thumbnail in multiple_image opens the picture viewer.
        TestKit.tap(detail.findViewById<android.view.ViewGroup>(R.id.multiple_image).getChildAt(0).findViewById<View>(R.id.image))
        val viewer = TestKit.next(detail, CloudImageActivity::class.java)
        TestKit.tap(viewer, R.id.mutiple_choice)
        val pick = TestKit.next(viewer, MultipleChoiceActivity::class.java)
        val list = pick.findViewById<RecyclerView>(R.id.swipe_target)
        // frame() advances drawing on each poll so the RecyclerView lays out its rows. At least
        // two rows are needed for the two taps below.
        TestKit.waitUntil("the images") { FeedFileKit.frame(); list.childCount >= 2 }
        // with nothing ticked, saving does nothing (the screens before showed their loading dialogs)
        ShadowDialog.reset()
        TestKit.tap(pick, R.id.save)
        assertTrue(ShadowDialog.getLatestDialog() == null)
        TestKit.tap(list.getChildAt(0).findViewById<View>(R.id.choice))
        TestKit.tap(list.getChildAt(1).findViewById<View>(R.id.choice))
        // The save tap opens the directory picker, which pickDir answers with 现场照片.
        FeedFileKit.pickDir("现场照片") { TestKit.tap(pick, R.id.save) }
        FeedFileKit.waitToast("导入成功")
        // Both ticked images were imported into the chosen folder.
        assertEquals(2, FeedFileKit.filesIn(top.netdiskfolderid).size)
    }

    @Test
    fun aiAssistant() {
        FeedFileKit.folder("施工图纸")
        val centre = TestKit.start(FileCenterActivity::class.java)
        TestKit.tap(centre, R.id.to_ai)
        val ai = TestKit.next(centre, AiActivity::class.java)
        val suggested = ai.findViewById<android.widget.TextView>(R.id.question_1)
        // The suggested questions load from the server, so question_1 is empty until they arrive.
        TestKit.waitUntil("suggested questions") { suggested.text.isNotEmpty() }
        TestKit.tap(ai, R.id.default_question_1)
        // 回答完成 marks a finished answer. The wait below counts two of them, one for the suggested
        // question and one for the typed one.
        FeedFileKit.waitShows(ai, "回答完成")
        TestKit.tap(ai, R.id.send)
        assertEquals("请输入内容", TestKit.toast())
        FeedFileKit.type(ai.findViewById(R.id.edit_content), "本周有哪些任务逾期")
        TestKit.tap(ai, R.id.send)
        FeedFileKit.waitShows(ai, "本周有哪些任务逾期")
        TestKit.waitUntil("two answers") { TestKit.texts(ai).count { it == "回答完成" } == 2 }
        // favourite the typed question, then find it in the side list
        val qa = ai.findViewById<android.view.ViewGroup>(R.id.conntent_view)
        // Child 1 of conntent_view is taken as the typed question's entry, which relies on the
        // suggested question's entry being at index 0.
        val image = qa.getChildAt(1).findViewById<View>(R.id.image)
        TestKit.tap(image)
        FeedFileKit.waitToast("已收藏")
        TestKit.tap(ai, R.id.open_side)
        FeedFileKit.waitShows(ai.findViewById(R.id.recycler_view), "本周有哪些任务逾期")
    }
}
