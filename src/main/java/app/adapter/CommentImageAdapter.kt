/*
 * Shows the attachments picked for a task comment as thumbnails, each bound from the caller's
 * mutable ImagePojo list. Binding picks a PDF icon, a Glide-loaded image, or a video preview with
 * a play overlay, based on type and file extension. It also wires a delete button that edits that
 * same list, and a row tap that opens the matching viewer through Utils.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.common.GlideUtils
import com.dorvolix.rwg.R
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.util.Utils

import java.util.Locale

class CommentImageAdapter(private val context: Context, private val datas: MutableList<ImagePojo>) :
    RecyclerView.Adapter<CommentImageHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentImageHolder {
        return CommentImageHolder(LayoutInflater.from(context).inflate(R.layout.item_add_task_comment_image, parent, false))
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: CommentImageHolder, position: Int) {
        val imgPojo = datas[position]

        // Holders are recycled, so the play overlay is hidden here as explicitly as it is shown
        // for videos. The extension test ignores case, so scan.PDF also gets the PDF icon.
        if (imgPojo.type == 0) {// 图片
            holder.videoPlayView.visibility = View.GONE
            if (imgPojo.localPath.lowercase(Locale.ROOT).endsWith(".pdf")) {
                holder.imageView.setImageResource(R.drawable.ic_pdf)
            } else {
                GlideUtils.loadImageWithDiskCache(context, imgPojo.localPath, holder.imageView)
            }
        } else { // 视频
            holder.videoPlayView.visibility = View.VISIBLE
            GlideUtils.loadLocalFile(context, holder.imageView, imgPojo.localPath)
        }

        // The captured position is the one from this bind. notifyDataSetChanged then rebinds every
        // row, so the remaining rows' listeners pick up their shifted indices.
        holder.deleteImageView.setOnClickListener {
            datas.removeAt(position)
            notifyDataSetChanged()
        }
        holder.itemView.setOnClickListener {
            if (imgPojo.type == 0) {
                if (imgPojo.localPath.lowercase(Locale.ROOT).endsWith(".pdf")) {
                    Utils.openPdf(context, imgPojo.localPath)
                } else {
                    Utils.openSinglePicture(context, imgPojo.localPath)
                }
            } else {
                Utils.openShowVideo(context, imgPojo.localPath)
            }
        }
    }
}
