/*
 * Loads a paged list of cloud files for the stored project and renders each one as an inflated row
 * in a plain linear container. search builds the query map, merges each returned page into datas
 * and marks the files the current user may not view. updateList then rebuilds every row from
 * datas. The click handlers check each file's hasPermission flag before opening details, the AI
 * file dialog or the more menu. Both the dialog and the menu are views looked up on the hosting
 * activity rather than owned by this fragment.
 */
package com.dorvolix.rwg.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseFragment
import com.dorvolix.rwg.data.CloudFile
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.util.Utils
import com.dorvolix.rwg.widget.AIFileDialog
import com.dorvolix.rwg.widget.FileMoreMenuView
import common.DateUtils
import databinding.FragmentCloudFileBinding
import rx.Subscription
import java.util.HashMap

class CloudFileFragment : BaseFragment() {

    private var _binding: FragmentCloudFileBinding? = null
    private val binding: FragmentCloudFileBinding
        get() = _binding!!


    private val datas = mutableListOf<CloudFile>()
    private var user: User? = null
    private var projectId = 0
    private var searchSubscription: Subscription? = null
    private var aiFileDialog: AIFileDialog? = null
    private var fileMoreMenuView: FileMoreMenuView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCloudFileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        user = DatabaseHelper.getInstance().findUser()
        projectId = PreferencesHelper.getInstance().projectId
        // These views belong to the activity layout, so they are null when the host lacks these
        // ids, and the matching click handlers then do nothing.
        aiFileDialog = activity?.findViewById(R.id.ai_file_dialog)
        fileMoreMenuView = activity?.findViewById(R.id.file_more_menu)
        binding.refreshLayout.setOnRefreshListener { search(true) }
        binding.refreshLayout.setOnLoadMoreListener { search(false) }
        search(true)
    }

    private fun search(isRefresh: Boolean) {
        // A pending search is cancelled so that a response to an older query cannot overwrite a
        // newer one.
        unsubscribe(searchSubscription)
        val map = HashMap<String, Any>()
        map["projectid"] = projectId
        // Every text, tag and date filter is sent empty; only the project and paging values vary
        // between calls.
        map["tag"] = ""
        map["key"] = ""
        // This uses the same 10-per-page arithmetic as pagesize, so with 30 items loaded it
        // requests page 4.
        map["pageindex"] = if (isRefresh) 1 else datas.size / 10 + 1
        map["pagesize"] = 10
        map["fileenddate"] = ""
        map["filename"] = ""
        map["filenickname"] = ""
        map["filestartdate"] = ""
        map["filetagchildname"] = ""
        map["orifilesavetruename"] = ""
        searchSubscription = ApiManager.getInstance().searchCloudFile(map, object : ListDataCallback<CloudFile> {
            // A failure only stops the refresh indicator; the list and the load-more state stay
            // unchanged, and no message is shown.
            override fun onFailed(msg: String?) {
                stopRefresh(binding.refreshLayout)
            }

            override fun onSuccess(list: MutableList<CloudFile>?) {
                stopRefresh(binding.refreshLayout)
                if (isRefresh) {
                    datas.clear()
                }
                if (list.isNullOrEmpty()) binding.refreshLayout.setLoadMoreEnabled(false)
                else {
                    datas.addAll(list)
                    // The loop walks all of datas, not just the new page, so earlier rows are
                    // checked again. The flag is only ever set to false here, and files without an
                    // id list keep the value they arrived with.
                    for (file in datas) {
                        if (!file.canviewuserids.isNullOrEmpty()) {
                            if (!hasPermission(file.canviewuserids!!)) {
                                file.hasPermission = false
                            }
                        }
                    }
                    // Fewer than 10 results means the last page has been reached, so load-more is
                    // switched off.
                    binding.refreshLayout.setLoadMoreEnabled(list.size >= 10)
                }
                updateList()
            }
        })
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateList() {
        // Rows are rebuilt from scratch on every update, so the cost grows with everything loaded
        // so far, not just with the latest page.
        binding.listLayout.removeAllViews()
        for (file in datas) {
            val itemView = LayoutInflater.from(requireContext()).inflate(R.layout.item_search_cloud_file, null)
            val attView = itemView.findViewById<LinearLayout>(R.id.attachment_view)
            addAttachmentItemView(attView, file)
            val uploadInfo = itemView.findViewById<TextView>(R.id.upload_info)
            uploadInfo.text = "${DateUtils.formatDate(file.createdate, "yyyy年MM月dd日 HH:mm")} ${file.nickname}${if (file.jobtitle.isNullOrEmpty()) "" else "（${file.jobtitle}）"} 上传"
            // The mask overlay marks files this user cannot view, and the click handlers ignore
            // such rows.
            if (!file.hasPermission) {
                itemView.findViewById<View>(R.id.mask).visibility = View.VISIBLE
            }
            itemView.setOnClickListener {
                // Only reftype 1 opens a detail screen; rows of other types have no click action.
                if (file.reftype == 1 && file.hasPermission)
                    Utils.openRefDetail(requireContext(), file.refid, 0, 0, file.projectid)
            }
            binding.listLayout.addView(itemView)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addAttachmentItemView(parent: View, attachment: CloudFile) {
        val fileName = parent.findViewById<TextView>(R.id.attachment_name)
        val size = parent.findViewById<TextView>(R.id.size)
        fileName.text = attachment.filename
        size.text = "（${DateUtils.formatFileSize(attachment.filesize)}）"

        val download = parent.findViewById<ImageView>(R.id.download)
        download.setOnClickListener {
            if (attachment.hasPermission) {
                fileMoreMenuView?.showMenu(attachment)
            }
        }

        val aiFile = parent.findViewById<ImageView>(R.id.ai_file)
        aiFile.setOnClickListener {
            if (attachment.hasPermission) {
                aiFileDialog?.showDialog(attachment.fileurl)
            }
        }

        val preview = parent.findViewById<ImageView>(R.id.preview_file)
        preview.setOnClickListener {
            if (attachment.hasPermission) {
                fileMoreMenuView?.previewFile(attachment.fileurl)
            }
        }
    }

    /**
     * Each comma-separated entry must match exactly: "5,12" grants user 12 but not user 1, and an
     * entry written as " 12" does not match.
     */
    private fun hasPermission(userIds: String): Boolean {
        return userIds.split(",").contains(user?.userid.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the search is cancelled here; the dialog and menu views belong to the activity and
        // are left as they are.
        unsubscribe(searchSubscription)
    }

    companion object {
        fun newInstance(): CloudFileFragment {
            return CloudFileFragment()
        }
    }
}
