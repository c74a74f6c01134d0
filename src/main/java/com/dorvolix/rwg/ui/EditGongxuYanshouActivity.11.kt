package com.dorvolix.rwg.ui

import android.os.Bundle
import android.text.TextUtils
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Attachment
import com.dorvolix.rwg.data.GongxuYanshou
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.util.Utils
import databinding.ActivityEditGongxuYanshouBinding

class EditGongxuYanshouActivity : BaseActivity() {
    private lateinit var binding: ActivityEditGongxuYanshouBinding
    lateinit var context: EditGongxuYanshouActivity

    private var type3Data: GongxuYanshou?=null

    //*******************以下是类型3用到的变量***********************

    //质检整改的图片数据
    private val zhiliangZhenggaiImageList = ArrayList<ImagePojo>()
    //提交用到的 质检整改用的图片
    private val submitZhiliangZhenggaiFiles = ArrayList<Attachment>()

    //安全设施整改的图片数据
    private val anquanZhenggaiImageList = ArrayList<ImagePojo>()
    //提交用到的 安全设施整改图片
    private val submitAnquanZhenggaiFiles = ArrayList<Attachment>()

    //成品保护整改的图片数据
    private val chengpinZhenggaiImageList = ArrayList<ImagePojo>()
    //提交用到的 成品保护整改图片
    private val submitChengpinZhenggaiFiles = ArrayList<Attachment>()

    //专检员复查的图片数据
    private val zhuanjianJianchaImageList = ArrayList<ImagePojo>()
    //提交用到的 专检员复查图片
    private val submitZhuanjianJianchaFiles = ArrayList<Attachment>()

    //专检添加的附件
    private val zhuanJianFileList = ArrayList<Attachment>()
    //专检添加的图片
    private val zhuanJianImageList = ArrayList<ImagePojo>()
    //提交用到的 专检附件
    private val submitZhuanjianFiles = ArrayList<Attachment>()

    //***************** 以上是类型3用到的变量******************************

    private fun uploadType3IfNeed() {
        //判断类型3是否上传
        if ((type3Data?.zhuanjian_zhiliangjianchaisok == 0 && zhiliangZhenggaiImageList.isNotEmpty())
            || (type3Data?.zhuanjian_anquansheshiisok == 0 && anquanZhenggaiImageList.isNotEmpty())
            || (type3Data?.zhuanjian_chengpinbaohuisok == 0 && chengpinZhenggaiImageList.isNotEmpty())
            || zhuanjianJianchaImageList.isNotEmpty()
            || zhuanJianFileList.isNotEmpty()
            || zhuanJianImageList.isNotEmpty()
        ) {
            //需要上传 ，


        } else {
            //不需要上传直接上传施工工序
            submitZhiliangZhenggaiFiles.clear()
            submitAnquanZhenggaiFiles.clear()
            submitChengpinZhenggaiFiles.clear()
            submitZhuanjianJianchaFiles.clear()
            submitZhuanjianFiles.clear()
            // With nothing to upload, the submit lists are emptied first so attachments from an
            // earlier pass are not sent, then the flow continues straight on.
            uploadAttachmentIfNeed()
            return
        }

        //上传图片
        if (this.type3Data?.zhuanjian_zhiliangjianchaisok == 0) {
            for (pojo in zhiliangZhenggaiImageList) {
                uploadType3Image(pojo)
            }
        }

        if (this.type3Data?.zhuanjian_anquansheshiisok == 0) {
            for (pojo in anquanZhenggaiImageList) {
                uploadType3Image(pojo)
            }
        }

        if (this.type3Data?.zhuanjian_chengpinbaohuisok == 0) {
            for (pojo in chengpinZhenggaiImageList) {
                uploadType3Image(pojo)
            }
        }

        // Review images, special-inspection images and files are sent regardless of any flag.
        for (pojo in zhuanjianJianchaImageList) {
            uploadType3Image(pojo)
        }

        for (pojo in zhuanJianImageList) {
            uploadType3Image(pojo)
        }

        for (pojo in zhuanJianFileList) {
            uploadType3File(pojo)
        }
    }


    private fun uploadType3Image(imagePojo: ImagePojo) {
        val imageUrl = imagePojo.localPath
        // An empty localPath counts as already uploaded, and the state check still runs so this
        // image is counted toward completion.
        if (TextUtils.isEmpty(imageUrl)) {
            imagePojo.isUpload = true
            checkType3UploadState()
            return
        }
        // The upload is asynchronous and the callback receives this image and activity.
        ApiManager.getInstance().uploadImage(imageUrl, ImageUploadCallback(imagePojo, this))
    }


    /**
     * 把文件列表里面的fileurl用逗号连接
     * 最终的效果是：imageurl1,imageurl2
     */
    private fun zipImageUrl(imageEntities: List<Attachment>): String {
        val fileUrls = StringBuilder()
        val size = imageEntities.size

        // Separators go only between items: "a","b" gives "a,b", one item gives "a", and an empty
        // list gives "".
        for ((index, attachment) in imageEntities.withIndex()) {
            fileUrls.append(attachment.fileurl)
            if (index != size - 1) {
                fileUrls.append(",")
            }
        }
        return fileUrls.toString()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditGongxuYanshouBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        //亮色状态栏
        Utils.setStatusBarLightMode(this)
    }
}
