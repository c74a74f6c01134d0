package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FilterAdapter
import app.binding.AddLingxingYonggongBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.apply.OnSelectActionListener
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.AuditType
import com.nortetec.redhat.data.DBGongZhong
import com.nortetec.redhat.data.DBLingXingYongGong
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.GongZhong
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.BackPressDialogHelper
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.util.CompressImage

class AddLingxingYonggongActivity : BaseActivity() {

    private lateinit var binding: AddLingxingYonggongBinding
    private lateinit var context: AddLingxingYonggongActivity

    private var jid: Int = 0

    private lateinit var filterAdapter: FilterAdapter
    var imageType: Int = 0
    var todoId: Int = 0
    private lateinit var compresser: CompressImage
    private var isEditable = false
    private var isModify = false
    private var from: Int = 0
    private var projectId: Int = 0
    private var localProjectId: Int = 0
    private var jiesuanFangshi: Int = 0
    private var user: User? = null
    private val filters: MutableList<Filter> = ArrayList()
    private val gongzhongList: MutableList<GongZhong> = java.util.ArrayList()

    private val auditTypes: MutableList<AuditType> = mutableListOf()

    /**
     * 当前选中的审批类型在 auditTypes 中的位置
     */
    private var auditIndex: Int = 0

    private var eventId: Int = 0
    private val imageList2: MutableList<ImagePojo> = ArrayList()
    private var dbData: DBLingXingYongGong? = null
    private var helper: BackPressDialogHelper? = null

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun init() {
        jid = intent.getIntExtra("id", 0)
        from = intent.getIntExtra("from", 0)
        todoId = intent.getIntExtra("todoId", 0)
        isModify = intent.getBooleanExtra("isModify", false)
        projectId = intent.getIntExtra("pid", 0)
        eventId = intent.getIntExtra("eventId", 0)
        user = DatabaseHelper.getInstance().user
        localProjectId = PreferencesHelper.getInstance().projectId
        // Empty listeners make these overlays consume taps, so touches do not fall through to the
        // views behind them.
        binding.bohuiDialogView.setOnClickListener { v: View? -> }
        binding.biangengListView.setOnClickListener { v: View? -> }

        //关闭对话框
        binding.biangengClose.setOnClickListener {
            binding.biangengListView.visibility = View.GONE
            binding.biangengDialogView.visibility = View.GONE
        }

        // 返回
        binding.titleBar.setOnBackClickedListener {
            if (isEditable) {
                // Leaving while compression is still running is blocked, so images added to
                // imageList2 are not abandoned mid-compress.
                if (!compresser.isFinished) {
                    showToast("图片上传中,请稍等...")
                    return@setOnBackClickedListener
                }
                if (isModify) {
                    Toast.makeText(context, "正在添加", Toast.LENGTH_SHORT).show()
                    context.finish()
                } else {
                    showBackPressDialog()
                }
            } else {
                finish()
            }
        }
        binding.gongqiOrRenshuView.setOnClickListener { }
        binding.gongqiOrRenshuEntry.setOnClickListener {
            // An empty filters list means the subcontractor list has not loaded yet, so the picker
            // is not opened.
            if (filters.isEmpty()) return@setOnClickListener
            binding.gongqiOrRenshuView.visibility = View.VISIBLE
            // jiesuanFangshi 0 is the time-based mode and anything else is the lump-sum mode, as
            // set when restoring a draft.
            if (jiesuanFangshi == 0) {
                binding.gongqiAndJiesuanView.visibility = View.VISIBLE
                binding.gongriAndJiesuanView.visibility = View.GONE
                if ("工期" == binding.fashengText.text.toString()) {
                    binding.gongqiDialogView.visibility = View.VISIBLE
                    binding.recyclerViewDialogView.visibility = View.GONE
                } else {
                    loadFenbaofang()
                    binding.gongqiDialogView.visibility = View.GONE
                    binding.recyclerViewDialogView.visibility = View.VISIBLE
                }
            } else {
                binding.gongqiAndJiesuanView.visibility = View.GONE
                binding.gongriAndJiesuanView.visibility = View.VISIBLE
                if ("台班" == binding.fashengText.text.toString()) {
                    binding.gongriDialogView.visibility = View.VISIBLE
                    binding.recyclerViewDialogView.visibility = View.GONE
                } else {
                    loadFenbaofang()
                    binding.gongriDialogView.visibility = View.GONE
                    binding.recyclerViewDialogView.visibility = View.VISIBLE
                }
            }
        }
        binding.fashengTitle.setOnClickListener { }
        binding.jiesuanFangshiTitle.setOnClickListener { }

        binding.gongqiView.setOnClickListener {
            binding.gongqiDialogView.visibility = View.VISIBLE
            binding.recyclerViewDialogView.visibility = View.GONE
        }

        // 发生方
        binding.fashengView.setOnClickListener {
            if (filters.isEmpty()) return@setOnClickListener
            // When the occurring party is 分包方, a subcontractor must already be chosen before the
            // picker reopens here.
            if ("分包方" == binding.fashengText.text.toString() && binding.fenbaoshangNameText.text.toString() == "请选择") {
                showToast("请先选择分包商")
                return@setOnClickListener
            }
            binding.gongqiOrRenshuView.visibility = View.VISIBLE
            binding.gongqiAndJiesuanView.visibility = View.GONE
            binding.gongriAndJiesuanView.visibility = View.GONE
            binding.recyclerViewDialogView.visibility = View.VISIBLE
            loadFenbaofang()
        }

        // 分包商名称
        binding.fenbaoshangNameView.setOnClickListener {
            if (!isEditable) return@setOnClickListener
            // The subcontractor name can be picked only when the occurring party is 分包方.
            if ("分包方" != binding.fashengText.text.toString()) return@setOnClickListener
            binding.gongqiOrRenshuView.visibility = View.VISIBLE
            binding.gongqiAndJiesuanView.visibility = View.GONE
            binding.gongriAndJiesuanView.visibility = View.GONE
            binding.recyclerViewDialogView.visibility = View.VISIBLE
            loadFenbaofang()
        }

        // 结算类型
        binding.jiesuanFangshiTypeView.setOnClickListener {
            if (!isEditable) return@setOnClickListener
            binding.gongqiOrRenshuView.visibility = View.VISIBLE
            binding.recyclerViewDialogView.visibility = View.GONE
            if (jiesuanFangshi == 0) {
                binding.gongqiAndJiesuanView.visibility = View.VISIBLE
                binding.gongriAndJiesuanView.visibility = View.GONE
                // 计时点击输入工期
                binding.gongqiDialogView.visibility = View.VISIBLE
            } else {
                binding.gongqiAndJiesuanView.visibility = View.GONE
                binding.gongriAndJiesuanView.visibility = View.VISIBLE
                // 包干点击选择天数
                binding.gongriDialogView.visibility = View.VISIBLE
            }
        }

        // 选择天数
        binding.gongriView.setOnClickListener {
            binding.gongriDialogView.visibility = View.VISIBLE
            binding.recyclerViewDialogView.visibility = View.GONE
        }

        // 选择工期确定
        binding.gongqiOrRenshuOk.setOnClickListener {
            binding.gongqiOrRenshuView.visibility = View.GONE
            hideKeyboard()
        }

        // 新增工种
        binding.addGongzhong.setOnClickListener {
            showBaseDialog {
                object : BaseDialog(context) {
                    override fun onCancel() {}
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onConfirm(message: String?) {
                        val gong = GongZhong()
                        gong.type = message
                        gongzhongList.add(gong)
                        // The list view is rebuilt before the refresh so the new job type appears.
                        initGongzhongListView()
                        binding.gongzhongListView.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        binding.save.setOnClickListener {
            if (filters.isEmpty()) {
                showToast("正在获取分包商列表，请稍等")
                return@setOnClickListener
            }
            // Save dispatches on whichever overlay is showing: the change overlay wins over the
            // reject overlay. If neither is visible, nothing happens.
            if (binding.biangengDialogView.visibility != View.GONE) {
                // The reject overlay's tag is 1 after opening it and 0 after cancelling it. isPass
                // is true only when the tag holds Int 0; if the tag was never set, getTag returns
                // null and isPass is false.
                val isPass = 0 == binding.bohuiDialogView.getTag(R.id.bohui)
                auditPass(AuditActionEnum.AUDIT_SAVE, isPass)
            } else if (binding.bohuiDialogView.visibility != View.GONE) {
                showBackPressDialog()
            }
        }
        binding.cancel.setOnClickListener { v: View? ->
            if (!compresser.isFinished) {
                showToast("图片正在上传中,请稍后再试")
                return@setOnClickListener
            }
            showBackPressDialog()
        }
        binding.pass.setOnClickListener { v: View? ->
            if (filters.isEmpty()) {
                showToast("正在获取分包商列表，请稍等")
                return@setOnClickListener
            }
            // With the reject overlay open, its tag decides isPass. Otherwise the user confirms a
            // warning first, and the audit is sent with isPass false.
            if (binding.bohuiDialogView.visibility != View.GONE) {
                val isPass = 0 == binding.bohuiDialogView.getTag(R.id.bohui)
                auditPass(AuditActionEnum.AUDIT_PASS, isPass)
            } else {
                showWarningDialog2(object : BaseDialog(context) {
                    override fun onCancel() {}
                    override fun onConfirm(message: String?) {
                        auditPass(AuditActionEnum.AUDIT_PASS, false)
                    }
                })
            }
        }
        binding.modify.setOnClickListener {
            // Modify toggles edit mode, so a second tap returns the form to read-only.
            isEditable = !isEditable
            if (isEditable) {
                showToast("请修改资料")
            }
            updateEditView()
        }
        binding.bohui.setOnClickListener {
            binding.bohuiDialogView.visibility = View.VISIBLE
            binding.bohuiDialogView.setTag(R.id.bohui, 1)
        }
        binding.bohuiCancel.setOnClickListener {
            binding.bohuiDialogView.visibility = View.GONE
            binding.bohuiDialogView.setTag(R.id.bohui, 0)
        }
        binding.bohuiOk.setOnClickListener {
            val isPass = 0 == binding.bohuiDialogView.getTag(R.id.bohui)
            auditPass(AuditActionEnum.AUDIT_BAOHUI, isPass)
        }

        //新增图片按钮
        binding.jiesuanImageAdd.setOnClickListener {
            // The cap counts both imageList2 and the images the attachment view already holds. For
            // example, 5 + 4 = 9 blocks another add.
            val size = imageList2.size + binding.editAttachment.images().size
            if (size >= 9) {
                showToast("最多支持9张附件")
                return@setOnClickListener
            }
            // For origin 2, adding an image needs mpPath unless the new-record button row is
            // visible.
            if (origin == 2 && mpPath.isEmpty() && binding.addBtnView.visibility != View.VISIBLE) {
                showToast("返工单没有描图文件")
                return@setOnClickListener
            }
            imageType = 1
            hideKeyboard()
            requestPermissionIfNeed()
        }
        binding.jieshuShenqing.setOnClickListener {
            binding.addGongzhongView.visibility = View.VISIBLE
            binding.liuchengContainer.visibility = View.VISIBLE
            // Clearing the adapter empties the job-type list shown when a new application starts.
            binding.gongzhongListView.adapter = null
            binding.jieshuShenqing.visibility = View.GONE
            binding.download.visibility = View.GONE
            binding.contentContainer.scrollTo(0, binding.gongzhongListView.bottom)
        }

        binding.download.setOnClickListener {
            if (!RedHatUtils.checkConnectivity(context)) {
                binding.download.setText(R.string.btn_lingcunneirong)
            }
        }
        binding.zhibiaoNei.setOnClickListener {
            // The inner-target type is 1 only when canEditByEventId holds. The outer-target button
            // always uses 0.
            zhibiaoType = if (canEditByEventId) {
                1
            } else {
                0
            }
            loadAllTargets(workId, zhibiaoType)
            binding.zhibiaoType.visibility = View.VISIBLE
            binding.zhibiaoNei.setBackgroundResource(R.drawable.bg_left_solid_selected)
            binding.zhibiaoWai.setBackgroundResource(R.drawable.bg_right_stroke_dark)
        }
        binding.zhibiaoWai.setOnClickListener {
            zhibiaoType = 0
            loadAllTargets(workId, zhibiaoType)
            binding.zhibiaoType.visibility = View.GONE
            binding.zhibiaoNei.setBackgroundResource(R.drawable.bg_left_stroke_dark)
            binding.zhibiaoWai.setBackgroundResource(R.drawable.bg_right_solid_selected)
        }
        binding.liuchengTypeView.setOnClickListener { v: View? -> }
        binding.liuchengView.setOnClickListener { e: View? ->
            if (e!!.tag == null) showDialog(context as Activity, e, object : OnPopupSelectListener {
                override fun onSelected(path: String?, lastValue: String?) {
                    binding.liuchengTypeTv.text = lastValue
                    // The popup returns the chosen position as a string, and toInt throws if it is
                    // not numeric.
                    auditIndex = path!!.toInt()
                }
            }, auditTypes, auditIndex)
        }
        binding.editAttachment.setOnAttachmentChangedListener(object : OnSelectActionListener {
            override fun onCancel() {
            }

            override fun onCountChanged(position: Int) {
            }

            override fun onTypeSelected(position: Int) {
                // The removal uses the position reported by the attachment view, so that view must
                // list images in the same order as imageList2.
                imageList2.removeAt(position)
                binding.editAttachment.updateImages(context, imageList2)
            }

            override fun onConfirm() {
                // This path checks only imageList2 against the nine-image limit.
                if (imageList2.size >= 9) showToast("最多添加9张图片") else {
                    imageType = 1
                    hideKeyboard()
                    requestPermissionIfNeed()
                }
            }
        })
        filterAdapter = FilterAdapter(this, filters)
        filterAdapter.setOnItemClickedListener { filter ->
            if ("分包方" != binding.fashengText.text.toString()) {
                binding.fashengView.text = filter.getFpfCompanyName()
                binding.fenbaoshangNameText.text = filter.getFpfCompanyName()
                showToast("选择发生方为 : " + filter.getFpfCompanyName())
            } else {
                binding.fenbaoshangNameText.text = filter.getFpfCompanyName()
                showToast("选择分包商名称为 : " + filter.getFpfCompanyName())
            }
            // Every picker panel is closed after a selection, so the next open starts from a known
            // state.
            binding.gongqiOrRenshuView.visibility = View.GONE
            binding.recyclerViewDialogView.visibility = View.GONE
            binding.gongqiAndJiesuanView.visibility = View.GONE
            binding.gongriAndJiesuanView.visibility = View.GONE
        }
        binding.gongqiOrRenshuRecyclerView.adapter = filterAdapter
        binding.gongqiOrRenshuRecyclerView.layoutManager = LinearLayoutManager(this)
        // The back and cancel handlers read compresser.isFinished. They can only fire after init
        // has finished, so the lateinit field is set by then.
        compresser = CompressImage(this)
        compresser.setOnCompressCompletedListener {
            binding.editAttachment.updateImages(context, imageList2)
        }

        // 修改
        if (jid > 0) {
            if (isModify) {
                isEditable = true
            }
            updateEditView()
            loadDetail()
        } else {
            // 新建
            isEditable = true
            updateEditView()
            binding.addBtnView.visibility = View.VISIBLE
            binding.addGongzhongView.visibility = View.VISIBLE
            binding.liuchengContainer.visibility = View.VISIBLE
            helper = BackPressDialogHelper(
                this,
                object : BackPressDialogHelper.DialogActionListener {
                    override fun onBackPressed() {
                        saveToDBIfNeed()
                    }

                    override fun onDiscard() {
                        deleteCache()
                        finish()
                    }

                    override fun onKeep() {
                        // This local copy shadows the field with the same value and is used for
                        // both projectId and the primary key.
                        val localProjectId = this@AddLingxingYonggongActivity.localProjectId
                        val userid = user?.userid ?: 0
                        val dbLingXingYongGong = DBLingXingYongGong()
                        dbLingXingYongGong.userId = userid
                        dbLingXingYongGong.projectId = localProjectId
                        dbLingXingYongGong.title = binding.editTitle.text.toString().trim()
                        dbLingXingYongGong.reason = binding.editYongtu.text.toString().trim()
                        // Image paths are stored as one comma-joined string, and the trailing
                        // comma is dropped, giving "a.jpg,b.jpg". The restore step splits on
                        // commas, so a path containing a comma would not come back intact.
                        val sb = StringBuilder()
                        if (imageList2.isNotEmpty()) {
                            for (pojo in imageList2) {
                                sb.append(pojo.localPath).append(",")
                            }
                            // The last comma is removed only when at least one path was appended,
                            // so deleteCharAt never runs on an empty builder.
                            sb.deleteCharAt(sb.length - 1)
                            dbLingXingYongGong.images = sb.toString()
                        }
                        // auditIndex is read only when auditTypes is non-empty. It must still lie
                        // within auditTypes, or the lookup throws.
                        if (auditTypes.isNotEmpty()) {
                            dbLingXingYongGong.reviewId = auditTypes[auditIndex].oddaudittypeid
                        }
                        dbLingXingYongGong.gongQi = binding.gongqiText.text.toString()
                        dbLingXingYongGong.faShengFang = binding.fashengText.text.toString()
                        dbLingXingYongGong.faShengFangCompanyName = binding.fenbaoshangNameText.text.toString()
                        dbLingXingYongGong.jieSuanTypeName = binding.jiesuanFangshiTypeText.text.toString()
                        dbLingXingYongGong.jieSuanTypeGongRi = binding.gongriText.text.toString()
                        if (gongzhongList.isNotEmpty()) {
                            val list: MutableList<DBGongZhong> = ArrayList()
                            for (gongZhong in gongzhongList) {
                                val dbGongZhong = DBGongZhong()
                                dbGongZhong.name = gongZhong.type
                                dbGongZhong.count = gongZhong.count
                                list.add(dbGongZhong)
                            }
                            dbLingXingYongGong.gongZhongs.addAll(list)
                        }
                        dbLingXingYongGong.dbId = DBLingXingYongGong.makePrimaryKey(userid, localProjectId)
                        DatabaseHelper.getInstance().saveLingXingYongGong(dbLingXingYongGong)
                        finish()
                    }
                })
            // The draft is read with the same user id and project id that onKeep turns into dbId
            // through makePrimaryKey, so each user and project pair resumes its own draft. Only
            // the new-record branch assigns dbData here, so the restore block below runs only when
            // creating a record.
            dbData = DatabaseHelper.getInstance().getLingXingYongGong(user?.userid ?: 0, localProjectId)
            loadAuditType()
        }
        if (dbData != null) {
            binding.editTitle.setText(dbData!!.title)
            binding.editYongtu.setText(dbData!!.reason)
            val images = dbData!!.images
            if (!images.isNullOrEmpty()) {
                imageType = 1
                val split = images.split(",").toTypedArray()
                for (image in split) {
                    // Restored draft images are marked as already compressed.
                    imageList2.add(ImagePojo().apply { localPath = image;isCompress = true })
                }
                binding.editAttachment.updateImages(this, imageList2)
            }
            binding.gongqiText.text = dbData!!.gongQi
            binding.fashengText.text = dbData!!.faShengFang
            if (dbData!!.faShengFang == "分包方") {
                binding.fenbaoshangView.visibility = View.VISIBLE
                binding.fenbaoshangNameText.text = dbData!!.faShengFangCompanyName
            } else {
                // INVISIBLE hides the subcontractor row but keeps its layout space, unlike GONE.
                binding.fenbaoshangView.visibility = View.INVISIBLE
            }
            binding.jiesuanFangshiTypeText.text = dbData!!.jieSuanTypeName
            // Only the exact name "计时" maps to 0. Any other value, including an empty string, maps
            // to 1 and shows the day-count row.
            if (dbData!!.jieSuanTypeName == "计时") {
                jiesuanFangshi = 0
                binding.baoganGongriView.visibility = View.INVISIBLE
            } else {
                jiesuanFangshi = 1
                binding.gongriText.text = dbData!!.jieSuanTypeGongRi
                binding.baoganGongriView.visibility = View.VISIBLE
            }
            if (dbData!!.gongZhongs.isNotEmpty()) {
                for (gongZhong in dbData!!.gongZhongs) {
                    val bean = GongZhong()
                    bean.type = gongZhong.name
                    bean.count = gongZhong.count
                    gongzhongList.add(bean)
                }
                initGongzhongListView()
            }
        }
        // Job types and subcontractors load after any draft restore, for both new and existing
        // records.
        loadGongzhong()
        loadFenbaofang()
    }
}
