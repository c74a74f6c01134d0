/*
 * Shows project members as foldable groups. Each row binds the name, avatar, a leader badge and an
 * exit button whose label and background depend on isdelete, then fills the holder's nested list
 * from childlist. Tapping the arrow flips isFold and rebinds all rows. Tapping the exit button
 * forwards the member to the listener, and tapping the row calls Utils.openAddMember with the
 * member and 2.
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

class MemberAdapter(
    private val context: Context,
    private val members: List<Member>
) : RecyclerView.Adapter<MemberGroupViewHolder>() {

    /**
     * This listener is handed to each nested child adapter at bind time, so one set after binding
     * only reaches child rows once they are rebound.
     */
    private var listener: OnItemClickListener<Member>? = null

    /**
     * Flipping the flag alone changes nothing on screen. The full rebind reapplies the nested list
     * visibility and the arrow image for every row.
     */
    private fun toggleFold(member: Member, view: View) {
        member.isFold = !member.isFold
        notifyDataSetChanged()
    }

    private fun onSelectMember(member: Member, view: View) {
        if (listener != null) {
            listener!!.onItemClick(member)
        }
    }

    private fun onMemberClick(member: Member, view: View) {
        Utils.openAddMember(context, member, 2)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MemberGroupViewHolder, position: Int) {
        val member = members[position]
        holder.name.text = member.nickname
        Utils.loadAvatar(context, holder.avatar, member.avatar)
        holder.leader.visibility = if (member.isgroupheader == 1) View.VISIBLE else View.GONE
        holder.recyclerView.visibility = if (member.isFold) View.GONE else View.VISIBLE
        if (member.isdelete == 0) {
            holder.outProject.text = "退场"
            holder.outProject.setBackgroundResource(R.drawable.bg_red_8)
        } else {
            // 已退场，显示退场时间
            holder.outProject.text = "已退场\n${AppUtils.formatDateTime(member.deletedate, "yyyy.MM.dd")}"
            holder.outProject.setBackgroundResource(R.drawable.bg_grey_8)
        }

        // The holder's list is reused across positions, so it is emptied first to drop the
        // children of the member previously bound to this holder.
        holder.members.clear()
        val childlist: List<Member>? = member.childlist
        if (childlist != null) {
            if (childlist.isNotEmpty()) {
                holder.members.addAll(childlist)
            }
        }

        // For a group leader, an empty Member carrying only the leader's userid as parentuserid is
        // inserted at index 0, ahead of the children. A leader with 2 children gives the nested
        // list 3 entries.
        if (member.isgroupheader == 1) {
            val newMember = Member()
            newMember.parentuserid = member.userid
            holder.members.add(0, newMember)
        }

        holder.adapter.onItemClickedListener = listener
        holder.adapter.notifyDataSetChanged()

        (holder.arrow.parent as View).visibility = if (holder.members.isEmpty()) View.INVISIBLE else View.VISIBLE
        holder.arrow.setImageResource(
            if (member.isFold) R.drawable.ic_member_arrow_down else R.drawable.ic_member_arrow_up
        )
        holder.arrow.setOnClickListener { view -> toggleFold(member, view) }

        holder.outProject.setOnClickListener { view -> onSelectMember(member, view) }
        holder.itemView.setOnClickListener { view -> onMemberClick(member, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberGroupViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_member_manage, parent, false)
        return MemberGroupViewHolder(view)
    }

    override fun getItemCount(): Int {
        return members.size
    }

    fun setOnItemClickedListener(listener: OnItemClickListener<Member>) {
        this.listener = listener
    }

}
