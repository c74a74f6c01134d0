/*
 * Shows Message rows in three layouts chosen by reftype and sends taps to an optional
 * MessageListener. getItemViewType maps reftype to a view type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder calls getItemViewType again to cast the holder
 * back before filling it. Only type 1 rows have accept and reject buttons. A tap on the body of a
 * row of any type ends in onMessageDeleted.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import app.listener.MessageListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Message
import com.nortetec.redhat.util.Utils

class MessageAdapter(
    private val context: Context,
    private val datas: List<Message>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setOnMessageActionListener(listener: MessageListener) {
        messageActionListener = listener
    }

    /**
     * Null until set; each click helper checks it and does nothing while it is null.
     */
    private var messageActionListener: MessageListener? = null

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * reftype 0, 1, 4 to 9 and 12 use layout 0, reftype 2 uses layout 1, and any other value, such
     * as 3, 10 or 11, uses layout 2. The result must match a case in onCreateViewHolder and in
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val message = datas[position]
        return when (message.reftype) {
            0 ->
                //工作待办
                0
            //检查待审 + 问题待审
             4,5,6,7,8,9->
                0
            1,12 ->
                //通知审阅
                0
            2 ->
                //通知阅读
                1
            else ->
                //评论点赞
                2
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = datas[position]
        // Worked out again from the same position, so the cast below matches the holder that
        // onCreateViewHolder built for this type.
        when (getItemViewType(position)) {
            0 -> {
                val holder = viewHolder as MessageViewHolder
                holder.titleText.text = item.title
                holder.descText.text = "#" + item.taskid + " " + item.taskname
                holder.nameText.text = item.taskrespnickname
                holder.timeText.text = AppUtils.formatDateTime(item.createdate, "yyyy.MM.dd")
                // INVISIBLE, unlike GONE, still keeps the attachment icon's space in the row.
                holder.attachmentView.visibility = if (item.taskfilescount > 0) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                holder.stateView.visibility = if (item.state == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                Utils.loadAvatar(context, holder.avatarImage, item.taskrespavatar)
                // The bottom strip is hidden only for reftype 4 to 9 or 12 with no attachments.
                // reftype 0 and 1 always show it, so reftype 1 with zero files keeps it visible.
                if(item.taskfilescount<=0 && (item.reftype==4|| item.reftype==5||item.reftype==6|| item.reftype==7
                            ||item.reftype==8|| item.reftype==9|| item.reftype==12)){
                    holder.bottomView.visibility = View.GONE
                }else{
                    holder.bottomView.visibility = View.VISIBLE
                }
                holder.itemView.setOnClickListener { view -> onCommentClick(item) }
            }

            1 -> {
                val holder = viewHolder as InspectionDetailViewHolder
                holder.titleView.text = item.title
                holder.descView.text = "#" + item.taskid + " " + item.taskname
                holder.nameView.text = item.taskrespnickname
                holder.timeView.text = AppUtils.formatDateTime(item.createdate, "yyyy.MM.dd")
                holder.attachmentView.visibility = if (item.taskfilescount > 0) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                holder.stateView.visibility = if (item.state == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                Utils.loadAvatar(context, holder.avatarView, item.taskrespavatar)
                // -1 and 1 hide the buttons and show a result label with fixed text and colour,
                // and 0 shows the buttons. Other values change neither view.
                when(item.ischeck){
                    -1->{
                        holder.shenHeView.visibility = View.GONE
                        holder.resultView.visibility = View.VISIBLE
                        holder.resultText.text = "否决"
                        holder.resultText.setTextColor(Color.parseColor("#E56862"))
                    }
                    0->{
                        holder.shenHeView.visibility = View.VISIBLE
                        holder.resultView.visibility = View.GONE
                    }
                    1->{
                        holder.shenHeView.visibility = View.GONE
                        holder.resultView.visibility = View.VISIBLE
                        holder.resultText.text = "同意"
                        holder.resultText.setTextColor(Color.parseColor("#77C285"))
                    }
                }
                // Accept calls onMessageRead, reject calls onMessageReceived, and a tap on the row
                // body goes through onDetailClick.
                holder.okView.setOnClickListener { view -> onAcceptClick(item) }
                holder.cancelView.setOnClickListener { view -> onRejectClick(item) }
                holder.itemView.setOnClickListener { view -> onDetailClick(item) }
            }

            2 -> {
                val holder = viewHolder as NoticeViewHolder
                holder.title.text = item.title
                holder.name.text = item.taskrespnickname
                holder.time.text = AppUtils.formatDateTime(item.createdate, "yyyy.MM.dd")
                holder.state.visibility = if (item.state == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                Utils.loadAvatar(context, holder.avatar, item.taskrespavatar)
                holder.itemView.setOnClickListener { view -> onOpenClick(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // viewType 0 and 1 get their own layouts; 2 and any other value fall to the else branch
        // and use item_message_2.
        when (viewType) {
            0 -> {
                val itemView =
                    LayoutInflater.from(context).inflate(R.layout.item_message, parent, false)
                holder = MessageViewHolder(itemView)
            }

            1 -> {
                val itemView =
                    LayoutInflater.from(context).inflate(R.layout.item_message_3, parent, false)
                holder = InspectionDetailViewHolder(itemView)
            }

            else -> {
                val itemView =
                    LayoutInflater.from(context).inflate(R.layout.item_message_2, parent, false)
                holder = NoticeViewHolder(itemView)
            }
        }
        return holder
    }

    /**
     * Used by type 0 rows; it forwards to onMessageDeleted, as onDetailClick and onOpenClick do.
     */
    private fun onCommentClick(item: Message) {
        if (messageActionListener != null) {
            messageActionListener!!.onMessageDeleted(item)
        }
    }

    private fun onAcceptClick(item: Message) {
        if (messageActionListener != null) {
            messageActionListener!!.onMessageRead(item)
        }
    }

    private fun onRejectClick(item: Message) {
        if (messageActionListener != null) {
            messageActionListener!!.onMessageReceived(item)
        }
    }

    private fun onDetailClick(item: Message) {
        if (messageActionListener != null) {
            messageActionListener!!.onMessageDeleted(item)
        }
    }

    private fun onOpenClick(item: Message) {
        if (messageActionListener != null) {
            messageActionListener!!.onMessageDeleted(item)
        }
    }
}
