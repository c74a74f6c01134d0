package com.nortetec.redhat.ui

import android.graphics.Color
import android.view.View
import app.binding.AddLingxingYonggongBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.AuditType
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.GongZhong
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.User
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.util.Utils
import java.util.ArrayList

class AddLingxingYonggongActivity : BaseActivity() {
    private lateinit var binding: AddLingxingYonggongBinding
    private var currentGongzhongIndex: Int = 0
    private var data: LingxingYonggong? = null

    var imageType = 0
    private var isModify = false
    private var jiesuanFangshi = 0
    private var user: User? = null
    private var filterType = FilterType.GONGQI

    private val auditTypes: MutableList<AuditType> = ArrayList()

    private val imageList2: MutableList<ImagePojo> = ArrayList()

    private val gongzhongList: MutableList<GongZhong> = ArrayList()

    enum class FilterType {
        GONGQI,
        CHENGBEN_FASHENG_FANG,
        JIESUAN_FANGSHI,
        BAOGAN_GONGRI,
        GONGZHONG,
        GONGZHONG_RENSHU,
        FENBAOFANG_NAME
    }

    enum class GongzhongInfo {
        GONGZHONG,
        GONGZHONG_RENSHU,
        DELETE
    }

    private fun onImagePickClick(view: View?) {
        hideKeyboard()
        Utils.requestStoragePermission(this, permissionManager, AddLingxingYonggongImagePickListener(this), 2001)
    }

    private fun onPlaceholderClickA(view: View?) {}

    private fun onEndClick(view: View?) {
        // data must be loaded before this is reached, because the non-null assertion throws
        // otherwise.
        ApiManager.getInstance().endLingxingYonggong(data!!.projectid, data!!.oddemployid, AddLingxingYonggongSubmitCallback(this))
    }

    private fun onDownloadClick(view: View?) {
        Utils.requestStoragePermission(this, permissionManager, AddLingxingYonggongDownloadListener(this))
    }

    private var zhibiao = 0
    private fun onZhibiaoNeiClick(view: View?) {
        // The toggle only reacts when state is 2 or 3 and the user's role is 85. Otherwise the
        // click is ignored.
        if (data?.state == 2 || data?.state == 3) {
            if (user != null && user!!.role == 85) {
                // zhibiao is 0 for the inner choice and 1 for the outer one, and the two buttons
                // swap their filled and outlined styles to match.
                zhibiao = 0
                binding.zhibiaoNei.setTextColor(Color.WHITE)
                binding.zhibiaoNei.setBackgroundResource(R.drawable.bg_left_blue_4)
                binding.zhibiaoWai.setTextColor(Color.parseColor("#8F92A1"))
                binding.zhibiaoWai.setBackgroundResource(R.drawable.bg_right_border_blue_4)
            }
        }
    }

    private fun onZhibiaoWaiClick(view: View?) {
        if (data?.state == 2 || data?.state == 3) {
            if (user != null && user!!.role == 85) {
                zhibiao = 1
                binding.zhibiaoNei.setTextColor(Color.parseColor("#8F92A1"))
                binding.zhibiaoNei.setBackgroundResource(R.drawable.bg_left_border_blue_4)
                binding.zhibiaoWai.setTextColor(Color.WHITE)
                binding.zhibiaoWai.setBackgroundResource(R.drawable.bg_right_blue_4)
            }
        }
    }

    private fun hideViewOnClick(v: View) {
        v.visibility = View.GONE
    }

    private fun onAuditTypeClick(v: View?) {
        // An empty audit type list shows a toast instead of opening the picker.
        if (auditTypes.isEmpty()) {
            showToast("暂无可选择的流程")
        } else {
            hideKeyboard()
            showAuditTypeView()
        }
    }

    private fun onFilterSelected(filter: Filter) {
        hideKeyboard()

        binding.occurOrNothingView.visibility = View.GONE

        // Any selection hides the occur-or-nothing view. In modify mode each branch compares the
        // new value with the loaded record. A difference shows the change-explanation view, which
        // this method never hides again.
        when (filterType) {
            FilterType.GONGQI -> {
                binding.gongqiText.text = filter.name
                if (isModify) {
                    // The stored day count is formatted the way the options are labelled, so a
                    // workdaynum of 5 matches only the option named "5天".
                    if (filter.name != "${data?.workdaynum}天") {
                        binding.biangengShuomingView.visibility = View.VISIBLE
                        binding.gongqiShuomingView.visibility = View.VISIBLE
                    }else{
                        binding.gongqiShuomingView.visibility = View.GONE
                    }
                }
            }

            FilterType.CHENGBEN_FASHENG_FANG -> {
                binding.fashengText.text = filter.name
                if (filter.name == "分包方") {
                    binding.fenbaoshangView.visibility = View.VISIBLE
                    binding.fenbaoshangNameText.text = "无"
                } else {
                    binding.fenbaoshangView.visibility = View.INVISIBLE
                }
                if (isModify) {
                    val fashengFang = data?.occurcompany
                    val fenbaoFang = data?.companyname
                    if (filter.name != fashengFang) {
                        binding.biangengShuomingView.visibility = View.VISIBLE
                        binding.fashengFangShuomingView.visibility = View.VISIBLE
                    } else {
                        if (fashengFang == "分包方") {
                            // The name text was set to "无" just above, so this match uses that
                            // value rather than an earlier pick.
                            if (fenbaoFang == binding.fenbaoshangNameText.text) {
                                binding.fashengFangShuomingView.visibility = View.GONE
                            } else {
                                binding.biangengShuomingView.visibility = View.VISIBLE
                                binding.fashengFangShuomingView.visibility = View.VISIBLE
                            }
                        } else {
                            binding.fashengFangShuomingView.visibility = View.GONE
                        }
                    }
                }
            }

            FilterType.JIESUAN_FANGSHI -> {
                binding.jiesuanFangshiTypeText.text = filter.name
                if (filter.name == "计时") {
                    jiesuanFangshi = 0
                    binding.baoganGongriView.visibility = View.INVISIBLE
                } else {
                    jiesuanFangshi = 1
                    binding.gongriText.text = "1工日"
                    binding.baoganGongriView.visibility = View.VISIBLE
                }
                if (isModify) {
                    val oldJiesuanFangshi = data?.balancetype
                    val oldGongri = data?.balanceworkercount
                    val newJiesuanFangshi = filter.id
                    // The stored balancetype is compared with filter.id, not with jiesuanFangshi.
                    // A null stored type always counts as a change.
                    if (oldJiesuanFangshi == null || newJiesuanFangshi != oldJiesuanFangshi) {
                        binding.biangengShuomingView.visibility = View.VISIBLE
                        binding.jiesuanFangshiShuomingView.visibility = View.VISIBLE
                    } else {
                        if (oldJiesuanFangshi == 0) {
                            binding.jiesuanFangshiShuomingView.visibility = View.GONE
                        } else {
                            // Because gongriText was reset to "1工日" above, this parses to 1.0
                            // before it is compared with balanceworkercount.
                            val newGongri = binding.gongriText.text.toString().replace("工日", "").toDouble()
                            if (oldGongri == newGongri) {
                                binding.jiesuanFangshiShuomingView.visibility = View.GONE
                            } else {
                                binding.biangengShuomingView.visibility = View.VISIBLE
                                binding.jiesuanFangshiShuomingView.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            FilterType.BAOGAN_GONGRI -> {
                // The option id is the day count, so id 3 is shown as "3工日".
                binding.gongriText.text = filter.id.toString() + "工日"
                if (isModify) {
                    val oldJiesuanFangshi = data?.balancetype
                    val oldGongri = data?.balanceworkercount
                    val newJiesuanFangshi = jiesuanFangshi
                    val newGongri = filter.id
                    // This uses the settlement mode already chosen. Only the day count is compared
                    // when that mode matches the stored one.
                    if (oldJiesuanFangshi == null || newJiesuanFangshi != oldJiesuanFangshi) {
                        binding.biangengShuomingView.visibility = View.VISIBLE
                        binding.jiesuanFangshiShuomingView.visibility = View.VISIBLE
                    } else {
                        // The int id is widened to compare with the stored double, so id 2 matches
                        // 2.0.
                        if (oldGongri == newGongri.toDouble()) {
                            binding.jiesuanFangshiShuomingView.visibility = View.GONE
                        } else {
                            binding.biangengShuomingView.visibility = View.VISIBLE
                            binding.jiesuanFangshiShuomingView.visibility = View.VISIBLE
                        }
                    }
                }
            }
            FilterType.GONGZHONG -> {
                // currentGongzhongIndex must be a valid index into gongzhongList, or this throws.
                gongzhongList[currentGongzhongIndex].type = filter.name
                updateGongzhongInfo(GongzhongInfo.GONGZHONG)
                if (isModify) {
                    showFankuiIfNeed( GongzhongInfo.GONGZHONG)
                }
            }
            FilterType.GONGZHONG_RENSHU -> {
                gongzhongList[currentGongzhongIndex].count = filter.id
                updateGongzhongInfo(GongzhongInfo.GONGZHONG_RENSHU)

                if (isModify) {
                    showFankuiIfNeed( GongzhongInfo.GONGZHONG_RENSHU)
                }
            }
            FilterType.FENBAOFANG_NAME -> {
                binding.fenbaoshangNameText.text = filter.name
                if (isModify) {
                    val fashengFang = data?.occurcompany
                    val fenbaoFang = data?.companyname
                    // The explanation stays hidden only when the record was stored as 分包方 with
                    // this same subcontractor name.
                    if (fashengFang == "分包方" && fenbaoFang == filter.name) {
                        binding.fashengFangShuomingView.visibility = View.GONE
                    }else{
                        binding.biangengShuomingView.visibility = View.VISIBLE
                        binding.fashengFangShuomingView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    // Refreshes the image grid that matches the current image type.
    private fun onImagesReady() {
        hideLoading()
        // Type 1 refreshes the image grid and type 0 refreshes the settlement form list. Any other
        // type only hides the loading view.
        if (imageType != 0) {
            if (imageType == 1) {
                binding.imageGridView.updateImages(this, imageList2)
            }
        } else {
            updateJiesuanImages(binding.jiesuanFormList)
        }
    }

    private fun onPlaceholderClickB(view: View?) {}

    private fun onBiangengCloseClick(view: View?) {
        binding.biangengListView.visibility = View.GONE
    }

    private fun onSaveClick() {
        hideKeyboard()
        saveToDBIfNeed()
    }

    private fun dismissViewOnClick(view: View) {
        view.visibility = View.GONE
    }


    /**
     * A null activity throws here. On success the caller gets RESULT_OK and this screen closes.
     */
    private class AddLingxingYonggongSubmitCallback(pActivity: AddLingxingYonggongActivity?) : ApiCallback<Void?>(pActivity!!) {
        override val isShowToast: Boolean
            get() = true

        override fun onSuccess(v: Void?) {
            activity.setResult(RESULT_OK)
            activity.finish()
        }
    }

    private class AddLingxingYonggongImagePickListener(pActivity: AddLingxingYonggongActivity?) : PermissionListener(pActivity) {
        override fun onGranted() {
            activity.openImagePick(99, activity.imageList)
        }
    }

    private class AddLingxingYonggongDownloadListener(pActivity: AddLingxingYonggongActivity?) : PermissionListener(pActivity) {
        override fun onGranted() {
            // The toast only appears for an empty list. A null list gives a null size, which is
            // not 0.
            if (activity.data?.ification?.size == 0) {
                activity.showToast("暂无鉴证资料")
            }
        }
    }
}
