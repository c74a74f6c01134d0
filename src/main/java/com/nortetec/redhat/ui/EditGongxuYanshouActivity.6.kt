package com.nortetec.redhat.ui

import android.view.View
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.util.Utils
import app.binding.EditProcessAcceptanceBinding

class EditGongxuYanshouActivity : BaseActivity() {
    private lateinit var binding: EditProcessAcceptanceBinding

    private lateinit var data: GongxuYanshou

    private val jianchaImageList: MutableList<ImagePojo> = ArrayList()
    private val zhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    
    /*** 新巡价工序验收 第二种类型 验收***/
    private fun initType2(){
        binding.type2View.root.visibility = View.VISIBLE

        // Required follows editability, so read-only fields are never marked as required.
        binding.type2View.companyName.setEnable(canEdit())
        binding.type2View.companyName.setContent(data.companyname)
        binding.type2View.companyName.setRequired(canEdit())
        binding.type2View.companyName.setOnContentChangedListener {
            data.companyname = it
        }

        binding.type2View.qualityYesNo.setCanEdit(canEdit())
        binding.type2View.qualityYesNo.setRequired(canEdit())
        binding.type2View.qualityYesNo.setResult(data.jjj_biaoguanzhiliangisok)
        binding.type2View.qualityYesNo.setOnYesOrNoChangedListener3 {
            data.jjj_biaoguanzhiliangisok = it

        }
        // The disagree list is shown only when its JSON is non-null and non-empty, which is what
        // makes the !! below hold. Its visibility is set once here; later answer changes through
        // the listener above do not update it.
        if (data.jjj_biaoguanzhiliangdisagreejson.isNullOrEmpty().not()) {
            binding.type2View.select1List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_biaoguanzhiliangdisagreejson!!, binding.type2View.select1List)
        }

        binding.type2View.workmanshipYesNo.setCanEdit(canEdit())
        binding.type2View.workmanshipYesNo.setRequired(canEdit())
        binding.type2View.workmanshipYesNo.setResult(data.jjj_changneizuoyeisok)
        binding.type2View.workmanshipYesNo.setOnYesOrNoChangedListener3 {
            data.jjj_changneizuoyeisok = it

        }
        if (data.jjj_changneizuoyedisagreejson.isNullOrEmpty().not()) {
            binding.type2View.select2List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_changneizuoyedisagreejson!!, binding.type2View.select2List)
        }

        binding.type2View.safetyYesNo.setCanEdit(canEdit())
        binding.type2View.safetyYesNo.setRequired(canEdit())
        binding.type2View.safetyYesNo.setResult(data.jjj_changneianquanisok)
        binding.type2View.safetyYesNo.setOnYesOrNoChangedListener3 {
            data.jjj_changneianquanisok = it

        }
        if (data.jjj_changneianquandisagreejson.isNullOrEmpty().not()) {
            binding.type2View.select3List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_changneianquandisagreejson!!, binding.type2View.select3List)
        }

        binding.type2View.protectionYesNo.setCanEdit(canEdit())
        binding.type2View.protectionYesNo.setRequired(canEdit())
        binding.type2View.protectionYesNo.setResult(data.jjj_changneichengpinbaohusheshiisok)
        binding.type2View.protectionYesNo.setOnYesOrNoChangedListener3 {
            data.jjj_changneichengpinbaohusheshiisok = it

        }
        if (data.jjj_changneichengpinbaohusheshidisagreejson.isNullOrEmpty().not()) {
            binding.type2View.select4List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_changneichengpinbaohusheshidisagreejson!!, binding.type2View.select4List)
        }

        // Inspection images go into jianchaImageList and rectification images into
        // zhenggaiImageList, so the two attachment sets never mix.
        updateOnlyImageAttachment(
            canEdit(),
            binding.type2View.editJianchaAttachment,
            binding.type2View.showJianchaAttachment,
            2,
            jianchaImageList,
            data.jjj_images
        )

        binding.type2View.inspectDate.setEnable(canEdit())
        binding.type2View.inspectDate.setRequired(canEdit())
        binding.type2View.inspectDate.setDate(data.inspectdate)
        binding.type2View.inspectDate.setOnDateChangedListener { _, dateString ->
            data.inspectdate = dateString
        }

        binding.type2View.modifyContent.setEnable(canEdit())
        // The editable field gets the raw value so the listener writes back unformatted text.
        // Read-only mode shows the text after Utils.formatShowText.
        binding.type2View.modifyContent.setContent(if (canEdit()) data.jjj_modifycontent else Utils.formatShowText(data.jjj_modifycontent))
        binding.type2View.modifyContent.setOnContentChangedListener {
            data.jjj_modifycontent = it
        }
        updateOnlyImageAttachment(
            canEdit(),
            binding.type2View.editContentAttachment,
            binding.type2View.showContentAttachment,
            3,
            zhenggaiImageList,
            data.jjj_modifyimages
        )
    }

    /*** 新巡价工序验收 第三种验收 **/
    private fun initType3() {
        // Type 3 hides typeZeroTwoView and uses only type3View.
        binding.typeZeroTwoView.visibility = View.GONE
        binding.type3View.root.visibility = View.VISIBLE
        // A null or empty childlist adds no child items, so only the record's own item appears.
        data.childlist.let {
            if (!it.isNullOrEmpty()) {
                for (i in it.indices) {
                    // Only the first child can be edited, and only when canEdit() allows it; every
                    // later child is added read-only.
                    addType3Item(i == 0 && canEdit(), it[i])
                }
            }
        }
        // The item for the record itself is editable only when it has no children
        addType3Item(data.childlist.isNullOrEmpty() && canEdit(), data)
    }
}
