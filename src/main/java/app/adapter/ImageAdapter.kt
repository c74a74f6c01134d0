/*
 * Binds a caller-owned mutable list of ImagePojo entries to cells, treating type -1 as the add
 * placeholder and any other type as a picture. Deleting removes the entry from that same list in
 * place, appends a placeholder if none remains and rebinds every row. Tapping the placeholder
 * calls the one listener, and tapping a picture opens it through Utils.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.GlideUtils
import app.common.ScreenUtils
import app.listener.OnItemClickListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.util.Utils

class ImageAdapter(private val context: Context, private val images: MutableList<ImagePojo>) : RecyclerView.Adapter<AddImageViewHolder>() {
    private var listener: OnItemClickListener<ImagePojo>? = null
    /**
     * Cell height in px is the screen width minus 76dp, split three ways and truncated. For
     * example, if 76dp is 228px on a 1080px-wide screen, the height is (1080 - 228) / 3 = 284.
     */
    private val itemSize = ((ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(76f)) / 3).toInt()

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: AddImageViewHolder, position: Int) {
        holder.itemView.layoutParams.height = itemSize
        val data = images[position]
        // type -1 marks the "add image" placeholder entry
        when(data.type) {
            -1 -> {
                (holder.deleteView.parent as View).visibility = View.GONE
                (holder.addView.parent as View).visibility = View.VISIBLE
                holder.imageView.visibility = View.GONE
            }
            else -> {
                (holder.deleteView.parent as View).visibility = View.VISIBLE
                (holder.addView.parent as View).visibility = View.GONE
                holder.imageView.visibility = View.VISIBLE

                // A non-empty local path wins over the url, the same choice the tap handler makes.
                GlideUtils.loadImage(context, if (data.localPath.isNullOrEmpty()) data.url else data.localPath, holder.imageView)
            }
        }
        holder.deleteView.setOnClickListener {
            // The position is the one captured at this bind. The notifyDataSetChanged below
            // rebinds every row, so later clicks use fresh indexes.
            images.removeAt(position)

            // restore the "add" placeholder if none is left
            val find = images.find { it.type == -1 }
            // When the list now holds no placeholder, one is appended at the end so the add cell
            // returns.
            if (find == null) {
                images.add(ImagePojo().apply {
                    type = -1
                })
            }
            notifyDataSetChanged()
        }
        holder.itemView.setOnClickListener {
            if (data.type == -1) {
                listener?.onItemClick(data)
            } else {
                Utils.instance.showPicture(context, if (data.localPath.isNullOrEmpty()) data.url else data.localPath)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddImageViewHolder {
        return AddImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ribao_image, parent, false))
    }

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * Replaces any earlier listener. Until one is set, taps on the placeholder do nothing.
     */
    fun setOnItemClickedListener(listener: OnItemClickListener<ImagePojo>) {
        this.listener = listener
    }

}
