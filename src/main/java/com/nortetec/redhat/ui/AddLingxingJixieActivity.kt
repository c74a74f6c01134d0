package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FilterAdapter
import app.binding.AddJixieItemBinding
import app.binding.AddLingxingJixieBinding
import app.common.AppUtils
import app.common.GlideUtils
import app.listener.DownloadListenerAdapter
import com.google.gson.Gson
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.nortetec.redhat.R
import com.nortetec.redhat.apply.OnSelectActionListener
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.AuditType
import com.nortetec.redhat.data.DBJiXie
import com.nortetec.redhat.data.DBLingXingJiXie
import com.nortetec.redhat.data.Fenbaofang
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.JiXie
import com.nortetec.redhat.data.JixieBiangengLog
import com.nortetec.redhat.data.JixieState
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.BackPressDialogHelper
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import rx.Subscription
import java.io.File

/**
 * Machine request (零星机械). With no "id" it creates a request; with one it shows the request
 * and, by state, lets the current auditor pass, reject or correct it (0), the business manager
 * (role 85) settle it (2, 3), and anyone download the settlement sheet. Extras: "id", "pid",
 * "isModify" (open in correction mode), "from" (1: open the machine list after creating),
 * "todoId", "eventId".
 */
class AddLingxingJixieActivity : BaseActivity() {

    /**
     * Which value the shared picker sets.
     */
    enum class FilterType {
        COUNT,
        TIME,
        TIME_UNIT,
        HETONG,
        FASHENG_FANG,
        FENBAOFANG_NAME,
        JIESUAN_FANGSHI,
        GONGRI
    }

    private lateinit var binding: AddLingxingJixieBinding
    private lateinit var compresser: CompressImage
    private lateinit var filterAdapter: FilterAdapter
    private var helper: BackPressDialogHelper? = null

    private var jid = 0
    private var projectId = 0
    private var localProjectId = 0
    var todoId = 0
    private var from = 0
    private var eventId = 0
    private var isModify = false
    private var isEditable = false
    private var data: LingxingJixie? = null
    private var dbData: DBLingXingJiXie? = null
    private var user: User? = null

    /**
     * 0 picks request images (imageList), 1 settlement images (jiesuanImageList).
     */
    var imageType = 0
    val imageList = mutableListOf<ImagePojo>()
    private val jiesuanImageList = mutableListOf<ImagePojo>()

    private val jixieList = mutableListOf<JiXie>()
    private val jixieViewList = mutableListOf<AddJixieItemBinding>()
    private var currentJixieIndex = 0

    private var auditIndex = 0
    private val auditTypes = mutableListOf<AuditType>()
    private var zhibiao = 0

    private val fashengLogs = mutableListOf<JixieBiangengLog>()
    private val jiesuanFangshiLogs = mutableListOf<JixieBiangengLog>()
    /**
     * Keyed by oddmachinedetailid.
     */
    private val jixieLogs = hashMapOf<Int, MutableList<JixieBiangengLog>>()

    private val countArray = (1..10).map { Filter("${it}台", it) }
    private val timeArray = (1..10).map { Filter("$it", it) }
    private val timeUnitArray = listOf(Filter("台班", 0), Filter("小时", 1))
    private val hetongArray = listOf(Filter("合同内", 1), Filter("合同外", 0))
    private val fashengfangArray = listOf(Filter("分包方", 1), Filter("建设单位", 2), Filter("项目部", 3))
    private val jiesuanArray = listOf(Filter("计时", 0), Filter("包干", 1))
    private val gongriArray = (1..10).map { Filter("${it}台班", it) }
    private val fenbaofangArray = mutableListOf<Filter>()
    private var filterType = FilterType.COUNT
    private val filters = mutableListOf<Filter>()

    private var subscription: Subscription? = null
    private var fenbaofangSubscription: Subscription? = null
    private var auditTypeSubscription: Subscription? = null

    // Registered while the activity is created, as the Activity Result API requires.
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLauncherResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddLingxingJixieBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        unsubscribe(fenbaofangSubscription)
        unsubscribe(auditTypeSubscription)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the all-files access screen: 2000 resumes the download, 2001 opens the gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            when (requestCode) {
                2000 -> download()
                2001 -> AddLingxingJixieImagePickListener(this).onGranted()
            }
        }
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editTitle)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        jid = intent.getIntExtra("id", 0)
        projectId = intent.getIntExtra("pid", 0)
        isModify = intent.getBooleanExtra("isModify", false)
        from = intent.getIntExtra("from", 0)
        todoId = intent.getIntExtra("todoId", 0)
        eventId = intent.getIntExtra("eventId", 0)
        user = DatabaseHelper.getInstance().user
        localProjectId = PreferencesHelper.getInstance().projectId
        if (projectId == 0) projectId = localProjectId

        binding.titleBar.setOnBackClickedListener { onBackClicked() }

        // Overlays consume taps so they do not reach the form below; a tap outside a panel closes it.
        binding.bohuiDialogView.setOnClickListener { }
        binding.biangengListView.setOnClickListener { }
        binding.biangengClose.setOnClickListener { binding.biangengListView.visibility = View.GONE }
        binding.gongqiOrRenshuView.setOnClickListener { it.visibility = View.GONE }
        binding.liuchengTypeView.setOnClickListener { it.visibility = View.GONE }
        binding.typeDialogView.setOnClickListener { }

        filterAdapter = FilterAdapter(this, filters)
        filterAdapter.setOnItemClickedListener { filter -> onFilterSelected(filter) }
        binding.gongqiOrRenshuRecyclerView.adapter = filterAdapter
        binding.gongqiOrRenshuRecyclerView.layoutManager = LinearLayoutManager(this)
        // The custom entry takes a number typed in place of one of the listed values.
        binding.gongqiOrRenshuOk.setOnClickListener {
            val text = binding.editCustom.text.toString().trim()
            if (binding.editCustomView.visibility == View.VISIBLE && text.isNotEmpty()) {
                val value = text.toIntOrNull()
                if (value == null || value <= 0) {
                    showToast("请输入大于0的整数")
                    return@setOnClickListener
                }
                onFilterSelected(Filter(if (filterType == FilterType.GONGRI) "${value}台班" else "$value", value))
            } else {
                binding.gongqiOrRenshuView.visibility = View.GONE
            }
            hideKeyboard()
        }

        binding.liuchengView.setOnClickListener {
            if (!isEditable || jid > 0) return@setOnClickListener
            if (auditTypes.isEmpty()) {
                showToast("暂无可选择的流程")
            } else {
                hideKeyboard()
                showAuditTypeView()
            }
        }
        binding.fashengView.setOnClickListener { if (isEditable) showPicker(FilterType.FASHENG_FANG, fashengfangArray) }
        binding.fenbaoshangNameView.setOnClickListener {
            if (!isEditable) return@setOnClickListener
            if (fenbaofangArray.isEmpty()) {
                showToast("正在获取分包商列表，请稍等")
                loadFenbaofang()
                return@setOnClickListener
            }
            showPicker(FilterType.FENBAOFANG_NAME, fenbaofangArray)
        }
        binding.jiesuanFangshiTypeView.setOnClickListener { if (isEditable) showPicker(FilterType.JIESUAN_FANGSHI, jiesuanArray) }
        binding.gongriView.setOnClickListener { if (isEditable) showPicker(FilterType.GONGRI, gongriArray, true) }
        binding.fashengTitle.setOnClickListener { if (fashengLogs.isNotEmpty()) showBiangengList("成本发生责任方反馈", fashengLogs) }
        binding.jiesuanFangshiTitle.setOnClickListener {
            if (jiesuanFangshiLogs.isNotEmpty()) showBiangengList("结算方式反馈", jiesuanFangshiLogs)
        }

        // 新增机械
        binding.addJixie.setOnClickListener {
            if (!isEditable) return@setOnClickListener
            hideKeyboard()
            val jiXie = JiXie()
            jiXie.state = JixieState.ADD
            jixieList.add(jiXie)
            initJixieListView()
        }
        // 机械型号
        binding.editTypeCancel.setOnClickListener {
            hideKeyboard()
            binding.typeDialogView.visibility = View.GONE
        }
        binding.editTypeOk.setOnClickListener {
            val type = binding.editType.text.toString().trim()
            if (type.isEmpty()) {
                showToast("请输入机械型号")
                return@setOnClickListener
            }
            hideKeyboard()
            binding.typeDialogView.visibility = View.GONE
            jixieList[currentJixieIndex].type = type
            updateJixieItem(currentJixieIndex)
        }

        binding.editAttachment.setOnAttachmentChangedListener(object : OnSelectActionListener {
            override fun onCancel() {}

            override fun onCountChanged(count: Int) {}

            override fun onTypeSelected(position: Int) {
                imageList.removeAt(position)
                binding.editAttachment.updateImages(this@AddLingxingJixieActivity, imageList)
            }

            override fun onConfirm() {
                hideKeyboard()
                Utils.requestStoragePermission(this@AddLingxingJixieActivity, permissionManager, AddLingxingJixieImagePickListener(this@AddLingxingJixieActivity), 2001)
            }
        })
        binding.jiesuanImageAdd.setOnClickListener {
            if (jiesuanImageList.size >= 9) {
                showToast("最多只能选择9张图片")
                return@setOnClickListener
            }
            hideKeyboard()
            Utils.requestPermission(this, permissionManager, object : com.nortetec.redhat.base.permission.PermissionCallback {
                override fun onGranted() {
                    imageType = 1
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    launcher.launch(intent)
                }
            })
        }
        binding.zhibiaoNei.setOnClickListener { updateZhibiao(0) }
        binding.zhibiaoWai.setOnClickListener { updateZhibiao(1) }

        binding.save.setOnClickListener { onSubmitClicked() }
        binding.cancel.setOnClickListener { onBackClicked() }
        binding.pass.setOnClickListener { shenhe(1, "") }
        binding.bohui.setOnClickListener { binding.bohuiDialogView.visibility = View.VISIBLE }
        binding.bohuiCancel.setOnClickListener {
            hideKeyboard()
            binding.bohuiDialogView.visibility = View.GONE
        }
        binding.bohuiOk.setOnClickListener {
            val reason = binding.editBohui.text.toString().trim()
            if (reason.isEmpty()) {
                showToast("请输入驳回原因")
                return@setOnClickListener
            }
            hideKeyboard()
            shenhe(-1, reason)
        }
        binding.modify.setOnClickListener {
            isEditable = true
            isModify = true
            binding.shenHeBtnView.visibility = View.GONE
            binding.addBtnView.visibility = View.VISIBLE
            updateEditView()
        }
        binding.jieshuShenqing.setOnClickListener {
            data?.let { ApiManager.getInstance().endLingxingJixie(it.projectid, it.oddmachineid, AddLingxingJixieSubmitCallback(this)) }
        }
        binding.download.setOnClickListener {
            Utils.requestStoragePermission(this, permissionManager, AddLingxingJixieDownloadListener(this), 2000)
        }

        compresser = CompressImage(this)
        compresser.setOnCompressCompletedListener { onImagesReady() }

        if (jid > 0) {
            isEditable = isModify
            updateEditView()
            loadDetail()
        } else {
            isEditable = true
            binding.addBtnView.visibility = View.VISIBLE
            binding.liuchengContainer.visibility = View.VISIBLE
            helper = BackPressDialogHelper(this, object : BackPressDialogHelper.DialogActionListener {
                override fun onBackPressed() {
                    saveToDBIfNeed()
                }

                override fun onDiscard() {
                    deleteCache()
                    finish()
                }

                override fun onKeep() {
                    saveDraft()
                    finish()
                }
            })
            dbData = DatabaseHelper.getInstance().getLingXingJiXie(user?.userid ?: 0, localProjectId)
            restoreDraft()
            updateEditView()
            loadAuditType()
        }
        loadFenbaofang()
    }

    private fun onBackClicked() {
        hideKeyboard()
        if (jid == 0) saveToDBIfNeed() else finish()
    }

    /**
     * Opens the shared picker for one value. withCustom also offers a typed number.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showPicker(type: FilterType, items: List<Filter>, withCustom: Boolean = false) {
        hideKeyboard()
        filterType = type
        filters.clear()
        filters.addAll(items)
        filterAdapter.notifyDataSetChanged()
        binding.editCustom.setText("")
        binding.editCustomView.visibility = if (withCustom) View.VISIBLE else View.GONE
        binding.gongqiOrRenshuView.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun onFilterSelected(filter: Filter) {
        binding.gongqiOrRenshuView.visibility = View.GONE
        when (filterType) {
            FilterType.COUNT -> {
                jixieList[currentJixieIndex].count = filter.id
                updateJixieItem(currentJixieIndex)
            }
            FilterType.TIME -> {
                jixieList[currentJixieIndex].timeCount = filter.id
                updateJixieItem(currentJixieIndex)
            }
            FilterType.TIME_UNIT -> {
                jixieList[currentJixieIndex].timeUnit = filter.name
                updateJixieItem(currentJixieIndex)
            }
            FilterType.HETONG -> {
                jixieList[currentJixieIndex].hetong = filter.id
                updateJixieItem(currentJixieIndex)
            }
            FilterType.FASHENG_FANG -> {
                binding.fashengText.text = filter.name
                binding.fenbaoshangView.visibility = if (filter.name == "分包方") View.VISIBLE else View.INVISIBLE
                updateShuoming()
            }
            FilterType.FENBAOFANG_NAME -> {
                binding.fenbaoshangNameText.text = filter.name
                updateShuoming()
            }
            FilterType.JIESUAN_FANGSHI -> {
                binding.jiesuanFangshiTypeText.text = filter.name
                binding.baoganGongriView.visibility = if (filter.id == 0) View.INVISIBLE else View.VISIBLE
                updateShuoming()
            }
            FilterType.GONGRI -> {
                binding.gongriText.text = filter.name
                updateShuoming()
            }
        }
    }

    /**
     * In correction mode a changed responsible party or settlement method needs a remark.
     */
    private fun updateShuoming() {
        val data = data ?: return
        if (!isModify) return
        val fasheng = binding.fashengText.text.toString()
        val fashengChanged = fasheng != data.occurcompany ||
                (fasheng == "分包方" && binding.fenbaoshangNameText.text.toString() != (data.companyname ?: ""))
        binding.fashengFangShuomingView.visibility = if (fashengChanged) View.VISIBLE else View.GONE
        val jiesuanChanged = balanceType() != data.balancetype ||
                (balanceType() == 1 && gongri() != data.balanceworkercount.toFloat())
        binding.jiesuanFangshiShuomingView.visibility = if (jiesuanChanged) View.VISIBLE else View.GONE
    }

    private fun balanceType(): Int = if (binding.jiesuanFangshiTypeText.text.toString() == "计时") 0 else 1

    // "2台班" gives 2.0
    private fun gongri(): Float = binding.gongriText.text.toString().replace("台班", "").toFloatOrNull() ?: 0f

    private fun initJixieListView() {
        jixieViewList.clear()
        binding.jixieList.removeAllViews()
        for (index in jixieList.indices) {
            addJixieItemView(index)
        }
        // 机械N: the label of the next machine to add.
        binding.addJixieTitle.text = "机械${jixieList.size + 1}"
        binding.addJixieView.visibility = if (isEditable) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun addJixieItemView(index: Int) {
        val item = jixieList[index]
        val itemBinding = AddJixieItemBinding.inflate(LayoutInflater.from(this), binding.jixieList, false)
        itemBinding.title.text = "机械${index + 1}"
        val logs = jixieLogs[item.oddmachinedetailid]
        if (!logs.isNullOrEmpty()) {
            itemBinding.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gantanhao, 0)
            itemBinding.title.setOnClickListener { showBiangengList("机械${index + 1}反馈", logs) }
        }
        val editIcon = if (isEditable) View.VISIBLE else View.GONE
        itemBinding.typeIcon.visibility = editIcon
        itemBinding.countIcon.visibility = editIcon
        itemBinding.timeIcon.visibility = editIcon
        itemBinding.timeUnitIcon.visibility = editIcon
        itemBinding.hetongArrow.visibility = editIcon
        (itemBinding.deleteJixie.parent as View).visibility = editIcon
        itemBinding.typeView.setOnClickListener {
            if (!isEditable) return@setOnClickListener
            currentJixieIndex = index
            binding.dialogTitle.text = "机械型号"
            binding.editType.setText(item.type)
            binding.typeDialogView.visibility = View.VISIBLE
        }
        itemBinding.countView.setOnClickListener {
            if (!isEditable) return@setOnClickListener
            currentJixieIndex = index
            showPicker(FilterType.COUNT, countArray, true)
        }
        itemBinding.timeView.setOnClickListener {
            if (!isEditable) return@setOnClickListener
            currentJixieIndex = index
            showPicker(FilterType.TIME, timeArray, true)
        }
        itemBinding.timeUnitView.setOnClickListener {
            if (!isEditable) return@setOnClickListener
            currentJixieIndex = index
            showPicker(FilterType.TIME_UNIT, timeUnitArray)
        }
        itemBinding.hetongView.setOnClickListener {
            if (!isEditable) return@setOnClickListener
            currentJixieIndex = index
            showPicker(FilterType.HETONG, hetongArray)
        }
        itemBinding.deleteMask.setOnClickListener { }
        itemBinding.deleteJixie.setOnClickListener {
            if (!isEditable) return@setOnClickListener
            currentJixieIndex = index
            if (item.state == JixieState.ADD) {
                // A machine added here is simply dropped; rows are rebuilt so indices stay right.
                jixieList.removeAt(index)
                initJixieListView()
            } else {
                // A saved machine is marked for deletion (a second tap keeps it) and needs a remark.
                item.state = if (item.state == JixieState.DELETE) JixieState.NONE else JixieState.DELETE
                updateJixieItem(index)
            }
        }
        binding.jixieList.addView(itemBinding.root)
        jixieViewList.add(itemBinding)
        updateJixieItem(index)
    }

    /**
     * Shows the row's values and, for a saved machine in correction mode, the remark for each
     * changed value.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJixieItem(index: Int) {
        val item = jixieList[index]
        val itemBinding = jixieViewList[index]
        itemBinding.typeName.text = item.type
        itemBinding.countName.text = "${item.count}台"
        itemBinding.timeName.text = "${item.timeCount}"
        itemBinding.timeUnitName.text = item.timeUnit
        itemBinding.hetongName.text = if (item.hetong == 0) "合同外" else "合同内"
        if (item.state == JixieState.ADD || !isModify) {
            itemBinding.fankuiView.visibility = View.GONE
            itemBinding.deleteMask.visibility = View.GONE
            return
        }
        val deleted = item.state == JixieState.DELETE
        itemBinding.deleteMask.visibility = if (deleted) View.VISIBLE else View.GONE
        itemBinding.deleteJixie.setImageResource(if (deleted) R.drawable.ic_cancel_delete_jixie else R.drawable.ic_delete_jixie)
        itemBinding.deleteFankuiView.visibility = if (deleted) View.VISIBLE else View.GONE
        itemBinding.typeFankuiView.visibility = if (!deleted && item.type != item.machinetype) View.VISIBLE else View.GONE
        itemBinding.countFankuiView.visibility = if (!deleted && item.count != item.machinenum) View.VISIBLE else View.GONE
        itemBinding.timeFankuiView.visibility =
            if (!deleted && (item.timeCount != item.machinetime || item.timeUnit != item.machinetimeunit)) View.VISIBLE else View.GONE
        itemBinding.hetongFankuiView.visibility = if (!deleted && item.hetong != item.iscontract) View.VISIBLE else View.GONE
        val changed = listOf(itemBinding.typeFankuiView, itemBinding.countFankuiView, itemBinding.timeFankuiView, itemBinding.hetongFankuiView)
            .any { it.visibility == View.VISIBLE }
        if (!deleted) {
            item.state = if (changed) JixieState.MODIFY else JixieState.NONE
        }
        itemBinding.fankuiView.visibility = if (deleted || changed) View.VISIBLE else View.GONE
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun showBiangengList(title: String, logs: List<JixieBiangengLog>) {
        hideKeyboard()
        binding.biangengListTitle.text = title
        binding.biangengList.removeAllViews()
        for (log in logs) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_fankui, null)
            view.findViewById<TextView>(R.id.time).text = AppUtils.formatDateTime(log.createdate, "yyyy年MM月dd日（HH:mm）")
            view.findViewById<TextView>(R.id.biangeng_content).text = log.userrolename + "：" + log.content
            view.findViewById<TextView>(R.id.biangeng_remark).text = "（说明：" + log.remark + "）"
            binding.biangengList.addView(view)
        }
        binding.biangengListView.visibility = View.VISIBLE
    }

    @SuppressLint("InflateParams")
    private fun showAuditTypeView() {
        binding.liuchengTypeView.visibility = View.VISIBLE
        binding.liuchengTypeListView.removeAllViews()
        for ((position, auditType) in auditTypes.withIndex()) {
            val optionView = LayoutInflater.from(this).inflate(R.layout.item_option, null)
            optionView.findViewById<TextView>(R.id.option_name).text = auditType.name
            optionView.setOnClickListener {
                auditIndex = position
                binding.liuchengText.text = auditType.name
                binding.liuchengTypeView.visibility = View.GONE
            }
            binding.liuchengTypeListView.addView(optionView)
        }
    }

    private fun updateEditView() {
        binding.editTitle.isEnabled = isEditable
        binding.editYongtu.isEnabled = isEditable
        val arrow = if (isEditable) View.VISIBLE else View.GONE
        binding.fashengArrow.visibility = arrow
        binding.fenbaoshangNameArrow.visibility = arrow
        binding.jiesuanFangshiTypeArrow.visibility = arrow
        binding.gongriArrow.visibility = arrow
        binding.liuchengArrow.visibility = if (isEditable && jid == 0) View.VISIBLE else View.GONE
        initJixieListView()
        updateImageView()
    }

    /**
     * Request images: editable in the editor, otherwise listed as attachments.
     */
    private fun updateImageView() {
        if (isEditable) {
            binding.showAttachment.visibility = View.GONE
            binding.editAttachment.visibility = View.VISIBLE
            binding.editAttachment.updateImages(this, imageList)
        } else {
            binding.editAttachment.visibility = View.GONE
            binding.showAttachment.visibility = if (imageList.isEmpty()) View.GONE else View.VISIBLE
            binding.showAttachment.updateAttachment(imageList.map { Attachment().apply { fileurl = it.url } })
        }
    }

    private fun updateZhibiao(value: Int) {
        // Only the business manager (role 85) chooses, and only while settling.
        if ((data?.state == 2 || data?.state == 3) && user?.role == 85) {
            zhibiao = value
            showZhibiao()
        }
    }

    private fun showZhibiao() {
        val nei = zhibiao == 0
        binding.zhibiaoNei.setTextColor(if (nei) Color.WHITE else Color.parseColor("#8F92A1"))
        binding.zhibiaoNei.setBackgroundResource(if (nei) R.drawable.bg_left_blue_4 else R.drawable.bg_left_border_blue_4)
        binding.zhibiaoWai.setTextColor(if (nei) Color.parseColor("#8F92A1") else Color.WHITE)
        binding.zhibiaoWai.setBackgroundResource(if (nei) R.drawable.bg_right_border_blue_4 else R.drawable.bg_right_blue_4)
    }

    private fun loadDetail() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getLingxingJixieDetail(projectId, jid, object : SingleDataCallback<LingxingJixie>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(result: LingxingJixie?) {
                hideLoading()
                if (result == null) {
                    finish()
                    return
                }
                data = result
                updateDetail(result)
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                // Without the detail there is nothing to show.
                finish()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateDetail(data: LingxingJixie) {
        binding.editTitle.setText(data.title)
        binding.editYongtu.setText(data.purpose)
        binding.fashengText.text = data.occurcompany
        if (data.occurcompany == "分包方") {
            binding.fenbaoshangView.visibility = View.VISIBLE
            binding.fenbaoshangNameText.text = data.companyname
        } else {
            binding.fenbaoshangView.visibility = View.INVISIBLE
        }
        binding.jiesuanFangshiTypeText.text = if (data.balancetype == 0) "计时" else "包干"
        binding.baoganGongriView.visibility = if (data.balancetype == 0) View.INVISIBLE else View.VISIBLE
        binding.gongriText.text = AppUtils.formatDouble(data.balanceworkercount) + "台班"

        imageList.clear()
        data.purposeimages?.split(",")?.filter { it.isNotEmpty() }?.forEach {
            imageList.add(ImagePojo().apply {
                url = it
                localPath = it
                isCompress = true
                isUpload = true
            })
        }

        data.modifylogs?.forEach { log ->
            // 4: responsible party, 6: settlement method, others belong to one machine.
            when (log.type) {
                4 -> fashengLogs.add(log)
                6 -> jiesuanFangshiLogs.add(log)
                else -> jixieLogs.getOrPut(log.oddmachinedetailid) { mutableListOf() }.add(log)
            }
        }
        if (fashengLogs.isNotEmpty()) binding.fashengTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gantanhao, 0)
        if (jiesuanFangshiLogs.isNotEmpty()) binding.jiesuanFangshiTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gantanhao, 0)

        jixieList.clear()
        data.detaillist?.forEach {
            // The saved values stay in machine*, the editable copy in type/count/timeCount/timeUnit/hetong.
            it.type = it.machinetype
            it.count = it.machinenum
            it.timeCount = it.machinetime
            it.timeUnit = it.machinetimeunit
            it.hetong = it.iscontract
            it.state = JixieState.NONE
            jixieList.add(it)
        }

        val isAuditor = data.audituserlist?.any { it.state == 0 && it.userid == user?.userid } == true
        when (data.state) {
            0 -> {
                if (isModify) {
                    binding.addBtnView.visibility = View.VISIBLE
                } else if (isAuditor) {
                    binding.shenHeBtnView.visibility = View.VISIBLE
                }
            }
            2, 3 -> {
                binding.jiesuanView.visibility = View.VISIBLE
                binding.download.visibility = View.VISIBLE
                zhibiao = data.zhibiao
                showZhibiao()
                if (data.confirmmoney > 0) binding.editJiesuanMoney.setText(AppUtils.formatDouble(data.confirmmoney))
                binding.jiesuanFormContent.setText(data.confirmtxt)
                jiesuanImageList.clear()
                data.confirmimgs?.split(",")?.filter { it.isNotEmpty() }?.forEach {
                    jiesuanImageList.add(ImagePojo().apply {
                        url = it
                        localPath = it
                        isCompress = true
                        isUpload = true
                    })
                }
                updateJiesuanImages(binding.jiesuanFormList)
                // Only the business manager settles; everyone else reads the settlement.
                val canSettle = user?.role == 85
                binding.editJiesuanMoney.isEnabled = canSettle
                binding.jiesuanFormContent.isEnabled = canSettle
                (binding.jiesuanImageAdd.parent as View).visibility = if (canSettle) View.VISIBLE else View.GONE
                if (canSettle) binding.addBtnView.visibility = View.VISIBLE
            }
        }
        // The applicant may end a request that is still under review.
        if ((data.state == 0 || data.state == -1) && data.userid == user?.userid) {
            binding.jieshuShenqing.visibility = View.VISIBLE
        }
        binding.reviewView.visibility = View.VISIBLE
        updateReview(data)
        updateEditView()
    }

    @SuppressLint("InflateParams")
    private fun updateReview(data: LingxingJixie) {
        binding.reviewList.removeAllViews()
        val users = data.audituserlist ?: return
        users.forEachIndexed { index, element ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_apply_audit, null)
            Utils.loadAvatar(this, view.findViewById(R.id.avatar), element.avatar)
            view.findViewById<TextView>(R.id.name).text = element.nickname
            val state = view.findViewById<TextView>(R.id.state)
            when (element.state) {
                -100 -> {
                    state.text = "等待中"
                    state.setTextColor(Color.parseColor("#8F92A1"))
                }
                -2 -> {
                    state.text = "已结束"
                    state.setTextColor(Color.parseColor("#8F92A1"))
                }
                -1 -> {
                    state.text = "驳回"
                    state.setTextColor(Color.parseColor("#E56862"))
                }
                0 -> {
                    state.text = "审核中"
                    state.setTextColor(Color.parseColor("#6286ED"))
                }
                1 -> {
                    state.text = "通过"
                    state.setTextColor(Color.parseColor("#77C285"))
                }
                2 -> {
                    state.text = "修正"
                    state.setTextColor(Color.parseColor("#77C285"))
                }
            }
            val remark = element.auditremark
            if (!remark.isNullOrEmpty()) {
                val content = view.findViewById<TextView>(R.id.content)
                content.visibility = View.VISIBLE
                content.text = remark
            }
            if (index == users.size - 1) view.findViewById<View>(R.id.empty).visibility = View.GONE
            binding.reviewList.addView(view)
        }
    }

    private fun loadAuditType() {
        unsubscribe(auditTypeSubscription)
        auditTypeSubscription = ApiManager.getInstance().getAuditType(projectId, object : ListDataCallback<AuditType>() {
            override fun onSuccess(list: List<AuditType>?) {
                auditTypes.clear()
                if (list.isNullOrEmpty()) return
                auditTypes.addAll(list)
                // A draft keeps the flow it chose, when that flow still exists.
                val saved = auditTypes.indexOfFirst { it.oddaudittypeid == dbData?.reviewId }
                auditIndex = if (saved >= 0) saved else 0
                binding.liuchengText.text = auditTypes[auditIndex].name
            }
        })
    }

    private fun loadFenbaofang() {
        unsubscribe(fenbaofangSubscription)
        fenbaofangSubscription = ApiManager.getInstance().getFenbaofangList(projectId, object : ListDataCallback<Fenbaofang>() {
            override fun onSuccess(list: List<Fenbaofang>?) {
                fenbaofangArray.clear()
                list?.forEach { fenbaofangArray.add(Filter(it.companyname, it.companyid)) }
            }
        })
    }

    private fun onSubmitClicked() {
        hideKeyboard()
        val data = data
        when {
            jid == 0 || (data?.state == 0 && isModify) -> {
                if (!checkForm()) return
                uploadImageIfNeed()
            }
            data?.state == 2 || data?.state == 3 -> checkJiesuan()
        }
    }

    /**
     * Checks the request form; stops at the first gap with a toast.
     */
    private fun checkForm(): Boolean {
        if (binding.editTitle.text.toString().trim().isEmpty()) {
            showToast("请输入标题")
            return false
        }
        if (binding.editYongtu.text.toString().trim().isEmpty()) {
            showToast("请输入申请机械原因")
            return false
        }
        if (jid == 0 && auditTypes.isEmpty()) {
            showToast("缺少审核流程,请先在管理后台设置")
            return false
        }
        if (jixieList.none { it.state != JixieState.DELETE }) {
            showToast("请添加机械")
            return false
        }
        for ((i, item) in jixieList.withIndex()) {
            if (item.type.isNullOrEmpty()) {
                showToast("请输入机械${i + 1}的机械型号")
                return false
            }
        }
        val companyName = binding.fenbaoshangNameText.text.toString()
        if (binding.fashengText.text.toString() == "分包方" && (companyName.isEmpty() || companyName == "无")) {
            showToast("请添加分包方名称")
            return false
        }
        if (jid > 0) {
            if (binding.fashengFangShuomingView.visibility == View.VISIBLE && binding.editFashengFangFankui.text.toString().trim().isEmpty()) {
                showToast("请输入成本发生责任方变更说明")
                return false
            }
            if (binding.jiesuanFangshiShuomingView.visibility == View.VISIBLE && binding.editJiesuanFangshiFankui.text.toString().trim().isEmpty()) {
                showToast("请输入结算方式变更说明")
                return false
            }
            for ((i, item) in jixieList.withIndex()) {
                val row = jixieViewList[i]
                val remarks = listOf(row.deleteFankuiView to row.editDeleteFankui, row.typeFankuiView to row.editTypeFankui,
                    row.countFankuiView to row.editCountFankui, row.timeFankuiView to row.editTimeFankui,
                    row.hetongFankuiView to row.editHetongFankui)
                if (remarks.any { (view, edit) -> view.visibility == View.VISIBLE && edit.text.toString().trim().isEmpty() }) {
                    showToast("机械${i + 1}未填写变更说明")
                    return false
                }
                if (item.state != JixieState.ADD) {
                    item.remark5 = row.editDeleteFankui.text.toString().trim()
                    item.remark1 = row.editTypeFankui.text.toString().trim()
                    item.remark2 = row.editCountFankui.text.toString().trim()
                    item.remark3 = row.editTimeFankui.text.toString().trim()
                    item.remark7 = row.editHetongFankui.text.toString().trim()
                }
            }
            val unchanged = binding.fashengFangShuomingView.visibility == View.GONE &&
                    binding.jiesuanFangshiShuomingView.visibility == View.GONE &&
                    jixieList.all { it.state == JixieState.NONE }
            if (unchanged) {
                showToast("请先修正申请内容")
                return false
            }
        }
        return true
    }

    private fun formParams(): HashMap<String, Any> {
        val params = hashMapOf<String, Any>()
        params["projectid"] = projectId
        params["title"] = binding.editTitle.text.toString().trim()
        params["purpose"] = binding.editYongtu.text.toString().trim()
        val fasheng = binding.fashengText.text.toString()
        params["occurcompany"] = fasheng
        if (fasheng == "分包方") {
            params["companyname"] = binding.fenbaoshangNameText.text.toString()
        }
        params["balancetype"] = balanceType()
        if (balanceType() == 1) {
            params["balanceworkercount"] = gongri()
        }
        params["purposeimages"] = getSubmitImageUrls(imageList)
        // The request reads machine*; the edited values are copied there on copies of the rows, so
        // the saved values stay to compare against if the request fails and the form is edited.
        params["detaillist"] = jixieList.map { Gson().fromJson(Gson().toJson(it), JiXie::class.java) }.onEach {
            it.machinetype = it.type
            it.machinenum = it.count
            it.machinetime = it.timeCount
            it.machinetimeunit = it.timeUnit
            it.iscontract = it.hetong
            it.machinedetailstate = it.state.state
        }
        return params
    }

    private fun add() {
        val params = formParams()
        params["oddaudittypeid"] = auditTypes[auditIndex].oddaudittypeid
        ApiManager.getInstance().addLingxingJixie(params, object : SingleDataCallback<LingxingJixie>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(result: LingxingJixie?) {
                hideLoading()
                showToast("创建成功")
                if (from == 0) {
                    if (todoId > 0) {
                        EventBus.getDefault().post(SystemEvent(33, todoId))
                    } else {
                        EventBus.getDefault().post(SystemEvent(14))
                    }
                } else {
                    Utils.startLingxingJixieActivity(this@AddLingxingJixieActivity)
                }
                if (eventId > 0) {
                    EventBus.getDefault().post(SystemEvent(42, eventId))
                }
                deleteCache()
                finish()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    /**
     * Correction by the current auditor (auditstate 2), with the remarks for every change.
     */
    private fun modifyShenhe(data: LingxingJixie) {
        val params = formParams()
        params["oddmachineid"] = data.oddmachineid
        params["projectid"] = data.projectid
        if (binding.fashengFangShuomingView.visibility == View.VISIBLE) {
            params["remark4"] = binding.editFashengFangFankui.text.toString().trim()
        }
        if (binding.jiesuanFangshiShuomingView.visibility == View.VISIBLE) {
            params["remark6"] = binding.editJiesuanFangshiFankui.text.toString().trim()
        }
        params["auditstate"] = 2
        ApiManager.getInstance().shenheLingxingJixie(params, ShenheCallback())
    }

    /**
     * Pass (1) or reject (-1, with the reason) by the current auditor.
     */
    private fun shenhe(auditState: Int, rejectInfo: String) {
        val data = data ?: return
        val params = hashMapOf<String, Any>()
        params["projectid"] = data.projectid
        params["oddmachineid"] = data.oddmachineid
        params["auditstate"] = auditState
        if (auditState == -1) {
            params["rejectinfo"] = rejectInfo
        }
        ApiManager.getInstance().shenheLingxingJixie(params, ShenheCallback())
    }

    private inner class ShenheCallback : SingleDataCallback<LingxingJixie>() {
        override fun onStart() {
            showLoading()
        }

        override fun onSuccess(result: LingxingJixie?) {
            hideLoading()
            showToast("操作成功")
            if (todoId > 0) {
                EventBus.getDefault().post(SystemEvent(33, todoId))
            } else {
                EventBus.getDefault().post(SystemEvent(14))
            }
            finish()
        }

        override fun onFailed(message: String?) {
            hideLoading()
            showToast(message)
        }
    }

    private fun checkJiesuan() {
        val moneyInput = binding.editJiesuanMoney.text.toString().trim()
        if (moneyInput.isEmpty()) {
            showToast("请输入结算金额")
            return
        }
        val money = moneyInput.toDoubleOrNull() ?: 0.0
        if (money <= 0) {
            showToast("结算金额必须大于0")
            return
        }
        // Text or at least one image must be given as the settlement voucher.
        if (binding.jiesuanFormContent.text.toString().isEmpty() && jiesuanImageList.isEmpty()) {
            showToast("请添加结算凭证")
            return
        }
        uploadJieSuanImageIfNeed()
    }

    private fun modifyJiesuan() {
        val data = data ?: return
        val params = hashMapOf<String, Any>()
        params["oddmachineid"] = data.oddmachineid
        params["projectid"] = data.projectid
        params["confirmmoney"] = binding.editJiesuanMoney.text.toString().trim().toDouble()
        params["confirmtxt"] = binding.jiesuanFormContent.text.toString()
        params["confirmimgs"] = getSubmitImageUrls(jiesuanImageList)
        params["zhibiao"] = zhibiao
        ApiManager.getInstance().jiesuanLingxingJixie(params, AddLingxingJixieSubmitCallback(this))
    }

    /**
     * The request or correction goes out once every request image is uploaded; upload callbacks
     * call this again.
     */
    internal fun checkUploadState() {
        if (imageList.all { it.isUpload }) {
            if (jid == 0) add() else data?.let { modifyShenhe(it) }
        }
    }

    internal fun checkJieSuanUploadState() {
        if (jiesuanImageList.all { it.isUpload }) {
            modifyJiesuan()
        }
    }

    private fun uploadImageIfNeed() {
        if (imageList.any { !it.isUpload }) {
            imageList.filter { !it.isUpload }.forEach {
                ApiManager.getInstance().uploadImage(it.localPath, AddLingxingJixieImageUploadCallback(it, this))
            }
        } else {
            checkUploadState()
        }
    }

    private fun uploadJieSuanImageIfNeed() {
        if (jiesuanImageList.any { !it.isUpload }) {
            jiesuanImageList.filter { !it.isUpload }.forEach {
                ApiManager.getInstance().uploadImage(it.localPath, AddLingxingJixieSettlementUploadCallback(it, this))
            }
        } else {
            modifyJiesuan()
        }
    }

    /**
     * Urls of the uploaded images, comma separated; images without a url are left out.
     */
    private fun getSubmitImageUrls(list: List<ImagePojo>): String {
        return list.mapNotNull { it.url }.filter { it.isNotEmpty() }.joinToString(",")
    }

    private fun onLauncherResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val intent = result.data ?: return
        val targetList = if (imageType == 0) imageList else jiesuanImageList
        val clipData = intent.clipData
        if (clipData == null) {
            val uri = intent.data ?: return
            targetList.add(ImagePojo().apply { this.uri = uri })
        } else {
            // Only as many as fit under the limit of 9 are taken.
            val count = minOf(clipData.itemCount, 9 - targetList.size)
            for (i in 0 until count) {
                targetList.add(ImagePojo().apply { uri = clipData.getItemAt(i).uri })
            }
        }
        showLoading()
        compresser.startCompress(targetList)
    }

    private fun onImagesReady() {
        hideLoading()
        if (imageType == 0) {
            binding.editAttachment.updateImages(this, imageList)
        } else {
            updateJiesuanImages(binding.jiesuanFormList)
        }
    }

    @SuppressLint("InflateParams")
    private fun updateJiesuanImages(images: GridLayout) {
        images.visibility = if (jiesuanImageList.isEmpty()) View.GONE else View.VISIBLE
        images.removeAllViews()
        images.columnCount = 3
        val canSettle = user?.role == 85
        jiesuanImageList.forEachIndexed { index, element ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_add_task_comment_image, null)
            val imageView = view.findViewById<ImageView>(R.id.image)
            val deleteView = view.findViewById<ImageView>(R.id.delete_image)
            (deleteView.parent as View).visibility = if (canSettle) View.VISIBLE else View.GONE
            GlideUtils.loadImage(this, element.localPath, imageView)
            imageView.setOnClickListener {
                Utils.openImagePreview(this, jiesuanImageList.map { it.localPath }, index)
            }
            deleteView.setOnClickListener {
                jiesuanImageList.removeAt(index)
                updateJiesuanImages(images)
            }
            images.addView(view)
        }
    }

    /**
     * Fetches the settlement sheet and saves it as Documents/零星机械结算单-<id>.<ext>.
     */
    internal fun download() {
        val data = data ?: return
        ApiManager.getInstance().downloadLingxingJixie(data.projectid, jid, object : SingleDataCallback<String>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(url: String?) {
                if (url.isNullOrEmpty()) {
                    hideLoading()
                    showToast("暂无可下载结算单")
                    return
                }
                val ext = Utils.getFileExtensionFromUrl(url)
                val name = "零星机械结算单-$jid.$ext"
                val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), name)
                DownloadTask.Builder(url, file)
                    .setPassIfAlreadyCompleted(false)
                    .setAutoCallbackToUIThread(true)
                    .setConnectionCount(1)
                    .build()
                    .enqueue(object : DownloadListenerAdapter() {
                        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                            hideLoading()
                            if (cause == EndCause.COMPLETED) {
                                showToast("文件已保存到 /sdcard/Documents/$name")
                            } else {
                                showToast("下载出错,请稍后重试")
                            }
                        }
                    })
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    private fun saveToDBIfNeed() {
        val title = binding.editTitle.text.toString().trim()
        val reason = binding.editYongtu.text.toString().trim()
        // Nothing entered: just leave.
        if (title.isEmpty() && reason.isEmpty() && imageList.isEmpty() && jixieList.isEmpty()) {
            finish()
            return
        }
        helper?.showOrRestore()
    }

    private fun saveDraft() {
        val userid = user?.userid ?: 0
        val draft = DBLingXingJiXie()
        draft.userId = userid
        draft.projectId = localProjectId
        draft.title = binding.editTitle.text.toString().trim()
        draft.reason = binding.editYongtu.text.toString().trim()
        draft.images = imageList.mapNotNull { it.localPath }.joinToString(",")
        if (auditTypes.isNotEmpty()) {
            draft.reviewId = auditTypes[auditIndex].oddaudittypeid
        }
        draft.faShengFang = binding.fashengText.text.toString()
        draft.faShengFangCompanyName = binding.fenbaoshangNameText.text.toString()
        draft.jieSuanTypeName = binding.jiesuanFangshiTypeText.text.toString()
        draft.jieSuanTypeGongRi = binding.gongriText.text.toString()
        for (item in jixieList) {
            val dbJiXie = DBJiXie()
            dbJiXie.type = item.type
            dbJiXie.count = item.count
            dbJiXie.timeCount = item.timeCount
            dbJiXie.timeUnit = item.timeUnit
            dbJiXie.hetong = item.hetong
            draft.jiXies.add(dbJiXie)
        }
        // One draft per user and project.
        draft.dbId = DBLingXingJiXie.makePrimaryKey(userid, localProjectId)
        DatabaseHelper.getInstance().saveLingXingJiXie(draft)
    }

    private fun restoreDraft() {
        val draft = dbData ?: return
        binding.editTitle.setText(draft.title)
        binding.editYongtu.setText(draft.reason)
        draft.images?.split(",")?.filter { it.isNotEmpty() }?.forEach {
            imageList.add(ImagePojo().apply {
                localPath = it
                isCompress = true
            })
        }
        binding.fashengText.text = draft.faShengFang
        if (draft.faShengFang == "分包方") {
            binding.fenbaoshangView.visibility = View.VISIBLE
            binding.fenbaoshangNameText.text = draft.faShengFangCompanyName
        } else {
            binding.fenbaoshangView.visibility = View.INVISIBLE
        }
        binding.jiesuanFangshiTypeText.text = draft.jieSuanTypeName
        if (draft.jieSuanTypeName == "计时") {
            binding.baoganGongriView.visibility = View.INVISIBLE
        } else {
            binding.gongriText.text = draft.jieSuanTypeGongRi
            binding.baoganGongriView.visibility = View.VISIBLE
        }
        for (dbJiXie in draft.jiXies) {
            val item = JiXie()
            item.type = dbJiXie.type
            item.count = dbJiXie.count
            item.timeCount = dbJiXie.timeCount
            item.timeUnit = dbJiXie.timeUnit
            item.hetong = dbJiXie.hetong
            item.state = JixieState.ADD
            jixieList.add(item)
        }
    }

    private fun deleteCache() {
        DatabaseHelper.getInstance().deleteLingXingJiXie(user?.userid ?: 0, localProjectId)
    }
}
