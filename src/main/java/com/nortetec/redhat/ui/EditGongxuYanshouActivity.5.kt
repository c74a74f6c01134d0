package com.nortetec.redhat.ui

import android.view.View
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.GongxuYanshou
import app.binding.EditProcessAcceptanceBinding

/**
 * Type value passed with the type-1 image controls.
 */
private const val TYPE1 = 1

class EditGongxuYanshouActivity : BaseActivity() {
    private lateinit var binding: EditProcessAcceptanceBinding
    private lateinit var data: GongxuYanshou
    private val buweiImageList = mutableListOf<ImagePojo>()

    // Fills the type-1 form controls from the record and writes every change back to it.
    private fun initType1() {
        binding.type1View.root.visibility = View.VISIBLE
        binding.type1View.companyName.setEnable(canEdit())
        binding.type1View.companyName.setContent(data.companyname)
        // Required tracks canEdit(), so a read-only record never shows the field as mandatory. The
        // same pairing holds for every control below.
        binding.type1View.companyName.setRequired(canEdit())
        binding.type1View.companyName.setOnContentChangedListener {
            // Each listener writes straight into data, so the record always holds the latest value
            // entered on screen.
            data.companyname = it
        }
        binding.type1View.qualityOk.setCanEdit(canEdit())
        binding.type1View.qualityOk.setRequired(canEdit())
        binding.type1View.qualityOk.setResult(data.zijian_biaoguanzhiliangisok)
        binding.type1View.qualityOk.setOnYesOrNoChangedListener3 {
            data.zijian_biaoguanzhiliangisok = it
        }
        binding.type1View.inProcessOk.setCanEdit(canEdit())
        binding.type1View.inProcessOk.setRequired(canEdit())
        binding.type1View.inProcessOk.setResult(data.zijian_changneizuoyeisok)
        binding.type1View.inProcessOk.setOnYesOrNoChangedListener3 {
            data.zijian_changneizuoyeisok = it
        }
        binding.type1View.safetyOk.setCanEdit(canEdit())
        binding.type1View.safetyOk.setRequired(canEdit())
        binding.type1View.safetyOk.setResult(data.zijian_changneianquanisok)
        binding.type1View.safetyOk.setOnYesOrNoChangedListener3 {
            data.zijian_changneianquanisok = it
        }
        binding.type1View.productProtectionOk.setCanEdit(canEdit())
        binding.type1View.productProtectionOk.setRequired(canEdit())
        binding.type1View.productProtectionOk.setResult(data.zijian_changneichengpinbaohusheshiisok)
        binding.type1View.productProtectionOk.setOnYesOrNoChangedListener3 {
            data.zijian_changneichengpinbaohusheshiisok = it
        }
        // The same canEdit() flag, the TYPE1 value and the shared buweiImageList go with both the
        // edit and show image views.
        updateOnlyImageAttachment(
            canEdit(),
            binding.type1View.editBuwei,
            binding.type1View.showBuwei,
            TYPE1,
            buweiImageList,
            data.zijian_images
        )
        binding.type1View.inspectDate.setEnable(canEdit())
        binding.type1View.inspectDate.setRequired(canEdit())
        binding.type1View.inspectDate.setDate(data.inspectdate)
        // The listener gets a start and an end, but only the end is kept as the inspection date,
        // so the start value is dropped.
        binding.type1View.inspectDate.setOnDateChangedListener { start, end ->
            data.inspectdate = end
        }
        binding.type1View.toNext.setCanEdit(canEdit())
        binding.type1View.toNext.setRequired(canEdit())
        binding.type1View.toNext.setResult(data.zijian_istonext)
        binding.type1View.toNext.setOnYesOrNoChangedListener3 {
            data.zijian_istonext = it
        }
    }
}
