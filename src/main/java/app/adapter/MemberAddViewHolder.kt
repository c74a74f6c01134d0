/*
 * Marks the leading add-member row, which binds no views of its own.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MemberAddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
