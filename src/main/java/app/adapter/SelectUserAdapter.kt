/*
 * Lists users by nickname and avatar in two modes chosen by selectMode. In select mode each row
 * shows a selection icon and a tap toggles that user's isSelect flag. Otherwise the icon is hidden
 * and a tap goes to the optional listener.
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
import com.nortetec.redhat.data.User
import com.nortetec.redhat.util.Utils

class SelectUserAdapter(private val context: Context, private val users : List<User>) : RecyclerView.Adapter<SelectableAvatarHolder>() {

    /**
     * Read on every bind and every tap, and setting it does not refresh the list. Rows already on
     * screen keep their old icon visibility until they are bound again.
     */
    var selectMode = false

    var listener : OnItemClickListener<User>? = null

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: SelectableAvatarHolder, position: Int) {
        val user = users[position]
        holder.name.text = user.nickname
        holder.select.visibility = if (selectMode) View.VISIBLE else View.GONE
        holder.select.setImageResource(if (user.isSelect) R.drawable.ic_change_project_selected else R.drawable.ic_change_project)
        // A userid of 0 or less hides the avatar, so the row shows only the nickname.
        if (user.userid > 0) {
            holder.avatar.visibility = View.VISIBLE
            Utils.loadAvatar(context, holder.avatar, user.avatar)
        } else {
            holder.avatar.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            if (selectMode) {
                // The flag is toggled on the caller's User object, and any number of users can be
                // selected at once.
                user.isSelect = !user.isSelect
                notifyDataSetChanged()
            } else
                listener?.onItemClick(user)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableAvatarHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_task_select_user, parent, false)
        return SelectableAvatarHolder(view)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    fun setOnItemClickedListener(listener : OnItemClickListener<User>) {
        this.listener = listener
    }
}
