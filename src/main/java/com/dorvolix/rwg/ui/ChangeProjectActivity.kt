/*
 * Lets the user pick another project from the server's list and switch to it. onCreate runs init,
 * which wires the adapter and the ok button before loadData fetches the projects. The project
 * matching the stored projectId is named in the title and the rest fill projectList. Pressing ok
 * asks ApiManager for user info under the chosen id, and SwitchProjectCallback handles the reply.
 */
package com.dorvolix.rwg.ui

import adapter.ProjectListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Project
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.util.Utils
import databinding.ChangeProjectBinding

class ChangeProjectActivity : BaseActivity() {

    /**
     * Public so that SwitchProjectCallback can use this activity as a context; it is set in
     * onCreate before init runs.
     */
    lateinit var context: ChangeProjectActivity
    private lateinit var binding: ChangeProjectBinding
    /**
     * The adapter is built on this same list instance, so loadData fills it in place and then only
     * notifies the adapter.
     */
    private val projectList = mutableListOf<Project>()
    private lateinit var adapter: ProjectListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangeProjectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }

    private fun init(){
        adapter = ProjectListAdapter(this, projectList)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.ok.setOnClickListener {
            // Only the first project marked isSelect counts. With none marked, a toast is shown
            // and no request is sent.
            var project: Project? = null
            for (pro in projectList){
                if (pro.isSelect){
                    project = pro
                    break
                }
            }
            if (project == null){
                showToast("请选择要切换的组织")
            }else{
                ApiManager.getInstance().getUserInfo(project.projectid, SwitchProjectCallback(this, project.projectid))
            }
        }
        loadData()
    }

    private fun loadData(){
        ApiManager.getInstance().getProjectList(object : ListDataCallback<Project>(){
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
            override fun onSuccess(t: MutableList<Project>?) {
                hideLoading()
                val projectId = PreferencesHelper.getInstance().projectId
                // A null or empty reply closes the screen at once.
                if (t == null || t.isEmpty()){
                    showToast("暂无可切换组织")
                    finish()
                    return
                }
                // the current project is shown separately and left out of the list
                var name = ""
                // The loop breaks right after the remove, so it never iterates over the changed
                // list. If no project matches, name stays empty and every project is offered.
                for (pro in t){
                    if (projectId == pro.projectid){
                        name = pro.name
                        t.remove(pro)
                        break
                    }
                }
                binding.title.text = "当前组织：$name"
                // If the current project was the only one, the screen stays open but the ok button
                // is hidden.
                if (!t.isEmpty()){
                    projectList.addAll(t)
                    adapter.notifyDataSetChanged()
                }else{
                    showToast("暂无可切换组织")
                    binding.ok.visibility = View.GONE
                }
            }
        })
    }
}
