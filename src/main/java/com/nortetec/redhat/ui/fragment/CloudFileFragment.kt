/*
 * Shows a project's cloud-disk files as a scrolling list that pages in 20 cloud entries at a time.
 * init reads the user and project, wires the pull-to-refresh and scroll-to-bottom triggers, and
 * starts the first search. Each search response flattens every cloud's files into datas, marks
 * files the user may not view, adds an end-of-list marker once paging stops, and has updateList
 * rebuild every row. datas and loadedCount are the shared state: a refresh clears both, and a
 * load-more appends to them.
 */
package com.nortetec.redhat.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.binding.CloudFileBinding
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.AIFileDialog
import com.nortetec.redhat.widget.FileMoreMenuView
import rx.Subscription

class CloudFileFragment: BaseFragment() {

	companion object {
		fun newInstance(): CloudFileFragment {
			return CloudFileFragment()
		}
	}

	/**
	 * Set in onCreateView; reading binding before then throws.
	 */
	private var _binding: CloudFileBinding? = null
	private val binding get() = _binding!!

	/**
	 * Flattened files of all loaded pages, plus at most one footer marker at the end.
	 */
	private val datas = mutableListOf<CloudFile>()
	/**
	 * Counts cloud entries, not files, because the page index is derived from how many clouds the
	 * server has returned.
	 */
	private var loadedCount = 0
	private var searchSubscription: Subscription? = null
	private var user: User? = null
	private var projectId = 0
	private var aiFileDialog: AIFileDialog? = null
	private var fileMoreMenuView: FileMoreMenuView? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = CloudFileBinding.inflate(inflater, container, false)
		return binding.root
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		init()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Cancels an in-flight search so its callback does not touch the binding once the view is
		// gone.
		unsubscribe(searchSubscription)
	}

	@SuppressLint("InflateParams", "SetTextI18n")
	private fun updateList() {
		// Every call rebuilds all rows from datas, so a load-more also redraws the earlier pages.
		binding.listView.removeAllViews()
		for (item in datas) {
			// Only positive ids are real files; the marker added in search has -1 and becomes the
			// footer row.
			if (item.clouddiskfileid > 0) {
				val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_search_cloud_file, null)
				val attachmentView = view.findViewById<LinearLayout>(R.id.attachment_view)
				addAttachmentItemView(attachmentView, item)
				val uploadInfo = "${AppUtils.formatDateTime(item.createdate, "yyyy年MM月dd日 HH:mm")} ${item.nickname}${if(item.jobtitle.isNullOrEmpty()) "" else "（${item.jobtitle}）"} 上传"
				view.findViewById<TextView>(R.id.upload_info).text = uploadInfo
				// Files without permission stay listed but are covered by a mask and ignore taps,
				// both here and on the attachment buttons.
				if (!item.hasPermission) {
					view.findViewById<View>(R.id.mask).visibility = View.VISIBLE
				}
				view.setOnClickListener {
					if (item.hasPermission) {
						Utils.openCloudDetail(requireContext(), item.clouddiskid, projectId = item.projectid)
					}
				}
				binding.listView.addView(view)
			} else {
				binding.listView.addView(LayoutInflater.from(requireContext()).inflate(R.layout.item_list_all_data_load_completed,null))
			}
		}
	}

	@SuppressLint("SetTextI18n")
	private fun addAttachmentItemView(attachment: View, item: CloudFile) {
		val attachmentName = attachment.findViewById<TextView>(R.id.attachment_name)
		val attachmentSize = attachment.findViewById<TextView>(R.id.size)
		attachmentName.text = item.filename
		attachmentSize.text = "（${AppUtils.formatSizeMB(item.filesize)}）"
		attachment.findViewById<ImageView>(R.id.download).setOnClickListener {
			if (item.hasPermission) {
				fileMoreMenuView?.showMenu(item)
			}
		}
		attachment.findViewById<ImageView>(R.id.ai_file).setOnClickListener {
			if (item.hasPermission) {
				aiFileDialog?.showDialog(item.fileurl)
			}
		}
		attachment.findViewById<ImageView>(R.id.preview_file).setOnClickListener {
			if (item.hasPermission) {
				fileMoreMenuView?.previewFile(item.fileurl)
			}
		}
	}

	/**
	 * Looks for the current user's id in a comma-separated id list; for "3,17,42" and user 17 the
	 * split yields "17", so the result is true. With no user, the compared text is "null".
	 */
	private fun hasPermission(ids: String): Boolean {
		val realIds = ids.split(",")
		return realIds.contains(user?.userid.toString())
	}

	private fun init() {
		user = DatabaseHelper.getInstance().user
		projectId = PreferencesHelper.getInstance().projectId
		aiFileDialog = activity?.findViewById(R.id.ai_file_dialog)
		fileMoreMenuView = activity?.findViewById(R.id.file_more_menu)

		// Starts a load-more only while loading is enabled and no refresh is running, once the
		// content bottom is within 10 px of the viewport bottom: content 2000 tall, viewport 800
		// and scrollY 1190 give 1990 >= 1990.
		binding.swipeTarget.setOnScrollChangeListener { v, _, scrollY, _, _ ->
			if (binding.swipeRefresh.isLoadMoreEnabled && !binding.swipeRefresh.isRefreshing) {
				val nestedScrollView = v as NestedScrollView
				val child = nestedScrollView.getChildAt(0) ?: return@setOnScrollChangeListener
				if (scrollY + nestedScrollView.height >= child.height - 10) {
					binding.swipeRefresh.isLoadingMore = true
				}
			}
		}
		binding.swipeRefresh.setOnRefreshListener {
			search(true)
		}
		binding.swipeRefresh.setOnLoadMoreListener {
			search(false)
		}
		search(true)
	}

	private fun search(isRefresh: Boolean) {
		// Drops any earlier request so two responses cannot interleave their changes to datas.
		unsubscribe(searchSubscription)
		// With 40 cloud entries loaded, the next request asks for page 1 + 40 / 20 = 3.
		val pageIndex = if (isRefresh) 1 else 1 + loadedCount / 20
		searchSubscription = ApiManager.getInstance().searchCloud3(projectId, pageIndex, 20, object: ListDataCallback<Cloud>() {
			override fun onSuccess(list: MutableList<Cloud>?) {
				stopRefresh(binding.swipeRefresh)
				if (isRefresh) {
					datas.clear()
					loadedCount = 0
				}
				if (!list.isNullOrEmpty()) {
					loadedCount += list.size
					for (item in list) {
						val clouddiskfiles = item.clouddiskfiles
						if (clouddiskfiles != null) {
							for (item2 in clouddiskfiles) {
								// Each file is tagged with its parent cloud's id, which the row
								// click uses to open the detail.
								item2.clouddiskid = item.clouddiskid
								datas.add(item2)
							}
						}
					}
					// Permission is rechecked over all files, not just the new page; a file with
					// an empty id list keeps its existing flag.
					for (i in datas) {
						val ids = i.canviewuserids
						if (!ids.isNullOrEmpty() && !hasPermission(ids.toString())) {
							i.hasPermission = false
						}
					}
					// A full page of 20 means more may exist; a shorter page ends paging.
					binding.swipeRefresh.isLoadMoreEnabled = list.size >=20
				} else {
					binding.swipeRefresh.isLoadMoreEnabled = false
				}
				if (!binding.swipeRefresh.isLoadMoreEnabled) {
					// Marker item that is rendered as the "all data loaded" footer
					val item = CloudFile()
					item.clouddiskfileid = -1
					datas.add(item)
				}
				updateList()
			}

			// On failure datas is left unchanged, so the list keeps showing what was loaded
			// before.
			override fun onFailed(message: String?) {
				stopRefresh(binding.swipeRefresh)
			}
		})
	}
}
