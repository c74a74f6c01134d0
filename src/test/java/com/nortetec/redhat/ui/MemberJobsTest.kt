/*
 * Covers member lists, member forms, team entry and exit, contact pickers and the wage book, with
 * the project owner coming from `OwnerTest`. Members are added through `MemberKit` and read back
 * through `members()`, which flattens every group's member list. The screens are started with
 * `TestKit.start` and then driven by tap and type helpers. `waitUntil` covers the reloads that
 * follow each server answer. `closeScreens` closes the screens after each test so the next one
 * starts from scratch.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.TestApp
import com.nortetec.redhat.data.Jizhang
import com.nortetec.redhat.data.Member
import com.nortetec.redhat.ui.TestKit.api
import com.nortetec.redhat.ui.TestKit.call
import com.nortetec.redhat.ui.TestKit.clickable
import com.nortetec.redhat.ui.TestKit.find
import com.nortetec.redhat.ui.TestKit.list
import com.nortetec.redhat.ui.TestKit.next
import com.nortetec.redhat.ui.TestKit.projectId
import com.nortetec.redhat.ui.TestKit.row
import com.nortetec.redhat.ui.TestKit.shows
import com.nortetec.redhat.ui.TestKit.start
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.toast
import com.nortetec.redhat.ui.TestKit.waitUntil
import com.nortetec.redhat.ui.MemberKit.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Members, contacts and bookkeeping, one test a job, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class MemberJobsTest : OwnerTest("成员测试项目") {
    /**
     * This runs after every test so that screens opened by one test do not stay open into the
     * next.
     */
    @After
    fun closeScreens() = TestKit.closeAll()

    /**
     * A group whose member list is null adds no members, so lookups by nickname search across all
     * groups.
     */
    private fun members(): List<Member> = MemberKit.groups().flatMap { it.memberlist ?: mutableListOf() }

    @Test
    fun membersByGroupAndCall() {
        MemberKit.member("王班长", "班组长", "木工班长")
        MemberKit.member("李四", "工人")
        val contacts = start(Contact2Activity::class.java)
        val root = contacts.window.decorView
        waitUntil("groups") { shows(root, "班组长") && shows(root, "王班长") && shows(root, "李四") }
        assertTrue(shows(root, "木工班长"))
        // Both members are found through their rows, and "李四" was added with no job title, so the
        // `job` field shows "待设定".
        assertTrue("no job title set", shows(row(root, "李四", R.id.job), "待设定"))

        val wang = members().first { it.nickname == "王班长" }
        tap(row(root, "王班长", R.id.phone).findViewById(R.id.phone))
        val dial = shadowOf(contacts).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Tapping the phone of a row starts a dial intent with a `tel:` URI holding that member's
        // stored number.
        assertEquals("tel:${wang.phonenum}", dial.dataString)

        // a group header folds its members away
        val group = row(root, "王班长", R.id.header)
        tap(group.findViewById(R.id.header))
        // Tapping a group header hides that group's `user_container`.
        assertEquals(View.GONE, group.findViewById<View>(R.id.user_container).visibility)
    }

    @Test
    fun addAMemberToAGroupAndEditOne() {
        // from the contacts: the add row of the 工人 group
        val contacts = start(Contact2Activity::class.java)
        val root = contacts.window.decorView
        waitUntil("groups") { shows(root, "工人") }
        // The add row is searched for only inside the `工人` group's container, so an add row of
        // another group cannot match.
        tap(clickable(find(row(root, "工人", R.id.user_container).findViewById(R.id.user_container), "+ 添加成员")))
        // a trial project has no member seats: the limit check stays in force, so the form is started behind it
        assertTrue(shows(TestKit.dialog().window!!.decorView, "人员配置已达上限，请增加人员名额"))
        // No form was started, because the dialog about the limit took the place of the add
        // screen.
        assertNull(shadowOf(contacts).nextStartedActivity)
        val add = start(AddMember2Activity::class.java, Intent().putExtra("gid", MemberKit.groupId("工人")))
        val form = add.window.decorView
        type(form, R.id.edit_name, "李四")
        // A seven-digit number is refused before anything is sent.
        type(form, R.id.edit_phone, "1380000")
        type(form, R.id.edit_title, "钢筋工")
        tap(add, R.id.save)
        assertEquals("请输入正确的手机号码", toast())
        type(form, R.id.edit_phone, TestKit.nextPhone())
        tap(add, R.id.save)
        MemberKit.waitToast("添加成功")
        waitUntil("contacts reloaded") { shows(root, "李四") && shows(root, "钢筋工") }
        val li = members().first { it.nickname == "李四" }
        assertEquals("钢筋工", li.jobtitle)
        // The new member is stored in the group that the `gid` extra named.
        assertEquals(MemberKit.groupId("工人"), li.projectusergroupid)

        // from member management: a member with an ID card, then edited
        MemberKit.member("张三", "项目经理")
        val manage = start(MemberManageActivity::class.java)
        tap(manage, R.id.add_member)
        val card = next(manage, AddMemberActivity::class.java)
        // `leader_view` stays hidden in the form opened from member management.
        assertEquals(View.GONE, card.findViewById<View>(R.id.leader_view).visibility)
        type(card.window.decorView, R.id.edit_name, "赵六")
        type(card.window.decorView, R.id.edit_phone, TestKit.nextPhone())
        type(card.window.decorView, R.id.edit_card, "110101199002301234")
        tap(card, R.id.save)
        // The first card number is refused by the form. The next one, ending in "X", is accepted.
        assertEquals("请输入正确的身份证号", toast())
        type(card.window.decorView, R.id.edit_card, "11010119900307123X")
        tap(card, R.id.save)
        MemberKit.waitToast("保存成功")
        assertTrue(members().any { it.nickname == "赵六" })

        waitUntil("manage list") { shows(manage.window.decorView, "张三") }
        // The name is tapped through its clickable ancestor, which opens the same form filled in
        // for editing.
        tap(clickable(find(manage.window.decorView, "张三")))
        val edit = next(manage, AddMemberActivity::class.java)
        assertEquals("张三", edit.findViewById<EditText>(R.id.edit_name).text.toString())
        type(edit.window.decorView, R.id.edit_name, "张三丰")
        type(edit.window.decorView, R.id.edit_card, "110101198505051234")
        tap(edit, R.id.save)
        MemberKit.waitToast("保存成功")
        assertTrue(members().any { it.nickname == "张三丰" })
    }

    @Test
    fun memberDetailEditRemoveRestore() {
        MemberKit.member("王班长", "班组长", "木工班长")
        val contacts = start(Contact2Activity::class.java)
        val root = contacts.window.decorView
        waitUntil("member") { shows(root, "王班长") }
        tap(clickable(find(root, "王班长")))
        val detail = next(contacts, AddMember2Activity::class.java)
        assertEquals("王班长", detail.findViewById<EditText>(R.id.edit_name).text.toString())
        // The detail form keeps the phone number read-only, while the name and title can be
        // edited.
        assertFalse(detail.findViewById<EditText>(R.id.edit_phone).isEnabled)
        assertEquals("班组长", detail.findViewById<TextView>(R.id.group_label).text.toString())
        type(detail.window.decorView, R.id.edit_title, "")
        tap(detail, R.id.save)
        // An empty job title blocks saving in the detail form.
        assertEquals("请输入职位", toast())
        type(detail.window.decorView, R.id.edit_title, "钢筋班长")
        tap(detail, R.id.save)
        MemberKit.waitToast("保存成功")
        assertEquals("钢筋班长", members().first { it.nickname == "王班长" }.jobtitle)

        waitUntil("reloaded") { shows(root, "钢筋班长") }
        tap(clickable(find(root, "王班长")))
        val remove = next(contacts, AddMember2Activity::class.java)
        // The same button reads "删除" for a current member and "恢复" for a deleted one, and acts on
        // the member accordingly.
        assertEquals("删除", remove.findViewById<TextView>(R.id.delete).text.toString())
        tap(remove, R.id.delete)
        TestKit.tapInDialog(R.id.confirm)
        MemberKit.waitToast("删除成功")
        // Deleting keeps the member and only sets `isdelete` to 1, which is why the member can be
        // restored below.
        assertEquals(1, members().first { it.nickname == "王班长" }.isdelete)

        // The deleted member stays listed in the contacts and is marked by `flag`.
        waitUntil("flagged") { shows(root, "王班长") && row(root, "王班长", R.id.flag).findViewById<View>(R.id.flag).visibility == View.VISIBLE }
        tap(clickable(find(root, "王班长")))
        val restore = next(contacts, AddMember2Activity::class.java)
        assertEquals("恢复", restore.findViewById<TextView>(R.id.delete).text.toString())
        tap(restore, R.id.delete)
        TestKit.tapInDialog(R.id.confirm)
        MemberKit.waitToast("恢复成功")
        assertEquals(0, members().first { it.nickname == "王班长" }.isdelete)
    }

    @Test
    fun teamMembersOffAndOnSite() {
        val leader = MemberKit.member("王班长", "班组长")
        MemberKit.member("李四", "班组长")
        MemberKit.member("张三", "班组长")
        // The management screen is opened as a team leader, so it shows that leader's team.
        MemberKit.signIn(leader)
        val manage = start(MemberManageActivity::class.java)
        val root = manage.window.decorView
        waitUntil("team") { shows(root, "李四") && shows(root, "张三") }
        // Three team leaders exist, and the header counts the two that the signed-in leader sees.
        assertEquals("成员（2）", manage.findViewById<TextView>(R.id.header).text.toString())

        // The same `out_project` button toggles between exit and entry, and its text shows "已退场"
        // after an exit.
        tap(row(root, "李四", R.id.out_project).findViewById(R.id.out_project))
        MemberKit.waitToast("退场成功")
        waitUntil("shown") { shows(root, "李四") && shows(row(root, "李四", R.id.out_project), "已退场") }
        assertEquals(1, members().first { it.nickname == "李四" }.isdelete)
        // An exit changes only the tapped member's `isdelete`.
        assertEquals(0, members().first { it.nickname == "张三" }.isdelete)

        tap(row(root, "李四", R.id.out_project).findViewById(R.id.out_project))
        MemberKit.waitToast("进场成功")
        assertEquals(0, members().first { it.nickname == "李四" }.isdelete)
    }

    @Test
    fun contactsAllMembers() {
        MemberKit.member("王班长", "班组长")
        MemberKit.member("钱经理", "商务经理")
        val contacts = start(ContactActivity::class.java)
        val root = contacts.window.decorView
        waitUntil("contacts") { shows(root, "王班长") && shows(root, "钱经理") && shows(root, "商务经理") }
        // Groups with no members are left out, so a group name that exists in the project does not
        // appear.
        assertFalse("groups without members are left out", shows(root, "生产经理"))
        tap(clickable(find(root, "钱经理")))
        // Tapping a contact's name here dials straight away, with no detail form in between.
        assertEquals(Intent.ACTION_DIAL, shadowOf(contacts).nextStartedActivity.action)

        // a team leader sees the project without the other team leaders
        val leader = MemberKit.member("赵班长", "班组长")
        MemberKit.signIn(leader)
        val mine = start(ContactActivity::class.java)
        waitUntil("leader's contacts") { shows(mine.window.decorView, "钱经理") }
    }

    @Test
    fun pickPeopleForAForm() {
        // opened as Utils.openSelectUser opens it for a form (multiple choice, someone required)
        val picker = start(SelectUserActivity::class.java, Intent().putExtra("type", ApiType.TaskManager))
        tap(picker, R.id.ok)
        assertEquals("请至少选择一个成员", toast())

        // the creator filter of the procurement list picks one person
        MemberKit.member("钱经理", "商务经理")
        val list = start(ZhaoCaiActivity::class.java)
        tap(list, R.id.filter_user_view)
        val selector = next(list, SelectUserActivity::class.java)
        TestKit.pickUsers(selector, "钱经理")
        // The chosen name is written back into the filter label of the list that opened the
        // picker.
        waitUntil("filtered") { list.findViewById<TextView>(R.id.filter_user).text.toString() == "钱经理" }
    }

    @Test
    fun recordMyWageAndEditIt() {
        val screen = start(JizhangActivity::class.java)
        val today = LocalDate.now()
        // The month label joins the year and the unpadded month number, for example "7月" for July,
        // and it is polled until the first load sets it.
        waitUntil("month") { screen.findViewById<TextView>(R.id.month).text.toString() == "${today.year}年${today.monthValue}月" }
        tap(screen, R.id.ok)
        assertEquals("请输入工资", toast())
        type(screen.window.decorView, R.id.edit_price, "0")
        tap(screen, R.id.ok)
        // The wage must be present and above 0, and these two toasts show the two checks in that
        // order.
        assertEquals("工资必须大于0", toast())
        type(screen.window.decorView, R.id.edit_price, "320")
        tap(screen, R.id.ok)
        MemberKit.waitToast("记账成功")
        waitUntil("total") { screen.findViewById<TextView>(R.id.money).text.toString() == "320" }
        // One entry gives a total of 320 over 1 day.
        assertEquals("1", screen.findViewById<TextView>(R.id.tongji_days).text.toString())

        // today's entry is edited in place
        assertEquals("320", screen.findViewById<EditText>(R.id.edit_price).text.toString())
        type(screen.window.decorView, R.id.edit_price, "350")
        tap(screen, R.id.ok)
        // A second save on the same day replaces the entry rather than adding one, so the total
        // becomes 350 and not 670.
        waitUntil("edited") { screen.findViewById<TextView>(R.id.money).text.toString() == "350" }
        val entries = list<Any> { api.getJizhangList(projectId, today.year, today.monthValue, it) }.map { it as Jizhang }
        // The server holds one entry for the month, which shows that the edit was an update.
        assertEquals(1, entries.size)
        assertEquals(350.0, entries[0].unitprice, 0.0)

        // the month switch clears the form
        tap(screen, R.id.shang)
        // The expected label is taken from `minusMonths`, so a January run expects December of the
        // year before.
        val before = today.minusMonths(1)
        assertEquals("${before.year}年${before.monthValue}月", screen.findViewById<TextView>(R.id.month).text.toString())
        // Switching months clears the price field, because no entry exists for that month.
        assertEquals("", screen.findViewById<EditText>(R.id.edit_price).text.toString())
    }

    @Test
    fun myWageStatistics() {
        val today = LocalDate.now().toString()
        // Two entries are booked directly on consecutive days, with no screen involved.
        call<Any> { api.jizhang(projectId, 0, 0f, 300f, today, it) }
        call<Any> { api.jizhang(projectId, 0, 0f, 280f, LocalDate.now().minusDays(1).toString(), it) }
        val stats = start(MyGongchouTongjiActivity::class.java)
        val root = stats.window.decorView
        // The total is 300 + 280 = 580, and the two entries count as 2 working days.
        waitUntil("stats") { stats.findViewById<TextView>(R.id.all_money).text.toString() == "580" }
        assertTrue(shows(root, "${LocalDate.now().year}年"))
        assertTrue(shows(root, "薪酬 300"))
        assertTrue(shows(root, "薪酬 280"))
        assertTrue(shows(root, "共做了 2工日"))
    }
}
