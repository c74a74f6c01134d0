package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

/**
 * A missing R.id.name in the layout throws on construction.
 */
class NameTextHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameText : TextView = view.findViewById(R.id.name)
}
