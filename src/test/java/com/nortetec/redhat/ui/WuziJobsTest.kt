/*
 * Drives the app's acceptance screens under Robolectric and checks what the server stores. Each
 * test first signs up with TestKit. It then seeds records through api.addWuzi (material) or fills
 * the creation and stage forms by tapping views and setting text. Each form step is confirmed by
 * the toast it raises. Records are then read back with getWuziList or getWuziDetail, whose
 * callback results TestKit.call and TestKit.list return for the casts to Wuzi and QianzhengConfig.
 * editWith and photo help the form tests find fields by hint and feed a picked image back to the
 * form.
 */
package com.nortetec.redhat.ui

import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortetec.redhat.R
import com.nortetec.redhat.data.QianzhengConfig
import com.nortetec.redhat.data.Wuzi
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.projectId
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.WorkflowTestSupport.chooseContact
import com.nortetec.redhat.ui.WorkflowTestSupport.next
import com.nortetec.redhat.ui.WorkflowTestSupport.settle
import com.nortetec.redhat.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The materials list and its filters, search, a new acceptance and its stages, and the stage owners. */
@RunWith(RobolectricTestRunner::class)
class WuziJobsTest {
    /**
     * Counts the adapter's items rather than laid-out children, so rows scrolled off screen still
     * count; it fails with an NPE if the list has no adapter yet.
     */
    private fun rows(list: RecyclerView) = list.adapter!!.itemCount

    /** A materials acceptance as the creation form sends it (EditWuziActivity.saveWuzi, type 0). */
    private fun material(title: String) {
        // Only the title varies between calls, so the filter and search tests tell seeded records
        // apart by title alone.
        val req = HashMap<String, Any>()
        req["projectid"] = projectId
        req["title"] = title
        req["materialname"] = "钢筋 20吨"
        req["isinquoteplan"] = 1
        req["planarrivedate"] = "2030-05-01 09:00:00"
        req["isneedunload"] = 0
        req["remark"] = ""
        req["materialfiles"] = ArrayList<Any>()
        TestKit.call<Any> { api.addWuzi(req, it) }
    }

    /**
     * Depth-first search in child order that returns the first EditText whose whole hint equals
     * the given text. A hint of "名称" therefore matches only that field, not "请输入名称及数量". A missing
     * field fails the test with an AssertionError naming the hint.
     */
    private fun editWith(root: View, hint: String): EditText {
        fun walk(v: View): EditText? {
            if (v is EditText && v.hint?.toString() == hint) return v
            // The return inside let leaves walk at the first match, so the scan stops there.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(root) ?: throw AssertionError("no field \"$hint\"")
    }

    @Test
    fun listShowsCountsAndFiltersByStateAndCreator() {
        // The first record is created by the sign-up account and the second after signing in as
        // the new member, so filtering by that member must leave exactly the second title.
        TestKit.signUp("物资工程")
        val memberPhone = MemberKit.member("李工", "生产经理").phone
        material("一号库钢筋")
        TestKit.signIn(memberPhone)
        material("二号库水泥")

        val screen = WorkflowTestSupport.fromMenu(R.id.to_wuzi, WuziActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.swipe_target)
        assertEquals(2, rows(list))
        // The first stat reads the total, two records, with its unit suffix.
        assertEquals("2个", screen.findViewById<TextView>(R.id.stat_1_count).text.toString())

        TestKit.tap(screen.findViewById<View>(R.id.filter_user_view))
        chooseContact(screen, "李工")
        assertEquals("李工", screen.findViewById<TextView>(R.id.filter_user).text.toString())
        // The filtered list reloads asynchronously, so the test polls instead of asserting at
        // once.
        waitUntil("filtered") { rows(list) == 1 }
        assertTrue(WorkflowTestSupport.rowTexts(list).single().contains("二号库水泥"))

        TestKit.tap(screen.findViewById<View>(R.id.filter_state_view))
        val states = screen.findViewById<View>(R.id.filter_list_view)
        waitUntil("states") { TestKit.shows(states, "已完成") }
        TestKit.tap(TestKit.clickable(TestKit.find(states, "已完成")))
        assertEquals("已完成", screen.findViewById<TextView>(R.id.filter_state).text.toString())
        // Fresh records are not completed, so the completed-state filter leaves no rows.
        waitUntil("filtered") { rows(list) == 0 }
    }

    @Test
    fun searchFindsRecordsByTitle() {
        TestKit.signUp("物资工程")
        material("东区砂石")
        material("西区砂石")
        material("东区模板")

        val list = WorkflowTestSupport.fromMenu(R.id.to_wuzi, WuziActivity::class.java)
        TestKit.tap(list.findViewById<View>(R.id.action_image_view))
        val search = next(SearchWuziActivity::class.java, list)
        TestKit.tap(search.findViewById<View>(R.id.search))
        // An empty keyword only raises a toast; no search is made.
        assertEquals("请输入搜索内容", toast())
        search.findViewById<EditText>(R.id.edit_keyword).setText("砂石")
        TestKit.tap(search.findViewById<View>(R.id.search))
        val results = search.findViewById<RecyclerView>(R.id.swipe_target)
        // "砂石" is in two of the three seeded titles, so the third must not appear.
        waitUntil("results") { rows(results) == 2 }
        assertTrue(WorkflowTestSupport.rowTexts(results).all { it.contains("砂石") })
    }

    @Test
    fun configuresTheStageOwners() {
        TestKit.signUp("物资工程")
        // Creates a contact for the owner picker to offer; the phone itself is not used.
        MemberKit.member("赵工", "生产经理").phone
        val screen = Robolectric.buildActivity(WuziGuanliConfigActivity::class.java).setup().get()
        settle()
        TestKit.tap(screen.findViewById<View>(R.id.user_1_view))
        chooseContact(screen, "赵工")
        assertEquals("赵工", screen.findViewById<TextView>(R.id.user_1_name).text.toString())
        TestKit.tap(screen.findViewById<View>(R.id.ok))
        // The screen finishes only once the save succeeded, which is the signal to read the config
        // back.
        waitUntil("saved") { screen.isFinishing }
        assertTrue(WorkflowTestSupport.toastShown("保存成功"))
        val config = TestKit.call<Any> { api.getWuziConfig(projectId, it) } as QianzhengConfig
        // A positive id shows the chosen contact was stored as the first stage owner.
        assertTrue(config.respuserid1 > 0)
    }

    @Test
    fun createsAnAcceptanceAndChecksItsFields() {
        TestKit.signUp("物资工程")
        val list = WorkflowTestSupport.fromMenu(R.id.to_wuzi, WuziActivity::class.java)
        TestKit.tap(list.findViewById<View>(R.id.add_wuzi))
        val form = next(EditWuziActivity::class.java, list)
        val content = form.findViewById<View>(R.id.content_view)
        val submit = form.findViewById<View>(R.id.submit)
        assertEquals(View.VISIBLE, submit.visibility)

        // Each submit raises the first check that still fails, in order: title, reason, name and
        // quantity, arrival date, then unloading help. So each setText clears exactly one check
        // and the next tap moves on to the next toast.
        TestKit.tap(submit)
        assertEquals("请输入标题", toast())
        editWith(content, "请输入标题").setText("三号楼钢筋进场")
        TestKit.tap(submit)
        assertEquals("请描述入场缘由", toast())
        editWith(content, "请描述入场缘由").setText("追加计划")
        TestKit.tap(submit)
        assertEquals("请输入物资名称及数量", toast())
        // The field's hint differs from its toast ("请输入物资名称及数量"), so editWith must be given the
        // hint.
        editWith(content, "请输入名称及数量").setText("HRB400 钢筋 30吨")
        TestKit.tap(submit)
        assertEquals("请选择计划到场时间", toast())

        TestKit.find(content, "计划到场时间")
        TestKit.tap(content.findViewById<View>(R.id.date_view))
        val picker = form.findViewById<DatePicker>(R.id.date_picker)
        // DatePicker months are zero-based, so month 4 is May and the saved date is expected to
        // start with 2030-05-20.
        picker.updateDate(2030, 4, 20)
        // Climbs from the picker to the nearest ancestor holding an ok button, so the tap confirms
        // this picker. If none exists, the cast fails once the climb passes the root view.
        var selector = picker.parent as View
        while (selector.findViewById<View>(R.id.ok) == null) selector = selector.parent as View
        TestKit.tap(selector.findViewById<View>(R.id.ok))

        TestKit.tap(submit)
        assertEquals("请填写配合卸车的人数和机械", toast())
        editWith(content, "名称").setText("汽车吊")
        TestKit.tap(submit)
        waitUntil("submitted") { form.isFinishing }
        assertTrue(WorkflowTestSupport.toastShown("提交成功"))

        // Picks the record by its title, so the test does not depend on the order of the list.
        val saved = TestKit.list<Any> { api.getWuziList(projectId, 1, 100, 0, it) }.map { it as Wuzi }
            .first { it.title == "三号楼钢筋进场" }
        assertEquals("HRB400 钢筋 30吨", saved.materialname)
        // The form saves 0 here, unlike material(), which sends 1.
        assertEquals(0, saved.isinquoteplan)
        // Checked by prefix because the server keeps a time part after the date.
        assertTrue(saved.planarrivedate!!.startsWith("2030-05-20"))
    }

    @Test
    fun theQualityStageOwnerReportsADefectWithAPhoto() {
        TestKit.signUp("物资工程")
        material("四号楼水泥")
        val parent = TestKit.list<Any> { api.getWuziList(projectId, 1, 100, 0, it) }.map { it as Wuzi }.first()
        // Each record carries its stages in childlist; this test opens the one with type 3.
        val stage = parent.childlist!!.first { it.type == 3 }

        // The form is opened straight from the intent that Utils.openMaterial builds, not through
        // the list.
        val form = Robolectric.buildActivity(EditWuziActivity::class.java,
            WorkflowTestSupport.intentOf { Utils.openMaterial(it, projectId, stage.materialid) }).setup().get()
        settle()
        val content = form.findViewById<View>(R.id.content_view)
        TestKit.find(content, "入场物资质量是否全部为合格")
        // Answering no makes the defect description a required field.
        TestKit.tap(form.findViewById<View>(R.id.no))
        TestKit.tap(form.findViewById<View>(R.id.submit))
        assertEquals("请描述质量不合格物资名称及数量", toast())
        editWith(content, "请描述质量不合格物资名称及数量").setText("两袋受潮")
        FormKit.attach(form, form.window.decorView, FormKit.photo(form), image = true)
        TestKit.tap(form.findViewById<View>(R.id.submit))
        waitUntil("submitted") { form.isFinishing }
        assertTrue(WorkflowTestSupport.toastShown("提交成功"))

        val after = TestKit.call<Any> { api.getWuziDetail(stage.materialid, it) } as Wuzi
        // The no answer is stored as 0 with its description, and the stage state becomes 3.
        assertEquals(0, after.zlys_isenterok)
        assertEquals("两袋受潮", after.zlys_isentererrordesc)
        assertEquals(3, after.state)
        val reopened = Robolectric.buildActivity(EditWuziActivity::class.java,
            WorkflowTestSupport.intentOf { Utils.openMaterial(it, projectId, stage.materialid) }).setup().get()
        settle()
        // Reopening the stage shows the one attached image, proving the photo was saved with the
        // record and not only held by the form.
        assertEquals(1, reopened.findViewById<ViewGroup>(R.id.image_list).childCount)
    }

    /** A photo as the gallery hands it back: a small JPEG file. */
    private fun photo(name: String): android.net.Uri {
        // Each name gives its own cache file, so successive picks in a loop do not overwrite one
        // another.
        val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "$name.jpg")
        val bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
        // A 40×30 bitmap compressed at quality 90 is enough for the form to accept and upload it.
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        return android.net.Uri.fromFile(file)
    }

    @Test
    fun theQuantityStageOwnerUploadsThePhotos() {
        TestKit.signUp("物资工程")
        material("六号楼钢管")
        // single() also asserts that the list holds exactly one record.
        val stage = TestKit.list<Any> { api.getWuziList(projectId, 1, 100, 0, it) }.map { it as Wuzi }
            .single().childlist!!.first { it.type == 2 }
        TestKit.allowAllFiles()

        val form = Robolectric.buildActivity(EditWuziActivity::class.java,
            WorkflowTestSupport.intentOf { Utils.openMaterial(it, projectId, stage.materialid) }).setup().get()
        settle()
        val content = form.findViewById<ViewGroup>(R.id.content_view)
        // Answering yes brings up the five photo sections checked below.
        TestKit.tap(form.findViewById<View>(R.id.yes))
        // Only direct children of the content view are searched for sections.
        val sections = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<com.nortetec.redhat.wuzi.WuziImageEdit>()
        assertEquals(5, sections.size)
        for ((i, section) in sections.withIndex()) {
            // Submitting before each upload shows which photo is still missing. The sections are
            // required in order, so the i-th toast names the i-th section.
            TestKit.tap(form.findViewById<View>(R.id.submit))
            assertEquals(listOf("请上传卸货前照片", "请上传卸货后照片", "请上传货物存放照片", "请上传已签收供货单", "请上传过程查验照片")[i], toast())
            val cells = mutableListOf<View>()
            fun collect(v: View) {
                if (v.id == R.id.image) cells.add(v)
                if (v is ViewGroup) for (k in 0 until v.childCount) collect(v.getChildAt(k))
            }
            collect(section)
            // A section starts with one cell and gains one per photo, so the last cell is the one
            // that opens the picker.
            TestKit.tap(cells.last())
            val pick = shadowOf(form).nextStartedActivityForResult
            // Robolectric records the picker intent; feeding back RESULT_OK with a file Uri plays
            // the gallery's answer.
            shadowOf(form).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(photo("stage2-$i")))
            // The cell list is rebuilt on each poll because the section redraws its cells after a
            // pick.
            waitUntil("photo") { cells.clear(); collect(section); cells.size == 2 }
        }
        TestKit.tap(form.findViewById<View>(R.id.submit))
        // A longer wait than the default, since submitting uploads all five photos.
        waitUntil("submitted", 30_000) { form.isFinishing }
        assertTrue(WorkflowTestSupport.toastShown("提交成功"))

        val done = TestKit.call<Any> { api.getWuziDetail(stage.materialid, it) } as Wuzi
        assertEquals(3, done.state)
        // The yes answer is stored as 1, and every image field must then hold an upload.
        assertEquals(1, done.slys_isenterequal)
        assertTrue(listOf(done.slys_images1, done.slys_images2, done.slys_images3, done.slys_images4, done.slys_images5).all { !it.isNullOrEmpty() })
    }
}
