/*
 * Shows a grid of images, each with a delete button, in which an entry of type -1 stands for an
 * add cell instead of a picture. images is the same list object the caller passed in, so deletions
 * change the caller's list. After a removal, a new type -1 entry is appended if none remains, so
 * the add cell comes back at the end. Tapping the add cell goes to the listener; tapping a picture
 * opens it with Utils.showPicture, using localPath when it is non-empty and url otherwise.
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

class CloudImageAdapter(
    private val context: Context,
    datas: MutableList<ImagePojo>
) : RecyclerView.Adapter<ImageEditViewHolder>() {

    private val images: MutableList<ImagePojo> = datas
    private var listener: OnItemClickListener<ImagePojo>? = null
    /**
     * Three columns across the screen width less 76dp of margins. For example, at 1080px width and
     * density 3: (1080 - 228) / 3 = 284px per cell.
     */
    private val itemSize =
            ((ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(76f)) / 3).toInt()

    /**
     * position is the one captured when the cell was bound. notifyDataSetChanged rebinds every
     * cell, so each click listener gets a current position again.
     */
    private fun onDeleteClick(adapter: CloudImageAdapter, position: Int, v: View?) {
        adapter.images.removeAt(position)
        // Checked after the removal, so deleting the add cell itself puts a new one back at the
        // end.
        val exists = adapter.images.any { it.type == -1 }
        if (!exists) {
            adapter.images.add(ImagePojo().apply { type = -1 })
        }
        adapter.notifyDataSetChanged()
    }

    private fun onItemClick(image: ImagePojo, adapter: CloudImageAdapter, view: View) {
        if (image.type == -1) {
            // The listener is null until setOnItemClickedListener is called, so taps on the add
            // cell before that do nothing.
            adapter.listener?.onItemClick(image)
        } else {
            val path =
                    if (image.localPath.isNullOrEmpty()) image.url else image.localPath
            Utils.showPicture(adapter.context, path)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ImageEditViewHolder, position: Int) {
        // Only the height is forced, to the computed cell size; the width comes from the layout
        // manager.
        holder.itemView.layoutParams.height = this.itemSize

        val data = images[position]
        if (data.type == -1) {
            (holder.delete.parent as View).visibility = View.GONE
            holder.add.visibility = View.VISIBLE
            holder.image.visibility = View.GONE
        } else {
            (holder.delete.parent as View).visibility = View.VISIBLE
            holder.add.visibility = View.GONE
            holder.image.visibility = View.VISIBLE

            val path =
                    if (data.localPath.isNullOrEmpty()) data.url else data.localPath
            GlideUtils.loadImage(context, path, holder.image)
        }

        // Both listeners are reassigned on every bind so a recycled holder never keeps the
        // previous item's position or data.
        holder.delete.setOnClickListener {
            onDeleteClick(this, position, it)
        }
        holder.itemView.setOnClickListener {
            onItemClick(data, this, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageEditViewHolder {
        return ImageEditViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_cloud_image, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return images.size
    }

    fun setOnItemClickedListener(listener: OnItemClickListener<ImagePojo>) {
        this.listener = listener
    }
}
