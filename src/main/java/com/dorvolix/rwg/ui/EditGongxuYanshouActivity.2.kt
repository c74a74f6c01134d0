package com.dorvolix.rwg.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.dorvolix.rwg.apply.ApplyNormalEdit
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Attachment
import com.dorvolix.rwg.data.GongxuYanshou
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.util.Utils

class EditGongxuYanshouActivity : BaseActivity() {

    private var gid: Int = 0
    private lateinit var data: GongxuYanshou
    private var user: User? = null
    private val fileList = mutableListOf<Attachment>()
    private val imageList = mutableListOf<ImagePojo>()
    private val submitFiles = mutableListOf<Attachment>()
    private val buweiImageList = mutableListOf<ImagePojo>()
    private val submitBuweiFiles = mutableListOf<Attachment>()
    private val jianchaImageList = mutableListOf<ImagePojo>()
    private val submitJianchaFiles = mutableListOf<Attachment>()
    private val zhenggaiImageList = mutableListOf<ImagePojo>()
    private val submitZhenggaiFiles = mutableListOf<Attachment>()
    private val zhiliangZhenggaiImageList = mutableListOf<ImagePojo>()
    private val submitZhiliangZhenggaiFiles = mutableListOf<Attachment>()
    private val anquanZhenggaiImageList = mutableListOf<ImagePojo>()
    private val submitAnquanZhenggaiFiles = mutableListOf<Attachment>()
    private val chengpinZhenggaiImageList = mutableListOf<ImagePojo>()
    private val submitChengpinZhenggaiFiles = mutableListOf<Attachment>()
    private val zhuanjianJianchaImageList = mutableListOf<ImagePojo>()
    private val submitZhuanjianJianchaFiles = mutableListOf<Attachment>()
    private val zhuanJianFileList = mutableListOf<Attachment>()
    private val zhuanJianImageList = mutableListOf<ImagePojo>()
    private val submitZhuanjianFiles = mutableListOf<Attachment>()

    /**
     * Editing is locked in states -1 and 3. For type 0 it is limited to type3respuserid only when
     * gid is positive, so with gid 0 any user may edit. Every other type requires the current user
     * to match respuserid.
     */
    private fun canEdit(): Boolean {
        if (data.state == -1 || data.state == 3)  return false
        if (data.type == 0) {
            if (gid > 0 && user?.userid != data.type3respuserid)  return false
        } else {
            if (user?.userid != data.respuserid)  return false
        }
        return true
    }

    /**
     * islag stores the chosen position. Position 0 hides the lag-days editor, and any other
     * position shows it.
     */
    private fun addType3ItemLambda29(data: GongxuYanshou, applyNormalEdit: ApplyNormalEdit, position: Int) {
        data.islag = position
        applyNormalEdit.visibility =
            if (position == 0) View.GONE
            else View.VISIBLE
    }

    private fun addType3ItemLambda30(data: GongxuYanshou, c: String) {
        data.lagdays = Utils.parseIntOrDefault(c)
    }

    /**
     * Position 1 hides the correction section (content and date range), so the correction fields
     * are only editable for other positions. The same pattern is used for the safety and
     * product-protection checks below.
     */
    private fun addType3ItemLambda31(data: GongxuYanshou, rle: LinearLayout, position: Int) {
        data.zhuanjian_zhiliangjianchaisok = position
        rle.visibility =
            if (position == 1) View.GONE
            else View.VISIBLE
    }

    private fun addType3ItemLambda32(data: GongxuYanshou, c: String?) {
        data.zhuanjian_zhiliangjianchamodifycontent = c
    }

    private fun addType3ItemLambda33(data: GongxuYanshou, s: String?, e: String?) {
        data.zhuanjian_zhiliangjianchamodifystartdate = s
        data.zhuanjian_zhiliangjianchamodifyenddate = e
    }

    private fun addType3ItemLambda34(data: GongxuYanshou, rle: LinearLayout, position: Int) {
        data.zhuanjian_anquansheshiisok = position
        rle.visibility =
            if (position == 1) View.GONE
            else View.VISIBLE
    }

    private fun addType3ItemLambda35(data: GongxuYanshou, c: String?) {
        data.zhuanjian_anquansheshimodifycontent = c
    }

    private fun addType3ItemLambda36(data: GongxuYanshou, s: String?, e: String?) {
        data.zhuanjian_anquansheshimodifystartdate = s
        data.zhuanjian_anquansheshimodifyenddate = e
    }

    private fun addType3ItemLambda37(data: GongxuYanshou, rle: LinearLayout, position: Int) {
        data.zhuanjian_chengpinbaohuisok = position
        rle.visibility =
            if (position == 1) View.GONE
            else View.VISIBLE
    }

    private fun addType3ItemLambda38(data: GongxuYanshou, c: String?) {
        data.zhuanjian_chengpinbaohumodifycontent = c
    }

    private fun addType3ItemLambda39(data: GongxuYanshou, s: String?, e: String?) {
        data.zhuanjian_chengpinbaohumodifystartdate = s
        data.zhuanjian_chengpinbaohumodifyenddate = e
    }

    /**
     * Only the end of the picked range is kept as inspectdate, and the start value is ignored.
     */
    private fun addType3ItemLambda40(data: GongxuYanshou, s: String?, e: String?) {
        data.inspectdate = e
    }

    private fun addType3ItemLambda41(data: GongxuYanshou, v: View) {
        // The download goes through a permission request first, and the callback carries the
        // record id so the export can proceed once access is granted.
        downloadExcel(data.processinspectionid)
    }

    private fun addType3ItemLambda42(data: GongxuYanshou, c: String?) {
        data.remark = c
    }

    /**
     * This runs the upload step only when every image reports isUpload. An empty list counts as
     * complete, so the upload step proceeds straight away.
     */
    private fun checkType1UploadState() {
        var b = true
        // return@forEach only ends this element's lambda and the loop keeps going, but b is never
        // reset to true, so one pending item is enough to block.
        buweiImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        if (b) {
            // The list is cleared before rebuilding so that repeated calls do not add the same URL
            // twice. Images without a URL are skipped, and each kept image becomes a type 0
            // attachment.
            submitBuweiFiles.clear()
            buweiImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitBuweiFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            uploadAttachmentIfNeed()
        }
    }

    private fun checkType2UploadState() {
        var b = true
        jianchaImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        zhenggaiImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        // Both the inspection and correction image lists must be fully uploaded before either
        // submit list is rebuilt.
        if (b) {
            submitJianchaFiles.clear()
            jianchaImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitJianchaFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            submitZhenggaiFiles.clear()
            zhenggaiImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitZhenggaiFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            uploadAttachmentIfNeed()
        }
    }

    private fun checkType3UploadState() {
        var b = true
        zhiliangZhenggaiImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        anquanZhenggaiImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        chengpinZhenggaiImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        zhuanjianJianchaImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        zhuanJianImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        // Documents in zhuanJianFileList are checked the same way as images, so a pending document
        // also holds back submission.
        zhuanJianFileList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        if (b) {
            submitZhiliangZhenggaiFiles.clear()
            zhiliangZhenggaiImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitZhiliangZhenggaiFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            submitAnquanZhenggaiFiles.clear()
            anquanZhenggaiImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitAnquanZhenggaiFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            submitChengpinZhenggaiFiles.clear()
            chengpinZhenggaiImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitChengpinZhenggaiFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            submitZhuanjianJianchaFiles.clear()
            zhuanjianJianchaImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitZhuanjianJianchaFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            submitZhuanjianFiles.clear()
            // Existing document attachments go in first, reused as they are, and image attachments
            // are appended after them.
            zhuanJianFileList.forEach {
                if (!it.fileurl.isNullOrEmpty()) submitZhuanjianFiles.add(it)
            }
            zhuanJianImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitZhuanjianFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            uploadAttachmentIfNeed()
        }
    }

    private fun checkUploadState() {
        var b = true
        imageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        fileList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        // Once everything is uploaded, this path saves directly instead of calling
        // uploadAttachmentIfNeed. Documents are placed before images in submitFiles.
        if (b) {
            submitFiles.clear()
            fileList.forEach {
                if (!it.fileurl.isNullOrEmpty()) submitFiles.add(it)
            }
            imageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            saveHetongJiesuan()
        }
    }

    private fun downloadExcel(id: Int) {
        Utils.requestDownloadPermission(this, permissionManager, DownloadExcelCallback(id, this))
    }

    private fun downloadFile(url: String) {
        Utils.downloadToDocuments(this, url)
    }

    private fun hideKeyboard() {
        (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            // The keyboard is only dismissed when the input method is active and a focused view
            // with a window token exists. HIDE_NOT_ALWAYS leaves a keyboard that was opened
            // explicitly in place.
            if (isActive && currentFocus != null) {
                if (currentFocus!!.windowToken != null) {
                    hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
    }
}
