/*
 * Shows a grid of file thumbnails loaded through GlideUtils, each with a choice icon and a mask
 * that reflect isSelected. Tapping the icon only hands the item to the listener; the adapter never
 * changes isSelected itself, so the listener must update the item and refresh the list. Tapping
 * elsewhere on the cell opens the file as a single picture.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvolix.rwg.R
import com.nortetec.redhat.data.MultipleChoice
import com.nortetec.redhat.util.Utils

import app.common.ScreenUtils
import app.common.GlideUtils
import app.listener.OnItemClickListener

class MultipleChoiceAdapter(private val context: Context,private val datas: MutableList<MultipleChoice>):RecyclerView.Adapter<SelectableImageViewHolder>() {
    /**
     * A quarter of the screen width minus 15dp, computed once when the adapter is built and
     * applied as each cell's height in onBindViewHolder.
     */
    private val itemWidth = ((ScreenUtils.getScreenWidth()-ScreenUtils.dpToPx(15f))/4) .toInt()
    private var listener:OnItemClickListener<MultipleChoice>?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableImageViewHolder {
        return SelectableImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_multiple_choice,parent,false))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: SelectableImageViewHolder, position: Int) {
        val data = datas[position]
        holder.itemView.layoutParams.height = itemWidth
        GlideUtils.loadImage(context,data.fileurl, holder.thumb)
        holder.mask.visibility = if (data.isSelected) View.VISIBLE else View.GONE
        holder.choice.setImageResource(if (data.isSelected) R.drawable.ic_mutiple_choice_yes else R.drawable.ic_mutiple_choice_no)
        holder.choice.setOnClickListener { onSelectClicked(data,it) }

        holder.itemView.setOnClickListener { openFile(data,it) }
    }
    private fun onSelectClicked(data:MultipleChoice,v:View){
        listener?.onItemClick(data)
    }
    private fun openFile(data: MultipleChoice,v:View){
        // A null fileurl is passed on as an empty string instead of skipping the call.
        Utils.openSinglePicture(context,data.fileurl?:"")
    }

    override fun getItemCount(): Int {
        return datas.size
    }
    fun setOnItemClickedListener(listener:OnItemClickListener<MultipleChoice>){
        this.listener = listener
    }
}
