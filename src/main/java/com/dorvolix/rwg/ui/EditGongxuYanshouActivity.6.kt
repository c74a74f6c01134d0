package com.dorvolix.rwg.ui

import android.view.View
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.GongxuYanshou
import com.dorvolix.rwg.util.Utils
import databinding.ActivityEditGongxuYanshouBinding

// This part of the EditGongxuYanshouActivity class fills in the type 2 and type 3 sections
// of the screen from the current data and wires up their change listeners. It uses these
// members, declared in other parts:
//   private fun addType3Item(canEdit: Boolean, data: GongxuYanshou)
//   private fun canEdit(): Boolean
//   private fun updateDisagreeList(json: String, container: LinearLayout)
//   private fun updateOnlyImageAttachment(canEdit: Boolean, editAttachment: ApplyAttachmentEdit, showAttachment: ApplyAttachmentShow, type: Int, imageList: List<ImagePojo>, imagesString: String)
class EditGongxuYanshouActivity : BaseActivity() {

    private lateinit var binding: ActivityEditGongxuYanshouBinding

    private lateinit var data: GongxuYanshou

    /**
     * This list and zhenggaiImageList are kept separate so the two attachment sections never share
     * entries.
     */
    private val jianchaImageList: MutableList<ImagePojo> = arrayListOf()

    private val zhenggaiImageList: MutableList<ImagePojo> = arrayListOf()


    /**************************************** type 2 ********************************************/

    private fun initType2() {
        binding.type2View.root.visibility = View.VISIBLE

        binding.type2View.editCompanyName.enable = canEdit()
        binding.type2View.editCompanyName.content = data.companyname
        // Required follows canEdit(), so read-only fields are never flagged as required.
        binding.type2View.editCompanyName.required = canEdit()
        // Every listener writes straight into data, so edits change the shared record in place.
        binding.type2View.editCompanyName.setOnContentChangedListener {
            data.companyname = it
        }

        binding.type2View.select1.canEdit = canEdit()
        binding.type2View.select1.required = canEdit()
        binding.type2View.select1.result = data.jjj_biaoguanzhiliangisok
        binding.type2View.select1.setOnYesOrNoChangedListener3{
            data.jjj_biaoguanzhiliangisok = it
        }

        // The disagree list is filled and shown only for non-empty JSON. Otherwise the container's
        // visibility is left as the layout set it. The same applies to select2 to select4.
        if (!data.jjj_biaoguanzhiliangdisagreejson.isNullOrEmpty()){
            binding.type2View.select1List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_biaoguanzhiliangdisagreejson!!, binding.type2View.select1List)
        }

        binding.type2View.select2.canEdit = canEdit()
        binding.type2View.select2.required = canEdit()
        binding.type2View.select2.result = data.jjj_changneizuoyeisok
        binding.type2View.select2.setOnYesOrNoChangedListener3{
            data.jjj_changneizuoyeisok = it
        }
        if (!data.jjj_changneizuoyedisagreejson.isNullOrEmpty()){
            binding.type2View.select2List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_changneizuoyedisagreejson!!, binding.type2View.select2List)
        }

        binding.type2View.select3.canEdit = canEdit()
        binding.type2View.select3.required = canEdit()
        binding.type2View.select3.result = data.jjj_changneianquanisok
        binding.type2View.select3.setOnYesOrNoChangedListener3{
            data.jjj_changneianquanisok = it
        }
        if (!data.jjj_changneianquandisagreejson.isNullOrEmpty()){
            binding.type2View.select3List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_changneianquandisagreejson!!, binding.type2View.select3List)
        }

        binding.type2View.select4.canEdit = canEdit()
        binding.type2View.select4.required = canEdit()
        binding.type2View.select4.result = data.jjj_changneichengpinbaohusheshiisok
        binding.type2View.select4.setOnYesOrNoChangedListener3{
            data.jjj_changneichengpinbaohusheshiisok = it
        }
        if (!data.jjj_changneichengpinbaohusheshidisagreejson.isNullOrEmpty()){
            binding.type2View.select4List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_changneichengpinbaohusheshidisagreejson!!, binding.type2View.select4List)
        }



        // The type codes passed here are 2 and 3. Each pairs with its own image list and image
        // string, and swapping them would mix the inspection and modification attachments.
        updateOnlyImageAttachment(canEdit(), binding.type2View.editJianchaAttachment, binding.type2View.showJianchaAttachment, 2,
                jianchaImageList, data.jjj_images)


        binding.type2View.editInspectDate.enable = canEdit()
        binding.type2View.editInspectDate.required = canEdit()
        binding.type2View.editInspectDate.date = data.inspectdate
        binding.type2View.editInspectDate.setOnDateChangedListener { _, date ->
            data.inspectdate = date
        }

        binding.type2View.editContent.enable = canEdit()
        // The raw text goes in only when editable, so typed edits write back unchanged. Read-only
        // mode shows the value after Utils.toDisplayText.
        binding.type2View.editContent.content = if (canEdit()) data.jjj_modifycontent else Utils.toDisplayText(data.jjj_modifycontent)
        binding.type2View.editContent.setOnContentChangedListener {
            data.jjj_modifycontent = it
        }

        updateOnlyImageAttachment(canEdit(), binding.type2View.editContentAttachment, binding.type2View.showContentAttachment, 3,
                zhenggaiImageList, data.jjj_modifyimages)
    }

    /**************************************** type 3 ********************************************/

    private fun initType3() {
        // Type 3 replaces the main view entirely with the item list.
        binding.mainView.visibility = View.GONE
        binding.type3View.root.visibility = View.VISIBLE
        if (!data.childlist.isNullOrEmpty()){
            // Only the first child gets edit rights. Every later child, and the parent added
            // below, is shown read-only.
            data.childlist!!.forEachIndexed { index, item ->
                addType3Item(index == 0 && canEdit(), item)
            }
        }
        // The record itself is always added last, after its children. It is editable only when it
        // has no children and canEdit() is true, so at most one item on the screen is ever
        // editable.
        addType3Item(data.childlist.isNullOrEmpty() && canEdit(), data)

    }

}
