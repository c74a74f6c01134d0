package com.nortetec.redhat.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.nortetec.redhat.R
import com.nortetec.redhat.ui.fragment.FirstLevelCloudFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs G1-G14: the project feed, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class GHFeedJobsTest : GHTest() {
    @Test
    fun browseFeed() {
        GHKit.post("浇筑三层楼板")
        GHKit.post("钢筋进场验收")
        GHKit.post("塔吊验收", files = listOf(GHKit.file("验收记录.pdf")))
        val activity = GHKit.host(FirstLevelCloudFragment())
        val pages = activity.findViewById<ViewPager>(R.id.viewpager)
        GHKit.waitShows(pages, "钢筋进场验收")
        assertTrue(CDKit.shows(pages, "浇筑三层楼板"))
        // the 文件 tab lists the attachments of the posts
        pages.currentItem = 1
        GHKit.waitShows(pages, "验收记录.pdf")

        // the feed as a screen of its own (the home grid's 项目动态), with search as its title action
        val screen = CDKit.start(CloudActivity::class.java, Intent().putExtra("pid", CDKit.projectId))
        GHKit.waitShows(screen.findViewById<View>(R.id.viewpager), "钢筋进场验收")
        CDKit.tap(screen, R.id.action_image_view)
        CDKit.next(screen, SearchCloudActivity::class.java)
    }

    @Test
    fun claimFromFeed() {
        GHKit.post("地下室渗水")
        val activity = GHKit.host(FirstLevelCloudFragment())
        // the publisher view of the feed lists the posts with their "more" menu
        CDKit.tap(activity, R.id.filter_view)
        CDKit.tap(activity, R.id.filter_3)
        val list = activity.findViewById<View>(R.id.list_view)
        GHKit.waitShows(list, "地下室渗水")
        CDKit.tap(list.findViewById<View>(R.id.more))
        CDKit.tap(popup().findViewById<View>(R.id.menu_qianzheng))
        CDKit.next(activity, CreateQianzheng::class.java)
    }

    @Test
    fun publishPost() {
        val screen = CDKit.start(AddCloudActivity::class.java, Intent().putExtra("pid", CDKit.projectId))
        CDKit.tap(screen, R.id.action_view)
        assertEquals("发布内容不能为空", CDKit.toast())
        GHKit.type(screen.findViewById(R.id.edit_title), "今日完成二层砌体")
        CDKit.tap(screen, R.id.action_view)
        GHKit.waitToast("发布成功")
        assertTrue(screen.isFinishing)
        assertEquals("今日完成二层砌体", GHKit.posts().single().content)
    }

    @Test
    fun editPost() {
        val cid = GHKit.post("基坑开挖").clouddiskid
        val screen = CDKit.start(AddCloudActivity::class.java, Intent().putExtra("cid", cid).putExtra("pid", CDKit.projectId))
        val text = screen.findViewById<EditText>(R.id.edit_title)
        CDKit.waitUntil("the post") { text.text.toString() == "基坑开挖" }
        GHKit.type(text, "基坑开挖完成，验槽合格")
        CDKit.tap(screen, R.id.action_view)
        GHKit.waitToast("保存成功")
        assertEquals("基坑开挖完成，验槽合格", GHKit.detail(cid).content)
    }

    @Test
    fun deletePostAndComment() {
        val cid = GHKit.post("临时用电检查").clouddiskid
        GHKit.comment(cid, "配电箱已整改")
        GHKit.comment(cid, "漏保测试正常")
        val screen = CDKit.start(CloudDetailActivity::class.java, Intent().putExtra("cid", cid).putExtra("pid", CDKit.projectId))
        GHKit.waitShows(screen, "漏保测试正常")
        CDKit.tap(screen.findViewById<View>(R.id.comment_delete))
        CDKit.tapInDialog(R.id.confirm)
        GHKit.waitToast("删除成功")
        assertEquals(1, GHKit.detail(cid).clouddiskcomments!!.size)
        CDKit.waitUntil("one comment left") { !CDKit.shows(screen.window.decorView, "配电箱已整改") }

        CDKit.tap(screen.findViewById<View>(R.id.delete))
        CDKit.tapInDialog(R.id.confirm)
        CDKit.waitUntil("post deleted") { screen.isFinishing }
        assertTrue(GHKit.posts().isEmpty())
    }

    @Test
    fun commentAndEditComment() {
        val cid = GHKit.post("外墙脚手架搭设").clouddiskid
        val detail = CDKit.start(CloudDetailActivity::class.java, Intent().putExtra("cid", cid).putExtra("pid", CDKit.projectId))
        GHKit.waitShows(detail, "外墙脚手架搭设")
        CDKit.tap(detail.findViewById<View>(R.id.more))
        CDKit.tap(popup().findViewById<View>(R.id.menu_comment))
        val comment = CDKit.next(detail, CloudCommentActivity::class.java)
        CDKit.tap(comment, R.id.action_image_view)
        assertEquals("评论内容不能为空", CDKit.toast())
        GHKit.type(comment.findViewById(R.id.edit_title), "连墙件间距需复核")
        CDKit.tap(comment, R.id.action_image_view)
        CDKit.waitUntil("commented") { comment.isFinishing }
        val saved = GHKit.detail(cid).clouddiskcomments!!.single()
        assertEquals("连墙件间距需复核", saved.content)

        CDKit.waitUntil("the comment") { CDKit.shows(detail.window.decorView, "连墙件间距需复核") }
        CDKit.tap(detail.findViewById<View>(R.id.comment_edit))
        val edit = CDKit.next(detail, CloudCommentActivity::class.java)
        val text = edit.findViewById<EditText>(R.id.edit_title)
        CDKit.waitUntil("the comment text") { text.text.toString() == "连墙件间距需复核" }
        GHKit.type(text, "连墙件间距已复核")
        CDKit.tap(edit, R.id.action_image_view)
        GHKit.waitToast("保存成功")
        assertEquals("连墙件间距已复核", GHKit.detail(cid).clouddiskcomments!!.single().content)
    }

    @Test
    fun openPost() {
        val cid = GHKit.post("塔吊安装验收", files = listOf(GHKit.file("验收记录.pdf"))).clouddiskid
        GHKit.comment(cid, "资料齐全")
        val screen = CDKit.start(CloudDetailActivity::class.java, Intent().putExtra("cid", cid).putExtra("pid", CDKit.projectId))
        GHKit.waitShows(screen, "资料齐全")
        assertTrue(CDKit.shows(screen.window.decorView, "塔吊安装验收"))
        assertTrue(CDKit.shows(screen.window.decorView, "验收记录.pdf"))
        assertTrue(CDKit.shows(screen.window.decorView, "谁可看：公开"))
        // the claim entry of the "more" menu only tells that claims are made elsewhere
        CDKit.tap(screen.findViewById<View>(R.id.more))
        CDKit.tap(popup().findViewById<View>(R.id.menu_qianzheng))
        assertTrue(CDKit.dialog().isShowing)
    }

    @Test
    fun taskFromPost() {
        val cid = GHKit.post("二层模板验收").clouddiskid
        val detail = CDKit.start(CloudDetailActivity::class.java, Intent().putExtra("cid", cid).putExtra("pid", CDKit.projectId))
        GHKit.waitShows(detail, "二层模板验收")
        CDKit.tap(detail.findViewById<View>(R.id.more))
        CDKit.tap(popup().findViewById<View>(R.id.menu_task))
        val add = CDKit.next(detail, AddTaskActivity::class.java)
        assertEquals(cid, add.intent.getIntExtra("cid", 0))
    }

    @Test
    fun searchPosts() {
        GHKit.post("浇筑三层楼板")
        GHKit.post("三层钢筋验收")
        GHKit.post("材料进场")
        val search = CDKit.start(SearchCloudActivity::class.java)
        CDKit.tap(search, R.id.search)
        assertEquals("请输入搜索内容", CDKit.toast())
        GHKit.type(search.findViewById(R.id.edit_keyword), "三层")
        CDKit.tap(search, R.id.search)
        GHKit.waitShows(search, "浇筑三层楼板")
        GHKit.waitShows(search, "三层钢筋验收")
        assertTrue(!CDKit.shows(search.window.decorView, "材料进场"))
    }

    @Test
    fun searchPostFiles() {
        GHKit.post("图纸会审", files = listOf(GHKit.file("会审纪要.pdf"), GHKit.file("结构图.dwg")))
        GHKit.post("周例会", files = listOf(GHKit.file("例会纪要.docx")))
        val screen = CDKit.start(SearchCloudFileActivity::class.java, Intent().putExtra("tag", "所有文件"))
        GHKit.waitShows(screen, "例会纪要.docx")
        assertTrue(CDKit.shows(screen.window.decorView, "会审纪要.pdf"))
        // the filter panel: file name
        CDKit.tap(screen, R.id.action_view)
        GHKit.type(screen.findViewById(R.id.edit_file_name), "纪要")
        CDKit.tap(screen, R.id.filter_ok)
        GHKit.waitGone(screen.window.decorView, "结构图.dwg")
        assertTrue(CDKit.shows(screen.window.decorView, "会审纪要.pdf"))
        assertTrue(CDKit.shows(screen.window.decorView, "例会纪要.docx"))
    }

    @Test
    fun myPosts() {
        GHKit.post("我发布的第一条")
        GHKit.post("我发布的第二条")
        val mine = CDKit.start(MyCloudActivity::class.java)
        GHKit.waitShows(mine, "我发布的第一条")
        assertTrue(CDKit.shows(mine.window.decorView, "我发布的第二条"))
    }

    @Test
    fun feedLedger() {
        GHKit.post("图纸会审", files = listOf(GHKit.file("会审纪要.pdf"), GHKit.file("结构图.dwg")))
        val ledger = CDKit.start(LookCloudLedgerActivity::class.java, Intent().putExtra("name", ""))
        GHKit.waitShows(ledger, "会审纪要.pdf")
        CDKit.tap(ledger, R.id.download)
        assertEquals("请至少选择一个", CDKit.toast())
        CDKit.tap(CDKit.clickable(CDKit.find(ledger.window.decorView, "结构图.dwg")))
        CDKit.tap(ledger, R.id.download)
        GHKit.waitDownload()
        ShadowToast.reset()
        CDKit.tap(ledger, R.id.look)
        GHKit.waitDownload()
    }

    @Test
    fun feedManagers() {
        CDKit.member("李四")
        val screen = CDKit.start(SettingPermissionActivity::class.java)
        val rows = screen.findViewById<android.view.ViewGroup>(R.id.list_view)
        CDKit.waitUntil("the ledger types") { rows.childCount > 0 }
        val first = rows.getChildAt(0)
        CDKit.tap(first.findViewById<View>(R.id.result_view))
        val groups = first.findViewById<android.view.ViewGroup>(R.id.list_view)
        CDKit.waitUntil("the member groups") { groups.childCount > 0 }
        GHKit.waitShows(groups, "李四")
        CDKit.tap(CDKit.clickable(CDKit.find(first, "李四")))
        CDKit.tap(first.findViewById<View>(R.id.ok))
        assertEquals("李四", first.findViewById<android.widget.TextView>(R.id.names).text.toString())
        CDKit.tap(screen, R.id.save)
        GHKit.waitToast("保存成功")
        val saved = CDKit.list<Any> { CDKit.api.getPermissionList(CDKit.projectId, it) }
            .map { it as com.nortetec.redhat.data.Permission }
        assertEquals(listOf("李四"), saved[0].managerlist!!.map { it!!.nickname })
    }

    @Test
    fun previewImagesAndVideo() {
        val urls = listOf(GHKit.image(), GHKit.image(), GHKit.image())
        val cid = GHKit.post("现场照片", images = urls.joinToString(",")).clouddiskid
        val detail = CDKit.start(CloudDetailActivity::class.java, Intent().putExtra("cid", cid).putExtra("pid", CDKit.projectId))
        GHKit.waitShows(detail, "现场照片")
        val grid = detail.findViewById<android.view.ViewGroup>(R.id.multiple_image)
        assertEquals(3, grid.childCount)
        CDKit.tap(grid.getChildAt(1).findViewById<View>(R.id.image))
        val viewer = CDKit.next(detail, CloudImageActivity::class.java)
        GHKit.waitShows(viewer, "2/3")
        // the plain picture pager other screens open through Utils.showPictureList
        com.nortetec.redhat.util.Utils.showPictureList(detail, ArrayList(urls), 2)
        val pictures = CDKit.next(detail, com.nortetec.redhat.base.ui.ShowPictureWithPageActivity::class.java)
        GHKit.waitShows(pictures, "3/3")

        val video = CDKit.start(ShowVideoActivity::class.java)
        assertEquals("视频地址错误", CDKit.toast())
        assertTrue(video.isFinishing)
    }

    private fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
}
