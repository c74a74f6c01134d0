/*
 * Caches the views of one weather record row: the text fields for the record, btnView, and the
 * edit and delete labels that binding code can attach click handlers to.
 */
package app.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvolix.rwg.R

class WeatherRecordHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.name)
    val date: TextView = view.findViewById(R.id.date)
    val weather: TextView = view.findViewById(R.id.weather)
    val temperature: TextView = view.findViewById(R.id.temperature)
    val content: TextView = view.findViewById(R.id.content)
    val btnView: View = view.findViewById(R.id.btn_view)
    val edit: TextView = view.findViewById(R.id.edit)
    val delete: TextView = view.findViewById(R.id.delete)

}
