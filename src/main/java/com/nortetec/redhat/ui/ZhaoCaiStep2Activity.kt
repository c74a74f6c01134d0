/*
 * Shows and edits one step of a tender record in one of three modes chosen by the "type" extra (0,
 * 1 or 2). Each mode has its own list of company rows, and all modes share a remark and a set of
 * images and documents. onCreate binds the layout, and init wires the listeners and requests the
 * record. When the reply arrives, updateDetail fills the fields and builds the rows, while canEdit
 * decides whether each part is editable or read-only. Picks go through requestPermissionIfNeed and
 * one shared result launcher, guided by fileType, filePosition and permissionType; submitting runs
 * saveIfNeed, which validates and uploads, and checkUploadState calls save once every upload flag
 * is set.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import com.nortetec.redhat.R
import com.nortetec.redhat.apply.ApplyAttachmentEdit
import com.nortetec.redhat.apply.ApplyAttachmentShow
import com.nortetec.redhat.apply.ApplyMultiLineEdit
import com.nortetec.redhat.apply.ApplyNormalEdit
import com.nortetec.redhat.apply.OnSelectActionListener
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.XunJia
import com.nortetec.redhat.data.XunJia2
import com.nortetec.redhat.data.XunJia3
import com.nortetec.redhat.data.Zhaocai
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.Utils
import app.common.FilePathUtils
import app.binding.ZhaoCaiStep2Binding
import com.nortetec.redhat.base.permission.PermissionCallback
import org.greenrobot.eventbus.EventBus

/**
 * The data field is set only by a successful load, and canEdit, the row builders and save all read
 * it, so no path into them may run before a load has succeeded.
 */
class ZhaoCaiStep2Activity : BaseActivity() {

    private lateinit var binding: ZhaoCaiStep2Binding

    /**
     * Signed-in user read once in init. When it is null, canEdit is false for modes 0 and 1, and
     * hasPermission is false.
     */
    private var user: User? = null
    /**
     * Record id from the "id" extra, 0 when absent. It is sent as the key of both detail requests.
     */
    private var zid = 0
    /**
     * Mode from the "type" extra: it picks the title, row list, row labels, validation messages
     * and the key under which save sends the rows. Values other than 0 to 2 match no branch in
     * some when blocks and fall into the else branches of others.
     */
    private var type = 0
    /**
     * Optional to-do id. Only a value above 0 makes a successful save post the extra event that
     * carries it.
     */
    private var todoId = 0
    /**
     * Sent unchanged as "projectid" in the save request.
     */
    private var projectId = 0
    /**
     * Record returned by the detail request. Being lateinit, reading it before onSuccess has
     * assigned a non-null reply throws.
     */
    private lateinit var data: Zhaocai

    // 待上传的图片列表
    private val imageList: MutableList<ImagePojo> = ArrayList()

    // 待上传的文档列表
    private val fileList: MutableList<Attachment> = ArrayList()

    // 带上传附件的总列表
    private val attachmentList: MutableList<Attachment> = ArrayList()

    // xunJia1List: type = 2 招采询价; xunJia2List: type = 0 推荐单位; xunJia3List: type = 1 公司招采跟踪
    private val xunJia1List: MutableList<XunJia> = ArrayList()
    private val xunJia2List: MutableList<XunJia2> = ArrayList()
    private val xunJia3List: MutableList<XunJia3> = ArrayList()

    /**
     * Attachment editors of the rows in row order, rebuilt on every row refresh and left empty in
     * read-only mode. Index i belongs to row i, which is why filePosition can index both this list
     * and the current mode's row list.
     */
    private val priceFileView: MutableList<ApplyAttachmentEdit> = ArrayList()

    /**
     * Latest text reported by the remark editor's change listener. save sends this value, not
     * data.remark.
     */
    private var remark: String = ""

    /**
     * Target of a picked document: 0 means the shared fileList and editor, and 1 means the row at
     * filePosition. It is set before requestPermissionIfNeed and read later by the launcher
     * callback.
     */
    private var fileType = 0
    /**
     * Row index for row-level documents. It is set when a row's editor asks to add or remove a
     * document, and read by updatePriceFileAttachment and the launcher.
     */
    private var filePosition = 0
    /**
     * 0 opens the album for images and 1 opens the document picker. Both requestPermissionIfNeed
     * and the launcher branch on it, so it has to be set before each request.
     */
    private var permissionType = 0

    /**
     * Compresses imageList after each image pick. Its listener shows the loading view on start
     * and, on completion, hides it and redraws the image grid.
     */
    private lateinit var compresser: CompressImage

    /**
     * Reads the extras, wires every listener, and finally starts the detail request: mode 2 uses
     * the step-1 endpoint and the other modes the normal one. binding must already exist, so
     * onCreate calls this after setContentView.
     */
    private fun init() {
        zid = intent.getIntExtra("id", 0)
        type = intent.getIntExtra("type", 0)
        todoId = intent.getIntExtra("todoId", 0)
        projectId = intent.getIntExtra("projectId", 0)

        // The user is read only here; no other line reassigns it.
        user = DatabaseHelper.getInstance().user

        when (type) {
            0 -> binding.titleBar.setTitle("推荐单位")
            1 -> binding.titleBar.setTitle("公司招采跟踪")
            2 -> binding.titleBar.setTitle("招采询价")
        }

        compresser = CompressImage(this)
        compresser.setOnCompressCompletedListener(object : CompressImage.StartListener {
            override fun onStart() {
                showLoading()
            }

            override fun onCompleted() {
                hideLoading()
                updateImageAttachment()
            }
        })

        // Keeps remark in step with the editor, so save never has to read the view.
        binding.editRemark.setOnContentChangedListener { s -> remark = s }

        // Listener of the shared attachment editor. onTypeSelected removes the image at the given
        // index, onCountChanged removes the document at the given index, onCancel asks to pick a
        // document and onConfirm asks to pick images. Every removal is followed by a redraw from
        // the lists, which stay the source of truth.
        binding.attachmentEdit.setOnAttachmentChangedListener(object : OnSelectActionListener {
            override fun onTypeSelected(position: Int) {
                imageList.removeAt(position)
                updateImageAttachment()
            }

            override fun onCountChanged(position: Int) {
                fileList.removeAt(position)
                updateFileAttachment()
            }

            override fun onCancel() {
                // Marks the coming document result for the shared fileList; the picker opens only
                // once permission is granted.
                fileType = 0
                permissionType = 1
                hideKeyboard()
                requestPermissionIfNeed()
            }

            override fun onConfirm() {
                // Caps the grid at 9 images; the launcher trims multi-picks to the same limit.
                if (imageList.size >= 9) {
                    showToast("最多添加9张图片")
                    return
                }

                permissionType = 0
                hideKeyboard()
                requestPermissionIfNeed()
            }
        })

        // Appends an empty entry to the current mode's list and rebuilds every row. Text typed so
        // far survives the rebuild because each row writes straight into its entry object, which
        // the rebuild reads back.
        binding.addCompany.setOnClickListener {
            when (type) {
                0 -> {
                    xunJia2List.add(XunJia2())
                    addXunjia2Item()
                }
                1 -> {
                    xunJia3List.add(XunJia3())
                    addXunjia3Item()
                }
                2 -> {
                    xunJia1List.add(XunJia())
                    addXunjia1Item()
                }
            }
        }
        binding.submit.setOnClickListener { saveIfNeed() }

        binding.fileMoreMenu.init(permissionManager)

        if (type == 2) {
            loadStep1Detail()
        } else {
            loadDetail()
        }
    }

    /**
     * Rebuilds all mode-2 rows from xunJia1List: the container and priceFileView are cleared, and
     * one inflated row is added per entry. Each row's editors write into their own entry, so the
     * list always holds what is on screen.
     */
    @SuppressLint("InflateParams")
    private fun addXunjia1Item() {
        priceFileView.clear()
        binding.companyListView.removeAllViews()

        for (idx in xunJia1List.indices) {
            val item = xunJia1List[idx]

            val v: View =
                LayoutInflater.from(this).inflate(R.layout.layout_zhao_cai_step_2_3_company, null)

            val nameEdit: ApplyNormalEdit = v.findViewById(R.id.edit_name)
            val contentEdit: ApplyMultiLineEdit = v.findViewById(R.id.edit_content)
            val attachmentEdit: ApplyAttachmentEdit = v.findViewById(R.id.price_attachment_edit)
            val attachmentShow: ApplyAttachmentShow = v.findViewById(R.id.price_attachment_show)

            nameEdit.setTitle("商家名称")
            nameEdit.setHint("请输入名称")
            nameEdit.setContent(item.shangjiamingcheng)
            nameEdit.setEnable(canEdit())
            // The delete button appears only while more than one row exists, so an editable screen
            // keeps at least one row.
            nameEdit.isShowDelete(canEdit() && xunJia1List.size > 1)
            nameEdit.setOnContentChangedListener { s -> item.shangjiamingcheng = s }
            // idx is fixed when the row is built. Removing and then rebuilding at once renumbers
            // the remaining rows, so later clicks see fresh indexes.
            nameEdit.setOnDeleteClickedListener {
                xunJia1List.removeAt(idx)
                addXunjia1Item()
            }

            contentEdit.setTitle("商家报价信息")
            contentEdit.setHint("请输入报价信息")
            contentEdit.setContent(item.shangjiabaojiaxinxi)
            contentEdit.setEnable(canEdit())
            contentEdit.setOnContentChangedListener { s -> item.shangjiabaojiaxinxi = s }

            // Editable rows get an attachment editor registered in priceFileView at this row's
            // index. Read-only rows get a viewer whose items open the file menu.
            if (canEdit()) {
                attachmentEdit.visibility = View.VISIBLE
                priceFileView.add(attachmentEdit)
                // Guarantees a non-null doc list in editable mode, which the later !! reads in
                // onCountChanged, the launcher and checkUploadState depend on.
                if (item.shangjiabaojiadoclist.isNullOrEmpty()) {
                    item.shangjiabaojiadoclist = ArrayList()
                }
                attachmentEdit.updateFiles(this, item.shangjiabaojiadoclist)
                // Row editors handle only documents. onCountChanged removes one and redraws this
                // row, onCancel opens the document picker for this row, and the image callbacks do
                // nothing.
                attachmentEdit.setOnAttachmentChangedListener(object : OnSelectActionListener {
                    override fun onTypeSelected(position: Int) {
                    }

                    // The row's editor is found again through filePosition, so it is set before
                    // the redraw.
                    override fun onCountChanged(position: Int) {
                        item.shangjiabaojiadoclist!!.removeAt(position)
                        filePosition = idx
                        updatePriceFileAttachment()
                    }

                    override fun onCancel() {
                        // fileType 1 with filePosition idx sends the picked document to this row's
                        // list instead of the shared fileList.
                        fileType = 1
                        filePosition = idx
                        permissionType = 1
                        hideKeyboard()
                        requestPermissionIfNeed()
                    }

                    override fun onConfirm() {
                    }
                })
            } else {
                attachmentShow.visibility = View.VISIBLE
                attachmentShow.updateAttachment(item.shangjiabaojiadoclist)
                attachmentShow.setOnItemClickedListener { attachment ->
                    binding.fileMoreMenu.showMenu(attachment)
                }
            }

            binding.companyListView.addView(v)
        }
    }

    /**
     * Same row build as addXunjia1Item, for mode 0. Each row is bound to the companyname,
     * reviewcomments and xunjiapinshendoclist of its XunJia2 entry.
     */
    @SuppressLint("InflateParams")
    private fun addXunjia2Item() {
        priceFileView.clear()
        binding.companyListView.removeAllViews()

        for (idx in xunJia2List.indices) {
            val item = xunJia2List[idx]

            val v: View =
                LayoutInflater.from(this).inflate(R.layout.layout_zhao_cai_step_2_3_company, null)

            val nameEdit: ApplyNormalEdit = v.findViewById(R.id.edit_name)
            val contentEdit: ApplyMultiLineEdit = v.findViewById(R.id.edit_content)
            val attachmentEdit: ApplyAttachmentEdit = v.findViewById(R.id.price_attachment_edit)
            val attachmentShow: ApplyAttachmentShow = v.findViewById(R.id.price_attachment_show)

            nameEdit.setTitle("推荐单位名称")
            nameEdit.setHint("请输入名称")
            nameEdit.setContent(item.companyname)
            nameEdit.setEnable(canEdit())
            nameEdit.isShowDelete(canEdit() && xunJia2List.size > 1)
            nameEdit.setOnContentChangedListener { s -> item.companyname = s }
            nameEdit.setOnDeleteClickedListener {
                xunJia2List.removeAt(idx)
                addXunjia2Item()
            }

            contentEdit.setTitle("评审意见")
            contentEdit.setHint("请输入意见")
            contentEdit.setContent(item.reviewcomments)
            contentEdit.setEnable(canEdit())
            contentEdit.setOnContentChangedListener { s -> item.reviewcomments = s }

            if (canEdit()) {
                attachmentEdit.visibility = View.VISIBLE
                // priceFileView stays in row order here too, since every row of one build takes
                // this same branch.
                priceFileView.add(attachmentEdit)
                if (item.xunjiapinshendoclist.isNullOrEmpty()) {
                    item.xunjiapinshendoclist = ArrayList()
                }
                attachmentEdit.updateFiles(this, item.xunjiapinshendoclist)
                attachmentEdit.setOnAttachmentChangedListener(object : OnSelectActionListener {
                    override fun onTypeSelected(position: Int) {
                    }

                    override fun onCountChanged(position: Int) {
                        item.xunjiapinshendoclist!!.removeAt(position)
                        filePosition = idx
                        updatePriceFileAttachment()
                    }

                    override fun onCancel() {
                        fileType = 1
                        filePosition = idx
                        permissionType = 1
                        hideKeyboard()
                        requestPermissionIfNeed()
                    }

                    override fun onConfirm() {
                    }
                })
            } else {
                attachmentShow.visibility = View.VISIBLE
                attachmentShow.updateAttachment(item.xunjiapinshendoclist)
                attachmentShow.setOnItemClickedListener { attachment ->
                    binding.fileMoreMenu.showMenu(attachment)
                }
            }

            binding.companyListView.addView(v)
        }
    }

    /**
     * Same row build as addXunjia1Item, for mode 1. Each row is bound to the companyname,
     * reviewcomments and zhaocaigenzongdoclist of its XunJia3 entry.
     */
    @SuppressLint("InflateParams")
    private fun addXunjia3Item() {
        priceFileView.clear()
        binding.companyListView.removeAllViews()

        for (idx in xunJia3List.indices) {
            val item = xunJia3List[idx]

            val v: View =
                LayoutInflater.from(this).inflate(R.layout.layout_zhao_cai_step_2_3_company, null)

            val nameEdit: ApplyNormalEdit = v.findViewById(R.id.edit_name)
            val contentEdit: ApplyMultiLineEdit = v.findViewById(R.id.edit_content)
            val attachmentEdit: ApplyAttachmentEdit = v.findViewById(R.id.price_attachment_edit)
            val attachmentShow: ApplyAttachmentShow = v.findViewById(R.id.price_attachment_show)

            nameEdit.setTitle("中标单位名称")
            nameEdit.setHint("请输入名称")
            nameEdit.setContent(item.companyname)
            nameEdit.setEnable(canEdit())
            nameEdit.isShowDelete(canEdit() && xunJia3List.size > 1)
            nameEdit.setOnContentChangedListener { s -> item.companyname = s }
            nameEdit.setOnDeleteClickedListener {
                xunJia3List.removeAt(idx)
                addXunjia3Item()
            }

            contentEdit.setTitle("中标信息简要")
            contentEdit.setHint("请输入信息简要")
            contentEdit.setContent(item.reviewcomments)
            contentEdit.setEnable(canEdit())
            contentEdit.setOnContentChangedListener { s -> item.reviewcomments = s }

            if (canEdit()) {
                attachmentEdit.visibility = View.VISIBLE
                priceFileView.add(attachmentEdit)
                if (item.zhaocaigenzongdoclist.isNullOrEmpty()) {
                    item.zhaocaigenzongdoclist = ArrayList()
                }
                attachmentEdit.updateFiles(this, item.zhaocaigenzongdoclist)
                attachmentEdit.setOnAttachmentChangedListener(object : OnSelectActionListener {
                    override fun onTypeSelected(position: Int) {
                    }

                    override fun onCountChanged(position: Int) {
                        item.zhaocaigenzongdoclist!!.removeAt(position)
                        filePosition = idx
                        updatePriceFileAttachment()
                    }

                    override fun onCancel() {
                        fileType = 1
                        filePosition = idx
                        permissionType = 1
                        hideKeyboard()
                        requestPermissionIfNeed()
                    }

                    override fun onConfirm() {
                    }
                })
            } else {
                attachmentShow.visibility = View.VISIBLE
                attachmentShow.updateAttachment(item.zhaocaigenzongdoclist)
                attachmentShow.setOnItemClickedListener { attachment ->
                    binding.fileMoreMenu.showMenu(attachment)
                }
            }

            binding.companyListView.addView(v)
        }
    }

    /**
     * Returns true when the signed-in user's id equals one entry of the comma-separated list.
     * Entries are compared as written, with no trimming: "12,34" matches user 34, while "12, 34"
     * holds " 34" and does not. Null or empty input, or no user, gives false.
     */
    private fun hasPermission(all: String?): Boolean {
        if (all.isNullOrEmpty()) {
            return false
        }

        val ids = all.split(",")
        for (id in ids) {
            if (id == user?.userid?.toString()) {
                return true
            }
        }

        return false
    }

    /**
     * Decides editability from the loaded record, so it needs data to be set. Every row builder
     * and updateDetail ask it again, and the answer is the same within one pass because it depends
     * only on fields.
     */
    private fun canEdit(): Boolean {
        // 状态不为 10 时可编辑，否则按父申请的状态判断
        if (type == 2) {
            // A missing parent counts as state 0. Example: with state 10 and parent state 2, 2 < 3
            // makes it editable; with parent state 3 it is not.
            return data.state != 10 || (data.parenttenderapplication?.state ?: 0) < 3
        }

        val isResponsible = user != null && user!!.userid == data.respuserid

        // Only the user whose id equals respuserid may edit. It is then editable when the state is
        // not 10; otherwise, for mode 0, the parent state must be below 4, and for mode 1 it must
        // not be 10.
        return if (isResponsible) {
            data.state != 10 || if (type == 0) (data.parenttenderapplication?.state
                ?: 0) < 4 else (data.parenttenderapplication?.state ?: 0) != 10
        } else {
            false
        }
    }

    /**
     * Fetches the record for modes 0 and 1. A failure shows the message and closes the screen,
     * since nothing can be shown without data. A successful reply of null leaves data unset and
     * the screen unfilled.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getZhaocaiDetail(zid, object : SingleDataCallback<Zhaocai>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)

                finish()
            }

            override fun onSuccess(t: Zhaocai?) {
                hideLoading()

                if (t != null) {
                    data = t
                    updateDetail()
                }
            }
        })
    }

    /**
     * Same flow as loadDetail against the step-1 endpoint, used for mode 2.
     */
    private fun loadStep1Detail() {
        ApiManager.getInstance().getZhaocaiStep1Detail(zid, object : SingleDataCallback<Zhaocai>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)

                finish()
            }

            override fun onSuccess(t: Zhaocai?) {
                hideLoading()

                if (t != null) {
                    data = t
                    updateDetail()
                }
            }
        })
    }

    /**
     * Fills the screen from data once per load. It splits the record's documents into the shared
     * lists, shows editors or read-only viewers depending on canEdit, and seeds the current mode's
     * row list before building the rows.
     */
    private fun updateDetail() {
        val title = when (type) {
            0 -> "推荐单位责任人"
            1 -> "跟踪人员"
            else -> "询价人员"
        }
        binding.userView.setTitle(title)
        binding.userView.setName(data.respnickname)
        binding.userView.setAvatar(data.respavatar)

        binding.editRemark.setEnable(canEdit())
        binding.editRemark.setContent(data.remark)

        binding.addCompanyText.text = if (type == 2) "添加商家" else "添加单位"

        // Server documents of type 0 become ImagePojo entries that hold only the url and are
        // marked as compressed. Type 1 documents go to fileList as they are, and any other type is
        // left out of both lists.
        if (!data.tenderapplicationdocumentlist.isNullOrEmpty()) {
            for (attachment in data.tenderapplicationdocumentlist!!) {
                when {
                    attachment.type == 0 -> {
                        val image = ImagePojo()
                        image.url = attachment.fileurl
                        image.isCompress = true
                        imageList.add(image)
                    }
                    attachment.type == 1 -> {
                        fileList.add(attachment)
                    }
                }
            }
        }

        if (canEdit()) {
            binding.submit.visibility = View.VISIBLE
            binding.addCompany.visibility = View.VISIBLE
            binding.attachmentView.visibility = View.VISIBLE
            binding.attachmentEdit.visibility = View.VISIBLE
            // The editor gets the same list objects that pickers and removals change later, and
            // each later redraw passes them again.
            binding.attachmentEdit.updateFiles(this, fileList)
            binding.attachmentEdit.updateImages(this, imageList)
        } else {
            // In read-only mode the attachment area appears when there is a remark or any
            // document. The viewer is given the record's full document list, whatever the types.
            if (!data.remark.isNullOrEmpty() || !data.tenderapplicationdocumentlist.isNullOrEmpty()) {
                binding.attachmentView.visibility = View.VISIBLE
                if (!data.tenderapplicationdocumentlist.isNullOrEmpty()) {
                    binding.attachmentShow.visibility = View.VISIBLE
                    binding.attachmentShow.updateAttachment(data.tenderapplicationdocumentlist)
                    binding.attachmentShow.setOnItemClickedListener { attachment ->
                        binding.fileMoreMenu.showMenu(attachment)
                    }
                }
            }
        }

        when (type) {
            0 -> {
                if (!data.xunjiapinshenlist.isNullOrEmpty()) {
                    this.xunJia2List.addAll(data.xunjiapinshenlist!!)
                }

                // An editable screen with no saved entries starts with one empty row; a read-only
                // one shows none.
                if (this.xunJia2List.isEmpty() && canEdit()) {
                    this.xunJia2List.add(XunJia2())
                }

                addXunjia2Item()
            }
            1 -> {
                if (!data.zhaocaigenzonglist.isNullOrEmpty()) {
                    this.xunJia3List.addAll(data.zhaocaigenzonglist!!)
                }

                if (this.xunJia3List.isEmpty() && canEdit()) {
                    this.xunJia3List.add(XunJia3())
                }

                addXunjia3Item()
            }
            2 -> {
                if (!data.xunjiainfo.isNullOrEmpty()) {
                    this.xunJia1List.addAll(data.xunjiainfo!!)
                }

                if (this.xunJia1List.isEmpty() && canEdit()) {
                    this.xunJia1List.add(XunJia())
                }

                addXunjia1Item()
            }
        }

        // 招采推荐单位
        if (type == 0) {
            // The action that views the step-1 record appears for users listed in the parent's
            // viewuserids, or for anyone who can edit this step.
            if (hasPermission(data.parenttenderapplication?.viewuserids) || canEdit()) {
                binding.titleBar.setAction(R.drawable.ic_look_xun_jia)
                binding.titleBar.setOnActionClickedListener {
                    Utils.startZhaoCaiStep1LookActivity(
                        this@ZhaoCaiStep2Activity,
                        data.parenttenderapplicationid
                    )
                }
            }
        }
    }

    // 在此前会上传附件，并获取到附件的 URL 地址
    internal fun checkUploadState() {
        // uploadFile and uploadImage call this when there is nothing to send. It is internal, so
        // other classes in the module, such as the upload callbacks that receive this activity,
        // can call it too. The !! reads rely on the row doc lists being non-null, which the
        // editable row build ensures.
        val list = when (type) {
            0 -> xunJia2List.map { item -> item.xunjiapinshendoclist!! }
            1 -> xunJia3List.map { item -> item.zhaocaigenzongdoclist!! }
            else -> xunJia1List.map { item -> item.shangjiabaojiadoclist!! }
        }

        // Nothing happens until every image, every shared document and every document of the
        // current mode's rows is flagged. With 2 images and 1 document, only the third flag set
        // triggers the save.
        if (imageList.all { it.isUpload }
            && fileList.all { it.isUpload }
            && list.all { item -> item.all { it.isUpload } }) {
            // 已全部上传完成，构造附件列表
            attachmentList.clear()

            // 包含已上传的文档
            for (file in fileList) {
                // Only documents with a server url go into this list. Row documents are not copied
                // here because save sends them inside their row entries.
                if (!file.fileurl.isNullOrEmpty()) {
                    attachmentList.add(file)
                }
            }

            // 图片转成附件格式处理
            for (image in imageList) {
                // Images are sent as type 0 attachments that carry only the url.
                if (!image.url.isNullOrEmpty()) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = image.url
                    attachmentList.add(attachment)
                }
            }

            save()
        }
    }

    /**
     * Redraws the shared image grid from imageList.
     */
    private fun updateImageAttachment() {
        binding.attachmentEdit.updateImages(this, imageList)
    }

    /**
     * Redraws the shared document list from fileList.
     */
    private fun updateFileAttachment() {
        binding.attachmentEdit.updateFiles(this, fileList)
    }

    /**
     * Redraws the editor of the row at filePosition from that row's doc list. filePosition must
     * point at a row built in the current pass.
     */
    private fun updatePriceFileAttachment() {
        val attachEdit = priceFileView[filePosition]
        when (type) {
            0 -> attachEdit.updateFiles(this, xunJia2List[filePosition].xunjiapinshendoclist)
            1 -> attachEdit.updateFiles(this, xunJia3List[filePosition].zhaocaigenzongdoclist)
            2 -> attachEdit.updateFiles(this, xunJia1List[filePosition].shangjiabaojiadoclist)
        }
    }

    /**
     * An attachment with no local path has nothing to send, so it is flagged as uploaded at once
     * and the completion check runs. Otherwise the file goes to the server with a callback that
     * holds the attachment and this activity.
     */
    private fun uploadFile(file: Attachment) {
        val path = file.localPath
        if (TextUtils.isEmpty(path)) {
            file.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance().uploadFile(path, ZhaoCaiStep2AttachmentUploadCallback(file, this))
        }
    }

    /**
     * Same rule as uploadFile, applied to an image's local path.
     */
    private fun uploadImage(image: ImagePojo) {
        val path = image.localPath
        if (TextUtils.isEmpty(path)) {
            image.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance().uploadImage(path, ZhaoCaiStep2ImagePojoUploadCallback(image, this))
        }
    }

    /**
     * Sends the remark, project id, record id, the shared attachments and the current mode's rows,
     * each under its own key; mode 2 rows go out as shangjiaxunjialist.
     */
    private fun save() {
        val params: HashMap<String, Any> = HashMap()
        params["remark"] = remark
        params["projectid"] = projectId
        params["tenderapplicationid"] = data.tenderapplicationid
        params["tenderapplicationdocumentlist"] = attachmentList

        when (type) {
            0 -> params["xunjiapinshenlist"] = xunJia2List
            1 -> params["zhaocaigenzonglist"] = xunJia3List
            2 -> params["shangjiaxunjialist"] = xunJia1List
        }

        ApiManager.getInstance().modifyZhaocai(params, object : SingleDataCallback<String>() {
            override fun onSuccess(t: String?) {
                hideLoading()

                showToast("提交成功")

                EventBus.getDefault().post(SystemEvent(44))

                if (todoId > 0) {
                    EventBus.getDefault().post(SystemEvent(33, todoId))
                }

                finish()
            }

            // A failure keeps the screen and its lists as they are, so the user can submit again.
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    /**
     * Validates only the current mode's rows, stopping with a toast at the first row and the first
     * field that fails. Row documents are required, but the shared images and documents are not.
     */
    private fun saveIfNeed() {
        var isSatisfy = true


        when (type) {
            0 -> {
                for (item in xunJia2List) {
                    if (item.companyname.isNullOrEmpty()) {
                        showToast("请输入推荐单位名称")
                        isSatisfy = false
                        break
                    }

                    if (item.reviewcomments.isNullOrEmpty()) {
                        showToast("请输入评审意见")
                        isSatisfy = false
                        break
                    }

                    if (item.xunjiapinshendoclist.isNullOrEmpty()) {
                        showToast("请上传报价信息")
                        isSatisfy = false
                        break
                    }
                }
            }
            1 -> {
                for (item in xunJia3List) {
                    if (item.companyname.isNullOrEmpty()) {
                        showToast("请输入中标单位名称")
                        isSatisfy = false
                        break
                    }

                    if (item.reviewcomments.isNullOrEmpty()) {
                        showToast("请输入中标信息简要")
                        isSatisfy = false
                        break
                    }

                    if (item.zhaocaigenzongdoclist.isNullOrEmpty()) {
                        showToast("请上传报价信息")
                        isSatisfy = false
                        break
                    }
                }
            }
            else -> {
                for (item in xunJia1List) {
                    if (item.shangjiamingcheng.isNullOrEmpty()) {
                        showToast("请输入商家名称")
                        isSatisfy = false
                        break
                    }

                    if (item.shangjiabaojiaxinxi.isNullOrEmpty()) {
                        showToast("请输入商家报价信息")
                        isSatisfy = false
                        break
                    }

                    if (item.shangjiabaojiadoclist.isNullOrEmpty()) {
                        showToast("请上传报价信息")
                        isSatisfy = false
                        break
                    }
                }
            }
        }

        if (isSatisfy) {
            showLoading()
            // All flags must be cleared before the first upload begins. uploadFile and uploadImage
            // may run checkUploadState at once, and it would otherwise count flags left over from
            // an earlier submit.
            imageList.forEach { it.isUpload = false }
            fileList.forEach { it.isUpload = false }
            xunJia2List.forEach { item -> item.xunjiapinshendoclist?.forEach { it.isUpload = false } }
            xunJia3List.forEach { item -> item.zhaocaigenzongdoclist?.forEach { it.isUpload = false } }
            xunJia1List.forEach { item -> item.shangjiabaojiadoclist?.forEach { it.isUpload = false } }
            // 按附件 localPath 立即开始上传

            when (type) {
                0 -> {
                    for (item in xunJia2List) {
                        item.xunjiapinshendoclist?.let {
                            for (file in it) {
                                uploadFile(file)
                            }
                        }
                    }
                }
                1 -> {
                    for (item in xunJia3List) {
                        item.zhaocaigenzongdoclist?.let {
                            for (file in it) {
                                uploadFile(file)
                            }
                        }
                    }
                }
                else -> {
                    for (item in xunJia1List) {
                        item.shangjiabaojiadoclist?.let {
                            for (file in it) {
                                uploadFile(file)
                            }
                        }
                    }
                }
            }

            for (image in imageList) {
                uploadImage(image)
            }

            for (file in fileList) {
                uploadFile(file)
            }
        }
    }

    /**
     * Turns a content uri into a file path through FilePathUtils. The launcher catches any
     * exception thrown here.
     */
    private fun getPath(uri: Uri): String {
        return FilePathUtils.getPath(this, uri)
    }

    /**
     * Declared as a property, so it is registered before the activity starts, as
     * registerForActivityResult requires. One launcher serves both pickers: permissionType tells
     * image results from document results, and fileType with filePosition say where a document
     * goes.
     */
    @SuppressLint("Range")
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                // 图片
                if (permissionType == 0) {
                    // A multi-pick arrives in clipData, a single pick in data.data.
                    val clipData = data.clipData
                    if (clipData != null) {
                        // 选择了多张图片
                        var count = clipData.itemCount
                        if (count > 0) {
                            // 最多只能选择九张
                            if (imageList.size + count > 9) {
                                // Trims the pick to the free slots. With 7 images and 4 picked, 7
                                // + 4 = 11 exceeds 9, so count becomes 2 and only the first 2 are
                                // added. With 9 already present, count becomes 0 and nothing is
                                // added.
                                count = 9 - imageList.size
                            }

                            if (count > 0) {
                                for (idx in 0 until count) {
                                    val pojo = ImagePojo()
                                    pojo.uri = clipData.getItemAt(idx).uri
                                    imageList.add(pojo)
                                }

                                // 开始压缩
                                compresser.startCompress(imageList)
                            }
                        }
                    } else {
                        // 选择了一张图片
                        val fileUri: Uri? = data.data
                        if (fileUri != null) {
                            val pojo = ImagePojo()
                            pojo.uri = fileUri
                            imageList.add(pojo)

                            // 开始压缩
                            compresser.startCompress(imageList)
                        }
                    }
                } else {
                    // 文档
                    var list: MutableList<Attachment> = fileList
                    // Documents default to the shared fileList. fileType 1 switches to the doc
                    // list of the row at filePosition, whose !! relies on the editable build
                    // having made it non-null.
                    when {
                        fileType == 1 -> {
                            when (type) {
                                0 -> {
                                    list = xunJia2List[filePosition].xunjiapinshendoclist!!
                                }
                                1 -> {
                                    list = xunJia3List[filePosition].zhaocaigenzongdoclist!!
                                }
                                else -> {
                                    list = xunJia1List[filePosition].shangjiabaojiadoclist!!
                                }
                            }
                        }
                    }

                    val path: Uri? = data.data
                    if (path != null) {
                        val attachment = Attachment()

                        // Any failure while reading the name, size or path drops the attachment
                        // and tells the user. Its type is set first, so it is always 1.
                        try {
                            attachment.type = 1

                            val cursor =
                                contentResolver.query(path, null, null, null, null)
                            // Name and size are filled only when the provider returns a row.
                            // Otherwise they stay unset and the attachment is still added.
                            if (cursor != null && cursor.moveToFirst()) {
                                val filename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                val size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))

                                attachment.filename = filename
                                attachment.filesize = size
                            }

                            cursor?.close()

                            // This path is what uploadFile later sends, and the extension is taken
                            // from it.
                            attachment.localPath = getPath(path)

                            attachment.localPath?.let {
                                attachment.fileext = Utils.getFileExtensionFromUrl(it)
                            }


                        } catch (_: Exception) {
                            showToast("文件读取失败")
                            return@registerForActivityResult
                        }

                        // Reached only after every read above has succeeded, since the catch
                        // returns early.
                        list.add(attachment)

                        // fileType 0 redraws the shared editor, and 1 redraws the editor of the
                        // row at filePosition.
                        when (fileType) {
                            0 -> {
                                binding.attachmentEdit.updateFiles(this, list)
                            }
                            1 -> priceFileView[filePosition].updateFiles(this, list)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the gallery for images with multiple selection allowed. The result comes back through
     * the launcher with permissionType 0.
     */
    private fun launchAlbumActivity() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

        launcher.launch(intent)
    }

    /**
     * Opens the system chooser for any openable file. No multiple-selection extra is set, so the
     * launcher reads only data.data for documents.
     */
    private fun launchFileActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        launcher.launch(intent)
    }

    /**
     * Runs the picker chosen by permissionType once Utils.requestPermission reports the permission
     * as granted. A denial does nothing and leaves every list unchanged.
     */
    private fun requestPermissionIfNeed() {
        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            override fun onGranted() {
                if (permissionType == 0) {
                    launchAlbumActivity()
                } else {
                    launchFileActivity()
                }
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * Hides the soft keyboard of the focused view before a picker opens. Any exception is only
     * printed, so it does not stop the pick.
     */
    private fun hideKeyboard() {
        try {
            // 获取当前焦点组件
            currentFocus?.let {
                // 获取系统输入法管理器组件
                val imm: InputMethodManager? =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                // 隐藏输入法
                imm?.hideSoftInputFromWindow(it.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * binding is set before init because init, and everything it starts, reaches the views through
     * binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZhaoCaiStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    /**
     * Reapplies the status bar style each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
