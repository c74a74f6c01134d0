/*
 * Shows a tree of DirTree folders as a flat RecyclerView list with expand toggles and a
 * single-choice check mark. Expansion and check flags live in two maps keyed by netdiskfolderid,
 * outside the rows. buildVisibleNodes walks the tree into the visible FlatNode rows from those
 * maps. Every change (new directories, new unselectable set, expand tap, check tap) rebuilds the
 * whole list and hands it to the adapter. getCheckedNodeIds reads the check map and looks up names
 * in the full tree.
 */
package com.nortetec.redhat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.data.DirTree
import kotlin.jvm.JvmOverloads

class DirectoryTreeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * A snapshot of one visible row, rebuilt on every refresh, so a change to isChecked lasts only
     * if checkState is also written.
     */
    data class FlatNode(
        val dir: DirTree,
        val depth: Int,
        val hasChildren: Boolean,
        val isExpanded: Boolean,
        var isChecked: Boolean
    )

    private val recyclerView: RecyclerView = RecyclerView(context)
    private val adapter = DirectoryTreeAdapter()


    private var roots: List<DirTree> = emptyList()


    /**
     * A missing entry means collapsed; a folder id that appears twice in the tree shares one
     * entry.
     */
    private val expandState = mutableMapOf<Int, Boolean>()

    /**
     * Unchecked ids are kept with the value false rather than removed, so readers must filter on
     * the value.
     */
    private val checkState = mutableMapOf<Int, Boolean>()


    /**
     * The extra start padding added per depth level.
     */
    private var indentPx: Int = dp2px(20f)


    private var unselectableIds: Set<Int> = emptySet()

    init {

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        addView(recyclerView)
        recyclerView.adapter = adapter
    }


    /**
     * Walks the tree depth-first in pre-order and descends only into nodes that are open and have
     * children. Example: roots A(B(D), C) with A open and B closed give rows A@0, B@1, C@1, and D
     * is hidden.
     */
    private fun buildVisibleNodes(): List<FlatNode> {
        val list = mutableListOf<FlatNode>()

        fun traverse(nodes: List<DirTree>, level: Int) {
            for (n in nodes) {
                val id = n.netdiskfolderid

                val isOpen = expandState[id] ?: false
                val isSel = checkState[id] ?: false

                val children = n.children.orEmpty()
                // Unselectable directories are shown collapsed, without an expand toggle
                val hasChildren = children.isNotEmpty() && !unselectableIds.contains(id)

                list.add(
                    FlatNode(
                        dir = n,
                        depth = level,
                        hasChildren = hasChildren,
                        isExpanded = isOpen,
                        isChecked = isSel
                    )
                )

                // An unselectable node never descends, even if its id is stored as expanded.
                if (isOpen && hasChildren) {
                    traverse(children, level + 1)
                }
            }
        }
        traverse(roots, 0)
        return list
    }


    private fun toggleExpand(nodeId: Int) {
        // A missing entry counts as collapsed, so the first tap expands.
        val cur = expandState[nodeId] ?: false
        expandState[nodeId] = !cur
        refreshVisibleList()
    }


    data class CheckedNode(val id: Int, val name: String)

    /**
     * Only the check click handler sets true, and it first clears every other id, so this holds at
     * most one entry.
     */
    fun getCheckedNodeIds(): List<CheckedNode> {
        val ids = checkState.filterValues { it }.keys
        return ids.map { CheckedNode(it, findDirName(it)) }
    }


    fun setDirectories(directories: List<DirTree>) {
        roots = directories
        // Expansion and selection from the previous tree are dropped even if the same ids return.
        expandState.clear()
        checkState.clear()
        refreshVisibleList()
    }


    fun setUnselectableIds(ids: Set<Int>) {
        // Existing expand and check entries for these ids are kept, but their rows lose the toggle
        // and check icon.
        unselectableIds = ids
        refreshVisibleList()
    }

    /**
     * Searches the whole tree, including collapsed branches, and takes the first pre-order match.
     * It falls back to the id text when the id is not found or the name is null or blank, so id 42
     * with name "" gives "42".
     */
    private fun findDirName(id: Int): String {
        fun dfsFind(list: List<DirTree>): DirTree? {
            for (n in list) {
                if (n.netdiskfolderid == id) return n
                val child = dfsFind(n.children.orEmpty())
                if (child != null) return child
            }
            return null
        }
        return dfsFind(roots)?.name?.takeUnless { it.isBlank() } ?: id.toString()
    }

    private fun refreshVisibleList() {
        adapter.setNodes(buildVisibleNodes())
    }


    inner class DirectoryTreeAdapter : RecyclerView.Adapter<ViewHolder>() {
        private var nodes: List<FlatNode> = emptyList()


        /**
         * Every visible row is rebound after any state change.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setNodes(list: List<FlatNode>) {
            nodes = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_dir, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = nodes[position]
            holder.bind(item)
        }

        override fun getItemCount(): Int = nodes.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val expandIcon: ImageView = itemView.findViewById(R.id.iv_expand)
        private val nameView: TextView = itemView.findViewById(R.id.name)
        private val checkIcon: ImageView = itemView.findViewById(R.id.circle)

        fun bind(node: FlatNode) {
            val dir = node.dir
            val id = dir.netdiskfolderid
            nameView.text = dir.name ?: id.toString()


            val paddingStart = dp2px(16f)
            // Depth 2 gives 16dp + 2 × 20dp = 56dp of start padding, in pixels.
            itemView.setPadding(paddingStart + node.depth * indentPx, 0, 0, 0)


            if (node.hasChildren) {
                expandIcon.visibility = View.VISIBLE
                expandIcon.setImageResource(if (node.isExpanded) R.drawable.ic_dir_jian else R.drawable.ic_dir_jia)
                // The whole row toggles expansion, and the rows without children clear the
                // listener because holders are reused for other nodes.
                itemView.setOnClickListener { toggleExpand(id) }
            } else {
                expandIcon.visibility = View.INVISIBLE
                itemView.setOnClickListener(null)
            }


            // Both branches set the color and visibility so a reused holder does not keep the
            // previous row's look.
            if (unselectableIds.contains(id)) {
                nameView.setTextColor(Color.parseColor("#8F92A1"))
                checkIcon.visibility = View.INVISIBLE
            } else {
                nameView.setTextColor(Color.parseColor("#1E1F20"))
                checkIcon.visibility = View.VISIBLE
            }


            checkIcon.setImageResource(
                if (node.isChecked) R.drawable.ic_file_select_yes
                else R.drawable.ic_file_select_no
            )


            checkIcon.setOnClickListener {
                // The node flag is flipped first only to choose the branch, because
                // refreshVisibleList below replaces this node with a fresh one built from
                // checkState.
                node.isChecked = !node.isChecked

                if (node.isChecked) {

                    // Single selection: uncheck every other checked directory
                    val allChecked = checkState.filterValues { it }.keys
                    allChecked.forEach { oldId ->
                        if (oldId != id) {
                            checkState[oldId] = false
                        }
                    }
                    checkState[id] = true
                } else {
                    checkState[id] = false
                }
                refreshVisibleList()
            }
        }
    }


    /**
     * Rounds toward zero through toInt.
     */
    private fun dp2px(dp: Float): Int {
        return ScreenUtils.dpToPx(dp).toInt()
    }
}
