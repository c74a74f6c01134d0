/*
 * Loads pages of cloud disk records, turns each record's comma-separated preview image string into
 * single image entries, and shows them grouped by the year and month of the record's creation
 * date. Each group becomes a header plus a four-column grid of square thumbnails. The
 * pull-to-refresh and load-more callbacks both call search. On success, search adds the new
 * records to datas, rebuilds showDatas from every record loaded so far, then calls updateList.
 * updateList clears the container and inflates every group and thumbnail again. Each search first
 * passes the previous subscription to unsubscribe, and onDestroyView does the same for the pending
 * one.
 */
package com.dorvolix.rwg.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import com.dorvolix.rwg.base.ui.BaseFragment
import com.dorvolix.rwg.data.Cloud
import com.dorvolix.rwg.data.SearchCloudImage
import com.dorvolix.rwg.R
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.util.Utils
import common.DateUtils
import common.ImageLoader
import common.ScreenUtil
import databinding.FragmentCloudImageBinding
import rx.Subscription

/**
 * 云盘图片列表
 */
class CloudImageFragment : BaseFragment() {

    private var _binding: FragmentCloudImageBinding? = null
    private val binding get() = _binding!!

    private var searchSubscription: Subscription? = null
    private var projectId: Int = 0

    /**
     * Every record loaded so far across all pages; its size sets the number of the next page to
     * request.
     */
    private val datas: MutableList<Cloud> = mutableListOf()
    /**
     * Insertion order is kept, so month headers appear in the order their first image is met while
     * walking datas.
     */
    private val showDatas: LinkedHashMap<String, MutableList<SearchCloudImage>> = LinkedHashMap()

    // Four cells per row across the screen width minus 59dp of padding
    private val cellWidth: Int = ((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(59f)) / 4).toInt()
    /**
     * Gap used as the right and bottom margin between thumbnails in a grid.
     */
    private val space: Int = px(1).toInt()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentCloudImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        projectId = PreferencesHelper.getInstance().getProjectId()

        binding.refresh.setOnRefreshListener { search(true) }
        binding.refresh.setOnLoadMoreListener { search(false) }

        search(true)
    }

    private fun search(isRefresh: Boolean) {
        unsubscribe(searchSubscription)

        // Assumes pages of 10 records: with 25 records loaded the next page is 25/10+1 = 3, and
        // with 20 loaded it is also 3.
        val page = if (isRefresh) 1 else datas.size / 10 + 1
        searchSubscription = ApiManager.getInstance().searchCloud(projectId, page, "-1", "", object : ListDataCallback<Cloud> {
            override fun onFailed(message: String?) {
                stopRefresh(binding.refresh)
            }

            override fun onSuccess(list: MutableList<Cloud>?) {
                stopRefresh(binding.refresh)

                // Records are cleared only once a refresh succeeds, so a failed refresh leaves the
                // old images on screen.
                if (isRefresh) {
                    datas.clear()
                }

                if (list.isNullOrEmpty()) {
                    binding.refresh.isLoadMoreEnabled = false
                } else {
                    datas.addAll(list)
                    // A page with fewer than 10 records is taken as the last one, which turns
                    // load-more off.
                    binding.refresh.isLoadMoreEnabled = list.size >= 10
                }

                // Built from all accumulated records, not just the new page, because showDatas is
                // about to be rebuilt from scratch.
                val allData = mutableListOf<SearchCloudImage>()
                for (cloud in datas) {
                    if (cloud.previewimages.isNullOrEmpty()) {
                        continue
                    } else {
                        // Each comma-separated piece becomes one image that carries the record's
                        // id, date and project; createdate must be non-null here or the `!!`
                        // throws.
                        val images = cloud.previewimages!!.split(",")
                        for (image in images) {
                            val searchCloudImage = SearchCloudImage()
                            searchCloudImage.id = cloud.clouddiskid
                            searchCloudImage.url = image
                            searchCloudImage.date = cloud.createdate!!
                            searchCloudImage.projectId = cloud.projectid
                            allData.add(searchCloudImage)
                        }
                    }
                }
                showDatas.clear()
                for (image in allData) {
                    // Images whose dates format to the same year-month string share one group.
                    val date = DateUtils.format(image.date, "yyyy年MM月")

                    if (showDatas.containsKey(date)) {
                        showDatas[date]?.add(image)
                    } else {
                        val imageList = mutableListOf<SearchCloudImage>()
                        imageList.add(image)
                        showDatas[date] = imageList
                    }
                }

                updateList()
            }
        })
    }

    @SuppressLint("InflateParams")
    private fun updateList() {
        // Drops every group view from the previous call before all of them are inflated again.
        binding.imageContainer.removeAllViews()

        for ((k, v) in showDatas) {
            val itemView = LayoutInflater.from(requireContext()).inflate(R.layout.item_cloud_search_image, null)
            val headerDate = itemView.findViewById<TextView>(R.id.header_date)
            val imageContainer = itemView.findViewById<GridLayout>(R.id.image_view)

            headerDate.text = k
            val imageCount = v.size
            // Rounds up: 9 images give 2 full rows plus 1, so 3 rows, while 8 images give exactly
            // 2.
            val rows = if (imageCount % 4 == 0) imageCount / 4 else imageCount / 4 + 1
            imageContainer.rowCount = rows
            imageContainer.columnCount = 4

            for ((index, image) in v.withIndex()) {
                val imageView = LayoutInflater.from(requireContext()).inflate(R.layout.item_single_image, null)
                val single = imageView.findViewById<ImageView>(R.id.single_image)
                val params: FrameLayout.LayoutParams = single.layoutParams as FrameLayout.LayoutParams
                params.width = cellWidth
                params.height = cellWidth
                // In the last row only columns 0 to 2 get a right margin and there is no bottom
                // margin; earlier rows get a bottom margin, plus a right margin except in column
                // 3. For example, index 5 with 2 rows is in the last row (5/4+1 = 2) at column 1,
                // so it gets a right margin only.
                if ((index / 4 + 1) == rows) {
                    if (index % 4 < 3) {
                        params.rightMargin = space
                    }
                } else {
                    if (index % 4 < 3) {
                        params.bottomMargin = space
                        params.rightMargin = space
                    } else {
                        params.bottomMargin = space
                    }
                }
                ImageLoader.display(requireContext(), image.url, single)
                imageView.setOnClickListener {
                    // The preview is opened with a list holding only the tapped image.
                    Utils.openImagePreview(requireContext(), image.projectId, listOf(image))
                }
                imageContainer.addView(imageView)
            }

            binding.imageContainer.addView(itemView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hands any pending search to unsubscribe once the view and its binding are being torn
        // down.
        unsubscribe(searchSubscription)
    }

    companion object {
        fun newInstance(): CloudImageFragment {
            return CloudImageFragment()
        }
    }
}
