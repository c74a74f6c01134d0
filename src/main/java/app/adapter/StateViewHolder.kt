/*
 * Caches the views of one step row: a RoundView whose color ContractSettlementAdapter sets from
 * the step state, plus name and comment text.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R
import com.nortetec.redhat.widget.RoundView

class StateViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val state: RoundView = view.findViewById(R.id.state)
    val name: TextView = view.findViewById(R.id.name)
    val comment: TextView = view.findViewById(R.id.comment)
}
