/*
 * Runs each feed job on the screens that perform it: browsing, publishing, editing and deleting
 * posts and comments, searching posts and their files, the ledger, feed managers and image
 * previews. Posts, comments and files are created through FeedFileKit. The feed is either hosted
 * as the main screen does or opened as its own screen. Assertions cover both what the screen shows
 * and what the server returns afterwards. Popup menus are read from the latest popup window that
 * Robolectric records, through popup().
 */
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

/** The project feed, one test a job, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest : FeedFileTest() {
    @Test
    fun browseFeed() {
        FeedFileKit.post("浇筑三层楼板")
        FeedFileKit.post("钢筋进场验收")
        FeedFileKit.post("塔吊验收", files = listOf(FeedFileKit.file("验收记录.pdf")))
        val activity = FeedFileKit.host(FirstLevelCloudFragment())
        val pages = activity.findViewById<ViewPager>(R.id.viewpager)
        // Waiting for one post means the page has loaded, so the other post is checked without
        // waiting.
        FeedFileKit.waitShows(pages, "钢筋进场验收")
        assertTrue(TestKit.shows(pages, "浇筑三层楼板"))
        // the 文件 tab lists the attachments of the posts
        pages.currentItem = 1
        FeedFileKit.waitShows(pages, "验收记录.pdf")

        // the feed as a screen of its own (the home grid's 项目动态), with search as its title action
        val screen = TestKit.start(CloudActivity::class.java, Intent().putExtra("pid", TestKit.projectId))
        FeedFileKit.waitShows(screen.findViewById<View>(R.id.viewpager), "钢筋进场验收")
        TestKit.tap(screen, R.id.action_image_view)
        TestKit.next(screen, SearchCloudActivity::class.java)
    }

    @Test
    fun claimFromFeed() {
        FeedFileKit.post("地下室渗水")
        val activity = FeedFileKit.host(FirstLevelCloudFragment())
        // the publisher view of the feed lists the posts with their "more" menu
        TestKit.tap(activity, R.id.filter_view)
        // filter_3 switches the feed to the publisher view, whose rows carry the more button.
        TestKit.tap(activity, R.id.filter_3)
        val list = activity.findViewById<View>(R.id.list_view)
        FeedFileKit.waitShows(list, "地下室渗水")
        TestKit.tap(list.findViewById<View>(R.id.more))
        // Here the claim entry starts CreateQianzheng; on the post detail screen the same entry
        // only shows a dialog (see openPost).
        TestKit.tap(popup().findViewById<View>(R.id.menu_qianzheng))
        TestKit.next(activity, CreateQianzheng::class.java)
    }

    @Test
    fun publishPost() {
        val screen = TestKit.start(AddCloudActivity::class.java, Intent().putExtra("pid", TestKit.projectId))
        TestKit.tap(screen, R.id.action_view)
        // Publishing with no content is refused before any request.
        assertEquals("发布内容不能为空", TestKit.toast())
        FeedFileKit.type(screen.findViewById(R.id.edit_title), "今日完成二层砌体")
        TestKit.tap(screen, R.id.action_view)
        FeedFileKit.waitToast("发布成功")
        assertTrue(screen.isFinishing)
        // single() also proves the refused attempt created no post.
        assertEquals("今日完成二层砌体", FeedFileKit.posts().single().content)
    }

    @Test
    fun editPost() {
        val cid = FeedFileKit.post("基坑开挖").clouddiskid
        // A cid extra opens the screen on an existing post. The test waits for its text to load
        // before typing the new text.
        val screen = TestKit.start(AddCloudActivity::class.java, Intent().putExtra("cid", cid).putExtra("pid", TestKit.projectId))
        val text = screen.findViewById<EditText>(R.id.edit_title)
        TestKit.waitUntil("the post") { text.text.toString() == "基坑开挖" }
        FeedFileKit.type(text, "基坑开挖完成，验槽合格")
        TestKit.tap(screen, R.id.action_view)
        FeedFileKit.waitToast("保存成功")
        assertEquals("基坑开挖完成，验槽合格", FeedFileKit.detail(cid).content)
    }

    @Test
    fun deletePostAndComment() {
        val cid = FeedFileKit.post("临时用电检查").clouddiskid
        FeedFileKit.comment(cid, "配电箱已整改")
        FeedFileKit.comment(cid, "漏保测试正常")
        val screen = TestKit.start(CloudDetailActivity::class.java, Intent().putExtra("cid", cid).putExtra("pid", TestKit.projectId))
        FeedFileKit.waitShows(screen, "漏保测试正常")
        // findViewById returns the first comment_delete in the view tree; the comment that then
        // disappears is 配电箱已整改, and one comment is left on the server.
        TestKit.tap(screen.findViewById<View>(R.id.comment_delete))
        TestKit.tapInDialog(R.id.confirm)
        FeedFileKit.waitToast("删除成功")
        assertEquals(1, FeedFileKit.detail(cid).clouddiskcomments!!.size)
        TestKit.waitUntil("one comment left") { !TestKit.shows(screen.window.decorView, "配电箱已整改") }

        // Deleting the post itself, after its confirm dialog, finishes the detail screen and
        // leaves the feed empty.
        TestKit.tap(screen.findViewById<View>(R.id.delete))
        TestKit.tapInDialog(R.id.confirm)
        TestKit.waitUntil("post deleted") { screen.isFinishing }
        assertTrue(FeedFileKit.posts().isEmpty())
    }

    @Test
    fun commentAndEditComment() {
        val cid = FeedFileKit.post("外墙脚手架搭设").clouddiskid
        val detail = TestKit.start(CloudDetailActivity::class.java, Intent().putExtra("cid", cid).putExtra("pid", TestKit.projectId))
        FeedFileKit.waitShows(detail, "外墙脚手架搭设")
        TestKit.tap(detail.findViewById<View>(R.id.more))
        TestKit.tap(popup().findViewById<View>(R.id.menu_comment))
        val comment = TestKit.next(detail, CloudCommentActivity::class.java)
        TestKit.tap(comment, R.id.action_image_view)
        // An empty comment is refused with 评论内容不能为空 before anything is sent.
        assertEquals("评论内容不能为空", TestKit.toast())
        FeedFileKit.type(comment.findViewById(R.id.edit_title), "连墙件间距需复核")
        TestKit.tap(comment, R.id.action_image_view)
        TestKit.waitUntil("commented") { comment.isFinishing }
        val saved = FeedFileKit.detail(cid).clouddiskcomments!!.single()
        assertEquals("连墙件间距需复核", saved.content)

        TestKit.waitUntil("the comment") { TestKit.shows(detail.window.decorView, "连墙件间距需复核") }
        // comment_edit reopens CloudCommentActivity filled with the saved comment; saving replaces
        // it instead of adding a second.
        TestKit.tap(detail.findViewById<View>(R.id.comment_edit))
        val edit = TestKit.next(detail, CloudCommentActivity::class.java)
        val text = edit.findViewById<EditText>(R.id.edit_title)
        TestKit.waitUntil("the comment text") { text.text.toString() == "连墙件间距需复核" }
        FeedFileKit.type(text, "连墙件间距已复核")
        TestKit.tap(edit, R.id.action_image_view)
        FeedFileKit.waitToast("保存成功")
        assertEquals("连墙件间距已复核", FeedFileKit.detail(cid).clouddiskcomments!!.single().content)
    }

    @Test
    fun openPost() {
        val cid = FeedFileKit.post("塔吊安装验收", files = listOf(FeedFileKit.file("验收记录.pdf"))).clouddiskid
        FeedFileKit.comment(cid, "资料齐全")
        val screen = TestKit.start(CloudDetailActivity::class.java, Intent().putExtra("cid", cid).putExtra("pid", TestKit.projectId))
        FeedFileKit.waitShows(screen, "资料齐全")
        assertTrue(TestKit.shows(screen.window.decorView, "塔吊安装验收"))
        assertTrue(TestKit.shows(screen.window.decorView, "验收记录.pdf"))
        // The public post made by FeedFileKit.post is shown as 谁可看：公开.
        assertTrue(TestKit.shows(screen.window.decorView, "谁可看：公开"))
        // the claim entry of the "more" menu only tells that claims are made elsewhere
        TestKit.tap(screen.findViewById<View>(R.id.more))
        TestKit.tap(popup().findViewById<View>(R.id.menu_qianzheng))
        assertTrue(TestKit.dialog().isShowing)
    }

    @Test
    fun taskFromPost() {
        val cid = FeedFileKit.post("二层模板验收").clouddiskid
        val detail = TestKit.start(CloudDetailActivity::class.java, Intent().putExtra("cid", cid).putExtra("pid", TestKit.projectId))
        FeedFileKit.waitShows(detail, "二层模板验收")
        TestKit.tap(detail.findViewById<View>(R.id.more))
        TestKit.tap(popup().findViewById<View>(R.id.menu_task))
        val add = TestKit.next(detail, AddTaskActivity::class.java)
        // The new task screen receives the post id as its cid extra.
        assertEquals(cid, add.intent.getIntExtra("cid", 0))
    }

    @Test
    fun searchPosts() {
        FeedFileKit.post("浇筑三层楼板")
        FeedFileKit.post("三层钢筋验收")
        FeedFileKit.post("材料进场")
        val search = TestKit.start(SearchCloudActivity::class.java)
        TestKit.tap(search, R.id.search)
        // Searching with an empty keyword is refused with a toast.
        assertEquals("请输入搜索内容", TestKit.toast())
        FeedFileKit.type(search.findViewById(R.id.edit_keyword), "三层")
        TestKit.tap(search, R.id.search)
        FeedFileKit.waitShows(search, "浇筑三层楼板")
        FeedFileKit.waitShows(search, "三层钢筋验收")
        // 三层 matches two of the three posts; 材料进场 must not appear.
        assertTrue(!TestKit.shows(search.window.decorView, "材料进场"))
    }

    @Test
    fun searchPostFiles() {
        FeedFileKit.post("图纸会审", files = listOf(FeedFileKit.file("会审纪要.pdf"), FeedFileKit.file("结构图.dwg")))
        FeedFileKit.post("周例会", files = listOf(FeedFileKit.file("例会纪要.docx")))
        val screen = TestKit.start(SearchCloudFileActivity::class.java, Intent().putExtra("tag", "所有文件"))
        FeedFileKit.waitShows(screen, "例会纪要.docx")
        assertTrue(TestKit.shows(screen.window.decorView, "会审纪要.pdf"))
        // the filter panel: file name
        TestKit.tap(screen, R.id.action_view)
        FeedFileKit.type(screen.findViewById(R.id.edit_file_name), "纪要")
        TestKit.tap(screen, R.id.filter_ok)
        // The file-name filter 纪要 keeps the two files whose names contain it and removes 结构图.dwg.
        FeedFileKit.waitGone(screen.window.decorView, "结构图.dwg")
        assertTrue(TestKit.shows(screen.window.decorView, "会审纪要.pdf"))
        assertTrue(TestKit.shows(screen.window.decorView, "例会纪要.docx"))
    }

    @Test
    fun myPosts() {
        FeedFileKit.post("我发布的第一条")
        FeedFileKit.post("我发布的第二条")
        val mine = TestKit.start(MyCloudActivity::class.java)
        FeedFileKit.waitShows(mine, "我发布的第一条")
        assertTrue(TestKit.shows(mine.window.decorView, "我发布的第二条"))
    }

    @Test
    fun feedLedger() {
        FeedFileKit.post("图纸会审", files = listOf(FeedFileKit.file("会审纪要.pdf"), FeedFileKit.file("结构图.dwg")))
        val ledger = TestKit.start(LookCloudLedgerActivity::class.java, Intent().putExtra("name", ""))
        FeedFileKit.waitShows(ledger, "会审纪要.pdf")
        TestKit.tap(ledger, R.id.download)
        // Download with nothing selected is refused; tapping one file's row selects it.
        assertEquals("请至少选择一个", TestKit.toast())
        TestKit.tap(TestKit.clickable(TestKit.find(ledger.window.decorView, "结构图.dwg")))
        TestKit.tap(ledger, R.id.download)
        FeedFileKit.waitDownload()
        // Clears the recorded toasts so the first download's toast can't satisfy the wait that
        // follows look.
        ShadowToast.reset()
        TestKit.tap(ledger, R.id.look)
        FeedFileKit.waitDownload()
    }

    @Test
    fun feedManagers() {
        TestKit.member("李四")
        val screen = TestKit.start(SettingPermissionActivity::class.java)
        val rows = screen.findViewById<android.view.ViewGroup>(R.id.list_view)
        // Each ledger type row opens its member groups through result_view; ticking the member and
        // confirming writes his name into that row.
        TestKit.waitUntil("the ledger types") { rows.childCount > 0 }
        val first = rows.getChildAt(0)
        TestKit.tap(first.findViewById<View>(R.id.result_view))
        val groups = first.findViewById<android.view.ViewGroup>(R.id.list_view)
        TestKit.waitUntil("the member groups") { groups.childCount > 0 }
        FeedFileKit.waitShows(groups, "李四")
        TestKit.tap(TestKit.clickable(TestKit.find(first, "李四")))
        TestKit.tap(first.findViewById<View>(R.id.ok))
        assertEquals("李四", first.findViewById<android.widget.TextView>(R.id.names).text.toString())
        TestKit.tap(screen, R.id.save)
        FeedFileKit.waitToast("保存成功")
        val saved = TestKit.list<Any> { TestKit.api.getPermissionList(TestKit.projectId, it) }
            .map { it as com.nortetec.redhat.data.Permission }
        // Saving stores him as the only manager of the first ledger type.
        assertEquals(listOf("李四"), saved[0].managerlist!!.map { it!!.nickname })
    }

    @Test
    fun previewImagesAndVideo() {
        val urls = listOf(FeedFileKit.image(), FeedFileKit.image(), FeedFileKit.image())
        // The three image urls are sent as one comma-joined previewimages string and come back as
        // a three-cell grid.
        val cid = FeedFileKit.post("现场照片", images = urls.joinToString(",")).clouddiskid
        val detail = TestKit.start(CloudDetailActivity::class.java, Intent().putExtra("cid", cid).putExtra("pid", TestKit.projectId))
        FeedFileKit.waitShows(detail, "现场照片")
        val grid = detail.findViewById<android.view.ViewGroup>(R.id.multiple_image)
        assertEquals(3, grid.childCount)
        TestKit.tap(grid.getChildAt(1).findViewById<View>(R.id.image))
        val viewer = TestKit.next(detail, CloudImageActivity::class.java)
        // The tapped cell is index 1 and the viewer counts from one, so it reads 2/3;
        // showPictureList with index 2 reads 3/3 the same way.
        FeedFileKit.waitShows(viewer, "2/3")
        // the plain picture pager other screens open through Utils.showPictureList
        com.nortetec.redhat.util.Utils.showPictureList(detail, ArrayList(urls), 2)
        val pictures = TestKit.next(detail, com.nortetec.redhat.base.ui.ShowPictureWithPageActivity::class.java)
        FeedFileKit.waitShows(pictures, "3/3")

        val video = TestKit.start(ShowVideoActivity::class.java)
        // Started without a video address, the screen toasts 视频地址错误 and finishes.
        assertEquals("视频地址错误", TestKit.toast())
        assertTrue(video.isFinishing)
    }

    /**
     * The content of the popup window Robolectric saw opened last, where the more menus put their
     * entries.
     */
    private fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
}
