package com.dorvolix.rwg.ui

import android.view.View
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.GongxuYanshou
import databinding.ActivityEditGongxuYanshouBinding

class EditGongxuYanshouActivity : BaseActivity() {
    private lateinit var binding: ActivityEditGongxuYanshouBinding
    private lateinit var data: GongxuYanshou

    /**
     * Holds the self-check part photos passed to updateOnlyImageAttachment in initType1.
     */
    private val buweiImageList = ArrayList<ImagePojo>()

    // Binds the type-1 section views to the loaded data and writes user edits back into it.
    private fun initType1() {

        binding.type1View.root.visibility = View.VISIBLE

        //供应商
        binding.type1View.editCompanyName.apply {
            // Edit and required state both follow canEdit(), so read-only mode shows no required
            // mark.
            setEnable(canEdit())
            setContent(data.companyname)
            setRequired(canEdit())
            // Edits are written straight into data, so data matches the form without reading the
            // views back.
            setOnContentChangedListener {
                data.companyname = it
            }
        }
        //自检表面质量
        binding.type1View.editBiaoguanZhiliang.apply {
            setCanEdit(canEdit())
            setRequired(canEdit())
            setResult(data.zijian_biaoguanzhiliangisok)
            setOnYesOrNoChangedListener3 {
                data.zijian_biaoguanzhiliangisok = it
            }
        }
        //自检厂内作业
        binding.type1View.editChangneiZuoye.apply {
            setCanEdit(canEdit())
            setRequired(canEdit())
            setResult(data.zijian_changneizuoyeisok)
            setOnYesOrNoChangedListener3 {
                data.zijian_changneizuoyeisok = it
            }
        }
        //自检厂内安全
        binding.type1View.editChangneiAnquan.apply {
            setCanEdit(canEdit())
            setRequired(canEdit())
            setResult(data.zijian_changneianquanisok)
            setOnYesOrNoChangedListener3 {
                data.zijian_changneianquanisok = it
            }
        }
        //自检厂内成品保护设施
        binding.type1View.editChengpinBaohu.apply {
            setCanEdit(canEdit())
            setRequired(canEdit())
            setResult(data.zijian_changneichengpinbaohusheshiisok)
            setOnYesOrNoChangedListener3 {
                data.zijian_changneichengpinbaohusheshiisok = it
            }
        }

        //自检部位照片
        val editable = canEdit()
        // editable is read once here, so the photo section keeps the edit state from bind time;
        // buweiImageList and data.zijian_images go in together.
        updateOnlyImageAttachment(editable, binding.type1View.editBuwei, binding.type1View.showBuwei,
                1, buweiImageList, data.zijian_images)

        //验收日期
        binding.type1View.editInspectDate.apply {
            setEnable(canEdit())
            setRequired(canEdit())
            setDate(data.inspectdate)
            // Only the date is stored; the day argument is ignored.
            setOnDateChangedListener { day, date ->
                data.inspectdate = date
            }
        }
        //是否转下一道工序
        binding.type1View.editIsToNext.apply {
            setCanEdit(canEdit())
            setRequired(canEdit())
            setResult(data.zijian_istonext)
            setOnYesOrNoChangedListener3 {
                data.zijian_istonext = it
            }
        }

    }

}
