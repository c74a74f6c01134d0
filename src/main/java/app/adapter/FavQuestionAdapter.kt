/*
 * Shows a list of saved questions, one row per item, and turns row taps into listener calls. The
 * delete icon reports a removal and a tap anywhere else on the row reports a selection. The
 * adapter never changes its own list; the listener set through setListener must update the data
 * and refresh the adapter.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.FavQuestionListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.FavQuestion

class FavQuestionAdapter(private val context: Context, private val questions: List<FavQuestion>) :
        RecyclerView.Adapter<FavViewHolder>() {

    private var listener: FavQuestionListener? = null

    /**
     * Fired by the delete icon; with no listener set, the tap does nothing.
     */
    private fun onPrimaryClick(item: FavQuestion, view: View) {
        listener?.onFavRemoved(item)
    }

    /**
     * Fired by a tap on the row itself, reporting the item through the listener's add callback.
     */
    private fun onSecondaryClick(item: FavQuestion, view: View) {
        listener?.onFavAdded(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_ai_fav, parent, false)
        return FavViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(vHolder: FavViewHolder, position: Int) {
        val item: FavQuestion = questions[position]
        vHolder.title.text = item.title

        (vHolder.delete.parent as View).visibility = when (item.type) {
            // Items of type 1 hide the whole container around the delete icon, so they cannot be
            // removed from the row; every other type shows it.
            1 -> {
                View.GONE
            }
            else -> {
                View.VISIBLE
            }
        }

        // Listeners are set on every bind because recycled holders still carry the previous item's
        // closures.
        vHolder.delete.setOnClickListener { view ->
            onPrimaryClick(item, view)
        }

        vHolder.itemView.setOnClickListener { view ->
            onSecondaryClick(item, view)
        }
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setListener(listener: FavQuestionListener) {
        this.listener = listener
    }
}
