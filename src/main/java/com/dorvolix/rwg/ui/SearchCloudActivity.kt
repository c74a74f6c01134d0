/*
 * Searches a project's cloud-disk posts and shows them as a list of inflated views grouped by
 * month. init wires the search button, the keyboard search action, pull-to-refresh and load-more
 * to search. search asks ApiManager for one page, adds the results to datas and regroups them into
 * showDatas. It then calls updateList, which builds one row per post and hands images and
 * attachments to their helper methods. The keyword field is set in search and later read by
 * highLightConentIfNeed, so it must be set before rows are drawn, and only one search subscription
 * is kept at a time.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Cloud
import com.dorvolix.rwg.data.CloudFile
import com.dorvolix.rwg.data.SearchCloudImage
import com.dorvolix.rwg.data.User
import databinding.ActivitySearchCloudBinding
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.util.Utils
import tools.DateUtils
import tools.ImageLoader
import tools.ScreenUtil
import rx.Subscription

/**
 * 项目云盘搜索
 */
class SearchCloudActivity : BaseActivity(){
    private var user: User? = null
    private var projectId = 0
    private lateinit var binding: ActivitySearchCloudBinding
    /**
     * Width of one image cell in a three-column grid: screen width minus px(104), divided by 3;
     * e.g. a 1080 screen with px(104) at 312 gives (1080 - 312) / 3 = 256.
     */
    private val itemWidth = (ScreenUtil.getScreenWidth() - px(104).toInt()) / 3

    //搜索关键字
    private var keyword = ""
    /**
     * All posts loaded so far across pages; its size decides which page load-more requests next.
     */
    private val datas = mutableListOf<Cloud>()
    /**
     * Posts grouped by a "yyyy/MM" key; a linked map keeps months in the order their first post
     * appears in datas.
     */
    private val showDatas = linkedMapOf<String,MutableList<Cloud>>()
    /**
     * The current search request, unsubscribed before a new search starts and in onDestroy.
     */
    private var searchSubscription: Subscription?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchCloudBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after binding is assigned, because init attaches listeners to views held by
        // binding.
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(searchSubscription)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }

    @SuppressLint("SetTextI18n")
    private fun addAttachmentItemView(
        itemView: View,
        file: CloudFile,
    ) {
        val attachmentName = itemView.findViewById<TextView>(R.id.attachment_name)
        val size = itemView.findViewById<TextView>(R.id.size)
        attachmentName.text = file.filename
        size.text = "（"+ DateUtils.formatFileSize(file.filesize)+"）"
        // Called after the filename is set, because the highlight reads the TextView's current
        // text.
        highLightConentIfNeed(attachmentName)
        //文件操作
        itemView.findViewById<ImageView>(R.id.download).setOnClickListener {
            binding.fileMenuView.showMenu(file)
        }
        //AI解析
        itemView.findViewById<ImageView>(R.id.ai_file).setOnClickListener {
            binding.fileDialogView.showDialog(file.fileurl)
        }
        //预览
        itemView.findViewById<ImageView>(R.id.preview_file).setOnClickListener {
            binding.fileMenuView.previewFile(file.fileurl)
        }
    }

    private fun hideKeyboard() {
        DateUtils.hideSoftInput(this, binding.searchInput)
    }


    /**
     * 高亮搜索内容
     */
    private fun highLightConentIfNeed(contentView: TextView){
        val content = contentView.text.toString()
        // Only the first match is coloured and matching is case-sensitive; e.g. keyword "ab" in
        // "xabab" colours characters 1 to 2 only.
        if (keyword.isNotEmpty() && content.contains(keyword)) {//开启搜索后，高亮关键字内容
            val spannableString = SpannableString(content)
            val start =  content.indexOf(keyword)
            if (start> -1){
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#75C285")),
                    start, start +keyword.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                contentView.text = spannableString
            }
        }

    }

    private fun init(){
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().findUser()

        binding.fileMenuView.init(permissionManager)
        binding.searchButton.setOnClickListener { search(true) }
        binding.searchInput.setOnEditorActionListener { _, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(true)
            }
            // Returns true for every editor action, so the event is consumed even when it is not a
            // search.
            true
        }
        binding.refreshLayout.setOnRefreshListener {
            search(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            search(false)
        }
    }

    private fun search(refresh:Boolean){
        // The hint view's text is sent as the search function; searching goes ahead if either it
        // or the keyword is non-empty.
        val function = binding.hintView.text.toString()
        keyword = binding.searchInput.text.toString().trim()
        if(function.isEmpty() && keyword.isEmpty()){
            showToast("请输入搜索内容")
            return
        }
        unsubscribe(searchSubscription)
        hideKeyboard()
        // Pages hold 10 items, so the next page comes from integer division; e.g. 25 loaded items
        // give 25 / 10 + 1 = 3.
        val page = if (refresh) 1 else datas.size / 10 + 1


        searchSubscription = ApiManager.getInstance().searchCloud(projectId,page,function,keyword,object :ListDataCallback<Cloud>{
            override fun onSuccess(data: List<Cloud>?) {
                stopRefresh(binding.refreshLayout)
                // The list is cleared only once a refresh succeeds, so on failure the old results
                // stay on screen.
                if(refresh){
                    datas.clear()
                }
                data?.let {
                    if (data.isNotEmpty()){
                        datas.addAll(data)
                        // Load-more stays on only when this response holds at least 10 items; a
                        // shorter page is taken as the last.
                        binding.refreshLayout.setLoadMoreEnabled(it.size >= 10)
                    }else{
                        binding.refreshLayout.setLoadMoreEnabled(false)
                    }
                } ?: kotlin.run {
                    binding.refreshLayout.setLoadMoreEnabled(false)
                }
                // The grouping is rebuilt from all of datas each time, because a new page can add
                // posts to a month that is already shown.
                showDatas.clear()
                for (cloud in datas){
                    val date = DateUtils.formatDate(cloud.createdate,"yyyy/MM")
                    if(showDatas.containsKey(date)){
                        showDatas[date]?.add(cloud)
                    }else{
                        val list = mutableListOf<Cloud>()
                        list.add(cloud)
                        showDatas[date] = list
                    }
                }
                updateList()
            }

            override fun onFailed(errorMsg: String?) {
                // On failure only the refresh indicator stops; datas, showDatas and the list are
                // left unchanged.
                stopRefresh(binding.refreshLayout)
            }
        })
    }
    /**
     * 显示云盘文件
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateAttachmentView(files: List<CloudFile>, attachmentView: LinearLayout) {
        files.forEach { file ->
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_cloud_attachment, null)
            addAttachmentItemView(itemView, file)
            attachmentView.addView(itemView)
        }
    }

    @SuppressLint("InflateParams")
    private fun updateImagesView(imagesString: String, item: View, cloudImageSize: Int , id:Int) {
        // A string with no comma yields one element and takes the single-image branch; e.g.
        // "a.jpg,b.jpg,c.jpg,d.jpg" gives 4 images.
        val images = imagesString.split(",")
        if (images.size == 1) {//单张图片
            val container = item.findViewById<ImageView>(R.id.one_image)
            container.visibility = View.VISIBLE
            ImageLoader.loadImage(this, images[0], container)
            container.setOnClickListener {
                // The single image opens the preview with a one-element list and no index.
                val previewModels = arrayListOf(SearchCloudImage().apply {
                    this.id = id
                    this.url = images[0]
                })
                Utils.startCloudImageActivity(this, projectId, previewModels)
            }
        } else {//多张图片
            val container = item.findViewById<GridLayout>(R.id.multiple_image)
            container.visibility = View.VISIBLE
            container.columnCount = 3
            // Row count is the ceiling of size / 3; e.g. 4 images give 4 / 3 + 1 = 2 rows, and 6
            // give exactly 2.
            container.rowCount = if (images.size % 3 == 0) images.size / 3 else images.size / 3 + 1
            // The preview list is built once before the cells, so every cell's click passes the
            // full list plus its own index.
            val previewModels = ArrayList<SearchCloudImage>(images.size)
            images.forEach {
                previewModels.add(SearchCloudImage().apply {
                    this.id = id
                    this.url = it
                })
            }
            images.forEachIndexed { index, image ->
                val itemView = LayoutInflater.from(this).inflate(R.layout.item_cloud_image_2, null)
                val imageView = itemView.findViewById<ImageView>(R.id.image)
                val params = imageView.layoutParams as FrameLayout.LayoutParams
                params.width = cloudImageSize
                params.height = cloudImageSize
                // Cells at index 2, 5, 8 and so on end a row, so their right margin is cleared.
                if ((index + 1) % 3 == 0) {//每行的最后一个去掉右边距
                    params.rightMargin = 0
                }
                ImageLoader.loadImage(this, image, imageView)
                imageView.setOnClickListener {
                    Utils.startCloudImageActivity(this, projectId, previewModels, index)
                }
                container.addView(itemView)
            }
        }
    }

    private fun updateList() {
        // Every refresh or page load removes all rows and re-inflates one view per post from
        // showDatas.
        binding.resultContainer.removeAllViews()
        for((key,values) in showDatas){
            // index is the post's position within its month, which updateNormalSearchList uses for
            // the month header and the spacer.
            for((index,value) in values.withIndex()){
                updateNormalSearchList(key,values,index,value)
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateNormalSearchList(key:String, values:List<Cloud>, index: Int, data: Cloud) {
        val inflater = LayoutInflater.from(this)
        val itemView = inflater.inflate(R.layout.item_search_cloud, null)
        val avatar = itemView.findViewById<ImageView>(R.id.avatar)
        val nickNameTv = itemView.findViewById<TextView>(R.id.name)
        val state = itemView.findViewById<TextView>(R.id.state);
        val dateTv = itemView.findViewById<TextView>(R.id.date)
        val monthDate = itemView.findViewById<TextView>(R.id.month_date)
        //判断是否是最后一个
        if(index == values.size - 1){
            // The last post of a month hides the spacer view below it.
            itemView.findViewById<View>(R.id.empty).visibility = View.GONE
        }
        //按月显示
        if(index == 0 ){
            // Only the first post of a month shows the month header, set to the "yyyy/MM" key.
            monthDate.visibility = View.VISIBLE
            monthDate.text = key
        }

        //显示名字 + 身份
        nickNameTv.text = data.nickname + if (!data.jobtitle.isNullOrEmpty()) "（${data.jobtitle}）" else ""
        highLightConentIfNeed(nickNameTv)
        //显示头像
        ImageLoader.loadAvatar(this, data.avatar, avatar, R.drawable.ic_default_avatar)
        Utils.showCloudState(data,state)
        //显示标题
        if (!data.content.isNullOrEmpty()) {
            val titleTv = itemView.findViewById<TextView>(R.id.title)
            titleTv.visibility = View.VISIBLE
            titleTv.text = data.content
            highLightConentIfNeed(titleTv)
        }
        //显示图片
        if (!data.previewimages.isNullOrEmpty()) {
            itemView.findViewById<View>(R.id.images_view).visibility = View.VISIBLE
            // The post's clouddiskid is passed on as the id of every preview image it creates.
            updateImagesView(data.previewimages!!, itemView, itemWidth, data.clouddiskid)
        }
        //显示文件
        if (!data.clouddiskfiles.isNullOrEmpty()) {
            val attachmentView = itemView.findViewById<LinearLayout>(R.id.attachment_view)
            attachmentView.visibility = View.VISIBLE
            updateAttachmentView(data.clouddiskfiles!!, attachmentView)
        }
        // The full date and time is shown on each row, while the month header uses only year and
        // month.
        dateTv.text = DateUtils.formatDate(data.createdate, "yyyy年MM月dd日 HH:mm")
        itemView.setOnClickListener {
            Utils.openCloudDetail(this, data.clouddiskid, 0, 0,data.projectid)
        }

        // Rows are appended in month order, and within a month in the order they appear in datas.
        binding.resultContainer.addView(itemView)
    }

}
