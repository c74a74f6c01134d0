/*
 * Lists the current project's members and lets each one be removed or restored. init reads the
 * stored user and project id once, wires the adapter, the click handlers and the add button, then
 * calls loadData. loadData chooses loadXiaozuData or loadBanzuData from the user's isgroupheader
 * flag. Both loaders refill the shared datas list in place and recount the header. loadData runs
 * again after each successful delete or restore, and on a SystemEvent of type 8, so the list
 * follows the server.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MemberAdapter
import app.binding.MemberManageBinding
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.DeleteMember
import com.nortetec.redhat.data.Member
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MemberManageActivity : BaseActivity() {

    private lateinit var binding: MemberManageBinding
    /**
     * Only the two loaders fill this list. They clear and refill it in place instead of replacing
     * it, because this instance is the one handed to the adapter in init.
     */
    private val datas = mutableListOf<Member>()
    private lateinit var adapter: MemberAdapter
    /**
     * Read once in init. Later requests keep using these values even if the stored user or project
     * changes while the screen is open.
     */
    private var projectId: Int = 0
    private var user: User? = null

    private fun init() {
        user = DatabaseHelper.getInstance().getUser()
        projectId = PreferencesHelper.getInstance().projectId
        adapter = MemberAdapter(this, datas)
        // The clicked member decides the request: an isdelete of 0 sends deleteMember, and any
        // other value sends restoreMember. Both calls take a list, so a one-element list holding
        // only the member's projectuserid is built.
        adapter.setOnItemClickedListener {
            val deleteMembers = mutableListOf<DeleteMember>()
            val deleteMember = DeleteMember()
            deleteMember.projectuserid = it.projectuserid
            deleteMembers.add(deleteMember)
            if (it.isdelete == 0) {
                //删除
                ApiManager.getInstance().deleteMember(projectId, deleteMembers, object : SingleDataCallback<String>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(result: String?) {
                        hideLoading()
                        showToast("退场成功")
                        // Reloads through loadData so the member's new isdelete value comes from
                        // the server. A restore does the same.
                        loadData()
                    }
                })
            } else {
                //恢复
                ApiManager.getInstance().restoreMember(projectId, deleteMembers, object : SingleDataCallback<String>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(result: String?) {
                        hideLoading()
                        showToast("进场成功")
                        loadData()
                    }
                })
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.addMember.setOnClickListener {
            Utils.instance.startAddMemberActivity(this)
        }
        // Runs last because loadData reads user, and the loaders use adapter and binding, all of
        // which are set above.
        loadData()
    }

    private fun loadBanzuData() {
        ApiManager.getInstance().getBanzuMemberList(projectId, object : ListDataCallback<Member>() {
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }

            @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
            override fun onSuccess(result: MutableList<Member>?) {
                hideLoading()
                datas.clear()
                if (!result.isNullOrEmpty()) {
                    datas.addAll(result)
                }
                adapter.notifyDataSetChanged()
                // The count is each top-level member plus its childlist entries, with a null
                // childlist counting as zero. For example, two members, one with 3 children and
                // one with a null childlist, give 1+3+1+0 = 5. An empty result gives 0.
                var personnum = 0
                datas.forEach {
                    personnum++
                    personnum += (it.childlist?.size ?: 0)
                }
                binding.header.text = "成员（${personnum}）"
            }
        })
    }

    fun loadData() {
        // With no stored user, neither loader runs and no request is made.
        if (user != null) {
            if (user!!.isgroupheader == 1) {
                loadXiaozuData()
            } else {
                loadBanzuData()
            }
        }
    }

    private fun loadXiaozuData() {
        ApiManager.getInstance().getXiaozuMemberList(projectId, object : ListDataCallback<Member>() {
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }

            @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
            override fun onSuccess(result: MutableList<Member>?) {
                hideLoading()
                // Same refill and count as loadBanzuData, but against getXiaozuMemberList.
                datas.clear()
                if (!result.isNullOrEmpty()) {
                    datas.addAll(result)
                }
                adapter.notifyDataSetChanged()
                var personnum = 0
                datas.forEach {
                    personnum++
                    personnum += (it.childlist?.size ?: 0)
                }
                binding.header.text = "成员（${personnum}）"
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MemberManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with unregister in onDestroy, so the activity receives SystemEvents only while it
        // exists.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only type 8 triggers a reload; every other SystemEvent is ignored.
        if (event.type == 8) {
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.instance.setStatusBarLightFullscreen(this)
    }
}
