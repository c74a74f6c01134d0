package com.nortetec.redhat.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.nortetec.redhat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs H1-H14: the file centre and the AI assistant, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class GHFileJobsTest : GHTest() {
    private fun row(list: RecyclerView, text: String): View {
        GHKit.waitShows(list, text)
        return CDKit.clickable(CDKit.find(list, text))
    }

    @Test
    fun browseFileCentre() {
        GHKit.folder("施工图纸")
        GHKit.folder("合同文件")
        val centre = CDKit.start(FileCenterActivity::class.java)
        GHKit.waitShows(centre, "施工图纸")
        assertTrue(CDKit.shows(centre.window.decorView, "合同文件"))
    }

    @Test
    fun createFolder() {
        GHKit.folder("施工图纸")
        val centre = CDKit.start(FileCenterActivity::class.java)
        GHKit.waitShows(centre, "施工图纸")
        CDKit.tap(centre, R.id.add_file)
        GHKit.enterName("  ")
        assertEquals("请输入目录名", CDKit.toast())
        GHKit.enterName("变更签证")
        GHKit.waitShows(centre, "变更签证")
        assertTrue(GHKit.foldersIn(0).any { it.name == "变更签证" })
    }

    @Test
    fun openFolder() {
        val top = GHKit.folder("施工图纸")
        GHKit.folder("结构", top.netdiskfolderid)
        GHKit.fileIn(top.netdiskfolderid, "总平面图.pdf")
        val centre = CDKit.start(FileCenterActivity::class.java)
        GHKit.waitShows(centre, "施工图纸")
        CDKit.tap(CDKit.clickable(CDKit.find(centre.window.decorView, "施工图纸")))
        val dir = CDKit.next(centre, FileDirActivity::class.java)
        val list = dir.findViewById<RecyclerView>(R.id.swipe_target)
        GHKit.waitShows(list, "总平面图.pdf")
        CDKit.tap(row(list, "结构"))
        GHKit.waitShows(dir, "项目 / 施工图纸 / 结构")
    }

    @Test
    fun uploadFileAndEditIt() {
        val top = GHKit.folder("施工图纸")
        val local = java.io.File.createTempFile("ghupload", ".pdf").apply { writeText("图纸") }
        val file = com.nortetec.redhat.data.CloudFile().apply {
            filename = "一层平面图.pdf"
            filesize = local.length()
            localPath = local.path
            fileext = "pdf"
        }
        val add = CDKit.start(AddFileActivity::class.java, Intent().putExtra("dirId", top.netdiskfolderid)
            .putExtra("dirName", "施工图纸").putExtra("file", file))
        assertEquals("一层平面图.pdf", add.findViewById<EditText>(R.id.edit_name).text.toString())
        CDKit.tap(add, R.id.ok)
        assertEquals("请输入编号", CDKit.toast())
        GHKit.type(add.findViewById(R.id.edit_number), "JG-001")
        CDKit.tap(add, R.id.ok)
        CDKit.waitUntil("uploaded") { add.isFinishing }
        val saved = GHKit.filesIn(top.netdiskfolderid).single()
        assertEquals("JG-001", saved.filenum)

        val edit = CDKit.start(AddFileActivity::class.java, Intent().putExtra("dirId", top.netdiskfolderid)
            .putExtra("fileId", saved.netdiskfileid))
        val number = edit.findViewById<EditText>(R.id.edit_number)
        CDKit.waitUntil("the file") { number.text.toString() == "JG-001" }
        GHKit.type(number, "JG-002")
        CDKit.tap(edit, R.id.ok)
        GHKit.waitToast("编辑成功")
        assertEquals("JG-002", GHKit.filesIn(top.netdiskfolderid).single().filenum)
    }

    @Test
    fun fileDetails() {
        val top = GHKit.folder("施工图纸")
        val f = GHKit.fileIn(top.netdiskfolderid, "总平面图.pdf", "ZP-01")
        val detail = CDKit.start(FileDetailActivity::class.java, Intent().putExtra("id", f.netdiskfileid).putExtra("dirId", top.netdiskfolderid))
        GHKit.waitShows(detail, "ZP-01")
        assertTrue(CDKit.shows(detail.window.decorView, "总平面图.pdf"))
        CDKit.tap(detail, R.id.to_edit)
        val edit = CDKit.next(detail, AddFileActivity::class.java)
        assertEquals(f.netdiskfileid, edit.intent.getIntExtra("fileId", 0))
    }

    @Test
    fun renameMoveDelete() {
        val top = GHKit.folder("施工图纸")
        val other = GHKit.folder("归档")
        GHKit.fileIn(top.netdiskfolderid, "总平面图.pdf")
        GHKit.fileIn(top.netdiskfolderid, "立面图.pdf")
        val dir = CDKit.start(FileDirActivity::class.java, Intent().putExtra("id", top.netdiskfolderid).putExtra("name", "施工图纸"))
        val list = dir.findViewById<RecyclerView>(R.id.swipe_target)
        CDKit.tap(row(list, "总平面图.pdf").findViewById<View>(R.id.file_select))
        CDKit.tap(dir, R.id.rename_view)
        GHKit.enterName("总平面图-修订.pdf")
        GHKit.waitShows(list, "总平面图-修订.pdf")

        CDKit.tap(row(list, "立面图.pdf").findViewById<View>(R.id.file_select))
        CDKit.tap(dir, R.id.move_view)
        CDKit.tapInDialog(R.id.confirm)
        GHKit.pickDir("归档")
        GHKit.waitGone(list, "立面图.pdf")
        assertEquals(listOf("立面图.pdf"), GHKit.filesIn(other.netdiskfolderid).map { it.filename })

        // from the file's detail page: its "more" opens the same operations
        CDKit.tap(row(list, "总平面图-修订.pdf"))
        val detail = CDKit.next(dir, FileDetailActivity::class.java)
        GHKit.waitShows(detail, "总平面图-修订.pdf")
        CDKit.tap(detail, R.id.more)
        CDKit.tap(detail, R.id.delete_view)
        CDKit.tapInDialog(R.id.confirm)
        GHKit.waitToast("删除成功")
        assertTrue(GHKit.filesIn(top.netdiskfolderid).isEmpty())
        GHKit.waitGone(list, "总平面图-修订.pdf")
    }

    @Test
    fun forwardToWeChat() {
        val top = GHKit.folder("施工图纸")
        GHKit.fileIn(top.netdiskfolderid, "总平面图.pdf")
        val dir = CDKit.start(FileDirActivity::class.java, Intent().putExtra("id", top.netdiskfolderid).putExtra("name", "施工图纸"))
        val list = dir.findViewById<RecyclerView>(R.id.swipe_target)
        CDKit.tap(row(list, "总平面图.pdf").findViewById<View>(R.id.file_select))
        CDKit.tap(dir, R.id.share_view)
        assertEquals("请先安装微信后再尝试转发", CDKit.toast())
    }

    @Test
    fun postFilesToFeed() {
        val top = GHKit.folder("施工图纸")
        GHKit.fileIn(top.netdiskfolderid, "总平面图.pdf")
        GHKit.fileIn(top.netdiskfolderid, "立面图.pdf")
        val dir = CDKit.start(FileDirActivity::class.java, Intent().putExtra("id", top.netdiskfolderid).putExtra("name", "施工图纸"))
        val list = dir.findViewById<RecyclerView>(R.id.swipe_target)
        CDKit.tap(row(list, "总平面图.pdf").findViewById<View>(R.id.file_select))
        CDKit.tap(row(list, "立面图.pdf").findViewById<View>(R.id.file_select))
        CDKit.tap(dir, R.id.publish_view)
        val add = CDKit.next(dir, AddCloudActivity::class.java)
        GHKit.waitShows(add, "立面图.pdf")
        CDKit.tap(add, R.id.action_view)
        CDKit.waitUntil("published") { add.isFinishing }
        assertEquals(setOf("总平面图.pdf", "立面图.pdf"), GHKit.posts().single().clouddiskfiles!!.map { it.filename }.toSet())
    }

    @Test
    fun searchFiles() {
        val top = GHKit.folder("施工图纸")
        GHKit.fileIn(top.netdiskfolderid, "总平面图.pdf")
        GHKit.fileIn(top.netdiskfolderid, "立面图.pdf")
        GHKit.fileIn(GHKit.folder("合同").netdiskfolderid, "总包合同.pdf")
        val search = CDKit.start(FileSearchActivity::class.java)
        CDKit.tap(search, R.id.search)
        assertEquals("请输入搜索内容", CDKit.toast())
        GHKit.type(search.findViewById(R.id.edit_keyword), "总")
        CDKit.tap(search, R.id.search)
        val list = search.findViewById<RecyclerView>(R.id.swipe_target)
        GHKit.waitShows(list, "总包合同.pdf")
        GHKit.waitShows(list, "总平面图.pdf")
        assertTrue(!CDKit.shows(list, "立面图.pdf"))
    }

    @Test
    fun filterFiles() {
        val top = GHKit.folder("施工图纸")
        GHKit.fileIn(top.netdiskfolderid, "总平面图.pdf", "ZP-01")
        GHKit.fileIn(top.netdiskfolderid, "立面图.pdf", "LM-01")
        val filter = CDKit.start(FileFilterActivity::class.java)
        CDKit.tap(filter, R.id.filter_ok)
        assertEquals("请至少填写一项作为筛选条件", CDKit.toast())
        GHKit.type(filter.findViewById(R.id.edit_file_number), "LM-01")
        CDKit.tap(filter, R.id.filter_ok)
        val result = CDKit.next(filter, FileFilterResultActivity::class.java)
        val list = result.findViewById<RecyclerView>(R.id.swipe_target)
        GHKit.waitShows(list, "立面图.pdf")
        assertTrue(!CDKit.shows(list, "总平面图.pdf"))
        assertTrue(CDKit.shows(result.window.decorView, "文件筛选结果（1）"))
    }

    @Test
    fun askAiAboutFile() {
        val top = GHKit.folder("施工图纸")
        GHKit.fileIn(top.netdiskfolderid, "总平面图.pdf")
        val dir = CDKit.start(FileDirActivity::class.java, Intent().putExtra("id", top.netdiskfolderid).putExtra("name", "施工图纸"))
        val list = dir.findViewById<RecyclerView>(R.id.swipe_target)
        CDKit.tap(row(list, "总平面图.pdf").findViewById<View>(R.id.file_ai))
        val ai = dir.findViewById<View>(R.id.ai_file_dialog)
        assertTrue(GHKit.shown(ai))
        GHKit.type(ai.findViewById(R.id.edit_question), " ")
        CDKit.tap(ai.findViewById<View>(R.id.send))
        assertEquals("请输入内容", CDKit.toast())
        GHKit.type(ai.findViewById(R.id.edit_question), "图纸比例是多少")
        CDKit.tap(ai.findViewById<View>(R.id.send))
        GHKit.waitShows(ai, "图纸比例是多少")
        assertTrue(GHKit.shown(ai.findViewById(R.id.hint)))
    }

    @Test
    fun saveAttachmentToFileCentre() {
        GHKit.folder("施工图纸")
        GHKit.folder("验收资料")
        val save = GHKit.saveFromFeed("塔吊验收记录.pdf")
        assertEquals("塔吊验收记录.pdf", save.findViewById<EditText>(R.id.edit_file_name).text.toString())
        CDKit.tap(save, R.id.ok)
        assertEquals("请选择目录", CDKit.toast())
        GHKit.pickDir("验收资料") { CDKit.tap(save, R.id.select_dir_view) }
        GHKit.type(save.findViewById(R.id.edit_file_name), "")
        CDKit.tap(save, R.id.to_ai)
        val name = save.findViewById<EditText>(R.id.edit_file_name)
        CDKit.waitUntil("the AI name") { name.text.isNotEmpty() }
        GHKit.type(save.findViewById(R.id.edit_file_number), "YS-01")
        CDKit.tap(save, R.id.ok)
        GHKit.waitToast("导入成功")
        val folder = GHKit.foldersIn(0).first { it.name == "验收资料" }
        assertEquals(listOf(name.text.toString()), GHKit.filesIn(folder.netdiskfolderid).map { it.filename })
        assertEquals("YS-01", GHKit.filesIn(folder.netdiskfolderid).single().filenum)
    }

    @Test
    fun importFeedImages() {
        val top = GHKit.folder("现场照片")
        val cid = GHKit.post("基础验槽", images = listOf(GHKit.image(), GHKit.image()).joinToString(",")).clouddiskid
        // from a post's picture viewer, 多选 opens the feed's pictures to tick
        val detail = CDKit.start(CloudDetailActivity::class.java, Intent().putExtra("cid", cid).putExtra("pid", CDKit.projectId))
        GHKit.waitShows(detail, "基础验槽")
        CDKit.tap(detail.findViewById<android.view.ViewGroup>(R.id.multiple_image).getChildAt(0).findViewById<View>(R.id.image))
        val viewer = CDKit.next(detail, CloudImageActivity::class.java)
        CDKit.tap(viewer, R.id.mutiple_choice)
        val pick = CDKit.next(viewer, MultipleChoiceActivity::class.java)
        val list = pick.findViewById<RecyclerView>(R.id.swipe_target)
        CDKit.waitUntil("the images") { GHKit.frame(); list.childCount >= 2 }
        // with nothing ticked, saving does nothing (the screens before showed their loading dialogs)
        ShadowDialog.reset()
        CDKit.tap(pick, R.id.save)
        assertTrue(ShadowDialog.getLatestDialog() == null)
        CDKit.tap(list.getChildAt(0).findViewById<View>(R.id.choice))
        CDKit.tap(list.getChildAt(1).findViewById<View>(R.id.choice))
        GHKit.pickDir("现场照片") { CDKit.tap(pick, R.id.save) }
        GHKit.waitToast("导入成功")
        assertEquals(2, GHKit.filesIn(top.netdiskfolderid).size)
    }

    @Test
    fun aiAssistant() {
        GHKit.folder("施工图纸")
        val centre = CDKit.start(FileCenterActivity::class.java)
        CDKit.tap(centre, R.id.to_ai)
        val ai = CDKit.next(centre, AiActivity::class.java)
        val suggested = ai.findViewById<android.widget.TextView>(R.id.question_1)
        CDKit.waitUntil("suggested questions") { suggested.text.isNotEmpty() }
        CDKit.tap(ai, R.id.default_question_1)
        GHKit.waitShows(ai, "回答完成")
        CDKit.tap(ai, R.id.send)
        assertEquals("请输入内容", CDKit.toast())
        GHKit.type(ai.findViewById(R.id.edit_content), "本周有哪些任务逾期")
        CDKit.tap(ai, R.id.send)
        GHKit.waitShows(ai, "本周有哪些任务逾期")
        CDKit.waitUntil("two answers") { CDKit.texts(ai).count { it == "回答完成" } == 2 }
        // favourite the typed question, then find it in the side list
        val qa = ai.findViewById<android.view.ViewGroup>(R.id.conntent_view)
        val image = qa.getChildAt(1).findViewById<View>(R.id.image)
        CDKit.tap(image)
        GHKit.waitToast("已收藏")
        CDKit.tap(ai, R.id.open_side)
        GHKit.waitShows(ai.findViewById(R.id.recycler_view), "本周有哪些任务逾期")
    }
}
