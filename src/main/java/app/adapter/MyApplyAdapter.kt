/*
 * Lists Apply entries by name. Tapping a row opens ApplyListActivity for that entry, passing its
 * workflowconfigid, name and type as intent extras under the keys cid, name and type.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.ui.ApplyListActivity

class MyApplyAdapter(private val context: Context, private val applies : List<Apply>) : RecyclerView.Adapter<NameViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: NameViewHolder, position: Int) {
        val apply = applies[position]
        holder.name.text = apply.name
        holder.itemView.setOnClickListener {
            // Each tap builds a new intent from the entry bound to this row, so the extras always
            // describe the row that was tapped. The activity that receives it has to read the same
            // three keys.
            val intent = Intent(context, ApplyListActivity::class.java)
            intent.putExtra("cid", apply.workflowconfigid)
            intent.putExtra("name", apply.name)
            intent.putExtra("type", apply.type)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_my_apply, parent, false)
        return NameViewHolder(view)
    }

    override fun getItemCount(): Int {
        return applies.size
    }
}
