/*
 * Lays out image and video paths as square tiles two across, loading each thumbnail through
 * GlideUtils. A path counts as video when it contains "mp4" in any letter case; that test both
 * shows the play overlay and decides whether a tap opens the video player or the picture viewer.
 * The delete button only reports the path to the listener, leaving removal to the caller.
 */
package app.adapter

import android.content.Context
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.GlideUtils
import app.common.ScreenUtils
import app.listener.OnItemClickListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.util.Utils

class MediaAdapter(
        private val context: Context,
        private val mediaPaths: List<String>
) : RecyclerView.Adapter<ImageViewHolder>() {

    /**
     * Half of the screen width left after an 82 dp margin; if that margin came to 246 px on a 1080
     * px screen, each tile would be (1080 - 246) / 2 = 417 px square.
     */
    private val itemSize: Float = ((ScreenUtils.getScreenWidth()) -
            ScreenUtils.dpToPx(82f)) / 2
    private var listener: OnItemClickListener<String>? = null

    /**
     * Matches "mp4" anywhere in the lowercased path, not just at the end, so a path with that text
     * elsewhere is also opened as video.
     */
    private fun openMedia(item: String, view: View) {
        val path = item.lowercase()
        if (path.contains("mp4")) {
            Utils.instance.openShowVideo(context, item)
        } else {
            Utils.instance.showPicture(context, item)
        }
    }

    /**
     * Hands the path to the listener for deletion; with no listener set, the tap is ignored.
     */
    private fun onItemClick(item: String, view: View) {
        listener?.onItemClicked(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_task_xingxiang, parent, false)
        return ImageViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(vHolder: ImageViewHolder, position: Int) {
        val item = mediaPaths[position]

        // Width and height are set together so that every tile stays square, whatever the source
        // image's size.
        vHolder.image.layoutParams.width = itemSize.toInt()
        vHolder.image.layoutParams.height = itemSize.toInt()

        // The same "mp4" test as openMedia, so the overlay and the tap behaviour always agree.
        when (item.lowercase().contains("mp4")) {
            true -> {
                vHolder.videoPlay.visibility = View.VISIBLE
            }
            else -> {
                vHolder.videoPlay.visibility = View.GONE
            }
        }

        GlideUtils.loadGifOrImage(context, item, vHolder.image)

        vHolder.image.setOnClickListener { view ->
            openMedia(item, view)
        }

        vHolder.imageDelete.setOnClickListener { view ->
            onItemClick(item, view)
        }
    }

    override fun getItemCount(): Int {
        return mediaPaths.size
    }

    fun setOnItemClickedListener(listener: OnItemClickListener<String>) {
        this.listener = listener
    }
}
