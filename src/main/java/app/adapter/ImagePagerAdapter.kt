/*
 * Supplies a ViewPager with one page per string in images. instantiateItem inflates an
 * ItemShowImageBinding, passes that position's url and the page's imageView to
 * GlideUtils.loadImage, and adds the page root to the container. destroyItem later removes that
 * same root.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.ItemShowImageBinding
import app.common.GlideUtils

/**
 * One zoomable page per image url for the full-screen picture screens. Holds the caller's list,
 * so removals show after notifyDataSetChanged.
 */
class ImagePagerAdapter(private val context: Context, private val images: List<String>) : PagerAdapter() {

    /**
     * Read from images on every call, so the page count follows the list's current size.
     */
    override fun getCount(): Int = images.size

    /**
     * instantiateItem returns the page root itself as its key, so an identity check is enough to
     * match a page to its key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemShowImageBinding.inflate(LayoutInflater.from(context), container, false)
        GlideUtils.loadImage(context, images[position], binding.imageView)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    // Every page is rebuilt on notifyDataSetChanged, so a deleted picture does not stay on screen.
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
