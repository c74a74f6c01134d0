/*
 * Lets the user pick another project from the server list and switch to it. init binds the adapter
 * to projectList, wires the ok button and then calls loadData. loadData removes the current
 * project from the fetched list, shows its name in the title and hands the rest to the adapter.
 * Pressing ok sends getUserInfo for the selected project with a SwitchProjectCallback, which
 * finishes the switch. binding must be inflated before init runs.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ChangeProjectAdapter
import app.binding.ActivityChangeProjectBinding
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Project
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils

class ChangeProjectActivity : BaseActivity() {
    private lateinit var adapter: ChangeProjectAdapter
    /**
     * This list is shared by reference with the adapter, so any change to it must be followed by a
     * notifyDataSetChanged call.
     */
    private val projectList = ArrayList<Project>()
    /**
     * Set in onCreate; SwitchProjectCallback reads it to reach NotificationManagerCompat.
     */
    lateinit var context: ChangeProjectActivity
    private lateinit var binding: ActivityChangeProjectBinding

    private fun init() {
        adapter = ChangeProjectAdapter(this, projectList)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.ok.setOnClickListener {
            // Only the first project flagged isSelect is used, even if more than one is flagged.
            val project = projectList.find { project -> project.isSelect }
            if (project == null) {
                showToast("请选择要切换的组织")
            } else {
                val projectId = project.projectid
                ApiManager.getInstance().getUserInfo(projectId, SwitchProjectCallback(this, projectId))
            }
        }

        loadData()
    }

    private fun loadData() {
        ApiManager.getInstance().getProjectList(object : ListDataCallback<Project>() {
            @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
            override fun onSuccess(datas: MutableList<Project>?) {
                hideLoading()

                val userPid = PreferencesHelper.getInstance().projectId
                // An empty list closes the screen at once, because there is nothing to switch to.
                if (datas.isNullOrEmpty()) {
                    showToast("暂无可切换组织")
                    finish()
                    return
                }
                // Stays an empty string when the current project id is not in the list, and may
                // become null if the matched project has no name.
                var name: String? = ""
                for (project in datas) {
                    if (userPid == project.projectid) {
                        name = project.name
                        // Removing an item inside the for loop only works because break leaves the
                        // loop before the iterator is used again; without the break, the next step
                        // could throw ConcurrentModificationException.
                        datas.remove(project)
                        break
                    }
                }
                binding.title.text = "当前组织：$name"

                // If the only project was the current one, the ok button is hidden instead of
                // showing an empty list.
                if (datas.isNotEmpty()) {
                    // This appends rather than replaces; that is fine because loadData runs only
                    // once, from init.
                    projectList.addAll(datas)
                    adapter.notifyDataSetChanged()
                } else {
                    showToast("暂无可切换组织")
                    binding.ok.visibility = View.GONE
                }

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeProjectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this

        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
