/*
 * Caches one file row's icon, name, description and two extra image views, found by id once per
 * holder so that binding avoids repeated lookups.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val fileIcon: ImageView = view.findViewById(R.id.file_icon)
    val fileName: TextView = view.findViewById(R.id.file_name)
    val fileDesc: TextView = view.findViewById(R.id.file_desc)
    val fileAi: ImageView = view.findViewById(R.id.file_ai)
    val fileSelect: ImageView = view.findViewById(R.id.file_select)

}
