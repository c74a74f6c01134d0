/*
 * Shows a row of selectable numbers with at most one highlighted. Selection lives in each Number's
 * isSelect field, so taps change the objects in the list the caller passed in.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Number

class NumberAdapter(val context: Context, val numbers: List<Number>) : RecyclerView.Adapter<NumberViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        val txt = numbers[position]
        // The number is turned into a string, because an Int passed to setText would be taken as a
        // resource id.
        holder.time.text = txt.number.toString()

        if (txt.isSelect) {
            holder.time.setTextColor(Color.parseColor("#FFFFFF"))
            holder.time.setBackgroundResource(R.drawable.bg_blue_12)
        } else {
            holder.time.setTextColor(Color.parseColor("#8F92A1"))
            // Resource 0 removes the background, clearing any highlight a recycled holder still
            // carries.
            holder.time.setBackgroundResource(0)
        }

        holder.itemView.setOnClickListener {
            // Single selection: clear all, then select the tapped item
            for(item in numbers)
            {
                item.isSelect = false
            }
            txt.isSelect = true
            // Rebinding every row removes the highlight from the previously selected cell; tapping
            // the selected item again leaves it selected.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_project_setting_time, parent, false)
        return NumberViewHolder(view)
    }

    override fun getItemCount(): Int {
        return numbers.size
    }
}
