/*
 * Shows a list of Member entries as rows with a nickname and an avatar, and reports the tapped
 * member to a listener. onCreateViewHolder inflates the row layout for each holder.
 * onBindViewHolder fills the row from members by position and sets a click handler that passes
 * that member through onMemberClick to itemClickListener.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.OnItemClickListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Member
import com.nortetec.redhat.util.Utils

class MemberSelectAdapter(
    private val context: Context,
    private val members: List<Member>
) : RecyclerView.Adapter<UserViewHolder>() {

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val data = members[position]
        holder.name.text = data.nickname
        Utils.loadAvatar(context, holder.avatar, data.avatar)
        // The handler is replaced on every bind, so a recycled row reports the member now at its
        // position; with no listener set, taps do nothing.
        holder.itemView.setOnClickListener { onMemberClick(data, it) }
    }

    private fun onMemberClick(data: Member, view: View) {
        itemClickListener?.onItemClick(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val holder = UserViewHolder(LayoutInflater.from(context).inflate(
            R.layout.item_tongji_select_member, parent, false))
        return holder
    }

    override fun getItemCount(): Int {
        return  members.size
    }

    private var itemClickListener: OnItemClickListener<Member>? = null

    fun setOnItemClickedListener(listener: OnItemClickListener<Member>) {
        this.itemClickListener = listener
    }
}
