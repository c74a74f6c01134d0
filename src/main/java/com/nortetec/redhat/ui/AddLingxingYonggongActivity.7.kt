package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.AddLingxingYonggongBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.AuditType
import com.nortetec.redhat.data.BiangengLog
import com.nortetec.redhat.data.DBLingXingYongGong
import com.nortetec.redhat.data.Fenbaofang
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.GongZhong
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.helper.BackPressDialogHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.Utils
import callback.PermissionCallback
import org.greenrobot.eventbus.EventBus
import rx.Subscription

class AddLingxingYonggongActivity : BaseActivity() {
    private lateinit var binding: AddLingxingYonggongBinding

    private lateinit var compresser: CompressImage

    private val gongzhongArray: MutableList<Filter> = ArrayList()
    private val fenbaofangArray: MutableList<Filter> = ArrayList()

    private val gongqiLogs: MutableList<BiangengLog> = ArrayList()
    private val fashengfangLogs: MutableList<BiangengLog> = ArrayList()
    private val auditTypes: MutableList<AuditType> = ArrayList()

    private val imageList: MutableList<ImagePojo> = ArrayList()
    private val imageList2: MutableList<ImagePojo> = ArrayList()
    private val gongzhongList: MutableList<GongZhong> = ArrayList()
    private val gongzhongViewList: MutableList<View> = ArrayList()

    private var auditIndex = 0
    private var projectId = 0
    private var jid = 0
    private var todoId = 0
    private var from = 0
    private var imageType = 0
    private var data: LingxingYonggong? = null
    private var dbData: DBLingXingYongGong? = null

    private var helper: BackPressDialogHelper? = null

    private var fenbaofangSubscription: Subscription? = null
    private var subscription: Subscription? = null
    private var auditTypeSubscription: Subscription? = null

    private val submitParamsMap: HashMap<String, Any> = HashMap()
    private fun onGongqiAddClick(unused: View?) {
        // The add action is ignored until the change-log options have loaded.
        if (gongqiLogs.isEmpty()) return
        hideKeyboard()
        addBiangengListItem(1)
    }

    private fun onFashengAddClick(unused: View?) {
        if (fashengfangLogs.isEmpty()) return
        hideKeyboard()
        addBiangengListItem(4)
    }

    private fun initGongzhongListView() {
        // Old rows are removed first so a rebuild never duplicates rows, and gongzhongViewList
        // stays index-aligned with gongzhongList.
        gongzhongViewList.clear()
        binding.gongzhongList.removeAllViews()
        if (gongzhongList.isNotEmpty()) {
            updateAddGongzhongNumber()
            binding.gongzhongList.setVisibility(View.VISIBLE)
            for ((index, gongZhong) in gongzhongList.withIndex()) {
                addGongzhongItemView(index, gongZhong)
            }
            return
        }
        binding.gongzhongList.setVisibility(View.GONE)
    }

    private fun launchAlbumActivity() {
        val intent = Intent("android.intent.action.PICK")
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
        launcher.launch(intent)
    }

    private fun onLaunchResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        var targetList: MutableList<ImagePojo> = imageList
        // imageType chooses the target list: 1 fills imageList2, which is sent as purposeimages,
        // and any other value fills imageList, which is sent as confirmimgs.
        if (imageType == 1) {
            targetList = imageList2
        }
        // A multi-select pick returns its images in clipData, while a single pick returns only one
        // uri in data, so both shapes are handled.
        val nativeData = result.data ?: return
        val clipData = nativeData.clipData
        // This single-image path adds the image without checking the limit of 9.
        if (clipData == null) {
            val data = result.data
            val uri = data?.data ?: return
            val pojo = ImagePojo()
            pojo.uri = uri
            targetList.add(pojo)
            showLoading()
            compresser.startCompress(targetList)
            return
        }
        if (clipData.itemCount <= 0) return
        // Take only as many picked images as fit into the limit of 9
        var temp = clipData.itemCount
        // With the limit of 9, if 6 images are already held and 5 are picked, temp becomes 3 and
        // the last 2 picks are dropped.
        if (targetList.size + clipData.itemCount > 9) {
            temp = 9 - targetList.size
        }
        for (i in 0 until temp) {
            val pojo = ImagePojo()
            pojo.uri = clipData.getItemAt(i).uri
            targetList.add(pojo)
        }
        showLoading()
        compresser.startCompress(targetList)
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which registerForActivityResult requires.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        onLaunchResult(result)
    }

    private fun loadAuditType() {
        // The previous request is cancelled first so only the newest response fills auditTypes.
        unsubscribe(auditTypeSubscription)
        auditTypeSubscription = ApiManager.getInstance().getAuditType(projectId, object : ListDataCallback<AuditType> {
            override fun onSuccess(data: MutableList<AuditType>?) {
                auditTypes.clear()
                if (data==null||data.isEmpty()) return
                auditTypes.addAll(data)
                if (dbData != null) {
                    var index = 0
                    for (auditType in auditTypes) {
                        // When editing a saved draft, the selection follows its stored reviewId.
                        // If no type matches, auditIndex and the label keep their previous values.
                        if (auditType.oddaudittypeid == dbData!!.reviewId) {
                            auditIndex = index
                            binding.liuchengText.text = auditType.name
                            break
                        }
                        index++
                    }
                    return
                }
                // data was non-empty, so auditTypes holds at least one entry and the default
                // auditIndex of 0 is in range.
                binding.liuchengText.text = auditTypes[auditIndex].name

            }
        })
    }

    private fun loadDetail() {
        ApiManager.getInstance().getLingxingYonggongDetail(projectId, jid, object : SingleDataCallback<LingxingYonggong> {
            override fun onSuccess(`object`: LingxingYonggong?) {
                hideLoading()
                data = `object`
                updateDetail()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                // Without the detail there is nothing to show or submit, so a failed load closes
                // the screen.
                finish()
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    private fun loadFenbaofang() {
        unsubscribe(fenbaofangSubscription)
        fenbaofangSubscription = ApiManager.getInstance().getFenbaofangList(projectId, object : ListDataCallback<Fenbaofang> {
            override fun onSuccess(data: MutableList<Fenbaofang>?) {
                fenbaofangArray.clear()
                if (data==null||data.isEmpty()) return
                for (fenbaofang in data) {
                    fenbaofangArray.add(Filter(fenbaofang.companyname, fenbaofang.companyid))
                }
            }
        })
    }

    private fun loadGongzhong() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getWorkerTypeList(object : ListDataCallback<String> {
            override fun onSuccess(data: MutableList<String>?) {
                gongzhongArray.clear()
                if (data==null||data.isEmpty()) return
                for (workerType in data) {
                    // Worker types come as plain names, so every Filter gets id 0.
                    gongzhongArray.add(Filter(workerType, 0))
                }
            }
        })
    }

    private fun modifyJiesuan() {
        submitParamsMap["confirmimgs"] = getSubmitImageUrls(imageList)
        ApiManager.getInstance().jiesuanLingxingYonggong(submitParamsMap, object : SingleDataCallback<String> {
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(`object`: String?) {
                hideLoading()
                showToast("保存成功")
                if (todoId > 0) {
                    EventBus.getDefault().post(SystemEvent(33, todoId))
                } else {
                    EventBus.getDefault().post(SystemEvent(10))
                }
                finish()
            }
        })
    }

    private fun modifyShenhe(data: LingxingYonggong) {
        hideKeyboard()
        val title = binding.editTitle.text.toString().trim()
        val yongtu = binding.editYongtu.text.toString().trim()
        val fashengFang = binding.fashengText.text.toString()
        val fenbaofang = binding.fenbaoshangNameText.text.toString()
        val gongqiBianKanjian = binding.editGongqiFankui.text.toString().trim()
        val fashengFankui = binding.editFashengFangFankui.text.toString().trim()
        val fangshiFankui = binding.editJiesuanFangshiFankui.text.toString().trim()
        val params = HashMap<String, Any>()
        // A feedback remark is sent only while its section is visible; hidden sections leave their
        // key out of params.
        if (binding.gongqiShuomingView.visibility == View.VISIBLE) {
            params["remark1"] = gongqiBianKanjian
        }
        if (binding.fashengFangShuomingView.visibility == View.VISIBLE) {
            params["remark4"] = fashengFankui
        }
        if (binding.jiesuanFangshiShuomingView.visibility == View.VISIBLE) {
            params["remark6"] = fangshiFankui
        }
        // companyname is sent only when the occurring party is the subcontractor option.
        if (fashengFang == "分包方") {
            params["companyname"] = fenbaofang
        }
        if (binding.jiesuanFangshiTypeText.text == "计时") {
            params["balancetype"] = 0
        } else {
            params["balancetype"] = 1
            // The label is parsed as a number after "工日" is stripped, for example "2.5工日" becomes
            // 2.5. Any other text throws NumberFormatException.
            params["balanceworkercount"] = binding.gongriText.text.toString().replace("工日", "").toFloat()
        }
        params["projectid"] = data.projectid
        params["oddemployid"] = data.oddemployid
        params["title"] = title
        params["purpose"] = yongtu
        // The "天" suffix is stripped before parsing, so "3天" becomes 3. A non-integer label throws
        // NumberFormatException.
        params["workdaynum"] = binding.gongqiText.text.toString().replace("天", "").toInt()
        params["occurcompany"] = fashengFang
        params["purposeimages"] = getSubmitImageUrls(imageList2)
        // The request reads workertype and workernum, so these fields are copied from type and
        // count on the list items themselves before the list is sent.
        for (gong in gongzhongList) {
            gong.workertype = gong.type
            gong.workernum = gong.count
        }
        params["detaillist"] = gongzhongList
        params["auditstate"] = 2
        params["auditremark"] = binding.editBohui.text.toString().trim()
        ApiManager.getInstance().shenheLingxingYonggong(params, object : SingleDataCallback<LingxingYonggong> {
            override fun onSuccess(`object`: LingxingYonggong?) {
                hideLoading()
                showToast("操作成功")
                if (todoId > 0) {
                    EventBus.getDefault().post(SystemEvent(33, todoId))
                } else {
                    EventBus.getDefault().post(SystemEvent(10))
                }
                finish()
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

    private fun requestPermissionIfNeed() {
        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            override fun onGranted() {
                launchAlbumActivity()
            }

            override fun onDenied() {}
        })
    }

    private fun saveToDBIfNeed() {
        // Only a new entry, where jid is 0, can leave unsaved input behind; an existing record
        // closes at once.
        if (jid == 0) {
            val title = binding.editTitle.text.toString().trim()
            val yongtu = binding.editYongtu.text.toString().trim()
            // Nothing entered yet: just leave
            if (title.isEmpty() && yongtu.isEmpty() && imageList2.isEmpty() && gongzhongList.isEmpty()) {
                finish()
                return
            }
            helper?.showOrRestore()
            return
        } else {
            finish()
        }
    }

    @SuppressLint("InflateParams")
    private fun showAuditTypeView() {
        binding.liuchengTypeView.visibility = View.VISIBLE
        // Options are inflated only once; later calls just show the list, even if auditTypes has
        // changed since.
        if (binding.liuchengTypeListView.childCount != 0) return
        for ((position, auditType) in auditTypes.withIndex()) {
            val optionView = LayoutInflater.from(this).inflate(R.layout.item_option, null)
            val optionName: TextView = optionView.findViewById(R.id.option_name)
            optionName.text = auditType.name
            optionView.setOnClickListener { v -> onAuditTypeClick(position, v) }
            binding.liuchengTypeListView.addView(optionView)
        }
    }
}
