/*
 * Lists project members behind a leading "add member" row and tracks whether each member has left
 * the project. Position 0 always uses the add layout, and every later position uses the manage
 * layout showing name, avatar and exit status. A tap on the add row or on a member row opens the
 * member screen with mode 1 or 2, while a tap on the status button only goes to
 * onItemClickedListener. The list's first element is consumed by the add row and never displayed
 * as a member.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import app.listener.OnItemClickListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Member
import com.nortetec.redhat.util.Utils

class MemberAdapter2(
        private val context: Context,
        private val members: List<Member>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickedListener: OnItemClickListener<Member>? = null

    /**
     * Mode 1 is the add-row path; it still receives members[0] as its item.
     */
    private fun onFirstOptionClick(item: Member, view: View) {
        Utils.instance.openAddMember(context, item, 1)
    }

    private fun onSelectItem(item: Member, view: View) {
        onItemClickedListener?.onItemClicked(item)
    }

    /**
     * Mode 2 is used for taps on an existing member row.
     */
    private fun onSecondOptionClick(item: Member, view: View) {
        Utils.instance.openAddMember(context, item, 2)
    }

    /**
     * Only the first position gets the add layout, so a list with one element shows nothing but
     * the add row.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_member_child_add, parent, false)
            return MemberAddViewHolder(view)
        }
        val view = LayoutInflater.from(context)
                .inflate(R.layout.item_member_child_manage, parent, false)
        return MemberViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(vHolder: RecyclerView.ViewHolder, position: Int) {
        val item = members[position]
        // The cast is safe only because onCreateViewHolder picks the holder type from this same
        // position rule.
        if (getItemViewType(position) == 0) {
            val vh = vHolder as MemberAddViewHolder
            vh.itemView.setOnClickListener { view ->
                onFirstOptionClick(item, view)
            }
        } else {
            val vh = vHolder as MemberViewHolder
            vh.name.text = item.nickname
            Utils.instance.loadAvatar(context, vh.avatar, item.avatar)
            // An isdelete value of 0 marks an active member with a red button; any other value
            // shows the exit label with deletedate formatted as yyyy.MM.dd on a grey background.
            if (item.isdelete == 0) {
                vh.outProject.text = "退场"
                vh.outProject.setBackgroundResource(R.drawable.bg_red_8)
            } else {
                vh.outProject.text = "已退场" + "\n" + AppUtils.formatDateTime(item.deletedate, "yyyy.MM.dd")
                vh.outProject.setBackgroundResource(R.drawable.bg_grey_8)
            }
            // The status button reports the member without opening any screen, whether or not the
            // member has already left.
            vh.outProject.setOnClickListener { view ->
                onSelectItem(item, view)
            }
            vh.itemView.setOnClickListener { view ->
                onSecondOptionClick(item, view)
            }
        }
    }

    override fun getItemCount(): Int {
        return members.size
    }
}
