/*
 * Shows the preview images of a project's cloud entries as four-column grids grouped by month,
 * paging in cloud entries 10 at a time. init wires refresh, scroll-to-bottom and load-more to
 * search. search appends to or replaces datas, then rebuilds showDatas from all of datas by
 * splitting each entry's comma-separated preview list and bucketing the images by year and month.
 * updateList then redraws every group. A sentinel key in showDatas adds the end-of-list footer
 * once no more pages remain.
 */
package com.nortetec.redhat.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.binding.CloudImageBinding3
import app.common.GlideUtils
import app.common.ScreenUtils
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.data.SearchCloudImage
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import rx.Subscription

class CloudImageFragment: BaseFragment() {

	companion object {

		fun newInstance(): CloudImageFragment {
			return CloudImageFragment()
		}
	}

	/**
	 * Cell side for four columns: the screen width minus 59 dp, split four ways. A 1080 px width
	 * with 59 dp as 177 px gives (1080 - 177) / 4 = 225 px.
	 */
	private val cw = ((ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(59f)) / 4).toInt()
	private val space = px(1).toInt()
	private var projectId = 0
	private var searchSubscription: Subscription? = null
	/**
	 * Sentinel key in showDatas; its group renders as the footer instead of a month.
	 */
	private val loadingCompleted = "loadingCompleted"

	private var _binding: CloudImageBinding3? = null
	private val binding get() = _binding!!
	private val datas = mutableListOf<Cloud>()
	/**
	 * Maps a month label to its images; insertion order decides the order of the groups on screen.
	 */
	private val showDatas = LinkedHashMap<String, MutableList<SearchCloudImage>>()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = CloudImageBinding3.inflateAndAttach(inflater, container, false)
		return binding.root
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		init()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		unsubscribe(searchSubscription)
	}

	@SuppressLint("InflateParams")
	private fun updateList() {
		binding.listView.removeAllViews()

		for (item in showDatas) {

			if (item.key == loadingCompleted) {
				binding.listView.addView(LayoutInflater.from(requireContext()).inflate(R.layout.item_list_all_data_load_completed,null))
				continue
			}

			val v = LayoutInflater.from(requireContext()).inflate(R.layout.item_cloud_search_image, null)
			val headerDate = v.findViewById<TextView>(R.id.header_date)
			val imageView = v.findViewById<GridLayout>(R.id.image_view)

			headerDate.text = item.key

			// Rows needed is the image count divided by 4, rounded up, so 9 images need 3 rows.
			val rowCount = if (item.value.size % 4 == 0) item.value.size / 4 else (item.value.size / 4 + 1)
			imageView.rowCount = rowCount
			imageView.columnCount = 4

			var index = 0
			for (i in item.value) {
				val child = LayoutInflater.from(requireContext()).inflate(R.layout.item_single_image, null)
				val singleImage = child.findViewById<ImageView>(R.id.single_image)
				(singleImage.layoutParams as FrameLayout.LayoutParams).apply {
					height = cw
					width = cw
				}
				(singleImage.layoutParams as FrameLayout.LayoutParams).apply {
					// Gaps go only between cells: every column but the fourth gets a right gap,
					// and every row but the last gets a bottom gap. With rowCount 3, index 8 sits
					// in the last row at column 0, so it gets only rightMargin.
					if (index / 4 + 1 == rowCount) {
						if (index % 4 < 3) {
							rightMargin = space
						}
					} else {
						if (index % 4 < 3) {
							bottomMargin = space
							rightMargin = space
						} else {
							bottomMargin = space
						}
					}
				}
				GlideUtils.loadImage(requireContext(), i.url, singleImage)
				child.setOnClickListener {
					// A tap previews only the tapped image, not the whole month.
					Utils.previewImages(requireContext(), i.projectId, mutableListOf(i))
				}
				imageView.addView(child)
				index += 1
			}

			binding.listView.addView(v)
		}
	}

	private fun init() {
		projectId = PreferencesHelper.getInstance().projectId

		binding.swipeTarget.setOnScrollChangeListener { v, _, scrollY, _, _ ->
			if (binding.swipeToLoadLayout.isLoadMoreEnabled && !binding.swipeToLoadLayout.isRefreshing) {
				val nestedScrollView = v as NestedScrollView
				val child = nestedScrollView.getChildAt(0) ?: return@setOnScrollChangeListener
				if (scrollY + nestedScrollView.height >= child.height - 10) {
					binding.swipeToLoadLayout.isLoadingMore = true
				}
			}
		}
		binding.swipeToLoadLayout.setOnRefreshListener {
			search(true)
		}
		binding.swipeToLoadLayout.setOnLoadMoreListener {
			search(false)
		}

		search(true)
	}

	private fun search(isRefresh: Boolean) {
		unsubscribe(searchSubscription)
		// Counts cloud entries, so 25 loaded entries request page 1 + 25 / 10 = 3.
		val pageIndex = if (isRefresh) 1 else 1 + datas.size / 10
		searchSubscription = ApiManager.getInstance().searchCloud(projectId,pageIndex ,"-1", "", object: ListDataCallback<Cloud>() {
			override fun onSuccess(list: MutableList<Cloud>?) {
				stopRefresh(binding.swipeToLoadLayout)
				if (isRefresh) {
					datas.clear()
				}
				if (!list.isNullOrEmpty()) {
					datas.addAll(list)
					// Fewer than 10 entries means the last page was reached.
					binding.swipeToLoadLayout.isLoadMoreEnabled = list.size >= 10
				} else {
					binding.swipeToLoadLayout.isLoadMoreEnabled = false
				}

				// Images are rebuilt from every loaded entry, not just the new page, so showDatas
				// always reflects all of datas.
				val newDatas = mutableListOf<SearchCloudImage>()
				for (i in datas) {
					val previewImages = i.previewimages?:continue
					if (previewImages.isNotEmpty()) {
						val pis = previewImages.toString().split(",")
						for (p in pis) {
							val item = SearchCloudImage()
							item.id = i.clouddiskid
							item.url = p
							// Any entry with preview images must have a createdate, or the !!
							// throws here.
							item.date = i.createdate!!
							item.projectId = i.projectid
							newDatas.add(item)
						}
					}
				}
				// Group the images by month
				showDatas.clear()
				for (i in newDatas) {
					// Groups appear in the order in which their first image is met in datas.
					val key = AppUtils.formatDateTime(i.date, "yyyy年MM月")
					if (showDatas.containsKey(key)) {
						showDatas[key]?.add(i)
					} else {
						val newList = mutableListOf<SearchCloudImage>()
						newList.add(i)
						showDatas[key] = newList
					}
				}

				if (!binding.swipeToLoadLayout.isLoadMoreEnabled) {
					// Added after the months so that the footer is the last group drawn.
					showDatas[loadingCompleted] = mutableListOf()
				}

				updateList()
			}

			override fun onFailed(message: String?) {
				// On failure the previous groups stay on screen.
				stopRefresh(binding.swipeToLoadLayout)
			}
		})
	}

}
