/*
 * Lets the user either add a new member to a group or view, edit, delete or restore an existing
 * one; the mode depends on whether the intent carried a non-empty "groups" list. init reads the
 * intent extras, finds the matching member (edit mode) or creates a blank one (add mode), fills
 * the views and wires the buttons. save checks the three text fields and sends an add or update
 * request. The delete button opens a confirm dialog that runs deleteOrRestore. Each successful
 * request posts SystemEvent(8) on the default EventBus and closes the screen, and the shared
 * member object carries the group picked in the action sheet into save.
 */
package com.nortetec.redhat.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.binding.AddMemberBinding
import app.common.AppUtils
import app.dialog.ActionSheet
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.widget.DeleteConfirmDialog
import com.nortetec.redhat.data.DeleteMember
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.Member
import com.nortetec.redhat.data.MemberParam
import com.nortetec.redhat.data.TaskDogGroup
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus

class AddMember2Activity : BaseActivity() {

    private lateinit var binding: AddMemberBinding
    /**
     * A non-empty list means edit mode. Both init and save branch on this.
     */
    private val groups = mutableListOf<TaskDogGroup>()
    private var user: User? = null
    private var actionSheet: ActionSheet? = null

    private var groupId = 0
    private var projectId = 0
    private var memberId = 0
    /**
     * Set in init before any listener can fire. In add mode it is a fresh Member holding only the
     * group id from "gid".
     */
    private lateinit var member: Member

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    private fun init() {
        // "gid" and "mid" fall back to 0 when absent.
        groupId = intent.getIntExtra("gid", 0)
        memberId = intent.getIntExtra("mid", 0)
        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId
        // takeIf drops an empty list, so groups stays empty and the screen runs in add mode.
        intent.getParcelableArrayListExtra<TaskDogGroup>("groups")?.takeIf {
            it.isNotEmpty()
        }?.let {
            groups.addAll(it)
        }

        if (groups.isNotEmpty()) {
            // stop at the first member whose projectuserid matches
            run search@{
                // return@search leaves both nested loops at once. For example, with groups A
                // holding ids 3 and 5 and B holding 5, a memberId of 5 matches in A and B is never
                // read. The group's name is copied onto the member so the group label can show it.
                groups.forEach { g ->
                    g.memberlist?.forEach { m ->
                        if (m.projectuserid == memberId) {
                            member = m
                            m.projectusergroupname = g.name
                            return@search
                        }
                    }
                }
            }
        } else {
            member = Member()
            member.projectusergroupid = groupId
        }

        if (groups.isNotEmpty()) {
            binding.textName.setText("成员姓名")
            binding.textPhone.setText("成员手机号")
            binding.textTitle.setText("成员职位")
            binding.titleBar.setTitle("成员详情")

            // The phone field is locked in edit mode, so an update can change only the name, job
            // title and group.
            binding.editPhone.setEnabled(false)

            binding.groupView.setVisibility(View.VISIBLE)
            binding.groupLabel.setText(member.projectusergroupname)

            binding.editName.setText(member.nickname)
            binding.editPhone.setText(member.phonenum)
            binding.editTitle.setText(member.jobtitle)

            // Delete/restore appears only when no user is stored or the member is someone other
            // than the logged-in user. An isdelete of 1 relabels the button as restore.
            if (user == null || member.userid != user!!.userid) {
                binding.delete.setVisibility(View.VISIBLE)
                if (member.isdelete == 1) {
                    binding.delete.setText("恢复")
                }
            }

            // Each group becomes a Filter of its name (empty when null) and projectusergroupid.
            // Picking one updates the label and member.projectusergroupid, which save later sends.
            val list = mutableListOf<Filter>()
            groups.forEach {
                list.add(Filter(it.name ?: "", it.projectusergroupid))
            }
            actionSheet = ActionSheet(this, "组别", list, object : ActionSheet.FilterListener {
                override fun onFilterSelected(data: Filter) {
                    binding.groupLabel.setText(data.name)
                    member.projectusergroupid = data.id
                }
            })
        }

        // In add mode actionSheet is null, so a tap does nothing.
        binding.selectGroupView.setOnClickListener { actionSheet?.show() }

        binding.save.setOnClickListener { save() }
        binding.delete.setOnClickListener {
            hideKeyboard()
            showDeleteOrRestoreDialog()
        }
    }

    private fun save() {
        val name = binding.editName.text.toString().trim()
        val phone = binding.editPhone.text.toString().trim()
        val title = binding.editTitle.text.toString().trim()

        // The checks run phone, then name, then title. The first failure shows a toast and returns
        // without any request.
        if (phone.isEmpty() || !AppUtils.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号码")
            return
        }

        if (name.isEmpty()) {
            showToast("请输入姓名")
            return
        }

        if (title.isEmpty()) {
            showToast("请输入职位")
            return
        }

        hideKeyboard()

        val memberParam = MemberParam()
        memberParam.nickname = name
        memberParam.phonenum = phone
        memberParam.jobtitle = title
        // This is the intent's "gid" in add mode, or the member's current group or the
        // action-sheet choice in edit mode.
        memberParam.projectusergroupid = member.projectusergroupid

        // add member
        if (groups.isEmpty()) {
            // onStart shows the loading indicator, and both onSuccess and onFailed hide it again.
            ApiManager.getInstance().addMemberWithTaskDog(projectId, memberParam, object : SingleDataCallback<Member?>() {
                override fun onSuccess(data: Member?) {
                    hideLoading()
                    showToast("添加成功")
                    // All four requests on this screen post this same event code on success before
                    // finishing.
                    EventBus.getDefault().post(SystemEvent(8))
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }
            })
        } else {
            // Only the update carries projectuserid, which identifies the member to change.
            memberParam.projectuserid = member.projectuserid

            ApiManager.getInstance().updateMemeber(projectId, memberParam, object : SingleDataCallback<Member?>() {
                override fun onSuccess(data: Member?) {
                    hideLoading()
                    showToast("保存成功")
                    EventBus.getDefault().post(SystemEvent(8))
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }
            })
        }
    }

    private fun hideKeyboard() {
        // editName is the view passed in for hiding the keyboard.
        AppUtils.hideKeyboard(this, binding.editName)
    }

    private fun deleteOrRestore() {
        // The request takes a list, here with one entry that carries only the member's
        // projectuserid.
        val members = mutableListOf<DeleteMember>()
        val m = DeleteMember()
        m.projectuserid = member.projectuserid
        members.add(m)

        // An isdelete of 0 means delete; any other value means restore. The button label instead
        // tests for 1 exactly.
        if (member.isdelete == 0) {
            ApiManager.getInstance().deleteMember(projectId, members, object : SingleDataCallback<String?>() {
                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast("删除成功")
                    EventBus.getDefault().post(SystemEvent(8))
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }
            })
        } else {
            ApiManager.getInstance().restoreMember(projectId, members, object : SingleDataCallback<String?>() {
                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast("恢复成功")
                    EventBus.getDefault().post(SystemEvent(8))
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }
            })
        }
    }

    private fun showDeleteOrRestoreDialog() {
        // The prompt uses the same isdelete != 0 split as deleteOrRestore, so the wording matches
        // the action taken.
        var message = "确定要删除该成员吗？"
        if (member.isdelete != 0) {
            message = "确定要恢复该成员吗？"
        }

        DeleteConfirmDialog.Builder(this)
            .setMessage(message)
            .setConfirmListener { dialogInterface: DialogInterface?, which: Int ->
                dialogInterface?.dismiss()
                // The dialog is dismissed before the request starts showing its loading indicator.
                deleteOrRestore()
            }
            .create()
            .show()
    }

    override fun onResume() {
        super.onResume()
        // The status bar style is reapplied on every resume, not only at creation.
        Utils.setStatusBarLightFullscreen(this)
    }
}
